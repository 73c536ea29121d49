package home;

import java.util.Date;

import lombok.Builder;
import lombok.Value;

/** An invoice of the income list; total is the server's decimal string. */
@Value
@Builder(builderClassName = "Builder", setterPrefix = "set")
public class InvoiceRow {
    Long id;
    String clientName;
    String total;
    Date date;
    String uuid;

    public static final class Builder {
        public Builder() {
        }
    }
}
