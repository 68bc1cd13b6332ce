/*
 * Links a name to the id of the work spec it labels.
 */
package work.model

class WorkName(
    val name: String,
    val workSpecId: String)
