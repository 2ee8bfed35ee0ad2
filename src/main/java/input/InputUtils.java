package input;

/**
 * Same helpers as {@link anim.ViewAnimator}.
 */
public abstract class InputUtils extends anim.ViewAnimator {
}
