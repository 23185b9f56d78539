/*
 * Works out the interest rate of a loan from a principal, a monthly instalment (EMI) and a tenure,
 * then shows the totals and a principal-versus-interest pie chart. Two text watchers reformat the
 * money fields as the user types: a two-decimal format when the stored currency is "$", and the
 * rupee comma format otherwise. Calculate turns the tenure into months, asks
 * Utility_CalculateInterestRate for the rate and totals, and fills the result views. Statistics
 * and Save both depend on what Calculate leaves behind, namely the static tenure and the rate
 * text. Save writes an EMI row and then a loan-details row linked to it, and Share sends a JPEG
 * capture of the screen.
 */
package com.lannoto.app7techno.Design;

import android.app.ActivityOptions;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.lannoto.app7techno.Constant.CurrencyFormat;
import com.lannoto.app7techno.Databasehelper.DatabaseHelper;
import com.lannoto.app7techno.R;
import com.lannoto.app7techno.Utility.AndroidUtils;
import com.lannoto.app7techno.Utility.BackButton;
import com.lannoto.app7techno.Utility.PieChart1;
import com.lannoto.app7techno.Utility.Utility_CalculateInterestRate;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.ads.nativetemplates.TemplateView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Date;

/**
 * Everything is wired up in onCreate through anonymous listeners that share the fields below; the
 * date pickers and the menu handler are the only other methods.
 */
public class Calculate_Interest extends AppCompatActivity
{


    TextView tvprincipalamount, tvtotalinterestpayable, tvtotalpayment, tvinterestrate,toolbar;
    EditText edamount, edemi, edtenure;
    Button btnviewstatistics, btnsave, btnshare, btncalculate, btnreset, btnyears, btnmonths;
    Utility_CalculateInterestRate objcalculation;
    String interestrate;

    EditText edcustomerloanname, edcustomerbankname, edcustomerloandate, edcustomeremidate, edcustomerloanno, edcustomerprocessfee;
    Cursor cursor;
    /**
     * These are static, so they live on past this activity in the same process. tenure is set only
     * by Calculate, and Save reads it later.
     */
    static String loanname, loanno, loandate, emidate, bankname, processfee, tenure, amount, emi, interest, totalinterest, lid;
    InputMethodManager imm;
    int day, month, year;

    private PieChart chart;

    File imageFile;
    Uri uri;

    /**
     * Only the rupee branches of the watchers read this flag, and they clear it after one skipped
     * formatting pass.
     */
    boolean skipFormat = false;
    /**
     * Created once with the activity, so both date pickers open on the date as it was at that
     * moment, not on the date last picked.
     */
    Calendar c = Calendar.getInstance();
    /**
     * Both flags start true to match the Months button, which is highlighted as the default unit a
     * few lines below.
     */
    boolean color = true, tenureInMonths = true;

