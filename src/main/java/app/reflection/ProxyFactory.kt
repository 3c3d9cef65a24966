package app.reflection

import java.lang.reflect.InvocationHandler
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil

/** Wraps an object of the WebView provider (reached through its [InvocationHandler]) in a boundary interface. */
object ProxyFactory {
    @JvmStatic
    fun <T> createProxy(type: Class<T>, handler: InvocationHandler?): T? =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, handler)
}
