// Stand-in for Crashlytics CrashlyticsReport.CustomAttribute (library internal named by adapters/MapEntryAdapter): a key and a value.
package entries;

public final class KeyValueEntry {
    public final String key;
    public final String value;

    /** The third argument is a private-constructor marker; it is ignored. */
    public KeyValueEntry(String key, String value, Object unused) {
        this.key = key;
        this.value = value;
    }
}
