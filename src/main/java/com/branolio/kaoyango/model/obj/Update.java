package com.branolio.kaoyango.model.obj;

/**
 * A newer version of the app, as the update service describes it.
 */
public class Update {
	public String packageName;
	public int versionCode;
	public String description;
	public String download_url;
	public String version;
	public String date;
	public int ut;
	public String appName;
}
