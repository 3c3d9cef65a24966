package app.delegate;

import delegation.PrefProperty;

public interface ValueDelegate {
    Object getValue(Object thisRef, PrefProperty property);
}
