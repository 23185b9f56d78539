package com.lannoto.app7techno.Constant;

import java.text.DecimalFormat;

public class CurrencyFormat {
    /**
     * Indian-style grouping, e.g. 1234567 gives "12,34,567"; values below 1000 get no separator at
     * all.
     */
    public static String format(double value) {
        String format;
        // Rounded first, half to even as DecimalFormat rounds, so that a remainder of 999.5 or
        // more carries into the thousands instead of printing as "1000".
        value = Math.rint(value);
        if (value < 1000) {
            format = format("###", value);
        } else {
            // thousands grouped in twos, last three digits kept together
            format = format(",##", (int) (value / 1000))
                    + ',' + format("000", value % 1000);
        }
        return format;
    }

    /**
     * Western grouping in threes, e.g. 1234567 gives "1,234,567".
     */
    public static String formatDollar(double value) {
        DecimalFormat myFormatter = new DecimalFormat("###,###,###");
        return myFormatter.format(value);
    }

    private static String format(String pattern, Object number) {
        DecimalFormat formatter = new DecimalFormat(pattern);
        return formatter.format(number);
    }

    /**
     * Keeps the last digit apart, then pairs the rest from the right: "1234567" gives "12,34,567"
     * and "5" gives "5".
     */
    public static String rupeeFormat(String value) {
        value = value.replace(",", "");
        // Empty input, or input that was only commas, throws here.
        char lastDigit = value.charAt(value.length() - 1);
        String result = "";
        int len = value.length() - 1;
        int nDigits = 0;

        for (int i = len - 1; i >= 0; i--) {
            result = value.charAt(i) + result;
            nDigits++;
            if (((nDigits % 2) == 0) && (i > 0)) {
                result = "," + result;
            }
        }

        return (result + lastDigit);
    }

}
