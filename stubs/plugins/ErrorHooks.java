// Stand-in for RxJavaPlugins (its error hook), named only by a library-internal branch of app/clicks/TriggerUpdateConsumer.
package plugins;

public final class ErrorHooks {
    public static void onError(Throwable error) {
        io.reactivex.plugins.RxJavaPlugins.onError(error);
    }
}
