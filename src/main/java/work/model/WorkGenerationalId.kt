/*
 * Identifies a work spec by its id plus a generation number, with value equality.
 */
package work.model

data class WorkGenerationalId(

    val workSpecId: String,

    val generation: Int
)
