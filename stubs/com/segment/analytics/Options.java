package com.segment.analytics;

/**
 * Stand-in for Segment's Options: per-call settings such as which integrations get a call. The
 * callers pass none; a call here goes to all integrations.
 */
public class Options {
}
