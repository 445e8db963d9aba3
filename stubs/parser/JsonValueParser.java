// Stand-in for Lottie ValueParser, named only by the library-internal app/util/CoreUtils.
package parser;

public interface JsonValueParser {
    Object scaleValue(json.JsonInput reader, float scale) throws json.JsonFormatException;
}
