package app.ui;

import api.ContactApi;
import app.model.User;

public final class ContactMapper {

  /**
   * A null user throws NullPointerException, and every profile field is passed through unchanged.
   */
  public static ContactApi.ContactRequest toRequest(User user) {
    return new ContactApi.ContactRequest.UserProfileBuilder()
        .setFirstName(user.getFirstName())
        .setLastName(user.getLastName())
        .setIndustry(user.getIndustry())
        .setProfession(user.getProfession())
        .setEmail(user.getEmail())
        .setPhone(user.getPhoneNumber())
        .build();
  }
}
