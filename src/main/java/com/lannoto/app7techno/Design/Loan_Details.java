/*
 * Shows one saved loan, read from the database by the ID passed in the starting intent, and
 * derives how many EMIs have passed, how many remain and the total repayment. onCreate sets up the
 * toolbar and banner ad and keeps the loan ID. onResume calls loadview every time the screen comes
 * to the front, so the row is read again after returning from another screen. loadview binds the
 * values, formats money by the saved currency, and wires three buttons: statistics, share a
 * screenshot, and edit. The statistics and edit buttons pass the loan ID on and use a
 * shared-element transition where the platform supports it.
 */
package com.lannoto.app7techno.Design;

import android.app.ActivityOptions;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.lannoto.app7techno.Constant.CurrencyFormat;
import com.lannoto.app7techno.Databasehelper.DatabaseHelper;
import com.lannoto.app7techno.R;
import com.lannoto.app7techno.Utility.AndroidUtils;
import com.lannoto.app7techno.Utility.BackButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Date;

public class Loan_Details extends AppCompatActivity {
	TextView tvloanname, tvbankname, tvloanacno, tvloandate, tvemidate,
			tvprocessfee , tvemi, tvamount, tvinterest, tvtenure, tvtotalinterest, tvid;
	TextView tvloanpaid, tvnoofemis,tvrepayment;
	TextView toolbar;
	Button btnviewstastic,btnshare,btnedit;
	String strLoanID,strcurrentmonth,strcurrentyear,tenure,emi,loandate, strfirstemidate,strfirstemimonth,strfirstemiyear
			,strCurrency,amount,currentdate;
	double noofmonths,p,r,interest;
	int currentmonth,currentyear,firstemimonth,firstemiyear,counter;
	Cursor cursor;
	/**
	 * Created once with the activity, so the current month and year used in loadview are those of
	 * the moment the activity was built, not of each resume.
	 */
	Calendar c = Calendar.getInstance();
	String interestrate;
	File imageFile;
	Uri uri;
	LinearLayout lvBannerAd;
	int temptenure1,temptenure2,emileft;
	double totalyears,tempmonth,tempemi1,principal=0,firstbalance,balance;
	double tempprincipal=0,totalrepayment ,totalemi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan__details);

		toolbar =findViewById(R.id.toolbar_txt_title);
	    toolbar.setText(R.string.title_activity_profile_stastic);
		//Counter for Ad
		AndroidUtils.AdsCountFun(Loan_Details.this);
		ImageView toolbar_back=findViewById(R.id.toolbar_img_back);
		// Container that the banner AdView is added to once it is built below.
		lvBannerAd = findViewById(R.id.calculate_loan_details_lv_banner);
		BackButton.BackMethod(toolbar_back, Loan_Details.this);
		//Banner ad
		AdView mAdView = new AdView(this);
		// The banner is created in code with the smart banner size and the unit ID held in
		// AndroidUtils, then loaded before it is attached.
		mAdView.setAdSize(AdSize.SMART_BANNER);
		mAdView.setAdUnitId(AndroidUtils.bannerId);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		lvBannerAd.addView(mAdView);



		// Get intent
		Intent intent = getIntent();

		// Get the loan id from put extra.
		strLoanID = intent.getStringExtra("LoanID");

	}


	@Override
	public void onResume() {
		super.onResume();
		// Get the data from SQLite
		loadview();
	}

	/**
	 * Runs on every resume, so it finds the views again and sets the button listeners again; each
	 * setOnClickListener call replaces the previous listener rather than adding another.
	 */
	public void loadview() {

		tvloanname = findViewById(R.id.activity_loan_details_tv_loanname);
		tvbankname = findViewById(R.id.activity_loan_details_ed_bank);
		tvloanacno = findViewById(R.id.activity_loan_details_ed_loan_acno);
		tvloandate = findViewById(R.id.activity_loan_details_ed_loandate);
		tvemidate = findViewById(R.id.activity_loan_details_ed_emidate);
		tvprocessfee = findViewById(R.id.activity_loan_details_ed_processfee);
		tvemi = findViewById(R.id.activity_loan_details_ed_emi);
		tvamount = findViewById(R.id.activity_loan_details_ed_amount);
		tvinterest = findViewById(R.id.activity_loan_details_ed_interesrrate);
		tvtenure = findViewById(R.id.activity_loan_details_ed_tenure);
		tvtotalinterest = findViewById(R.id.activity_loan_details_ed_total_interest);
		tvid = findViewById(R.id.profile_list_design_tv_id);
		btnviewstastic= findViewById(R.id.activity_loan__profile_btn_viewstatistics);
		btnshare= findViewById(R.id.activity_loan_profile_btn_share);
		btnedit = findViewById(R.id.activity_loan__profile_btn_edit);

		tvloanpaid = findViewById(R.id.activity_loan_details_tv_repayment);
		tvnoofemis = findViewById(R.id.activity_loan_details_tv_no_of_EMIs);
		tvrepayment = findViewById(R.id.activity_loan_details_tv_total_repayment);

		// Select All Data
		DatabaseHelper db= new DatabaseHelper(this);
		cursor= db.getLoanDetails(strLoanID);
		// Only the first row of the result is read; every getString below reads from this row.
		cursor.moveToFirst();
		//Current Month, counted from 1 as the stored EMI date counts it
		currentmonth =c.get(Calendar.MONTH)+1;

		//Current Year
		currentyear =c.get(Calendar.YEAR);



		//Bind all the values with the widget id
		tvloanname.setText(cursor.getString(cursor.getColumnIndex("Loanname")));
		tvbankname.setText(cursor.getString(cursor.getColumnIndex("Bankname")));
		tvloanacno.setText(cursor.getString(cursor.getColumnIndex("Loanacno")));
		tvloandate.setText(cursor.getString(cursor.getColumnIndex("Loandate")));
		tvemidate.setText(cursor.getString(cursor.getColumnIndex("Emidate")));
		tvprocessfee.setText(cursor.getString(cursor.getColumnIndex("Processfee")));

		// Any value other than "$", including a missing preference, takes the rupee branch.
		strCurrency = AndroidUtils.loginSharedPreferences.getString(AndroidUtils.currency, "");
		// Grouping commas are dropped before parsing, as rupeeFormat drops them below.
		if(strCurrency.equals("$")){
			tvemi.setText("$" + CurrencyFormat.formatDollar(Double.parseDouble(cursor.getString(cursor.getColumnIndex("Emi")).replaceAll(",", ""))));
			tvamount.setText("$" + CurrencyFormat.formatDollar(Double.parseDouble(cursor.getString(cursor.getColumnIndex("Amount")).replaceAll(",", ""))));
			tvtotalinterest.setText("$" + CurrencyFormat.formatDollar(Double.parseDouble(cursor.getString(cursor.getColumnIndex("Totalinterest")).replaceAll(",", ""))));
		}else{

			tvemi.setText("₹" + CurrencyFormat.rupeeFormat(cursor.getString(cursor.getColumnIndex("Emi"))));
			tvamount.setText("₹" + CurrencyFormat.rupeeFormat(cursor.getString(cursor.getColumnIndex("Amount"))));
			tvtotalinterest.setText("₹" + CurrencyFormat.rupeeFormat(cursor.getString(cursor.getColumnIndex("Totalinterest"))));
		}
		tvinterest.setText(cursor.getString(cursor.getColumnIndex("Interest"))+"%");
		tvtenure.setText(cursor.getString(cursor.getColumnIndex("Tenure"))+" Months");

		/******************************************
		 * @Purpose :
			* get numbers of emis left
		 ******************************************/

		String strfirstemi=cursor.getString(cursor.getColumnIndex("Emidate"));
		// The EMI date is read as day/month/year, so for "15/11/2025" index 1 gives month 11 and
		// index 2 gives year 2025.
		String[] dateParts = strfirstemi.split("/");
		strfirstemidate=dateParts[0];
		strfirstemimonth =dateParts[1];
		strfirstemiyear=dateParts[2];
		//First emi month
		firstemimonth =Integer.parseInt(strfirstemimonth);
		//Get First emi year
		firstemiyear=Integer.parseInt(strfirstemiyear);
		/**
		 * 	get no of emis paid till current date
		 */
		counter=0;
		// Steps the first EMI month forward one at a time, wrapping 12 to 1 and raising the year,
		// until it reaches the current month. A first EMI in the current month or later leaves
		// counter at 0. Example: first EMI 11/2025, today March 2026 gives 11, 12, 1 and 2, so
		// counter is 4.
		while (currentyear>firstemiyear || (currentyear==firstemiyear && currentmonth>firstemimonth)){
			firstemimonth+=1;
			counter +=1;
			if(firstemimonth>12){
				firstemimonth=1;
				firstemiyear+=1;

			}
		}
		/**
		 * get no of emis yet to be paid
		 */

		emileft=Integer.parseInt(cursor.getString(cursor.getColumnIndex("Tenure")));
		// Remaining EMIs are the tenure minus the months already counted; this goes negative once
		// more months have passed than the tenure holds.
		emileft-=counter;
		tenure=cursor.getString(cursor.getColumnIndex("Tenure"));
		emi=cursor.getString(cursor.getColumnIndex("Emi"));
		// The cursor and database are closed here, so every value still needed below was first
		// copied into tenure and emi.
		cursor.close();
		db.close();
        // The symbol and grouping commas are removed so the stored EMI text parses as a plain
        // double.
        emi=emi.replaceAll("₹","");
		emi=emi.replaceAll(",","");

		temptenure1=Integer.parseInt(tenure);
		// Equals counter, the number of EMIs that have come due so far.
		temptenure2=temptenure1-emileft;
        /**
		 * Check loan repaid
		 */
		balance=Double.parseDouble(emi);
		// Example: tenure 12 and counter 4 give 8 left and 4 × EMI paid; counter 15 gives -3, so 0
		// is shown and the paid amount is capped at the full 12 × EMI.
		if(emileft<0){
			tvnoofemis.setText("0");
			// The paid amount is written as raw double text, without the currency formatting used
			// for the other amounts.
			tvloanpaid.setText( ""+(temptenure1*balance));
		}else{
			tvnoofemis.setText(""+emileft);
			tvloanpaid.setText(""+(temptenure2*balance));
		}

		/**
		 * @Calculation : Total Amount repayment of loan
		 */
		tempmonth=Double.parseDouble(tenure);
		tempemi1=Double.parseDouble(emi);
		// Total repayment is EMI times tenure, e.g. an EMI of 2,500 over 24 months gives 60,000.
		totalrepayment=tempemi1*tempmonth;
		if(strCurrency.equals("$")){
			tvrepayment.setText("$"+CurrencyFormat.formatDollar(totalrepayment));
		}else{
			// The rupee total is formatted with CurrencyFormat.format, not rupeeFormat as used for
			// the stored amounts above.
			tvrepayment.setText("₹"+CurrencyFormat.format(totalrepayment));
		}




		//Button to view statistics of loan
		btnviewstastic.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				// The toolbar and the tapped button are paired with transition names; the target
				// screen's views need the same names for the shared-element animation to match
				// them.
				final Pair[] pairs={
						new Pair<>(toolbar,"screen_name")
						,new Pair<>(btnviewstastic,"recycler_view")};

				// Stays null on older platforms, so startActivity receives a null bundle and opens
				// the screen without the animation.
				ActivityOptions options = null;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){

					options = ActivityOptions.makeSceneTransitionAnimation(Loan_Details.this,pairs);
				}

				Intent viewstatistics = new Intent(Loan_Details.this, Statistics.class);
				viewstatistics.putExtra("LoanID", strLoanID);
				startActivity(viewstatistics,options != null ? options.toBundle() : null);

			}
		});

		//Button to share
		btnshare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				takeScreenshot();
			}


			// Captures the whole window as a bitmap, writes it as a JPEG at quality 100 to
			// external storage, wraps the file in a FileProvider content URI and offers it through
			// a share chooser.
			public void takeScreenshot() {
				Date now = new Date();
				DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);

				try {
					// image path on external storage, named after the current date
					String mPath = Environment.getExternalStorageDirectory().toString() + "/" + now + ".jpg";

					// create bitmap screen capture
					View v1 = getWindow().getDecorView().getRootView();
					v1.setDrawingCacheEnabled(true);
					// The copy is taken while the drawing cache is still enabled, since disabling
					// it on the next line releases the cached bitmap.
					Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
					v1.setDrawingCacheEnabled(false);

					imageFile = new File(mPath);

					FileOutputStream outputStream = new FileOutputStream(imageFile);
					int quality = 100;
					bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
					outputStream.flush();
					// The stream is flushed and closed before the file is shared so the receiving
					// app sees the complete image.
					outputStream.close();

					// The authority is the package name plus ".provider" and must match a provider
					// declared for this app, or this call throws and sharing stops in the catch
					// below.
					Uri uri1 = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", imageFile);

					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setDataAndType(uri, "image/*");
					intent.putExtra(Intent.EXTRA_STREAM, uri1);
					startActivity(Intent.createChooser(intent, "Share via"));

				} catch (Throwable e) {
					// Any failure, from file writing to starting the chooser, is printed and
					// swallowed, so the screen stays as it was and nothing is shown to the user.
					e.printStackTrace();
				}
			}

			public void openScreenshot(File imageFile) {
				uri = Uri.fromFile(imageFile);
			}

		});

		//Button on Edit
		btnedit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				final Pair[] pairs={
						new Pair<>(toolbar,"screen_name")
						,new Pair<>(btnedit,"recycler_view")};

				ActivityOptions options = null;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){

					options = ActivityOptions.makeSceneTransitionAnimation(Loan_Details.this,pairs);
				}

				//Button to go on edit screen
				Intent edit = new Intent(Loan_Details.this, ProfileEdit.class);
				// The edit screen gets the same loan ID; because loadview runs again on resume,
				// this screen reads the row again when the user comes back.
				edit.putExtra("LoanID", strLoanID);
				startActivity(edit,options != null ? options.toBundle() : null);

			}
		});



	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The settings item is consumed with no action; every other item goes to the default
		// handling.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

}
