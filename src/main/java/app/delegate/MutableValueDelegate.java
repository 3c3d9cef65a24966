package app.delegate;

import app.property.PrefProperty;

public interface MutableValueDelegate extends ValueDelegate {
    void setValue(Object thisRef, PrefProperty property, Object value);
}
