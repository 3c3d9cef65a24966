package app.delegate;

import delegation.PrefProperty;

public interface MutableValueDelegate extends ValueDelegate {
    void setValue(Object thisRef, PrefProperty property, Object value);
}
