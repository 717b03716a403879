package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Answers a question about the app's own context, picked by kind. Kind 5: the package that
 * installed the app (null or empty when it was side-loaded), which decides whether ApkUpdater may
 * update it.
 */
public final class ContextPathResolver implements Function0 {
    public final int kind;
    public final Context context;

    public ContextPathResolver(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object invoke() {
        if (kind != 5) {
            throw new IllegalStateException("ContextPathResolver kind " + kind);
        }
        return ApkUpdater.getInstallerPackage(context);
    }
}
