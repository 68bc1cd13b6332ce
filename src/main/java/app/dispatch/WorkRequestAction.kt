/*
 * Gives one source and target pair three roles, and their meaning depends on the method called.
 * One is a yads callback with a list target. Another is a signature validation step over a
 * certificate array. The third is a remote dispatcher that sends a marshalled work request.
 */
package app.dispatch

import android.os.IInterface
import android.os.RemoteException
import androidx.work.multiprocess.RemoteListenableDelegatingWorker
import androidx.work.multiprocess.a_2
import androidx.work.multiprocess.f_2
import com.itextpdf.commons.utils.Action
import com.itextpdf.signatures.validation.SignatureValidator
import java.security.cert.Certificate
import multiprocess.RemoteDispatcher
import multiprocess.parcelable.ParcelConverters
import multiprocess.parcelable.ParcelableRemoteWorkRequest
import yads.af_2
import yads.kb0
import yads.mf1
import yads.ye_2

/**
 * Sends a remote work request, runs a signature validation step, or forwards a yads callback.
 */
class WorkRequestAction(
    val source: Any,
    val target: Any
) : mf1, RemoteDispatcher,
    Action
{

    override fun invoke(p1: Any?) {
        val list = target as List<*>
        val af = p1 as af_2
        kb0.a(source as ye_2, list, af)
    }

    override fun execute() {
        SignatureValidator.k(source as SignatureValidator, target as Array<Certificate>)
    }

    @Throws(RemoteException::class)
    override fun sendWorkRequest(remote: IInterface?, callback: f_2?) {
        val worker = remote as a_2
        val workerParams = (target as RemoteListenableDelegatingWorker).b
        val workSpecId = source as String
        // The work spec id from source and the worker's b field are wrapped, marshalled to bytes
        // and passed with the callback to the remote's l; a RemoteException propagates to the
        // caller.
        val parcelWorkRequest: ByteArray =
            ParcelConverters.marshall(ParcelableRemoteWorkRequest(workSpecId, workerParams))
        worker.l(parcelWorkRequest, callback)
    }
}
