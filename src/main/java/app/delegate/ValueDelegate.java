package app.delegate;

import app.property.PrefProperty;

public interface ValueDelegate {
    Object getValue(Object thisRef, PrefProperty property);
}
