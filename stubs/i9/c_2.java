// Stand-in for firebase-components ComponentContainer (short name i9.c_2), named only by android/support/v4/media/b_2.
package i9;

import java.util.Set;

public interface c_2 {
    /** get(Class) */
    Object a(Class type);

    /** setOf(Class) */
    Set d(Class type);

    /** getProvider(Class) */
    rb.b_2 i(Class type);

    /** setOfProvider(Class) */
    rb.b_2 l(Class type);
}
