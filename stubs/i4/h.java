// Stand-in for an unidentified library type (short name i4.h), named only by the library-internal android/support/v4/media/b_2.
package i4;

public class h {
}
