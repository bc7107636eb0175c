/*
 * Plain settings that the picker controller reads: selection listener, thumbnail loader, overlay
 * colour and selection mode.
 */
package com.dalnera.common.ui.widget.mediapicker;

import com.dalnera.common.v.ThumbnailLoader;

public class MediaPickerConfig {
  public MediaPickerListener listener;
  public ThumbnailLoader thumbnailLoader;
  public int overlayColor;
  public boolean cameraEnabled;
  public boolean multiSelectEnabled;
}
