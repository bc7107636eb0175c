/*
 * Decodes square thumbnails, width pixels on a side, on one background thread shared by every
 * loader, and posts them to the UI thread. A result is dropped if the view has since been tagged
 * with another item.
 */
package com.dalnera.common.v;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.support.v4.app.FragmentActivity;
import android.util.Size;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThumbnailLoader {
  private static final Executor executor = Executors.newSingleThreadExecutor();
  public final int width;
  private final FragmentActivity activity;

  public ThumbnailLoader(FragmentActivity activity, int width) {
    this.activity = activity;
    this.width = width;
  }

  public void load(MediaItem item, ImageView view) {
    // Cleared and tagged before decoding so that a recycled view shows no stale image.
    view.setImageDrawable(null);
    view.setTag(item);
    executor.execute(() -> {
      File file = new File(item.path);
      try {
        Bitmap thumbnail = item.video ? ThumbnailUtils.createVideoThumbnail(file, new Size(width, width), null)
            : ThumbnailUtils.createImageThumbnail(file, new Size(width, width), null);
        activity.runOnUiThread(() -> {
          // For example, a cell reused for item B while item A decodes ignores A's bitmap.
          if (view.getTag() == item) {
            view.setImageBitmap(thumbnail);
          }
        });
      } catch (IOException e) {
        // Left blank: the file is gone or can't be decoded.
      }
    });
  }
}
