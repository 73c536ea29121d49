package app.tracking;

/**
 * One permission's state after a request: granted, or refused before so that a rationale is due.
 */
public class PermissionResult {
    public final String name;
    public final boolean granted;
    public final boolean needsRationale;

    public PermissionResult(String name, boolean granted, boolean needsRationale) {
        this.name = name;
        this.granted = granted;
        this.needsRationale = needsRationale;
    }
}
