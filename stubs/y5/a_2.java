// Stand-in for Firebase datatransport PriorityMapping with its Priority (short name y5.a_2), named only by library-internal code of app/clicks/DataMapper.
package y5;

public enum a_2 {
    DEFAULT, VERY_LOW, HIGHEST;

    /** valueOf(int) */
    public static a_2 b(int value) {
        // An unknown value throws ArrayIndexOutOfBoundsException here, not
        // IllegalArgumentException.
        return values()[value];
    }
}
