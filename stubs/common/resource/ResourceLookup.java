/* Stand-in for the Umeng SDK's resource lookup by name (common.resource.ResourceLookup); the tree's app.util.ResourceResolver does this work. */
package common.resource;

import android.content.Context;

import app.util.ResourceResolver;

/** Hands each lookup on to ResourceResolver; 0 when the app has no string of that name. */
public final class ResourceLookup {

    private final ResourceResolver resolver;

    private ResourceLookup(ResourceResolver resolver) {
        this.resolver = resolver;
    }

    public static ResourceLookup getInstance(Context context) {
        return new ResourceLookup(ResourceResolver.getInstance(context));
    }

    public int getStringId(String name) {
        return resolver.getStringRes(name);
    }
}
