/*
 * Four NUX steps, each with its raw video resource; WELCOME's 0 names no resource.
 */
package com.dalnera.boomerang;

import com.facebook.R;

enum NuxNewStep {
  WELCOME(0),
  CAPTURE(R.raw.nux_capture),
  LOOP(R.raw.nux_loop),
  SHARE(R.raw.nux_share);

  final int videoResId;

  NuxNewStep(int videoResId) {
    this.videoResId = videoResId;
  }
}
