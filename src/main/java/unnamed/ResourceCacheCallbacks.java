/*
 * Keeps a ResourceCache's map in step with the device configuration. On a configuration change, it
 * removes entries whose weakly held CachedResource is gone or needs new resources for the changed
 * fields, then stores the new configuration. On low memory and at any trim level, it clears the
 * whole map.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

public final class ResourceCacheCallbacks implements ComponentCallbacks2 {
    public final Configuration configuration;
    public final ResourceCache resourceCache;

    public ResourceCacheCallbacks(Configuration configuration, ResourceCache resourceCache) {
        this.configuration = configuration;
        this.resourceCache = resourceCache;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Configuration configuration2 = this.configuration;
        // updateFrom changes the stored configuration and returns a bit mask of the changed
        // fields; needNewResources tests that mask against the mask stored with each cached
        // resource.
        int updateFrom = configuration2.updateFrom(configuration);
        Iterator it = this.resourceCache.map.entrySet().iterator();
        while (it.hasNext()) {
            CachedResource cachedResource = (CachedResource) ((WeakReference) ((Map.Entry) it.next()).getValue()).get();
            // Entries whose weak reference has been cleared are removed too, so this pass also
            // drops dead entries.
            if (cachedResource == null || Configuration.needNewResources(updateFrom, cachedResource.configuration)) {
                it.remove();
            }
        }
        // setTo copies the new configuration in full, so the next change is compared against
        // exactly this one.
        configuration2.setTo(configuration);
    }

    @Override
    public final void onLowMemory() {
        this.resourceCache.map.clear();
    }

    /**
     * Every trim level clears the whole cache, the same as onLowMemory.
     */
    @Override
    public final void onTrimMemory(int i) {
        this.resourceCache.map.clear();
    }
}
