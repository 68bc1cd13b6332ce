/*
 * Packs cues into bytes. Each cue becomes a Bundle through a kind-0 CueBundler. The list is stored
 * under key "c" and the duration under "d" in one Bundle, which is written to a pooled Parcel and
 * marshalled.
 */
package app.bundle;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Iterator;

public final class BundleSerializer {
    public static byte[] serialize(a7.u_2 cues, long durationUs) {
        CueBundler bundler = new CueBundler(0);
        ArrayList list = new ArrayList(cues.size());
        Iterator iterator = cues.iterator();
        while (iterator.hasNext()) {
            list.add((Bundle) bundler.apply(iterator.next()));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", list);
        bundle.putLong("d", durationUs);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] marshall = parcel.marshall();
        parcel.recycle();
        return marshall;
    }
}
