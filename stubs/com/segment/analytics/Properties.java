package com.segment.analytics;

import java.util.LinkedHashMap;

/** Stand-in for Segment's Properties: the properties of a tracked event. */
public class Properties extends LinkedHashMap<String, Object> {

    public Properties putValue(String key, Object value) {
        put(key, value);
        return this;
    }
}
