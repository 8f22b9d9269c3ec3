package com.branolio.kaoyango.informationflow.util;

import com.branolio.kaoyango.util.KaoyangoUtilTool;

/**
 * Helpers of the information-flow part; the digest is the SDK's shared one.
 */
final class KaoyangoInformationFlowUtil {

	private KaoyangoInformationFlowUtil() {
	}

	/** Hex MD5 of the text, as KaoyangoUtilTool.convertToHex. */
	static String convertToHex(String text) {
		return KaoyangoUtilTool.convertToHex(text);
	}
}
