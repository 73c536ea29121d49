package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for io.realm.internal.ObserverPairList: (observer, listener) pairs.
 * a = add, b = clear, c = foreachObserver, e = remove.
 */
public class ObserverPairList<T extends ObserverPairList.ObserverPair> {

    /** One observer object and one listener registered for it. */
    public abstract static class ObserverPair<O, L> {
        public final O observer;
        public final L listener;

        public ObserverPair(O observer, L listener) {
            this.observer = observer;
            this.listener = listener;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ObserverPair && ((ObserverPair<?, ?>) o).observer == observer
                    && listener.equals(((ObserverPair<?, ?>) o).listener);
        }

        @Override
        public int hashCode() {
            return 31 * System.identityHashCode(observer) + listener.hashCode();
        }
    }

    /** Called for each pair by foreachObserver, with the pair and its observer. */
    public interface Callback<T extends ObserverPair> {
        void a(T pair, Object observer);
    }

    private final List<T> pairs = new ArrayList<>();

    public void add(T pair) {
        if (!pairs.contains(pair)) {
            pairs.add(pair);
        }
    }

    public void a(T pair) { add(pair); }

    public void clear() { pairs.clear(); }

    public void b() { clear(); }

    public void foreachObserver(Callback<T> callback) {
        // A copy, so a listener may remove itself while being called.
        for (T pair : new ArrayList<>(pairs)) {
            if (pairs.contains(pair)) {
                callback.a(pair, pair.observer);
            }
        }
    }

    public void c(Callback<T> callback) { foreachObserver(callback); }

    public <S, U> void remove(S observer, U listener) {
        for (T pair : new ArrayList<>(pairs)) {
            if (pair.observer == observer && pair.listener.equals(listener)) {
                pairs.remove(pair);
            }
        }
    }

    public <S, U> void e(S observer, U listener) { remove(observer, listener); }

    public void removeByObserver(Object observer) {
        for (T pair : new ArrayList<>(pairs)) {
            if (pair.observer == observer) {
                pairs.remove(pair);
            }
        }
    }

    public boolean isEmpty() { return pairs.isEmpty(); }
}
