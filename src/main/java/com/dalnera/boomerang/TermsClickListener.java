/*
 * Same click behaviour, pointed at the terms of use address.
 */
package com.dalnera.boomerang;

import com.facebook.R;

class TermsClickListener extends PrivacyPolicyClickListener {
  TermsClickListener(NuxView nuxView) {
    super(nuxView, R.string.terms_of_use_url);
  }
}
