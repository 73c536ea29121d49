package app.tax.state;

import lombok.Data;

/**
 * A link the app was opened with (Branch deep link or web callback): what it asks for and its two
 * values. DeepLinkParser builds the subclasses that carry more.
 */
public @Data class Config {
    public final String action;
    public final String primaryValue;
    public final String secondaryValue;
}
