package uuid

import java.util.UUID

object UuidStringConverter {
    /**
     * The UUID's canonical text, as stored in the uuid column.
     */
    fun convert(value: UUID): String = value.toString()
}
