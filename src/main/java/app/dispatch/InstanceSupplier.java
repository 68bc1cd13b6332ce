/*
 * Returns a newly built zd0 on every get call, never a shared instance.
 */
package app.dispatch;

import yads.y43;
import yads.zd0;

public final class InstanceSupplier implements y43 {
    @Override
    public final Object get() {
        return new zd0();
    }
}
