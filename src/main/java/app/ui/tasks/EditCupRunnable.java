/*
 * Runs one of three cup-editing steps for an EditCupActivity, chosen by the action code given at
 * construction. Action 0 puts the cup's id into the activity's own intent, returns that intent as
 * the result with code -1 and finishes the activity. Action 1 counts all cups through the DAO and
 * posts that count to the UI thread inside an ActivityRunnable with code 5. Any other action
 * deletes the cup in a database transaction when more than one cup exists, then posts action 0 to
 * the UI thread so the finish happens there.
 */
package app.ui.tasks;

import app.callbacks2.ActivityRunnable;
import strings.StringDecoder;
import app.water.CupsDaoImpl;
import kotlin.reflect.KProperty;
import brirora.waterreminder.watertrackerapp.drinkwater.data.Cups;
import brirora.waterreminder.watertrackerapp.drinkwater.data.CupsRepository;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.EditCupActivity;

public final class EditCupRunnable implements Runnable {
    /**
     * Selects the branch in run; every value other than 0 and 1 takes the delete path.
     */
    public final int action;
    public final EditCupActivity activity;

    public EditCupRunnable(EditCupActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        EditCupActivity editCupActivity = this.activity;
        switch (this.action) {
            case 0:
                KProperty[] properties = EditCupActivity.delegatedProperties2;
                // The activity's launching intent is reused as the result carrier, so any extras
                // it already holds are returned along with the id.
                editCupActivity.getIntent().putExtra(StringDecoder.decodeString("", ""), editCupActivity.cup.getId());
                editCupActivity.setResult(-1, editCupActivity.getIntent());
                editCupActivity.finish();
                return;
            case 1:
                KProperty[] properties2 = EditCupActivity.delegatedProperties2;
                EditCupActivity editCupActivity2 = this.activity;
                // Only the count is passed on; the UI update is posted with runOnUiThread so it
                // runs on the main thread whatever thread ran this step.
                int size = ((CupsDaoImpl) editCupActivity2.getItems()).getAll().size();
                editCupActivity2.runOnUiThread(new ActivityRunnable(size, editCupActivity2, 5));
                return;
            default:
                EditCupActivity editCupActivity3 = this.activity;
                KProperty[] properties3 = EditCupActivity.delegatedProperties2;
                // The last remaining cup is never deleted.
                if (((CupsDaoImpl) editCupActivity3.getItems()).getAll().size() > 1) {
                    // Locking on the repository class makes this delete wait for, and exclude, any
                    // other code that locks the same class.
                    synchronized (CupsRepository.class) {
                        CupsDaoImpl cupsDao = (CupsDaoImpl) editCupActivity3.getItems();
                        Cups cups = editCupActivity3.cup;
                        // The guard fails if called inside a suspending transaction; the delete
                        // then runs in a plain transaction that endTransaction commits only if
                        // setTransactionSuccessful was reached, and rolls back if handle throws.
                        cupsDao.database.assertNotSuspendingTransaction();
                        cupsDao.database.beginTransaction();
                        try {
                            cupsDao.deletionAdapter.handle(cups);
                            cupsDao.database.setTransactionSuccessful();
                        } finally {
                            cupsDao.database.endTransaction();
                        }
                    }
                    // Finishing is handed to the UI thread by re-entering this class with action
                    // 0; when only one cup remains nothing is posted and the activity stays open.
                    editCupActivity3.runOnUiThread(new EditCupRunnable(editCupActivity3, 0));
                    return;
                }
                return;
        }
    }
}
