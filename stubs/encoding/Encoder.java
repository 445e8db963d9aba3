// Stand-in for firebase-encoders DataEncoder (library internal named by adapters/MapEntryAdapter).
package encoding;

public interface Encoder {
    String encode(Object value);
}
