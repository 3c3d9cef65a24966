/*
 * Abstract Invokable base built on h_2, passing fixed zero and null constructor arguments.
 */
package work.database

import functions.Invokable
import kotlin.jvm.internal.h_2

public abstract class BaseFunctionReference protected constructor(
) : h_2(0, null, null, null, 0), Invokable {

  public companion object {
    @JvmField
    public val flag: Int = 0
  }
}
