/*
 * Holds one calendar day as year, zero-based month (as Calendar gives it) and day of month. It
 * also carries a record id and a completion status that is one of the three IF_COMPLETE values.
 * Equality looks only at the date, which lets the adapter find today's cell among the stored
 * records.
 */
package com.branolio.kaoyango.extendedcalendarview;

import android.content.Context;

import java.util.Calendar;

/* For calendar view,
 * A customized class for concerning daily record
 */

public class MyDay {

    /**
     * Codes kept in ifCompleteAll. An int field left at its default 0 reads as IF_COMPLETE_NO.
     */
    public static int IF_COMPLETE_YES = 1;
    public static int IF_COMPLETE_NO = 0;
    public static int IF_COMPLETE_NO_RECORD = -1;

    public static String ID = "id";
    public static String MONTH = "month";

    private int id;
    private int day;
    private int month;
    private int year;
    private int ifCompleteAll;

    /**
     * Leaves day 0, which the calendar grid treats as a blank cell.
     */
    public MyDay() {

    }

    public MyDay(int day) {
        this.day = day;
    }

    public MyDay(int year, int month, int day) {
        this.day = day;
        this.year = year;
        this.month = month;
        // Starts as not complete; the adapter sets IF_COMPLETE_NO_RECORD afterwards for days
        // without a record.
        ifCompleteAll = IF_COMPLETE_NO;
    }

    public MyDay(Context context, int id, int day, int year, int month, int ifCompleteAll){
        this.day = day;
        this.year = year;
        this.month = month;
        this.id = id;
        this.ifCompleteAll = ifCompleteAll;
    }

    public MyDay(Calendar date){
        this.year = date.get(Calendar.YEAR);
        this.month = date.get(Calendar.MONTH);
        // The completion status stays 0, i.e. IF_COMPLETE_NO.
        this.day = date.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public boolean equals(Object o) {
        MyDay d = (MyDay) o;
        return d.getDay() == this.day && d.getMonth() == this.month && d.getYear() == this.year;
    }

    public int getDay() {
        return day;
    }

    public int getId() {
        return id;
    }

    public int getIfCompleteAll() {
        return ifCompleteAll;
    }

    public int getMonth(){
        return month;
    }

    public int getYear(){
        return year;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIfCompleteAll(int ifCompleteAll) {
        this.ifCompleteAll = ifCompleteAll;
    }

    public void setMonth(int month){
        this.month = month;
    }

    public void setYear(int year){
        this.year = year;
    }

    @Override
    public String toString() {
        // The month is stored zero-based, so one is added: month 0, day 5 prints as year-1-5.
        return year + "-" + (month + 1) + "-" + day;
    }
}
