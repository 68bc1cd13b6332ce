/*
 * Holds a single static method that does nothing when called.
 */
package platform.compat;

public final class NoOpCompat {
    public static void noOp() {
    }
}
