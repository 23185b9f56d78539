/*
 * Runs an EMI calculator screen. The amount, interest and tenure fields feed Utility_CalculateEMI,
 * and its results fill the result labels and a pie chart of principal versus interest shares. A
 * text watcher regroups the amount as the user types, with dollar grouping or
 * CurrencyFormat.rupeeFormat chosen once from the stored currency preference. Save reads back the
 * labels that calculate fills and the shared tenure field, so calculate must run first;
 * view-statistics calls calculate itself before handing values to Statistics. Saving writes an EMI
 * row, reads the last inserted id and links a loan-details row to it, while share captures the
 * window as a JPEG and offers it through a chooser.
 */
package com.lannoto.app7techno.Design;

import android.app.ActivityOptions;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.lannoto.app7techno.Constant.CurrencyFormat;
import com.lannoto.app7techno.Constant.ScreenShot;
import com.lannoto.app7techno.Databasehelper.DatabaseHelper;
import com.lannoto.app7techno.R;
import com.lannoto.app7techno.Utility.AndroidUtils;
import com.lannoto.app7techno.Utility.BackButton;
import com.lannoto.app7techno.Utility.PieChart1;
import com.lannoto.app7techno.Utility.Utility_CalculateEMI;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.ads.nativetemplates.TemplateView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

public class Calculate_EMI extends AppCompatActivity {

    /**
     * The edcustomer fields are assigned only when the save dialog is built, so they stay null
     * until save is first tapped with a result shown, and each later tap points them at a new
     * dialog's views.
     */
    EditText edamount, edinterest, edtenure, edcustomerloanname, edcustomerbankname, edcustomerloandate,
            edcustomeremidate, edcustomerloanno, edcustomerprocessfee;
    /**
     * Static fields carry values from calculate to statistics and save, and are shared by every
     * instance of this activity. tenure always holds months after calculate, and lid is written
     * only by setText.
     */
    static String emi, tenure, amount, interest, totalinterest, loanname, bankname, loanno, loandate, emidate, processfee, lid;
    TextView tvprincipalamount, tvtotalpayment, tvtotalinterestpayable, tvemi, txtAmountCurrencyFormate, toolbar;
    Button btncalculate, btnreset, btnyears, btnmonths, btnsave, btnshare, btnviewstatistics;
    String emiamount, strCurrency;
    /**
     * color tracks which tenure button is highlighted, and tenureInMonths decides whether
     * calculate multiplies the tenure by 12; both start in months mode to match the button colours
     * set in onCreate.
     */
    boolean color = true, tenureInMonths = true;
    Utility_CalculateEMI objcalculation;
    InputMethodManager imm;
    /**
     * c is read once when the activity is created, so both date pickers open on that moment's date
     * rather than the date at the time of the click.
     */
    Calendar c = Calendar.getInstance();
    /**
     * Filled from c just before a picker opens; month is zero-based as Calendar returns it and is
     * passed to DatePickerDialog unchanged.
     */
    int day, month, year;
    Cursor cursor;
    Double formattedemivalue;
    Uri uri;
    File imageFile;
    TemplateView nativeAd;
    LinearLayout lvBannerAd;
    ScreenShot objshare;

