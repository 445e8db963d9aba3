// Stand-in for a coroutine start hook type (short name we.y0_2), named only by android/support/v4/media/b_2.
package we;

public interface y0_2 {
    Object h(z_2 scope, te.p block);

    Object j(z_2 scope, te.p block);

    int o();
}
