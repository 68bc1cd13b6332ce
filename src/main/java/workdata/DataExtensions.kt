package workdata

import androidx.work.Data

// Reads of the worker's input Data: the OrNull forms give null when the key is absent or holds
// another type.

fun Data.getIntOrNull(key: String): Int? =
    if (hasKeyWithValueOfType(key, Int::class.javaObjectType)) getInt(key, 0) else null

fun Data.getFloatOrNull(key: String): Float? =
    if (hasKeyWithValueOfType(key, Float::class.javaObjectType)) getFloat(key, 0F) else null

fun Data.getFloat(key: String): Float =
    getFloatOrNull(key) ?: throw IllegalArgumentException("Required value '$key' was null.")

fun Data.requireString(key: String): String =
    getString(key) ?: throw IllegalArgumentException("Required value '$key' was null.")
