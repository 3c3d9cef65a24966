package app.collection

import com.google.android.gms.tasks.Task

/** The requests still running, by the key that started them. */
class KeyMap : HashMap<String, Task<*>>()
