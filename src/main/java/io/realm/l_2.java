package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.SharedRealm;
import io.realm.internal.UncheckedRow;

import java.util.List;

/**
 * State behind one proxy: realm e, row c, native object d, and listeners h queued until d exists.
 */
public final class l_2<E extends u2_2> implements ne.f_2.b_2 {

    public E a;
    // Cleared by o() once a proxy has been constructed.
    public boolean b = true;
    public boolean f;
    public List<String> g;

    public io.realm.c e;
    public ne.j_2 c;
    public io.realm.internal.c<OsObject.b_2> h = new io.realm.internal.c<OsObject.b_2>();
    public OsObject d;

    /**
     * Shared callback that j() passes to h for each queued observer.
     */
    public static l_2.b_2 i = new l_2.b_2();

    public static class b_2 implements io.realm.internal.c.a_2<OsObject.b_2> {
        @Override
        public void a(OsObject.b_2 observer, Object listener) {
            //noinspection unchecked
            observer.a((u2_2) listener, null);
        }
    }

    public static class c<T extends u2_2> implements w2_2<T> {
        public final q2_2<T> a;

        public c(q2_2<T> listener) {
            // A null listener is rejected at construction.
            if (listener == null) {
                throw new IllegalArgumentException("Listener should not be null");
            }
            this.a = listener;
        }

        @Override
        public void a(T model, f_2 changeSet) {
            a.a(model);
        }

        @Override
        public boolean equals(Object o) {
            // Wrappers are equal only when they wrap the identical listener, so removing a
            // listener matches any wrapper around it.
            if (o instanceof l_2.c) {
                l_2.c otherListener = (l_2.c)o;
                return a == otherListener.a;
            } else  {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return a.hashCode();
        }
    }

    public l_2(E model) {
        this.a = model;
    }

    @Override
    public void a(ne.j_2 row) {
        this.c = row;
        j();
        if (row.m()) {
            k();
        }
    }

    public void b(w2_2<E> listener) {
        // A pending row queues the listener. A loaded UncheckedRow first gets its native object,
        // and the listener is added only if d now exists.
        if (c instanceof ne.f_2) {
            // The row is still pending, so the listener is queued until it is loaded.
            //noinspection unchecked
            h.a(new OsObject.b_2(this.a, listener));
        } else if (c instanceof UncheckedRow) {
            k();
            if (d != null) {
                d.a(this.a, listener);
            }
        }
    }

    // Removes the listeners held by a pending row.
    public void i() {
        if (c instanceof ne.f_2) {
            ((ne.f_2)c).c();
        }
    }

    // Creates the native object for a loaded row and hands the queued listeners over to it.
    public final void k() {
        final SharedRealm sharedRealm = e.m;
        // d is created at most once. After that h is null, which is why l() and m() check d before
        // using h.
        if (sharedRealm != null && !sharedRealm.u0() && c.m() && this.d == null) {
            this.d = new OsObject(e.m, (UncheckedRow) c);
            d.g(h);
            h = null;
        }
    }

    public void l() {
        if (d != null) {
            d.e(a);
        } else {
            h.b();
        }
    }

    public void m(w2_2<E> listener) {
        if (d != null) {
            d.f(a, listener);
        } else {
            h.e(a, listener);
        }
    }

    // Stops accepting default values and clears the excluded fields.
    public void o() {
        b = false;
        g = null;
    }

    /**
     * Partial-update flag read by the setters while default values are still accepted.
     */
    public boolean c() {
        return f;
    }

    public void n(boolean partialUpdate) {
        this.f = partialUpdate;
    }

    public List<String> d() {
        return this.g;
    }

    public void p(List<String> excludeFields) {
        this.g = excludeFields;
    }

    public io.realm.c e() {
        return e;
    }

    public void q(io.realm.c realm) {
        this.e = realm;
    }

    public ne.j_2 f() {
        return c;
    }

    public void r(ne.j_2 row) {
        this.c = row;
    }

    // This flag is only used to indicate whether to use default values or not.
    public boolean h() {
        return b;
    }

    /**
     * True once the row is no longer pending.
     */
    public boolean g() {
        return !(this.c instanceof ne.f_2);
    }

    /**
     * Must run while h is non-null, before k() has replaced it with d.
     */
    public final void j() {
        h.c(i);
    }
}
