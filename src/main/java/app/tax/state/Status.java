package app.tax.state;

import app.camera.options.LinkData;

import java.util.Collections;
import java.util.List;

import lombok.Builder;
import lombok.Value;

/** The business-type page: the types offered, the one picked, and whether they load or save. */
@Value
@Builder(toBuilder = true)
public class Status {
    List<BusinessType> businessTypes;
    /** The picked type's key, or null. */
    String name;
    boolean selected;
    boolean loading;
    boolean saving;
    LinkData error;

    public static StatusBuilder toBuilder(Status status) {
        return status.toBuilder().error(null);
    }

    public static Status empty() {
        return builder().businessTypes(Collections.<BusinessType>emptyList()).build();
    }

    public boolean isFetching() {
        return loading;
    }

    public String getSelectedBusinessType() {
        return name;
    }

    public boolean isConfirmEnabled() {
        return selected;
    }
}
