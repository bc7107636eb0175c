/*
 * Android PointF subclass whose no-argument constructor starts at the origin.
 */
package com.dalnera.ui.widget.drawing.common;

import android.graphics.PointF;

public class Point2 extends PointF {
  public Point2() {
    // Both coordinates start at zero via PointF's constructor.
    super(0,0);
  }
}
