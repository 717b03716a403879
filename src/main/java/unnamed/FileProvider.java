/*
 * Builds a ProviderPathStrategy by walking the provider's paths XML. Each recognized root tag maps
 * its name attribute to a canonical directory under a base chosen by the tag, and unknown tags are
 * skipped. The resource comes from an explicit id or from the provider's manifest meta-data. Any
 * read or parse error surfaces as IllegalArgumentException. The helper a drops one trailing slash
 * from a path.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The path side of androidx FileProvider in the call forms ApkUpdater uses: c reads the roots a
 * provider declares in its FILE_PROVIDER_PATHS resource, a trims a trailing slash. The manifest's
 * provider itself is androidx.core.content.FileProvider, which serves the same roots.
 */
public final class FileProvider {
    private FileProvider() {
    }

    /**
     * Reads the paths resource (resourceId, or the provider's meta-data when 0) of the provider
     * with this authority.
     */
    public static ProviderPathStrategy c(int resourceId, Context context, String authority) {
        ProviderPathStrategy strategy = new ProviderPathStrategy(authority);
        XmlResourceParser in;
        if (resourceId != 0) {
            in = context.getResources().getXml(resourceId);
        } else {
            // GET_META_DATA is needed so that loadXmlMetaData can find the paths entry; an unknown
            // authority fails just below.
            ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
            if (info == null) {
                throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
            }
            in = info.loadXmlMetaData(context.getPackageManager(), "android.support.FILE_PROVIDER_PATHS");
            if (in == null) {
                throw new IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data");
            }
        }
        try {
            int type;
            while ((type = in.next()) != XmlPullParser.END_DOCUMENT) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                // Tags other than the five root kinds, including the enclosing paths element, are
                // passed over.
                File base = baseFor(context, in.getName());
                if (base == null) {
                    continue;
                }
                String name = in.getAttributeValue(null, "name");
                String path = in.getAttributeValue(null, "path");
                File root = path != null ? new File(base, path) : base;
                // Canonicalizing resolves .. and symlinks and may throw IOException, which becomes
                // the IllegalArgumentException below. A repeated name replaces the earlier root.
                strategy.roots.put(name, root.getCanonicalFile());
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        } finally {
            // The parser is closed on success and on failure alike.
            in.close();
        }
        return strategy;
    }

    private static File baseFor(Context context, String tag) {
        switch (tag) {
            case "files-path":
                return context.getFilesDir();
            case "cache-path":
                return context.getCacheDir();
            case "external-path":
                return Environment.getExternalStorageDirectory();
            case "external-files-path":
                // getExternalFilesDir and getExternalCacheDir return null when external storage is
                // unavailable; such a tag is then skipped like an unknown one.
                return context.getExternalFilesDir(null);
            case "external-cache-path":
                return context.getExternalCacheDir();
            default:
                return null;
        }
    }

    public static String a(String path) {
        // Only one slash is removed: "a/b//" becomes "a/b/", and "/" becomes empty.
        return path.length() > 0 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }
}
