// Stand-in for Crashlytics AnalyticsDeferredProxy (short name j9.b_2), named only by library-internal code of app/clicks/WebViewCallbacks.
package j9;

public class b_2 {
    /** analyticsEventLogger */
    public l9.a_2 b;
}
