package com.segment.analytics.android.integrations.mixpanel;

import com.segment.analytics.integrations.Integration;

/**
 * Stand-in for Segment's Mixpanel integration (product analytics). Mixpanel is not here; the
 * factory only names the destination.
 */
public class MixpanelIntegration extends Integration {

    public static final Integration.Factory FACTORY = () -> "Mixpanel";
}
