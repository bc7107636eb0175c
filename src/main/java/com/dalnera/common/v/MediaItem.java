/*
 * A file path plus a video flag, compared by identity.
 */
package com.dalnera.common.v;

public class MediaItem {
  public final String path;
  public final boolean video;

  public MediaItem(String path, boolean video) {
    this.path = path;
    this.video = video;
  }
}
