/*
 * Names three custom event platform slots, numbered 1 to 3.
 */
package com.branolio.kaoyango.adp;

public enum KaoyangoCustomEventPlatformEnum {
	KaoyangoCustomEventPlatform_1,
	KaoyangoCustomEventPlatform_2,
	KaoyangoCustomEventPlatform_3,
}
