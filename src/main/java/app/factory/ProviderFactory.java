package app.factory;

/** Makes the App Check provider of a Firebase app. */
public interface ProviderFactory {
}
