/*
 * Holds one schedule row as four display strings set and read through plain accessor pairs, with
 * no checks or conversion; the yearly row class reuses these fields unchanged.
 */
package com.lannoto.app7techno.Model;

/**
 * One row of the repayment schedule; every value is already formatted for display.
 */
public class Gs_Monthwisecalculation {
    /**
     * Each stays null until its setter runs.
     */
    String Month, Principal, Interest, Balance;

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public String getPrincipal() {
        return Principal;
    }

    public void setPrincipal(String principal) {
        Principal = principal;
    }

    public String getInterest() {
        return Interest;
    }

    public void setInterest(String interest) {
        Interest = interest;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }
}
