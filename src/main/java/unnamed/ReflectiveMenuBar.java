/*
 * Drives a menu bar object of unknown type by reflection, behind the MenuBar interface. Each call
 * names a method on target and invokes it with explicit parameter types and boxed arguments. The
 * boolean set by the constructor chooses between two call paths for the same MenuBar operation.
 * setDrawable, setTextDrawable, translucent, setSoftkeyListener, getText, updateAll,
 * showOptionMenu, dismissOptionMenu and getHeight ignore that flag. Static setup reads two key
 * codes and prepares the lazy values once per class load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Proxy;
import java.util.List;

/**
 * Adapts an object of unknown type to MenuBar by calling its methods through ReflectionUtils.
 * Method names come from StringDecryptor, so a changed signature on the target shows up only at
 * run time.
 *
 * There are two variants, with different method sets and different hidden method names: an
 * instance built with the (target, ConstructorMarker) constructor takes the first variant's paths,
 * an instance built with the (target, targetClass) constructor takes the second variant's paths
 * (withListenerClass).
 */
public final class ReflectiveMenuBar implements MenuBar {
    /**
     * Turns a which value into the index that the first variant passes to the target, through
     * Duration.lookup.
     */
    public static final Duration duration;
    /**
     * Each of these lazy values is built from its own LazyInitializer; the access$ methods below
     * hand them out.
     */
    public static final Lazy keycodeSpeaker;
    public static final Lazy keycodeSpeakerIn;
    public static final Lazy keycodeSoftLeftLower;
    public static final Lazy keycodeSoftSleep;
    public final Object target;
    /**
     * Listener interface used only by the second variant. When it is null, setListener makes no
     * call.
     */
    private final Class<? extends MenuListener> targetClass;
    /**
     * True for instances of the second variant, built with the (target, targetClass) constructor.
     */
    private final boolean withListenerClass;

    static {
        StringDecryptor.decrypt(-1442602316984221654L);
        duration = new Duration(6);
        keycodeSpeaker = new Lazy(new LazyInitializer(0x12));
        keycodeSpeakerIn = new Lazy(new LazyInitializer(0x13));
        keycodeSoftLeftLower = new Lazy(new LazyInitializer(0x14));
        keycodeSoftSleep = new Lazy(new LazyInitializer(0x15));
    }

    public static final int KEYCODE_CLAMSHELL;
    public static final int KEYCODE_QUICK_DIAL;

    /**
     * Resolved on first getValue and kept afterwards. A null value makes findCompatibleMenuBar
     * return null.
     */
    private static final kotlin.Lazy menuBarClass = kotlin.LazyKt.lazy(new ReflectiveLookup(3));

    private static final kotlin.Lazy listenerClass = kotlin.LazyKt.lazy(new ReflectiveLookup(4));

    static {
        Object clamshell = ReflectUtils.readStaticField(StringDecryptor.decrypt(-1442604571842052054L),
            StringDecryptor.decrypt(-1442604666331332566L));
        // Falls back to 290 when the reflective read does not give an Integer, as when it gives
        // null.
        KEYCODE_CLAMSHELL = clamshell instanceof Integer ? (Integer) clamshell : 290;
        Object quickDial = ReflectUtils.readStaticField(StringDecryptor.decrypt(-1442604743640743894L),
            StringDecryptor.decrypt(-1442604838130024406L));
        // Same fallback rule, with 291.
        KEYCODE_QUICK_DIAL = quickDial instanceof Integer ? (Integer) quickDial : 291;
    }

    public ReflectiveMenuBar(Object target, ConstructorMarker marker) {
        this.target = target;
        this.targetClass = null;
        this.withListenerClass = false;
    }

    public ReflectiveMenuBar(Object target, Class<? extends MenuListener> targetClass) {
        this.target = target;
        this.targetClass = targetClass;
        this.withListenerClass = true;
    }

    /**
     * The vendor MenuBar view in the activity's window, wrapped; null when the vendor class is not
     * on this device or the window holds no such view.
     */
    public static ReflectiveMenuBar findCompatibleMenuBar(Activity activity) {
        Class<?> barClass = (Class<?>) menuBarClass.getValue();
        if (barClass == null) {
            return null;
        }
        // The search starts at the decor view, so every view in the window can match.
        View bar = findView(activity.getWindow().getDecorView(), barClass);
        // The found view is wrapped as the first variant.
        return bar != null ? new ReflectiveMenuBar(bar, (ConstructorMarker) null) : null;
    }

