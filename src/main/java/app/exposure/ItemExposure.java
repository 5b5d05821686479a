/*
 * Holds one list item's exposure state: its id, adapter position, list key and the time its
 * current exposure began, with -1 meaning it is not being timed.
 */
package app.exposure;

import android.util.Log;

public class ItemExposure {

    public long startTime = -1;
    public String itemId = null;
    public int index;
    public String listKey;

    public int getPosition() {
        // In the list keyed "home" the reported position is one less than the stored one, so index
        // 3 reports 2.
        if (listKey != null && listKey.equals("home")) {
            return index - 1;
        }
        return index;
    }

    public void startExposure() {
        startTime = System.currentTimeMillis();
        Log.i("Tracker_ExpViewInfo", "index:+" + index + "开始曝光");
    }

    @Override
    public String toString() {
        long duration = System.currentTimeMillis() - startTime;
        return "index:" + index + ",itemId:" + itemId + ",expTime:" + (duration / 2000f) + "s";
    }
}
