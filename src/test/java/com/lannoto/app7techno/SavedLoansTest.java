/*
 * Saves loans from the calculators through the save dialog, then checks what the saved-loans list,
 * its totals, the details screen, the statistics link and the edit screen show. Each loan goes
 * through fillSaveDialog, which fills in the name and bank, picks both dates, confirms, and
 * follows on to ActivityProfile1. openDetails then builds Loan_Details from the intent that the
 * last row's view icon fired. Most figures come from 100000 at 12% over 12 months, which gives an
 * EMI of 8,885. EMI dates come from monthsFromNow, so the month counts do not depend on today's
 * day.
 */
package com.lannoto.app7techno;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannoto.app7techno.Design.ActivityProfile1;
import com.lannoto.app7techno.Design.Calculate_EMI;
import com.lannoto.app7techno.Design.Calculate_Interest;
import com.lannoto.app7techno.Design.Calculate_Loan_Amount;
import com.lannoto.app7techno.Design.Loan_Details;
import com.lannoto.app7techno.Design.ProfileEdit;
import com.lannoto.app7techno.Design.Statistics;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

public class SavedLoansTest extends AppTest {

    @Test
    public void savedEmiLoanIsListedWithTotals() {
        // This loan's first EMI falls on the 1st of the current month.
        ActivityProfile1 saved = saveEmiLoan("Car", "SBI", monthsFromNow(0));
        assertEquals(1, rows(saved).getChildCount());
        View row = rows(saved).getChildAt(0);
        assertEquals("Car", rowText(row, R.id.profile_list_design_tv_loan_name));
        // Rupee amounts use Indian grouping, so 100000 shows as 1,00,000.
        assertEquals("\u20B91,00,000", rowText(row, R.id.activity_loan_profile_tv_amount));
        // At 1% a month, 100000 × 0.01 × 1.01^12 / (1.01^12 − 1) ≈ 8,884.88, which shows rounded
        // as 8,885.
        assertEquals("\u20B98,885", rowText(row, R.id.activity_loan_profile_tv_emi));
        // With only one loan, the totals equal that loan's EMI and amount.
        assertEquals("\u20B98,885", text(saved, R.id.activity_profile_total_emi));
        assertEquals("\u20B91,00,000", text(saved, R.id.activity_profile_total_amount));
    }

    @Test
    public void dollarTotalsUseWesternGrouping() {
        // The dollar is chosen before saving, and with it the same amount is grouped in threes.
        chooseCurrency(R.id.dialog_currency_fomate_rb_dollar);
        ActivityProfile1 saved = saveEmiLoan("Car", "SBI", monthsFromNow(0));
        assertEquals("$100,000", rowText(rows(saved).getChildAt(0), R.id.activity_loan_profile_tv_amount));
        assertEquals("$100,000", text(saved, R.id.activity_profile_total_amount));
    }

    @Test
    public void nothingIsSavedWithoutDatesOrWhenTheDialogIsLeft() {
        Calculate_EMI emi = calculateEmi("100000", "12", "12");
        click(emi, R.id.activity_calculate_emi_btn_save);
        // Confirming with neither date picked is refused with a toast, so nothing is stored.
        click(dialog().findViewById(R.id.custom_dialogbox_btn_save));
        assertEquals("Enter Value of date", toast());

        Calculate_Interest interest = tile(3, Calculate_Interest.class);
        click(interest, R.id.activity_calculate_interest_btn_save);
        // Saving on the interest screen before calculating is refused with its own toast.
        assertEquals("calculate interest", toast());
        type(interest, R.id.activity_calculate_interest_ed_amount, "100000");
        type(interest, R.id.activity_calculate_interest_ed_emi, "8885");
        type(interest, R.id.activity_calculate_interest_ed_tenure, "12");
        click(interest, R.id.activity_calculate_interest_btn_calculate);
        click(interest, R.id.activity_calculate_interest_btn_save);
        // After a real calculation (about 12% for these figures), the save dialog is left with
        // Back instead of Save, which has to store nothing.
        dialog().onBackPressed();
        idle();

        ActivityProfile1 saved = tile(4, ActivityProfile1.class);
        // The empty-state view shows and the list stays hidden, because neither attempt saved a
        // loan.
        assertEquals(View.VISIBLE, saved.findViewById(R.id.profile_lv_no_data).getVisibility());
        assertEquals(View.GONE, saved.findViewById(R.id.profile_lv_data).getVisibility());
        // With no loans, the total EMI is 0, still shown with the currency sign.
        assertEquals("\u20B90", text(saved, R.id.activity_profile_total_emi));
    }

