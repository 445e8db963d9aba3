// Stand-in for Lottie ValueParser (package-private in Lottie), named only by the library-internal app/util/CoreUtils.
package parser;

public interface JsonValueParser {
    Object scaleValue(com.airbnb.lottie.parser.moshi.JsonReader reader, float scale) throws json.JsonFormatException;
}
