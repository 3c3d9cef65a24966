/*
 * Runnable that, when an executor runs it, passes the stored credential exception to the owner's
 * callback through onError.
 */
package app.dispatch

import app.credential.CredentialExceptionBase

public class EventDispatchTask(
  @JvmField
  public val owner: ExecutorOwner,
  @JvmField
  public val event: CredentialExceptionBase,
  @JvmField
  public val kind: Int,
) : Runnable {
  override fun run() {
    when (this.kind) {
      0 -> this.owner.getCallback().onError(this.event)
      else -> this.owner.getCallback().onError(this.event)
    }
  }
}
