/*
 * Immutable, serializable search criteria for tracker documents. They hold an optional text query;
 * lists of internal, external, document type, sender and receiver ids, state names and usernames;
 * lists of years, months and days; an optional start and end date; and a page number and page
 * size. Instances come only from the nested Builder, whose autoBuild requires every list and both
 * page values while allowing query and dates to be null. toBuilder seeds a builder from an
 * existing value so a copy can differ in a few fields, such as page. Lists and Dates are held by
 * reference throughout.
 */
package io.toro.martini.tracker;

import java.time.Month;
import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

final class AutoValue_SearchParam extends SearchParam {

  private final String query;

  private final List<String> internalIds;

  private final List<String> externalIds;

  private final List<String> documentTypeIds;

  private final List<String> stateNames;

  private final List<String> senderIds;

  private final List<String> receiverIds;

  private final List<Integer> years;

  private final List<Month> months;

  private final List<Integer> days;

  private final List<String> usernames;

  private final Date startDate;

  private final Date endDate;

  private final int page;

  private final int pageSize;

  private static final long serialVersionUID = 6143075801385806439L;

  /**
   * Reached only from autoBuild, after its checks. Only query, startDate and endDate may be null
   * here.
   */
  private AutoValue_SearchParam(
      @Nullable String query,
      List<String> internalIds,
      List<String> externalIds,
      List<String> documentTypeIds,
      List<String> stateNames,
      List<String> senderIds,
      List<String> receiverIds,
      List<Integer> years,
      List<Month> months,
      List<Integer> days,
      List<String> usernames,
      @Nullable Date startDate,
      @Nullable Date endDate,
      int page,
      int pageSize) {
    this.query = query;
    this.internalIds = internalIds;
    this.externalIds = externalIds;
    this.documentTypeIds = documentTypeIds;
    this.stateNames = stateNames;
    this.senderIds = senderIds;
    this.receiverIds = receiverIds;
    this.years = years;
    this.months = months;
    this.days = days;
    this.usernames = usernames;
    this.startDate = startDate;
    this.endDate = endDate;
    this.page = page;
    this.pageSize = pageSize;
  }

  @Nullable
  @Override
  public String query() {
    return query;
  }

  @Override
  public List<String> internalIds() {
    return internalIds;
  }

  @Override
  public List<String> externalIds() {
    return externalIds;
  }

  @Override
  public List<String> documentTypeIds() {
    return documentTypeIds;
  }

  @Override
  public List<String> stateNames() {
    return stateNames;
  }

  @Override
  public List<String> senderIds() {
    return senderIds;
  }

  @Override
  public List<String> receiverIds() {
    return receiverIds;
  }

  @Override
  public List<Integer> years() {
    return years;
  }

  @Override
  public List<Month> months() {
    return months;
  }

  @Override
  public List<Integer> days() {
    return days;
  }

  @Override
  public List<String> usernames() {
    return usernames;
  }

  @Nullable
  @Override
  public Date startDate() {
    return startDate;
  }

  @Nullable
  @Override
  public Date endDate() {
    return endDate;
  }

  @Override
  public int page() {
    return page;
  }

  @Override
  public int pageSize() {
    return pageSize;
  }

