/*
 * Declares storage for work names and a lookup of every name for a work spec.
 */
package work.model

import java.util.ArrayList

interface WorkNameDao {
    fun insert(workName: WorkName)

    fun getNamesForWork(workSpecId: String): ArrayList<String>
}
