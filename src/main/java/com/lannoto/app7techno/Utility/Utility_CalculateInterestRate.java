/*
 * Searches for the yearly percent rate at which a loan amount over a tenure gives a stated monthly
 * installment. It keeps the amount and the last rounded installment in fields for the getters.
 * getTotalPayment must run before getTotalInterestPayable, which reads the total that
 * getTotalPayment stores.
 */
package com.lannoto.app7techno.Utility;

import com.lannoto.app7techno.Constant.CurrencyFormat;

import java.text.DecimalFormat;

/**
 * Finds the yearly rate that makes the rounded EMI equal the given EMI, rounded the same way.
 */
public class Utility_CalculateInterestRate {

    double amount, interest, emi, temp, totalpayment,
            ans = 0, lastinterest;
    int month;

    public String getInterestrate(String _Loan, String _Tenure, String _Emi) {
        DecimalFormat formatter = new DecimalFormat("##.##");
        String Loan_ = _Loan.replaceAll(",", "");
        String Emi_ = _Emi.replaceAll(",", "");
        // Resetting every field lets one instance be reused for a fresh search.
        ans = 0;
        totalpayment = 0;

        amount = 0;
        interest = 100;
        emi = 0;
        temp = 0;
        lastinterest = 0;

        amount = Double.parseDouble(Loan_);
        month = Integer.parseInt(_Tenure);
        emi = Math.round(Double.parseDouble(Emi_));

        // bisect the yearly rate until the computed EMI, rounded to a whole unit, matches the given one rounded alike
        while (emi != ans)
        {
            double r = interest;
            r = r / 12;
            r = r / 100;

            double p = Math.pow((1 + r), month);
            ans = ((amount) * r * p) / (p - 1);
            ans = Math.round(ans);
            // A computed EMI that is too high makes the current rate the upper bound and halves
            // the rate; one that is too low moves the rate halfway back toward that bound. For
            // 100000 over 12 months with an EMI of 8885, the rate goes 100, 50, 25, 12.5 and 6.25.
            // At 6.25 the EMI is too low, so the rate rises to 9.375 and keeps narrowing toward
            // 12.
            if (ans > emi) {
                lastinterest = interest;
                interest = interest / 2;
                temp = interest;
            } else if (ans < emi) {
                interest = (lastinterest + interest) / 2;
            }
            // Any rate that falls below 1 ends the search and is reported as 0.
            if (interest < 1) {
                interest = 0;
                break;
            }
        }
        // "##.##" prints at most two decimals and drops trailing zeros, so 12.0 prints as "12".
        return "" + formatter.format(interest);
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
        // ans is still the field here, the last rounded EMI from the search, because the local
        // String shadows it only afterwards.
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
