package app.menu;

import android.view.Menu;

/** The menu that a toolbar shows (its action items and overflow). */
public interface MenuModel extends Menu {
}
