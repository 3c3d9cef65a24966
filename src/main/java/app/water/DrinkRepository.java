package app.water;

/** The drinks DAO, as the notification screen and the recent drinks list hold it. */
public interface DrinkRepository {
}
