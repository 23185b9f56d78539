package com.lannoto.app7techno.Utility;

import com.lannoto.app7techno.Constant.CurrencyFormat;

/**
 * EMI of one loan of a comparison, grouped in the chosen currency's style; the totals are those of
 * the loan of the last getFormattedEmiamount call.
 */
public class Utility_CalculateLoanCompare extends Utility_CalculateEMI {

    public String getFormattedEmiamount(String String_amount, String String_month, String String_interest) {
        double emi = Double.parseDouble(getEmiamount(String_amount, String_month, String_interest));
        String currencyValue = AndroidUtils.loginSharedPreferences.getString(AndroidUtils.currency, "");
        if (currencyValue.equals("$")) {
            return CurrencyFormat.formatDollar(emi);
        }
        return CurrencyFormat.format(emi);
    }
}
