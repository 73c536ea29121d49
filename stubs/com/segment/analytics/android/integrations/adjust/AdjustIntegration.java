package com.segment.analytics.android.integrations.adjust;

import com.segment.analytics.integrations.Integration;

/**
 * Stand-in for Segment's Adjust integration (attribution). Adjust is not here; the factory only
 * names the destination.
 */
public class AdjustIntegration extends Integration {

    public static final Integration.Factory FACTORY = () -> "Adjust";
}
