package com.segment.analytics;

import android.content.Context;
import android.util.Log;

import com.segment.analytics.integrations.Integration;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Segment's Analytics client (com.segment.analytics.Analytics). Segment's service is
 * not here: events are written to the log with the integrations they would go to, and nothing is
 * sent (the log names the keys of properties and traits, not their values). The identified user
 * and their traits are kept until reset, as Segment keeps them. Unlike Segment, setSingletonInstance
 * may be called again (each Robolectric test makes a new Application, whose onCreate sets it).
 */
public class Analytics {

    private static final String TAG = "Analytics";
    private static Analytics singleton;

    private final List<String> integrations;
    private String userId;
    private final Traits traits = new Traits();

    Analytics(List<String> integrations) {
        this.integrations = integrations;
    }

    public static synchronized void setSingletonInstance(Analytics analytics) {
        singleton = analytics;
    }

    /** The singleton; one without a key or integrations when none was set, as Segment makes one. */
    public static synchronized Analytics with(Context context) {
        if (singleton == null) {
            singleton = new Analytics(new ArrayList<>());
        }
        return singleton;
    }

    public void track(String event) {
        track(event, new Properties());
    }

    public synchronized void track(String event, Properties properties) {
        Log.d(TAG, "track \"" + event + "\" " + properties.keySet() + " by " + userId + " for " + integrations);
    }

    public synchronized void identify(String userId, Traits newTraits, Options options) {
        this.userId = userId;
        if (newTraits != null) {
            traits.putAll(newTraits);
        }
        Log.d(TAG, "identify " + userId + " " + traits.keySet() + " for " + integrations);
    }

    /** Events are written as they come, so none wait to be flushed. */
    public void flush() {
    }

    public synchronized void reset() {
        userId = null;
        traits.clear();
    }

    public static class Builder {
        private final List<String> integrations = new ArrayList<>();

        public Builder(Context context, String writeKey) {
        }

        // Attribution and lifecycle events are Segment's own collection; there is none here.
        public Builder trackAttributionInformation() {
            return this;
        }

        public Builder trackApplicationLifecycleEvents() {
            return this;
        }

        public Builder use(Integration.Factory factory) {
            integrations.add(factory.key());
            return this;
        }

        public Analytics build() {
            return new Analytics(integrations);
        }
    }
}
