package suppliers;

import inject.InstanceProvider;

/** Provides one value of the dependency graph. */
public interface Provider extends InstanceProvider {
}
