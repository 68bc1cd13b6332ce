/*
 * Megabyte and kilobyte, each carrying its short label; the companion object is empty.
 */
package app.convert

enum class SizeUnit(val label: String) {
    Megabyte("MB"), Kilobyte("KB");

    companion object
}
