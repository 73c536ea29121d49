/*
 * Copies a user's name, industry, profession, email and phone into an analytics user profile.
 */
package app.ui;

import app.analytics.AnalyticsEvents;
import app.model.User;

public final class ContactMapper {

  /**
   * A null user throws NullPointerException at the first getter.
   */
  public static AnalyticsEvents.UserProfile toRequest(User user) {
    return new AnalyticsEvents.UserProfile.UserProfileBuilder()
        .setFirstName(user.getFirstName())
        .setLastName(user.getLastName())
        .setIndustry(user.getIndustry())
        .setProfession(user.getProfession())
        .setEmail(user.getEmail())
        .setPhone(user.getPhoneNumber())
        .build();
  }
}
