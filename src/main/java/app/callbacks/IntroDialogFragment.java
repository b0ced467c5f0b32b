/*
 * Shows a non-cancellable, paged intro dialog: a web view plays a bundled intro video page while
 * the user steps through text pages with next and previous arrows. On creation every TextView in
 * mainLayout is hidden, and an IntroTimer starts that reveals the first message after three
 * seconds and then chains a TextSwapTimer. pageIndex runs from 0 to 11. showPage reveals the text
 * for pages 1 to 10, and page 11 reveals a pulsing start button, the only control that dismisses
 * the dialog. Each tap plays a touch sound from the fragment's own SoundPool.
 */
package app.callbacks;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.prirorio.calculusgame.R;

import java.util.Objects;

public class IntroDialogFragment extends DialogFragment {

    /**
     * Sound id returned by soundPool.load in onCreateView and played by all three click handlers.
     */
    public int touchSoundId;
    /**
     * introText is revealed by IntroTimer and replaced by introTextAfter in TextSwapTimer.
     * introText1 to introText10 are the page texts that showPage reveals.
     */
    public TextView introText, introTextAfter,
            introText1, introText6,
            introText2, introText7,
            introText3, introText8,
            introText4, introText9,
            introText5, introText10;
    public WebView webView;
    public ImageView nextImage, previousImage;
    public FrameLayout mainLayout;
    public TextView startButton;
    public SoundPool soundPool;
    /**
     * Current page, from 0 to 11. It starts at 0, which matches no branch in showPage, so no page
     * text shows until next is tapped.
     */
    public int pageIndex;

    /**
     * DialogFragment needs a public no-argument constructor so the framework can recreate it.
     */
    public IntroDialogFragment(){}

