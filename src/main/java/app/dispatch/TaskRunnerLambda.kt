/*
 * Defers an action behind a zero-argument function: kind picks the branch of invoke, owner is the
 * object that branch acts on, and payload is its argument, each cast to the type that branch
 * needs. Most branches post a runnable to the owner's executor and return Unit before that
 * runnable has run. Kinds 5, 6 and 8 instead build and return a value. A mismatched owner or
 * payload fails with ClassCastException at its cast.
 */
package app.dispatch

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleTask
import androidx.lifecycle.ViewModelStoreOwner
import app.dialog.ResultCallback
import app.callback.ResultCallbackHolder
import app.callbacks2.DispatchRunnable
import app.controller.CoroutineTaskRunner
import app.controller.ReminderStoreHolder
import app.credential.CredentialException
import app.credential.CredentialExceptionBase
import app.credential.CredentialStateException
import app.drink.home.DrinkHomeFragment
import com.bumptech.glide.load.Options
import app.tracking.DataStoreHolder
import app.tracking.DataStoreRequest
import app.prefs.KotStoreModel
import callbacks.CallbackRunnable
import java.util.concurrent.Executor
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

public class TaskRunnerLambda(
  @JvmField
  public val kind: Int,
  @JvmField
  public val owner: Any?,
  @JvmField
  public val payload: Any?,
) : Lambda<Any?>(0), Function0<Any?> {
  /**
   * Builds a kind-10 task; invoke reads the reference's element at call time, not at construction,
   * and passes it to the callback. The callback must also be a Lambda or the cast here fails.
   */
  public constructor(callback: Function1<*, *>, ref: Ref.ObjectRef<*>) : this(10, callback as Lambda<*>, ref)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? {
    when (this.kind) {
      0 -> {
        val e: ExecutorOwner = this.owner as ExecutorOwner
        e.getExecutor().execute(DispatchRunnable(5, e, this.payload as ResultCallback))
        return Unit
      }
      1 -> {
        val e: ExecutorOwner = this.owner as ExecutorOwner
        e.getExecutor().execute(DispatchRunnable(6, e, this.payload as Ref.ObjectRef<*>))
        return Unit
      }
      2 -> {
        val e: ExecutorOwner = this.owner as ExecutorOwner
        e.getExecutor().execute(EventDispatchTask(e, this.payload as CredentialExceptionBase, 1))
        return Unit
      }
      3 -> {
        val e: ExecutorOwner = this.owner as ExecutorOwner
        e.getExecutor().execute(DispatchRunnable(7, e, this.payload as CredentialException))
        return Unit
      }
      4 -> {
        val e: ExecutorOwner = this.owner as ExecutorOwner
        e.getExecutor().execute(DispatchRunnable(8, e, this.payload as CredentialStateException))
        return Unit
      }
      5 -> {
        // Mode 0 is Context.MODE_PRIVATE; payload names the preferences file, and the
        // SharedPreferences object itself is the result.
        val sharedPreferences: SharedPreferences = (this.owner as Context)
          .getSharedPreferences(this.payload as String, 0)
        return sharedPreferences
      }
      6 -> {
        val c: Context = this.owner as Context
        val o: Options = this.payload as Options
        // Returns the store model built from the context and the option's value, not Unit.
        return KotStoreModel.create(c, o.value)
      }
      7 -> {
        val tracker = (this.owner as DataStoreHolder).tracker
        val store: DataStoreRequest = this.payload as DataStoreRequest
        // Removal and the emptiness check share one lock, so tracking stops only when this call
        // removes the last listener; removing a listener that was absent leaves tracking running.
        synchronized(tracker.lock) { if (tracker.listeners.remove(store) && tracker.listeners.isEmpty()) tracker.stopTracking() }
        return Unit
      }
      8 -> {
        // Reading value forces the Lazy on first use; what it yields must be a
        // ViewModelStoreOwner.
        val value: ViewModelStoreOwner = (this.payload as Lazy<*>).value as ViewModelStoreOwner
        val f: HasDefaultViewModelProviderFactory? = if (value is HasDefaultViewModelProviderFactory) value else null
        if (f != null) {
          val factory = f.defaultViewModelProviderFactory
          if (factory != null) return factory
        }
        // Reached when that owner has no factory of its own or returns null; the fragment's
        // default factory is used instead.
        return (this.owner as DrinkHomeFragment).defaultViewModelProviderFactory
      }
      9 -> {
        Log.i("PlayServicesImpl", "During clear credential, signed out successfully!")
        val task = CallbackRunnable(this.payload as ResultCallbackHolder, 9)
        (this.owner as Executor).execute(task)
        return Unit
      }
      10 -> {
        val element = (this.payload as Ref.ObjectRef<*>).element
        (this.owner as Function1<Any?, Any?>).invoke(element)
        return Unit
      }
      11 -> {
        val e: ReminderStoreHolder = this.owner as ReminderStoreHolder
        // Kinds 11 to 13 and the last branch take the same payload types as kinds 0 to 3, but post
        // to a ReminderStoreHolder's executor.
        e.getExecutor().execute(LifecycleTask(23, e, this.payload as ResultCallback))
        return Unit
      }
      12 -> {
        val e: ReminderStoreHolder = this.owner as ReminderStoreHolder
        e.getExecutor().execute(LifecycleTask(24, e, this.payload as Ref.ObjectRef<*>))
        return Unit
      }
      13 -> {
        val e: ReminderStoreHolder = this.owner as ReminderStoreHolder
        e.getExecutor().execute(CoroutineTaskRunner(e, this.payload as CredentialExceptionBase, 1))
        return Unit
      }
      else -> {
        // Any kind not matched above, negatives included, lands here and expects a
        // CredentialException payload.
        val e: ReminderStoreHolder = this.owner as ReminderStoreHolder
        e.getExecutor().execute(LifecycleTask(25, e, this.payload as CredentialException))
        return Unit
      }
    }
  }
}
