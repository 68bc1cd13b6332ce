/*
 * Runs one of seven deferred jobs chosen by kind on the untyped target. Kind 2 brings an
 * installation entry up to date. It reads the stored entry under a lock, registers it or refreshes
 * its token with the lock released, and writes the result back under the same lock. It then
 * notifies id listeners, caches the id and reports success or failure to the service. Kind 4 calls
 * the activity's back handling and swallows two known failure messages.
 */
package app.dispatch

import activity.HostActivity
import android.text.TextUtils
import com.applovin.impl.f4_2
import dropdown.DropdownIconDelegate
import idlisteners.IdChangeListener
import installations.InstallationError
import installations.InstallationLock
import installations.InstallationService
import persistence.InstallationEntry
import persistence.InstallationStore.RegistrationStatus
import scheduling.Scheduler
import java.io.IOException
import java.util.HashSet
import yads.l00
import yads.ut1
import yads.wz1

class TaskRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> ut1.a(target as l00)
            1 -> wz1.b(target as wz1)
            2 -> {
                val service = target as InstallationService
                // The static LOCK is shared by every InstallationService; the file lock acquired
                // inside it is released in finally even if read() or write() throws.
                val lock: Any = InstallationService.LOCK
                val entry: InstallationEntry = synchronized(lock) {
                    val app = service.app
                    // The active check runs before any file lock is taken, so a throwing check
                    // leaves nothing to release.
                    app.ensureActive()
                    val fileLock = InstallationLock.acquire(app.context)
                    try {
                        service.store.read()
                    } finally {
                        // acquire may return null, and then the store is used without a file lock.
                        fileLock?.release()
                    }
                }
                // Registration or refresh runs with neither lock held; only the read before it and
                // the write after it are locked.
                val updated: InstallationEntry = try {
                    // An entry in REGISTER_ERROR or UNREGISTERED state is registered again. Any
                    // other state keeps its registration and has its token refreshed only when
                    // needed.
                    if (entry.registrationStatus() != RegistrationStatus.REGISTER_ERROR
                        && entry.registrationStatus() != RegistrationStatus.UNREGISTERED
                    ) {
                        if (!service.tokenChecker.needsRefresh(entry)) {
                            // When no refresh is needed, run() returns without writing, notifying
                            // listeners or caching anything.
                            return
                        }
                        service.refreshToken(entry)
                    } else {
                        service.register(entry)
                    }
                } catch (error: InstallationError) {
                    service.notifyFailure(error)
                    return
                }
                synchronized(lock) {
                    val app = service.app
                    app.ensureActive()
                    val fileLock = InstallationLock.acquire(app.context)
                    try {
                        service.store.write(updated)
                    } finally {
                        fileLock?.release()
                    }
                }
                // Synchronizing on the service guards listeners and cachedId, separately from the
                // store lock.
                synchronized(service) {
                    // Listeners hear only of a changed installation id, found by comparing the
                    // entry before and after. TextUtils.equals treats two nulls as equal.
                    if (service.listeners.size != 0 && !TextUtils.equals(entry.installationId, updated.installationId)) {
                        @Suppress("UNCHECKED_CAST")
                        for (listener in service.listeners as HashSet<IdChangeListener>) {
                            listener.onIdChanged()
                        }
                    }
                }
                // Only a REGISTERED result updates the cached id.
                if (updated.registrationStatus() == RegistrationStatus.REGISTERED) {
                    val id = updated.installationId
                    synchronized(service) {
                        service.cachedId = id
                    }
                }
                // REGISTER_ERROR is reported as BAD_CONFIG. Otherwise, NOT_GENERATED or
                // ATTEMPT_MIGRATION fails with the message that the id could not be validated, and
                // any other status is reported as success.
                if (updated.registrationStatus() == RegistrationStatus.REGISTER_ERROR) {
                    val status = InstallationError.Status.BAD_CONFIG
                    service.notifyFailure(InstallationError(status))
                } else {
                    val notGenerated = RegistrationStatus.NOT_GENERATED
                    val status = updated.status
                    if (status != notGenerated && status != RegistrationStatus.ATTEMPT_MIGRATION) {
                        service.notifySuccess(updated)
                    } else {
                        service.notifyFailure(IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."))
                    }
                }
            }
            3 -> {
                val delegate = target as DropdownIconDelegate
                // The icon follows the popup's current state, and popupShowing records that state.
                val popupShowing = delegate.textView.isPopupShowing
                delegate.updateIcon(popupShowing)
                delegate.popupShowing = popupShowing
            }
            4 -> {
                val host = target as HostActivity
                try {
                    HostActivity.`access$onBackPressed$s1027565324`(host)
                } catch (e: IllegalStateException) {
                    if (e.message != "Can not perform this action after onSaveInstanceState") {
                        throw e
                    }
                } catch (e: NullPointerException) {
                    if (e.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") {
                        throw e
                    }
                }
            }
            5 -> f4_2.c(target as f4_2)
            else -> Scheduler.ScheduledTask.execute(target as Scheduler.ScheduledTask)
        }
    }
}
