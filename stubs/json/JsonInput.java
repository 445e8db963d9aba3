// Stand-in for Lottie JsonReader, named only by the library-internal app/util/CoreUtils: the reads a
// point needs, over android.util.JsonReader.
package json;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

public class JsonInput {
    private final JsonReader reader;

    public JsonInput(Reader in) {
        reader = new JsonReader(in);
    }

    public void beginArray() throws IOException {
        reader.beginArray();
    }

    public void endArray() throws IOException {
        reader.endArray();
    }

    public boolean hasNext() throws IOException {
        return reader.hasNext();
    }

    public double nextDouble() throws IOException {
        return reader.nextDouble();
    }

    public void skipValue() throws IOException {
        reader.skipValue();
    }
}
