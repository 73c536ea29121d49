/*
 * Enumerates submission sources with display-cased strings; fromValue parses lowercase API strings
 * and falls back to UNKNOWN rather than null.
 */
package io.onetap.kit.data.model;

public enum SubmissionMethod {
    EMAIL("Email"),
    IPHONE("iPhone"),
    IPAD("iPad"),
    ANDROID("Android"),
    UNKNOWN("Unknown");

    public String apiValue;

    SubmissionMethod(String apiValue) {
        this.apiValue = apiValue;
    }

    public static SubmissionMethod fromValue(String apiValue) {
        // Null is handled up front because switching on a null String would throw.
        if (apiValue == null) {
            return UNKNOWN;
        }

        // Matching is case-sensitive: "iphone" gives IPHONE but "iPhone" gives UNKNOWN.
        switch (apiValue) {
            case "iphone":
                return IPHONE;
            case "android":
                return ANDROID;
            case "ipad":
                return IPAD;
            case "email":
                return EMAIL;
            default:
                return UNKNOWN;
        }
    }
}
