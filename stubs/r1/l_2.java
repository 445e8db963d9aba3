// Stand-in for androidx.work Operation (short name r1.l_2), named only by the library-internal android/support/v4/media/b_2.
package r1;

public class l_2 {
}
