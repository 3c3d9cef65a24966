package app.work

import app.bridge.LocalizationProvider

/** The localization channel's side in the app: who answers its string lookups, if anyone yet. */
class LocalizationBinding(@JvmField var provider: LocalizationProvider? = null)
