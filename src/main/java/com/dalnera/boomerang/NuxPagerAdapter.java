/*
 * Feeds the NUX pager one inflated page per step, filling title and text from the string arrays
 * for the old or new step set, and ends the NUX when the start button on the last page is clicked.
 */
package com.dalnera.boomerang;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;

class NuxPagerAdapter extends PagerAdapter implements View.OnClickListener {
  private final NuxView nuxView;
  private final Context context;

  NuxPagerAdapter(NuxView nuxView, Context context) {
    this.nuxView = nuxView;
    this.context = context;
  }

  @Override
  public int getCount() {
    return nuxView.stepCount;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View page = LayoutInflater.from(context).inflate(R.layout.nux_step, container, false);
    // Both arrays are indexed by position, so each needs at least stepCount entries.
    String[] titles = context.getResources().getStringArray(nuxView.useNewSteps ? R.array.nux_new_titles : R.array.nux_old_titles);
    String[] texts = context.getResources().getStringArray(nuxView.useNewSteps ? R.array.nux_new_texts : R.array.nux_old_texts);
    ((TextView) page.findViewById(R.id.nux_step_title)).setText(titles[position]);
    ((TextView) page.findViewById(R.id.nux_step_text)).setText(texts[position]);
    // Only the last page shows the start button; for example, with three steps that is position 2.
    if (position == getCount() - 1) {
      View startButton = page.findViewById(R.id.nux_start);
      startButton.setVisibility(View.VISIBLE);
      startButton.setOnClickListener(this);
    }
    // The page itself is the key, which matches the identity check in isViewFromObject.
    container.addView(page);
    return page;
  }

  @Override
  public void onClick(View startButton) {
    // Stored first so that a later onCreate hides the NUX; true then sends the pager back to the
    // first page.
    nuxView.dataStore.putBoolean(BoomerangActivity.NUX_DONE, true);
    nuxView.stopVideos(true);
    nuxView.setVisibility(View.GONE);
  }
}
