package app.invoice;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.contract.ModelBinder;
import app.presenter.BasePresenter;
import app.realm.tasks.OneTapKit;
import io.onetap.kit.realm.RTask;
import io.realm.Realm;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.subjects.PublishSubject;
import rx.observers.TestSubscriber;
import server.StandInServer;

/**
 * The kit wired as OneTapKitTest wires it, against the stand-in server, and a screen that the
 * presenters bind to: its streams are subjects the test feeds, and it keeps the states rendered.
 */
public class StandInKit extends ExternalResource {

    public StandInServer server;
    public OneTapKit kit;
    private final List<BasePresenter<?, ?>> presenters = new ArrayList<>();

    @Override
    protected void before() throws Exception {
        server = new StandInServer().start().pointAppHere();
        OneTapKit.defaultFlag = false;
        kit = OneTapKit.create(RuntimeEnvironment.getApplication());
        kit.setBaseUrl("https://www.app.example/api/");
        kit.getRealmManager().start();
    }

    /** Binds the presenter to the screen as the fragment does; after() unbinds it. */
    public <V extends ModelBinder> void bind(BasePresenter<?, V> presenter, Screen<V, ?> screen) {
        presenter.bindView(screen.view);
        presenters.add(presenter);
    }

    @Override
    protected void after() {
        // A presenter left bound would go on observing the objects deleted below.
        for (BasePresenter<?, ?> presenter : presenters) {
            presenter.unbindView();
            presenter.unbind();
        }
        // Calls still under way land first: their answers look for their task (as ScreenTest).
        idleUntil(() -> kit.getRealmManager().getRealm().where(RTask.class).lessThan("stateCode", 3L).findFirst() == null);
        // The Realm stand-in lives for the whole run (see OneTapKitTest.tearDown).
        kit.getRealmManager().tasks.removeChangeListener(kit.getRealmManager().tasksListener);
        kit.getRealmManager().getRealm().executeTransaction(Realm::deleteAll);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
        // The app and the kit's task thread open the store many times and keep it open for the
        // process; closed here, so that a later test may delete it.
        closeAll(realm);
        CountDownLatch closed = new CountDownLatch(1);
        OneTapKit.getExecutor(kit).execute(() -> {
            closeAll(Realm.getDefaultInstance());
            closed.countDown();
        });
        try {
            assertTrue(closed.await(10, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        server.stop();
    }

    private static void closeAll(Realm realm) {
        while (!realm.isClosed()) {
            realm.close();
        }
    }

    /** Runs a kit call to its end, driving the main looper; returns its last value. */
    public <T> T await(rx.Observable<T> observable) {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        idleUntil(() -> subscriber.getCompletions() > 0 || !subscriber.getOnErrorEvents().isEmpty());
        subscriber.assertNoErrors();
        List<T> values = subscriber.getOnNextEvents();
        assertFalse("the kit answered nothing", values.isEmpty());
        return values.get(values.size() - 1);
    }

    /** Drives the main looper, while the kit's calls run on theirs, until done holds (ten seconds at most). */
    public static void idleUntil(BooleanSupplier done) {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!done.getAsBoolean()) {
            assertTrue("no answer in time", System.nanoTime() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A screen for a *Streams contract: each stream is a subject, each bind a rendered state. */
    public static class Screen<V, S> {
        public final V view;
        public final List<S> states = new ArrayList<>();
        private final Map<String, PublishSubject<Object>> streams = new HashMap<>();

        @SuppressWarnings("unchecked")
        public Screen(Class<V> contract) {
            view = (V) Proxy.newProxyInstance(contract.getClassLoader(), new Class<?>[] {contract}, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(streams, args);
                }
                if (method.getName().equals("bind")) {
                    states.add((S) args[0]);
                    return null;
                }
                return streams.computeIfAbsent(method.getName(), name -> PublishSubject.create());
            });
        }

        /** What the view sends on the named stream, as a tap or an edit would. */
        public void send(String stream, Object value) {
            streams.get(stream).onNext(value);
        }

        public S last() {
            return states.get(states.size() - 1);
        }
    }
}
