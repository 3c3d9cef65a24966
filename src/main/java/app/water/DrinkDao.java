package app.water;

/** The drinks DAO, as the water setting screen holds it. */
public interface DrinkDao {
}
