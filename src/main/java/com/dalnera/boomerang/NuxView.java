/*
 * Builds an onboarding pager from one of two step enums, chosen by ExperimentGate, and pairs it
 * with progress dots and privacy and terms links. The constructor inflates the layout and sizes
 * the dots. It pads the links clear of the system bars on KitKat and later, then wires the pager's
 * adapter and page listener. playVideos loads a raw video resource into each page after the first
 * that has not yet been initialized, makes those views visible, and posts an AutoAdvanceRunnable.
 * stopVideos stops, resets and hides every page's video and can return the pager to page 0.
 */
package com.dalnera.boomerang;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.R;
import com.dalnera.common.datastore.DataStore;
import com.dalnera.common.ui.widget.videopreviewview.VideoPreviewView;
import com.dalnera.common.ui.widget.videopreviewview.VideoState;

public class NuxView extends FrameLayout {
    final DataStore dataStore;
    private PagerAdapter pagerAdapter;
    ViewPager pager;
    View legalLinks;
    NuxProgressDots progressDots;
    int stepCount;
    boolean useNewSteps;
    int systemBarsHeight;

    public NuxView(Context context) {
        this(context, null);
    }

    public NuxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NuxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        NuxInitializer.initialize();
        this.useNewSteps = ExperimentGate.isEnabled();
        // The same useNewSteps flag later picks the video resource per index, so the enum used
        // here and there must stay the same.
        this.stepCount = this.useNewSteps ? NuxNewStep.values().length : NuxOldStep.values().length;
        this.dataStore = DataStoreProvider.getInstance(context).getDataStore();

        View rootView = LayoutInflater.from(context).inflate(R.layout.nux_view, this, true);
        this.progressDots = (NuxProgressDots) rootView.findViewById(R.id.progress_dots);
        // One dot fewer than steps; with 5 steps, 4 dots are drawn.
        this.progressDots.setNumDots(this.stepCount - 1);
        this.legalLinks = rootView.findViewById(R.id.legal_links);

        TextView privacyPolicyLink = (TextView) rootView.findViewById(R.id.privacy_policy);
        TextView termsLink = (TextView) rootView.findViewById(R.id.terms_of_use);
        privacyPolicyLink.setOnClickListener(new PrivacyPolicyClickListener(this));
        termsLink.setOnClickListener(new TermsClickListener(this));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Rect outsets = new Rect();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(outsets);
            Point screenSize = new Point();
            ((Activity) context).getWindowManager().getDefaultDisplay().getRealSize(screenSize);
            this.systemBarsHeight = screenSize.y - outsets.height();
            int policyLinkPaddingBottom = context.getResources().getDimensionPixelSize(R.dimen.nux_policy_link_padding_bottom);
            // The bars height is added to the base padding so the links sit above the bars; for
            // example, 126 plus the padding dimension.
            privacyPolicyLink.setPadding(0, 0, 0, this.systemBarsHeight + policyLinkPaddingBottom);
            termsLink.setPadding(0, 0, 0, this.systemBarsHeight + policyLinkPaddingBottom);
        }

        this.pager = (ViewPager) rootView.findViewById(R.id.view_pager);
        // A limit equal to stepCount keeps every page instantiated, so the getChildAt loops below
        // can reach each step's view.
        this.pager.setOffscreenPageLimit(this.stepCount);
        this.pager.setOnPageChangeListener(new PageChangeListener(this));

        this.pagerAdapter = new NuxPagerAdapter(this, context);
        this.pager.setAdapter(this.pagerAdapter);
    }

    public final void playVideos() {
        // Starts at child 1; child 0 is never given a video here.
        for (int i = 1; i < this.stepCount; i++) {
            View stepView = this.pager.getChildAt(i);
            if (stepView != null) {
                VideoPreviewView nuxVideoPreviewView = (VideoPreviewView) stepView.findViewById(R.id.video_nux_view);
                if (nuxVideoPreviewView != null) {
                    // An already INITIALIZED view keeps its source, so repeat calls do not reload
                    // the video.
                    if (nuxVideoPreviewView.state != VideoState.INITIALIZED) {
                        // Index i selects the enum entry whose videoResId matches this child's
                        // position.
                        int videoResourceId = this.useNewSteps ? NuxNewStep.values()[i].videoResId : NuxOldStep.values()[i].videoResId;
                        nuxVideoPreviewView.setVideoSource(getContext().getResources().openRawResourceFd(videoResourceId), new VideoLoadCallback(this));
                    }

                    nuxVideoPreviewView.setVisibility(VISIBLE);
                }
            }
        }
        // Runs even when no video view was found; each call posts another runnable.
        scheduleVideoPlayback();
    }

    public final void stopVideos(boolean resetPagerPosition) {
        // Starts at 0, unlike playVideos, so any video view on the first child is also stopped and
        // hidden.
        for (int i = 0; i < this.stepCount; i++) {
            View stepView = this.pager.getChildAt(i);
            if (stepView != null) {
                VideoPreviewView nuxVideoPreviewView = (VideoPreviewView) stepView.findViewById(R.id.video_nux_view);
                if (nuxVideoPreviewView != null) {
                    nuxVideoPreviewView.stopPlayback();
                    nuxVideoPreviewView.reset();
                    nuxVideoPreviewView.setVisibility(GONE);
                }
            }
        }

        if (resetPagerPosition) {
            this.pager.setCurrentItem(0);
        }
    }

    final void scheduleVideoPlayback() {
        // The runnable is posted to this view's handler and runs once after 1000 ms.
        postDelayed(new AutoAdvanceRunnable(this), 1000);
    }
}
