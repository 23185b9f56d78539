/*
 * Covers the repayment schedule on the Statistics screen, its PDF export, the list of exported
 * PDFs, and the figures each calculator passes to Statistics. Schedules come from scheduleFrom,
 * which calculates 100000 at 12% for a given number of months and picks the 1st of a 2027 month as
 * the start. The monthly and yearly buttons switch what the single list view's adapter holds.
 * Exports are written as the title plus .pdf in EMIPDF under the public Documents folder, and they
 * are checked both on disk and through provider URIs.
 */
package com.lannoto.app7techno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lannoto.app7techno.Design.Calculate_EMI;
import com.lannoto.app7techno.Design.Calculate_Interest;
import com.lannoto.app7techno.Design.Calculate_Loan_Amount;
import com.lannoto.app7techno.Design.Statistics;
import com.lannoto.app7techno.Design.UserPDFActivity;
import com.lannoto.app7techno.Model.Gs_Monthwisecalculation;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

public class StatisticsTest extends AppTest {

    @Before
    public void publicFoldersInExternalStorage() {
        // As on a device, where Documents lies in the external storage the provider shares.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    @Test
    public void scheduleFromJanuaryYearlyThenMonthly() {
        Statistics stats = januarySchedule();
        // The whole 12-month loan falls within 2027, so the first yearly row ends at balance 0
        // with that year's interest, 12 × 8,884.88 − 100000 ≈ 6,619.
        ListAdapter yearly = schedule(stats);
        // In yearly rows the month field holds the row's index, here 0, not a month name.
        assertEquals("0", row(yearly, 0).getMonth());
        assertEquals("0", row(yearly, 0).getBalance());
        assertEquals("6,619", row(yearly, 0).getInterest());

        click(stats, R.id.statistics_rbtn_monthly);
        ListAdapter monthly = schedule(stats);
        assertEquals(12, monthly.getCount());
        assertEquals("Jan-2027", row(monthly, 0).getMonth());
        // January: 1% of 100000 is 1,000 of interest, 8,884.88 − 1,000 ≈ 7,885 of principal, which
        // leaves 92,115.
        assertEquals("1,000", row(monthly, 0).getInterest());
        assertEquals("7,885", row(monthly, 0).getPrincipal());
        assertEquals("92,115", row(monthly, 0).getBalance());
        // The twelfth row is December, and it clears the balance.
        assertEquals("Dec-2027", row(monthly, 11).getMonth());
        assertEquals("0", row(monthly, 11).getBalance());

        // Switching to yearly and back has to rebuild the monthly rows from the same January
        // start.
        click(stats, R.id.statistics_rbtn_yearly);
        click(stats, R.id.statistics_rbtn_monthly);
        assertEquals("Jan-2027", row(schedule(stats), 0).getMonth());
    }

    @Test
    public void yearlyRowsCoverEveryMonthOfALateStart() {
        // Thirty months from October 2027 cover Oct–Dec 2027, all of 2028 and 2029, and Jan–Mar
        // 2030: 3 + 12 + 12 + 3 months, so there are four yearly rows, and the last has index 3
        // and balance 0.
        ListAdapter yearly = schedule(scheduleFrom("30", 9));
        assertEquals(4, yearly.getCount());
        assertEquals("3", row(yearly, 3).getMonth());
        assertEquals("0", row(yearly, 3).getBalance());
    }

    @Test
    public void exportedPdfIsListedOpenedSharedAndDeleted() throws Exception {
        UserPDFActivity empty = tile(6, UserPDFActivity.class);
        // Before any export, the PDF list shows its empty view.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.user_pdf_lv_no_data).getVisibility());

        Statistics stats = januarySchedule();
        click(stats, R.id.statistics_rbtn_monthly);
        export(stats, "plan");
        // The title typed into the dialog becomes the file name, plus .pdf.
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "EMIPDF/plan.pdf");
        // The text on page 1 has to hold the monthly heading and the January row, showing that the
        // export takes the monthly view on screen.
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertTrue(text.contains("Statistics(Month)"));
        assertTrue(text.contains("Jan-2027"));
        assertTrue(text.contains("7,885"));
        // Right after the export, the new PDF is opened with a VIEW intent.
        assertViewsPdf(next(stats), "plan.pdf");
        export(stats, "other");

        UserPDFActivity list = tile(6, UserPDFActivity.class);
        RecyclerView rows = list.findViewById(R.id.user_pdf_recyclerview);
        // Both exports, plan and other, are listed.
        assertEquals(2, rows.getChildCount());
        View row = rows.getChildAt(0);
        String first = name(row);
        click(row);
        // Whatever order the files are listed in, tapping the first row views the file that row
        // names.
        assertViewsPdf(next(list), first);

        click(row.findViewById(R.id.user_pdf_txt_share));
        Intent send = next(list).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Sharing a row also sends its file through the app's provider authority.
        assertEquals("com.lannoto.app7techno.provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        click(row.findViewById(R.id.user_pdf_txt_delete));
        // Delete removes the file from disk.
        assertFalse(new File(pdf.getParent(), first).exists());
        // The adapter count drops right away, before the children are laid out again.
        assertEquals(1, rows.getAdapter().getItemCount());
        // The row left now stands first, and a tap opens that file, not the deleted one.
        rows.layout(0, 0, 1000, 1000);
        row = rows.getChildAt(0);
        click(row);
        assertViewsPdf(next(list), name(row));
    }

    @Test
    public void calculatorsSendTheFiguresNowInTheFields() {
        Calculate_EMI emi = calculateEmi("100000", "12", "12");
        // The tenure is changed after calculating, so the intent has to carry the new 24 and an
        // EMI worked out from it: 100000 at 1% over 24 months ≈ 4,707.35.
        type(emi, R.id.activity_calculate_emi_ed_tenure, "24");
        click(emi, R.id.activity_calculate_emi_btn_viewstatistics);
        Intent sent = next(emi);
        assertEquals("24", sent.getStringExtra("tenure"));
        assertEquals(4707, Double.parseDouble(sent.getStringExtra("emi")), 0.5);

        Calculate_Loan_Amount amount = calculateAmount("8885", "12", "12");
        // Likewise, 8,885 a month at 1% over 24 months supports 8,885 × (1 − 1.01^−24) / 0.01 ≈
        // 188,748.
        type(amount, R.id.activity_calculate_amount_ed_tenure, "24");
        click(amount, R.id.activity_calculate_loan_amount_btn_view_activity);
        sent = next(amount);
        assertEquals("24", sent.getStringExtra("tenure"));
        assertEquals(188748, Double.parseDouble(sent.getStringExtra("amount")), 1);

        // Never calculated: the rate is worked out on the way.
        Calculate_Interest interest = tile(3, Calculate_Interest.class);
        type(interest, R.id.activity_calculate_interest_ed_amount, "100000");
        type(interest, R.id.activity_calculate_interest_ed_emi, "4707");
        type(interest, R.id.activity_calculate_interest_ed_tenure, "24");
        click(interest, R.id.activity_calculate_interest_btn_viewstatistics);
        sent = next(interest);
        assertEquals("24", sent.getStringExtra("tenure"));
        // 100000 repaid by 24 payments of 4,707 gives back a rate of about 12%.
        assertEquals(12, Double.parseDouble(sent.getStringExtra("interest")), 0.1);

        // 24 × 4,000 = 96,000 is less than the 100,000 borrowed, so no positive rate fits and a
        // toast asks for a larger EMI.
        type(interest, R.id.activity_calculate_interest_ed_emi, "4000");
        click(interest, R.id.activity_calculate_interest_btn_viewstatistics);
        assertTrue(toast().contains("increase EMI"));
        // Only the storage permission request that Home made is left: no screen opened.
        assertNull(next(interest).getComponent());
    }

    @Test
    public void unlistableFolderShowsTheEmptyView() throws Exception {
        // listFiles gives null here, as it does for a folder the app may not read.
        File documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        documents.mkdirs();
        // A plain file named EMIPDF takes the folder's place, so listing it yields null.
        new File(documents, "EMIPDF").createNewFile();
        UserPDFActivity list = tile(6, UserPDFActivity.class);
        assertEquals(View.VISIBLE, list.findViewById(R.id.user_pdf_lv_no_data).getVisibility());
    }

    private Statistics januarySchedule() {
        // This gives 12 months starting January 2027.
        return scheduleFrom("12", 0);
    }

    /** The schedule of 100000 at 12% over these months, starting in this month of 2027. */
    private Statistics scheduleFrom(String months, int month) {
        Calculate_EMI emi = calculateEmi("100000", "12", months);
        click(emi, R.id.activity_calculate_emi_btn_viewstatistics);
        Statistics stats = open(emi, Statistics.class);
        // Tapping the date label opens the start-date picker.
        click(stats, R.id.statistics_txt_select_date);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(2027, month, 1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The label has to show the chosen month's name and 2027.
        assertEquals(Statistics.theMonth(month) + "-2027", text(stats, R.id.statistics_txt_select_date));
        return stats;
    }

    private void export(Statistics stats, String title) {
        // The share button on Statistics asks for a PDF title before saving.
        click(stats, R.id.btn_share);
        ((TextView) dialog().findViewById(R.id.pdf_title_ed_pdf_title)).setText(title);
        click(dialog().findViewById(R.id.pdf_title_btn_save));
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.user_pdf_txt_name)).getText().toString();
    }

    private static void assertViewsPdf(Intent view, String name) {
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("com.lannoto.app7techno.provider", view.getData().getAuthority());
        // The path has to end in EMIPDF/ plus the name, which ties the intent to that exact file.
        assertTrue(view.getData().getPath().endsWith("EMIPDF/" + name));
    }

    private static ListAdapter schedule(Statistics stats) {
        // The yearly and monthly views both fill this one list view.
        return ((ListView) stats.findViewById(R.id.list_view_monthly)).getAdapter();
    }

    private static Gs_Monthwisecalculation row(ListAdapter adapter, int position) {
        return (Gs_Monthwisecalculation) adapter.getItem(position);
    }
}
