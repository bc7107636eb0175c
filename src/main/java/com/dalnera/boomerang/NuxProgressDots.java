/*
 * Draws a row of numDots circles, centred across the view's width, in a band a fixed distance
 * above the bottom edge. The dot at index currentDot is filled white and the rest use the unfilled
 * colour. Both setters store the value and call invalidate, so the next onDraw shows the change.
 * On KitKat and later the constructor measures the system bars height once, which lifts the row
 * above them; on older versions that height stays zero. The constructor casts its context to
 * Activity.
 */
package com.dalnera.boomerang;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.facebook.R;

public class NuxProgressDots extends FrameLayout {
    protected Paint paint;
    private int numDots;
    private int currentDot;
    private Resources resources;
    private float dotRadius;
    private float dotSpacing;
    private int bottomSpacing;
    private int systemBarsHeight;

    public NuxProgressDots(Context context) {
        this(context, null);
    }

    public NuxProgressDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        resources = context.getResources();
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // The resource gives a diameter; drawCircle needs a radius.
        dotRadius = resources.getDimension(R.dimen.nux_progress_dots_diameter) / 2;
        dotSpacing = resources.getDimension(R.dimen.nux_progress_dots_spacing);
        bottomSpacing = (int) resources.getDimension(R.dimen.nux_progress_dots_bottoms_spacing);

        // Measure the screen height not covered by the visible window frame (system bars).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Rect outsets = new Rect();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(outsets);
            Point screenSize = new Point();
            ((Activity) context).getWindowManager().getDefaultDisplay().getRealSize(screenSize);
            // Real screen height minus the visible frame height; for example, 1920 minus 1794
            // gives 126 pixels of bars.
            systemBarsHeight = screenSize.y - outsets.height();
        }

        // FrameLayout skips onDraw by default, so without this no dots would be drawn.
        setWillNotDraw(false);
    }

    public void setNumDots(int numDots) {
        this.numDots = numDots;
        invalidate();
    }

    public void setCurrentDot(int currentDot) {
        this.currentDot = currentDot;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres are 2r+spacing apart, with offsets of i-(n-1)/2. With 3 dots the offsets are -1,
        // 0 and 1, so the middle dot sits at width/2. With 4 dots they are -1.5, -0.5, 0.5 and
        // 1.5, and the int cast truncates toward zero.
        int i = 0;
        while (i < numDots) {
            if (currentDot == i) {
                paint.setColor(resources.getColor(R.color.white));
            } else {
                paint.setColor(resources.getColor(R.color.nux_unfilled_dot));
            }

            // Draw centered dots
            canvas.drawCircle(
                getWidth() / 2 + (int) ((i - (numDots - 1) / 2f) * (dotRadius + dotSpacing + dotRadius)),
                getCenterY(),
                dotRadius,
                paint
            );
            i++;
        }
    }

    private int getCenterY() {
        // The centre line sits bottomSpacing plus the system bars height above the view's bottom
        // edge.
        return getHeight() - (systemBarsHeight + bottomSpacing);
    }
}
