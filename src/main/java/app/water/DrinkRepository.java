package app.water;

/** The drinks DAO, as the notification screen and the recent drinks list hold it. */
public interface DrinkRepository {
    /** The drink kind with this id (plain water when none has it). */
    brirora.waterreminder.watertrackerapp.drinkwater.data.Drinks findById(Integer id);
}
