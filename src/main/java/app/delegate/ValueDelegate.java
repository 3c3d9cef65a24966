/*
 * Read-only property delegate returning a value for the given owner and Kotlin property.
 */
package app.delegate;

import kotlin.reflect.KProperty;

public interface ValueDelegate {
    Object getValue(Object thisRef, KProperty property);
}
