// Stand-in for an unidentified library callback type (short name d0.c_2), named only by the library-internal android/support/v4/media/b_2.
package d0;

public class c_2 {
}
