package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

/**
 * A host package's context with a style looked up in that package; a non-zero resourceId is
 * applied as the theme.
 */
public final class ResourceContext extends ContextWrapper {
    public int resourceId;
    private Resources.Theme theme;

    public ResourceContext(Context base) {
        super(base);
    }

    @Override
    public Resources.Theme getTheme() {
        if (resourceId == 0) {
            return super.getTheme();
        }
        if (theme == null) {
            theme = getResources().newTheme();
            theme.applyStyle(resourceId, true);
        }
        return theme;
    }
}
