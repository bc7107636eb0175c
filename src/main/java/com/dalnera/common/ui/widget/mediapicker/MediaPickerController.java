/*
 * Drives a media grid: MediaLoader fills the adapter from the device media store, the adapter
 * shows each item as a centre-cropped thumbnail cell, and a cell click goes through selectItem.
 * selectItem updates the shared selected set, redraws the overlays and tells the configured
 * listener. Items are compared by identity, since MediaItem defines no equals.
 */
package com.dalnera.common.ui.widget.mediapicker;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore.Files;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.dalnera.common.v.MediaItem;

import java.util.HashSet;
import java.util.Set;

public class MediaPickerController {
  public final MediaAdapter adapter;
  public final MediaLoader mediaLoader = new MediaLoader();
  private final MediaPickerConfig config;
  private final Context context;
  private final Set<MediaItem> selected = new HashSet<>();

  public MediaPickerController(MediaPickerConfig config, Context context) {
    this.config = config;
    this.context = context;
    adapter = new MediaAdapter();
  }

  public void selectItem(MediaItem item, boolean notifyListener) {
    // Single-select mode keeps at most one item; reselecting an item leaves the set unchanged.
    if (!config.multiSelectEnabled) {
      selected.clear();
    }
    selected.add(item);
    adapter.notifyDataSetChanged();
    if (notifyListener) {
      config.listener.onMediaSelected(item);
    }
  }

  public class MediaAdapter extends ArrayAdapter<MediaItem> implements View.OnClickListener {
    MediaAdapter() {
      super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ImageView cell = (ImageView) convertView;
      if (cell == null) {
        cell = new ImageView(context);
        cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Full width, with a fixed height equal to the thumbnail size.
        cell.setLayoutParams(new AbsListView.LayoutParams(-1, config.thumbnailLoader.width));
        cell.setOnClickListener(this);
      }
      MediaItem item = getItem(position);
      // The tag names the item a cell last loaded, so a recycled cell reloads only when its item
      // changed.
      if (cell.getTag() != item) {
        config.thumbnailLoader.load(item, cell);
      }
      cell.setForeground(selected.contains(item) ? new ColorDrawable(config.overlayColor) : null);
      return cell;
    }

    @Override
    public void onClick(View cell) {
      // Relies on ThumbnailLoader.load having tagged the cell with its item.
      selectItem((MediaItem) cell.getTag(), true);
    }
  }

  public class MediaLoader {
    /** Loads the device's photos (media type 1) and videos (3), newest first. */
    public void start() {
      try (Cursor cursor = context.getContentResolver().query(Files.getContentUri("external"),
          new String[] {"_data", "media_type"}, "media_type IN (?, ?)", new String[] {"1", "3"},
          "date_added DESC")) {
        // A null cursor adds nothing; each row is appended, so running start twice lists the items
        // twice.
        while (cursor != null && cursor.moveToNext()) {
          adapter.add(new MediaItem(cursor.getString(0), cursor.getInt(1) == 3));
        }
      }
    }
  }
}
