/*
 * Tracks how long list items stay on screen and reports those shown long enough.
 * attachScrollListener registers a record keyed by the list's tag and adds a listener that calls
 * trackExposure on each scroll. trackExposure compares the visible positions with the record,
 * reports items that left after at least 2000 ms and starts timers for newly seen ones. setVisible
 * moves a record between shown and hidden, either starting every timer or reporting and resetting
 * them. All state sits in the static records map, which is shared by every list and not
 * synchronised.
 */
package app.exposure;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ExposureHelper {

    /**
     * Maps each list's tag key to its record; entries are never removed here, and a list without a
     * tag is stored under the null key.
     */
    public static HashMap<String, RecyclerExposure> records = new HashMap<>();

    public static void trackExposure(RecyclerView recyclerView) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Only LinearLayoutManager lists are handled; lists with any other layout manager are
            // ignored.
            if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;
                int lastItemPosition = mLayoutManager.findLastVisibleItemPosition();
                // With no visible items both positions are -1, so the loop checks only position
                // -1, finds no view and adds nothing.
                int firstItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                String nameId = getRecyclerCode(recyclerView);
                RecyclerExposure mRecyclerExposure = getOrCreateRecord(nameId);
                Log.d("Tracker_ExposureHelper", "lastItemPosition:" + lastItemPosition + ",firstItemPosition:" + firstItemPosition);
                // lastItemExposures collects visible positions not yet in the record;
                // stayItemExposures collects tracked positions that are still visible.
                HashMap<Integer, ItemExposure> lastItemExposures = new HashMap<>();
                HashMap<Integer, ItemExposure> stayItemExposures = new HashMap<>();
                for (int position = firstItemPosition; position <= lastItemPosition; position++) {
                    View view = mLayoutManager.findViewByPosition(position);
                    ItemExposure itemExposure = mRecyclerExposure.itemExposures.get(position);
                    // Only untracked positions create an exposure, and only when their view
                    // carries a non-empty tag; tracked positions keep their first start time.
                    if (itemExposure == null) {
                        if (view == null) {
                            continue;
                        }
                        // item view tag holding the exposure item id
                        Object scmObj = view.getTag(ViewIds.tag_report);
                        if (scmObj == null) {
                            Log.i("Tracker_ExposureHelper", "scm is null, recycler code is" + getRecyclerCode(recyclerView) + ",position:" + position);
                        } else {
                            // The tag must be a String; a tag of any other type fails this cast,
                            // and nothing here catches it.
                            String itemId = (String) scmObj;
                            boolean scmIsEmpty = itemId == null || itemId.equals("");
                            if (!scmIsEmpty) {
                                String listKey = ExposureHelper.getRecyclerCode(recyclerView);
                                ItemExposure exp = new ItemExposure();
                                exp.itemId = itemId;
                                exp.index = position;
                                exp.listKey = listKey;
                                lastItemExposures.put(position, exp);
                            } else {
                                Log.i("Tracker_ExposureHelper", "scm is null, recycler code is" + getRecyclerCode(recyclerView) + ",position:" + position);
                            }
                        }
                        continue;
                    }
                    stayItemExposures.put(position, itemExposure);
                }
                Set<Integer> positionListLast = lastItemExposures.keySet();
                Set<Integer> postionListPre = mRecyclerExposure.itemExposures.keySet();
                Set<Integer> interSection = new HashSet<>();
                Set<Integer> prePositionList = new HashSet<>();
                Set<Integer> postionListLater = new HashSet<>();
                interSection.addAll(stayItemExposures.keySet());
                prePositionList.addAll(postionListPre);
                //获取要移去的位置
                prePositionList.removeAll(interSection);
                postionListLater.addAll(positionListLast);
                //获取要添加的index位置
                postionListLater.removeAll(interSection);
                Log.i("Tracker_ExpRecycleInfo",
                        new StringBuffer()
                                .append("rvid：" + mRecyclerExposure.nameId + ";visible:" + mRecyclerExposure.visible + "\t")
                                .append("交集个数：" + interSection.size() + "\t")
                                .append("pre个数：" + prePositionList.size() + "\t")
                                .append("lat个数：" + postionListLater.size() + "\t")
                                .toString()
                );
                // While the list is hidden, positions that scrolled away stay in the record and
                // their timers are not checked.
                if (prePositionList.size() >= 0 && mRecyclerExposure.visible) {
                    for (Integer index : prePositionList) {
                        ItemExposure delItemExp = mRecyclerExposure.itemExposures.get(index);
                        if (delItemExp == null) {
                            continue;
                        }
                        long delStartTime = delItemExp.startTime;
                        long duration = 0l;
                        // A start of -1 means untimed, either added while hidden or reset by
                        // setVisible(false), so the item is dropped unreported. Started at 10000
                        // and gone at 11500 gives 1500 ms and no report; gone at 12500 is
                        // reported.
                        if (delStartTime > 0) {
                            duration = System.currentTimeMillis() - delStartTime;
                            if (duration >= 2000 && delStartTime > 0) {
                                RecyclerExposure.reportExposure(delItemExp);
                                if (!mRecyclerExposure.removedIds.contains(index)) {
                                    mRecyclerExposure.removedIds.add(index);
                                }
                            }
                        }
                        // removeCount and removedIds only feed the summary log and are cleared at
                        // the end of each call.
                        mRecyclerExposure.removeCount++;
                        int indexI = mRecyclerExposure.itemExposures.get(index).getPosition();
                        String itemId = mRecyclerExposure.itemExposures.get(index).itemId;
                        Log.i("Tracker_ExpRecycleInfo", "移除的对象：index:" + indexI + ",itemId:" + itemId + ",expTime:" + (duration / 2000f));
                        mRecyclerExposure.itemExposures.remove(index);
                    }

                }
                // New items are timed only while the list is visible; otherwise they join the
                // record with start -1 and wait for setVisible(true).
                if (mRecyclerExposure.visible) {
                    for (Map.Entry<Integer, ItemExposure> entry : lastItemExposures.entrySet()) {
                        entry.getValue().startExposure();
                    }
                }
                // Tracked entries keep their start times, since new and tracked positions never
                // share a key.
                mRecyclerExposure.itemExposures.putAll(lastItemExposures);
                if (mRecyclerExposure.removeCount > 0) {
                    Log.i("Tracker_ExpRecycleInfo", "==================start================");
                    Log.i("Tracker_ExpRecycleInfo",
                            new StringBuffer()
                                    .append("哈希值为：" + mRecyclerExposure.nameId + "\t")
                                    .append("移除记录：" + mRecyclerExposure.removedIds.size() + "\t")
                                    .append("移除记录countRe：" + mRecyclerExposure.removeCount + "\t")
                                    .append("新添记录：" + postionListLater.size() + "\t")
                                    .append("总数记录：" + mRecyclerExposure.itemExposures.size() + "\t")
                                    .toString()
                    );
                    Log.i("Tracker_ExpRecycleInfo", "==================end================");
                }
                mRecyclerExposure.removedIds.clear();
                mRecyclerExposure.removeCount = 0;
            }

        }
    }


    /**
     * Returns the shared record for a key, creating and storing a hidden one on first use; a null
     * key is stored like any other.
     */
    public static RecyclerExposure getOrCreateRecord(String nameId) {
        RecyclerExposure recordExp = records.get(nameId);
        if (recordExp == null) {
            recordExp = new RecyclerExposure();
            recordExp.nameId = nameId;
            records.put(recordExp.nameId, recordExp);
        }
        return recordExp;
    }

    public static void setVisible(RecyclerView recyclerView, boolean visible) {
        if (recyclerView == null) {
            Log.i("Tracker_ExposureHelper", "Exposure recycleView is null");
            return;
        }

        String nameId = getRecyclerCode(recyclerView);
        RecyclerExposure recordExp = records.get(nameId);
        // Only a change of state for a list that is already registered does anything; an unknown
        // list only triggers the log dump.
        if (recordExp != null) {
            //状态不相同
            if (visible == !recordExp.visible) {
                if (visible) {
                    // Showing restarts every tracked item's timer from now, even items whose
                    // earlier time was never reported.
                    Iterator<Map.Entry<Integer, ItemExposure>> it = recordExp.itemExposures.entrySet().iterator();
                    while (it.hasNext()) {
                        it.next().getValue().startExposure();
                    }
                } else {
                    Iterator<Map.Entry<Integer, ItemExposure>> it = recordExp.itemExposures.entrySet().iterator();
                    // Hiding reports each item timed for at least 2000 ms and sets every start
                    // back to -1, so hidden time never counts; recordExp.visible is still true
                    // here because it changes only after the loop.
                    long endTime = System.currentTimeMillis();
                    while (it.hasNext()) {
                        ItemExposure itemEp = it.next().getValue();
                        long startTime = itemEp.startTime;
                        long duration_center = endTime - startTime;
                        if (duration_center >= 2000 && recordExp.visible && startTime > 0) {
                            RecyclerExposure.reportExposure(itemEp);
                        }
                        itemEp.startTime = -1;
                        Log.i("Tracker_ExpViewInfo", "index:+" + itemEp.index + "重置曝光时间");
                    }
                }
                recordExp.visible = visible;
            }
        }

        // Dumps the state of every record, not just this list's, to the log.
        Iterator<Map.Entry<String, RecyclerExposure>> it = records.entrySet().iterator();
        Log.i("Tracker_ExposureHelper", "===============recycleView visible change start====================");
        StringBuffer sb = new StringBuffer();
        while (it.hasNext()) {
            sb.append(it.next().getValue().toString());
            sb.append("\n");
        }
        Log.i("Tracker_ExposureHelper", sb.toString());
        Log.i("Tracker_ExposureHelper", "===============recycleView visible change end======================");
    }


    /**
     * Returns the list's tag as a string, or null when the list or tag is missing; two lists with
     * equal tags share one record.
     */
    public static String getRecyclerCode(RecyclerView recyclerView) {
        if (recyclerView != null) {
            // recycler view tag holding its name id
            Object nameId = recyclerView.getTag(ViewIds.tag_list_key);
            if (nameId != null) {
                return String.valueOf(nameId);
            }
        }
        return null;
    }

    public static void attachScrollListener(RecyclerView recyclerView) {
        // Lists without the tag are rejected before a listener is added; each call adds another
        // listener, so attaching twice runs trackExposure twice per scroll.
        if (recyclerView == null || recyclerView.getTag(ViewIds.tag_list_key) == null) {//recycleview 无效
            Log.i("Tracker_ExposureHelper", "Exposure recycleView is null");
            return;
        }

        String code = getRecyclerCode(recyclerView);
        getOrCreateRecord(code);
        Log.d("Tracker_ExposureHelper", "start up addOnScrollListener");
        recyclerView.addOnScrollListener(new ExposureScrollListener());
    }
}
