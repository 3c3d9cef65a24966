package app.water;

/** The drinks DAO, as the water setting screen holds it. */
public interface DrinkDao {
    /** The drink kind with this id (plain water when none has it). */
    brirora.waterreminder.watertrackerapp.drinkwater.data.Drinks findById(Integer id);
}
