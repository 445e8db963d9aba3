// Stand-in for a gms-measurement flag supplier type, named only by the library-internal app/util/CoreUtils.
package config;

public interface ValueSupplier {
    Object currentValue();
}
