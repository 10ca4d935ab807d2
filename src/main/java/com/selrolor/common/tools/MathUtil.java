/*
 * Expresses a count in units of ten thousand with one decimal, e.g. 12345 becomes "1.2".
 */
package com.selrolor.common.tools;

import java.text.DecimalFormat;

public class MathUtil {


    public static String getNumber2TenThousand(long num) {
        double wan = num / 10000.0;
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(wan);
    }
}
