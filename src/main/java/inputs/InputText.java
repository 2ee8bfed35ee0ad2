package inputs;

/**
 * Same helpers as {@link anim.ViewAnimator}.
 */
public abstract class InputText extends anim.ViewAnimator {
}
