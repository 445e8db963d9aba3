// Stand-in for an unidentified library type (short name n1.r), named only by the library-internal android/support/v4/media/b_2.
package n1;

public class r {
}
