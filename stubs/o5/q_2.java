// Stand-in for Firebase datatransport TransportContext (short name o5.q_2), named only by library-internal code of app/clicks/DataMapper.
package o5;

public abstract class q_2 {
    public abstract String backendName();

    public abstract byte[] extras();

    public abstract y5.a_2 priority();

    /** builder() */
    public static a_2 a() {
        return new i_2.b_2().c(y5.a_2.DEFAULT);
    }

    public abstract static class a_2 {
        /** setBackendName */
        public abstract a_2 b(String name);

        /** setPriority */
        public abstract a_2 c(y5.a_2 priority);

        /** build() */
        public abstract q_2 a();
    }
}
