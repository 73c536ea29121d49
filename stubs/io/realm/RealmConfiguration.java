/*
 * Holds an immutable configuration whose path keys the store and whose equality decides whether
 * RealmCache may reuse an open instance.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.RealmModule;
import io.realm.exceptions.RealmException;
import io.realm.internal.CompositeMediator;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.ReflectiveMediator;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for io.realm.RealmConfiguration (+Builder): name, modules, schema version, migration.
 * Each module's mediator is io.realm.&lt;ModuleSimpleName&gt;Mediator, or, when there is none, one
 * built over the classes its @RealmModule lists; several modules are joined.
 * Builder short names: g = name, f = modules, b = build.
 */
public class RealmConfiguration {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final File directory;
    private final String name;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final Set<Object> modules;
    private RealmProxyMediator mediator;

    RealmConfiguration(Builder builder) {
        this.directory = builder.directory;
        this.name = builder.name;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
        this.modules = Collections.unmodifiableSet(new LinkedHashSet<>(builder.modules));
    }

    /** The key of the in-memory store: the file the real Realm would use. */
    public String getPath() {
        return directory == null ? name : new File(directory, name).getAbsolutePath();
    }

    public long getSchemaVersion() { return schemaVersion; }

    public RealmMigration getMigration() { return migration; }

    /** The mediator over all modules, found on first use. */
    public synchronized RealmProxyMediator getSchemaMediator() {
        // Unlike Realm, which builds the mediator in build(), a module without a usable mediator
        // fails only here, on first use.
        if (mediator == null) {
            List<RealmProxyMediator> mediators = new ArrayList<>();
            for (Object module : modules) {
                mediators.add(mediatorOf(module));
            }
            mediator = mediators.size() == 1 ? mediators.get(0) : new CompositeMediator(mediators);
        }
        return mediator;
    }

    static RealmProxyMediator mediatorOf(Object module) {
        Class<?> moduleClass = module instanceof Class ? (Class<?>) module : module.getClass();
        String mediatorName = "io.realm." + moduleClass.getSimpleName() + "Mediator";
        try {
            Class<?> mediatorClass = Class.forName(mediatorName);
            Constructor<?> constructor = mediatorClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmProxyMediator) constructor.newInstance();
        } catch (ClassNotFoundException e) {
            RealmModule annotation = moduleClass.getAnnotation(RealmModule.class);
            if (annotation != null && annotation.classes().length > 0) {
                return new ReflectiveMediator(Arrays.asList(annotation.classes()));
            }
            throw new RealmException("Could not find " + mediatorName + ", and @RealmModule on " + moduleClass.getName()
                    + " lists no classes", e);
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create " + mediatorName, e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RealmConfiguration)) return false;
        RealmConfiguration other = (RealmConfiguration) o;
        return schemaVersion == other.schemaVersion
                && getPath().equals(other.getPath())
                && (migration == null ? other.migration == null : migration.equals(other.migration))
                && moduleClasses().equals(other.moduleClasses());
    }

    private Set<Class<?>> moduleClasses() {
        Set<Class<?>> classes = new LinkedHashSet<>();
        for (Object module : modules) {
            classes.add(module instanceof Class ? (Class<?>) module : module.getClass());
        }
        return classes;
    }

    @Override
    public int hashCode() {
        return getPath().hashCode() * 31 + (int) schemaVersion;
    }

    public static class Builder {
        private File directory;
        private String name = DEFAULT_REALM_NAME;
        private long schemaVersion;
        private RealmMigration migration;
        private final List<Object> modules = new ArrayList<>();

        public Builder() {
            this(Realm.applicationContext);
        }

        Builder(Context context) {
            // Realm throws IllegalStateException when Realm.init has not run; here a null context
            // just leaves the directory unset, so the path is the bare name.
            if (context != null) {
                this.directory = context.getFilesDir();
            }
            Object defaultModule = defaultModule();
            if (defaultModule != null) {
                modules.add(defaultModule);
            }
        }

        // io.realm.DefaultRealmModule, when the build has one, as Realm's build step would make.
        private static Object defaultModule() {
            try {
                Class<?> clazz = Class.forName("io.realm.DefaultRealmModule");
                Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        public Builder g(String filename) { return name(filename); }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        /** Replaces the modules; extra modules may be null or empty. */
        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.clear();
            addModule(baseModule);
            if (additionalModules != null) {
                for (Object module : additionalModules) {
                    addModule(module);
                }
            }
            return this;
        }

        public Builder f(Object baseModule, Object... additionalModules) { return modules(baseModule, additionalModules); }

        private void addModule(Object module) {
            if (module == null) {
                return;
            }
            // Realm accepts only module instances; here a module's Class object also passes.
            Class<?> moduleClass = module instanceof Class ? (Class<?>) module : module.getClass();
            if (!moduleClass.isAnnotationPresent(RealmModule.class)) {
                throw new IllegalArgumentException(moduleClass.getCanonicalName() + " is not a RealmModule. "
                        + "Add @RealmModule to the class definition.");
            }
            modules.add(module);
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }

        public RealmConfiguration b() { return build(); }
    }
}
