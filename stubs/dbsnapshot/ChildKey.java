// Stand-in for the Firebase Realtime Database ChildKey: the name of one child (field a).
package dbsnapshot;

public final class ChildKey {
    public final String a;

    public ChildKey(String name) {
        this.a = name;
    }

    public String asString() {
        return a;
    }
}
