package home;

import java.util.Date;

import lombok.Builder;
import lombok.Value;

/** The latest invoice as the home screen's preview card shows it; total is formatted. */
@Value
@Builder(builderClassName = "Builder", setterPrefix = "set")
public class InvoicePreview {
    Long id;
    String clientName;
    String total;
    Date date;
    String referenceNumber;
    String thumbUrl;

    public static final class Builder {
        public Builder() {
        }
    }
}
