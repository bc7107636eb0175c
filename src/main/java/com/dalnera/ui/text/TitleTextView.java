/*
 * A TextView that by default draws its text in a medium-weight sans-serif face and shows it in all
 * caps, with two boolean styleable attributes able to turn either off. Every constructor passes
 * into applyAttributes, which reads both flags and then sets the typeface, or faux bold before
 * Lollipop, and the caps transformation. The typeface and the transformation sit in static fields,
 * so all instances share one lazily created copy of each.
 */
package com.dalnera.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.R;

public class TitleTextView extends TextView {
    /**
     * Shared by every instance and created on first use, only on Lollipop and later.
     */
    private static Typeface mediumTypeface;
    private static AllCapsTransformation capsTransformation;

    public TitleTextView(final Context context) {
        super(context);
        applyAttributes(context, null, 0);
    }

    public TitleTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs, 0);
    }

    public TitleTextView(
            final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs, defStyle);
    }

    private void applyAttributes(
            final Context context, final AttributeSet attrs, final int defStyle) {
        final TypedArray arr =
                context.obtainStyledAttributes(attrs, R.styleable.TitleTextView, defStyle, 0);

        // Stays true when the attribute is absent, so both effects are opt-out.
        boolean medium = true;
        if (arr.hasValue(R.styleable.TitleTextView_medium)) {
            medium = arr.getBoolean(R.styleable.TitleTextView_medium, true);
        }

        boolean capitalize = true;
        if (arr.hasValue(R.styleable.TitleTextView_capitalize)) {
            capitalize = arr.getBoolean(R.styleable.TitleTextView_capitalize, true);
        }

        // Both flags are already copied into locals, so the array can be handed back before they
        // are used.
        arr.recycle();

        if (medium) {
            // Set the medium weight; keep faux bold for older devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (mediumTypeface == null) {
                    mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
                }
                setTypeface(mediumTypeface);
            } else {
                getPaint().setFakeBoldText(true);
            }
        }

        if (capitalize) {
            setTransformationMethod(getAllCapsTransformation());
        }

    }

    private AllCapsTransformation getAllCapsTransformation() {
        if (capsTransformation == null) {
            // Built with the first caller's context and then reused by every later view.
            capsTransformation = new AllCapsTransformation(getContext());
        }
        return capsTransformation;
    }
}
