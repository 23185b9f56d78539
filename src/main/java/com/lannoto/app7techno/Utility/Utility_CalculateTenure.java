/*
 * Counts how many monthly installments clear a loan at a yearly percent rate by stepping the
 * balance month by month. getTotalPayment multiplies the installment by that count and must run
 * before getTotalInterestPayable.
 */
package com.lannoto.app7techno.Utility;

import com.lannoto.app7techno.Constant.CurrencyFormat;

public class Utility_CalculateTenure {

	double amount, ans, emi, totalpayment, r, 
			B, A, balance;
	int count;
	public String gettenure(String _Loan, String String_emi, String String_interest) {
		
		_Loan = _Loan.replaceAll(",", "");
		String_emi = String_emi.replaceAll(",", "");
		
		 amount = 0;
		 emi = 0;
		 balance = 0;
		 A = 0;
		 B = 0;
		 count = 0;
		 ans = 0;
		 totalpayment = 0;
		 r = 0;
		 		
		amount = Double.parseDouble(_Loan);
		
		emi = Double.parseDouble(String_emi);
		 r = Double.parseDouble(String_interest);
		 r = r / 12;
		 r = r / 100;
		
		// count the months until the loan amount is paid off
		balance = amount;
		// Each month the interest on the balance is taken out of the EMI, and the rest reduces the
		// balance. The EMI must exceed the first month's interest, amount × r, or the balance
		// never falls. With 100000 at 12% and an EMI of 8885, the balance dips just below zero
		// after 12 months.
		while (balance > 0) {
		    B = r * balance;
		    A = emi - B;
		    balance = balance - A;
		    count++;
		}
		
		return CurrencyFormat.format(count);
	}

	public String getTotalInterestPayable() {
		double totalinterest = (totalpayment - amount);
		String ans = CurrencyFormat.format(totalinterest);
		String currencyValue = AndroidUtils.loginSharedPreferences.getString(AndroidUtils.currency, "");
		if (currencyValue.equals("$")) {
			ans = CurrencyFormat.formatDollar(totalinterest);
		} else {
			ans = CurrencyFormat.format(totalinterest);
		}
		return ans;
	}

	public String getTotalPayment() {
		// The final month counts as a full EMI, so 8885 × 12 = 106620.
		totalpayment = emi * count;
		String ans = CurrencyFormat.format(totalpayment);
		String currencyValue = AndroidUtils.loginSharedPreferences.getString(AndroidUtils.currency, "");
		if (currencyValue.equals("$")) {
			ans = CurrencyFormat.formatDollar(totalpayment);
		} else {
			ans = CurrencyFormat.format(totalpayment);
		}
		return ans;
	}
}
