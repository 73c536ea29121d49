package com.segment.analytics.integrations;

/**
 * Stand-in for Segment's Integration: a destination that Segment forwards events to. Only the
 * factory's key is used (see Analytics).
 */
public abstract class Integration {

    public interface Factory {
        String key();
    }
}
