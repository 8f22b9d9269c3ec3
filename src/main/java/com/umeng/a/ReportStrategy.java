/*
 * Default policy that permits every send; subclasses override shouldSendMessage.
 */
package com.umeng.a;

public class ReportStrategy {
	public boolean shouldSendMessage(boolean value) {
		return true;
	}
}
