package h;

/**
 * The activity base under its short name, for the screens and handlers that use it as a type.
 */
public class k_2 extends BaseScreen {
}
