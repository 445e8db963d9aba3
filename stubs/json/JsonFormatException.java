// Stand-in for Lottie JsonDataException (package-private in Lottie), named only by the library-internal app/util/CoreUtils.
package json;

import java.io.IOException;

public class JsonFormatException extends IOException {
    public JsonFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
