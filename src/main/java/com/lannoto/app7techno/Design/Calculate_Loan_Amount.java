/*
 * Derives a loan amount from an entered EMI, interest rate and tenure through
 * Utility_CalculateAmount, then shows that amount, the total payment, the total interest and a pie
 * chart of principal against interest. The currency preference is read once in onCreate and
 * decides both how the EMI field is reformatted while typing and which symbol and formatter the
 * results use. The year and month buttons set tenureInMonths, and Calculate turns the tenure into
 * months and stores it with the amount in static strings. View statistics and Save reuse those
 * strings, so both depend on Calculate having run. Save opens a dialog for loan details and dates
 * and writes an EMI row, then a loan-detail row linked to it by the newest _id.
 */
package com.lannoto.app7techno.Design;

import android.app.Activity;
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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.lannoto.app7techno.Constant.CurrencyFormat;
import com.lannoto.app7techno.Constant.ScreenShot;
import com.lannoto.app7techno.Databasehelper.DatabaseHelper;
import com.lannoto.app7techno.R;
import com.lannoto.app7techno.Utility.AndroidUtils;
import com.lannoto.app7techno.Utility.BackButton;
import com.lannoto.app7techno.Utility.PieChart1;
import com.lannoto.app7techno.Utility.Utility_CalculateAmount;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.ads.nativetemplates.TemplateView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Date;

public class Calculate_Loan_Amount extends AppCompatActivity {
    TextView toolbar;
    Utility_CalculateAmount objcalculation;
    EditText edemi;
    EditText edinterest;
    EditText edtenure;
    Button btnshare;
    Button btnreset;
    Button btncalculate;
    Button btnyears;
    Button btnmonths;
    Button btnviewstatistics;
    Button btnsave;

    TextView tvamount;
    TextView tvprincipalamount;
    TextView tvtotalpayment;
    TextView tvtotalinterestpayable;

    File imageFile;

    Uri uri;
    Cursor cursor;

    InputMethodManager imm;

    /**
     * Set by Calculate and by opening the Save dialog, then read by view statistics and the
     * dialog's save handler. Being static, they are shared by every instance of this activity and
     * keep their values for as long as the process lives.
     */
    static String amount, tenure, interest, emi,totalinterest;

    //initialize dialogbox
    EditText edcustomerloanname;
    EditText edcustomerbankname;
    EditText edcustomerloandate;
    EditText edcustomeremidate;
    EditText edcustomerloanno;
    EditText edcustomerprocessfee;
    /**
     * Filled from the dialog fields only when its Save button is pressed, immediately before they
     * are written to the database.
     */
    static String loanname;
    static String bankname;
    static String loanno;
    static String processfee;
    static String lid;
    static String loandate;
    static String emidate;

    private PieChart chart;
    /**
     * Captured when the activity is created, so both date pickers open at that moment's date
     * rather than at the time of the click.
     */
    Calendar c = Calendar.getInstance();
    /**
     * Copied from c just before each picker opens; month is zero-based, as Calendar.MONTH gives
     * it.
     */
    int month, day, year;
    ScreenShot screen;
    TemplateView nativeAd;
    /**
     * "$" selects dollar formatting everywhere in this screen; any other value, including the
     * empty default, takes the rupee branch.
     */
    String strCurrency;
    TextView txtEmiCurrency;
    String temp;
    /**
     * Only steers which of the year and month buttons is highlighted.
     */
    boolean color = true;
    /**
     * tenureInMonths true means tenure is entered in months, which is the default. The years
     * button sets it false.
     */
    boolean tenureInMonths = true;
    boolean skipFormat = false;


