package com.dalnera.boomerang;

import android.media.MediaPlayer;
import android.view.View;

class VideoLoadCallback implements MediaPlayer.OnPreparedListener {
    private final NuxView nuxView;

    VideoLoadCallback(NuxView nuxView) {
        this.nuxView = nuxView;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        if (nuxView.getVisibility() == View.VISIBLE) {
            player.setLooping(true);
            player.start();
        }
    }
}
