/*
 * Drives the Home screen through the AppTest base, using its home activity: the seven grid tiles,
 * the currency dialog, the share and review actions, and the other-apps list loaded over HTTP. The
 * other-apps tests set the static APIClient1.BASE_URL to a local MockWebServer before tapping.
 * They then poll, sleeping between calls to idle, until the progress dialog gives way. Because
 * that field is static, it has to be set before each tap that loads the feed.
 */
package com.lannoto.app7techno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannoto.app7techno.Design.ActivityProfile1;
import com.lannoto.app7techno.Design.Calculate_EMI;
import com.lannoto.app7techno.Design.Calculate_Interest;
import com.lannoto.app7techno.Design.Calculate_Loan_Amount;
import com.lannoto.app7techno.Design.Calculate_Tenure;
import com.lannoto.app7techno.Design.LoanComparison;
import com.lannoto.app7techno.Design.UserPDFActivity;
import com.lannoto.app7techno.Utility.APIClient1;
import com.lannoto.app7techno.Utility.AndroidUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

public class HomeTest extends AppTest {

    @Test
    public void eachTileOpensItsScreen() {
        // tile(i, ...) is asked for the screen at position i, so this array has to follow the
        // grid's order exactly.
        Class<?>[] screens = {Calculate_EMI.class, Calculate_Loan_Amount.class, Calculate_Tenure.class,
                Calculate_Interest.class, ActivityProfile1.class, LoanComparison.class, UserPDFActivity.class};
        RecyclerView grid = home.findViewById(R.id.recycler_home);
        // All seven tiles have to be present as laid-out children at once.
        assertEquals(7, grid.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            // asSubclass checks that each entry is an Activity, which narrows Class<?> to what
            // tile accepts.
            tile(i, screens[i].asSubclass(android.app.Activity.class));
        }
        // The third tile's title has a line break between its two words, so the expected text
        // includes \n.
        assertEquals("Calculate\nTenure", ((TextView) grid.getChildAt(2).findViewById(R.id.home_item_title)).getText().toString());
    }

    @Test
    public void currencyChoiceIsSavedAndShown() {
        // With no choice made yet, the toolbar shows the rupee sign.
        assertEquals("\u20B9", text(home, R.id.toolbar_currency_formate));
        chooseCurrency(R.id.dialog_currency_fomate_rb_dollar);
        // The symbol itself is stored in the LoginPrefs file under AndroidUtils.currency; mode 0
        // is MODE_PRIVATE.
        assertEquals("$", home.getSharedPreferences("LoginPrefs", 0).getString(AndroidUtils.currency, ""));
        assertEquals("$", text(home, R.id.toolbar_currency_formate));
        // Picking a radio button closes the dialog by itself, with no confirm step.
        assertFalse(dialog().isShowing());

        // The menu icon reopens the currency dialog, and picking rupee switches both the stored
        // value and the toolbar back.
        click(home, R.id.toolbar_img_menu);
        click(dialog().findViewById(R.id.dialog_currency_fomate_rb_rupee));
        assertEquals("\u20B9", home.getSharedPreferences("LoginPrefs", 0).getString(AndroidUtils.currency, ""));
        assertEquals("\u20B9", text(home, R.id.toolbar_currency_formate));
    }

