/*
 * Shows a two-column, single-selection grid of device media inside a FragmentActivity and reports
 * the chosen item. The constructor inflates the layout, wires the exit button, builds a picker
 * config with this view as listener, attaches the picker's adapter to the grid and then starts
 * loading media. When an item is picked, its file is stored on BoomerangActivity, marked selected
 * in the picker and announced with a MediaSelectedEvent.
 */
package com.dalnera.boomerang;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.R;
import com.dalnera.common.ui.widget.mediapicker.MediaPickerConfig;
import com.dalnera.common.ui.widget.mediapicker.MediaPickerController;
import com.dalnera.common.ui.widget.mediapicker.MediaPickerGridView;
import com.dalnera.common.ui.widget.mediapicker.MediaPickerListener;
import com.dalnera.common.v.MediaItem;
import com.dalnera.common.v.ThumbnailLoader;

import java.io.File;

/**
 * Acts as its own MediaPickerListener, so the picker calls back into onMediaSelected here.
 */
public class GalleryView extends FrameLayout implements MediaPickerListener {

    private MediaPickerController picker;
    private MediaPickerGridView gridView;
    private ThumbnailLoader thumbnailLoader;
    private View container;

    public GalleryView(Context context) {
        this(context, null);
    }

    public GalleryView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public GalleryView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.gallery_view, this, true);

        view.findViewById(R.id.gallery_action_bar_title);
        ((TextView) view.findViewById(R.id.gallery_action_bar_exit)).setOnClickListener(new ExitClickListener(this));

        Resources resources = getResources();
        // getContext() must be a FragmentActivity or this cast throws ClassCastException, so the view
        // can only be inflated inside such an activity.
        FragmentActivity activity = (FragmentActivity) getContext();

        // Initialize MediaPicker
        gridView = (MediaPickerGridView) findViewById(R.id.media_picker_grid_view);
        gridView.setNumColumns(2);

        // Two equal columns separated by a single spacing
        int padding = resources.getDimensionPixelOffset(R.dimen.media_picker_spacing);
        // Screen width minus one gap, split between two columns, rounded to whole pixels; for
        // example, 1081 px wide with 8 px spacing gives (1081 - 8) / 2 = 536.5, which rounds to
        // 537.
        int itemWidth = Math.round(
                (resources.getDisplayMetrics().widthPixels - padding * (2 - 1)) / 2f);
        MediaPickerConfig config = new MediaPickerConfig();
        config.listener = this;
        // Thumbnails are requested at the computed column width, so they match the grid cells.
        thumbnailLoader = new ThumbnailLoader(activity, itemWidth);
        config.thumbnailLoader = thumbnailLoader;
        // Black overlay at alpha 200 of 255, about 78% opaque.
        config.overlayColor = Color.argb(200, 0, 0, 0);
        config.cameraEnabled = false;
        config.multiSelectEnabled = false;

        picker = new MediaPickerController(config, getContext());
        gridView.setAdapter(picker.adapter);

        container = findViewById(R.id.media_picker_container);
        // Loading starts last, after the listener, thumbnail loader and adapter are all wired.
        picker.mediaLoader.start();
    }

    @Override
    public final void onMediaSelected(MediaItem mediaItem) {
        // The file is stored before the event is posted, so it is already in place when the event
        // goes out.
        BoomerangActivity.setMediaFile(new File(mediaItem.path));
        picker.selectItem(mediaItem, false);
        EventBus.post(new MediaSelectedEvent());
    }

}
