/*
 * Hosts the gallery with the NUX laid over it, hides the NUX at creation once the stored done flag
 * is set, and starts or stops the NUX videos as the activity resumes and pauses.
 */
package com.dalnera.boomerang;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;

public class BoomerangActivity extends FragmentActivity {
  static final String NUX_DONE = "nux_done";
  static File mediaFile;
  NuxView nuxView;

  public static void setMediaFile(File file) {
    mediaFile = file;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FrameLayout content = new FrameLayout(this);
    content.addView(new GalleryView(this));
    // Added after the gallery, so the NUX draws on top and covers it until hidden.
    content.addView(nuxView = new NuxView(this));
    setContentView(content);
    if (DataStoreProvider.getInstance(this).getDataStore().getBoolean(NUX_DONE)) {
      nuxView.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (nuxView.getVisibility() == View.VISIBLE) {
      // The pager makes its pages only once it is attached and laid out.
      nuxView.post(nuxView::playVideos);
    }
  }

  @Override
  protected void onPause() {
    // Passing false keeps the current page, so resuming picks up on the page the user was on.
    nuxView.stopVideos(false);
    super.onPause();
  }
}
