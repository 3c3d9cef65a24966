package app.media;

/** Listens to a video player of an ad overlay (see app.overlay.VideoPlayer). */
public interface PlayerListener {
}
