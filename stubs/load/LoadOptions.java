// Stand-in for Glide Options, named only by the library-internal app/util/CoreUtils.
package load;

public final class LoadOptions {
}
