package com.branolio.kaoyango.myinterface;

/**
 * One home page card, read and written by numeric key (1 title, 2 date, 3 text, 4 title link,
 * 5 image link, 6 relax link).
 */
public interface MainDataInterface {

    String get(int key);

    void set(int key, String data);
}
