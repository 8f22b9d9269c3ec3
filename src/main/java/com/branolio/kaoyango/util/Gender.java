package com.branolio.kaoyango.util;

/**
 * The Enum Gender.
 */
public enum Gender {

	/** The unknown. */
	UNKNOWN,
	
	/** The male. */
	MALE,
	
	/** The female. */
	FEMALE;
	
}
