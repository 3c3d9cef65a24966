package app.insets

import android.view.Window
import app.compat.InsetsController
import core.ViewWrapper

/** Insets controller before Android 11, where bars are hidden through system UI flags. */
class LegacyWindowInsets(window: Window, wrapper: ViewWrapper) : InsetsController(window, wrapper)