    @Test
    public void shareAndReviewPointAtTheStore() {
        click(home, R.id.main_lv_share);
        // The share tap starts a chooser, whose EXTRA_INTENT holds the actual SEND intent.
        Intent chooser = next(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text has to carry the store listing link for this package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.lannoto.app7techno"));

        click(home, R.id.main_lv_review);
        Intent review = next(home);
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        // Review opens a market: URI for this package.
        assertEquals("market://details?id=com.lannoto.app7techno", review.getDataString());
    }

    @Test
    public void otherAppsListsTheFeedButThisApp() throws Exception {
        // try-with-resources shuts the server down even when an assertion fails, so the port is
        // released before the next test.
        try (MockWebServer server = new MockWebServer()) {
            // The feed lists this app first and then two others; app builds each JSON object.
            server.enqueue(new MockResponse().setBody("["
                    + app("Self", "com.lannoto.app7techno") + "," + app("Two", "com.example.two") + ","
                    + app("Three", "com.example.three") + "]"));
            server.start();
            // The base URL points at the local server before the tap, so the request made by the
            // tap reaches it.
            APIClient1.BASE_URL = server.url("/").toString();
            click(home, R.id.main_lv_other_app);
            Dialog list = awaitList();

            // takeRequest returns the request the tap made, and its path shows the feed is read
            // from more-apps.json under the base URL.
            assertEquals("/more-apps.json", server.takeRequest().getPath());
            // Once the list is up, no progress dialog may still be showing.
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                assertFalse(shown instanceof ProgressDialog && shown.isShowing());
            }
            RecyclerView apps = list.findViewById(R.id.dialog_other_app_recyclerview);
            // Measuring and laying out by hand makes the list inside the dialog create its rows in
            // a 1000-pixel square.
            apps.measure(0, 0);
            apps.layout(0, 0, 1000, 1000);
            // All three entries get a row, but this app's own entry is hidden with GONE rather
            // than dropped, so the second row is the first visible one.
            assertEquals(3, apps.getChildCount());
            assertEquals(View.GONE, apps.getChildAt(0).getVisibility());
            View two = apps.getChildAt(1);
            assertEquals(View.VISIBLE, two.getVisibility());
            assertEquals("Two", ((TextView) two.findViewById(R.id.other_app_txt_title)).getText().toString());
            // The description is "About " plus the name, as app builds it.
            assertEquals("About Two", ((TextView) two.findViewById(R.id.other_app_txt_desc)).getText().toString());

            click(two);
            Intent open = next(home);
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            // Tapping a row opens that entry's appLink with a VIEW intent.
            assertEquals("https://apps.example/com.example.two", open.getDataString());

            click(list.findViewById(R.id.dialog_other_app_img_close));
            // The close icon dismisses the list dialog.
            assertFalse(list.isShowing());
        }
    }

    @Test
    public void otherAppsFailureOnlyClosesTheProgress() throws Exception {
        // The server is started only to get a local URL and is then shut down, so the request made
        // by the tap cannot connect.
        MockWebServer server = new MockWebServer();
        server.start();
        APIClient1.BASE_URL = server.url("/").toString();
        server.shutdown();
        click(home, R.id.main_lv_other_app);
        Dialog progress = dialog();
        // This polls at most 500 times, 10 ms apart (about five seconds), calling idle each round
        // so the failure can reach the dialog.
        for (int i = 0; i < 500 && progress.isShowing(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertFalse(progress.isShowing());
        // The latest dialog is still the progress one, so a failed load opens no list or error
        // dialog.
        assertEquals(progress, dialog());
    }

    /**
     * Builds one feed object with an empty imageLink, a description of "About " plus the name, and
     * an appLink under apps.example ending in the package.
     */
    private static String app(String name, String packageName) {
        return "{\"name\":\"" + name + "\",\"description\":\"About " + name + "\",\"imageLink\":\"\","
                + "\"packageName\":\"" + packageName + "\",\"appLink\":\"https://apps.example/" + packageName + "\"}";
    }

    /** Waits for the feed's answer, which may come as soon as the tap, to show the list dialog. */
    private Dialog awaitList() throws InterruptedException {
        // Waits while the latest dialog is still a ProgressDialog, for at most 500 rounds of 10
        // ms.
        for (int i = 0; i < 500 && dialog() instanceof ProgressDialog; i++) {
            idle();
            Thread.sleep(10);
        }
        // Fails here if the list never replaced the progress dialog within that time.
        assertFalse(dialog() instanceof ProgressDialog);
        return dialog();
    }
}
