package com.lannoto.app7techno;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannoto.app7techno.Design.Calculate_EMI;
import com.lannoto.app7techno.Design.Calculate_Loan_Amount;
import com.lannoto.app7techno.Design.Home;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts at Home, as a user does, and follows the intents the screens start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Home home;

    @Before
    public void startHome() {
        home = Robolectric.buildActivity(Home.class).setup().get();
    }

    /** Taps the Home tile at this position and opens the screen it starts. */
    protected <T extends Activity> T tile(int position, Class<T> screen) {
        RecyclerView grid = home.findViewById(R.id.recycler_home);
        click(grid.getChildAt(position));
        return open(home, screen);
    }

    /** Opens the screen that this activity started last, checking which screen it is. */
    protected <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = next(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens Calculate EMI from Home and calculates this loan, the tenure in months. */
    protected Calculate_EMI calculateEmi(String amount, String rate, String months) {
        Calculate_EMI emi = tile(0, Calculate_EMI.class);
        type(emi, R.id.activity_calculate_emi_ed_amount, amount);
        type(emi, R.id.activity_calculate_emi_ed_interest, rate);
        type(emi, R.id.activity_calculate_emi_ed_tenure, months);
        click(emi, R.id.activity_calculate_emi_btn_calculate);
        return emi;
    }

    /** Opens Calculate Amount from Home and calculates the loan this EMI repays, the tenure in months. */
    protected Calculate_Loan_Amount calculateAmount(String emi, String rate, String months) {
        Calculate_Loan_Amount amount = tile(1, Calculate_Loan_Amount.class);
        type(amount, R.id.activity_calculate_amount_ed_emi, emi);
        type(amount, R.id.activity_calculate_amount_ed_interest, rate);
        type(amount, R.id.activity_calculate_amount_ed_tenure, months);
        click(amount, R.id.activity_calculate_amount_btn_calculate);
        return amount;
    }

    /** Chooses the currency through Home's toolbar dialog. */
    protected void chooseCurrency(int radioButton) {
        click(home, R.id.toolbar_currency_formate);
        click(dialog().findViewById(radioButton));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
