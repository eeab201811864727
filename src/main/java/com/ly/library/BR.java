/*
 * Holds fixed integer ids for a set of named properties, assigned consecutively in alphabetical
 * order of name from _all at 0 up to systemMessage at 18. Code refers to a property by these ids,
 * so each value must stay unique.
 */
package com.ly.library;

public class BR {
    public static final int _all = 0;
    public static final int bankName = 1;
    public static final int comanyCollect = 2;
    public static final int companyInfo = 3;
    public static final int companyName = 4;
    public static final int detail = 5;
    public static final int distance = 6;
    public static final int first_banner = 7;
    public static final int fuli = 8;
    public static final int jobCollect = 9;
    public static final int jobDetails = 10;
    public static final int jobName = 11;
    public static final int jobRecruit = 12;
    public static final int message = 13;
    public static final int myInfo = 14;
    public static final int nearby = 15;
    public static final int saralyDown = 16;
    public static final int searchJob = 17;
    public static final int systemMessage = 18;
}
