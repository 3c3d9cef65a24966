/*
 * Starts playback as soon as a MediaPlayer reports it is prepared, passing that same player to
 * ReminderManager.startPlayer.
 */
package com.android.waterplan.reminder;

import android.media.MediaPlayer;

public final class ReminderPlaybackListener implements MediaPlayer.OnPreparedListener {
    public ReminderPlaybackListener() {
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        ReminderManager.startPlayer(mediaPlayer);
    }
}
