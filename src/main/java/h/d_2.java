package h;

/**
 * DialogParams under its short name.
 */
public class d_2 extends DialogParams {
}
