// Stand-in for an unidentified library key type (short name q4.a_2), named only by the library-internal android/support/v4/media/b_2.
package q4;

public class a_2 {
}
