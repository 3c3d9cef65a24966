package app.water;

import java.util.List;

import brirora.waterreminder.watertrackerapp.drinkwater.data.Cups;

/** The cups DAO: what the screens ask of the cups table. */
public interface CupRepository {
    /** All cups, in their shown order. */
    List<Cups> getAll();

    /** Stores a cup (replacing one with the same id); returns its row id. */
    long insertCup(Cups cup);

    /** The cup with this id, or null. */
    Cups findCup(Integer id);
}
