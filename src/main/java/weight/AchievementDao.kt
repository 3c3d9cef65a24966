package weight

import com.google.code.health.UserWeightInfo

/** Holds the weight records read from [WeightPrefs]; dropped (cleared) whenever they change. */
object AchievementDao {
    @JvmField
    var cache: MutableList<UserWeightInfo>? = null
}
