/*
 * Carries the criteria of one search as an immutable value: an optional free-text query, twelve
 * list filters, an optional success flag, a response-time range, date bounds and cost bounds, plus
 * page and page size. A Builder collects these through chained setters. autoBuild() creates the
 * instance once every list and both paging numbers are set, while the nullable fields may stay
 * null. toBuilder() goes the other way, seeding a Builder from an existing instance so a caller
 * can change a few criteria, such as the page, and build again. equals and hashCode handle the
 * nullable fields null-safely and dereference every other field directly.
 */
package io.toro.martini.monitor;

import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

final class AutoValue_SearchParam extends SearchParam {

  /**
   * May be null; equals, hashCode and toString all tolerate that, and toString prints
   * "query=null".
   */
  private final String query;

  /**
   * This and the other list fields are required by autoBuild() and kept as the same reference the
   * builder held, which is why equals and hashCode dereference them without checks.
   */
  private final List<String> id;

  private final List<String> trackerId;

  private final List<String> packageName;

  private final List<String> endpointType;

  private final List<String> user;

  private final List<String> userGroups;

  private final List<String> endpointName;

  private final List<String> serviceName;

  private final List<String> url;

  private final List<String> remoteAddress;

  private final List<String> country;

  private final List<String> location;

  /**
   * Boxed so it can be null, which stays distinct from false in equals and hashCode.
   */
  private final Boolean success;

  /**
   * Optional; equality and hashing delegate to Range's own equals and hashCode.
   */
  private final Range<Long> responseTime;

  /**
   * Date is mutable and the reference is kept as passed, so changing that Date object afterward
   * changes this value's equality and hashCode.
   */
  private final Date startDate;

  private final Date endDate;

  /**
   * Cost bounds compare through Double.equals, so 0.0 and -0.0 differ here while NaN equals NaN.
   */
  private final Double minCost;

  private final Double maxCost;

  /**
   * Primitive here, but the Builder keeps page and pageSize as Integer so autoBuild() can tell an
   * unset value from 0.
   */
  private final int page;

  private final int pageSize;

  private static final long serialVersionUID = -8399465759435003765L;

  /**
   * Private, so it is reached only from Builder.autoBuild(), which has already rejected null lists
   * and null paging numbers.
   */
  private AutoValue_SearchParam(
      @Nullable String query,
      List<String> id,
      List<String> trackerId,
      List<String> packageName,
      List<String> endpointType,
      List<String> user,
      List<String> userGroups,
      List<String> endpointName,
      List<String> serviceName,
      List<String> url,
      List<String> remoteAddress,
      List<String> country,
      List<String> location,
      @Nullable Boolean success,
      @Nullable Range<Long> responseTime,
      @Nullable Date startDate,
      @Nullable Date endDate,
      @Nullable Double minCost,
      @Nullable Double maxCost,
      int page,
      int pageSize) {
    this.query = query;
    this.id = id;
    this.trackerId = trackerId;
    this.packageName = packageName;
    this.endpointType = endpointType;
    this.user = user;
    this.userGroups = userGroups;
    this.endpointName = endpointName;
    this.serviceName = serviceName;
    this.url = url;
    this.remoteAddress = remoteAddress;
    this.country = country;
    this.location = location;
    this.success = success;
    this.responseTime = responseTime;
    this.startDate = startDate;
    this.endDate = endDate;
    this.minCost = minCost;
    this.maxCost = maxCost;
    this.page = page;
    this.pageSize = pageSize;
  }

  @Nullable
  @Override
  public String query() {
    return query;
  }

  @Override
  public List<String> id() {
    return id;
  }

  @Override
  public List<String> trackerId() {
    return trackerId;
  }

  @Override
  public List<String> packageName() {
    return packageName;
  }

  @Override
  public List<String> endpointType() {
    return endpointType;
  }

  @Override
  public List<String> user() {
    return user;
  }

  @Override
  public List<String> userGroups() {
    return userGroups;
  }

  @Override
  public List<String> endpointName() {
    return endpointName;
  }

  @Override
  public List<String> serviceName() {
    return serviceName;
  }

  @Override
  public List<String> url() {
    return url;
  }

  @Override
  public List<String> remoteAddress() {
    return remoteAddress;
  }

  @Override
  public List<String> country() {
    return country;
  }

  @Override
  public List<String> location() {
    return location;
  }

  @Nullable
  @Override
  public Boolean success() {
    return success;
  }

