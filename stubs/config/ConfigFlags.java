// Stand-in for the gms-measurement flag holder, named only by the library-internal app/util/CoreUtils.
package config;

public final class ConfigFlags {
    public static final ConfigFlag FLAG = new ConfigFlag(Boolean.FALSE);
}
