package app.tasks;

import inject.InstanceProvider;

/** Provides the one value it was made with. */
public final class ListWrapper implements InstanceProvider {
    public final Object value;

    public ListWrapper(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
