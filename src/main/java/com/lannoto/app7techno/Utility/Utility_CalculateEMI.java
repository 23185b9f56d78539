/*
 * Computes the monthly installment from a loan amount, a tenure in months and a yearly percent
 * rate, keeping the amount, the months and the rounded installment in fields. getTotalPayment
 * multiplies the stored installment by the months. It must run before getTotalInterestPayable,
 * which subtracts the amount from that total.
 */
package com.lannoto.app7techno.Utility;

import com.lannoto.app7techno.Constant.CurrencyFormat;

public class Utility_CalculateEMI {

    double amount, ans, totalpayment;
    int month;

    public String getEmiamount(String String_amount, String String_month, String String_interest) {
        String String_amount_ = String_amount.replaceAll(",", "");
        amount = Double.parseDouble(String_amount_);
        month = Integer.parseInt(String_month);

        double r = Double.parseDouble(String_interest);
        // A yearly percent becomes a monthly fraction: 12 becomes 1 and then 0.01.
        r = r / 12;
        r = r / 100;

        double p = Math.pow((1 + r), month);
        // 100000 over 12 months at 12%: p ≈ 1.1268, so EMI = 1126.8 / 0.1268 ≈ 8884.9. At 0% the
        // formula is 0 / 0, and the amount is simply spread over the months.
        ans = r == 0 ? amount / month : ((amount) * r * p) / (p - 1);
        // Math.round gives a long that is stored back in a double, so the returned string reads
        // like "8885.0".
        ans = Math.round(ans);

        return "" + ans;
    }

    public String getTotalInterestPayable() {
        double totalinterest = (totalpayment - amount);
        String ans;
        String currencyValue = AndroidUtils.loginSharedPreferences.getString(AndroidUtils.currency, "");
        if (currencyValue.equals("$")) {
            ans = CurrencyFormat.formatDollar(totalinterest);
        } else {
            ans = CurrencyFormat.format(totalinterest);
        }
        return ans;
    }

    public String getTotalPayment() {
        // ans here is still the field holding the rounded installment, because the local String
        // declared next shadows it only afterwards; 8885 × 12 gives 106620.
        totalpayment = ans * month;
        String ans;
        String currencyValue = AndroidUtils.loginSharedPreferences.getString(AndroidUtils.currency, "");
        if (currencyValue.equals("$")) {
            ans = CurrencyFormat.formatDollar(totalpayment);
        } else {
            ans = CurrencyFormat.format(totalpayment);
        }
        return ans;
    }

}