    private PieChart chart;
    String temp;
    /**
     * Set by reset and consumed by the next rupee-mode text change, which it lets through
     * unformatted.
     */
    boolean skipFormat = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate__emi);

        AndroidUtils.AdsCountFun(Calculate_EMI.this);

        objcalculation = new Utility_CalculateEMI();
        objshare = new ScreenShot();

        toolbar = findViewById(R.id.toolbar_txt_title);
        toolbar.setText(R.string.title_activity_calculate__emi);

        ImageView img_back = findViewById(R.id.toolbar_img_back);
        BackButton.BackMethod(img_back, Calculate_EMI.this);

        edamount = findViewById(R.id.activity_calculate_emi_ed_amount);
        edinterest = findViewById(R.id.activity_calculate_emi_ed_interest);
        edtenure = findViewById(R.id.activity_calculate_emi_ed_tenure);
        btncalculate = findViewById(R.id.activity_calculate_emi_btn_calculate);
        btnreset = findViewById(R.id.activity_calculate_emi_btn_reset);
        btnyears = findViewById(R.id.activity_calculate_emi_btn_years);
        btnmonths = findViewById(R.id.activity_calculate_emi_btn_months);
        btnshare = findViewById(R.id.btn_share);
        btnsave = findViewById(R.id.activity_calculate_emi_btn_save);
        btnviewstatistics = findViewById(R.id.activity_calculate_emi_btn_viewstatistics);
        tvemi = findViewById(R.id.activity_calculate_emi_tv_emi);
        tvprincipalamount = findViewById(R.id.activity_calculate_emi_tv_principal_amount);
        tvtotalpayment = findViewById(R.id.activity_calculation_emi_tv_total_payment);
        tvtotalinterestpayable = findViewById(R.id.activity_calculation_emi_tv_total_interest_payable);
        txtAmountCurrencyFormate = findViewById(R.id.activity_calculate_emi_txt_amount_formate);
        btnmonths.setTextColor(getResources().getColor(R.color.ColorPrimary));
        btnyears.setTextColor(getResources().getColor(R.color.ColorHorizontalLine));
        chart = (PieChart) findViewById(R.id.calculate_emi_chart);


        nativeAd = findViewById(R.id.calculate_emi_nativeTemplateView);

        // The currency is read once here, so changing the preference takes effect only on the next
        // onCreate. An empty or any non-"$" value selects the rupee symbol and the rupee
        // formatting branch.
        strCurrency = AndroidUtils.loginSharedPreferences.getString(AndroidUtils.currency, "");

        if (strCurrency.equals("$"))
            txtAmountCurrencyFormate.setText("$");
        else
            txtAmountCurrencyFormate.setText("₹");


        AndroidUtils.nativeAd(Calculate_EMI.this, nativeAd);

        edamount.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (strCurrency.equals("$")) {
                    // The caret position and text are recorded before any rewriting, so the caret
                    // can be shifted by however much the regrouping changes the length.
                    int cursorPositionStart = edamount.getSelectionEnd();
                    String strTemp = edamount.getText().toString();
                    edamount.setFilters(new InputFilter[]{new MoneyValueFilter(2)});
                    try {
                        // The watcher detaches itself so the setText calls below do not re-enter
                        // onTextChanged; it is reattached both on success and in the catch block.
                        edamount.removeTextChangedListener(this);
                        String value = edamount.getText().toString();


                        if (value != null && !value.equals("")) {

                            // A leading "." becomes "0.", so typing "." gives "0." before
                            // grouping.
                            if (value.startsWith(".")) {
                                edamount.setText("0.");
                            }
                            // A leading zero not followed by a point clears the field, e.g. "05"
                            // becomes empty.
                            if (value.startsWith("0") && !value.startsWith("0.")) {
                                edamount.setText("");
                            }

                            // Commas are stripped so grouping is rebuilt from bare digits, e.g.
                            // "1,2345" becomes "12345" and then "12,345".
                            String str = edamount.getText().toString().replaceAll(",", "");
                            if (!value.equals(""))
                                edamount.setText(getDecimalFormattedString(str));

                            int cntChari = edamount.getText().toString().length();
                            int cntCharBefore = strTemp.length();
                            // The caret moves by the change in length: typing the fourth digit of
                            // "1234" with the caret at 4 yields "1,234", length 5 against 4
                            // before, so the caret goes to 5.
                            cursorPositionStart = cursorPositionStart + (cntChari - cntCharBefore);
                            edamount.setSelection(cursorPositionStart);
                        }
                        edamount.addTextChangedListener(this);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        edamount.addTextChangedListener(this);
                    }
                } else {
                    // Rupee mode. When reset has set skipFormat, one change is skipped so clearing
                    // the field is not reformatted. After that, every non-empty change is run
                    // through rupeeFormat and the caret goes to the end.
                    temp = edamount.getText().toString();
                    if (skipFormat) {
                        skipFormat = false;
                    } else {
                        // Only non-empty text is regrouped; an emptied field passes through
                        // untouched.
                        if (temp.length() >= 1) {
                            edamount.removeTextChangedListener(this);
                            temp = CurrencyFormat.rupeeFormat(temp);
                            edamount.setText(temp);
                            edamount.setSelection(temp.length());
                            edamount.addTextChangedListener(this);
                        }
                    }
                }
            }
        });

        // Years mode sets tenureInMonths to false. Calculate then multiplies the tenure by 12.
        btnyears.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                color = false;
                if (!color) {
                    btnyears.setTextColor(getResources().getColor(R.color.ColorPrimary));
                    btnmonths.setTextColor(getResources().getColor(R.color.ColorHorizontalLine));
                }
                // Repeated taps on years leave tenureInMonths false; only the months button sets
                // it back.
                if (tenureInMonths) {
                    tenureInMonths = false;
                }
            }
        });

        btnmonths.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Months mode is the default: tenureInMonths starts true and the months button is
                // highlighted in onCreate.
                color = true;
                if (color) {
                    btnyears.setTextColor(getResources().getColor(R.color.ColorHorizontalLine));
                    btnmonths.setTextColor(getResources().getColor(R.color.ColorPrimary));
                }
                tenureInMonths = true;
            }
        });


        btncalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The soft keyboard is hidden before the inputs are checked, so it closes even
                // when the toast reports missing values.
                imm = (InputMethodManager) Calculate_EMI.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Only emptiness is checked here; in years mode the tenure must also parse as an
                // int, and the tenure is multiplied by 12, e.g. 5 years becomes "60" months.
                if (edamount.getText().length() > 0 && edinterest.getText().length() > 0 && edtenure.getText().length() > 0) {

                    if (!tenureInMonths) {
                        int count = Integer.parseInt(edtenure.getText().toString());
                        count = count * 12;
                        tenure = count + "";
                    } else {
                        tenure = edtenure.getText().toString();
                    }
                    // The amount is passed as shown, including any grouping commas, and the
                    // returned string is parsed to a double for display.
                    emiamount = objcalculation.getEmiamount(edamount.getText().toString(), tenure, edinterest.getText().toString());
                    formattedemivalue = Double.parseDouble(emiamount);

                    if (strCurrency.equals("$")) {
                        tvemi.setText("$" + CurrencyFormat.formatDollar(formattedemivalue));
                        // In dollar mode the principal is shown as typed, already grouped by the
                        // watcher; the rupee branch runs it through rupeeFormat again.
                        tvprincipalamount.setText("$" + edamount.getText().toString());
                        // Total payment and total interest are read after getEmiamount on the same
                        // objcalculation instance.
                        tvtotalpayment.setText("$" + objcalculation.getTotalPayment());
                        tvtotalinterestpayable.setText("$" + objcalculation.getTotalInterestPayable());
                    } else {
                        tvemi.setText("₹" + CurrencyFormat.format(formattedemivalue));
                        tvprincipalamount.setText("₹" + CurrencyFormat.rupeeFormat(edamount.getText().toString()));
                        tvtotalpayment.setText("₹" + objcalculation.getTotalPayment());
                        tvtotalinterestpayable.setText("₹" + objcalculation.getTotalInterestPayable());

                    }

                    // Commas are removed from the principal, total interest and total payment
                    // strings so Float.parseFloat accepts them for the chart.
                    Float prinamt = Float.parseFloat(edamount.getText().toString().replaceAll(",", ""));
                    Float totint = Float.parseFloat(objcalculation.getTotalInterestPayable().replaceAll(",", ""));
                    Float totpay = Float.parseFloat(objcalculation.getTotalPayment().replaceAll(",", ""));
                    String edittext = tvemi.getText().toString();

                    CreatePieChart(prinamt, totint, totpay, edittext);

                } else {
                    Toast.makeText(Calculate_EMI.this, "Enter Values", Toast.LENGTH_SHORT).show();
                }

            }
        });

        btnreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // skipFormat tells the rupee-mode watcher to skip the change caused by clearing
                // edamount below.
                skipFormat = true;
                // Reset blanks every label and input and hides the chart, which is what makes save
                // report "calculate emi" until calculate runs again.
                tvprincipalamount.setText("");
                tvtotalpayment.setText("");
                tvtotalinterestpayable.setText("");
                tvemi.setText("");
                edamount.setText("");
                edinterest.setText("");
                edtenure.setText("");
                chart.setVisibility(View.GONE);

            }
        });

        btnviewstatistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Calculate runs first, so the statistics screen receives the tenure and emiamount
                // of the figures now in the fields.
                if (edamount.getText().length() > 0 && edinterest.getText().length() > 0 && edtenure.getText().length() > 0) {
                    btncalculate.performClick();

                    // Each pair ties a view to a transition name that the target screen's views
                    // carry for the shared-element animation.
                    Pair[] pairs = new Pair[2];
                    pairs[0] = new Pair<View, String>(toolbar, "screen_name");
                    pairs[1] = new Pair<View, String>(btnviewstatistics, "recycler_view");


                    ActivityOptions options = null;

                    // Scene transitions need API 21; below it options stays null and the activity
                    // starts with a null options bundle.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        options = ActivityOptions.makeSceneTransitionAnimation(Calculate_EMI.this,
                                pairs);
                    }

                    Intent i = new Intent(Calculate_EMI.this, Statistics.class);
                    // Tenure is sent in months, the amount as its displayed text with any commas,
                    // and emi as the unformatted string from getEmiamount.
                    i.putExtra("tenure", tenure);
                    i.putExtra("amount", edamount.getText().toString());
                    i.putExtra("interest", edinterest.getText().toString());
                    i.putExtra("emi", emiamount);
                    startActivity(i, options != null ? options.toBundle() : null);
                }

            }
        });

        btnshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeScreenshot();
            }

            public void takeScreenshot() {
                Date now = new Date();
                android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);

                try {

                    // The file name comes from now's toString and is placed at the root of
                    // external storage.
                    String mPath = Environment.getExternalStorageDirectory().toString() + "/" + now + ".jpg";

                    View v1 = getWindow().getDecorView().getRootView();
                    // The drawing cache is enabled only long enough to copy it; createBitmap makes
                    // a separate bitmap, so turning the cache off afterwards keeps the copy
                    // intact.
                    v1.setDrawingCacheEnabled(true);

                    Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
                    v1.setDrawingCacheEnabled(false);

                    imageFile = new File(mPath);

                    FileOutputStream outputStream = new FileOutputStream(imageFile);
                    int quality = 100;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                    outputStream.flush();
                    outputStream.close();

                    // FileProvider builds a content URI under the authority packageName +
                    // ".provider", so the manifest must declare a provider with that authority for
                    // this call to succeed.
                    Uri uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", imageFile);

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setDataAndType(Calculate_EMI.this.uri, "image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(intent, "Share via"));

                } catch (Throwable e) {

                    e.printStackTrace();
                    Log.e("Message", "" + e.getMessage());
                }

            }

            public void openScreenshot(File imageFile) {
                uri = Uri.fromFile(imageFile);
            }
        });

        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty EMI label stands for a finished calculation since the last reset;
                // without it a toast asks the user to calculate.
                if (tvemi.getText().length() > 0) {
                    final Dialog dialog = new Dialog(Calculate_EMI.this);
                    dialog.setContentView(R.layout.customdialogbox);
                    // The dialog window gets the rounded background on its decor view, a
                    // transparent window background, full-size layout and centre gravity.
                    dialog.getWindow().getDecorView().setBackground(ContextCompat.getDrawable(Calculate_EMI.this, R.drawable.drawable_back_dialog));
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    dialog.getWindow().setAttributes(lp);
                    Button btndialogsave = (Button) dialog.findViewById(R.id.custom_dialogbox_btn_save);
                    edcustomerloanname = (EditText) dialog.findViewById(R.id.custom_dialogbox_loan_name);
                    edcustomerbankname = (EditText) dialog.findViewById(R.id.custom_dialogbox_bank_name);
                    edcustomerloandate = (EditText) dialog.findViewById(R.id.custom_dialogbox_loan_date);
                    edcustomeremidate = (EditText) dialog.findViewById(R.id.custom_dialogbox_emi_date);
                    edcustomerloanno = (EditText) dialog.findViewById(R.id.custom_dialogbox_loan_no);
                    edcustomerprocessfee = (EditText) dialog.findViewById(R.id.custom_dialogbox_process_fee);
                    ImageView img_close = (ImageView) dialog.findViewById(R.id.ic_close);

                    img_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    // Tapping the loan-date field refreshes day, month and year from c and opens
                    // the loan-date picker.
                    edcustomerloandate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            day = c.get(Calendar.DAY_OF_MONTH);
                            month = c.get(Calendar.MONTH);
                            year = c.get(Calendar.YEAR);
                            LoanDateDialog();

                        }


                    });

                    edcustomeremidate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            day = c.get(Calendar.DAY_OF_MONTH);
                            month = c.get(Calendar.MONTH);
                            year = c.get(Calendar.YEAR);
                            EmiDateDialog();

                        }
                    });

                    // Currency symbols and commas are stripped so stored values are plain numbers,
                    // e.g. "₹1,234.56" becomes "1234.56". These values are taken when the dialog
                    // opens, not when its save button is tapped.
                    emi = tvemi.getText().toString().replaceAll(",", "").replaceAll("₹", "").replaceAll("[$]", "");
                    amount = edamount.getText().toString().replaceAll(",", "").replaceAll("[$]", "");
                    interest = edinterest.getText().toString();
                    totalinterest = tvtotalinterestpayable.getText().toString().replaceAll(",", "").replaceAll("₹", "").replaceAll("[$]", "");
                    Log.e("EMIData", "ABC" + emi);
                    btndialogsave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imm = (InputMethodManager) Calculate_EMI.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            loanname = edcustomerloanname.getText().toString();
                            bankname = edcustomerbankname.getText().toString();
                            loanno = edcustomerloanno.getText().toString();
                            loandate = edcustomerloandate.getText().toString();
                            emidate = edcustomeremidate.getText().toString();
                            processfee = edcustomerprocessfee.getText().toString();

                            // Both dates are required; name, bank, loan number and process fee may
                            // be saved empty.
                            if (edcustomeremidate.getText().length() > 0 && edcustomerloandate.getText().length() > 0) {
                                // Each step uses its own DatabaseHelper. The EMI row is inserted
                                // first, then getLastID supplies its _id, which links the
                                // loan-details row written afterwards.
                                DatabaseHelper loanhelper = new DatabaseHelper(Calculate_EMI.this);
                                loanhelper.addEmiDetails(emi, amount, interest, tenure, totalinterest);
                                loanhelper.close();

                                DatabaseHelper loanhelper1 = new DatabaseHelper(Calculate_EMI.this);
                                cursor = loanhelper1.getLastID();
                                cursor.moveToFirst();

                                // The id is read as a string from the _id column and parsed to int
                                // before being passed to addLoanDetails.
                                int idd = Integer.parseInt(cursor.getString(cursor.getColumnIndex("_id")));
                                Log.d("aaaaa", String.valueOf(idd));
                                cursor.close();
                                loanhelper1.close();

                                DatabaseHelper loanhelper2 = new DatabaseHelper(Calculate_EMI.this);
                                cursor = loanhelper2.getLoanDetailList();

                                loanhelper2.addLoanDetails(idd, loanname, bankname, loanno, loandate, emidate, processfee, emi, amount);
                                cursor.close();
                                loanhelper2.close();
                                Toast.makeText(Calculate_EMI.this, "saved", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();

                                Pair[] pairs = new Pair[2];
                                pairs[0] = new Pair<View, String>(toolbar, "screen_name");
                                pairs[1] = new Pair<View, String>(btnsave, "recycler_view");

                                ActivityOptions options = null;

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    options = ActivityOptions.makeSceneTransitionAnimation(Calculate_EMI.this,
                                            pairs);
                                }

                                // After a successful save the dialog is dismissed and
                                // ActivityProfile1 opens with the save button as the shared
                                // element.
                                Intent i = new Intent(Calculate_EMI.this, ActivityProfile1.class);
                                startActivity(i, options != null ? options.toBundle() : null);
                            } else {
                                Toast.makeText(Calculate_EMI.this, "Enter Value of date", Toast.LENGTH_SHORT).show();

                            }

                        }
                    });
                    dialog.show();
                } else {
                    Toast.makeText(Calculate_EMI.this, "calculate emi", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Turns the principal and total interest into percentages of the total payment and hands them
     * to PieChart1.SetData for this screen's chart.
     */
    private void CreatePieChart(Float prinamt, Float totint, Float totpay, String edittext) {

        // Both shares are taken against totpay, e.g. principal 100000 and interest 20000 with
        // total 120000 give 83.33 and 16.67.
        Float principal = prinamt * 100F / totpay;
        Float interest = totint * 100F / totpay;
        PieChart1.SetData(principal,
                interest,
                chart);

    }

    /**
     * Stores str in the static lid field, where it is shared by every instance of this activity.
     */
    public void setText(String str) {
        lid=str;
    }


    /**
     * Opens a picker preset to the day, month and year fields and writes the choice as
     * day/month/year, adding 1 because picker months are zero-based, so picker month 2 is written
     * as 3.
     */
    public void LoanDateDialog() {

        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {
                edcustomerloandate.setText(dayOfMonth + "/" + (month + 1)
                        + "/" + year);
            }
        };
        DatePickerDialog dpDialog = new DatePickerDialog(this, listener, year, month, day);
        dpDialog.show();
    }

    // Inserts thousands separators into the integer part, keeping any decimal part
    private CharSequence getDecimalFormattedString(String value) {
        // A null or empty value returns an empty string before any character is read.
        if (value == null || value.equalsIgnoreCase("")) {
            return "";
        }
        // StringTokenizer skips empty tokens, so "1234." yields one token; integerPart then keeps
        // the trailing point and the check below handles it.
        StringTokenizer lst = new StringTokenizer(value, ".");
        String integerPart = value;
        String fraction = "";
        if (lst.countTokens() > 1) {
            integerPart = lst.nextToken();
            fraction = lst.nextToken();
        }
        String result = "";
        int i = 0;
        int j = integerPart.length() - 1;
        // With a trailing point the scan starts one character earlier and the result begins as
        // ".", e.g. "1234." becomes "1,234.".
        if (integerPart.charAt(integerPart.length() - 1) == '.') {
            j--;
            result = ".";
        }
        // The digits are walked from right to left, and i counts them since the last comma, so a
        // comma goes in before every fourth digit, e.g. "1234567" becomes "1,234,567".
        for (int k = j; ; k--) {
            if (k < 0) {
                // The fraction is appended unchanged after the grouped integer part, e.g.
                // "1234567.89" becomes "1,234,567.89".
                if (fraction.length() > 0)
                    result = result + "." + fraction;
                return result;
            }
            if (i == 3) {
                result = "," + result;
                i = 0;
            }
            result = integerPart.charAt(k) + result;
            i++;
        }

    }

    /**
     * Opens the same kind of picker as LoanDateDialog but writes the chosen date into the EMI-date
     * field in the same day/month/year form.
     */
    public void EmiDateDialog() {

        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {
                // The EMI-date picker opens on the date held in c, as the loan-date picker does.
                edcustomeremidate.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
            }
        };
        DatePickerDialog dpDialog = new DatePickerDialog(this, listener, year, month, day);
        dpDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed without any action, and all other items go to the
        // superclass handling.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
