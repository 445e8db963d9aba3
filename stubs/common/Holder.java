// Stand-in for an unidentified library singleton named only by a library-internal branch of adapters/MapEntryAdapter.
package common;

public final class Holder {
    public static final Holder INSTANCE = new Holder();
}
