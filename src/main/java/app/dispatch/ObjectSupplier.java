/*
 * Supplies the result of calling oe0.a() on every get.
 */
package app.dispatch;

import yads.oe0;
import yads.y43;

public final class ObjectSupplier implements y43 {
    @Override
    public final Object get() {
        return oe0.a();
    }
}