    @Test
    public void totalsAddUpAndDeleteRemovesALoan() {
        saveEmiLoan("Car", "SBI", monthsFromNow(0));
        // An EMI of 10000 at 12% over 12 months supports about 100000 × 10000 / 8,884.88 ≈
        // 1,12,550.
        Calculate_Loan_Amount amount = calculateAmount("10000", "12", "12");
        // On this screen a single button both calculates and opens the save dialog.
        click(amount, R.id.activity_calculate_amount_btn_calculate_save);
        ActivityProfile1 saved = fillSaveDialog(amount, "House", "HDFC", monthsFromNow(0));

        assertEquals(2, rows(saved).getChildCount());
        // The totals add up: 8,885 + 10,000 = 18,885 of EMI and 1,00,000 + 1,12,550 = 2,12,550 of
        // amount.
        assertEquals("\u20B918,885", text(saved, R.id.activity_profile_total_emi));
        assertEquals("\u20B92,12,550", text(saved, R.id.activity_profile_total_amount));

        // The first row is the Car loan saved first, and this deletes it.
        click(rows(saved).getChildAt(0).findViewById(R.id.profile_list_delete_icon));
        // Laying the list out again makes its children match the adapter after the removal.
        saved.findViewById(R.id.profile_recyclerview).layout(0, 0, 1000, 1000);
        assertEquals(1, rows(saved).getChildCount());
        assertEquals("House", rowText(rows(saved).getChildAt(0), R.id.profile_list_design_tv_loan_name));
        assertEquals("\u20B910,000", text(saved, R.id.activity_profile_total_emi));
        // The last row, which openDetails takes, is now the only one left.
        Loan_Details house = openDetails(saved).get();
        assertEquals("\u20B91,12,550", text(house, R.id.activity_loan_details_ed_amount));
    }

    @Test
    public void detailsCountTheEmisPaidSinceTheFirstOne() {
        // The first EMI falls on the 1st of the month four months back.
        Loan_Details details = openDetails(saveEmiLoan("Car", "SBI", monthsFromNow(-4))).get();
        assertEquals("Car", text(details, R.id.activity_loan_details_tv_loanname));
        assertEquals("SBI", text(details, R.id.activity_loan_details_ed_bank));
        assertEquals("\u20B98,885", text(details, R.id.activity_loan_details_ed_emi));
        assertEquals("12%", text(details, R.id.activity_loan_details_ed_interesrrate));
        assertEquals("12 Months", text(details, R.id.activity_loan_details_ed_tenure));
        // Four EMIs since the first one leave 12 − 4 = 8, and 4 × 8,885 = 35,540 has been repaid,
        // printed as a plain double.
        assertEquals("8", text(details, R.id.activity_loan_details_tv_no_of_EMIs));
        assertEquals("35540.0", text(details, R.id.activity_loan_details_tv_repayment));
        // The total repayment is 12 × 8,885 = 1,06,620.
        assertEquals("\u20B91,06,620", text(details, R.id.activity_loan_details_tv_total_repayment));
        click(details, R.id.activity_loan__profile_btn_viewstatistics);
        Calendar first = monthsFromNow(-4);
        // Statistics opens on the month of the first EMI, shown as theMonth's name followed by the
        // year.
        assertEquals(Statistics.theMonth(first.get(Calendar.MONTH)) + "-" + first.get(Calendar.YEAR),
                text(open(details, Statistics.class), R.id.statistics_txt_select_date));

        // With the first EMI next month, none has been paid yet: all 12 remain and 0.0 is repaid.
        details = openDetails(saveEmiLoan("Bike", "SBI", monthsFromNow(1))).get();
        assertEquals("12", text(details, R.id.activity_loan_details_tv_no_of_EMIs));
        assertEquals("0.0", text(details, R.id.activity_loan_details_tv_repayment));
    }

