package app.config

import com.google.android.gms.tasks.Task

/** Holds the last config values read or written, as a finished task; guarded by this object. */
class ConfigCache {
    var cachedTask: Task<ConfigValues>? = null
}
