package com.dalnera.common.ui.widget.mediapicker;

import com.dalnera.common.v.MediaItem;

/**
 * Told of each item selected through a click on a picker cell.
 */
public interface MediaPickerListener {
  void onMediaSelected(MediaItem mediaItem);
}
