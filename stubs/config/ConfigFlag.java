// Stand-in for a gms-measurement phenotype flag, named only by the library-internal app/util/CoreUtils.
package config;

public final class ConfigFlag {
    private final Object defaultValue;

    public ConfigFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object value() {
        return defaultValue;
    }
}
