package widgets;

import inject.InstanceProvider;

/** Provides one value of the dependency graph (the scheduler config of the transport runtime). */
public interface ListUtils extends InstanceProvider {
}
