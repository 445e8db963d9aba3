// Stand-in for an unidentified library type (short name k4.g_2), named only by the library-internal android/support/v4/media/b_2.
package k4;

public class g_2 {
}
