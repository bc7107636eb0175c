/*
 * Advances the NUX pager by one page when run, and stays put once it is on the last step.
 */
package com.dalnera.boomerang;

class AutoAdvanceRunnable implements Runnable {
  private final NuxView nuxView;

  AutoAdvanceRunnable(NuxView nuxView) {
    this.nuxView = nuxView;
  }

  @Override
  public void run() {
    int next = nuxView.pager.getCurrentItem() + 1;
    if (next < nuxView.stepCount) {
      nuxView.pager.setCurrentItem(next);
    }
  }
}
