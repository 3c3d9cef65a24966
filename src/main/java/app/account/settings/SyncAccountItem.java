package app.account.settings;

import androidx.core.lg.sync.SyncStatus;

import app.settings.row.RowItem;

public final class SyncAccountItem extends RowItem {
    public String title;
    public String email;
    public SyncStatus status;
    /** The signed-in account shown in the row; null when signed out. */
    public com.google.firebase.auth.FirebaseUser owner;

    public SyncAccountItem(int i) {
        super(i);
    }
}
