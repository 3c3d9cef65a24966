package app.widget;

/** A part of an ad overlay's view tree (see app.overlay.AdContainer). */
public interface Component {
}
