package camera;

import io.onetap.app.tax.R;

/**
 * Resource IDs of the scan overlay, used for ScanDefaults.
 */
public final class ScanResourceIds {
    /** An integer resource: the delay before the scan animation starts, in milliseconds. */
    public static final int scanDelay = R.integer.scan_delay;
}
