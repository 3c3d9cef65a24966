package app.menupresenter;

/** Shows the overflow items of a toolbar's menu. */
public interface OverflowPresenter {
    boolean isOverflowMenuShowing();
}
