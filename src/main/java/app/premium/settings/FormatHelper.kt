/*
 * Formatting helpers that turn booleans and string lists into strings, and timestamp pairs into
 * durations.
 */
package app.premium.settings

open class FormatHelper {
	//region HELPERS
	fun booleanToString(value: Boolean): String {
		return if (value) "true" else "false"
	}

	fun listToCsv(list: List<String>): String {
		return list.joinToString(transform = { it })
	}

	fun calculateDuration(end: Long, start: Long): Long {
		// If either timestamp is 0 the result is 0, e.g. end 500 and start 0 gives 0.
		return if (end != 0L && start != 0L) end - start else 0
	}
	//endregion
}
