/*
 * Pairs a progress data payload with the id of its work spec.
 */
package work.model

import androidx.work.Data

class WorkProgress(

    val progress: Data,

    val workSpecId: String)
