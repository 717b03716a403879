package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Backs a dynamic proxy of a vendor listener interface. Calls of Object's own methods are answered
 * here; any other call is a key press: with a MenuListener the first int argument is the slot,
 * with a SoftkeyHandler the handler runs. Methods returning boolean report the press as handled.
 */
public final class ListenerInvocationHandler implements InvocationHandler {
    private final MenuListener listener;
    private final SoftkeyHandler handler;

    public ListenerInvocationHandler(MenuListener listener) {
        this.listener = listener;
        this.handler = null;
    }

    /**
     * Kind 0 is the only kind: a proxy for one soft key.
     */
    public ListenerInvocationHandler(int kind, SoftkeyHandler handler) {
        this.listener = null;
        this.handler = handler;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "ListenerProxy@" + Integer.toHexString(System.identityHashCode(proxy));
            }
        }
        if (listener != null) {
            int slot = args != null && args.length > 0 && args[0] instanceof Integer ? (Integer) args[0] : 0;
            listener.onSoftkey(slot);
        } else {
            handler.onSoftkeyPressed();
        }
        return method.getReturnType() == Boolean.TYPE ? Boolean.TRUE : null;
    }
}
