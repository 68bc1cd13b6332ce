/*
 * Exposes session and sampling settings, all nullable but the timeout, plus a suspending refresh.
 */
package app.settings2

import jf.c_2

interface SettingsConfig {
    val sessionsEnabled: Boolean?
    val sessionRestartTimeout: c_2
    val samplingRate: Double?

    suspend fun refresh()
}
