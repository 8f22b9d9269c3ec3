package com.branolio.kaoyango.model.obj;

/**
 * The settings of a config beside its rations.
 */
public class Extra {
	/** Version of the config; the service answers only when its own differs. */
	public String timestamp = "";
	/** Seconds a banner stays before the next one is requested; 0 keeps it. */
	public int cycleTime;
}
