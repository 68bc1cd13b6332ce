/*
 * Declares an Exception subclass that has only a no-argument constructor and carries no message or
 * cause of its own.
 */
package belvenor

class PdfLoadException : Exception()