  @Override
  public String toString() {
    return "SearchParam{"
        + "query=" + query + ", "
        + "internalIds=" + internalIds + ", "
        + "externalIds=" + externalIds + ", "
        + "documentTypeIds=" + documentTypeIds + ", "
        + "stateNames=" + stateNames + ", "
        + "senderIds=" + senderIds + ", "
        + "receiverIds=" + receiverIds + ", "
        + "years=" + years + ", "
        + "months=" + months + ", "
        + "days=" + days + ", "
        + "usernames=" + usernames + ", "
        + "startDate=" + startDate + ", "
        + "endDate=" + endDate + ", "
        + "page=" + page + ", "
        + "pageSize=" + pageSize
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SearchParam) {
      SearchParam that = (SearchParam) o;
      // query and the two dates are compared null-safely. Every list is compared with List.equals,
      // so order matters: years [1, 2] does not equal years [2, 1]. Page and page size must match
      // exactly.
      return (this.query == null ? that.query() == null : this.query.equals(that.query()))
          && this.internalIds.equals(that.internalIds())
          && this.externalIds.equals(that.externalIds())
          && this.documentTypeIds.equals(that.documentTypeIds())
          && this.stateNames.equals(that.stateNames())
          && this.senderIds.equals(that.senderIds())
          && this.receiverIds.equals(that.receiverIds())
          && this.years.equals(that.years())
          && this.months.equals(that.months())
          && this.days.equals(that.days())
          && this.usernames.equals(that.usernames())
          && (this.startDate == null ? that.startDate() == null : this.startDate.equals(that.startDate()))
          && (this.endDate == null ? that.endDate() == null : this.endDate.equals(that.endDate()))
          && this.page == that.page()
          && this.pageSize == that.pageSize();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order, multiplying by 1000003 before each XOR. A null query
    // or date contributes 0, in line with equals treating two nulls as equal.
    int h = 1;
    h *= 1000003;
    h ^= (query == null) ? 0 : query.hashCode();
    h *= 1000003;
    h ^= internalIds.hashCode();
    h *= 1000003;
    h ^= externalIds.hashCode();
    h *= 1000003;
    h ^= documentTypeIds.hashCode();
    h *= 1000003;
    h ^= stateNames.hashCode();
    h *= 1000003;
    h ^= senderIds.hashCode();
    h *= 1000003;
    h ^= receiverIds.hashCode();
    h *= 1000003;
    h ^= years.hashCode();
    h *= 1000003;
    h ^= months.hashCode();
    h *= 1000003;
    h ^= days.hashCode();
    h *= 1000003;
    h ^= usernames.hashCode();
    h *= 1000003;
    h ^= (startDate == null) ? 0 : startDate.hashCode();
    h *= 1000003;
    h ^= (endDate == null) ? 0 : endDate.hashCode();
    h *= 1000003;
    h ^= page;
    h *= 1000003;
    h ^= pageSize;
    return h;
  }

  @Override
  public SearchParam.Builder toBuilder() {
    // Gives a builder already holding all fifteen values, so autoBuild succeeds at once unless a
    // required value is later set back to null.
    return new Builder(this);
  }

