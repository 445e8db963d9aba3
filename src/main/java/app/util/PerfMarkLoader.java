/*
 * Picks, once during class initialisation, the PerfMarkDefaults implementation stored in impl. It
 * loads a class by name, requires it to subclass PerfMarkDefaults, and builds it through its
 * public constructor that takes a CoreUtils key. If loading or construction fails, a plain
 * PerfMarkDefaults is used instead. Any failure is logged after impl is set: at FINE when the
 * class is absent and at WARNING otherwise. getTag checks that impl is non-null and returns the
 * shared minimum tag.
 */
package app.util;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import perf.TraceLink;

public final class PerfMarkLoader {
    public static final PerfMarkDefaults impl;

    static {
        Level startupLevel = Level.WARNING;
        Class<? extends PerfMarkDefaults> clazz = null;
        Throwable thrownWhileInitializing = null;
        try {
            clazz =
                    Class.forName("io.perfmark.impl.SecretPerfMarkImpl$PerfMarkImpl")
                            .asSubclass(PerfMarkDefaults.class);
        } catch (ClassNotFoundException ex) {
            // An absent class is an expected case, so it is logged quietly.
            startupLevel = Level.FINE;
            thrownWhileInitializing = ex;
        } catch (Throwable t) {
            // Other failures, such as a class that does not subclass PerfMarkDefaults, keep the
            // WARNING level.
            thrownWhileInitializing = t;
        }

        PerfMarkDefaults tmpImpl = null;
        if (clazz != null) {
            try {
                tmpImpl = getStorageImpl(clazz);
            } catch (Throwable t) {
                thrownWhileInitializing = t;
            }
        }

        if (tmpImpl == null) {
            tmpImpl = new PerfMarkDefaults(PerfMarkDefaults.EMPTY_KEY);
        }
        impl = tmpImpl;
        if (thrownWhileInitializing != null) {
            Logger.getLogger(PerfMarkLoader.class.getName())
                    .log(startupLevel, "Error during PerfMark.<clinit>", thrownWhileInitializing);
        }
    }

    private static PerfMarkDefaults getStorageImpl(Class<? extends PerfMarkDefaults> clazz)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException,
            InstantiationException {
        // The constructor rejects any key that is not the very EMPTY_KEY instance, so that exact
        // object must be passed.
        return clazz
                .getConstructor(CoreUtils.class)
                .newInstance(PerfMarkDefaults.EMPTY_KEY);
    }

    public static TraceLink getTag() {
        Objects.requireNonNull(impl);
        return PerfMarkDefaults.MIN_TAG;
    }
}
