/*
 * A click finishes the activity behind the gallery view; its context must be an Activity, or the
 * cast fails.
 */
package com.dalnera.boomerang;

import android.app.Activity;
import android.view.View;

class ExitClickListener implements View.OnClickListener {
  private final GalleryView galleryView;

  ExitClickListener(GalleryView galleryView) {
    this.galleryView = galleryView;
  }

  @Override
  public void onClick(View view) {
    ((Activity) galleryView.getContext()).finish();
  }
}
