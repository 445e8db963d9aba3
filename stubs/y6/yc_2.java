// Stand-in for a firebase-auth-api request or listener type (short name y6.yc_2), named only by the library-internal android/support/v4/media/b_2.
package y6;

public class yc_2 {
}
