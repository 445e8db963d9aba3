// Stand-in for a gms-measurement phenotype flag source, named only by the library-internal app/util/CoreUtils.
package flags;

public final class FlagSource {
    public static final FlagSource INSTANCE = new FlagSource();

    /** The current flag (no remote flags here, so its default). */
    public config.ConfigFlag get() {
        return config.ConfigFlags.FLAG;
    }
}
