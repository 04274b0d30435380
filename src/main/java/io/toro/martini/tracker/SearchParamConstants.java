/*
 * Names the request keys for each search filter and paging value, with a default page of 1 and
 * size of 20, the same as SearchParam.builder() uses.
 */
package io.toro.martini.tracker;

public final class SearchParamConstants {
    /**
     * Throws even when reached through reflection, so no instance can be made.
     */
    private SearchParamConstants() {throw new AssertionError("Nope");}

    public static String KEY_SEARCH_QUERY = "searchQuery";

    public static String KEY_INTERNAL_ID = "internalId";
    public static String KEY_EXTERNAL_ID = "externalId";
    public static String KEY_DOCUMENT_TYPE_ID = "documentTypeId";
    public static String KEY_STATE_NAME = "stateName";
    public static String KEY_SENDER_ID = "senderId";
    public static String KEY_RECEIVER_ID = "receiverId";

    public static String KEY_YEAR = "year";
    public static String KEY_DAY = "day";
    public static String KEY_MONTH = "month";
    public static String KEY_USER_NAME = "userName";

    public static String KEY_START_DATE = "startDate";
    public static String KEY_END_DATE = "endDate";

    public static String KEY_PAGE = "page";
    public static String KEY_SIZE = "size";
    public static int DEFAULT_PAGE = 1;
    public static int DEFAULT_SIZE = 20;
}
