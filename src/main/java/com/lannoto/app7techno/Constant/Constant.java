/*
 * Holds three public static strings that start out null, plus the asset database file name and
 * version that DatabaseHelper opens.
 */
package com.lannoto.app7techno.Constant;

public class Constant {


    public static String AdminMobileNo;
    public static String AppPlayStoreLink;
    public static String ASWDCEmailAddress;



    public static final String DATABASE_NAME = "DATARECORDS.s3db";//DataBase Name
    public static final int DATABASE_VERSION = 1; //DataBase Version


}
