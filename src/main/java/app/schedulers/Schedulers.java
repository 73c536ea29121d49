package app.schedulers;

import java.util.concurrent.Callable;

import io.reactivex.internal.schedulers.b_2;
import sd.i_2;

/**
 * Shared schedulers assigned when this class initializes. main comes straight from ge.e_2.d(),
 * with no supplier or holder.
 */
public final class Schedulers {
    public static final i_2 io = ke.a_2.h(new IoSupplier());

    public static final i_2 computation = ke.a_2.e(new ComputationSupplier());

    public static final i_2 newThread = ke.a_2.f(new NewThreadSupplier());

    public static final i_2 main = ge.e_2.d();

    public static final i_2 single = ke.a_2.g(new SingleSupplier());

    /**
     * This method shares its name with the field, but it returns ke.a_2.m applied to the field
     * rather than the field itself.
     */
    public static i_2 computation() {
        return ke.a_2.m(computation);
    }

    public static i_2 newThread() {
        return ke.a_2.o(newThread);
    }

    /**
     * call() is the first access to IoHolder. The JVM therefore runs its static initializer at
     * that point, once, under class-initialization locking.
     */
    public static final class IoSupplier implements Callable<i_2> {
        @Override
        public i_2 call()
                throws Exception {
            return IoHolder.io;
        }
    }

    public static final class ComputationSupplier implements Callable<i_2> {
        @Override
        public i_2 call()
                throws Exception {
            return ComputationHolder.computation;
        }
    }

    public static final class NewThreadSupplier implements Callable<i_2> {
        @Override
        public i_2 call()
                throws Exception {
            return NewThreadHolder.newThread;
        }
    }

    public static final class SingleSupplier implements Callable<i_2> {
        @Override
        public i_2 call()
                throws Exception {
            return SingleHolder.single;
        }
    }

    // Holder classes create each scheduler instance only when first requested.
    public static final class IoHolder {
        public static final i_2 io;
        static {
            io = new b_2();
        }
    }

    public static final class ComputationHolder {
        public static final i_2 computation;
        static {
            computation = new ge.a_2();
        }
    }

    public static final class NewThreadHolder {
        public static final i_2 newThread;
        static {
            newThread = new ge.b_2();
        }
    }

    public static final class SingleHolder {
        public static final i_2 single;
        static {
            single = new ge.c();
        }
    }
}
