package home;

import java.util.Date;

import lombok.Builder;
import lombok.Value;

/** The latest receipt as the home screen's preview card shows it; amount is formatted. */
@Value
@Builder(builderClassName = "Builder", setterPrefix = "set")
public class ReceiptPreview {
    Long id;
    String vendorName;
    String amount;
    Date date;
    String categoryName;
    String thumbUrl;

    public static final class Builder {
        public Builder() {
        }
    }
}
