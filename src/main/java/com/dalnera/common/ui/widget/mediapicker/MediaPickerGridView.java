package com.dalnera.common.ui.widget.mediapicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView with only the two-argument constructor, so layouts can inflate it.
 */
public class MediaPickerGridView extends GridView {
  public MediaPickerGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
