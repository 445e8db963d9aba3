// Stand-in for Crashlytics CrashlyticsReportJsonTransform (library internal named by adapters/*): reads plain JSON values.
package adapters;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JsonTransform {
    public static final encoding.Encoder ENCODER = String::valueOf;

    public interface ObjectParser {
        Object read(JsonReader reader) throws IOException;
    }

    /** Reads one JSON value: a Map, a List, a String, a Double, a Boolean or null. */
    public static Object parseObject(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT: {
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), parseObject(reader));
                }
                reader.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(parseObject(reader));
                }
                reader.endArray();
                return list;
            }
            case NUMBER:
                return reader.nextDouble();
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }
}