    @Override
    public void onResume() {
        super.onResume();

        // In portrait the dialog window is stretched to fill the screen on every resume. In
        // landscape it keeps its default size.
        Configuration configuration = getResources().getConfiguration();
        if ( configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Objects.requireNonNull(getDialog());
            Window window = getDialog().getWindow();
            Objects.requireNonNull(window);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
            Window dialogWindow = getDialog().getWindow();
            Objects.requireNonNull(dialogWindow);
            dialogWindow.setAttributes(attributes);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.intro_player, container, false);
        // Window setup runs only when the fragment is shown as a dialog that has a window. The
        // transparent background is then overridden by the dialog_bg_big drawable.
        if( getDialog() != null){
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg_big);
                getDialog().setCanceledOnTouchOutside(false);

                // Cancelling is blocked on both the fragment and its dialog, so back presses and
                // outside taps leave it open.
                setCancelable(false);
                Dialog dm = getDialog();
                if(dm != null)
                    dm.setCancelable(false);

            }}
        webView = v.findViewById(R.id.webView1);
        nextImage = v.findViewById(R.id.nextImage);
        previousImage = v.findViewById(R.id.previousImage);
        introText = v.findViewById(R.id.introText);
        introTextAfter = v.findViewById(R.id.introText0);
        introText1 = v.findViewById(R.id.introText1);
        introText2 = v.findViewById(R.id.introText2);
        introText3 = v.findViewById(R.id.introText3);
        introText4 = v.findViewById(R.id.introText4);
        introText5 = v.findViewById(R.id.introText5);
        introText6 = v.findViewById(R.id.introText6);
        introText7 = v.findViewById(R.id.introText7);
        introText8 = v.findViewById(R.id.introText8);
        introText9 = v.findViewById(R.id.introText9);
        introText10 = v.findViewById(R.id.introText10);
        mainLayout = v.findViewById(R.id.mainLayout);
        startButton = v.findViewById(R.id.startBtn);

        // Up to two sounds can play at once, so quick taps can overlap.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .build();
        touchSoundId = soundPool.load(getContext(), R.raw.touch4, 1);

        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // VideoChromeClient supplies the poster bitmap shown before the video plays.
        webView.setWebChromeClient(new VideoChromeClient());
        webView.loadUrl("file:///android_asset/intro_video.html");
        // All TextView children start hidden, including the start button. From here the timers and
        // showPage decide what becomes visible.
        for (int i2 = 0; i2 < mainLayout.getChildCount(); i2++) {
            View view = mainLayout.getChildAt(i2);
            if (view instanceof TextView){
                mainLayout.getChildAt(i2).setVisibility(View.GONE);
            }
        }

        IntroTimer ti = new IntroTimer(this);
        ti.start();

        nextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped arrow flashes from 30% to full opacity as feedback.
                fadeInImage(nextImage);
                soundPool.play(touchSoundId, 1, 1, 1, 0, 1);
                // pageIndex is capped at 11, the start-button page, so further taps only animate
                // and play the sound.
                if(pageIndex < 11) {
                    pageIndex = pageIndex + 1;
                    showPage();
                }

            }
        });

        previousImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fadeInImage(previousImage);
                soundPool.play(touchSoundId, 1, 1, 1, 0, 1);
                // pageIndex stops at 0. showPage then hides every text child and reveals none.
                if(pageIndex > 0) {
                    pageIndex = pageIndex - 1;
                    showPage();
                }

            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(touchSoundId, 1, 1, 1, 0, 1);
                dismiss();
            }
        });

        return v;
    }

    // Hides every text child, then shows the one for the current page (page 11 reveals the start button)
    public final void showPage(){
        for (int i2 = 0; i2 < mainLayout.getChildCount(); i2++) {
            View view = mainLayout.getChildAt(i2);
            if (view instanceof TextView){
                mainLayout.getChildAt(i2).setVisibility(View.GONE);
            }
            // This check sits inside the loop, so the page's view is shown again right after its
            // own child is hidden and ends visible. If mainLayout has no children, nothing is
            // shown.
            if (pageIndex == 1) {
                introText1.setVisibility(View.VISIBLE);
            } else if (pageIndex == 2) {
                introText2.setVisibility(View.VISIBLE);
            } else if (pageIndex == 3) {
                introText3.setVisibility(View.VISIBLE);
            } else if (pageIndex == 4) {
                introText4.setVisibility(View.VISIBLE);
            } else if (pageIndex == 5) {
                introText5.setVisibility(View.VISIBLE);
            } else if (pageIndex == 6) {
                introText6.setVisibility(View.VISIBLE);
            } else if (pageIndex == 7) {
                introText7.setVisibility(View.VISIBLE);
            } else if (pageIndex == 8) {
                introText8.setVisibility(View.VISIBLE);
            } else if (pageIndex == 9) {
                introText9.setVisibility(View.VISIBLE);
            } else if (pageIndex == 10) {
                introText10.setVisibility(View.VISIBLE);
            } else if (pageIndex == 11){
                // Page 11 shows the start button with an endless 800 ms fade that reverses between
                // transparent and opaque.
                startButton.setVisibility(View.VISIBLE);
                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(startButton, View.ALPHA, 0, 1);
                fadeIn.setDuration(800);
                fadeIn.setRepeatCount(ObjectAnimator.INFINITE);
                fadeIn.setRepeatMode(ObjectAnimator.REVERSE);
                fadeIn.start();
            }
        }
    }

    /**
     * Replaces the web view's default video poster with the quadpro2 drawable.
     */
    public final class VideoChromeClient extends WebChromeClient {
        @Override
        public Bitmap getDefaultVideoPoster() {
            return BitmapFactory.decodeResource(getResources(), R.drawable.quadpro2);
        }
    }

    /**
     * Plays a single 500 ms fade from 0.3 to full alpha, used as tap feedback on the arrows.
     */
    public static void fadeInImage(ImageView view) {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 0.3f, 1);
        fadeIn.setDuration(500);
        fadeIn.setRepeatCount(0);
        fadeIn.start();
    }
}
