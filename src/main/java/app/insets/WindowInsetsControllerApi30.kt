package app.insets

import android.view.Window
import app.compat.InsetsController
import core.ViewWrapper

/** Insets controller for Android 11 to 14. */
class WindowInsetsControllerApi30(window: Window, wrapper: ViewWrapper) : InsetsController(window, wrapper)
