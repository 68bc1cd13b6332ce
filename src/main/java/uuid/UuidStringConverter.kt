package uuid

import java.util.UUID

object UuidStringConverter {
    /**
     * Any value that is not a UUID throws ClassCastException here.
     */
    fun convert(value: Any): Any = (value as UUID).toString()
}
