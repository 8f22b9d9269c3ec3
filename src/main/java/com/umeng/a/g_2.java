package com.umeng.a;

public class g_2 {
	/**
	 * The default returns true whatever is passed; subclasses override it.
	 */
	public boolean a(boolean value) {
		return true;
	}
}
