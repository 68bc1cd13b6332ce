/*
 * Holds an uploader or a ye_2 plus a serializable value. As a guarded section it reports per-key
 * counts of dropped events, and as an mf1 it forwards an exception to kb0.c.
 */
package app.dispatch;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import metrics.DroppedEvents;

import sync.Guard;

import upload.Uploader;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

public final class MapReportExecutor implements mf1, Guard.Section {
    public final Object first;
    public final Serializable second;

    public MapReportExecutor(Object obj, Serializable serializable) {
        this.first = obj;
        this.second = serializable;
    }

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) this.first;
        HashMap hashMap = (HashMap) this.second;
        // Each entry maps a String key to an Integer count, widened to long. For example, an entry
        // a=3 records 3 drops with reason INVALID_PAYLOD under key a.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            long intValue = ((Integer) entry.getValue()).intValue();
            DroppedEvents.Reason reason = DroppedEvents.Reason.INVALID_PAYLOD;
            String str = (String) entry.getKey();
            uploader.healthMetrics.recordDropped(intValue, reason, str);
        }
        return null;
    }

    @Override
    public void invoke(Object obj) {
        // On this path the serializable field must hold an Exception, not the map.
        kb0.c((ye_2) this.first, (Exception) this.second, (af_2) obj);
    }
}
