/*
 * Hands out increasing int ids from one shared atomic counter, so the first nextId() returns 1.
 */
package app.injection2;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdSequence {
    public static final AtomicInteger counter = new AtomicInteger(0);

    public static int nextId() {
        return counter.incrementAndGet();
    }
}