    /**
     * Depth-first, pre-order search: a view is tested before its children, and the first match in
     * child order wins.
     */
    private static View findView(View view, Class<?> viewClass) {
        if (viewClass.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findView(group.getChildAt(i), viewClass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the lazy holder itself, not its computed value; the three accessors below do the
     * same for their fields.
     */
    public static final LazyValue access$getKEYCODE_SOFT_LEFT_LOWER$delegate$cp() {
        return keycodeSoftLeftLower;
    }

    public static final LazyValue access$getKEYCODE_SOFT_SLEEP$delegate$cp() {
        return keycodeSoftSleep;
    }

    public static final LazyValue access$getKEYCODE_SPEAKER$delegate$cp() {
        return keycodeSpeaker;
    }

    public static final LazyValue access$getKEYCODE_SPEAKER_IN$delegate$cp() {
        return keycodeSpeakerIn;
    }

    @Override
    public void hide() {
        if (this.withListenerClass) {
            // The second variant calls the target's own method and, in addition, sets the view to
            // GONE when target is a View.
            ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442602475898011606L), null, null);

            if (target instanceof View) {
                ((View) target).setVisibility(View.GONE);
            }
            return;
        }
        ReflectionUtils.invoke(this.target, StringDecryptor.decrypt(-1442600654831878102L), null, null);
    }

    @Override
    public void invalidate() {
        if (this.withListenerClass) {
            ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442602527437619158L), null, null);
            return;
        }
        ReflectionUtils.invoke(this.target, StringDecryptor.decrypt(-1442600697781551062L), null, null);
    }

    /**
     * Always reports true, whatever the target is.
     */
    public boolean isAvailable() {
        return true;
    }

    /**
     * Does nothing for either variant.
     */
    public void onEdgeToEdgeChanged(boolean edgeToEdge) {
    }

    public final void setDrawable(int index, int resId) {
        Object target = this.target;
        // index is passed through unmapped; setIcon supplies an index already mapped with
        // Duration.lookup.
        String method = StringDecryptor.decrypt(-1442600745026191318L);
        Class intType = Integer.TYPE;
        Class[] types = {intType, intType};
        Object[] args = {Integer.valueOf(index), Integer.valueOf(resId)};
        ReflectionUtils.invoke(target, method, types, args);
    }

    public final void setDrawable(int index, Bitmap bitmap) {
        Object target = this.target;
        String method = StringDecryptor.decrypt(-1442600796565798870L);
        Class intType = Integer.TYPE;
        Class[] types = {intType, Bitmap.class};
        Object[] args = {Integer.valueOf(index), bitmap};
        ReflectionUtils.invoke(target, method, types, args);
    }

    @Override
    public void setIcon(int which, int icon) {
        if (this.withListenerClass) {
            // Resource 0 becomes a null drawable, which the Drawable overload does not forward, so
            // the target gets no call.
            if (icon == 0) {
                setIcon(which, (Drawable) null);
                return;
            }

            // The Context comes from a method on the target. If that method returns anything that
            // is not a Context, no icon is set.
            Object ctx = ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442602931164544982L), null, null);
            if (!(ctx instanceof Context)) {
                return;
            }
            // Context.getDrawable throws Resources.NotFoundException for a resource id that does
            // not exist.
            setIcon(which, ((Context) ctx).getDrawable(icon));
            return;
        }
        // The first variant maps which to an index and passes the resource id on.
        this.setDrawable(Duration.lookup(ReflectiveMenuBar.duration, which), icon);
    }

    public void setIcon(int which, Drawable icon) {
        if (this.withListenerClass) {
            // A null drawable makes no call.
            if (icon != null) {
                ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442602978409185238L),
                    new Class[]{Integer.TYPE, Drawable.class},
                    new Object[]{which, icon});
            }
            return;
        }
        int index = Duration.lookup(ReflectiveMenuBar.duration, which);
        // Only a BitmapDrawable can be passed on, as its Bitmap; any other Drawable type makes no
        // call.
        if(icon instanceof BitmapDrawable) {
            this.setDrawable(index, ((BitmapDrawable)icon).getBitmap());
        }
    }

    @Override
    public void setListener(MenuListener listener) {
        if (this.withListenerClass) {
            Class<? extends MenuListener> cls = targetClass;
            if (cls == null) {
                return;
            }
            if (listener == null) {
                // The listener class is given as the parameter type, so the method can be found
                // even though the argument is null.
                ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442603047128661974L), new Class[]{cls}, new Object[]{null});
                return;
            }

            // Bridge the listener to the target's own callback interface
            Object proxy = Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, new ListenerInvocationHandler(listener));
            // The target receives the proxy, typed as cls.
            ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442603128733040598L), new Class[]{cls}, new Object[]{proxy});
            return;
        }
        // In the first variant a null listener makes no call, so no registration is changed here.
        if(listener == null) {
            return;
        }

        // The same listener is registered twice, under key 1 and key 2, each time with a different
        // wrapper.
        this.setSoftkeyListener(1, new ListenerWrapper(19, listener));
        this.setSoftkeyListener(2, new ListenerHandler(listener));
    }

    public final void setSoftkeyListener(int keycode, SoftkeyHandler listener) {
        Object target = this.target;
        StringDecryptor.decrypt(-1442601346321612758L);
        try {
            // The target's nested listener interface is implemented through a dynamic proxy.
            Class listenerClass = ReflectionUtils.findClass(target.getClass().getName().concat(StringDecryptor.decrypt(-1442601384976318422L)), true);
            // The nested class name is the target's runtime class name plus a fixed suffix. When
            // findClass gives null, nothing is registered.
            if(listenerClass == null) {
                return;
            }
            Object proxy = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass}, new ListenerInvocationHandler(0, listener));
            // keycode is boxed as an int, and the proxy is passed as the nested listener type.
            ReflectionUtils.invoke(target, StringDecryptor.decrypt(-1442601479465598934L), new Class[]{Integer.TYPE, listenerClass}, new Object[]{Integer.valueOf(keycode), proxy});
            StringDecryptor.decrypt(-1442601582544814038L);
            StringDecryptor.decrypt(-1442601646969323478L);
        }
        catch(Exception e) {
            // Any exception from the class lookup, proxy creation or invocation is caught here and
            // not rethrown, so the caller cannot tell whether registration worked.
            StringDecryptor.decrypt(-1442601741458603990L);
            StringDecryptor.decrypt(-1442601805883113430L);
        }
    }

    public void setText(int which, int text) {
        if (this.withListenerClass) {
            // Unlike the first variant, this path passes which to the target unmapped, without
            // Duration.lookup.
            ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442602866740035542L),
                new Class[]{Integer.TYPE, Integer.TYPE},
                new Object[]{which, text});
            return;
        }
        Object target = this.target;
        String method = StringDecryptor.decrypt(-1442601226062528470L);
        Class intType = Integer.TYPE;
        Class[] types = {intType, intType};
        Object[] args = {Duration.lookup(ReflectiveMenuBar.duration, which), text};
        ReflectionUtils.invoke(target, method, types, args);
    }

    @Override
    public void setText(int which, String text) {
        if (this.withListenerClass) {
            ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442602686351409110L),
                new Class[]{Integer.TYPE, String.class},
                new Object[]{which, text != null ? text : StringDecryptor.decrypt(-1442602750775918550L)});
            return;
        }
        Object target = this.target;
        String method = StringDecryptor.decrypt(-1442601260422266838L);
        Class intType = Integer.TYPE;
        // The parameter type is CharSequence, so the target's method must accept a CharSequence. A
        // null text is passed as it is.
        Class[] types = {intType, CharSequence.class};
        Object[] args = {Duration.lookup(ReflectiveMenuBar.duration, which), text};
        ReflectionUtils.invoke(target, method, types, args);
    }

    /**
     * Like setDrawable, every setTextDrawable overload passes index unmapped; the parameter types
     * select which overload on the target is invoked.
     */
    public final void setTextDrawable(int index, int textRes, int drawableRes) {
        Object target = this.target;
        String method = StringDecryptor.decrypt(-1442600848105406422L);
        Class intType = Integer.TYPE;
        Class[] types = {intType, intType, intType};
        Object[] args = {Integer.valueOf(index), Integer.valueOf(textRes), Integer.valueOf(drawableRes)};
        ReflectionUtils.invoke(target, method, types, args);
    }

    public final void setTextDrawable(int index, int textRes, Bitmap bitmap) {
        Object target = this.target;
        StringDecryptor.decrypt(-1442600916824883158L);
        Object[] args = {Integer.valueOf(index), Integer.valueOf(textRes), bitmap};
        ReflectionUtils.invoke(target, StringDecryptor.decrypt(-1442600946889654230L), new Class[]{Integer.TYPE, Integer.TYPE, Bitmap.class}, args);
    }

    public final void setTextDrawable(int index, CharSequence text, int drawableRes) {
        Object target = this.target;
        StringDecryptor.decrypt(-1442601015609130966L);
        Object[] args = {Integer.valueOf(index), text, Integer.valueOf(drawableRes)};
        ReflectionUtils.invoke(target, StringDecryptor.decrypt(-1442601037083967446L), new Class[]{Integer.TYPE, CharSequence.class, Integer.TYPE}, args);
    }

    public final void setTextDrawable(int index, CharSequence text, Bitmap bitmap) {
        StringDecryptor.decrypt(-1442601105803444182L);
        StringDecryptor.decrypt(-1442601127278280662L);
        Object[] args = {Integer.valueOf(index), text, bitmap};
        ReflectionUtils.invoke(this.target, StringDecryptor.decrypt(-1442601157343051734L), new Class[]{Integer.TYPE, CharSequence.class, Bitmap.class}, args);
    }

    @Override
    public void setTranslucent(boolean translucent) {
        // The second variant ignores the flag.
        if (this.withListenerClass) {
            return;
        }
        this.translucent(translucent);
    }

    @Override
    public void show() {
        if (this.withListenerClass) {
            // The second variant has no separate show call: it refreshes through invalidate and
            // then makes a View target visible.
            invalidate();

            if (target instanceof View) {
                ((View) target).setVisibility(View.VISIBLE);
            }
            return;
        }
        ReflectionUtils.invoke(this.target, StringDecryptor.decrypt(-1442600676306714582L), null, null);
    }

    public final void translucent(boolean translucent) {
        Object target = this.target;
        String method = StringDecryptor.decrypt(-1442601294782005206L);
        // Boolean.TYPE is the primitive boolean, so the target's method must take boolean, not
        // Boolean.
        Class[] types = {Boolean.TYPE};
        Object[] args = {Boolean.valueOf(translucent)};
        ReflectionUtils.invoke(target, method, types, args);
    }

    public final String getText(int id) {
        Object text = ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442603596884475862L),
            new Class[]{Integer.TYPE}, new Object[]{id});
        // A result that is not a String, null included, gives null.
        return text instanceof String ? (String) text : null;
    }

    public final void updateAll(int id, int iconRes, int titleRes, List<Pair<Integer, Integer>> entries) {
        ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442603210337419222L),
            new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, List.class},
            new Object[]{id, iconRes, titleRes, entries});
    }

    public final void updateAll(int id, int iconRes, int titleRes) {
        // The three-argument forms pass a null entry list to the four-argument form.
        updateAll(id, iconRes, titleRes, null);
    }

    public final void updateAll(String icon, String severity, String contentDescription, List<Pair<Integer, Integer>> entries) {
        ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442603270466961366L),
            new Class[]{String.class, String.class, String.class, List.class},
            new Object[]{icon, severity, contentDescription, entries});
    }

    public final void updateAll(String icon, String severity, String contentDescription) {
        updateAll(icon, severity, contentDescription, null);
    }

    public final void showOptionMenu(int id) {
        ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442603330596503510L),
            new Class[]{Integer.TYPE},
            new Object[]{id});
    }

    public final void showOptionMenu(String title, List<Pair<Integer, Integer>> entries, int clickTarget) {
        ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442603455150555094L),
            new Class[]{String.class, List.class, Integer.TYPE},
            new Object[]{title, entries, clickTarget});
    }

    public final void dismissOptionMenu() {
        ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442603519575064534L), null, null);
    }

    public final int getHeight() {
        // Gives 0 when target is not a View; a View also reports 0 until it has been laid out.
        return target instanceof View ? ((View) target).getHeight() : 0;
    }
}
