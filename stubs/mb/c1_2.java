// Stand-in for Firebase In-App Messaging ImpressionStorageClient (short name mb.c1_2), named only by library-internal code of MultiTaskListener and MultiCallbackAdapter.
package mb;

public class c1_2 {
    /** storageClient */
    public final Storage a = new Storage();
    /** cachedImpressionsMaybe */
    public io.reactivex.Maybe<z0_2> c;

    /** ProtoStorageClient: the written list. */
    public static final class Storage {
        public Object written;

        /** write(list): done at once. */
        public Completion b(Object list) {
            written = list;
            return new Completion();
        }
    }

    /** A finished write. */
    public static final class Completion {
        /** doOnComplete(action): the write is done, so the action runs now. */
        public Completion c(Runnable action) {
            // Runs the action at once, unlike RxJava, which runs it on subscription.
            action.run();
            return this;
        }
    }
}
