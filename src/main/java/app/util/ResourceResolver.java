/*
 * Looks up resource ids by name and type in the app's own package, through a lazily built
 * singleton. Names that do not resolve give 0, which is never a valid Android resource id.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

import app.net.ErrorCodes;

public class ResourceResolver {

	private static final String TAG = ResourceResolver.class.getName();
	private static ResourceResolver instance = null;

	private final String packageName;
	private Resources resources;

	private ResourceResolver(Context context) {
		resources = context.getResources();
		packageName = context.getPackageName();
	}

	private int getResId(String resourceName, String resourceType) {
		int id = resources.getIdentifier(resourceName, resourceType,
				packageName);

		if (id == 0) {
			String msg = "getRes(" + resourceType + "/ " + resourceName + ")";
			ErrorCodes.getNetworkErrorCode();
			String tag = TAG;
			ErrorCodes.getCancelCode();
			id = 0;
		}

		return id;
	}

	/**
	 * Synchronized so that only one instance is built. It keeps only the application context's
	 * Resources and package name, and later calls ignore their argument.
	 */
	public synchronized static ResourceResolver getInstance(Context context) {
		if (null == instance) {
			instance = new ResourceResolver(context.getApplicationContext());
		}

		return instance;
	}

	public final int getIdRes(String idName) {
		return getResId(idName, "id");
	}

	public final int getLayoutRes(String layoutName) {
		return getResId(layoutName, "layout");
	}

	public final int getStringRes(String stringName) {
		return getResId(stringName, "string");
	}

}
