/*
 * Serves the image files under a directory as read-only content rows and opens them by uri. Every
 * call rescans the directory and builds one map per file. A file's id is its 1-based position in
 * the path-sorted list, so adding or removing files shifts later ids. query narrows the rows with
 * a small selection parser, then sorts, applies offset and limit, and projects the result into a
 * MatrixCursor. openFile and getType use the same row lookup by uri.
 */
package device

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.Images.Media
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileNotFoundException
import java.util.Locale

/**
 * The device's MediaStore stand-in: a plain provider on the `media` authority that lists the image files under
 * [dir] (recursively) as `content://media/external/images/media/<id>` and opens them. Read only.
 */
class MediaProvider(private val dir: File) : ContentProvider() {
    /**
     * Only files whose lowercased extension is a key here are listed, and the key also gives the
     * row's MIME type.
     */
    private val mimes = mapOf("jpg" to "image/jpeg", "jpeg" to "image/jpeg", "png" to "image/png", "webp" to "image/webp",
        "gif" to "image/gif", "bmp" to "image/bmp", "heic" to "image/heic", "heif" to "image/heif")
    /**
     * Projection used when a query passes none.
     */
    private val columns = arrayOf(Media._ID, Media.DISPLAY_NAME, Media.DATA, Media.SIZE, Media.WIDTH, Media.HEIGHT,
        Media.MIME_TYPE, Media.DATE_ADDED, Media.DATE_MODIFIED, Media.DATE_TAKEN, Media.BUCKET_ID,
        Media.BUCKET_DISPLAY_NAME, Media.RELATIVE_PATH, Media.ORIENTATION)

    /**
     * Sorting by absolute path keeps the order, and so every id, the same across calls while the
     * files stay unchanged.
     */
    private fun files(): List<File> = dir.walkTopDown()
        .filter { it.isFile && it.extension.lowercase() in mimes }.sortedBy { it.absolutePath }.toList()

    private fun row(id: Long, f: File): Map<String, Any?> {
        // inJustDecodeBounds reads only the image size into bounds, without decoding any pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(f.absolutePath, bounds)
        val parent = f.absoluteFile.parentFile!!
        // Files with missing or unreadable EXIF get orientation 0.
        val orientation = runCatching { ExifInterface(f).rotationDegrees }.getOrDefault(0)
        // DATE_ADDED and DATE_MODIFIED are in seconds, while DATE_TAKEN is in milliseconds.
        // RELATIVE_PATH starts with dir's own name. For example, with dir /x/Pictures, the file
        // /x/Pictures/a/b.jpg gives "Pictures/a/", and a file directly in dir gives "Pictures/".
        return mapOf(Media._ID to id, Media.DISPLAY_NAME to f.name, Media.DATA to f.absolutePath, Media.SIZE to f.length(),
            Media.WIDTH to bounds.outWidth, Media.HEIGHT to bounds.outHeight, Media.MIME_TYPE to mimes[f.extension.lowercase()],
            Media.DATE_ADDED to f.lastModified() / 1000, Media.DATE_MODIFIED to f.lastModified() / 1000,
            Media.DATE_TAKEN to f.lastModified(), Media.BUCKET_ID to parent.path.lowercase(Locale.ROOT).hashCode().toLong(),
            Media.BUCKET_DISPLAY_NAME to parent.name,
            Media.RELATIVE_PATH to (listOf(dir.absoluteFile.name) + parent.relativeTo(dir.absoluteFile).path.split('/')
                .filter { it.isNotEmpty() }).joinToString("/", postfix = "/"),
            Media.ORIENTATION to orientation)
    }

    /** Rows the uri names: all images, or the one with the uri's id. */
    private fun rows(uri: Uri): List<Map<String, Any?>> {
        val s = uri.pathSegments
        if (s.size < 3 || s[1] != "images" || s[2] != "media") return emptyList()
        // Rows are built for every file, including the EXIF and bounds reads, even when the uri
        // asks for one id.
        val all = files().mapIndexed { i, f -> row(i + 1L, f) }
        // A non-numeric id parses to null and matches no row.
        return if (s.size > 3) all.filter { it[Media._ID] == s[3].toLongOrNull() } else all
    }

    /**
     * Values are compared as numbers when both sides parse, otherwise as strings. A null cell
     * returns null, so it fails every comparison operator.
     */
    private fun compare(a: Any?, b: String): Int? {
        if (a == null) return null
        val x = a.toString().toDoubleOrNull(); val y = b.toDoubleOrNull()
        return if (x != null && y != null) x.compareTo(y) else a.toString().compareTo(b)
    }

