package u0;

/**
 * AnimatedItemAnimator under its short name.
 */
public class C_2 extends AnimatedItemAnimator {
}
