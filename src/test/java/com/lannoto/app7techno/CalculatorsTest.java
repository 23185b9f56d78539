/*
 * Drives each calculator through Home's tiles with the shared AppTest helpers, types inputs,
 * clicks Calculate and compares the shown text with known figures, and also checks reset,
 * empty-input messages, currency grouping, the money input filter and the interest search
 * directly. The figures agree across screens: one loan of 100000 at 12 percent over 12 months
 * gives an EMI of 8885, so the EMI, amount, tenure and rate screens are each checked against that
 * same loan from a different side.
 */
package com.lannoto.app7techno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.SpannedString;
import android.view.View;

import com.lannoto.app7techno.Constant.CurrencyFormat;
import com.lannoto.app7techno.Design.Calculate_EMI;
import com.lannoto.app7techno.Design.Calculate_Interest;
import com.lannoto.app7techno.Design.Calculate_Loan_Amount;
import com.lannoto.app7techno.Design.Calculate_Tenure;
import com.lannoto.app7techno.Design.LoanComparison;
import com.lannoto.app7techno.Design.MoneyValueFilter;
import com.lannoto.app7techno.Utility.AndroidUtils;
import com.lannoto.app7techno.Utility.Utility_CalculateInterestRate;

import org.junit.Test;

public class CalculatorsTest extends AppTest {

    @Test
    public void emiFromAmountRateAndTenure() {
        // 8885 × 12 = 106620 in total, so the interest is 106620 − 100000 = 6620; the amount field
        // itself shows Indian grouping once typed.
        Calculate_EMI emi = calculateEmi("100000", "12", "12");
        assertEquals("1,00,000", text(emi, R.id.activity_calculate_emi_ed_amount));
        assertEquals("\u20B98,885", text(emi, R.id.activity_calculate_emi_tv_emi));
        assertEquals("\u20B91,00,000", text(emi, R.id.activity_calculate_emi_tv_principal_amount));
        assertEquals("\u20B91,06,620", text(emi, R.id.activity_calculation_emi_tv_total_payment));
        assertEquals("\u20B96,620", text(emi, R.id.activity_calculation_emi_tv_total_interest_payable));
        assertEquals(View.VISIBLE, emi.findViewById(R.id.calculate_emi_chart).getVisibility());

        // Reset must clear the typed amount as well as the results and hide the chart, so the next
        // calculation starts from empty fields.
        click(emi, R.id.activity_calculate_emi_btn_reset);
        assertEquals("", text(emi, R.id.activity_calculate_emi_tv_emi));
        assertEquals("", text(emi, R.id.activity_calculate_emi_ed_amount));
        assertEquals(View.GONE, emi.findViewById(R.id.calculate_emi_chart).getVisibility());

        type(emi, R.id.activity_calculate_emi_ed_amount, "100000");
        type(emi, R.id.activity_calculate_emi_ed_interest, "12");
        type(emi, R.id.activity_calculate_emi_ed_tenure, "1");
        // One year, entered with the years button pressed, must give the same EMI and interest as
        // 12 months.
        click(emi, R.id.activity_calculate_emi_btn_years);
        click(emi, R.id.activity_calculate_emi_btn_calculate);
        assertEquals("\u20B98,885", text(emi, R.id.activity_calculate_emi_tv_emi));
        assertEquals("\u20B96,620", text(emi, R.id.activity_calculation_emi_tv_total_interest_payable));
    }

    @Test
    public void loanAmountFromEmi() {
        // Going back from the rounded EMI of 8885 overshoots by one: the amount shows 1,00,001, so
        // the interest is 106620 − 100001 = 6619.
        Calculate_Loan_Amount screen = calculateAmount("8885", "12", "12");
        assertEquals("\u20B91,00,001", text(screen, R.id.activity_calculate_amount_tv_amount));
        assertEquals("\u20B91,06,620", text(screen, R.id.activity_calculation_amount_tv_total_payment));
        assertEquals("\u20B96,619", text(screen, R.id.activity_calculation_amount_tv_total_interest_payable));
    }

