/*
 * Completes a TaskCompletionSource when the transport reports the outcome of a send. A non-null
 * exception fails the task. Otherwise, when waitForSend is set, a new thread runs the forced send
 * through SenderRunnable type 0, and this callback blocks on that thread's latch for up to two
 * seconds. The task is then completed with the stored result.
 */
package app.transport;

import X5.j;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import t7.I_2;
import t7.y_2;

public final class TransportCallback implements j {
   public final ReportSender sender;
   public final TaskCompletionSource completionSource;
   public final boolean waitForSend;
   public final y_2 result;

   public TransportCallback(
      ReportSender sender,
      TaskCompletionSource completionSource,
      boolean waitForSend,
      y_2 result
   ) {
      this.sender = sender;
      this.completionSource = completionSource;
      this.waitForSend = waitForSend;
      this.result = result;
   }

   @Override
   public final void b(Exception e) {
      ReportSender this$0 = this.sender;
      TaskCompletionSource tcs = this.completionSource;
      if (e != null) {
         // trySetException and trySetResult do not throw if the task is already complete, so a
         // repeated callback leaves the first outcome in place.
         tcs.trySetException(e);
      } else {
         if (this.waitForSend) {
            CountDownLatch latch = new CountDownLatch(1);
            new Thread(new SenderRunnable(0, this$0, latch)).start();
            ExecutorService executor = I_2.a;
            // Wait up to two seconds for the forced send; interrupts are remembered and restored afterwards
            boolean interrupted = false;
            try {
               long remainingNanos = TimeUnit.SECONDS.toNanos(2L);
               long deadline = System.nanoTime() + remainingNanos;
               while (true) {
                  try {
                     // A timeout returns normally and ends the loop just as a countdown does, so
                     // the result is set after about two seconds even if the send never finishes.
                     latch.await(remainingNanos, TimeUnit.NANOSECONDS);
                     break;
                  } catch (InterruptedException ignored) {
                     interrupted = true;
                     // Retries with only the time left before the fixed deadline. Once that has
                     // passed, the value is zero or negative and the next await returns at once.
                     remainingNanos = deadline - System.nanoTime();
                  }
               }
            } finally {
               if (interrupted) {
                  // Restoring the flag lets callers further up the stack still see the interrupt
                  // that was absorbed while waiting.
                  Thread.currentThread().interrupt();
               }
            }
         }

         tcs.trySetResult(this.result);
      }
   }
}
