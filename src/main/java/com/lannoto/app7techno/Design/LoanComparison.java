/*
 * Shows two loans side by side: the user enters amount, interest and tenure for each, the amount
 * fields are reformatted as the user types, and a calculate button fills in each loan's EMI, total
 * payment and total interest from one shared Utility_CalculateLoanCompare instance. The currency
 * symbol is read once from shared preferences in onCreate. It decides which formatting path the
 * amount watchers take and which symbol prefixes the results. Each watcher detaches itself before
 * rewriting its own field and reattaches afterwards. The reset button clears inputs and outputs,
 * which runs the watchers again on empty text.
 */
package com.lannoto.app7techno.Design;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lannoto.app7techno.Constant.CurrencyFormat;
import com.lannoto.app7techno.R;
import com.lannoto.app7techno.Utility.AndroidUtils;
import com.lannoto.app7techno.Utility.BackButton;
import com.lannoto.app7techno.Utility.Utility_CalculateLoanCompare;
import com.google.android.ads.nativetemplates.TemplateView;

public class LoanComparison extends AppCompatActivity{
    TemplateView nativeAd;
    EditText edamount1,edamount2, edinterest1, edtenure1,edinterest2,edtenure2;
    Button btncalculate, btnreset;
    /**
     * strCurrency is set once in onCreate and later read by both watchers and the calculate
     * button, so a currency change in preferences only takes effect when the activity is created
     * again.
     */
    String temp, strCurrency;
    TextView toolbar,tvprincipalamount1,tvemi1,tvemi2,tvtotalinterestpayable1,tvtotalinterestpayable2,tvtotalpayment1,tvtotalpayment2, txtAmount1Currency, txtAmount2Currency;
    /**
     * One calculator serves both loans, so its totals describe whichever loan it was last asked to
     * compute.
     */
    Utility_CalculateLoanCompare objcalculation;
    /**
     * Only the rupee branch of each amount watcher reads this flag. When it is true, the next
     * change is left as typed and the flag is cleared, so one set skips exactly one formatting
     * pass for whichever amount field fires first.
     */
    boolean skipFormat = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_comparison);
        AndroidUtils.AdsCountFun(LoanComparison.this);
        objcalculation = new Utility_CalculateLoanCompare();
        toolbar = (TextView)findViewById(R.id.toolbar_txt_title);
        ImageView back = (ImageView)findViewById(R.id.toolbar_img_back);
        BackButton.BackMethod(back,LoanComparison.this);
        toolbar.setText(R.string.title_activity_loan_comparison);

        edamount1 = (EditText)findViewById(R.id.activity_compare_loan1_et_amount);
        edinterest1 = (EditText)findViewById(R.id.activity_compare_loan1_et_interest);
        edtenure1 = (EditText)findViewById(R.id.activity_compare_loan1_et_tenure);
        btncalculate = (Button) findViewById(R.id.activity_calculate_compare_btn_calculate);
        btnreset = (Button)findViewById(R.id.activity_calculate_compare_btn_reset);
        tvemi1 = (TextView)findViewById(R.id.activity_compare_loan1_tv_emi);
        tvtotalpayment1 = (TextView)findViewById(R.id.activity_compare_loan1_tv_total_payment);
        tvtotalinterestpayable1 = (TextView)findViewById(R.id.activity_compare_loan1_tv_total_interest_payable);
        edamount2 = (EditText)findViewById(R.id.activity_compare_loan2_ed_amount);
        edinterest2 = (EditText)findViewById(R.id.activity_compare_loan2_ed_interest);
        edtenure2 = (EditText)findViewById(R.id.activity_compare_loan2_ed_tenure);
        tvemi2 = (TextView)findViewById(R.id.activity_compare_loan2_tv_emi);
        tvtotalpayment2 = (TextView)findViewById(R.id.activity_compare_loan2_tv_total_payment);
        tvtotalinterestpayable2 = (TextView)findViewById(R.id.activity_compare_loan2_tv_total_interest_payable);
        txtAmount1Currency = (TextView)findViewById(R.id.compare_loan1_txt_amount_currency);
        txtAmount2Currency = (TextView)findViewById(R.id.compare_loan2_txt_amount_currency);

        nativeAd = (TemplateView)findViewById(R.id.loan_comparison_nativeTemplateView);
        // Any stored value other than exactly "$" falls through to the rupee sign below, including
        // the default this getString call returns when nothing is stored.
        strCurrency = AndroidUtils.loginSharedPreferences.getString(AndroidUtils.currency,"");
        if (strCurrency.equals("$")) {
            txtAmount1Currency.setText("$");
            txtAmount2Currency.setText("$");
        } else {
            txtAmount1Currency.setText("\u20b9");
            txtAmount2Currency.setText("\u20b9");
        }
        AndroidUtils.nativeAd(LoanComparison.this,nativeAd);
        edamount1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Dollar path: it reformats the whole text and keeps the cursor near where the
                // user typed, while the rupee path below always moves the cursor to the end.
                if (strCurrency.equals("$")) {
                    int cursorposition = edamount1.getSelectionEnd();
                    String str = edamount1.getText().toString();
                    // setFilters replaces the field's whole filter array, so this single filter is
                    // reinstalled on every change and takes the place of any other filter on the
                    // field.
                    InputFilter[] filters = new InputFilter[1];
                    int digits = 2;
                    filters[0] = new MoneyValueFilter(digits);
                    edamount1.setFilters(filters);
                    try {
                        // Detaching first stops the setText calls below from re-entering this
                        // method and formatting recursively.
                        edamount1.removeTextChangedListener(this);
                        String value = edamount1.getText().toString();

                        // value is captured before any rewrite, so the checks below test the text
                        // as typed. Empty text, such as after reset, skips formatting but still
                        // reattaches the watcher.
                        if (value != null && !value.equals("")) {
                            // Text beginning with a dot is replaced as a whole by "0.", so
                            // anything typed after the dot is dropped before formatting; for
                            // example ".5" becomes "0.".
                            if (value.startsWith(".")) {
                                edamount1.setText("0.");
                            }
                            // A leading zero not followed by a dot clears the field, for example
                            // "05" becomes empty, and the format step then runs on the empty text.
                            if (value.startsWith("0") && !value.startsWith("0.")) {
                                edamount1.setText("");
                            }
                            // Commas from the previous pass are stripped so they are not fed back
                            // into the formatter.
                            String str2 = edamount1.getText().toString().replaceAll(",", "");
                            if (!value.equals("")) {
                                edamount1.setText(AndroidUtils.getDecimalFormattedString(str2));
                            }
                            // keep the cursor at the same place relative to the added separators
                            int lengthChange = edamount1.getText().toString().length() - str.length();
                            // For example, with "1234" and the cursor at 4, if formatting makes
                            // the text one character longer then lengthChange is 1 and the cursor
                            // moves to 5, still just after the last digit typed.
                            edamount1.setSelection(cursorposition + lengthChange);
                        }
                        edamount1.addTextChangedListener(this);
                    } catch (Exception ex) {
                        // Any exception from the rewrite, such as a selection index outside the
                        // new text, is printed. The watcher is then reattached so later edits are
                        // still handled.
                        ex.printStackTrace();
                        edamount1.addTextChangedListener(this);
                    }
                } else {
                    // "temp" and skipFormat are fields shared with the loan 2 watcher, so they hold
                    // whatever either amount field wrote last.
                    temp = edamount1.getText().toString();
                    if (skipFormat) {
                        skipFormat = false;
                    } else {
                        // Non-empty text is passed whole to rupeeFormat and the cursor is put at
                        // the end, so an edit in the middle of the number also sends the cursor to
                        // the end.
                        if (temp.length() >= 1) {
                            edamount1.removeTextChangedListener(this);
                            temp = CurrencyFormat.rupeeFormat(temp);
                            edamount1.setText(temp);
                            edamount1.setSelection(temp.length());
                            edamount1.addTextChangedListener(this);
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edamount2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Same steps as the loan 1 watcher, applied to the second amount field; the two
                // must be changed together to keep both columns formatted alike.
                if (strCurrency.equals("$")) {
                    int cursorposition = edamount2.getSelectionEnd();
                    String str = edamount2.getText().toString();
                    InputFilter[] filters = new InputFilter[1];
                    int digits = 2;
                    filters[0] = new MoneyValueFilter(digits);
                    edamount2.setFilters(filters);
                    try {
                        edamount2.removeTextChangedListener(this);
                        String value = edamount2.getText().toString();
                        if (value != null && !value.equals("")) {
                            if (value.startsWith(".")) {
                                edamount2.setText("0.");
                            }
                            if (value.startsWith("0") && !value.startsWith("0.")) {
                                edamount2.setText("");
                            }
                            String str2 = edamount2.getText().toString().replaceAll(",", "");
                            if (!value.equals("")) {
                                edamount2.setText(AndroidUtils.getDecimalFormattedString(str2));
                            }
                            int lengthChange = edamount2.getText().toString().length() - str.length();
                            edamount2.setSelection(cursorposition + lengthChange);
                        }
                        edamount2.addTextChangedListener(this);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        edamount2.addTextChangedListener(this);
                    }
                } else {
                    // Writes the same shared temp field as the loan 1 watcher.
                    temp = edamount2.getText().toString();
                    if (skipFormat) {
                        skipFormat = false;
                    } else {
                        if (temp.length() >= 1) {
                            edamount2.removeTextChangedListener(this);
                            temp = CurrencyFormat.rupeeFormat(temp);
                            edamount2.setText(temp);
                            edamount2.setSelection(temp.length());
                            edamount2.addTextChangedListener(this);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btncalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard using the clicked button's window token.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // All six inputs must be non-empty. If any one is blank, the click does nothing
                // and any earlier results stay on screen.
                if (edamount1.getText().length() > 0 && edinterest1.getText().length() > 0 && edtenure1.getText().length() > 0 && edamount2.getText().length() > 0 && edinterest2.getText().length() > 0 && edtenure2.getText().length() > 0) {
                    if (strCurrency.equals("$")) {
                        // The total getters take no arguments, so each loan's totals are read
                        // right after its own getFormattedEmiamount call. Computing loan 2 before
                        // reading loan 1's totals would show loan 2's figures in both columns.
                        String emi1 = objcalculation.getFormattedEmiamount(edamount1.getText().toString(), edtenure1.getText().toString(), edinterest1.getText().toString());
                        tvemi1.setText("$" + emi1);
                        tvtotalpayment1.setText("$" + objcalculation.getTotalPayment());
                        tvtotalinterestpayable1.setText("$" + objcalculation.getTotalInterestPayable());
                        // Arguments go in amount, tenure, interest order, not the order of the
                        // fields on screen, and the amount text is passed with its display
                        // formatting still in it.
                        String emi2 = objcalculation.getFormattedEmiamount(edamount2.getText().toString(), edtenure2.getText().toString(), edinterest2.getText().toString());
                        tvemi2.setText("$" + emi2);
                        tvtotalpayment2.setText("$" + objcalculation.getTotalPayment());
                        tvtotalinterestpayable2.setText("$" + objcalculation.getTotalInterestPayable());
                    } else {
                        // The rupee branch keeps the same per-loan order: compute loan 1, read its
                        // totals, then compute loan 2 and read its totals.
                        String emi1 = objcalculation.getFormattedEmiamount(edamount1.getText().toString(), edtenure1.getText().toString(), edinterest1.getText().toString());
                        tvemi1.setText("\u20b9" + emi1);
                        tvtotalpayment1.setText("\u20b9" + objcalculation.getTotalPayment());
                        tvtotalinterestpayable1.setText("\u20b9" + objcalculation.getTotalInterestPayable());
                        String emi2 = objcalculation.getFormattedEmiamount(edamount2.getText().toString(), edtenure2.getText().toString(), edinterest2.getText().toString());
                        tvemi2.setText("\u20b9" + emi2);
                        tvtotalpayment2.setText("\u20b9" + objcalculation.getTotalPayment());
                        tvtotalinterestpayable2.setText("\u20b9" + objcalculation.getTotalInterestPayable());
                    }
                }
            }
        });
        btnreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the amount fields fires their watchers with empty text, and neither
                // formatting path rewrites empty text.
                edamount1.setText("");
                edinterest1.setText("");
                edtenure1.setText("");
                tvtotalpayment1.setText("");
                tvtotalinterestpayable1.setText("");
                tvemi1.setText("");
                edamount2.setText("");
                edinterest2.setText("");
                edtenure2.setText("");
                tvtotalpayment2.setText("");
                tvtotalinterestpayable2.setText("");
                tvemi2.setText("");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed here with no action, and every other item goes to the
        // default handling.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
