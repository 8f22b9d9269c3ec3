package org.android.agoo.push;

/**
 * Push server environment, told apart by the Mtop domain (see AgooSettings.getEnvironment).
 */
public enum ServerEnvironment {
	TEST, PREVIEW, RELEASE
}
