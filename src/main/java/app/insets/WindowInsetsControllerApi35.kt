package app.insets

import android.view.Window
import app.compat.InsetsController
import core.ViewWrapper

/** Insets controller for Android 15 and later. */
class WindowInsetsControllerApi35(window: Window, wrapper: ViewWrapper) : InsetsController(window, wrapper)
