package app.animation

/** A screen with an animated button, whose controller holds the button's view. */
interface AnimationHolder {
    val controller: Any?
}
