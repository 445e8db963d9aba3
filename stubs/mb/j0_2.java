// Stand-in for Firebase In-App Messaging InAppMessageStreamManager (short name mb.j0_2), named only by library-internal code of app/clicks/MultiTaskListener.
package mb;

public class j0_2 {
    /** testDeviceHelper */
    public final TestDevice k = new TestDevice();
    /** clock */
    public pb.a_2 d = new pb.a_2();

    public static final class TestDevice {
        /** isDeviceInTestMode */
        public boolean b;
    }
}
