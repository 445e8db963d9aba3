// Stand-in for com.google.firebase.database.DatabaseException: thrown for values or paths the
// in-memory Realtime Database cannot store or convert.
package dbapi;

public class DbException extends RuntimeException {
    public DbException(String message) {
        super(message);
    }

    public DbException(String message, Throwable cause) {
        super(message, cause);
    }
}
