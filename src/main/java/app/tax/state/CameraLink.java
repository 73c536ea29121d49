package app.tax.state;

import lombok.EqualsAndHashCode;

/**
 * A link that opens the camera. It carries the user's scans left and Prime flag, which the main
 * screen takes as its start arguments.
 */
@EqualsAndHashCode(callSuper = true)
public class CameraLink extends Config {
    public final int scansLeft;
    public final boolean prime;

    public CameraLink(String action, String primaryValue, String secondaryValue, int scansLeft, boolean prime) {
        super(action, primaryValue, secondaryValue);
        this.scansLeft = scansLeft;
        this.prime = prime;
    }

    public int getTarget() {
        return scansLeft;
    }

    public boolean getExtra() {
        return prime;
    }
}
