// Stand-in for androidx.work ExistingWorkPolicy (short name r1.d_2), named only by the library-internal android/support/v4/media/b_2.
package r1;

public class d_2 {
}
