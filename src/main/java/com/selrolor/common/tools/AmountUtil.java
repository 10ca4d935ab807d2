package com.selrolor.common.tools;

import java.math.BigDecimal;

/**
 * Money amounts: the server counts in fen (cents), screens show yuan.
 */
public class AmountUtil {

    /**
     * Fen to yuan with two decimals, e.g. "2000" gives "20.00" and "5" gives "0.05".
     */
    public static String changeF2Y(String fen) {
        return new BigDecimal(fen.trim()).movePointLeft(2).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
