package app.tax.state;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/** A web sign-in link; token is the one-time sign-in token it carries. */
@Getter
@EqualsAndHashCode(callSuper = true)
public class SignInLink extends Config {
    public final String token;

    public SignInLink(String action, String primaryValue, String secondaryValue, String token) {
        super(action, primaryValue, secondaryValue);
        this.token = token;
    }
}