    /** Selections of the form `col OP ?` / `col IN (?, ...)`, joined by AND; values may be ? or literals. */
    private fun filter(rows: List<Map<String, Any?>>, selection: String?, args: Array<String>?): List<Map<String, Any?>> {
        if (selection.isNullOrBlank()) return rows
        // Each ? takes the next argument in order, and too few arguments make removeFirst throw.
        val given = ArrayDeque(args?.toList() ?: emptyList())
        fun value(v: String) = if (v == "?") given.removeFirst() else v.trim('\'')
        // Only one pair of outer parentheses is removed. Clauses are split on AND alone.
        val tests = selection.trim().removeSurrounding("(", ")").split(Regex("\\s+AND\\s+", RegexOption.IGNORE_CASE)).map { clause ->
            Regex("""\(?\s*(\w+)\s+IN\s*\(([^)]*)\)\s*\)?""", RegexOption.IGNORE_CASE).matchEntire(clause.trim())?.let { m ->
                val values = m.groupValues[2].split(',').map { value(it.trim()) }
                // An IN clause passes when any listed value compares equal.
                return@map { r: Map<String, Any?> -> values.any { compare(r[m.groupValues[1]], it) == 0 } }
            }
            // Any clause outside the two supported forms fails the whole query.
            val m = Regex("""\(?\s*(\w+)\s*(==|=|!=|<>|<=|>=|<|>|LIKE)\s*(\?|'[^']*'|-?[\d.]+)\s*\)?""", RegexOption.IGNORE_CASE)
                .matchEntire(clause.trim()) ?: throw IllegalArgumentException("selection not understood: $clause")
            val (col, op) = m.groupValues[1] to m.groupValues[2].uppercase()
            val v = value(m.groupValues[3])
            // % becomes .* and _ becomes a single character, ignoring case. The pattern is built
            // for every operator but used only for LIKE.
            val like = Regex(v.replace("%", ".*").replace("_", "."), RegexOption.IGNORE_CASE)
            return@map { r: Map<String, Any?> ->
                val c = compare(r[col], v)
                when (op) {
                    "=", "==" -> c == 0; "!=", "<>" -> c != null && c != 0; "<" -> c != null && c < 0
                    "<=" -> c != null && c <= 0; ">" -> c != null && c > 0; ">=" -> c != null && c >= 0
                    else -> r[col]?.toString()?.let { like.matches(it) } == true
                }
            }
        }
        // A row is kept only if every clause passes.
        return rows.filter { r -> tests.all { it(r) } }
    }

    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancel: CancellationSignal?): Cursor {
        val q = queryArgs ?: Bundle.EMPTY
        var rows = filter(rows(uri), q.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
            q.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS))
        // The SQL sort string takes precedence. Otherwise the first sort column is used, with "
        // DESC" added when the bundle asks for descending.
        var sort = q.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER) ?: q.getStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS)
            ?.firstOrNull()?.let { c -> c + if (q.getInt(ContentResolver.QUERY_ARG_SORT_DIRECTION) == ContentResolver.QUERY_SORT_DIRECTION_DESCENDING) " DESC" else "" }
        var limit = if (q.containsKey(ContentResolver.QUERY_ARG_LIMIT)) q.getInt(ContentResolver.QUERY_ARG_LIMIT) else -1
        var offset = q.getInt(ContentResolver.QUERY_ARG_OFFSET, 0)
        // A trailing LIMIT and OFFSET in the sort string override the bundle values. For example,
        // "date_added DESC LIMIT 10 OFFSET 20" sets limit 10 and offset 20 and leaves "date_added
        // DESC " to sort by.
        Regex("""(?i)\s*LIMIT\s+(\d+)(?:\s+OFFSET\s+(\d+))?\s*$""").find(sort ?: "")?.let { m ->
            limit = m.groupValues[1].toInt(); if (m.groupValues[2].isNotEmpty()) offset = m.groupValues[2].toInt()
            sort = sort!!.substring(0, m.range.first)
        }
        if (!sort.isNullOrBlank()) {
            // Only the first word is used as the column, and the second word is the direction,
            // defaulting to ASC.
            val (col, dir) = sort!!.trim().split(Regex("\\s+")).let { it[0] to it.getOrElse(1) { "ASC" } }
            // A row with a null cell in this column sorts before the row it is compared with.
            rows = rows.sortedWith { a, b -> compare(a[col], b[col]?.toString() ?: "") ?: -1 }
            if (dir.equals("DESC", true)) rows = rows.reversed()
        }
        // The offset is applied before the limit. For example, 50 rows with offset 20 and limit 10
        // give rows 21 to 30, and a limit of -1 means no limit.
        rows = rows.drop(offset).let { if (limit >= 0) it.take(limit) else it }
        val cols = projection ?: columns
        // Projected columns that a row lacks are filled with null.
        return MatrixCursor(cols).apply { rows.forEach { r -> addRow(cols.map { r[it] }) } }
    }

    /**
     * The older overload packs its arguments into a bundle so both paths share one query.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
        query(uri, projection, Bundle().apply {
            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
            putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
            putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder)
        }, null)

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // Exactly one row must match. The mode is ignored and the file always opens read-only.
        val path = rows(uri).singleOrNull()?.get(Media.DATA) as String? ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
    }

    /**
     * An item uri gives that file's MIME type, or null if there is no match. Any shorter uri gets
     * the directory type.
     */
    override fun getType(uri: Uri): String? = if (uri.pathSegments.size > 3) rows(uri).singleOrNull()?.get(Media.MIME_TYPE) as String?
        else "vnd.android.cursor.dir/image"

    override fun onCreate() = true
    /**
     * Writes change nothing and report no result.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
