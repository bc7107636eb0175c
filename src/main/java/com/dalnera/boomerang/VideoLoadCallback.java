/*
 * Once a NUX video is prepared, loops and starts it, but only while the NUX view is actually shown
 * on screen.
 */
package com.dalnera.boomerang;

import android.media.MediaPlayer;

class VideoLoadCallback implements MediaPlayer.OnPreparedListener {
  private final NuxView nuxView;

  VideoLoadCallback(NuxView nuxView) {
    this.nuxView = nuxView;
  }

  @Override
  public void onPrepared(MediaPlayer player) {
    if (nuxView.isShown()) {
      player.setLooping(true);
      player.start();
    }
  }
}
