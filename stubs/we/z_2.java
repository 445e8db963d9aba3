// Stand-in for a coroutine scope type (short name we.z_2), named only by android/support/v4/media/b_2.
package we;

public interface z_2 {
}
