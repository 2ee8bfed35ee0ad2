/*
 * Runs the launch screen. It applies the saved locale and edge-to-edge display, then fades, scales
 * and lifts the logo in while the tagline grows to partial opacity. Three runnables are then
 * posted on a main-thread handler: the loader starts at 300 ms, ImageAnimationRunnable runs on the
 * logo at 760 ms, and PostRunnable runs at 2100 ms. onDestroy clears the handler, so none of these
 * fire once the screen is destroyed.
 */
package com.zenvetec.bbazjannnat555j;

import G2.LoadingStartRunnable;

import Q.ViewCompat;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import c.EdgeToEdgeHelper;

import h.BaseScreen;

import p2.ViewAnimator;

import app.handlers.ImageAnimationRunnable;
import app.handlers.PostRunnable;
import app.handlers.InsetsHandler;
import app.handlers.LocaleHelper;

public class Splash extends BaseScreen {

    public static final int ZERO = 0;
    
    public final Handler handler = new Handler(Looper.getMainLooper());
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView, so the layout inflates with that locale's
        // resources.
        LocaleHelper.setAppLocale(this, LocaleHelper.getSavedLanguage(this));
        EdgeToEdgeHelper.enable(this);
        setContentView(R.layout.activity_splash);
        
        View root = findViewById(R.id.root);
        ViewCompat.setOnApplyWindowInsetsListener(root, new InsetsHandler(19));
        
        ImageView mark = findViewById(R.id.mainLogo);
        PremiumLoadingView loader = findViewById(R.id.loadingView);
        View tagline = findViewById(R.id.tagline);
        
        // These initial values match the animators' start values, so the views hold that state
        // before the first animation frame is drawn.
        mark.setAlpha(ZERO);
        mark.setScaleX(0.82f);
        mark.setScaleY(0.82f);
        mark.setTranslationY(12f);
        tagline.setAlpha(ZERO);
        tagline.setScaleX(0.75f);
        tagline.setScaleY(0.75f);
        
        ObjectAnimator fade = ObjectAnimator.ofFloat(mark, "alpha", 0f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mark, "scaleX", 0.82f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mark, "scaleY", 0.82f, 1f);
        ObjectAnimator lift = ObjectAnimator.ofFloat(mark, "translationY", 12f, 0f);
        
        AnimatorSet set = new AnimatorSet();
        set.playTogether(fade, scaleX, scaleY, lift);
        set.setDuration(700);
        set.setInterpolator(new DecelerateInterpolator(1.8f));
        set.start();
        // The tagline stops at 72% opacity rather than full, over 900 ms.
        ViewAnimator.startDecelerate(tagline.animate()
                .alpha(0.72f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(900));
        
        // Delays count from this point in onCreate. All three runnables run on the main looper.
        handler.postDelayed(new LoadingStartRunnable(29, loader), 300);
        handler.postDelayed(new ImageAnimationRunnable(mark, ZERO), 760);
        handler.postDelayed(new PostRunnable(ZERO, this), 2100);
    }
    
    @Override
    public final void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // three delayed runnables.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
