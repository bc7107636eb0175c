/*
 * Opens a web address held in a string resource with a VIEW intent when clicked; the one-argument
 * form uses the privacy policy address.
 */
package com.dalnera.boomerang;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.facebook.R;

class PrivacyPolicyClickListener implements View.OnClickListener {
  private final NuxView nuxView;
  private final int urlResId;

  PrivacyPolicyClickListener(NuxView nuxView) {
    this(nuxView, R.string.privacy_policy_url);
  }

  PrivacyPolicyClickListener(NuxView nuxView, int urlResId) {
    this.nuxView = nuxView;
    this.urlResId = urlResId;
  }

  @Override
  public void onClick(View view) {
    // Read at click time, so the string follows the current configuration.
    Uri address = Uri.parse(nuxView.getContext().getString(urlResId));
    nuxView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, address));
  }
}
