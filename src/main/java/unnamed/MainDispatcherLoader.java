/*
 * Builds, once at class initialisation, the coroutine dispatcher that runs work on the Android
 * main looper. It reads the fast service loader property, then lists the available dispatcher
 * factories, which here is a single DispatcherFactory. If a factory exists, the main looper is
 * wrapped in a handler made by HandlerUtil.createAsync. If there is no factory or no main looper,
 * Logger.fail is called and the field stays null.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final HandlerDispatcher mainDispatcher;

    static {
        int processorCount = SystemPropsInfo.processorCount;
        Object factory = null;
        String property = null;
        try {
            // A SecurityException while reading the property is ignored, leaving the property
            // null.
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator it;
        try {
            it = Arrays.asList(new DispatcherFactory()).iterator();
        } catch (Throwable th) {
            // Any failure while building the factory list is rethrown as ServiceConfigurationError
            // with the original message and cause.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        Iterator factories = SequenceUtil.toList(SequenceUtil.asSequence(it)).iterator();
        // The first factory is kept; any later ones are only null-checked.
        if (factories.hasNext()) {
            factory = factories.next();
            if (factories.hasNext()) {
                ((DispatcherFactory) factory).getClass();
                while (true) {
                    ((DispatcherFactory) factories.next()).getClass();
                    if (!factories.hasNext()) {
                        break;
                    }
                }
            }
        }
        HandlerDispatcher dispatcher = null;
        if (((DispatcherFactory) factory) != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                dispatcher = new HandlerDispatcher(HandlerUtil.createAsync(mainLooper));
            } else {
                Logger.fail("The main looper is not available");
            }
        } else {
            Logger.fail("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        mainDispatcher = dispatcher;
    }
}
