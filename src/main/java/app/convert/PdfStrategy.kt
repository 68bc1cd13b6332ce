/*
 * The two PDF modes; ImageFormat.Pdf uses Separated unless told otherwise.
 */
package app.convert

enum class PdfStrategy {
    Separated,
    Combined
}
