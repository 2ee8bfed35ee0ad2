package util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Bid and limit checks rest on the caller's fallback for amounts that are not whole numbers. */
public class AmountParserTest {

    @Test
    public void badAmountGivesTheFallback() {
        assertEquals(250, AmountParser.parseOrDefault(-1, " 250 "));
        assertEquals(-1, AmountParser.parseOrDefault(-1, "12.5"));
        assertEquals(-1, AmountParser.parseOrDefault(-1, ""));
        assertEquals(Integer.MAX_VALUE, AmountParser.parseOrDefault(Integer.MAX_VALUE, null));
    }
}
