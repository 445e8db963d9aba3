// Stand-in for a wrapped library payload (library internal named by adapters/ResponseMapper).
package payload;

public final class Payload {
    private final Object value;

    public Payload(Object value) {
        this.value = value;
    }

    public Object unwrap() {
        return value;
    }
}
