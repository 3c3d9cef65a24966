package host

import androidx.appcompat.app.AppCompatActivity

/** The base of the app's activities and the host its dialogs and guides are shown on. */
abstract class ActivityHost : AppCompatActivity()
