package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Looks up the vendor soft-key classes for ReflectiveMenuBar: kind 3 the MenuBar view class
 * (the name MainActivity checks for), kind 4 its nested listener interface. Null when absent.
 */
public final class ReflectiveLookup implements Function0 {
    static final String MENU_BAR_CLASS = "android.widget.MenuBar";

    public final int kind;

    public ReflectiveLookup(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 3:
                return ReflectionUtils.findClass(MENU_BAR_CLASS, false);
            case 4:
                return ReflectionUtils.findClass(MENU_BAR_CLASS.concat(StringDecryptor.decrypt(-1442601384976318422L)), false);
            default:
                throw new IllegalStateException("ReflectiveLookup kind " + kind);
        }
    }
}
