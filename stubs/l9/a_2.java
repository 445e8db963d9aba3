// Stand-in for Crashlytics AnalyticsEventLogger (short name l9.a_2), named only by library-internal code of app/clicks/WebViewCallbacks.
package l9;

public interface a_2 {
    void b(String name, android.os.Bundle params);
}
