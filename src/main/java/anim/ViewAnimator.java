package anim;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import strings.StringUtils;

/**
 * Shared view animation and text-cell helpers. The builders return the unstarted
 * ViewPropertyAnimator for chaining; the one-argument starters start it decelerating and the
 * (tension, animator) starters start it with an OvershootInterpolator of that tension.
 */
public abstract class ViewAnimator extends StringUtils {

    /** Scales the view to scaleX/scaleY over the duration; the caller starts it. */
    public static ViewPropertyAnimator scale(View view, float scaleX, float scaleY, long duration) {
        return view.animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration);
    }

    public static ViewPropertyAnimator scaleTo(View view, float scaleX, float scaleY, long duration) {
        return scale(view, scaleX, scaleY, duration);
    }

    public static ViewPropertyAnimator scaleView(View view, float scaleX, float scaleY, long duration) {
        return scale(view, scaleX, scaleY, duration);
    }

    public static ViewPropertyAnimator pressScale(View view, float scaleX, float scaleY, long duration) {
        return scale(view, scaleX, scaleY, duration);
    }

    public static ViewPropertyAnimator animateScale(View view, float scaleX, float scaleY, long duration) {
        return scale(view, scaleX, scaleY, duration);
    }

    public static ViewPropertyAnimator prepareScale(View view, float scaleX, float scaleY, long duration) {
        return scale(view, scaleX, scaleY, duration);
    }

    /** Same scale, started at once. */
    public static void startScale(View view, float scaleX, float scaleY, long duration) {
        scale(view, scaleX, scaleY, duration).start();
    }

    public static void setScale(View view, float scaleX, float scaleY, long duration) {
        scale(view, scaleX, scaleY, duration).start();
    }

    /**
     * Puts the view at fromAlpha and fromTranslationY and returns the animator to toAlpha and
     * toTranslationY, e.g. (v, 0, 55, 1, 0) fades the view in while it rises 55 px.
     */
    public static ViewPropertyAnimator createSlide(View view, float fromAlpha, float fromTranslationY, float toAlpha, float toTranslationY) {
        view.setAlpha(fromAlpha);
        view.setTranslationY(fromTranslationY);
        return view.animate().alpha(toAlpha).translationY(toTranslationY);
    }

    public static ViewPropertyAnimator buildEntrance(View view, float fromAlpha, float fromTranslationY, float toAlpha, float toTranslationY) {
        return createSlide(view, fromAlpha, fromTranslationY, toAlpha, toTranslationY);
    }

    public static ViewPropertyAnimator fadeTranslate(View view, float fromAlpha, float fromTranslationY, float toAlpha, float toTranslationY) {
        return createSlide(view, fromAlpha, fromTranslationY, toAlpha, toTranslationY);
    }

    public static ViewPropertyAnimator prepare(View view, float fromAlpha, float fromTranslationY, float toAlpha, float toTranslationY) {
        return createSlide(view, fromAlpha, fromTranslationY, toAlpha, toTranslationY);
    }

    public static ViewPropertyAnimator animateFrom(View view, float fromAlpha, float fromTranslationY, float toAlpha, float toTranslationY) {
        return createSlide(view, fromAlpha, fromTranslationY, toAlpha, toTranslationY);
    }

    public static ViewPropertyAnimator animateEntrance(View view, float fromAlpha, float fromTranslationY, float toAlpha, float toTranslationY) {
        return createSlide(view, fromAlpha, fromTranslationY, toAlpha, toTranslationY);
    }

    /** Starts the animator with a DecelerateInterpolator. */
    public static void start(ViewPropertyAnimator animator) {
        animator.setInterpolator(new DecelerateInterpolator()).start();
    }

    public static void play(ViewPropertyAnimator animator) {
        start(animator);
    }

    public static void runAnimator(ViewPropertyAnimator animator) {
        start(animator);
    }

    public static void applyAnimation(ViewPropertyAnimator animator) {
        start(animator);
    }

    public static void startDecelerate(ViewPropertyAnimator animator) {
        start(animator);
    }

    /** Starts the animator with an OvershootInterpolator of the given tension. */
    public static void start(float tension, ViewPropertyAnimator animator) {
        animator.setInterpolator(new OvershootInterpolator(tension)).start();
    }

    public static void play(float tension, ViewPropertyAnimator animator) {
        start(tension, animator);
    }

    public static void startWithOvershoot(float tension, ViewPropertyAnimator animator) {
        start(tension, animator);
    }

    public static void applyOvershoot(float tension, ViewPropertyAnimator animator) {
        start(tension, animator);
    }

    public static void overshoot(float tension, ViewPropertyAnimator animator) {
        start(tension, animator);
    }

    public static void startWithFactor(float tension, ViewPropertyAnimator animator) {
        start(tension, animator);
    }

    public static void withFraction(float tension, ViewPropertyAnimator animator) {
        start(tension, animator);
    }

    public static void runAnimation(float tension, ViewPropertyAnimator animator) {
        start(tension, animator);
    }

    public static void playWithInterpolation(float tension, ViewPropertyAnimator animator) {
        start(tension, animator);
    }

    public static void startOvershoot(float tension, ViewPropertyAnimator animator) {
        start(tension, animator);
    }

    public static void animateWithOvershoot(float tension, ViewPropertyAnimator animator) {
        start(tension, animator);
    }

    public static void startAnimation(float tension, ViewPropertyAnimator animator) {
        start(tension, animator);
    }

    /** Gives the cell LinearLayout params (width, height, weight) and the text. */
    public static void styleText(int width, int height, float weight, TextView textView, String text) {
        textView.setLayoutParams(new LinearLayout.LayoutParams(width, height, weight));
        textView.setText(text);
    }

    public static void setupLabel(int width, int height, float weight, TextView textView, String text) {
        styleText(width, height, weight, textView, text);
    }

    public static void configureTextCell(int width, int height, float weight, TextView textView, String text) {
        styleText(width, height, weight, textView, text);
    }

    public static void applyText(int width, int height, float weight, TextView textView, String text) {
        styleText(width, height, weight, textView, text);
    }

    public static void setWeightedText(int width, int height, float weight, TextView textView, String text) {
        styleText(width, height, weight, textView, text);
    }

    public static void applyWeightedText(int width, int height, float weight, TextView textView, String text) {
        styleText(width, height, weight, textView, text);
    }

    /** The field's text without leading and trailing spaces. */
    public static String textOf(TextView field) {
        return field.getText().toString().trim();
    }

    public static String getText(TextView field) {
        return textOf(field);
    }

    public static String readText(TextView field) {
        return textOf(field);
    }

    public static String getTrimmedText(TextView field) {
        return textOf(field);
    }

    public static String readTrimmed(TextView field) {
        return textOf(field);
    }
}
