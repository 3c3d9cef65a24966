package app.callbacks;

import inject.InstanceProvider;

/** Provides the {@link CallbackHandler} of the transport runtime. */
public interface CallbackHandlerProvider extends InstanceProvider {
}
