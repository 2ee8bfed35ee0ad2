package app.numbers;

/**
 * Same helpers as {@link util.AmountParser}.
 */
public abstract class AmountParser extends util.AmountParser {
}
