// Stand-in for the Firebase/material types named g8.f, named only by library-internal code of app/clicks/DataMapper and MultiTaskListener: their callback types.
package g8;

public final class f {
    /** Firebase LibraryVersionComponent.VersionExtractor: extract(context). */
    public interface b_2 {
        String c(Object context);
    }

    /** A callback type none of whose members is called. */
    public interface c_2 {
    }
}
