package unnamed

import android.app.Application

/** Root of the app's [Application]: keeps the start mode it is given. */
open class vadj(@JvmField val mode: Int) : Application()
