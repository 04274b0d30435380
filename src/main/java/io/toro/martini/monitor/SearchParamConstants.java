/*
 * Gathers the HTTP request parameter names used to search records, along with the default page
 * number and size. Most keys match a SearchParam property name, but page size uses "size", and
 * response time has two keys while SearchParam holds a single responseTime. The defaults 1 and 20
 * equal the ones SearchParam.builder presets.
 */
package io.toro.martini.monitor;

/**
 * Defines the HTTP request parameters by which records can be searched.
 */
public final class SearchParamConstants {

  /**
   * Throws instead of staying empty, so even a reflective call cannot create an instance.
   */
  private SearchParamConstants() {
    throw new AssertionError("Nope");
  }

  // General

  public static String KEY_SEARCH_QUERY = "searchQuery";

  // Specific

  public static String KEY_ID = "id";

  public static String KEY_TRACKER_ID = "trackerId";

  public static String KEY_PACKAGE_NAME = "packageName";

  public static String KEY_ENDPOINT_TYPE = "endpointType";

  public static String KEY_USER = "user";

  public static String KEY_USER_GROUPS = "userGroups";

  public static String KEY_ENDPOINT_NAME = "endpointName";

  public static String KEY_SERVICE_NAME = "serviceName";

  public static String KEY_URL = "url";

  public static String KEY_REMOTE_ADDRESS = "remoteAddress";

  public static String KEY_COUNTRY = "country";

  public static String KEY_LOCATION = "location";

  public static String KEY_SUCCESS = "success";

  /**
   * The two response-time keys stand for the two ends of a range.
   */
  public static String KEY_START_RESPONSE_TIME = "startResponseTime";

  public static String KEY_END_RESPONSE_TIME = "endResponseTime";

  public static String KEY_START_DATE = "startDate";

  public static String KEY_END_DATE = "endDate";

  public static String KEY_MIN_COST = "minCost";

  public static String KEY_MAX_COST = "maxCost";

  // For pagination

  public static String KEY_PAGE = "page";

  /**
   * Page-size key; note it is "size", not "pageSize".
   */
  public static String KEY_SIZE = "size";

  /**
   * Same value SearchParam.builder uses for page; it has to be at least 1 to pass SearchParam's
   * build check.
   */
  public static int DEFAULT_PAGE = 1;

  /**
   * Same value SearchParam.builder uses for pageSize.
   */
  public static int DEFAULT_SIZE = 20;

}
