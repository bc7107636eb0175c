/*
 * Shows text in capitals using the first configured locale, taken once at construction, so case
 * rules such as the Turkish dotted i follow that locale.
 */
package com.dalnera.ui.text;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public class AllCapsTransformation implements TransformationMethod {
  private final Locale locale;

  public AllCapsTransformation(Context context) {
    locale = context.getResources().getConfiguration().getLocales().get(0);
  }

  @Override
  public CharSequence getTransformation(CharSequence source, View view) {
    // Returns a plain String, so any spans in the source are dropped.
    return source.toString().toUpperCase(locale);
  }

  @Override
  public void onFocusChanged(View view, CharSequence text, boolean focused, int direction, Rect previous) {
  }
}