  static final class Builder extends SearchParam.Builder {
    /**
     * query, startDate and endDate are the only fields autoBuild does not require.
     */
    private String query;
    private List<String> internalIds;
    private List<String> externalIds;
    private List<String> documentTypeIds;
    private List<String> stateNames;
    private List<String> senderIds;
    private List<String> receiverIds;
    private List<Integer> years;
    private List<Month> months;
    private List<Integer> days;
    private List<String> usernames;
    private Date startDate;
    private Date endDate;
    /**
     * Boxed so that null means unset. Both the page getter and autoBuild rely on that.
     */
    private Integer page;
    private Integer pageSize;
    Builder() {
    }
    /**
     * Copies each property from the source through its accessors. Lists and dates are shared
     * rather than duplicated.
     */
    Builder(SearchParam source) {
      this.query = source.query();
      this.internalIds = source.internalIds();
      this.externalIds = source.externalIds();
      this.documentTypeIds = source.documentTypeIds();
      this.stateNames = source.stateNames();
      this.senderIds = source.senderIds();
      this.receiverIds = source.receiverIds();
      this.years = source.years();
      this.months = source.months();
      this.days = source.days();
      this.usernames = source.usernames();
      this.startDate = source.startDate();
      this.endDate = source.endDate();
      this.page = source.page();
      this.pageSize = source.pageSize();
    }
    @Override
    public SearchParam.Builder query(String query) {
      // A null argument is allowed and clears any query set earlier.
      this.query = query;
      return this;
    }
    @Override
    public SearchParam.Builder internalIds(List<String> internalIds) {
      // Passing null here makes autoBuild fail later with "internalIds" in its message; the setter
      // itself does not check. An empty list counts as set.
      this.internalIds = internalIds;
      return this;
    }
    @Override
    public SearchParam.Builder externalIds(List<String> externalIds) {
      this.externalIds = externalIds;
      return this;
    }
    @Override
    public SearchParam.Builder documentTypeIds(List<String> documentTypeIds) {
      this.documentTypeIds = documentTypeIds;
      return this;
    }
    @Override
    public SearchParam.Builder stateNames(List<String> stateNames) {
      this.stateNames = stateNames;
      return this;
    }
    @Override
    public SearchParam.Builder senderIds(List<String> senderIds) {
      this.senderIds = senderIds;
      return this;
    }
    @Override
    public SearchParam.Builder receiverIds(List<String> receiverIds) {
      this.receiverIds = receiverIds;
      return this;
    }
    @Override
    public SearchParam.Builder years(List<Integer> years) {
      this.years = years;
      return this;
    }
    @Override
    public SearchParam.Builder months(List<Month> months) {
      this.months = months;
      return this;
    }
    @Override
    public SearchParam.Builder days(List<Integer> days) {
      this.days = days;
      return this;
    }
    @Override
    public SearchParam.Builder usernames(List<String> usernames) {
      this.usernames = usernames;
      return this;
    }
    @Override
    public SearchParam.Builder startDate(Date startDate) {
      // Null is accepted and leaves the search with no start date. autoBuild does not require it.
      this.startDate = startDate;
      return this;
    }
    @Override
    public SearchParam.Builder endDate(Date endDate) {
      this.endDate = endDate;
      return this;
    }
    @Override
    public SearchParam.Builder page(int page) {
      // Stored boxed, so a page of 0 still counts as set.
      this.page = page;
      return this;
    }
    @Override
    public int page() {
      // Reading page before it is set throws IllegalStateException rather than returning 0,
      // because the field stays null until page(int) is called or the builder is copied from a
      // source.
      if (page == null) {
        throw new IllegalStateException("Property \"page\" has not been set");
      }
      return page;
    }
    @Override
    public SearchParam.Builder pageSize(int pageSize) {
      this.pageSize = pageSize;
      return this;
    }
    /**
     * Checks the twelve required properties: all ten lists plus page and pageSize. query,
     * startDate and endDate are never checked, so they may stay null.
     */
    @Override
    SearchParam autoBuild() {
      String missing = "";
      if (this.internalIds == null) {
        missing += " internalIds";
      }
      if (this.externalIds == null) {
        missing += " externalIds";
      }
      if (this.documentTypeIds == null) {
        missing += " documentTypeIds";
      }
      if (this.stateNames == null) {
        missing += " stateNames";
      }
      if (this.senderIds == null) {
        missing += " senderIds";
      }
      if (this.receiverIds == null) {
        missing += " receiverIds";
      }
      if (this.years == null) {
        missing += " years";
      }
      if (this.months == null) {
        missing += " months";
      }
      if (this.days == null) {
        missing += " days";
      }
      if (this.usernames == null) {
        missing += " usernames";
      }
      if (this.page == null) {
        missing += " page";
      }
      if (this.pageSize == null) {
        missing += " pageSize";
      }
      // The message names every unset property at once. For example, a builder with only page and
      // pageSize set reports all ten list names, from internalIds to usernames.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // page and pageSize are unboxed here. They cannot be null at this point because the checks
      // above would have thrown first.
      return new AutoValue_SearchParam(
          this.query,
          this.internalIds,
          this.externalIds,
          this.documentTypeIds,
          this.stateNames,
          this.senderIds,
          this.receiverIds,
          this.years,
          this.months,
          this.days,
          this.usernames,
          this.startDate,
          this.endDate,
          this.page,
          this.pageSize);
    }
  }

}
