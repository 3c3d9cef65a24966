package app.water;

import brirora.waterreminder.watertrackerapp.drinkwater.data.DrinkCatalogue;
import brirora.waterreminder.watertrackerapp.drinkwater.data.Drinks;

/**
 * The drinks DAO that the screens' lazy values hand out once the reminder store is set up
 * (see {@code ProviderFunction}): it looks the drink kinds up in the app's catalogue.
 */
public final class ReminderStoreHolder implements DrinkDao, DrinkRepository {

    /** A copy of the drink kind with this id; plain water when no kind has it (or id is null). */
    @Override
    public Drinks findById(Integer id) {
        return DrinkCatalogue.find(id == null ? DrinkCatalogue.WATER_ID : id);
    }
}
