package data

import brirora.waterreminder.watertrackerapp.drinkwater.data.Achievement
import brirora.waterreminder.watertrackerapp.drinkwater.data.DataRepository_Impl

/** The DAO of the achievements; [database] runs its queries. */
class AchievementDao(private val database: DataRepository_Impl) {

    /** Stores an achievement (replacing one with the same id); returns its row id. */
    fun insertAchievement(achievement: Achievement): Long = database.insertAchievement(achievement)

    /** All achievements, in the order they were stored. */
    fun getAll(): List<Achievement> = database.getAllAchievements()

    /** The achievements that are (or are not yet) reached. */
    fun queryByAchieved(reached: Boolean): List<Achievement> = database.queryAchievements(reached)
}
