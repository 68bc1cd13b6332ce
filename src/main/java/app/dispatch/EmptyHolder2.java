/*
 * Declares a final class with no fields, methods or constructors of its own.
 */
package app.dispatch;

public final class EmptyHolder2 {}
