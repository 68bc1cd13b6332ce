/*
 * Declares a final class with no fields or methods, so it carries no state or behaviour.
 */
package app.dispatch;

public final class EmptyHolder {
}
