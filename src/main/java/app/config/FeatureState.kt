package app.config

/** The switch (set from the debug screen) that decides whether the stored start flag is used. */
typealias FeatureState = app.billing.AppSettings
