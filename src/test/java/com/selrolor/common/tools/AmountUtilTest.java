package com.selrolor.common.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Whole-book prices: episode price (fen) times episode count, shown in yuan.
 */
public class AmountUtilTest {

    @Test
    public void fenAreShownAsYuanWithTwoDecimals() {
        assertEquals("20.00", AmountUtil.changeF2Y(100 * 20 + ""));
        assertEquals("0.05", AmountUtil.changeF2Y("5"));
        assertEquals("12.34", AmountUtil.changeF2Y("1234"));
    }
}
