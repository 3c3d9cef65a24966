package brirora.waterreminder.watertrackerapp.drinkwater.data

import app.prefs.AppContextHolder
import brirora.waterreminder.watertrackerapp.drinkwater.R

/**
 * The drink kinds the app knows, by id. It holds the kinds this app names: plain water
 * (id 1, the default [Drinks]), drawn with the water drawable that the water setting screen
 * shows for drink 1. Its icon is the drawable's full resource name, so that
 * `getIdentifier(icon, type, package)` finds it whatever type is given.
 */
object DrinkCatalogue {
    /** Id of plain water, the default drink. */
    const val WATER_ID = 1

    /** Every known kind. */
    val drinks: List<Drinks> by lazy {
        val resources = AppContextHolder.appContext.resources
        listOf(Drinks().apply { icon = resources.getResourceName(R.drawable.ic_drink_water) })
    }

    /** A copy of the kind with [id]; plain water when no kind has that id. */
    @JvmStatic
    fun find(id: Int): Drinks {
        val drink = drinks.firstOrNull { it.id == id } ?: drinks.first { it.id == WATER_ID }
        return drink.copy()
    }
}