    /**
     * Finds the views, reads the currency preference and wires every listener; nothing is
     * calculated until Calculate is pressed.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate__loan__amount);
        AndroidUtils.AdsCountFun(Calculate_Loan_Amount.this);

        toolbar = (TextView) findViewById(R.id.toolbar_txt_title);
        toolbar.setText(R.string.title_activity_calculate__loan__amount);
        ImageView imgback = (ImageView) findViewById(R.id.toolbar_img_back);
        BackButton.BackMethod(imgback, this);

        objcalculation = new Utility_CalculateAmount();
        screen = new ScreenShot();

        edemi = (EditText) findViewById(R.id.activity_calculate_amount_ed_emi);
        edinterest = (EditText) findViewById(R.id.activity_calculate_amount_ed_interest);
        edtenure = (EditText) findViewById(R.id.activity_calculate_amount_ed_tenure);
        btnshare = (Button) findViewById(R.id.btn_share);
        btncalculate = (Button) findViewById(R.id.activity_calculate_amount_btn_calculate);
        btnreset = (Button) findViewById(R.id.activity_calculate_amount_btn_reset);
        btnyears = (Button) findViewById(R.id.activity_calculate_amount_btn_year);
        btnmonths = (Button) findViewById(R.id.activity_calculate_amount_btn_month);
        btnviewstatistics = (Button) findViewById(R.id.activity_calculate_loan_amount_btn_view_activity);
        btnsave = (Button) findViewById(R.id.activity_calculate_amount_btn_calculate_save);

        tvamount = (TextView) findViewById(R.id.activity_calculate_amount_tv_amount);
        tvprincipalamount = (TextView) findViewById(R.id.activity_calculate_amount_tv_principal_amount);
        tvtotalpayment = (TextView) findViewById(R.id.activity_calculation_amount_tv_total_payment);
        tvtotalinterestpayable = (TextView) findViewById(R.id.activity_calculation_amount_tv_total_interest_payable);
        chart = (PieChart) findViewById(R.id.calculate_amount_chart);

        // Months starts highlighted to match the default tenureInMonths of true.
        btnmonths.setTextColor(getResources().getColor(R.color.ColorPrimary));
        btnyears.setTextColor(getResources().getColor(R.color.ColorHorizontalLine));

        txtEmiCurrency = findViewById(R.id.calculate_amount_txt_emi_currency);
        nativeAd = findViewById(R.id.calculate_amount_nativeTemplateView);
        strCurrency = AndroidUtils.loginSharedPreferences.getString(AndroidUtils.currency, "");
        if (strCurrency.equals("$")) {
            txtEmiCurrency.setText("$");
        } else {
            txtEmiCurrency.setText("₹");
        }

        AndroidUtils.nativeAd(Calculate_Loan_Amount.this, nativeAd);

         // Reformats the EMI text on each edit. Before each setText the watcher removes itself and
         // adds itself back afterwards, because setText would otherwise call onTextChanged again
         // and recurse.
         edemi.addTextChangedListener(new TextWatcher() {
             @Override
             public void beforeTextChanged(CharSequence s, int start, int count, int after) {

             }

             @Override
             public void onTextChanged(CharSequence s, int start, int before, int count) {
                 // Dollar branch: formats with grouping commas and keeps the cursor in place; the
                 // rupee branch below moves the cursor to the end instead.
                 if (strCurrency.equals("$")) {
                     int cursorPosition = edemi.getSelectionEnd();
                     String originalString = edemi.getText().toString();
                     // The filter is installed again on every change, replacing any filters the
                     // field already had.
                     edemi.setFilters(new InputFilter[]{new MoneyValueFilter(2)});
                     try {
                         edemi.removeTextChangedListener(this);
                         String value = edemi.getText().toString();
                         if (value != null && !value.equals("")) {
                             // A leading point is replaced by "0.", so typing "." into an empty
                             // field leaves "0.".
                             if (value.startsWith(".")) {
                                 edemi.setText("0.");
                             }
                             // A lone "0" or a value like "05" is cleared, while "0.5" is kept
                             // because it starts with "0.".
                             if (value.startsWith("0") && !value.startsWith("0.")) {
                                 edemi.setText("");
                             }
                             // Reads the field after those resets and strips commas, so "1,2345"
                             // becomes "12345" before it is grouped again.
                             String str = edemi.getText().toString().replaceAll(",", "");
                             if (!value.equals("")) {
                                 edemi.setText(AndroidUtils.getDecimalFormattedString(str));
                             }
                             // keep the cursor at the same place relative to the end after reformatting
                             int lengthChange = edemi.getText().toString().length() - originalString.length();
                             // Shift the cursor by however many characters the reformat added. If
                             // "1234" with the cursor at 4 comes back as "1,234", lengthChange is 1
                             // and the cursor lands at 5, still after the last digit.
                             edemi.setSelection(cursorPosition + lengthChange);
                         }
                         edemi.addTextChangedListener(this);
                     } catch (Exception ex) {
                         ex.printStackTrace();
                         edemi.addTextChangedListener(this);
                     }
                 } else {
                     temp = edemi.getText().toString();
                     // While skipFormat is set, one change passes through unformatted and
                     // skipFormat is cleared.
                     if (skipFormat) {
                         skipFormat = false;
                     } else {
                         // Empty text, as after Reset, is left alone so clearing the field does
                         // not trigger a reformat.
                         if (temp.length() >= 1) {
                             edemi.removeTextChangedListener(this);
                             temp = CurrencyFormat.rupeeFormat(temp);
                             edemi.setText(temp);
                             // The cursor always jumps to the end, so an edit made in the middle
                             // of the number leaves the cursor after the last digit.
                             edemi.setSelection(temp.length());
                             edemi.addTextChangedListener(this);
                         }
                     }
                 }
             }

             @Override
             public void afterTextChanged(Editable s) {

             }
         });

        // Selects years as the tenure unit and swaps the highlight to this button.
        btnyears.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // color and tenureInMonths both record the years selection. tenureInMonths is the
                // one read when calculating.
                color = false;
                if (!color) {

                    btnyears.setTextColor(getResources().getColor(R.color.ColorPrimary));
                    btnmonths.setTextColor(getResources().getColor(R.color.ColorHorizontalLine));

                }
                if (tenureInMonths) {

                    tenureInMonths = false;
                }
            }
        });


        // Selects months as the tenure unit and swaps the highlight back.
        btnmonths.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                color = true;
                if (color) {

                    btnyears.setTextColor(getResources().getColor(R.color.ColorHorizontalLine));
                    btnmonths.setTextColor(getResources().getColor(R.color.ColorPrimary));

                }

                tenureInMonths = true;
            }
        });


        // Needs all three inputs; it fills the result labels and the chart and leaves amount and
        // tenure set for view statistics and Save.
        btncalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if (edemi.getText().length() > 0 && edinterest.getText().length() > 0 && edtenure.getText().length() > 0) {

                    // Years are converted, so tenure always reaches the calculation in months: 5
                    // entered with years selected becomes "60".
                    if (!tenureInMonths) {

                        tenure = "" + (Integer.parseInt(edtenure.getText().toString()) * 12);

                    } else {

                        tenure = edtenure.getText().toString();
                    }
                    // The EMI is passed as shown in the field, grouping commas included.
                    objcalculation.getamount(edemi.getText().toString(), tenure, edinterest.getText().toString());

                    // Stored as the string form of the calculated result and reused for display,
                    // the statistics extras and the saved rows.
                    amount = "" + objcalculation.getamount();

                    if (strCurrency.equals("$")) {
                        // The same figure fills both the amount and the principal labels.
                        tvamount.setText("$" + CurrencyFormat.formatDollar(Double.parseDouble(amount)));
                        tvprincipalamount.setText("$" + CurrencyFormat.formatDollar(Double.parseDouble(amount)));

                        // Total payment and total interest are shown as the helper returns them,
                        // without further formatting.
                        tvtotalpayment.setText("$" + objcalculation.getTotalPayment());
                        tvtotalinterestpayable.setText("$" + objcalculation.getTotalInterestPayable());

                    } else {
                        tvamount.setText("₹" + CurrencyFormat.format(Double.parseDouble(amount)));
                        tvprincipalamount.setText("₹" + CurrencyFormat.format(Double.parseDouble(amount)));

                        tvtotalpayment.setText("₹" + objcalculation.getTotalPayment());
                        tvtotalinterestpayable.setText("₹" +objcalculation.getTotalInterestPayable());

                    }
                    // Grouping commas are stripped so parseFloat can read the values.
                    Float Loanamount = Float.parseFloat(amount.replaceAll(",", ""));
                    Float interestamount = Float.parseFloat(objcalculation.getTotalInterestPayable().replaceAll(",", ""));

                    Float totalamount = Float.parseFloat(objcalculation.getTotalPayment().replaceAll(",", ""));

                    // Each part is taken as a share of the total payment: an amount of 80000 with
                    // a total of 100000 and interest of 20000 gives 80 and 20.
                    Float Loanpercent = (Loanamount * 100) / totalamount;
                    Float Interestpercent = (interestamount * 100) / totalamount;

                    PieChart1.SetData(Loanpercent, Interestpercent, chart);

                } else {
                    Toast.makeText(Calculate_Loan_Amount.this, "Enter Value", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Clears the inputs and results and hides the chart; the tenure unit and the static
        // strings keep their last values.
        btnreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                edemi.setText("");
                edinterest.setText("");
                edtenure.setText("");

                tvprincipalamount.setText("");
                tvtotalpayment.setText("");
                tvtotalinterestpayable.setText("");
                tvamount.setText("");

                chart.setVisibility(View.GONE);
            }
        });

        btnviewstatistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only field emptiness is checked here. Calculate runs first, so tenure and amount
                // are those of the figures now in the fields.
                if (edemi.getText().length() > 0 && edinterest.getText().length() > 0 && edtenure.getText().length() > 0) {
                    // performClick runs Calculate synchronously, so the tenure and amount read
                    // below match the current fields.
                    btncalculate.performClick();

                    // Pairs the toolbar and this button with transition names for the
                    // shared-element scene transition.
                    Pair<View, String> p;
                    p = new Pair<View, String>(toolbar, "screen_name");

                    Pair<View, String> p1;
                    p1 = new Pair<View, String>(btnviewstatistics, "recycler_view");

                    ActivityOptions activityOptions = null;
                    // Below Lollipop the options stay null, and startActivity gets a null bundle,
                    // which means a plain launch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        activityOptions = ActivityOptions.makeSceneTransitionAnimation(Calculate_Loan_Amount.this, p, p1);
                    }

                    Intent i = new Intent(Calculate_Loan_Amount.this, Statistics.class);

                    // Tenure goes in months and amount is the calculated string, but interest and
                    // EMI are the raw field text, so the EMI keeps its commas.
                    i.putExtra("tenure", tenure);
                    i.putExtra("amount", amount);
                    i.putExtra("interest", edinterest.getText().toString());
                    i.putExtra("emi", edemi.getText().toString());
                    startActivity(i, activityOptions != null ? activityOptions.toBundle() : null);
                }

            }
        });

        btnshare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View views) {
                // Captures the whole window to a JPEG and offers it through the share chooser.
                takeScreenshot();

            }

            public void takeScreenshot() {
                Date date = new Date();
                DateFormat.format("yyyy-MM-dd_hh:mm:ss", date);



                try {

                    // The file sits at the root of external storage, named after the Date's
                    // toString() form.
                    String mPath = Environment.getExternalStorageDirectory().toString() + "/" + date + ".jpg";


                    // The drawing cache is enabled only long enough to copy it with createBitmap,
                    // so the bitmap does not depend on the cache once it is disabled.
                    View v1 = getWindow().getDecorView().getRootView();
                    v1.setDrawingCacheEnabled(true);
                    Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
                    v1.setDrawingCacheEnabled(false);
                    imageFile = new File(mPath);

                    FileOutputStream outputStream = new FileOutputStream(imageFile);
                    int quality = 100;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);

                    outputStream.flush();
                    outputStream.close();


                    // The authority is the package name plus ".provider" and must match a
                    // FileProvider declared for this package, or getUriForFile throws.
                    Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", imageFile);


                    Intent intent1 = new Intent(Intent.ACTION_SEND);
                    intent1.setDataAndType(uri, "image/*");
                    intent1.putExtra(Intent.EXTRA_STREAM, photoURI);
                    startActivity(Intent.createChooser(intent1, "Share via"));


                } catch (Throwable e) {
                    // Every failure, file or permission errors included, is only printed, and no
                    // chooser appears.
                    e.printStackTrace();
                }
            }

            public void openScreenshot(File imageFile) {

                uri = Uri.fromFile(imageFile);

            }

        });

        btnsave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A non-empty amount label is the sign that Calculate has run since the last
                // Reset.
                if (tvamount.getText().length() > 0) {
                    final Dialog dialog = new Dialog(Calculate_Loan_Amount.this);
                    dialog.setContentView(R.layout.customdialogbox);
                    dialog.show();

                    // This local button shadows the activity's btnsave field; the transition
                    // further down uses the field through Calculate_Loan_Amount.this.
                    Button btnsave = (Button) dialog.findViewById(R.id.custom_dialogbox_btn_save);

                    edcustomerloanname = (EditText) dialog.findViewById(R.id.custom_dialogbox_loan_name);
                    edcustomerbankname = (EditText) dialog.findViewById(R.id.custom_dialogbox_bank_name);
                    edcustomerloandate = (EditText) dialog.findViewById(R.id.custom_dialogbox_loan_date);
                    edcustomeremidate = (EditText) dialog.findViewById(R.id.custom_dialogbox_emi_date);
                    edcustomerloanno = (EditText) dialog.findViewById(R.id.custom_dialogbox_loan_no);
                    edcustomerprocessfee = (EditText) dialog.findViewById(R.id.custom_dialogbox_process_fee);

                    // The date fields open pickers on click instead of taking typed input.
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


                    // EMI and total interest are captured when the dialog opens, with commas and
                    // both currency symbols stripped; "[$]" is used because a bare $ is an end
                    // anchor in a regex.
                    emi = edemi.getText().toString().replaceAll(",", "").replaceAll("₹", "").replaceAll("[$]", "");
                    interest = edinterest.getText().toString();
                    totalinterest = tvtotalinterestpayable.getText().toString().replaceAll(",", "").replaceAll("₹", "").replaceAll("[$]", "");


                    // Saves only when both dates are filled; the name, bank, number and fee may be
                    // empty.
                    btnsave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            loanname = edcustomerloanname.getText().toString();
                            bankname = edcustomerbankname.getText().toString();
                            loanno = edcustomerloanno.getText().toString();
                            loandate = edcustomerloandate.getText().toString();
                            emidate = edcustomeremidate.getText().toString();
                            processfee = edcustomerprocessfee.getText().toString();

                            if (edcustomeremidate.getText().length() > 0 && edcustomerloandate.getText().length() > 0) {

                                    DatabaseHelper db = new DatabaseHelper(Calculate_Loan_Amount.this);
                                    // The EMI row is written only once Save is confirmed with both
                                    // dates, before the getLastID lookup that takes the newest _id.
                                    db.addEmiDetails(emi, amount, interest, tenure,totalinterest);

                                    // The most recent _id becomes the link from the loan-detail
                                    // row to the EMI row inserted just above.
                                    cursor = db.getLastID();
                                    cursor.moveToFirst();
                                    // The _id comes back as a string and is parsed into the int
                                    // key for the loan-detail row.
                                    String lid1 = cursor.getString(cursor.getColumnIndex("_id"));
                                    int lid = Integer.parseInt(lid1);
                                    Log.d("aaaaa",String.valueOf(lid));
                                    cursor.close();
                                    db.close();

                                    DatabaseHelper databaseHelper1 = new DatabaseHelper(Calculate_Loan_Amount.this);
                                    cursor = databaseHelper1.getLoanDetailList();
                                    // Besides the link id, the loan row repeats the EMI and amount
                                    // stored in the EMI row.
                                    databaseHelper1.addLoanDetails(lid, loanname, bankname, loanno, loandate, emidate, processfee, emi, amount);
                                    cursor.close();
                                    databaseHelper1.close();


                                    Toast.makeText(Calculate_Loan_Amount.this, "saved", Toast.LENGTH_SHORT).show();
                                    // The dialog is dismissed before the profile screen opens, so
                                    // going back returns to the calculator rather than the dialog.
                                    dialog.dismiss();

                                    Pair<View, String> p2;
                                    p2 = new Pair<View, String>(toolbar, "screen_name");

                                    Pair<View, String> p3;
                                    p3 = new Pair<View, String>(Calculate_Loan_Amount.this.btnsave, "recycler_view");

                                    ActivityOptions activityOptions = null;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        activityOptions = ActivityOptions.makeSceneTransitionAnimation(Calculate_Loan_Amount.this, p2, p3);
                                    }

                                    Intent it = new Intent(Calculate_Loan_Amount.this, ActivityProfile1.class);

                                    startActivity(it, activityOptions != null ? activityOptions.toBundle() : null);


                                }else {
                                    // When a date is missing the dialog stays open so the user can
                                    // fill it in.
                                    Toast.makeText(Calculate_Loan_Amount.this, "Enter Value of date", Toast.LENGTH_SHORT).show();

                                }
                        }
                    });
                } else {
                    // Shown when Save is pressed before any calculation.
                    Toast.makeText(Calculate_Loan_Amount.this, "calculate loan amount ", Toast.LENGTH_SHORT).show();
                }


            }
        });


    }


    public void LoanDateDialog() {
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                // DatePicker months are zero-based, so month 2 is written as 3, giving a
                // day/month/year string.
                edcustomerloandate.setText(dayOfMonth + "/" + (month + 1) + "/" + year);

            }
        };

        // Opens at year, month and day, which the field's click handler sets from c just before
        // calling this.
        DatePickerDialog datePickerDialog = new DatePickerDialog(Calculate_Loan_Amount.this, dateSetListener, year, month, day);
        datePickerDialog.show();
    }

    /**
     * Same as LoanDateDialog, except that the chosen date fills the EMI-date field.
     */
    public void EmiDateDialog() {
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                edcustomeremidate.setText(dayOfMonth + "/" + (month + 1) + "/" + year);

            }
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(Calculate_Loan_Amount.this, dateSetListener, year, month, day);
        datePickerDialog.show();
    }



}
