// Stand-in for Glide Resource, named only by the library-internal app/util/CoreUtils.
package resource;

public interface ResourceHandle {
    Object get();
}
