// Stand-in for com.google.firebase.database.DatabaseError (short name y9.b_2): field a is the code,
// field b the message.
package y9;

public final class b_2 {
    public final int a;
    public final String b;

    public b_2(int code, String message) {
        this.a = code;
        this.b = message;
    }

    public int getCode() {
        return a;
    }

    public String getMessage() {
        return b;
    }

    public dbapi.DbException toException() {
        // The real toException() puts "Firebase Database error: " before the message; this one
        // gives the message alone.
        return new dbapi.DbException(b);
    }
}
