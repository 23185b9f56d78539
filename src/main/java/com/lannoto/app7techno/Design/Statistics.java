/*
 * Shows one loan's repayment schedule as a list, either month by month or per calendar year, and
 * can export that list as a PDF. Loan figures come from a stored loan when a "LoanID" extra is
 * present, and otherwise from the amount, tenure, interest and emi extras. data() parses them and
 * resets the running balance, month counter and start month, so it must run before each
 * getMonthlyCalculation or getYearlyCalculation call, because both use up and change that shared
 * state. The start month is the current month, the loan's EMI date or a month picked in the date
 * dialog. The share button asks for a title, then generatePDF1 writes the current list through
 * addTitlePage and viewPdf hands the file to a PDF viewer.
 */
package com.lannoto.app7techno.Design;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.lannoto.app7techno.Adapter.Adapter_Monthlycalculation;
import com.lannoto.app7techno.Adapter.Adapter_YearlyCalculation;
import com.lannoto.app7techno.Constant.CurrencyFormat;
import com.lannoto.app7techno.Databasehelper.DatabaseHelper;
import com.lannoto.app7techno.Model.Gs_Monthwisecalculation;
import com.lannoto.app7techno.Model.Gs_Yearwisecalculation;
import com.lannoto.app7techno.R;
import com.lannoto.app7techno.Utility.AndroidUtils;
import com.lannoto.app7techno.Utility.BackButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Statistics extends AppCompatActivity {
    String amount, tenure, interestrate, emi, pdfTitle;
    /**
     * Loan state shared by data() and both calculations. monthlyRate is a monthly fraction (12
     * yearly becomes 0.01), firstbalance is the running balance the calculations reduce,
     * noofmonths is the tenure and totalyears is that tenure in years, possibly fractional (30
     * months gives 2.5).
     */
    double principalAmount, totalemi, noofmonths, monthlyRate, firstbalance, interest, principal, balance, totalyears;
    ArrayList<Gs_Yearwisecalculation> yearlist;
    /**
     * Per-year sums built up by getYearlyCalculation and set back to 0 after each year row is
     * stored.
     */
    double yearlyprincipal = 0;
    Button btnshare;
    double yearlyinterest = 0;
    TextView toolbar, tv_name, txtDate;
    int selectMonth, month, year, selectYear;
    /**
     * Becomes "1" once a date is picked, after which data() starts the schedule at selectMonth and
     * selectYear instead of the current month or the loan's EMI date; nothing in this class sets
     * it back to "0".
     */
    String strSelectDate = "0";
    String strLoanID;
    RadioButton rbtnyearly, rbtnmonthly;
    ArrayList<Gs_Monthwisecalculation> monthlist;
    ListView lv_monthlyschedule;
    /**
     * currentmonthno is a 0-based month index as theMonth expects; counter is the 1-based number
     * of the next month to process and is advanced by getYearlyCalculation.
     */
    int currentmonthno, counter, day;
    String emiDate;
    Calendar calendar;
    Cursor cursor;
    LinearLayout lvBannerAd;
    String strCurrency;
    File myDir;
    File imageFile;
    Uri uri;

    /**
     * Expects a 0-based index as Calendar.MONTH and DatePicker supply (0 gives "Jan", 11 gives
     * "Dec"); any other value throws ArrayIndexOutOfBoundsException.
     */
    public static String theMonth(int month) {
        String[] monthNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        return monthNames[month];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidUtils.AdsCountFun(this);
        setContentView(R.layout.activity_statistics);
        toolbar = (TextView) findViewById(R.id.toolbar_txt_title);
        toolbar.setText(R.string.title_activity_statistics);
        ImageView back = (ImageView) findViewById(R.id.toolbar_img_back);
        BackButton.BackMethod(back, Statistics.this);

        btnshare = (Button) findViewById(R.id.btn_share);
        rbtnyearly = (RadioButton) findViewById(R.id.statistics_rbtn_yearly);
        rbtnmonthly = (RadioButton) findViewById(R.id.statistics_rbtn_monthly);
        tv_name = (TextView) findViewById(R.id.activity_statistics_tv_name);
        txtDate = (TextView) findViewById(R.id.statistics_txt_select_date);

        lvBannerAd = (LinearLayout) findViewById(R.id.calculate_statistics_lv_banner);
        // A stored "$" makes every amount go through CurrencyFormat.formatDollar; anything else,
        // including the "" default, goes through CurrencyFormat.format.
        strCurrency = AndroidUtils.loginSharedPreferences.getString(AndroidUtils.currency, "");
        // A banner ad is built in code and added to the layout's container rather than declared in
        // XML.
        AdView mAdView = new AdView(Statistics.this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(AndroidUtils.bannerId);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        lvBannerAd.addView(mAdView);

        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date; the month it reports is 0-based, matching
                // theMonth and currentmonthno.
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(Statistics.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        txtDate.setText(theMonth(month) + "-" + year);
                        selectMonth = month;
                        selectYear = year;
                        strSelectDate = "1";
                        // data() must run first: it reloads the loan figures and resets the
                        // balance, counter and start month to the picked month, otherwise the
                        // calculation would continue from the balance the previous run left
                        // behind.
                        data();
                        if (rbtnyearly.isChecked()) {
                            getYearlyCalculation();
                        } else {
                            getMonthlyCalculation();
                        }
                    }
                }, year, month, day);
                datePickerDialog.show();
            }
        });

        // The lists exist before the first calculation because both calculations clear and refill
        // them in place.
        monthlist = new ArrayList<Gs_Monthwisecalculation>();
        yearlist = new ArrayList<Gs_Yearwisecalculation>();
        lv_monthlyschedule = (ListView) findViewById(R.id.list_view_monthly);
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        currentmonthno = calendar.get(Calendar.MONTH);
        tv_name.setText("Years");
        // When a LoanID is present and no date was picked, data() overwrites this label with the
        // loan's own EMI month.
        txtDate.setText(theMonth(currentmonthno) + "-" + year);
        data();
        getYearlyCalculation();


        // isChecked is not read, so this runs on both checking and unchecking; data() comes first
        // so the calculation starts from fresh state.
        rbtnmonthly.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                data();
                tv_name.setText("Years");
                getYearlyCalculation();

            }
        });
        // Like the listener above, this fires on both state changes and resets state through
        // data() before rebuilding the list.
        rbtnyearly.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tv_name.setText("Month");
                data();
                getMonthlyCalculation();
            }

        });


        btnshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titleDialog();
            }


            // Copies the window's drawing cache into a bitmap and writes it as a quality-100 JPEG
            // to the external storage root, named from the Date's default text form; any failure
            // is only printed.
            public void takeScreenshot() {
                Date now = new Date();
                android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);
                try {

                    String mPath = Environment.getExternalStorageDirectory().toString() + "/" + now + ".jpg";
                    View v = getWindow().getDecorView().getRootView();
                    v.setDrawingCacheEnabled(true);
                    Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
                    v.setDrawingCacheEnabled(false);
                    imageFile = new File(mPath);

                    FileOutputStream outputStream = new FileOutputStream(imageFile);
                    int quality = 100;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    openScreenshot(imageFile);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            public void openScreenshot(File imageFile) {
                // Only keeps the file's Uri in the field; nothing is opened here.
                uri = Uri.fromFile(imageFile);
            }
        });
    }


    /**
     * Shows a full-width dialog that an outside touch cannot close; Save reads the title and
     * starts the PDF export, Cancel just closes it.
     */
    private void titleDialog() {

        final Dialog alertDialog = new Dialog(Statistics.this);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().getDecorView().setBackground(ContextCompat.getDrawable(Statistics.this, R.drawable.drawable_back_dialog));
        // The window's own background is made transparent so only the drawable set on the decor
        // view shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Current attributes are copied first so that only width, height and gravity change and
        // the rest of the window settings stay.
        params.copyFrom(alertDialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        alertDialog.getWindow().setAttributes(params);
        View view = LayoutInflater.from(Statistics.this).inflate(R.layout.pdf_title, null);
        Button btnsave = (Button) view.findViewById(R.id.pdf_title_btn_save);
        Button btncancel = (Button) view.findViewById(R.id.pdf_title_btn_cancel);
        final EditText edTitle = (EditText) view.findViewById(R.id.pdf_title_ed_pdf_title);


        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed text becomes the file name, so an empty title gives a file called
                // ".pdf".
                pdfTitle = edTitle.getText().toString().trim();
                Log.e("pdfTitle", pdfTitle);
                AndroidUtils.ShowAd(Statistics.this);
                generatePDF1();
                alertDialog.dismiss();

            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();


            }
        });
        alertDialog.setContentView(view);
        alertDialog.show();
    }


    /**
     * Creates the EMIPDF folder when missing, writes the schedule into pdfTitle.pdf there, then
     * opens it with viewPdf.
     */
    private void generatePDF1() {
        String documentsDir;

        // Above Android 10 the folder goes under the public Documents directory; otherwise it
        // goes under the external storage root. UserPDFActivity lists the same folder.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            documentsDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOCUMENTS) + "/EMIPDF/";
            myDir = new File(documentsDir);
            if (!myDir.exists()) {
                myDir.mkdirs();
            }
        } else {
            documentsDir = Environment.getExternalStorageDirectory() + "/EMIPDF/";
            myDir = new File(documentsDir);
            if (!myDir.exists()) {
                myDir.mkdirs();
            }
        }


        // An existing file with the same title is replaced, since FileOutputStream truncates it.
        File PdfFile = new File(myDir, pdfTitle + ".pdf");
        Document document = new Document(PageSize.A4);
        try {

            // The writer must be attached before open(), and content may only be added after
            // open().
            PdfWriter.getInstance(document, new FileOutputStream(PdfFile));
            document.open();
            addTitlePage(document);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        // close() and viewPdf run even after a caught exception, so a file that failed mid-way is
        // still handed to the viewer.
        document.close();
        // The path is rebuilt from documentsDir, which already ends in "/", so it names the same
        // file as PdfFile.
        viewPdf(documentsDir + pdfTitle + ".pdf");
    }

    /**
     * Writes "Statistics_" plus the title into the Documents or Download folder; unlike
     * generatePDF1 it does not create the folder first.
     */
    private void generatePDF() {
        String filePath = "";


        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            String documentsDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
            filePath = documentsDir + "/Statistics_" + pdfTitle + ".pdf";
        } else {
            String documentsDir = Environment.getExternalStorageDirectory() + "/Download";
            filePath = documentsDir + "/Statistics_" + pdfTitle + ".pdf";
        }

        Document document = new Document(PageSize.A4);
        try {
            PdfWriter.getInstance(document, new FileOutputStream(filePath));
            document.open();
            addTitlePage(document);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        document.close();
        viewPdf(filePath);
    }

    /**
     * Writes a centred title naming the view, a full-width rule, a header row and then one row per
     * list entry. Whether rows come from monthlist or yearlist depends on the monthly button, and
     * each list holds whatever the last calculation left in it.
     */
    public void addTitlePage(Document document) throws DocumentException {
        Font normal = new Font(Font.FontFamily.COURIER, 18, Font.BOLD);
        Font catFont = new Font(Font.FontFamily.COURIER, 22, Font.BOLD, BaseColor.BLACK);
        Font bold = new Font(Font.FontFamily.COURIER, 12, Font.BOLD);
        Font normal_header = new Font(Font.FontFamily.COURIER, 14, Font.NORMAL);
        Paragraph paragraph = new Paragraph();

        paragraph.setFont(catFont);
        if (rbtnmonthly.isChecked()) {
            paragraph.add("EMI Calculator - Statistics(Month)\n\n");
        } else {
            paragraph.add("EMI Calculator - Statistics(Year)\n\n");
        }

        // A one-column, full-width table with a single empty bordered cell draws a horizontal line
        // under the title.
        PdfPTable titleRule = new PdfPTable(1);
        titleRule.setWidthPercentage(100f);

        PdfPCell ruleCell = new PdfPCell(new Paragraph(""));
        titleRule.addCell(ruleCell);
        paragraph.setAlignment(Element.ALIGN_CENTER);

        document.add(paragraph);
        document.add(titleRule);


        // Widths are relative, so the four columns take 20, 25, 25 and 30 percent of the table,
        // which spans the page once setWidthPercentage(100) is applied.
        PdfPTable table = new PdfPTable(4);
        table.setWidths(new int[]{20, 25, 25, 30});

        if (rbtnmonthly.isChecked()) {
            PdfPCell c1 = new PdfPCell(new Phrase("Months", normal));
            c1.setBorder(Rectangle.NO_BORDER);
            c1.setPadding(10);
            c1.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(c1);

        } else {
            PdfPCell c1 = new PdfPCell(new Phrase("Years", normal));
            c1.setBorder(Rectangle.NO_BORDER);
            c1.setPadding(10);
            c1.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(c1);

        }

        PdfPCell c2 = new PdfPCell(new Phrase("Principal", normal));
        c2.setBorder(Rectangle.NO_BORDER);
        c2.setPadding(10);
        c2.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(c2);

        PdfPCell c3 = new PdfPCell(new Phrase("Interest", normal));
        c3.setBorder(Rectangle.NO_BORDER);
        c3.setPadding(10);
        c3.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(c3);


        PdfPCell c4 = new PdfPCell(new Phrase("Balance", normal));
        c4.setBorder(Rectangle.NO_BORDER);
        c4.setPadding(10);
        c4.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(c4);
        table.setWidthPercentage(100);

        document.add(table);

        if (rbtnmonthly.isChecked()) {
            for (int i = 0; i < monthlist.size(); i++) {
                // Each row is its own four-column table with the same widths and full page width,
                // so its columns line up under the header.
                PdfPTable table1 = new PdfPTable(4);
                table1.setWidths(new int[]{20, 25, 25, 30});
                PdfPCell cell1 = new PdfPCell(new Phrase(monthlist.get(i).getMonth(), normal_header));
                cell1.setBorder(Rectangle.NO_BORDER);
                cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell1.setPadding(10);
                // Even indices are shaded, so rows 0, 2, 4 and so on get a light grey background
                // and odd rows stay white.
                if (i % 2 == 0) {
                    cell1.setBackgroundColor(BaseColor.LIGHT_GRAY);
                }
                table1.addCell(cell1);


                PdfPCell cell2 = new PdfPCell(new Phrase(monthlist.get(i).getPrincipal(), normal_header));
                cell2.setBorder(Rectangle.NO_BORDER);
                cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell2.setPadding(10);
                if (i % 2 == 0) {
                    cell2.setBackgroundColor(BaseColor.LIGHT_GRAY);
                }
                table1.addCell(cell2);


                PdfPCell cell3 = new PdfPCell(new Phrase(monthlist.get(i).getInterest(), normal_header));
                cell3.setBorder(Rectangle.NO_BORDER);
                cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell3.setPadding(10);
                if (i % 2 == 0) {
                    cell3.setBackgroundColor(BaseColor.LIGHT_GRAY);
                }
                table1.addCell(cell3);


                PdfPCell cell4 = new PdfPCell(new Phrase(monthlist.get(i).getBalance(), normal_header));
                cell4.setBorder(Rectangle.NO_BORDER);
                cell4.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell4.setPadding(10);
                if (i % 2 == 0) {
                    cell4.setBackgroundColor(BaseColor.LIGHT_GRAY);
                }
                table1.addCell(cell4);
                table1.setWidthPercentage(100);

                document.add(table1);
            }
        } else {
            // Same row layout as the monthly branch, with the year index taking the place of the
            // month label.
            for (int i = 0; i < yearlist.size(); i++) {
                PdfPTable table1 = new PdfPTable(4);
                table1.setWidths(new int[]{20, 25, 25, 30});
                PdfPCell cell1 = new PdfPCell(new Phrase(yearlist.get(i).getMonth(), normal_header));
                cell1.setBorder(Rectangle.NO_BORDER);
                cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell1.setPadding(10);
                if (i % 2 == 0) {
                    cell1.setBackgroundColor(BaseColor.LIGHT_GRAY);
                }
                table1.addCell(cell1);


                PdfPCell cell2 = new PdfPCell(new Phrase(yearlist.get(i).getPrincipal(), normal_header));
                cell2.setBorder(Rectangle.NO_BORDER);
                cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell2.setPadding(10);
                if (i % 2 == 0) {
                    cell2.setBackgroundColor(BaseColor.LIGHT_GRAY);
                }
                table1.addCell(cell2);


                PdfPCell cell3 = new PdfPCell(new Phrase(yearlist.get(i).getInterest(), normal_header));
                cell3.setBorder(Rectangle.NO_BORDER);
                cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell3.setPadding(10);
                if (i % 2 == 0) {
                    cell3.setBackgroundColor(BaseColor.LIGHT_GRAY);
                }
                table1.addCell(cell3);


                PdfPCell cell4 = new PdfPCell(new Phrase(yearlist.get(i).getBalance(), normal_header));
                cell4.setBorder(Rectangle.NO_BORDER);
                cell4.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell4.setPadding(10);
                if (i % 2 == 0) {
                    cell4.setBackgroundColor(BaseColor.LIGHT_GRAY);
                }
                table1.addCell(cell4);
                table1.setWidthPercentage(100);

                document.add(table1);

            }
        }
        // Ends the page so any later content would start on a fresh one.
        document.newPage();
    }

    private void viewPdf(String file) {
        Log.e("file", "ABC " + file);
        File pdfFile = new File(file);

        // The authority must match a FileProvider declared for this package; getUriForFile throws
        // IllegalArgumentException for a file outside the provider's configured paths.
        Uri pdfUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", pdfFile);
        Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
        pdfOpenintent.setDataAndType(pdfUri, "application/pdf");
        pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Lets the receiving viewer read the content URI without holding storage permission
        // itself.
        pdfOpenintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        pdfOpenintent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        pdfOpenintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(pdfOpenintent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(Statistics.this, "Can't read pdf file", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The settings item is reported as handled without doing anything; every other item goes to
     * the default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds monthlist from the state data() set, one row per month, and shows it in the list
     * view. Each row holds the month label and the closing balance, interest and principal, all
     * rounded to whole units.
     */
    public void getMonthlyCalculation() {
        monthlist.clear();
        for (int month = 1; month <= noofmonths; month++) {
            Gs_Monthwisecalculation gs_emicalculation = new Gs_Monthwisecalculation();
            balance = firstbalance;
            // Worked case: balance 100000 at 0.01 a month with an EMI of 2000 gives interest 1000,
            // principal 1000 and a new balance of 99000.
            interest = Math.round((firstbalance * monthlyRate));
            principal = Math.round((totalemi - interest));
            firstbalance -= principal;

            firstbalance = Math.round(firstbalance);
            // The final month is forced to 0 so rounding drift across the term never leaves a
            // small balance on the last row.
            if (month == noofmonths) {
                firstbalance = 0;
            }
            if (strCurrency.equals("$")) {
                gs_emicalculation.setBalance(CurrencyFormat.formatDollar(firstbalance));
                gs_emicalculation.setInterest(CurrencyFormat.formatDollar(interest));
                gs_emicalculation.setPrincipal(CurrencyFormat.formatDollar(principal));
            } else {
                gs_emicalculation.setBalance(CurrencyFormat.format(firstbalance));
                gs_emicalculation.setInterest(CurrencyFormat.format(interest));
                gs_emicalculation.setPrincipal(CurrencyFormat.format(principal));
            }
            // The label uses the month before it is advanced, so the first row shows the start
            // month itself.
            String mon = theMonth(currentmonthno) + "-" + year;
            gs_emicalculation.setMonth(mon);
            monthlist.add(gs_emicalculation);
            currentmonthno++;
            // Index 11 rolls over to 0 and bumps the year, so a December row is followed by
            // January of the next year.
            if (currentmonthno > 11) {
                currentmonthno = 0;
                year++;
            }
        }

        lv_monthlyschedule.setAdapter(new Adapter_Monthlycalculation(Statistics.this, monthlist));
    }

    /**
     * Builds one row per calendar year, labelled by its 0-based index. Principal and interest are
     * summed over the months falling in that year. The loop runs i from 0 to totalyears inclusive,
     * and on while months are left. Example: 30 months from October gives rows 0 to 3.
     */
    public void getYearlyCalculation() {
        yearlist.clear();
        for (int i = 0; i <= totalyears || counter <= noofmonths; i++) {
            Gs_Yearwisecalculation gs_loanEmi = new Gs_Yearwisecalculation();
            String inc = "" + i;
            // Only the first year starts at the chosen month; the reset to 0 below makes every
            // later year start at January. The counter check stops mid-year once all months are
            // processed.
            for (int month = currentmonthno; counter <= noofmonths && month < 12; month++) {
                balance = firstbalance;
                interest = Math.round((firstbalance * monthlyRate));
                principal = Math.round((totalemi - interest));
                firstbalance -= principal;
                firstbalance = Math.round(firstbalance);
                // Per-month rounded figures are summed, so each year's totals match the sum of the
                // monthly rows.
                yearlyprincipal += principal;
                yearlyinterest += interest;
                counter++;

            }
            // After the final month, counter is noofmonths + 1, so this holds for the year
            // containing the last month and for any row after it, zeroing the rounding remainder.
            if (counter - 1 == noofmonths) {
                firstbalance = 0;

            }
            currentmonthno = 0;
            gs_loanEmi.setMonth(inc);
            if (strCurrency.equals("$")) {
                gs_loanEmi.setBalance(CurrencyFormat.formatDollar(firstbalance));
                gs_loanEmi.setInterest(CurrencyFormat.formatDollar(yearlyinterest));
                gs_loanEmi.setPrincipal(CurrencyFormat.formatDollar(yearlyprincipal));
            } else {
                gs_loanEmi.setBalance(CurrencyFormat.format(firstbalance));
                gs_loanEmi.setInterest(CurrencyFormat.format(yearlyinterest));
                gs_loanEmi.setPrincipal(CurrencyFormat.format(yearlyprincipal));
            }
            yearlist.add(gs_loanEmi);
            // Sums are cleared so the next year's row starts from 0.
            yearlyprincipal = 0;
            yearlyinterest = 0;
        }

        lv_monthlyschedule.setAdapter(new Adapter_YearlyCalculation(Statistics.this, yearlist));
    }

    /**
     * Loads the loan figures and resets the shared calculation state. The start month is the
     * picked month if one was chosen, otherwise the loan's EMI month, otherwise the current month.
     */
    public void data() {
        if (strSelectDate.equals("1")) {
            currentmonthno = selectMonth;
            year = selectYear;
        } else {
            currentmonthno = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);
        }
        // A LoanID extra makes the figures come from the database; without it they come from the
        // intent extras.
        strLoanID = getIntent().getStringExtra("LoanID");
        if (strLoanID != null) {

            DatabaseHelper databaseHelper = new DatabaseHelper(Statistics.this);
            cursor = databaseHelper.getLoanDetails(strLoanID);
            // The LoanID must match a stored loan; on an empty cursor the getString calls below
            // throw.
            cursor.moveToFirst();

            emi = cursor.getString(cursor.getColumnIndex("Emi"));
            amount = cursor.getString(cursor.getColumnIndex("Amount"));
            interestrate = cursor.getString(cursor.getColumnIndex("Interest"));
            tenure = cursor.getString(cursor.getColumnIndex("Tenure"));
            emiDate = cursor.getString(cursor.getColumnIndex("Emidate"));
            cursor.close();
            databaseHelper.close();
            // Field 1 of the "/"-separated EMI date is a 1-based month and field 2 the year, so a
            // month field of 3 gives index 2 ("Mar").
            String[] dateVal = emiDate.split("/");
            // A date picked in the dialog takes priority over the loan's own EMI date.
            if (!strSelectDate.equals("1")) {
                currentmonthno = Integer.parseInt(dateVal[1]) - 1;
                year = Integer.parseInt(dateVal[2]);
                txtDate.setText(theMonth(currentmonthno) + "-" + year);
            }


            // Grouping commas are stripped because Double.parseDouble rejects them, so "1,000"
            // would throw NumberFormatException.
            emi = emi.replaceAll(",", "");
            amount = amount.replaceAll(",", "");
            emi = emi.replaceAll("u\u0010B9", "");
        } else {
            // The amount and emi extras must be present, since replaceAll is called on them
            // directly; tenure and interest are parsed as given.
            amount = getIntent().getStringExtra("amount");
            amount = amount.replaceAll(",", "");
            tenure = getIntent().getStringExtra("tenure");
            interestrate = getIntent().getStringExtra("interest");
            emi = getIntent().getStringExtra("emi");
            emi = emi.replaceAll(",", "");

        }
        // Any value that is not a plain number makes the matching parseDouble throw
        // NumberFormatException.
        principalAmount = Double.parseDouble(amount);
        totalemi = Double.parseDouble(emi);
        noofmonths = Double.parseDouble(tenure);
        monthlyRate = Double.parseDouble(interestrate);
        // The yearly percentage becomes a monthly fraction: 12 / 12 = 1, then 1 / 100 = 0.01.
        monthlyRate = monthlyRate / 12;
        monthlyRate = monthlyRate / 100;
        firstbalance = principalAmount;
        totalyears = noofmonths / 12;
        // Counting restarts at month 1, which getYearlyCalculation's loop conditions compare
        // against noofmonths.
        counter = 1;

    }

}
