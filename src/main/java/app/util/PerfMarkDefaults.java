package app.util;

import perf.TraceLink;

public class PerfMarkDefaults {

    /**
     * Compared by reference in the constructor, so only this exact instance lets construction
     * succeed.
     */
    public static final CoreUtils EMPTY_KEY = new CoreUtils("", Long.MIN_VALUE);

    public static final TraceLink MIN_TAG = new TraceLink(Long.MIN_VALUE);

    public PerfMarkDefaults(CoreUtils key) {
        // This constructor must appear; we are looked up by reflection. But we don't want it used.
        if (key != EMPTY_KEY) {
            throw new AssertionError("nope");
        }
    }
}
