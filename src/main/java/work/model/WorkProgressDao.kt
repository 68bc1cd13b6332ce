/*
 * Declares storage that inserts progress, deletes one spec's progress, or clears all of it.
 */
package work.model

interface WorkProgressDao {
    fun insertProgress(progress: WorkProgress)

    fun deleteProgress(workSpecId: String)

    fun clear()
}
