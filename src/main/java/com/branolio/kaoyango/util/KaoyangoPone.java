/*
 * Holds one mutable static string that stays empty until some code assigns it.
 */
package com.branolio.kaoyango.util;

public class KaoyangoPone {
	public static String PONE_NUM = "";
}
