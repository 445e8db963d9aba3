// Stand-in for an unidentified library name type (short name q4.d_2), named only by the library-internal android/support/v4/media/b_2.
package q4;

public class d_2 {
}
