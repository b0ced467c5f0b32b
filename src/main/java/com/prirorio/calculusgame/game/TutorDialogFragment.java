/*
 * Shows a full-screen dialog that plays a tutor video for one level and question inside a WebView.
 * The host sets level and questionNumber before showing it, onCreateView builds the page address
 * from them, and the saved instance state carries both through recreation. PageWebViewClient hides
 * the loading bar when a page finishes and swaps a failed page for a bundled image. onAttach
 * requires the host to implement TutorListener, and onDestroyView destroys the WebView.
 */
package com.prirorio.calculusgame.game;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import app.callbacks.ButtonClickListener;
import app.callbacks.HintClickListener;

import com.prirorio.calculusgame.R;

import java.util.Objects;

public class TutorDialogFragment extends DialogFragment {
    public WebView webView;
    public FrameLayout container;
    public String level;
    public int questionNumber;
    public TutorListener listener;
    public ProgressBar loadingBar;
    public ImageView nextButton;
    public ImageView previousButton;
    /**
     * Supplies the poster image the WebView shows for a video before it plays, decoding
     * R.drawable.quadpro2 on each request.
     */
    public final class VideoChromeClient extends WebChromeClient {
        @Override
        public Bitmap getDefaultVideoPoster() {
            return BitmapFactory.decodeResource(TutorDialogFragment.this.getResources(), R.drawable.quadpro2);
        }
    }

    /**
     * onAttach casts the host context to this type, so any activity that shows the fragment must
     * implement it.
     */
    public interface TutorListener {
        void onValueChosen(Integer value);
    }

    @Override
    public void onResume()  {
        super.onResume();
        // Fails fast if the fragment is not shown as a dialog. The params are read, changed and
        // written back because the window applies them only through setAttributes.
        Objects.requireNonNull(getDialog());
        Window window = Objects.requireNonNull(getDialog().getWindow());
        WindowManager.LayoutParams params = window.getAttributes();

        // Stretches the dialog window to fill the screen every time onResume() runs.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        Objects.requireNonNull(getDialog().getWindow()).setAttributes(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedStateInstance) {
        Objects.requireNonNull(getDialog());
        // Runs before the null check below, so a missing dialog or window throws here first.
        Objects.requireNonNull(getDialog().getWindow()).setFlags(  WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View rootView = inflater.inflate(R.layout.tutor_player, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));
            // Hides the title bar
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // This background replaces the transparent ColorDrawable set just above.
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg_big);
            getDialog().setCanceledOnTouchOutside(false);  // Prevents closing by tapping outside
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        webView = rootView.findViewById(R.id.webView1);
        nextButton = rootView.findViewById(R.id.nextImage);
        previousButton = rootView.findViewById(R.id.previousImage);
        this.container = rootView.findViewById(R.id.mainLayout);
        loadingBar = rootView.findViewById(R.id.videoLoading);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // With no cache, each open fetches the page from the network; overview mode with a wide
        // viewport scales the page to the screen width.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new VideoChromeClient());
        webView.setWebViewClient(new PageWebViewClient());
        // A recreated fragment starts with default fields, so the saved qn and level replace them.
        if (savedStateInstance != null) {
            questionNumber = savedStateInstance.getInt("qn");
            level = savedStateInstance.getString("level");
        }
        // With level null, nothing loads, and the loading bar stays visible.
        if(level != null) {
            // Joins the level, a slash, the question number and the text webm, so level Definite
            // and question 3 end the address in Definite/3webm.
            String pageUrl = "https://tutor.example/CalculusPro/".concat(level).concat("/").concat(String.valueOf(questionNumber)).concat("webm");
            webView.loadUrl(pageUrl);
        }
        previousButton.setOnClickListener(new ButtonClickListener(2, this));

        nextButton.setOnClickListener(new HintClickListener(2, this));

        return rootView;
    }

    /**
     * Hides the loading bar after any finished page, including about:blank and the fallback image
     * page.
     */
    public final class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loadingBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
            // A failed page stops loading and is blanked; after one second a local asset image is
            // shown instead. A failed part of the page (an icon, a script) leaves it as it is.
            if (!request.isForMainFrame()) return;
            // Stops the failed load and blanks the view so that the WebView's error page is not
            // shown during the one-second wait.
            webView.stopLoading();
            webView.loadUrl("about:blank");
            new CountDownTimer(1000, 500) {
                public void onTick(long millisUntilFinished) {}

                public void onFinish() {
                    webView.loadDataWithBaseURL("file:///android_asset/", "<head><style type='text/css'>body{ display: flex;\n" +
                            "  justify-content: center;\n" +
                            "  align-items: center;} </style></head><body><img src=\"quadpro2.png\"/></body>", "text/html", "utf-8", null);
                }
            }.start();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView must not be used after this call.
        webView.destroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones onCreateView reads back.
        outState.putInt("qn", questionNumber);
        outState.putString("level", level);
    }

    /**
     * Fades a view from transparent to opaque over 500 ms, once. Alpha starts at 0, so a view that
     * is already visible blinks out before it fades in.
     */
    public void fadeIn(View view) {
        ObjectAnimator animationFadeIn = ObjectAnimator
                .ofFloat(view, View.ALPHA, 0.f, 1.f);
        animationFadeIn.setDuration(500);
        animationFadeIn.setRepeatCount(0);
        animationFadeIn.start();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement TutorListener fails here, at attach time, with a
            // ClassCastException that names the context.
            listener = (TutorListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + "Must Implement fragDialogListener");
        }
    }
}
