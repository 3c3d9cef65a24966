/*
 * A row item holding only the row id it passes to RowItem.
 */
package app.account.settings;

import app.settings.row.RowItem;

public final class ActionItem extends RowItem {
    public ActionItem(int i) {
        super(i);
    }
}
