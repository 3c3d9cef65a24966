/*
 * Exposes the inherited cups deletion-or-update adapter under a public final name.
 */
package app.water;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import brirora.waterreminder.watertrackerapp.drinkwater.data.Cups;

/** The cups DAO that {@code CupsRepository} hands out. */
public final class CupsDaoImpl extends CupDao {
    public final EntityDeletionOrUpdateAdapter<Cups> deletionAdapter;

    public CupsDaoImpl(RoomDatabase database) {
        super(database);
        // Copied after super(database) has run, so it holds what the parent constructor left in
        // deleteAdapter.
        this.deletionAdapter = this.deleteAdapter;
    }
}
