/*
 * Supplies process-wide RxJava schedulers as static fields, each set once when this class
 * initializes. For io, computation, newThread and single, a supplier class is passed to the
 * matching RxJavaPlugins init method. Each supplier's call reads a field of a holder class, and
 * reading that field runs the holder's static block, which builds the scheduler. The computation()
 * and newThread() methods pass their field through the RxJavaPlugins hook on each call.
 */
package app.schedulers;

import java.util.concurrent.Callable;
import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.*;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Shared schedulers assigned when this class initializes. main comes straight from TrampolineScheduler.instance(),
 * with no supplier or holder.
 */
public final class Schedulers {
    /**
     * If an init handler is set in RxJavaPlugins before this class loads, it receives the
     * supplier; otherwise the supplier is called here, and a null scheduler from either path
     * throws.
     */
    public static final Scheduler io = RxJavaPlugins.initIoScheduler(new IoSupplier());

    public static final Scheduler computation = RxJavaPlugins.initComputationScheduler(new ComputationSupplier());

    public static final Scheduler newThread = RxJavaPlugins.initNewThreadScheduler(new NewThreadSupplier());

    /**
     * Trampoline runs work on the thread that schedules it, queued behind any task already running
     * there, so no thread is started for it.
     */
    public static final Scheduler main = TrampolineScheduler.instance();

    public static final Scheduler single = RxJavaPlugins.initSingleScheduler(new SingleSupplier());

    /**
     * This method shares its name with the field, but it returns RxJavaPlugins.onComputationScheduler applied to the field
     * rather than the field itself.
     */
    public static Scheduler computation() {
        return RxJavaPlugins.onComputationScheduler(computation);
    }

    public static Scheduler newThread() {
        // The hook is looked up on every call, so a handler set after class load still applies;
        // with no handler the field comes back unchanged.
        return RxJavaPlugins.onNewThreadScheduler(newThread);
    }

    public static final class IoSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call()
                throws Exception {
            return IoHolder.io;
        }
    }

    public static final class ComputationSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call()
                throws Exception {
            return ComputationHolder.computation;
        }
    }

    public static final class NewThreadSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call()
                throws Exception {
            return NewThreadHolder.newThread;
        }
    }

    public static final class SingleSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call()
                throws Exception {
            return SingleHolder.single;
        }
    }

    // Holder classes create each scheduler instance only when first requested.
    public static final class IoHolder {
        public static final Scheduler io;
        static {
            io = new IoScheduler();
        }
    }

    public static final class ComputationHolder {
        public static final Scheduler computation;
        static {
            computation = new ComputationScheduler();
        }
    }

    public static final class NewThreadHolder {
        public static final Scheduler newThread;
        static {
            newThread = new NewThreadScheduler();
        }
    }

    public static final class SingleHolder {
        public static final Scheduler single;
        static {
            single = new SingleScheduler();
        }
    }
}
