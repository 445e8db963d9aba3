// Stand-in for Firebase In-App Messaging CampaignProto.ThickContent (short name uc.c_2), named only by library-internal code of MultiTaskListener and WebViewCallbacks.
package uc;

public class c_2 {
    /** payloadCase: 1 vanilla, 2 experimental. */
    public int payloadCase;
    public Window vanilla = new Window(0, 0);
    public Window experimental = new Window(0, 0);

    /** getPayloadCase() */
    public int I() {
        return payloadCase;
    }

    /** getVanillaPayload() */
    public Window L() {
        return vanilla;
    }

    /** getExperimentalPayload() */
    public Window G() {
        return experimental;
    }

    /** A campaign's start and end, in ms. */
    public static final class Window {
        private final long start;
        private final long end;

        public Window(long start, long end) {
            this.start = start;
            this.end = end;
        }

        /** getCampaignStartTimeMillis() */
        public long H() {
            return start;
        }

        /** getCampaignEndTimeMillis() */
        public long E() {
            return end;
        }
    }
}
