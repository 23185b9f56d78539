package com.lannoto.app7techno.Model;

/**
 * One saved loan as the saved-loans list shows it; every value is the text stored in the Data
 * table.
 */
public class ModelProfile {
    String LoanID, Loanname, Amount, EMI;

    public String getLoanID() {
        return LoanID;
    }

    public void setLoanID(String loanID) {
        LoanID = loanID;
    }

    public String getLoanname() {
        return Loanname;
    }

    public void setLoanname(String loanname) {
        Loanname = loanname;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getEMI() {
        return EMI;
    }

    public void setEMI(String EMI) {
        this.EMI = EMI;
    }
}
