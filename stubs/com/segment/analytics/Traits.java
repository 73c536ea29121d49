package com.segment.analytics;

import java.util.LinkedHashMap;

/** Stand-in for Segment's Traits: what is known about an identified user. */
public class Traits extends LinkedHashMap<String, Object> {

    public Traits putValue(String key, Object value) {
        put(key, value);
        return this;
    }
}
