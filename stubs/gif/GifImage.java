// Stand-in for Glide GifDrawable (its state, frame loader and decoder, down to the GIF bytes; package-private in Glide), named only by the library-internal app/util/CoreUtils.
package gif;

import java.nio.ByteBuffer;

public final class GifImage {
    public final State state;

    public GifImage(ByteBuffer data) {
        state = new State(new Loader(new Decoder(data)));
    }

    public static final class State {
        public final Loader loader;

        State(Loader loader) {
            this.loader = loader;
        }
    }

    public static final class Loader {
        public final Decoder decoder;

        Loader(Decoder decoder) {
            this.decoder = decoder;
        }
    }

    public static final class Decoder {
        private final ByteBuffer data;

        Decoder(ByteBuffer data) {
            this.data = data;
        }

        public ByteBuffer getData() {
            return data;
        }
    }
}
