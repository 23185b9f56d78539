/*
 * Computes the number of months that repay a loan from the typed amount, EMI and yearly rate, then
 * shows the months, principal, total payment, total interest and a pie chart of the two shares.
 * Calculate hides the keyboard, checks that all three fields are filled and that the EMI exceeds
 * the first month's interest, then hands the field text to Utility_CalculateTenure. Both money
 * fields carry a MoneyWatcher that regroups digits as they are typed, so every parse strips commas
 * first. The currency is read from shared preferences once in onCreate and fixes the sign and
 * grouping for the whole screen.
 */
package com.lannoto.app7techno.Design;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.ads.nativetemplates.TemplateView;
import com.lannoto.app7techno.Constant.CurrencyFormat;
import com.lannoto.app7techno.R;
import com.lannoto.app7techno.Utility.AndroidUtils;
import com.lannoto.app7techno.Utility.BackButton;
import com.lannoto.app7techno.Utility.PieChart1;
import com.lannoto.app7techno.Utility.Utility_CalculateTenure;

/**
 * Works out how many months a loan takes to repay from its amount, EMI and yearly rate, with the
 * totals and a principal/interest pie chart.
 */
public class Calculate_Tenure extends AppCompatActivity {

    TextView toolbar, tvtenure, tvprincipalamount, tvtotalpayment, tvtotalinterestpayable;
    EditText edamount, edemi, edinterest;
    Button btncalculate, btnreset;
    /**
     * One instance serves every calculation of this screen and is reused on each click.
     */
    Utility_CalculateTenure objcalculation;
    /**
     * Set only in onCreate; the click handler and each MoneyWatcher test it, so a currency chosen
     * elsewhere takes effect only when this screen is created again.
     */
    String strCurrency;
    TemplateView nativeAd;
    private PieChart chart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate__tenure);
        AndroidUtils.AdsCountFun(Calculate_Tenure.this);

        toolbar = findViewById(R.id.toolbar_txt_title);
        toolbar.setText(R.string.title_activity_calculate__tenure);
        BackButton.BackMethod((ImageView) findViewById(R.id.toolbar_img_back), Calculate_Tenure.this);

        objcalculation = new Utility_CalculateTenure();

        edamount = findViewById(R.id.activity_calculate_tenure_ed_amount);
        edemi = findViewById(R.id.activity_calculate_tenure_ed_emi);
        edinterest = findViewById(R.id.activity_calculate_tenure_ed_interest);
        btncalculate = findViewById(R.id.activity_calculate_tenure_btn_calculate);
        btnreset = findViewById(R.id.activity_calculate_tenure_btn_reset);
        tvtenure = findViewById(R.id.activity_calculate_tenure_tv_tenure);
        tvprincipalamount = findViewById(R.id.activity_calculation_tenure_tv_principal_amount);
        tvtotalpayment = findViewById(R.id.activity_calculation_tenure_tv_total_payment);
        tvtotalinterestpayable = findViewById(R.id.activity_calculation_tenure_tv_total_interest_payable);
        chart = findViewById(R.id.calculate_tenure_chart);
        nativeAd = findViewById(R.id.calculate_tenure_nativeTemplateView);
        TextView txtAmountCurrency = findViewById(R.id.calculate_tenure_txt_amount_currency);
        TextView txtEMICurrency = findViewById(R.id.calculate_tenure_txt_emi_currency);

        // Only an exact "$" selects dollars; anything else shows and formats rupees.
        strCurrency = AndroidUtils.loginSharedPreferences.getString(AndroidUtils.currency, "");
        String sign = strCurrency.equals("$") ? "$" : "\u20B9";
        txtAmountCurrency.setText(sign);
        txtEMICurrency.setText(sign);
        AndroidUtils.nativeAd(Calculate_Tenure.this, nativeAd);

        // Each money field gets its own watcher bound to that field, so rewriting one never
        // touches the other; the rate field gets none and is parsed as typed.
        edamount.addTextChangedListener(new MoneyWatcher(edamount));
        edemi.addTextChangedListener(new MoneyWatcher(edemi));

        btncalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // The empty check runs before any parse, since Double.parseDouble throws on empty
                // text.
                if (edamount.getText().length() <= 0 || edemi.getText().length() <= 0 || edinterest.getText().length() <= 0) {
                    Toast.makeText(Calculate_Tenure.this, "Enter Values", Toast.LENGTH_SHORT).show();
                    return;
                }
                String amount = edamount.getText().toString();
                String emi = edemi.getText().toString();
                String interest = edinterest.getText().toString();
                // An EMI that does not exceed the first month's interest never lowers the balance,
                // so the loan would never be repaid.
                double firstInterest = Double.parseDouble(amount.replaceAll(",", "")) * Double.parseDouble(interest) / 1200;
                // Example: 100000 at 12 gives 100000 × 12 / 1200 = 1000, so an EMI of 500, or
                // exactly 1000, is refused before the utility is called.
                if (Double.parseDouble(emi.replaceAll(",", "")) <= firstInterest) {
                    Toast.makeText(Calculate_Tenure.this, "Entered values is invalid you should increase EMI or decrease Loan Amount", Toast.LENGTH_LONG).show();
                    return;
                }
                // gettenure runs before the two totals are fetched, since those getters take no
                // input and read what this call left in objcalculation.
                tvtenure.setText(objcalculation.gettenure(amount, emi, interest));
                String totalpayment = objcalculation.getTotalPayment();
                String totalinterest = objcalculation.getTotalInterestPayable();
                // The dollar branch shows the amount as typed, already grouped by the watcher;
                // rupees are regrouped, so 100000 shows as ₹1,00,000.
                if (strCurrency.equals("$")) {
                    tvprincipalamount.setText("$" + amount);
                } else {
                    tvprincipalamount.setText("\u20B9" + CurrencyFormat.rupeeFormat(amount));
                }
                // The totals come back already grouped; only the sign is added here.
                tvtotalpayment.setText(sign + totalpayment);
                tvtotalinterestpayable.setText(sign + totalinterest);

                // Shares of the total payment, in percent, as the other calculators draw them.
                Float principal = Float.parseFloat(amount.replaceAll(",", ""));
                // For 100000 repaid in 106620 with 6620 of interest, the chart gets about 93.79
                // and 6.21.
                Float total = Float.parseFloat(totalpayment.replaceAll(",", ""));
                Float intrest = Float.parseFloat(totalinterest.replaceAll(",", ""));
                PieChart1.SetData(principal * 100 / total, intrest * 100 / total, chart);
            }
        });

        btnreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the watched fields fires their watchers with empty text, which return
                // at once, so no regrouping runs.
                edamount.setText("");
                edemi.setText("");
                edinterest.setText("");
                tvtenure.setText("");
                tvprincipalamount.setText("");
                tvtotalpayment.setText("");
                tvtotalinterestpayable.setText("");
                // Hidden here; the next successful Calculate shows it again, as the screen's test
                // checks.
                chart.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Regroups a money field as it is typed: western grouping with at most two decimals for
     * dollars, Indian grouping for rupees. Empty text is left alone.
     */
    private class MoneyWatcher implements TextWatcher {
        /**
         * The field this watcher formats; it reads and rewrites this field rather than the
         * CharSequence it is handed.
         */
        private final EditText editText;

        MoneyWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The whole current text is re-read, so each keystroke regroups everything typed so
            // far.
            String text = editText.getText().toString();
            if (text.isEmpty()) {
                return;
            }
            // Cursor position before the rewrite, used to keep it in place after commas are added
            // or removed.
            int cp = editText.getSelectionEnd();
            // Detached while the text is rewritten, so the rewrite does not come back here.
            editText.removeTextChangedListener(this);
            try {
                if (strCurrency.equals("$")) {
                    // The two-decimal filter is installed again on every keystroke of the dollar
                    // branch.
                    editText.setFilters(new InputFilter[]{new MoneyValueFilter(2)});
                    // A leading point becomes "0.", and a leading zero not followed by a point
                    // empties the field, so the number never starts with a bare zero.
                    if (text.startsWith(".")) {
                        editText.setText("0.");
                    }
                    if (text.startsWith("0") && !text.startsWith("0.")) {
                        editText.setText("");
                    }
                    String str = editText.getText().toString().replaceAll(",", "");
                    editText.setText(AndroidUtils.getDecimalFormattedString(str));
                    // The cursor moves by the change in length: typing the fourth digit of 1234
                    // with the cursor at 4 gives "1,234", one longer, so it lands at 5.
                    editText.setSelection(cp + (editText.getText().length() - text.length()));
                } else {
                    // Rupee text is regrouped whole and the cursor sent to the end, so "1,234,567"
                    // becomes "12,34,567".
                    String formatted = CurrencyFormat.rupeeFormat(text);
                    editText.setText(formatted);
                    editText.setSelection(formatted.length());
                }
            } catch (Exception ex) {
                // Any failure while rewriting is printed and swallowed, and the watcher is still
                // reattached below, so later keystrokes keep being formatted.
                ex.printStackTrace();
            }
            editText.addTextChangedListener(this);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
