package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Pair
import android.view.View
import java.lang.reflect.Proxy

/**
 * Forwards menu bar calls to the target object by reflection. For View targets, visibility is also
 * toggled. A null targetClass turns setListener into a no-op.
 */
internal class ReflectiveMenuBar(private val target: Any,
                                 private val targetClass: Class<out MenuListener>?) : MenuBar {
  override fun setTranslucent(translucent: Boolean) {}

  val isAvailable: Boolean
    get() = true

  /**
   * Contents are refreshed before the view becomes visible.
   */
  override fun show() {
    invalidate()

    if (target is View) {
      target.visibility = View.VISIBLE
    }
  }

  override fun hide() {
    ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442602475898011606L), null, null)

    if (target is View) {
      target.visibility = View.GONE
    }
  }

  override fun setText(id: Int, text: String?) {
    // A null text is replaced by a fixed default string, so this call never passes null.
    ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442602686351409110L),
        arrayOf<Class<*>>(Int::class.java, String::class.java),
        arrayOf<Any?>(id, text ?: StringDecryptor.decrypt(-1442602750775918550L)))
  }

  override fun setIcon(id: Int, iconRes: Int) {
    // A zero resource id goes to the drawable overload with null, and that overload then does
    // nothing.
    if (iconRes == 0) {
      return setIcon(id, null)
    }

    // The context is fetched from the target. If that result is not a Context, the icon is left
    // unchanged.
    val ctx = ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442602931164544982L), null, null) as? Context
            ?: return
    setIcon(id, ctx.getDrawable(iconRes))
  }

  fun setIcon(id: Int, drawable: Drawable?) {
    // A null drawable is ignored rather than clearing the icon.
    if (drawable != null) {
      ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442602978409185238L),
          arrayOf<Class<*>>(Int::class.java, Drawable::class.java),
          arrayOf<Any?>(id, drawable))
    }
  }

  override fun invalidate() {
    ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442602527437619158L), null, null)
  }

  fun onEdgeToEdgeChanged(edgeToEdge: Boolean) {}

  override fun setListener(listener: MenuListener?) {
    val cls = targetClass
            ?: return
    // Clearing passes null, declared with the target's listener type so the lookup finds the right
    // method.
    if (listener == null) {
      ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442603047128661974L), arrayOf<Class<*>>(cls), arrayOf<Any?>(null))
      return
    }

    // Bridge the listener to the target's own callback interface
    val proxy = Proxy.newProxyInstance(cls.classLoader, arrayOf(cls), ListenerInvocationHandler(listener))
    ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442603128733040598L), arrayOf<Class<*>>(cls), arrayOf<Any?>(proxy))
  }

  fun getText(id: Int) = ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442603596884475862L),
      arrayOf<Class<*>>(Int::class.java), arrayOf<Any?>(id)) as? String

  fun setText(id: Int, titleRes: Int) {
    ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442602866740035542L),
        arrayOf<Class<*>>(Int::class.java, Int::class.java),
        arrayOf<Any?>(id, titleRes))
  }

  fun updateAll(id: Int, iconRes: Int, titleRes: Int, entries: List<Pair<Int, Int>>? = null) {
    ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442603210337419222L),
        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, List::class.java),
        arrayOf<Any?>(id, iconRes, titleRes, entries))
  }

  fun updateAll(icon: String?, severity: String?, contentDescription: String?, entries: List<Pair<Int, Int>>? = null) {
    ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442603270466961366L),
        arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, List::class.java),
        arrayOf<Any?>(icon, severity, contentDescription, entries))
  }

  fun showOptionMenu(id: Int) {
    ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442603330596503510L),
        arrayOf<Class<*>>(Int::class.java),
        arrayOf<Any?>(id))
  }

  fun showOptionMenu(title: String, entries: List<Pair<Int, Int>>, clickTarget: Int) {
    ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442603455150555094L),
        arrayOf<Class<*>>(String::class.java, List::class.java, Int::class.java),
        arrayOf<Any?>(title, entries, clickTarget))
  }

  fun dismissOptionMenu() {
    ReflectUtils.invokeMethod(target, StringDecryptor.decrypt(-1442603519575064534L), null, null)
  }

  /**
   * Non-View targets report zero.
   */
  val height: Int
    get() = (target as? View)?.height ?: 0

  companion object {
    /**
     * Read from a static field when available, with the literal used as the fallback.
     */
    val KEYCODE_CLAMSHELL = ReflectUtils.readStaticField(StringDecryptor.decrypt(-1442604571842052054L),
        StringDecryptor.decrypt(-1442604666331332566L)) as? Int ?: 290
    val KEYCODE_QUICK_DIAL = ReflectUtils.readStaticField(StringDecryptor.decrypt(-1442604743640743894L),
        StringDecryptor.decrypt(-1442604838130024406L)) as? Int ?: 291

    private val menuBarClass by lazy(ReflectiveLookup(3))

    private val listenerClass by lazy(ReflectiveLookup(4))
  }
}
