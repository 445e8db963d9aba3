// Stand-in for Firebase datatransport AutoValue_TransportContext (short name o5.i_2), named only by library-internal code of app/clicks/DataMapper.
package o5;

public final class i_2 extends q_2 {
    private final String backendName;
    private final byte[] extras;
    private final y5.a_2 priority;

    i_2(String backendName, byte[] extras, y5.a_2 priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public String backendName() {
        return backendName;
    }

    @Override
    public byte[] extras() {
        return extras;
    }

    @Override
    public y5.a_2 priority() {
        return priority;
    }

    public static final class b_2 extends q_2.a_2 {
        public String name;
        /** extras */
        public byte[] b;
        public y5.a_2 priority;

        @Override
        public q_2.a_2 b(String name) {
            this.name = name;
            return this;
        }

        @Override
        public q_2.a_2 c(y5.a_2 priority) {
            this.priority = priority;
            return this;
        }

        @Override
        public q_2 a() {
            // Only backendName is checked here, so a null priority builds; AutoValue's build()
            // also throws when priority is missing.
            if (name == null) {
                throw new IllegalStateException("Missing required properties: backendName");
            }
            return new i_2(name, b, priority);
        }
    }
}
