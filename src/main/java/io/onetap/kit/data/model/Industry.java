/*
 * Lists industry values, each tied to its lowercase API string. toString gives that string for
 * sending and fromValue maps a received string back; every constant's string is matched by
 * fromValue, OTHER through its default branch, so each value round-trips.
 */
package io.onetap.kit.data.model;

public enum Industry {
  TAXI("taxi"),
  UBER("uber"),
  HAILO("hailo"),
  ADDISON("addison"),
  CONSTRUCTION("construction"),
  PROFESSIONAL_SERVICES("professional_services"),
  ADMINISTRATIVE("administrative"),
  RETAIL("retail"),
  WHOLESALE("wholesale"),
  HEALTH("health"),
  ICT("ict"),
  TRANSPORT("transport"),
  EDUCATION("education"),
  ARTS("arts"),
  MANUFACTURING("manufacturing"),
  AGRICULTURE("agriculture"),
  FINANCE("finance"),
  REAL_ESTATE("real_estate"),
  HOSPITALITY("hospitality"),
  MINING("mining"),
  ENERGY("energy"),
  OTHER("other");

  public String apiValue;

  Industry(String apiValue) {
    this.apiValue = apiValue;
  }

  /**
   * Unrecognised strings fall back to OTHER instead of null, so callers get a constant for any
   * non-null input; a null argument still throws NullPointerException from the string switch.
   */
  public static Industry fromValue(String apiValue) {
    switch (apiValue) {
      case "construction":
        return CONSTRUCTION;
      case "agriculture":
        return AGRICULTURE;
      case "energy":
        return ENERGY;
      case "health":
        return HEALTH;
      case "addison":
        return ADDISON;
      case "mining":
        return MINING;
      case "retail":
        return RETAIL;
      case "manufacturing":
        return MANUFACTURING;
      case "finance":
        return FINANCE;
      case "wholesale":
        return WHOLESALE;
      case "professional_services":
        return PROFESSIONAL_SERVICES;
      case "education":
        return EDUCATION;
      case "hospitality":
        return HOSPITALITY;
      case "ict":
        return ICT;
      case "arts":
        return ARTS;
      case "taxi":
        return TAXI;
      case "uber":
        return UBER;
      case "real_estate":
        return REAL_ESTATE;
      case "hailo":
        return HAILO;
      case "transport":
        return TRANSPORT;
      case "administrative":
        return ADMINISTRATIVE;
        default:
          return OTHER;
    }
  }

  /**
   * Returns the API string, for example REAL_ESTATE prints as "real_estate" rather than its
   * constant name.
   */
  @Override public String toString() {
    return this.apiValue;
  }
}