    @Test
    public void tenureFromAmountAndEmi() {
        // Tile 2 opens this screen; the same loan taken from amount and EMI must come back as 12
        // months.
        Calculate_Tenure screen = tile(2, Calculate_Tenure.class);
        type(screen, R.id.activity_calculate_tenure_ed_amount, "100000");
        type(screen, R.id.activity_calculate_tenure_ed_emi, "8885");
        type(screen, R.id.activity_calculate_tenure_ed_interest, "12");
        click(screen, R.id.activity_calculate_tenure_btn_calculate);
        assertEquals("12", text(screen, R.id.activity_calculate_tenure_tv_tenure));
        assertEquals("\u20B91,00,000", text(screen, R.id.activity_calculation_tenure_tv_principal_amount));
        assertEquals("\u20B91,06,620", text(screen, R.id.activity_calculation_tenure_tv_total_payment));
        assertEquals("\u20B96,620", text(screen, R.id.activity_calculation_tenure_tv_total_interest_payable));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.calculate_tenure_chart).getVisibility());

        click(screen, R.id.activity_calculate_tenure_btn_reset);
        assertEquals("", text(screen, R.id.activity_calculate_tenure_tv_tenure));
        assertEquals(View.GONE, screen.findViewById(R.id.calculate_tenure_chart).getVisibility());

        // 1,000 of interest falls due in the first month: an EMI of 500 never repays the loan.
        type(screen, R.id.activity_calculate_tenure_ed_amount, "100000");
        type(screen, R.id.activity_calculate_tenure_ed_emi, "500");
        type(screen, R.id.activity_calculate_tenure_ed_interest, "12");
        click(screen, R.id.activity_calculate_tenure_btn_calculate);
        // The tenure stays empty because the handler returns before calculating.
        assertTrue(toast().contains("increase EMI"));
        assertEquals("", text(screen, R.id.activity_calculate_tenure_tv_tenure));
    }

    @Test
    public void interestRateFromEmi() {
        Calculate_Interest screen = tile(3, Calculate_Interest.class);
        type(screen, R.id.activity_calculate_interest_ed_amount, "100000");
        type(screen, R.id.activity_calculate_interest_ed_emi, "8885");
        type(screen, R.id.activity_calculate_interest_ed_tenure, "12");
        click(screen, R.id.activity_calculate_interest_btn_calculate);
        // A rate found from a rounded EMI is checked only to within 0.05 of 12.
        assertEquals(12, Double.parseDouble(text(screen, R.id.activity_calculate_interest_tv_interest_rate)), 0.05);
        assertEquals("\u20B91,06,620", text(screen, R.id.activity_calculation_interest_tv_total_payment));

        // Less than the amount itself comes back: no rate can give that EMI.
        type(screen, R.id.activity_calculate_interest_ed_emi, "8000");
        // 8000 × 12 = 96000 falls short of the 100000 still in the amount field.
        click(screen, R.id.activity_calculate_interest_btn_calculate);
        assertTrue(toast().contains("increase EMI"));

        // An EMI with decimals is compared rounded, as the computed EMI is, so the search ends.
        type(screen, R.id.activity_calculate_interest_ed_amount, "1000");
        type(screen, R.id.activity_calculate_interest_ed_emi, "88.85");
        click(screen, R.id.activity_calculate_interest_btn_calculate);
        double rate = Double.parseDouble(text(screen, R.id.activity_calculate_interest_tv_interest_rate));
        assertTrue(rate > 11 && rate < 14);
        // 1,068 is 89 × 12, so the total uses the EMI rounded to 89 rather than 88.85 × 12 =
        // 1066.2.
        assertEquals("\u20B91,068", text(screen, R.id.activity_calculation_interest_tv_total_payment));
    }

    @Test
    public void comparisonShowsEachLoansOwnFigures() {
        LoanComparison screen = tile(5, LoanComparison.class);
        type(screen, R.id.activity_compare_loan1_et_amount, "100000");
        type(screen, R.id.activity_compare_loan1_et_interest, "12");
        type(screen, R.id.activity_compare_loan1_et_tenure, "12");
        type(screen, R.id.activity_compare_loan2_ed_amount, "200000");
        type(screen, R.id.activity_compare_loan2_ed_interest, "10");
        type(screen, R.id.activity_compare_loan2_ed_tenure, "24");
        click(screen, R.id.activity_calculate_compare_btn_calculate);
        // Loan 1 must keep its own totals after loan 2 is computed: 9229 × 24 = 221496 and 221496
        // − 200000 = 21496 belong only to loan 2.
        assertEquals("\u20B98,885", text(screen, R.id.activity_compare_loan1_tv_emi));
        assertEquals("\u20B91,06,620", text(screen, R.id.activity_compare_loan1_tv_total_payment));
        assertEquals("\u20B96,620", text(screen, R.id.activity_compare_loan1_tv_total_interest_payable));
        assertEquals("\u20B99,229", text(screen, R.id.activity_compare_loan2_tv_emi));
        assertEquals("\u20B92,21,496", text(screen, R.id.activity_compare_loan2_tv_total_payment));
        assertEquals("\u20B921,496", text(screen, R.id.activity_compare_loan2_tv_total_interest_payable));
    }

    @Test
    public void theLastFormattedAmountTypedAgainIsFormattedOnce() {
        // Each screen gets the same amount in a money field a second time, after a reset or after
        // another field took the same text, and the field must still hold "5" rather than a second
        // formatting of it.
        Calculate_EMI emi = tile(0, Calculate_EMI.class);
        type(emi, R.id.activity_calculate_emi_ed_amount, "5");
        click(emi, R.id.activity_calculate_emi_btn_reset);
        type(emi, R.id.activity_calculate_emi_ed_amount, "5");
        assertEquals("5", text(emi, R.id.activity_calculate_emi_ed_amount));

        Calculate_Loan_Amount amount = tile(1, Calculate_Loan_Amount.class);
        type(amount, R.id.activity_calculate_amount_ed_emi, "5");
        click(amount, R.id.activity_calculate_amount_btn_reset);
        type(amount, R.id.activity_calculate_amount_ed_emi, "5");
        assertEquals("5", text(amount, R.id.activity_calculate_amount_ed_emi));

        // The same amount in both money fields of these screens.
        Calculate_Interest interest = tile(3, Calculate_Interest.class);
        type(interest, R.id.activity_calculate_interest_ed_amount, "5");
        type(interest, R.id.activity_calculate_interest_ed_emi, "5");
        assertEquals("5", text(interest, R.id.activity_calculate_interest_ed_emi));

        LoanComparison compare = tile(5, LoanComparison.class);
        type(compare, R.id.activity_compare_loan1_et_amount, "5");
        type(compare, R.id.activity_compare_loan2_ed_amount, "5");
        type(compare, R.id.activity_compare_loan1_et_amount, "5");
        assertEquals("5", text(compare, R.id.activity_compare_loan1_et_amount));
    }

    @Test
    public void emptyFieldsAskForValues() {
        // Each calculator is opened fresh and clicked with every field empty; the Loan Amount
        // screen's message is singular, "Enter Value", and is matched exactly.
        click(tile(0, Calculate_EMI.class), R.id.activity_calculate_emi_btn_calculate);
        assertEquals("Enter Values", toast());
        click(tile(1, Calculate_Loan_Amount.class), R.id.activity_calculate_amount_btn_calculate);
        assertEquals("Enter Value", toast());
        click(tile(2, Calculate_Tenure.class), R.id.activity_calculate_tenure_btn_calculate);
        assertEquals("Enter Values", toast());
        click(tile(3, Calculate_Interest.class), R.id.activity_calculate_interest_btn_calculate);
        assertEquals("Enter Values", toast());
    }

    @Test
    public void dollarsUseWesternGrouping() {
        // The currency is chosen on Home before any calculator opens, so every screen opened
        // afterwards is created with it.
        chooseCurrency(R.id.dialog_currency_fomate_rb_dollar);
        Calculate_EMI emi = calculateEmi("1000000", "12", "12");
        assertEquals("$", text(emi, R.id.activity_calculate_emi_txt_amount_formate));
        assertEquals("1,000,000", text(emi, R.id.activity_calculate_emi_ed_amount));
        // 88849 × 12 = 1066188, grouped in threes from the right.
        assertEquals("$88,849", text(emi, R.id.activity_calculate_emi_tv_emi));
        assertEquals("$1,066,188", text(emi, R.id.activity_calculation_emi_tv_total_payment));

        Calculate_Tenure tenure = tile(2, Calculate_Tenure.class);
        // A four-digit EMI shows as 8,885 in either grouping; here the Tenure screen's dollar
        // watcher produces it.
        type(tenure, R.id.activity_calculate_tenure_ed_emi, "8885");
        assertEquals("8,885", text(tenure, R.id.activity_calculate_tenure_ed_emi));
    }

    @Test
    public void groupingRules() {
        // Indian grouping keeps the last three digits together and pairs the rest, so 1234567
        // becomes 12,34,567; western grouping uses threes, and rupeeFormat strips existing commas
        // before regrouping.
        assertEquals("999", CurrencyFormat.format(999));
        assertEquals("12,34,567", CurrencyFormat.format(1234567));
        assertEquals("1,234,567", CurrencyFormat.formatDollar(1234567));
        assertEquals("12,34,567", CurrencyFormat.rupeeFormat("1,234,567"));
        assertEquals("5", CurrencyFormat.rupeeFormat("5"));
        assertEquals("1,234,567.89", AndroidUtils.getDecimalFormattedString("1234567.89").toString());
    }

    @Test
    public void moneyFilterKeepsTwoDecimals() {
        MoneyValueFilter filter = new MoneyValueFilter(2);
        SpannedString typed = new SpannedString("12.3");
        // Appending 4 to 12.3 gives two decimals and is kept; 45 would give three and is replaced
        // by empty text; into an empty field 1234 comes back grouped as 1,234.
        assertEquals("4", filter.filter("4", 0, 1, typed, 4, 4).toString());
        assertEquals("", filter.filter("45", 0, 2, typed, 4, 4).toString());
        assertEquals("1,234", filter.filter("1234", 0, 4, new SpannedString(""), 0, 0).toString());
    }

    @Test
    public void interestSearchGivesZeroBelowOnePercent() {
        // 8340 × 12 = 100080 is just 80 over 100000, so the rate sought is under one percent and
        // the expected answer is "0".
        assertEquals("0", new Utility_CalculateInterestRate().getInterestrate("100000", "12", "8340"));
    }
}
