// Stand-in for androidx.work OneTimeWorkRequest (short name r1.k_2), named only by the library-internal android/support/v4/media/b_2.
package r1;

public class k_2 {
}
