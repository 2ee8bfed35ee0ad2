package views;

/**
 * Same helpers as {@link anim.ViewAnimator}.
 */
public abstract class ViewUtils extends anim.ViewAnimator {
}
