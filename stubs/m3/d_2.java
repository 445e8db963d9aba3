// Stand-in for an unidentified library type (short name m3.d_2), named only by the library-internal android/support/v4/media/b_2.
package m3;

public class d_2 {
}
