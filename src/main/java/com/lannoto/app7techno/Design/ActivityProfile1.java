/*
 * Shows every saved loan in a list with the total EMI and total amount, or an empty-state panel
 * when there are none. onCreate sets up the toolbar, back button and banner ad, reads the currency
 * choice, then calls loadView. onStart calls it again, so the screen is rebuilt on first launch
 * and whenever it returns to the front. loadView reopens the database, refills the RecyclerView
 * and recomputes the totals, and tapping a list item deletes that loan and reloads.
 */
package com.lannoto.app7techno.Design;

import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoto.app7techno.Adapter.ProfileAdapter;
import com.lannoto.app7techno.Constant.CurrencyFormat;
import com.lannoto.app7techno.Databasehelper.DatabaseHelper;
import com.lannoto.app7techno.Model.ModelProfile;
import com.lannoto.app7techno.R;
import com.lannoto.app7techno.Utility.AndroidUtils;
import com.lannoto.app7techno.Utility.BackButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class ActivityProfile1 extends AppCompatActivity {

    LinearLayout lvNoData,lvProfileData;
    RecyclerView rcProfile;
    ProfileAdapter profileAdapter;
    List<ModelProfile>profileList;
    TextView tvemi,tvamount;
    ListView profilelistview;
    SimpleCursorAdapter simpleCursorAdapter;
    /**
     * Kept across calls so the next loadView can close it.
     */
    Cursor cursor;
    TextView toolbar;
    LinearLayout lvBannerAd;
    DatabaseHelper DBHelper;
    String strLoanID,strCurrency;
    double emiTotal = 0;
    int counter = 0,index;

    @Override
    protected void onStart() {
        super.onStart();
        // Runs right after onCreate too, so the first launch loads twice; on return from another
        // screen it picks up any changes.
        loadView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_profile1);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        AndroidUtils.AdsCountFun(ActivityProfile1.this);
        toolbar = (TextView) findViewById(R.id.toolbar_txt_title);
        toolbar.setText(R.string.title_activity_statistics);

        lvNoData = (LinearLayout) findViewById(R.id.profile_lv_no_data);
        lvProfileData = (LinearLayout) findViewById(R.id.profile_lv_data);
        lvBannerAd = (LinearLayout) findViewById(R.id.calculate_profile_lv_banner);

        ImageView mImageView = findViewById(R.id.toolbar_img_back);
        BackButton.BackMethod(mImageView, ActivityProfile1.this);

        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(AndroidUtils.bannerId);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        lvBannerAd.addView(mAdView);

        // Read once here: "$" chooses dollar formatting, and anything else, including the empty
        // default, chooses rupee formatting.
        strCurrency = AndroidUtils.loginSharedPreferences.getString(AndroidUtils.currency, "");

       // Replaces the title set above.
       toolbar.setText(R.string.title_activity_activity_profile);
       loadView();

    }




    public void loadView() {

        // A new helper each call, so the last call's cursor and helper are closed first. The query
        // below also sets its db handle, which addSumEmi and addSumAmount depend on.
        if (DBHelper != null) {
            cursor.close();
            DBHelper.close();
        }
        DBHelper = new DatabaseHelper(getApplicationContext());
        // This query sets DBHelper's db, which the sum calls below rely on; getAllLoans alone
        // would not set it.
        cursor = DBHelper.getLoanDetailList();

        rcProfile = (RecyclerView) findViewById(R.id.profile_recyclerview);
        tvemi = (TextView) findViewById(R.id.activity_profile_total_emi);
        tvamount = (TextView) findViewById(R.id.activity_profile_total_amount);
        profileList = new ArrayList<>();
        // Each entry carries the id, name, EMI and amount that the adapter shows.
        profileList = DBHelper.getAllLoans();

        if (profileList.size() > 0) {

            lvProfileData.setVisibility(View.VISIBLE);
            lvNoData.setVisibility(View.GONE);

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rcProfile.setLayoutManager(layoutManager);

            profileAdapter = new ProfileAdapter(ActivityProfile1.this, profileList,toolbar);
            rcProfile.setAdapter(profileAdapter);

            // A fresh adapter is made on each load, so the click listener must be attached again
            // each time.
            AdapterClick();

        } else {

            lvProfileData.setVisibility(View.GONE);
            lvNoData.setVisibility(View.VISIBLE);

        }

        String[] columns = new String[]{"_id", "Loanname", "Emi", "Amount"};
        int[] to = new int[]{R.id.profile_list_design_tv_id, R.id.profile_list_design_tv_loan_name, R.id.activity_loan_profile_tv_emi, R.id.activity_loan_profile_tv_amount};

        // Maps the cursor's four columns to the row layout's text views.
        simpleCursorAdapter = new SimpleCursorAdapter(getApplicationContext(), R.layout.profile_list_design, cursor, columns, to);

        // Sums are computed only when rows exist, because on an empty table they return null and
        // parseDouble would throw.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            if (strCurrency.equals("$")){
                // Example: a sum of 1234567 shows as $1,234,567, grouped in threes.
                tvemi.setText("$" + CurrencyFormat.formatDollar(Double.parseDouble(DBHelper.addSumEmi())));
                tvamount.setText("$" + CurrencyFormat.formatDollar(Double.parseDouble(DBHelper.addSumAmount())));

            }else{
                // Example: 1234567 splits into 1234 and 567, giving ₹12,34,567 in the Indian
                // grouping.
                tvemi.setText("₹" + CurrencyFormat.format(Double.parseDouble(DBHelper.addSumEmi())));
                tvamount.setText("₹" + CurrencyFormat.format(Double.parseDouble(DBHelper.addSumAmount())));
            }

        } else {
            // With an empty table, both totals show zero in the chosen currency.
            if (strCurrency.equals("$")){
                tvemi.setText("$" + "0");
                tvamount.setText("$" + "0");
            }else{
                tvemi.setText("₹" + "0");
                tvamount.setText("₹" + "0");
            }

        }
    }

    private void AdapterClick() {
        profileAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Deletes by the id at the tapped position, then rebuilds so list positions match
                // the table again.
                DBHelper.removeLoan(profileList.get(position).getLoanID());
                loadView();
            }
        });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        try {
            // only adapter items get the delete entry
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        } catch (ClassCastException e) {
            return;
        }
        // The entry has no id, and onContextItemSelected passes every choice to the superclass
        // without handling it. A null menuInfo also reaches this line, since casting null throws
        // no exception.
        menu.add("Delete from the profile ");

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return super.onContextItemSelected(item);
    }
}
