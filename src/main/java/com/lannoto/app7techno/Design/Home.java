/*
 * Home screen of a loan calculator app that shows a two-column grid of seven tiles, each opening a
 * different screen, plus share, review and other-apps actions. onCreate binds the toolbar views,
 * applies the saved currency symbol, wires the click handlers, and then calls FillData. FillData
 * builds the tile list and the HomeAdapter, and then calls adapterClick, which needs that adapter
 * to exist. The currency symbol ($ or ₹) is stored in shared preferences through the static
 * AndroidUtils.loginSharedPreferences field, and both the toolbar and the currency dialog read it.
 * The other-apps list is fetched asynchronously with Retrofit and shown in a dialog when the reply
 * arrives.
 */
package com.lannoto.app7techno.Design;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoto.app7techno.API.API;
import com.lannoto.app7techno.Adapter.HomeAdapter;
import com.lannoto.app7techno.Adapter.OtherAppAdapter;
import com.lannoto.app7techno.Model.ModelHome;
import com.lannoto.app7techno.Model.ModelOtherApp;
import com.lannoto.app7techno.R;
import com.lannoto.app7techno.Utility.APIClient1;
import com.lannoto.app7techno.Utility.AndroidUtils;
import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that holds its view references in package-private fields, all bound in onCreate, so the
 * anonymous listeners and later methods can reach them.
 */
public class Home extends AppCompatActivity {

    /**
     * Request code passed with the storage permission request in onCreate; it only has to differ
     * from any other request code this activity uses.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    ImageView imgBack, imgMenu;
    TextView toolbar, txtCurrencyFormate;
    Button btn_calculate_emi, btn_calculate_loan_amount, btn_calculate_tenure, btn_calculate_interest;
    Button btn_calculate_save_loan_profiles, btn_compare_loans, btn_feedback,btn_faq, btn_suggest, btn_developer;
    LinearLayout lvShare, lvReview, lvOtherApp;
    RecyclerView rcHome;
    /**
     * Tile data in a fixed order: the index of each entry is the position that adapterClick maps
     * to a target screen, so both places must change together.
     */
    List<ModelHome> dataList;
    HomeAdapter homeAdapter;
    /**
     * Holds the body of the latest successful other-apps reply and is replaced on every fetch.
     */
    List<ModelOtherApp> otherAppList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        AndroidUtils.InterstitialAd(Home.this);
        AndroidUtils.AdsCountFun(Home.this);

        toolbar = (TextView) findViewById(R.id.toolbar_txt_title);
        imgBack = (ImageView) findViewById(R.id.toolbar_img_back);
        txtCurrencyFormate = (TextView) findViewById(R.id.toolbar_currency_formate);
        imgMenu = (ImageView) findViewById(R.id.toolbar_img_menu);

        // The menu icon opens the same currency dialog as tapping the currency text.
        imgBack.setVisibility(View.GONE);
        imgMenu.setVisibility(View.VISIBLE);