    String strCurrency;
    TextView txtAmountCurrency, txtEMICurrency;
    TemplateView nativeAd;
    String temp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate__interest);
        toolbar = findViewById(R.id.toolbar_txt_title);
        AndroidUtils.AdsCountFun(Calculate_Interest.this);
        BackButton.BackMethod((ImageView) findViewById(R.id.toolbar_img_back), Calculate_Interest.this);
        toolbar.setText(R.string.title_activity_calculate__interest);

        objcalculation = new Utility_CalculateInterestRate();

        tvprincipalamount = findViewById(R.id.activity_calculation_interest_tv_principal_amount);
        tvtotalinterestpayable = findViewById(R.id.activity_calculation_interest_tv_total_interest_payable);
        tvtotalpayment = findViewById(R.id.activity_calculation_interest_tv_total_payment);
        tvinterestrate = findViewById(R.id.activity_calculate_interest_tv_interest_rate);
        edamount = findViewById(R.id.activity_calculate_interest_ed_amount);
        edemi = findViewById(R.id.activity_calculate_interest_ed_emi);
        edtenure = findViewById(R.id.activity_calculate_interest_ed_tenure);
        btnsave = findViewById(R.id.activity_calculate_interest_btn_save);
        btncalculate = findViewById(R.id.activity_calculate_interest_btn_calculate);
        btnreset = findViewById(R.id.activity_calculate_interest_btn_reset);
        btnshare = findViewById(R.id.btn_share);
        btnyears = findViewById(R.id.activity_calculate_interest_btn_years);
        btnmonths = findViewById(R.id.activity_calculate_interest_btn_months);
        // Months is shown as selected at start, in line with tenureInMonths starting true.
        btnmonths.setTextColor(getResources().getColor(R.color.ColorPrimary));
        btnyears.setTextColor(getResources().getColor(R.color.ColorHorizontalLine));
        btnviewstatistics = findViewById(R.id.activity_calculate_interest_btn_viewstatistics);
        chart = findViewById(R.id.calculate_interest_chart);
        txtAmountCurrency = findViewById(R.id.calculate_interest_txt_amount_currency);
        txtEMICurrency = findViewById(R.id.calculate_interest_txt_emi_currency);
        nativeAd = findViewById(R.id.calculate_interest_nativeTemplateView);

        // Any stored value other than "$", including the empty default, falls through to the rupee
        // sign.
        strCurrency = AndroidUtils.loginSharedPreferences.getString(AndroidUtils.currency, "");
        if (strCurrency.equals("$")) {
            txtAmountCurrency.setText("$");
            txtEMICurrency.setText("$");
        } else {
            txtAmountCurrency.setText("\u20B9");
            txtEMICurrency.setText("\u20B9");
        }
        // AndroidUtils.nativeAd is given this activity and the TemplateView from the layout.
        AndroidUtils.nativeAd(Calculate_Interest.this, nativeAd);

        edamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (strCurrency.equals("$")) {
                    //decimal format for doller
                    int cp = edamount.getSelectionEnd();
                    String text = edamount.getText().toString();
                    int precision = 2;
                    // A fresh MoneyValueFilter with precision 2 replaces the field's filters on
                    // every change in dollar mode.
                    edamount.setFilters(new InputFilter[]{new MoneyValueFilter(precision)});
                    try {
                        // The listener is detached before setText, because setText fires
                        // onTextChanged again and would recurse into this method.
                        edamount.removeTextChangedListener(this);
                        String value = edamount.getText().toString();
                        if (value != null && !value.equals("")) {
                            // A leading dot becomes "0.". For example, typing "." leaves "0." in
                            // the field.
                            if (value.startsWith(".")) {
                                edamount.setText("0.");
                            }
                            // A leading zero that is not followed by a dot empties the field, so
                            // "05" is wiped. This test uses value, the text before the "0."
                            // replacement above.
                            if (value.startsWith("0") && !value.startsWith("0.")) {
                                edamount.setText("");
                            }
                            // Commas from the previous formatting pass are stripped, so
                            // getDecimalFormattedString always gets plain digits.
                            String str = edamount.getText().toString().replaceAll(",", "");
                            if (!value.equals(""))
                                edamount.setText(AndroidUtils.getDecimalFormattedString(str));
                            // The caret moves by however much formatting changed the length. If
                            // "1234" with the caret at 4 becomes "1,234", the caret lands at 4 +
                            // (5 − 4) = 5.
                            edamount.setSelection(cp + (edamount.getText().toString().length() - (text.length())));
                        }
                        edamount.addTextChangedListener(this);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        edamount.addTextChangedListener(this);
                    }
                } else {
                    //comma format for rupees
                    temp = edamount.getText().toString();
                    if (skipFormat) {
                        skipFormat = false;
                    } else {
                        // Empty text is left alone, so clearing the field, as Reset does, never
                        // calls rupeeFormat.
                        if (temp.length() >= 1) {
                            edamount.removeTextChangedListener(this);
                            temp = CurrencyFormat.rupeeFormat(temp);
                            edamount.setText(temp);
                            // The caret always goes to the end after rupee formatting, even when
                            // the user was editing in the middle.
                            edamount.setSelection(temp.length());
                            edamount.addTextChangedListener(this);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        edemi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (strCurrency.equals("$")) {
                    //decimal format for doller
                    int cp = edemi.getSelectionEnd();
                    String text = edemi.getText().toString();
                    int precision = 2;
                    // Installs a new two-decimal filter on the EMI field every time it changes in
                    // dollar mode.
                    edemi.setFilters(new InputFilter[]{new MoneyValueFilter(precision)});
                    try {
                        // Detached before setText for the same recursion reason as in the amount
                        // watcher.
                        edemi.removeTextChangedListener(this);
                        String value = edemi.getText().toString();
                        if (value != null && !value.equals("")) {
                            if (value.startsWith(".")) {
                                edemi.setText("0.");
                            }
                            if (value.startsWith("0") && !value.startsWith("0.")) {
                                edemi.setText("");
                            }
                            String str = edemi.getText().toString().replaceAll(",", "");
                            if (!value.equals(""))
                                edemi.setText(AndroidUtils.getDecimalFormattedString(str));
                            // The caret moves by the length change that formatting caused, as in
                            // the amount watcher.
                            edemi.setSelection(cp + (edemi.getText().toString().length() - (text.length())));
                        }
                        edemi.addTextChangedListener(this);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        edemi.addTextChangedListener(this);
                    }
                } else {
                    //comma format for rupees
                    temp = edemi.getText().toString();
                    if (skipFormat) {
                        skipFormat = false;
                    } else {
                        // An empty EMI field skips formatting, which keeps Reset's setText("")
                        // from passing empty text to rupeeFormat.
                        if (temp.length() >= 1) {
                            edemi.removeTextChangedListener(this);
                            temp = CurrencyFormat.rupeeFormat(temp);
                            edemi.setText(temp);
                            edemi.setSelection(temp.length());
                            edemi.addTextChangedListener(this);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        ////buttton years
        btnyears.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // color and tenureInMonths record the chosen unit; false means years.
                color = false;
                if (!color) {
                    // Highlights Years and greys Months. Only tenureInMonths affects the
                    // calculation.
                    btnyears.setTextColor(getResources().getColor(R.color.ColorPrimary));
                    btnmonths.setTextColor(getResources().getColor(R.color.ColorHorizontalLine));
                }
                if (tenureInMonths) {
                    tenureInMonths = false;
                }
            }
        });


        //button months
        btnmonths.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting Months restores the default, so the typed tenure is used as months
                // unchanged.
                color = true;
                if (color) {
                    btnyears.setTextColor(getResources().getColor(R.color.ColorHorizontalLine));
                    btnmonths.setTextColor(getResources().getColor(R.color.ColorPrimary));
                }
                tenureInMonths = true;
            }
        });

        //button calculate
        btncalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm = (InputMethodManager) Calculate_Interest.this.
                        getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is hidden first so the results and chart are not covered.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                // All three inputs must be non-empty. Otherwise only a toast is shown and no
                // result view is touched.
                if (edamount.getText().length() <= 0 || edemi.getText().length() <= 0 || edtenure.getText().length() <= 0) {
                    Toast.makeText(Calculate_Interest.this, "Enter Values", Toast.LENGTH_SHORT).show();
                } else {
                    // If tenureInMonths is false, Years was the last unit chosen and the typed
                    // tenure is converted to months. For example, 5 years gives "60". The
                    // calculation and Statistics always receive months.
                    if (!tenureInMonths) {
                        tenure = "" + Integer.parseInt(edtenure.getText().toString()) * 12;
                    } else {
                        tenure = edtenure.getText().toString();
                    }

                    // The amount and EMI are passed as typed, so they may contain commas. The
                    // totals read below come from the same objcalculation object after this call
                    // has run with these inputs.
                    interestrate = objcalculation.getInterestrate(edamount.getText().toString(), tenure, edemi.getText().toString());
                    // A rate of zero or less is treated as impossible. The result views keep their
                    // earlier contents, and Statistics also stops on this same test.
                    if (Double.parseDouble(interestrate) <= 0) {
                        Toast.makeText(Calculate_Interest.this, "Entered values is invalid you should increase EMI or decrease Loan Amount", Toast.LENGTH_LONG).show();
                    } else {
                        if (strCurrency.equals("$")) {
                            tvinterestrate.setText("" + interestrate);
                            // In dollar mode the principal is shown as typed, because the watcher
                            // has already formatted it.
                            tvprincipalamount.setText("$" + edamount.getText().toString());
                            tvtotalpayment.setText("$" + objcalculation.getTotalPayment());
                            tvtotalinterestpayable.setText("$" + objcalculation.getTotalInterestPayable());
                        } else {
                            tvinterestrate.setText("" + interestrate);
                            // The rupee branch runs rupeeFormat on the amount text before showing
                            // it.
                            tvprincipalamount.setText("\u20B9" + CurrencyFormat.rupeeFormat(edamount.getText().toString()));
                            tvtotalpayment.setText("\u20B9" + objcalculation.getTotalPayment());
                            tvtotalinterestpayable.setText("\u20B9" + objcalculation.getTotalInterestPayable());
                        }
                        // Commas are removed before parsing, since both the input and the totals
                        // may hold formatted text.
                        Float principal = Float.parseFloat(edamount.getText().toString().replaceAll(",", ""));
                        Float interest = Float.parseFloat(objcalculation.getTotalInterestPayable().replaceAll(",", ""));
                        Float total = Float.parseFloat(objcalculation.getTotalPayment().replaceAll(",", ""));

                        // The two slices are percentages of the total payment. For example, a
                        // principal of 100000 and a total of 120000 give 83.33 for principal and
                        // 16.67 for interest (20000 × 100 / 120000).
                        Float principalamt = (principal * 100) / (total);
                        Float intrest = (interest * 100) / total;

                        // PieChart1.SetData receives the two percentages and the chart view.
                        PieChart1.SetData(principalamt, intrest, chart);
                    }
                }

            }
        });


        //button statistics
        btnviewstatistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With an empty field the click does nothing, not even a toast.
                if (edamount.getText().length() <= 0 || edemi.getText().length() <= 0 || edtenure.getText().length() <= 0) {

                } else {
                    // Calculate runs first, so the rate and tenure are those of the figures now in
                    // the fields; an impossible rate has shown its warning and opens nothing.
                    btncalculate.performClick();
                    if (Double.parseDouble(interestrate) <= 0) {
                        return;
                    }

                    // These pairs name the shared elements for the transition, and the target
                    // layout needs views with matching transition names. Below Lollipop options
                    // stays null and the activity starts without the animation.
                    Pair[] pairs = new Pair[2];
                    pairs[0] = new Pair<View, String>(toolbar, "screen_name");
                    pairs[1] = new Pair<View, String>(btnviewstatistics, "recycler_view");
                    ActivityOptions options = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        options = ActivityOptions.makeSceneTransitionAnimation(Calculate_Interest.this, pairs);
                    }

                    Intent i = new Intent(Calculate_Interest.this, Statistics.class);
                    // tenure holds the month count that Calculate has just worked out.
                    i.putExtra("tenure", tenure);
                    i.putExtra("amount", edamount.getText().toString());
                    // The rate is taken from its display text, which Calculate has just set.
                    i.putExtra("interest", tvinterestrate.getText().toString());
                    i.putExtra("emi", edemi.getText().toString());
                    // A null options bundle is allowed, so older devices start Statistics plainly.
                    startActivity(i, options != null ? options.toBundle() : null);
                }
            }

        });

        //button reset

        btnreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the rate text also turns Save back into its "calculate interest" prompt
                // until Calculate runs again.
                tvinterestrate.setText("");
                tvtotalpayment.setText("");
                tvtotalinterestpayable.setText("");
                tvprincipalamount.setText("");
                edtenure.setText("");
                edemi.setText("");
                // Clearing the money fields goes through their watchers, which skip empty text.
                edamount.setText("");

                chart.setVisibility(View.GONE);

            }
        });

        //button share
        btnshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeScreenshot();

            }


            // Captures the whole window's root view as a bitmap, writes it as a JPEG at quality
            // 100 to the root of external storage, and shares it through a chooser.
            public void takeScreenshot() {
                Date now = new Date();
                DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);

                try {
                    // The file name is the Date's toString followed by ".jpg".
                    String mPath = Environment.getExternalStorageDirectory().toString() + "/" + now + ".jpg";
                    View v1 = getWindow().getDecorView().getRootView();
                    // The drawing cache is switched on only long enough to build the bitmap, then
                    // switched off again.
                    v1.setDrawingCacheEnabled(true);
                    Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
                    v1.setDrawingCacheEnabled(false);

                    imageFile = new File(mPath);
                    FileOutputStream outputStream = new FileOutputStream(imageFile);
                    int quality = 100;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                    outputStream.flush();
                    outputStream.close();

                    // The authority is the package name plus ".provider", so a FileProvider with
                    // that authority must be declared for this call to succeed.
                    Uri mUri = FileProvider.getUriForFile(Calculate_Interest.this.getApplicationContext(),
                            Calculate_Interest.this.getPackageName() + ".provider", imageFile);
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, mUri);
                    // Any failure from writing the file to starting the chooser is only printed,
                    // and the user sees no message.
                    startActivity(Intent.createChooser(intent, "Share via"));
                } catch (Throwable e) {
                    // Several errors may come out with file handling
                    e.printStackTrace();
                }
            }


            // Stores a file-scheme URI for the given file in the uri field, which takeScreenshot
            // sets as the share intent's data.
            public void openScreenshot(File imageFile) {
                uri = Uri.fromFile(imageFile);

            }


        });


        //button save
        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty rate text means Calculate has succeeded since the last Reset, which
                // is the condition for saving.
                if (tvinterestrate.getText().length() > 0) {

                    final Dialog dialog = new Dialog(Calculate_Interest.this);

                    dialog.setContentView(R.layout.customdialogbox);

                    // The dialog is shown before its views are looked up; the EditText fields are
                    // kept in activity fields so the date pickers can write into them.
                    dialog.show();
                    Button bt = dialog.findViewById(R.id.custom_dialogbox_btn_save);


                    edcustomerloanname = dialog.findViewById(R.id.custom_dialogbox_loan_name);
                    edcustomerbankname = dialog.findViewById(R.id.custom_dialogbox_bank_name);
                    edcustomerloandate = dialog.findViewById(R.id.custom_dialogbox_loan_date);
                    edcustomeremidate = dialog.findViewById(R.id.custom_dialogbox_emi_date);
                    edcustomerloanno = dialog.findViewById(R.id.custom_dialogbox_loan_no);
                    edcustomerprocessfee = dialog.findViewById(R.id.custom_dialogbox_process_fee);


                    edcustomerloandate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each tap resets the picker's start date to the one held in c.
                            day = c.get(c.DAY_OF_MONTH);
                            month = c.get(c.MONTH);
                            year = c.get(c.YEAR);
                            LoanDateDialog();

                        }
                    });


                    edcustomeremidate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens on today's date too, even before the loan-date picker.
                            day = c.get(c.DAY_OF_MONTH);
                            month = c.get(c.MONTH);
                            year = c.get(c.YEAR);
                            EmiDateDialog();
                        }
                    });


                    // The EMI, amount and total interest are stripped of commas, the rupee sign
                    // and "$", and read when the dialog opens. The figures saved are therefore
                    // those on screen when Save was tapped.
                    emi = edemi.getText().toString().replaceAll(",", "").replaceAll("\u20B9", "").replaceAll("[$]", "");
                    amount = edamount.getText().toString().replaceAll(",", "").replaceAll("\u20B9", "").replaceAll("[$]", "");
                    interest = tvinterestrate.getText().toString();
                    totalinterest = tvtotalinterestpayable.getText().toString().replaceAll(",", "").replaceAll("\u20B9", "").replaceAll("[$]", "");


                    bt.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            imm = (InputMethodManager) Calculate_Interest.this.
                                    getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                            // The text fields are read on confirm. Name, bank, loan number and fee
                            // may be empty; only the two dates are required.
                            loanname = edcustomerloanname.getText().toString();
                            bankname = edcustomerbankname.getText().toString();
                            loanno = edcustomerloanno.getText().toString();
                            loandate = edcustomerloandate.getText().toString();
                            emidate = edcustomeremidate.getText().toString();
                            processfee = edcustomerprocessfee.getText().toString();

                            if (edcustomeremidate.getText().length() > 0 && edcustomerloandate.getText().length() > 0) {
                                DatabaseHelper db = new DatabaseHelper(Calculate_Interest.this);
                                // The EMI row is written only once Save is confirmed with both
                                // dates; the loan details are then linked to the row returned by
                                // getLastID, the EMI row just added.
                                db.addEmiDetails(emi, amount, interest, tenure, totalinterest);
                                cursor = db.getLastID();
                                cursor.moveToFirst();
                                // The new row's id is read from the "_id" column as text and
                                // parsed to an int.
                                int id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("_id")));
                                Log.d("aaaaa", String.valueOf(id));
                                cursor.close();
                                db.close();

                                DatabaseHelper p = new DatabaseHelper(Calculate_Interest.this);
                                cursor = p.getLoanDetailList();
                                // addLoanDetails receives the id of the EMI row just added, along
                                // with the dialog fields, the EMI and the amount.
                                p.addLoanDetails(id, loanname, bankname, loanno, loandate, emidate, processfee, emi, amount);
                                cursor.close();
                                p.close();

                                Toast.makeText(Calculate_Interest.this, "saved", Toast.LENGTH_SHORT).show();
                                // The dialog closes only after both rows are written. A missing
                                // date keeps it open with a toast instead.
                                dialog.dismiss();

                                Pair[] pairs = new Pair[2];
                                pairs[0] = new Pair<View, String>(toolbar, "screen_name");
                                pairs[1] = new Pair<View, String>(btnsave, "recycler_view");

                                ActivityOptions options = null;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    options = ActivityOptions.makeSceneTransitionAnimation(Calculate_Interest.this, pairs);
                                }
                                // After saving, ActivityProfile1 opens with the same
                                // shared-element transition style as Statistics.
                                Intent intent = new Intent(Calculate_Interest.this, ActivityProfile1.class);

                                startActivity(intent, options != null ? options.toBundle() : null);
                            } else {
                                Toast.makeText(Calculate_Interest.this, "Enter Value of date", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                } else {

                    Toast.makeText(Calculate_Interest.this, "calculate interest", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * Opens a date picker on the day, month and year fields and writes the picked date into the
     * loan-date field of the save dialog.
     */
    public void LoanDateDialog()
    {

        DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener()
        {

            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay)
            {
                // DatePicker months are zero-based, so one is added. Day 5 with selectedMonth 2 is
                // written as "5/3/" followed by the year, with no zero padding.
                int temp = selectedMonth+1;
                edcustomerloandate.setText(selectedDay + "/" + temp + "/" + selectedYear);
            }};


        DatePickerDialog dpDialog = new DatePickerDialog(Calculate_Interest.this, datePickerListener, year, month, day);
        dpDialog.show();

    }

    /**
     * Same as LoanDateDialog, except the picked date goes into the EMI-date field.
     */
    public void EmiDateDialog()
    {

        DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener()
        {

            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay)
            {
                // The month is shifted from zero-based to one-based before it is written as
                // day/month/year.
                int temp = selectedMonth+1;
                edcustomeremidate.setText(selectedDay  + "/" + temp +"/" + selectedYear);
            }};


        DatePickerDialog dpDialog = new DatePickerDialog(Calculate_Interest.this, datePickerListener, year, month, day);
        dpDialog.show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed without any action, and every other item goes to the
        // superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
