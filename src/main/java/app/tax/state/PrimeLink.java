package app.tax.state;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/** A link that opens the Prime subscription screen; source says where it came from. */
@Getter
@EqualsAndHashCode(callSuper = true)
public class PrimeLink extends Config {
    public final String source;

    public PrimeLink(String action, String primaryValue, String secondaryValue, String source) {
        super(action, primaryValue, secondaryValue);
        this.source = source;
    }
}
