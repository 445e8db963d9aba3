// Stand-in for Lottie JsonUtils.jsonToPoint (package-private in Lottie), named only by the library-internal app/util/CoreUtils.
package parser;

import android.graphics.PointF;

import java.io.IOException;

public final class JsonValues {
    /** Reads a point [x, y] and scales it. */
    public static PointF read(com.airbnb.lottie.parser.moshi.JsonReader reader, float scale) throws json.JsonFormatException {
        try {
            // Arrays only, unlike Lottie, which also reads number and object points.
            reader.beginArray();
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
            return new PointF(x * scale, y * scale);
        } catch (IOException | IllegalStateException e) {
            throw new json.JsonFormatException("Unable to parse point", e);
        }
    }
}