  @Nullable
  @Override
  public Range<Long> responseTime() {
    return responseTime;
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

  @Nullable
  @Override
  public Double minCost() {
    return minCost;
  }

  @Nullable
  @Override
  public Double maxCost() {
    return maxCost;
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
    // Prints every property in declaration order, and null optional fields appear as "null".
    return new StringBuilder("SearchParam{")
         .append("query=").append(query).append(", ")
         .append("id=").append(id).append(", ")
         .append("trackerId=").append(trackerId).append(", ")
         .append("packageName=").append(packageName).append(", ")
         .append("endpointType=").append(endpointType).append(", ")
         .append("user=").append(user).append(", ")
         .append("userGroups=").append(userGroups).append(", ")
         .append("endpointName=").append(endpointName).append(", ")
         .append("serviceName=").append(serviceName).append(", ")
         .append("url=").append(url).append(", ")
         .append("remoteAddress=").append(remoteAddress).append(", ")
         .append("country=").append(country).append(", ")
         .append("location=").append(location).append(", ")
         .append("success=").append(success).append(", ")
         .append("responseTime=").append(responseTime).append(", ")
         .append("startDate=").append(startDate).append(", ")
         .append("endDate=").append(endDate).append(", ")
         .append("minCost=").append(minCost).append(", ")
         .append("maxCost=").append(maxCost).append(", ")
         .append("page=").append(page).append(", ")
         .append("pageSize=").append(pageSize)
         .append("}")
         .toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SearchParam and reads the other side through its accessors, so a different
    // implementation holding the same values is equal.
    if (o instanceof SearchParam) {
      SearchParam that = (SearchParam) o;
      // For nullable fields, two nulls match and a null never matches a non-null. List equality is
      // order-sensitive, so ["a","b"] and ["b","a"] make different params.
      return ((this.query == null) ? (that.query() == null) : this.query.equals(that.query()))
           && this.id.equals(that.id())
           && this.trackerId.equals(that.trackerId())
           && this.packageName.equals(that.packageName())
           && this.endpointType.equals(that.endpointType())
           && this.user.equals(that.user())
           && this.userGroups.equals(that.userGroups())
           && this.endpointName.equals(that.endpointName())
           && this.serviceName.equals(that.serviceName())
           && this.url.equals(that.url())
           && this.remoteAddress.equals(that.remoteAddress())
           && this.country.equals(that.country())
           && this.location.equals(that.location())
           && ((this.success == null) ? (that.success() == null) : this.success.equals(that.success()))
           && ((this.responseTime == null) ? (that.responseTime() == null) : this.responseTime.equals(that.responseTime()))
           && ((this.startDate == null) ? (that.startDate() == null) : this.startDate.equals(that.startDate()))
           && ((this.endDate == null) ? (that.endDate() == null) : this.endDate.equals(that.endDate()))
           && ((this.minCost == null) ? (that.minCost() == null) : this.minCost.equals(that.minCost()))
           && ((this.maxCost == null) ? (that.maxCost() == null) : this.maxCost.equals(that.maxCost()))
           && this.page == that.page()
           && this.pageSize == that.pageSize();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: multiply by 1000003, then XOR in each field's hash in declaration order,
    // with a null field contributing 0. For example, a null query leaves h at 1000003 after the
    // first step.
    int h = 1;
    h *= 1000003;
    h ^= (query == null) ? 0 : query.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= trackerId.hashCode();
    h *= 1000003;
    h ^= packageName.hashCode();
    h *= 1000003;
    h ^= endpointType.hashCode();
    h *= 1000003;
    h ^= user.hashCode();
    h *= 1000003;
    h ^= userGroups.hashCode();
    h *= 1000003;
    h ^= endpointName.hashCode();
    h *= 1000003;
    h ^= serviceName.hashCode();
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    h ^= remoteAddress.hashCode();
    h *= 1000003;
    h ^= country.hashCode();
    h *= 1000003;
    h ^= location.hashCode();
    h *= 1000003;
    h ^= (success == null) ? 0 : success.hashCode();
    h *= 1000003;
    h ^= (responseTime == null) ? 0 : responseTime.hashCode();
    h *= 1000003;
    h ^= (startDate == null) ? 0 : startDate.hashCode();
    h *= 1000003;
    h ^= (endDate == null) ? 0 : endDate.hashCode();
    h *= 1000003;
    h ^= (minCost == null) ? 0 : minCost.hashCode();
    h *= 1000003;
    h ^= (maxCost == null) ? 0 : maxCost.hashCode();
    h *= 1000003;
    // An int hashes as itself, so page is XORed in directly; for example, page 2 flips bit 1 of
    // the running value.
    h ^= page;
    h *= 1000003;
    h ^= pageSize;
    return h;
  }

  /**
   * Returns a fresh Builder seeded with this instance's values; the lists and dates are shared
   * with this instance, not copied.
   */
  @Override
  public SearchParam.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends SearchParam.Builder {
    private String query;
    private List<String> id;
    private List<String> trackerId;
    private List<String> packageName;
    private List<String> endpointType;
    private List<String> user;
    private List<String> userGroups;
    private List<String> endpointName;
    private List<String> serviceName;
    private List<String> url;
    private List<String> remoteAddress;
    private List<String> country;
    private List<String> location;
    private Boolean success;
    private Range<Long> responseTime;
    private Date startDate;
    private Date endDate;
    private Double minCost;
    private Double maxCost;
    /**
     * Boxed so null means not set yet; autoBuild() rejects null here, while the instance fields
     * hold the unboxed int.
     */
    private Integer page;
    private Integer pageSize;
    Builder() {
    }
    /**
     * Copies every accessor value and boxes page and pageSize on assignment, so a builder made
     * this way already passes every autoBuild() check.
     */
    Builder(SearchParam source) {
      this.query = source.query();
      this.id = source.id();
      this.trackerId = source.trackerId();
      this.packageName = source.packageName();
      this.endpointType = source.endpointType();
      this.user = source.user();
      this.userGroups = source.userGroups();
      this.endpointName = source.endpointName();
      this.serviceName = source.serviceName();
      this.url = source.url();
      this.remoteAddress = source.remoteAddress();
      this.country = source.country();
      this.location = source.location();
      this.success = source.success();
      this.responseTime = source.responseTime();
      this.startDate = source.startDate();
      this.endDate = source.endDate();
      this.minCost = source.minCost();
      this.maxCost = source.maxCost();
      this.page = source.page();
      this.pageSize = source.pageSize();
    }
    @Override
    public SearchParam.Builder query(@Nullable String query) {
      this.query = query;
      return this;
    }
    @Override
    public SearchParam.Builder id(List<String> id) {
      this.id = id;
      return this;
    }
    @Override
    public SearchParam.Builder trackerId(List<String> trackerId) {
      this.trackerId = trackerId;
      return this;
    }
    @Override
    public SearchParam.Builder packageName(List<String> packageName) {
      this.packageName = packageName;
      return this;
    }
    @Override
    public SearchParam.Builder endpointType(List<String> endpointType) {
      this.endpointType = endpointType;
      return this;
    }
    @Override
    public SearchParam.Builder user(List<String> user) {
      this.user = user;
      return this;
    }
    @Override
    public SearchParam.Builder userGroups(List<String> userGroups) {
      this.userGroups = userGroups;
      return this;
    }
    @Override
    public SearchParam.Builder endpointName(List<String> endpointName) {
      this.endpointName = endpointName;
      return this;
    }
    @Override
    public SearchParam.Builder serviceName(List<String> serviceName) {
      this.serviceName = serviceName;
      return this;
    }
    @Override
    public SearchParam.Builder url(List<String> url) {
      this.url = url;
      return this;
    }
    @Override
    public SearchParam.Builder remoteAddress(List<String> remoteAddress) {
      this.remoteAddress = remoteAddress;
      return this;
    }
    @Override
    public SearchParam.Builder country(List<String> country) {
      this.country = country;
      return this;
    }
    @Override
    public SearchParam.Builder location(List<String> location) {
      this.location = location;
      return this;
    }
    @Override
    public SearchParam.Builder success(@Nullable Boolean success) {
      this.success = success;
      return this;
    }
    @Override
    public SearchParam.Builder responseTime(@Nullable Range<Long> responseTime) {
      this.responseTime = responseTime;
      return this;
    }
    @Override
    public SearchParam.Builder startDate(@Nullable Date startDate) {
      this.startDate = startDate;
      return this;
    }
    @Override
    public SearchParam.Builder endDate(@Nullable Date endDate) {
      this.endDate = endDate;
      return this;
    }
    @Override
    public SearchParam.Builder minCost(@Nullable Double minCost) {
      this.minCost = minCost;
      return this;
    }
    @Override
    public SearchParam.Builder maxCost(@Nullable Double maxCost) {
      this.maxCost = maxCost;
      return this;
    }
    /**
     * No range check is made, so 0 or negative pages and page sizes pass through unchanged.
     */
    @Override
    public SearchParam.Builder page(int page) {
      this.page = page;
      return this;
    }
    @Override
    public SearchParam.Builder pageSize(int pageSize) {
      this.pageSize = pageSize;
      return this;
    }
    /**
     * Checks only the required properties, in declaration order, and reports all missing names at
     * once. For example, a new Builder given every list but no paging values fails with "Missing
     * required properties: page pageSize". query, success, responseTime, the dates and the costs
     * are never checked.
     */
    @Override
    public SearchParam autoBuild() {
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (trackerId == null) {
        missing += " trackerId";
      }
      if (packageName == null) {
        missing += " packageName";
      }
      if (endpointType == null) {
        missing += " endpointType";
      }
      if (user == null) {
        missing += " user";
      }
      if (userGroups == null) {
        missing += " userGroups";
      }
      if (endpointName == null) {
        missing += " endpointName";
      }
      if (serviceName == null) {
        missing += " serviceName";
      }
      if (url == null) {
        missing += " url";
      }
      if (remoteAddress == null) {
        missing += " remoteAddress";
      }
      if (country == null) {
        missing += " country";
      }
      if (location == null) {
        missing += " location";
      }
      if (page == null) {
        missing += " page";
      }
      if (pageSize == null) {
        missing += " pageSize";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing page and pageSize here cannot throw, because both were checked just above.
      return new AutoValue_SearchParam(
          this.query,
          this.id,
          this.trackerId,
          this.packageName,
          this.endpointType,
          this.user,
          this.userGroups,
          this.endpointName,
          this.serviceName,
          this.url,
          this.remoteAddress,
          this.country,
          this.location,
          this.success,
          this.responseTime,
          this.startDate,
          this.endDate,
          this.minCost,
          this.maxCost,
          this.page,
          this.pageSize);
    }
  }

}
