/*
 * Holds the settings object and ration list of one config; both start non-null and empty, and
 * getRations hands out the live list, so changes made through it change this config.
 */
package com.branolio.kaoyango.controller.adsmogoconfigsource;

import com.branolio.kaoyango.model.obj.Extra;
import com.branolio.kaoyango.model.obj.Ration;

import java.util.ArrayList;
import java.util.List;

/**
 * One loaded config: its settings and its rations.
 */
public class KaoyangoConfigData {
	private Extra extra = new Extra();
	private List<Ration> rations = new ArrayList<Ration>();

	public Extra getExtra() {
		return extra;
	}

	public void setExtra(Extra extra) {
		this.extra = extra;
	}

	public List<Ration> getRations() {
		return rations;
	}
}
