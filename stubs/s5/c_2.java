// Stand-in for Firebase datatransport LogEventDropped (short name s5.c_2), named only by library-internal code of MultiTaskListener.
package s5;

public final class c_2 {
    /** LogEventDropped.Reason */
    public enum a_2 { REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR }
}
