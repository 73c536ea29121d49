package app.tax.state;

import lombok.Data;

/** A request to look an account up by id, with the code that confirms it. */
public @Data class AccountRequest {
    public final String id;
    public final String code;
}
