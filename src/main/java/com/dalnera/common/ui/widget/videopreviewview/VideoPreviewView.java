/*
 * Plays one video onto its own surface: setVideoSource replaces any earlier player and prepares
 * the new one asynchronously. Meanwhile the surface callbacks keep the latest holder in display
 * and hand it to whatever player exists. state turns INITIALIZED only once preparation finishes,
 * and stopPlayback checks it.
 */
package com.dalnera.common.ui.widget.videopreviewview;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.io.UncheckedIOException;

public class VideoPreviewView extends SurfaceView implements SurfaceHolder.Callback {
  public VideoState state = VideoState.IDLE;
  private MediaPlayer player;
  private SurfaceHolder display;

  public VideoPreviewView(Context context, AttributeSet attrs) {
    super(context, attrs);
    getHolder().addCallback(this);
  }

  public void setVideoSource(AssetFileDescriptor source, MediaPlayer.OnPreparedListener callback) {
    reset();
    player = new MediaPlayer();
    // Closes the descriptor once setDataSource returns or throws; the offset and length let it
    // point into a packed asset.
    try (source) {
      player.setDataSource(source.getFileDescriptor(), source.getStartOffset(), source.getLength());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    // May be null if the surface is not created yet; surfaceCreated supplies it later.
    player.setDisplay(display);
    player.setOnPreparedListener(prepared -> {
      state = VideoState.INITIALIZED;
      callback.onPrepared(prepared);
    });
    player.prepareAsync();
  }

  public void stopPlayback() {
    // MediaPlayer refuses stop before preparation completes, hence the state check.
    if (state == VideoState.INITIALIZED) {
      player.stop();
    }
  }

  public void reset() {
    if (player != null) {
      player.release();
      player = null;
    }
    state = VideoState.IDLE;
  }

  private void setDisplay(SurfaceHolder holder) {
    display = holder;
    if (player != null) {
      player.setDisplay(holder);
    }
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    setDisplay(holder);
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    setDisplay(null);
  }
}
