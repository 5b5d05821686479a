/*
 * Holds one list's exposure state for ExposureHelper, which reads and changes its public fields
 * directly, and sends the report for a single item.
 */
package app.exposure;

import android.util.Log;

import app.analytics.LogReporter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class RecyclerExposure {

    public String nameId;
    /**
     * Keyed by adapter position, so a list keeps one entry per tracked slot.
     */
    public HashMap<Integer, ItemExposure> itemExposures=new HashMap<>();

    public Set<Integer> removedIds = new HashSet<>();

    public int removeCount = 0;

    /**
     * New records start hidden, so nothing is timed until setVisible(true).
     */
    public boolean visible = false;

    public static void reportExposure(ItemExposure itemEp) {
        if(itemEp ==null){
            return;
        }
        // Items without an id are only logged; others go to LogReporter.reportScm with the
        // position from getPosition.
        if (itemEp.itemId != null && !itemEp.itemId.equals("")) {
            Log.v("Tracker_ExpRecycleInfo", "exp_nameId:" + itemEp.itemId);
            LogReporter.instance.reportScm(itemEp.itemId, itemEp.getPosition());

        } else {
            Log.i("Tracker_ExpRecycleInfo", "itemId is null");
        }
    }

    @Override
    public String toString() {
        return "nameId:" + nameId + ", isVisible:" + visible;

    }
}
