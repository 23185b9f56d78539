/*
 * Plain holder for an id, a bank name and a loan name with getters and setters; getId unboxes the
 * Integer field, so setId must run before it.
 */
package com.lannoto.app7techno.Model;

public class Bean {
    public Integer id;
    public String Bankname,Loanname;

    public String getLoanname() {
        return Loanname;
    }

    public void setLoanname(String loanname) {
        Loanname=loanname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id=id;

    }
    public String getBankname() {
        return Bankname;
    }

    public void setBankname(String bankname) {
        Bankname = bankname;
    }

}
