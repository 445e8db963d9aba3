// Stand-in for a two-argument function type (short name te.p), named only by android/support/v4/media/b_2.
package te;

public interface p {
    Object invoke(Object first, Object second);
}
