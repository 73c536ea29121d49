package app.tax.state;

import lombok.Builder;
import lombok.Value;

/**
 * A profession the user confirmed, with the hint of the field it was typed in (which tells the
 * analytics where it was picked).
 */
@Value
@Builder(builderClassName = "Builder")
public class ExportResult {
    String profession;
    String hint;

    public static final class Builder {
        public Builder() {
        }
    }
}
