/*
 * Abstract base that gives default behaviour for two interfaces and leaves many unrelated hooks
 * abstract for subclasses. The lookups a and d fetch a provider through i or l and return its
 * value, with a giving null when no provider exists. h and j both run a block against a scope and
 * return the value of an f0_2. h creates that target with O() and registers it with the scope
 * itself, while j delegates to a new i0_2. E, F and J default to null, and M reports whether I()
 * returns anything.
 */
package android.support.v4.media;

import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

import i4.h;
import i4.m_2;
import i4.w_2;
import i4.y_2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import k4.g_2;

import n1.r;

import r1.d_2;
import r1.k_2;
import r1.l_2;

import r4.e_2;

import te.p;

import we.f0_2;
import we.i0_2;
import we.y0_2;
import we.z_2;

import y6.ab_2;
import y6.ce_2;
import y6.e4_2;
import y6.ee_2;
import y6.gd_2;
import y6.pc_2;
import y6.td_2;
import y6.xa_2;
import y6.yc_2;
import y6.zd_2;

public abstract class b_2 implements i9.c_2, y0_2 {
    public b_2() {}

    @Override
    public Object h(z_2 scope, p block) {
        // O() must return non-null, or the null check below throws before the block runs.
        f0_2 result = O();
        // Only a we.a_2 scope works here; any other z_2 fails with ClassCastException.
        we.a_2 source = (we.a_2) scope;
        Objects.requireNonNull(source);
        Objects.requireNonNull(result);
        // The value of the target returned by source.n is passed with the block to source.j, and
        // the result is read only after that call returns.
        source.j(source.n(result), block);
        return result.get();
    }

    public b_2(int i) {}

    public l_2 A(String name, d_2 options, k_2 item) {
        // Wraps the single item in an immutable one-element list and delegates to z, so subclasses
        // implement only the list form.
        return z(name, options, Collections.singletonList(item));
    }

    public abstract void B(Runnable runnable);

    public abstract AnnotatedElement C();

    public abstract Annotation D(Class type);

    public String E() {
        return null;
    }

    public String F() {
        return null;
    }

    public abstract Path G(float startX, float startY, float endX, float endY);

    public abstract Class H();

    public abstract b_2 I();

    public String J() {
        return null;
    }

    public abstract h K();

    public abstract boolean L();

    public boolean M() {
        return I() != null;
    }

    public abstract void N(Object value, d0.c_2 callback);

    public abstract f0_2 O();

    public abstract View P(int id);

    public abstract void Q(int value);

    public abstract void R(Typeface typeface, boolean flag);

    public abstract boolean S();

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void T(long l) {}

    public abstract void U(Runnable runnable);

    public abstract String V();

    public abstract void W();

    public abstract b_2 X(r options);

    public abstract void Y(byte[] buffer, int offset, int length) throws IOException;

    public abstract void Z();

    @Override
    public Object a(Class type) {
        rb.b_2 provider = i(type);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    public abstract ab_2 a0(CharSequence text);

    public abstract void b0(byte[] buffer, int offset, int length);

    public abstract void c0(yc_2 message, pc_2 listener);

    @Override
    public Set d(Class type) {
        // Unlike a, there is no null check: l must return a provider, and its value is cast
        // unchecked to Set.
        return (Set) l(type).get();
    }

    public abstract void d0(m3.d_2 message, pc_2 listener);

    public abstract void e0(e4_2 message, pc_2 listener);

    public abstract void f0(gd_2 message, pc_2 listener);

    public abstract void g0(td_2 message, pc_2 listener);

    public abstract String getName();

    public abstract void h0(xa_2 message, pc_2 listener);

    public abstract void i0(zd_2 message, pc_2 listener);

    @Override
    public Object j(z_2 scope, p block) {
        // The i0_2 is built from this object, the scope and the block, and its n() result must be
        // an f0_2.
        return ((f0_2) new i0_2<>(this, scope, block).n()).get();
    }

    public abstract void j0(ce_2 message, pc_2 listener);

    public abstract void k0(ee_2 message, pc_2 listener);

    @Override
    public int o() {
        return 0;
    }

    public abstract Collection q(g_2 scope, q4.a_2 key);

    public abstract Collection r(g_2 scope, q4.d_2 name, h location);

    public abstract Collection u(g_2 scope, q4.a_2 key);

    public abstract Collection v(g_2 scope, q4.d_2 name, h location);

    public abstract m_2 w(w_2 type, h location, m_2 value);

    public abstract m_2 x(y_2 type, h location);

    public abstract e_2 y(w_2 type, h location);

    public abstract l_2 z(String name, d_2 options, List items);
}
