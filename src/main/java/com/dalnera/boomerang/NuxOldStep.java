/*
 * Three NUX steps, like NuxNewStep without LOOP, each with its video resource.
 */
package com.dalnera.boomerang;

import com.facebook.R;

enum NuxOldStep {
  WELCOME(0),
  CAPTURE(R.raw.nux_capture),
  SHARE(R.raw.nux_share);

  final int videoResId;

  NuxOldStep(int videoResId) {
    this.videoResId = videoResId;
  }
}
