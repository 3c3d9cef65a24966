/*
 * Function object that hands a nullable cancellation signal and a callback on to Api23Impl.attach.
 */
package app.dispatch

import android.os.CancellationSignal
import app.cancellation.Api23Impl
import kotlin.jvm.internal.Lambda

public class CancellationSignalLambda(arity: Int) :
  Lambda<Unit>(arity), Function2<CancellationSignal?, Function0<Unit>, Unit> {
  override fun invoke(signal: CancellationSignal?, f: Function0<Unit>) {
    // Read only so that both classes are initialised before the call.
    val apiLevel = Api23Impl.apiLevel
    val requestCode = ExecutorOwner.requestCode
    Api23Impl.attach(signal, f)
  }

  public companion object {
    @JvmField
    public val INSTANCE: CancellationSignalLambda = CancellationSignalLambda(2)
  }
}
