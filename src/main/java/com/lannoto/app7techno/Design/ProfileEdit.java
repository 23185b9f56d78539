/*
 * Loads one stored loan by the id in the "LoanID" extra, fills eight edit fields from the cursor's
 * named columns, and on Save writes all eight back to the same row through
 * DatabaseHelper.addLoanEdit before closing the screen. The id is kept in a field because the save
 * handler needs it after onCreate returns.
 */
package com.lannoto.app7techno.Design;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lannoto.app7techno.Databasehelper.DatabaseHelper;
import com.lannoto.app7techno.R;
import com.lannoto.app7techno.Utility.AndroidUtils;
import com.lannoto.app7techno.Utility.BackButton;

/**
 * Edits the stored loan named by the "LoanID" extra; Save writes it back and returns to the
 * details, which reload on resume.
 */
public class ProfileEdit extends AppCompatActivity {

    EditText edemi, edamount, edtenure, edinterest, edloanname, edbankname, edloanno, edprocessfee;
    /**
     * Kept as the raw extra text; it must parse as an int when Save is pressed, since the update
     * is given Integer.parseInt of it.
     */
    String strLoanID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        AndroidUtils.AdsCountFun(ProfileEdit.this);

        TextView toolbar = findViewById(R.id.toolbar_txt_title);
        toolbar.setText(R.string.title_activity_profile_edit);
        BackButton.BackMethod((ImageView) findViewById(R.id.toolbar_img_back), ProfileEdit.this);

        edemi = findViewById(R.id.activity_profile_edit_ed_emi);
        edamount = findViewById(R.id.activity_profile_edit_ed_amount);
        edtenure = findViewById(R.id.activity_profile_edit_ed_tenure);
        edinterest = findViewById(R.id.activity_profile_edit_ed_interest);
        edloanname = findViewById(R.id.activity_profile_edit_ed_loanname);
        edbankname = findViewById(R.id.activity_profile_edit_ed_bank);
        edloanno = findViewById(R.id.activity_profile_edit_ed_loanno);
        edprocessfee = findViewById(R.id.activity_profile_edit_ed_processfee);
        Button btnsave = findViewById(R.id.activity_profile_edit_btn_save);

        strLoanID = getIntent().getStringExtra("LoanID");
        Cursor cursor = new DatabaseHelper(this).getLoanDetails(strLoanID);
        // Only the first row is read; if the id matches none, every field stays empty and the
        // Enter Values check blocks a save.
        if (cursor.moveToFirst()) {
            edemi.setText(cursor.getString(cursor.getColumnIndex("Emi")));
            edamount.setText(cursor.getString(cursor.getColumnIndex("Amount")));
            edtenure.setText(cursor.getString(cursor.getColumnIndex("Tenure")));
            edinterest.setText(cursor.getString(cursor.getColumnIndex("Interest")));
            edloanname.setText(cursor.getString(cursor.getColumnIndex("Loanname")));
            edbankname.setText(cursor.getString(cursor.getColumnIndex("Bankname")));
            edloanno.setText(cursor.getString(cursor.getColumnIndex("Loanacno")));
            edprocessfee.setText(cursor.getString(cursor.getColumnIndex("Processfee")));
        }
        // Closed right after the copy, as the fields now hold everything the screen needs.
        cursor.close();

        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The figures the details and the schedule compute from must all be given.
                if (edemi.getText().length() <= 0 || edamount.getText().length() <= 0
                        || edtenure.getText().length() <= 0 || edinterest.getText().length() <= 0) {
                    Toast.makeText(ProfileEdit.this, "Enter Values", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Name, bank, account number and process fee may be empty and are written as empty
                // text; the four checked figures go as typed, with no parsing or reformatting
                // here.
                new DatabaseHelper(ProfileEdit.this).addLoanEdit(Integer.parseInt(strLoanID),
                        edemi.getText().toString(), edamount.getText().toString(),
                        edtenure.getText().toString(), edinterest.getText().toString(),
                        edloanname.getText().toString(), edbankname.getText().toString(),
                        edloanno.getText().toString(), edprocessfee.getText().toString());
                Toast.makeText(ProfileEdit.this, "saved", Toast.LENGTH_SHORT).show();
                // The screen closes only after the write, so the screen below reads the updated
                // row.
                finish();
            }
        });
    }
}
