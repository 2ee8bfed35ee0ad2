package app.text;

/**
 * Same helpers as {@link anim.ViewAnimator}.
 */
public abstract class Inputs extends anim.ViewAnimator {
}