        toolbar.setText(R.string.app_name);
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogCurrencyFormate();
            }
        });

        // Runs on every creation of the activity; if the permission is already granted, Android
        // shows no prompt and reports the grant directly.
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);

        //UPDATE TO PLAY STORE
        AppUpdater appUpdater = new AppUpdater(Home.this).setDisplay(Display.DIALOG).setUpdateFrom(UpdateFrom.GOOGLE_PLAY);
        appUpdater.start();

        // The shared static field is reassigned before each read or write in this class.
        AndroidUtils.loginSharedPreferences = getSharedPreferences(AndroidUtils.LoginPREFERENCES, MODE_PRIVATE);
        // Only an exact stored "$" selects the dollar sign; any other value, including the default
        // "" when the key was never written, shows ₹.
        if (AndroidUtils.loginSharedPreferences.getString(AndroidUtils.currency, "").equals("$")) {
            txtCurrencyFormate.setText("$");
        } else {
            txtCurrencyFormate.setText("₹");
        }

        txtCurrencyFormate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogCurrencyFormate();
            }
        });


        rcHome = (RecyclerView) findViewById(R.id.recycler_home);

        lvShare = (LinearLayout) findViewById(R.id.main_lv_share);
        lvReview = (LinearLayout) findViewById(R.id.main_lv_review);
        lvOtherApp = (LinearLayout) findViewById(R.id.main_lv_other_app);

        // Shares one plain-text string made of the subject, a comma, and the body, and the chooser
        // lets the user pick the receiving app.
        lvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String ShareSub = "Easy to calculate EMI of your loan";
                String ShareBody = "Please Download this app \n https://play.google.com/store/apps/details?id=com.lannoto.app7techno";
                shareIntent.putExtra(Intent.EXTRA_TEXT, ShareSub + "," + ShareBody);
                startActivity(Intent.createChooser(shareIntent, "Share using"));
            }
        });

        lvReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market: scheme opens the store app directly; if no installed app handles it,
                // the ActivityNotFoundException branch opens the web page instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lannoto.app7techno")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lannoto.app7techno")));
                }
            }
        });

        lvOtherApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a fresh network request; nothing is cached between taps.
                getOtherApp();
            }
        });


        FillData();
    }

    /**
     * Shows a full-width, centered currency picker whose radio button is preselected from the
     * stored preference, where ₹ is the fallback for anything but "$". Clicking either button
     * stores that symbol, updates the toolbar text at once, and closes the dialog, so no separate
     * confirm button is needed.
     */
    private void DialogCurrencyFormate() {
        final Dialog alertDialog = new Dialog(Home.this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().getDecorView().setBackground(ContextCompat.getDrawable(Home.this, R.drawable.drawable_back_dialog));
        // A transparent window background leaves only the drawable set on the decor view visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Copying the current window attributes first keeps every other window setting and changes
        // only the size and gravity.
        WindowManager.LayoutParams lpt = new WindowManager.LayoutParams();
        lpt.copyFrom(alertDialog.getWindow().getAttributes());
        lpt.width = WindowManager.LayoutParams.MATCH_PARENT;
        lpt.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lpt.gravity = Gravity.CENTER;
        alertDialog.getWindow().setAttributes(lpt);

        // Inflated with no parent because the dialog adopts the view through setContentView below.
        View dialogView = LayoutInflater.from(Home.this).inflate(R.layout.dialog_currency_formate, null);

        RadioGroup rb_group = (RadioGroup) dialogView.findViewById(R.id.dialog_currency_fomate_rb_group);
        RadioButton rb_rupee = (RadioButton) dialogView.findViewById(R.id.dialog_currency_fomate_rb_rupee);
        RadioButton rb_dollar = (RadioButton) dialogView.findViewById(R.id.dialog_currency_fomate_rb_dollar);

        AndroidUtils.loginSharedPreferences = getSharedPreferences(AndroidUtils.LoginPREFERENCES, MODE_PRIVATE);
        if (AndroidUtils.loginSharedPreferences.getString(AndroidUtils.currency, "").equals("$")) {
            rb_dollar.setChecked(true);
        } else {
            rb_rupee.setChecked(true);
        }

        rb_dollar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtils.loginSharedPreferences = getSharedPreferences(AndroidUtils.LoginPREFERENCES, MODE_PRIVATE);
                SharedPreferences.Editor editor = AndroidUtils.loginSharedPreferences.edit();
                // The toolbar text is set directly because onCreate reads the preference only
                // once; commit writes synchronously, so the value is stored before the dialog
                // closes.
                editor.putString(AndroidUtils.currency, "$");
                txtCurrencyFormate.setText("$");
                editor.commit();

                alertDialog.dismiss();
            }
        });

        rb_rupee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtils.loginSharedPreferences = getSharedPreferences(AndroidUtils.LoginPREFERENCES, MODE_PRIVATE);
                SharedPreferences.Editor editor = AndroidUtils.loginSharedPreferences.edit();
                // Mirrors the dollar branch with the rupee sign, which is also the value the
                // startup check falls back to.
                editor.putString(AndroidUtils.currency, "₹");
                txtCurrencyFormate.setText("₹");
                editor.commit();

                alertDialog.dismiss();
            }
        });

        alertDialog.setContentView(dialogView);
        alertDialog.show();
    }


    /**
     * Shows a progress dialog that cannot be cancelled, then enqueues the request. Retrofit on
     * Android delivers the callbacks on the main thread, so they can build dialogs directly. Both
     * callbacks dismiss the progress dialog first, so the screen is never left blocked once a
     * reply or error arrives.
     */
    private void getOtherApp() {

        final ProgressDialog loading = new ProgressDialog(Home.this);
        loading.setMessage("Please Wait..");
        loading.setCancelable(false);
        loading.setCanceledOnTouchOutside(false);
        loading.show();

        API api = APIClient1.getClient().create(API.class);
        Call<List<ModelOtherApp>> otherapp = api.api_other();
        otherapp.enqueue(new Callback<List<ModelOtherApp>>() {
            @Override
            public void onResponse(Call<List<ModelOtherApp>> call, Response<List<ModelOtherApp>> response) {
                loading.dismiss();

                otherAppList = new ArrayList<>();
                otherAppList = response.body();
                // Built the same way as the currency dialog: no title, a rounded drawable
                // background, full width, and centered.
                final Dialog alertDialog = new Dialog(Home.this);
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertDialog.getWindow().getDecorView().setBackground(ContextCompat.getDrawable(Home.this, R.drawable.drawable_back_dialog));
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lpt = new WindowManager.LayoutParams();
                lpt.copyFrom(alertDialog.getWindow().getAttributes());
                lpt.width = WindowManager.LayoutParams.MATCH_PARENT;
                lpt.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lpt.gravity = Gravity.CENTER;
                alertDialog.getWindow().setAttributes(lpt);

                View dialogView = LayoutInflater.from(Home.this).inflate(R.layout.dialog_other_app, null);

                RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.dialog_other_app_recyclerview);
                ImageView imgClose = (ImageView) dialogView.findViewById(R.id.dialog_other_app_img_close);
                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                // Vertical list inside the dialog, with OtherAppAdapter rendering each
                // ModelOtherApp entry.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                RecyclerView.Adapter mAdapter = new OtherAppAdapter(getApplicationContext(), otherAppList);
                recyclerView.setAdapter(mAdapter);

                alertDialog.setContentView(dialogView);
                alertDialog.show();


            }

            @Override
            public void onFailure(Call<List<ModelOtherApp>> call, Throwable t) {
                loading.dismiss();
                // On failure the message is only logged, so the user sees the progress dialog
                // close and no list appear.
                Log.e("loginData", "" + t.getMessage());
            }
        });
    }


    /**
     * Builds the seven tiles in the order adapterClick relies on: EMI, amount, tenure, interest,
     * saved loans, comparison, and PDF viewer. With two columns this gives four rows, and the
     * seventh tile (index 6) sits alone in the last row.
     */
    private void FillData() {
        dataList = new ArrayList<>();

        ModelHome homeData = new ModelHome();
        homeData.setTitle("Calculate\nEMI");
        homeData.setImage(R.mipmap.ic_emi1);
        dataList.add(homeData);

        homeData = new ModelHome();
        homeData.setTitle("Calculate\nAmount");
        homeData.setImage(R.mipmap.ic_amount1);
        dataList.add(homeData);

        homeData = new ModelHome();
        homeData.setTitle("Calculate\nTenure");
        homeData.setImage(R.mipmap.ic_tenure1);
        dataList.add(homeData);

        homeData = new ModelHome();
        homeData.setTitle("Calculate\nInterest");
        homeData.setImage(R.mipmap.ic_calculate_interest1);
        dataList.add(homeData);

        homeData = new ModelHome();
        homeData.setTitle("Save\nLoan");
        homeData.setImage(R.mipmap.ic_saved_profile1);
        dataList.add(homeData);

        homeData = new ModelHome();
        homeData.setTitle("Compare\nLoan");
        homeData.setImage(R.mipmap.ic_compare_loan1);
        dataList.add(homeData);

        homeData = new ModelHome();
        homeData.setTitle("View\nYour PDF");
        homeData.setImage(R.drawable.ic_pdf);
        dataList.add(homeData);

        // Two columns, laid out vertically and not reversed.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);

        rcHome.setLayoutManager(mLayoutManager);
        homeAdapter = new HomeAdapter(Home.this, dataList);
        rcHome.setAdapter(homeAdapter);
        // Keeps the grid out of nested scrolling, so an enclosing scrollable parent handles the
        // drag gestures.
        rcHome.setNestedScrollingEnabled(false);

        // Must run after homeAdapter is assigned above, because it registers the listener on that
        // adapter.
        adapterClick();
    }

    /**
     * Registers one item-click listener that turns the tapped tile position into an activity
     * launch, using a shared-element transition where the platform supports it.
     */
    private void adapterClick() {

        homeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long l) {
                // Pairs the toolbar and the tapped grid child with the transition names
                // "screen_name" and "recycler_view"; the target screens must use the same names
                // for the elements to animate.
                Pair<View, String>[] pairs = new Pair[]{
                        new Pair<View, String>(toolbar, "screen_name"),
                        new Pair<View, String>(rcHome.getChildAt(position), "recycler_view")};
                final ActivityOptions options;
                // Scene transitions exist from API 21; below that, options stays null and every
                // branch passes a null bundle, so the activity starts without the animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    options = ActivityOptions.makeSceneTransitionAnimation(Home.this, pairs);
                } else {
                    options = null;
                }

                // Positions 0 to 6 match the FillData order, for example position 4 is "Save Loan"
                // and opens ActivityProfile1; any other position starts nothing.
                if (position == 0) {
                    Intent inEmi = new Intent(Home.this, Calculate_EMI.class);
                    startActivity(inEmi, options != null ? options.toBundle() : null);
                } else if (position == 1) {
                    Intent inAmount = new Intent(Home.this, Calculate_Loan_Amount.class);
                    startActivity(inAmount, options != null ? options.toBundle() : null);
                } else if (position == 2) {
                    Intent inTenure = new Intent(Home.this, Calculate_Tenure.class);
                    startActivity(inTenure, options != null ? options.toBundle() : null);
                } else if (position == 3) {
                    Intent inInterest = new Intent(Home.this, Calculate_Interest.class);
                    startActivity(inInterest, options != null ? options.toBundle() : null);
                } else if (position == 4) {
                    Intent inSave = new Intent(Home.this, ActivityProfile1.class);
                    startActivity(inSave, options != null ? options.toBundle() : null);
                } else if (position == 5) {
                    Intent inCompare = new Intent(Home.this, LoanComparison.class);
                    startActivity(inCompare, options != null ? options.toBundle() : null);
                } else if (position == 6) {
                    Intent in = new Intent(Home.this, UserPDFActivity.class);
                    startActivity(in, options != null ? options.toBundle() : null);
                }
            }
        });

    }

    /**
     * The settings item is consumed by returning true without doing anything, and every other item
     * goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
