package insight

import app.water.InsightData

/** The colors of an insight's result screen, by its category (InsightBean.cId). */
object InsightStyles {
    /** Text color resources: the category's tertiary color, as on its detail screen. */
    @JvmStatic
    val textColorList: List<Number>
        get() = InsightData.tertiaryColors.map { it as Number }

    /** Screen background resources: the category's accent, as the detail screen's top bar. */
    @JvmStatic
    val backgroundResList: List<Number>
        get() = InsightData.accentColors.map { it as Number }

    /** Button color resources: the category's primary color. */
    @JvmStatic
    val buttonColorList: List<Number>
        get() = InsightData.primaryColors.map { it as Number }
}
