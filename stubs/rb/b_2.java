// Stand-in for Firebase Provider (short name rb.b_2), named only by android/support/v4/media/b_2.
package rb;

public interface b_2 {
    Object get();
}
