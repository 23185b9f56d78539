/*
 * Reads and writes the single Data table of a SQLite database that SQLiteAssetHelper takes from
 * the app's assets. A loan is saved in two steps: addEmiDetails inserts the calculated figures,
 * getLastID reads the newest id, and addLoanDetails fills in the rest of that row. Every value is
 * bound as a string through placeholders. Most methods reassign the shared db field, but addSumEmi
 * and addSumAmount query that field without opening it, so one of those other calls must come
 * first.
 */
package com.lannoto.app7techno.Databasehelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lannoto.app7techno.Constant.Constant;
import com.lannoto.app7techno.Model.ModelProfile;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteAssetHelper {

    Context myContext;

    /**
     * Holds the last handle opened by a method here; getAllLoans uses its own local handle and
     * leaves this unchanged.
     */
    SQLiteDatabase db;

    public DatabaseHelper(Context context)
    {
        // Name and version come from Constant; the library looks for a database file of that name
        // among the app's assets.
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
        myContext = context;
    }

    public void addEmiDetails(String strEmi,String strLoanAmount,String strInterestRate, String strNoOfMonths,String strTotalinterestAmount) {

        db = this.getWritableDatabase();
        //insert query
        String sql = "Insert into Data(Emi,Amount,Interest,Tenure,Totalinterest) values(?,?,?,?,?)";
        // Loan name, bank and dates stay empty here until addLoanDetails updates the same row.
        db.execSQL(sql, new Object[]{strEmi, strLoanAmount, strInterestRate, strNoOfMonths, strTotalinterestAmount});
    }

    public Cursor getLastID() {
        db = this.getReadableDatabase();
        // Returns the newest row by id, aliased as _id; an empty table gives a cursor with no
        // rows.
        return db.rawQuery("SELECT id as _id FROM Data ORDER BY id DESC LIMIT 1;",null);

    }

    public void addLoanDetails(int intLastID,String strLoanName,String strBankName,String strLoanAccno,String strLoanDate,String strEmiDate,String strProcessingFees,String strEmi,String strAmount) {
        db = this.getWritableDatabase();
        String sql = "Update Data set Loanname = ?,Bankname = ?,Loanacno = ?,Loandate = ?,Emidate = ?,Processfee = ?,Emi = ?,Amount = ? WHERE id = ?";
        // Rewrites Emi and Amount as well; an id that matches no row changes nothing.
        db.execSQL(sql, new Object[]{strLoanName, strBankName, strLoanAccno, strLoanDate, strEmiDate, strProcessingFees, strEmi, strAmount, String.valueOf(intLastID)});

    }

    //get Loan Details
    public Cursor getLoanDetailList()
    {
        db = this.getReadableDatabase();
        // The _id alias is what SimpleCursorAdapter needs; ActivityProfile1 keeps this cursor and
        // closes it when it reloads.
        return db.rawQuery("Select id as _id,Loanname,Emi,Amount From Data ORDER BY id ",null);
    }

    //get Loan Details
    @SuppressLint("Recycle")
    public Cursor getLoanDetails(String strLoanID)
    {
        db = this.getReadableDatabase();
        String sql = "Select id as _id,Loanname,Bankname,Loanacno,Loandate,Emidate,Processfee,Emi,Amount,Interest,Tenure,Totalinterest From Data where id = ?";
        // The cursor is left open for the caller to close.
        return  db.rawQuery(sql, new String[]{String.valueOf(strLoanID)});

    }

    /**
     * Deletes by row id.
     */
    @SuppressLint("Recycle")
    public void removeLoan(String loanId)
    {
        db = this.getWritableDatabase();
        String sql = "DELETE FROM Data WHERE id = ?";
        db.execSQL(sql, new Object[]{loanId});

    }


    public Cursor addLoanEdit(int intLoanID, String strEmi, String strLoanAmount, String strNoOfMonths, String strInterestRate, String strLoanName, String strLoanBankName, String strLoanNumber, String strLoanProcessingFees) {

        db = this.getWritableDatabase();
        String sql = "Update Data set Emi = ?,Amount = ?,Tenure = ?,Interest = ?,Loanname = ? ,Bankname = ? ,Loanacno = ? ,Processfee = ? WHERE id = ?";
        db.execSQL(sql, new Object[]{strEmi, strLoanAmount, strNoOfMonths, strInterestRate, strLoanName, strLoanBankName, strLoanNumber, strLoanProcessingFees, String.valueOf(intLoanID)});
        // Always returns null; only the update matters.
        return null;

    }

    public String addSumEmi() {

        String total = "";
        String countQuery = "SELECT SUM(Emi) FROM Data";
        // Runs on db as last set by another method. SUM over an empty table yields NULL, so total
        // comes back null; ActivityProfile1 calls this only when rows exist.
        Cursor cursor = db.rawQuery(countQuery, null);

        cursor.moveToFirst();
        total = cursor.getString(0);
        cursor.close();
        return total;
    }

    public String addSumAmount() {

        String total = "";
        String countQuery = "SELECT SUM(Amount) FROM Data";
        // Works like addSumEmi, but over Amount.
        Cursor cursor = db.rawQuery(countQuery, null);

        cursor.moveToFirst();
        total = cursor.getString(0);
        cursor.close();
        return total;
    }

    public List<ModelProfile> getAllLoans() {

        List<ModelProfile> loanList = new ArrayList<ModelProfile>();
        // This local handle shadows the field, so calling this method does not prepare db for the
        // sum methods.
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM Data";

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ModelProfile modelProfile = new ModelProfile();
                // Columns are read by position in the asset table's order: id at 0, Loanname at 1,
                // Emi at 7 and Amount at 8.
                modelProfile.setLoanID(cursor.getString(0));
                modelProfile.setLoanname(cursor.getString(1));
                modelProfile.setAmount(cursor.getString(8));
                modelProfile.setEMI(cursor.getString(7));
                loanList.add(modelProfile);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return loanList;

    }
}
