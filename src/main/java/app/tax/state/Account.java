package app.tax.state;

import lombok.Data;

/**
 * A 1Tap account found on the device that the user may sign in with. NONE stands for "no
 * account", so streams never carry null.
 */
public @Data class Account {
    public static final Account NONE = new Account(null, null, null, null);

    public final String name;
    public final String email;
    public final String imageUrl;
    public final String token;
}
