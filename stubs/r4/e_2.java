// Stand-in for an unidentified library type (short name r4.e_2), named only by the library-internal android/support/v4/media/b_2.
package r4;

public class e_2 {
}
