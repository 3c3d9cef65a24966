package app.water

/** The icons a cup can be given: the preset icon names that [WaterHelper] holds. */
object CupIcons {
    val names: MutableList<String>
        get() = WaterHelper.presetValues
}
