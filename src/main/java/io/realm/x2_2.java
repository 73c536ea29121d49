package io.realm;

import io.realm.internal.Table;

public abstract class x2_2 {

    /**
     * Fixed at construction; i() builds on it.
     */
    public final z2_2 a;

    public x2_2(z2_2 schema) {
        this.a = schema;
    }

    public abstract x2_2 a(String name, RealmFieldType type, x2_2 linkedSchema);

    /**
     * The three flags follow the parameter names: primary key, indexed, required.
     */
    public abstract x2_2 b(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired);

    public abstract x2_2 c(String name, Class<?> fieldType, FieldAttribute... attributes);

    public abstract x2_2 d(String name, x2_2 linkedSchema);

    public abstract x2_2 e(String name, x2_2 linkedSchema);

    public abstract long f(String name);

    public abstract String g();

    // Looks up a field on this class's table, optionally restricted to the given types
    public final qe.c h(String fieldName, RealmFieldType... types) {
        return qe.c.d(i(), j(), fieldName, types);
    }

    public final a3_2 i() {
        return new a3_2(a);
    }

    public abstract Table j();

    public abstract boolean k(String name);

    public abstract x2_2 l(String name);

    public abstract x2_2 m(a_2 transformer);

    /**
     * Single-method interface passed to m, so a lambda can serve.
     */
    public interface a_2 {
        void a(e_2 schema);
    }
}
