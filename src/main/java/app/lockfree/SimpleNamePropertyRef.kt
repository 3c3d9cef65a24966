/*
 * Property reference whose get() returns the simple class name of its receiver, throwing when the
 * receiver is null.
 */
package app.lockfree

class SimpleNamePropertyRef(receiver: Any?, owner: Class<*>?, name: String?, signature: String?, nullableTypeInfo: Int) : kotlin.jvm.internal.PropertyReference0Impl(receiver, owner, name, signature, nullableTypeInfo) {

  override fun get(): Any {
    return receiver!!::class.java.simpleName
  }

}