    @Test
    public void editedLoanShowsOnReturn() {
        // The controller is kept so the same details screen can be paused and resumed after the
        // edit.
        ActivityController<Loan_Details> controller = openDetails(saveEmiLoan("Car", "SBI", monthsFromNow(0)));
        click(controller.get(), R.id.activity_loan__profile_btn_edit);
        ProfileEdit edit = open(controller.get(), ProfileEdit.class);
        assertEquals("SBI", text(edit, R.id.activity_profile_edit_ed_bank));
        // The edit form is filled from the saved loan, with the EMI as a bare number without sign
        // or grouping.
        assertEquals("8885", text(edit, R.id.activity_profile_edit_ed_emi));

        type(edit, R.id.activity_profile_edit_ed_emi, "");
        click(edit, R.id.activity_profile_edit_btn_save);
        // A blank EMI is refused with a toast, and the edit screen stays open.
        assertEquals("Enter Values", toast());

        type(edit, R.id.activity_profile_edit_ed_bank, "HDFC");
        type(edit, R.id.activity_profile_edit_ed_emi, "9000");
        click(edit, R.id.activity_profile_edit_btn_save);
        // A valid save finishes the edit screen.
        assertEquals(true, edit.isFinishing());
        // Pausing and resuming the details screen plays out the return from the edit screen, after
        // which it has to show the new bank and EMI.
        controller.pause().resume();
        assertEquals("HDFC", text(controller.get(), R.id.activity_loan_details_ed_bank));
        assertEquals("\u20B99,000", text(controller.get(), R.id.activity_loan_details_ed_emi));
    }

    /**
     * Saves a 100000, 12%, 12-month EMI loan under the given name, bank and first-EMI date, and
     * returns the saved-loans screen.
     */
    private ActivityProfile1 saveEmiLoan(String name, String bank, Calendar emiDate) {
        Calculate_EMI emi = calculateEmi("100000", "12", "12");
        click(emi, R.id.activity_calculate_emi_btn_save);
        return fillSaveDialog(emi, name, bank, emiDate);
    }

    /**
     * Works for any calculator screen whose save button has already opened the save dialog.
     */
    private ActivityProfile1 fillSaveDialog(Activity screen, String name, String bank, Calendar emiDate) {
        Dialog save = dialog();
        ((TextView) save.findViewById(R.id.custom_dialogbox_loan_name)).setText(name);
        ((TextView) save.findViewById(R.id.custom_dialogbox_bank_name)).setText(bank);
        // The loan date is always today; only the EMI date varies between tests.
        pickDate(save.findViewById(R.id.custom_dialogbox_loan_date), Calendar.getInstance());
        pickDate(save.findViewById(R.id.custom_dialogbox_emi_date), emiDate);
        click(save.findViewById(R.id.custom_dialogbox_btn_save));
        assertEquals("saved", toast());
        // After the "saved" toast, this follows on to the ActivityProfile1 screen that screen
        // started.
        return open(screen, ActivityProfile1.class);
    }

    /**
     * Opens the field's date picker, sets it to date and confirms with the positive button.
     */
    private void pickDate(View field, Calendar date) {
        click(field);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private ActivityController<Loan_Details> openDetails(ActivityProfile1 saved) {
        RecyclerView list = rows(saved);
        // Takes the last row; in these tests that is the loan saved most recently.
        click(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.profile_list_view_icon));
        Intent view = next(saved);
        assertEquals(Loan_Details.class.getName(), view.getComponent().getClassName());
        // Loan_Details is built from the very intent the tap fired, so it receives that loan's
        // extras.
        return Robolectric.buildActivity(Loan_Details.class, view).setup();
    }

    /**
     * The day is set to the 1st before adding months, so a 29th to 31st never has to be clamped
     * and every date sits on a month's first day.
     */
    private static Calendar monthsFromNow(int months) {
        Calendar date = Calendar.getInstance();
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.add(Calendar.MONTH, months);
        return date;
    }

    private static RecyclerView rows(Activity saved) {
        return saved.findViewById(R.id.profile_recyclerview);
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
