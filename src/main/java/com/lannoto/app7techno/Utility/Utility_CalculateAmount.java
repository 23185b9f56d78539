/*
 * Works back from a monthly installment, a tenure in months and a yearly percent rate to the loan
 * amount, keeping results in fields between calls. Call getamount with arguments first, then
 * getamount() to fix the whole-number amount, then getTotalPayment. getTotalInterestPayable comes
 * last because it reads totalpayment and totalamnt1, which those calls set.
 */
package com.lannoto.app7techno.Utility;

import com.lannoto.app7techno.Constant.CurrencyFormat;

public class Utility_CalculateAmount {

    double emi,
            totalinterest1, totalpayment, ans = 0,
            totalamnt, totalamnt1;
    int month;

    public String getamount(String String_emi, String String_month, String String_interest) {
        String String_emi_ = String_emi.replaceAll(",", "");

        emi = Double.parseDouble(String_emi_);
        month = Integer.parseInt(String_month);


        double r = Double.parseDouble(String_interest);
        r = r / 12;
        r = r / 100;
        double p = Math.pow((1 + r), month);

        // loan amount that the given EMI repays over the given months
        double B = ((emi) * (p - 1))
                / (r * p);


        // With an EMI of 8885 over 12 months at 12%, r = 0.01 and p ≈ 1.1268, so B ≈ 8885 × 0.1268
        // / 0.011268 ≈ 100001.
        totalamnt = B;

        // The interest inside the payments is everything paid minus the principal, here 106620 −
        // 100001 = 6619.
        double z = (emi * month) - B;

        totalinterest1 = (int) Math.round(z);

        return CurrencyFormat.format(ans);
    }

    public String getTotalInterestPayable() {
        double totalinterest = (totalpayment - totalamnt1);
        String ans = CurrencyFormat.format(totalinterest);
        String currencyValue = AndroidUtils.loginSharedPreferences.getString(AndroidUtils.currency, "");
        if (currencyValue.equals("$")) {
            ans = CurrencyFormat.formatDollar(totalinterest);
        } else {
            ans = "" + ans;
        }
        return ans;
    }



    public String getTotalPayment() {
        totalpayment = emi * month;
        String ans = CurrencyFormat.format(totalpayment);
        String currencyValue = AndroidUtils.loginSharedPreferences.getString(AndroidUtils.currency, "");
        if (currencyValue.equals("$")) {
            ans = CurrencyFormat.formatDollar(totalpayment);
        } else {
            ans = "" + ans;
        }
        return ans;
    }

    public String getamount() {
        // Truncates toward zero, so 100001.4 becomes 100001.
        totalamnt1 = (int) totalamnt;
        return "" + (int) totalamnt1;
    }


}
