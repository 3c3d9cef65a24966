/*
 * Read-write property delegate that adds setValue to ValueDelegate for Kotlin delegated
 * properties.
 */
package app.delegate;

import kotlin.reflect.KProperty;

public interface MutableValueDelegate extends ValueDelegate {
    void setValue(Object thisRef, KProperty property, Object value);
}
