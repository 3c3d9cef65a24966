package host

/** A screen that hosts navigated fragments and shows the transitions between them. */
interface NavigatorActivity {
    val transitionHelper: TransitionHelper
}
