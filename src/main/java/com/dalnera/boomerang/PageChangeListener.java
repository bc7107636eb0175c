/*
 * Syncs the NUX chrome with the pager: page 0 shows the legal links, and later pages show the
 * progress dots.
 */
package com.dalnera.boomerang;

import android.support.v4.view.ViewPager;
import android.view.View;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
  private final NuxView nuxView;

  PageChangeListener(NuxView nuxView) {
    this.nuxView = nuxView;
  }

  @Override
  public void onPageSelected(int position) {
    // The welcome page has no dot, so page 2 lights dot 1.
    nuxView.progressDots.setCurrentDot(position - 1);
    nuxView.legalLinks.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    nuxView.progressDots.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
  }
}
