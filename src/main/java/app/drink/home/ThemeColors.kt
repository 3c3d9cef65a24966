package app.drink.home

// The colours of the home screen's texts, cards and buttons for the current fill level.
class ThemeColors(
    @JvmField val textColor: Int,
    @JvmField val accentColor: Int,
    @JvmField val backgroundRes: Int,
    @JvmField val buttonTint: Int,
    @JvmField val iconTint: Int,
    @JvmField val secondaryIconTint: Int,
)
