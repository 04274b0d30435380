/*
 * Holds one immutable record of a monitored call: identifiers, receive time, package and service
 * names, success flag, cost, user and groups, endpoint details, address, country, location and
 * response time. Values enter only through the nested Builder, whose build() rejects a record
 * missing any required property and passes the rest, including nulls for the @Nullable ones, to
 * the private constructor. Accessors carry @JsonProperty names matching the fields. equals and
 * hashCode treat every property as part of the value, with null-aware handling for the optional
 * ones, and toBuilder() reopens a record so a changed copy can be built.
 */
package io.toro.martini.monitor;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.Set;

import javax.annotation.Nullable;

final class AutoValue_Document extends Document {

  private final String id;
  private final String trackerId;
  private final Date timeReceived;
  private final String packageName;
  private final String serviceName;
  /**
   * success, cost and responseTime are primitives here but boxed in the Builder, where null marks
   * them as unset.
   */
  private final boolean success;
  private final double cost;
  private final String user;
  private final Set<String> userGroups;
  private final String endpointName;
  private final String endpointType;
  private final String url;
  private final String remoteAddress;
  private final String country;
  private final String location;
  private final long responseTime;
  /**
   * Java serialization uses this to match class versions when instances are serialized; changing
   * it makes previously serialized records fail to deserialize.
   */
  private static final long serialVersionUID = -5636775872861194703L;

  /**
   * No null checks here: build() guarantees the required references are non-null, while trackerId,
   * user, endpointName, endpointType, url, remoteAddress, country and location may arrive as null.
   */
  private AutoValue_Document(
      String id,
      @Nullable String trackerId,
      Date timeReceived,
      String packageName,
      String serviceName,
      boolean success,
      double cost,
      @Nullable String user,
      Set<String> userGroups,
      @Nullable String endpointName,
      @Nullable String endpointType,
      @Nullable String url,
      @Nullable String remoteAddress,
      @Nullable String country,
      @Nullable String location,
      long responseTime) {
    this.id = id;
    this.trackerId = trackerId;
    this.timeReceived = timeReceived;
    this.packageName = packageName;
    this.serviceName = serviceName;
    this.success = success;
    this.cost = cost;
    this.user = user;
    this.userGroups = userGroups;
    this.endpointName = endpointName;
    this.endpointType = endpointType;
    this.url = url;
    this.remoteAddress = remoteAddress;
    this.country = country;
    this.location = location;
    this.responseTime = responseTime;
  }

  @JsonProperty(value = "id")
  @Override
  public String id() {
    return id;
  }

  @JsonProperty(value = "trackerId")
  @Nullable
  @Override
  public String trackerId() {
    return trackerId;
  }

  @JsonProperty(value = "timeReceived")
  @Override
  public Date timeReceived() {
    return timeReceived;
  }

  @JsonProperty(value = "packageName")
  @Override
  public String packageName() {
    return packageName;
  }

  @JsonProperty(value = "serviceName")
  @Override
  public String serviceName() {
    return serviceName;
  }

  @JsonProperty(value = "success")
  @Override
  public boolean success() {
    return success;
  }

  @JsonProperty(value = "cost")
  @Override
  public double cost() {
    return cost;
  }

  @JsonProperty(value = "user")
  @Nullable
  @Override
  public String user() {
    return user;
  }

  @JsonProperty(value = "userGroups")
  @Override
  public Set<String> userGroups() {
    return userGroups;
  }

  @JsonProperty(value = "endpointName")
  @Nullable
  @Override
  public String endpointName() {
    return endpointName;
  }

  @JsonProperty(value = "endpointType")
  @Nullable
  @Override
  public String endpointType() {
    return endpointType;
  }

  @JsonProperty(value = "url")
  @Nullable
  @Override
  public String url() {
    return url;
  }

  @JsonProperty(value = "remoteAddress")
  @Nullable
  @Override
  public String remoteAddress() {
    return remoteAddress;
  }

  @JsonProperty(value = "country")
  @Nullable
  @Override
  public String country() {
    return country;
  }

  @JsonProperty(value = "location")
  @Nullable
  @Override
  public String location() {
    return location;
  }

  @JsonProperty(value = "responseTime")
  @Override
  public long responseTime() {
    return responseTime;
  }

  @Override
  public String toString() {
    // Prints every property in declaration order, with null optionals rendered as the text null.
    return "Document{"
        + "id=" + id + ", "
        + "trackerId=" + trackerId + ", "
        + "timeReceived=" + timeReceived + ", "
        + "packageName=" + packageName + ", "
        + "serviceName=" + serviceName + ", "
        + "success=" + success + ", "
        + "cost=" + cost + ", "
        + "user=" + user + ", "
        + "userGroups=" + userGroups + ", "
        + "endpointName=" + endpointName + ", "
        + "endpointType=" + endpointType + ", "
        + "url=" + url + ", "
        + "remoteAddress=" + remoteAddress + ", "
        + "country=" + country + ", "
        + "location=" + location + ", "
        + "responseTime=" + responseTime
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Document and compares through its accessors, so a different subclass holding the
    // same values is equal.
    if (o instanceof Document) {
      Document that = (Document) o;
      // Required references call equals directly, relying on build() having rejected null; the
      // eight optional ones use a null-aware ternary, so two nulls match and null never matches a
      // value. cost compares by doubleToLongBits, so NaN equals NaN while 0.0 and -0.0 differ.
      return this.id.equals(that.id())
          && (this.trackerId == null ? that.trackerId() == null : this.trackerId.equals(that.trackerId()))
          && this.timeReceived.equals(that.timeReceived())
          && this.packageName.equals(that.packageName())
          && this.serviceName.equals(that.serviceName())
          && this.success == that.success()
          && Double.doubleToLongBits(this.cost) == Double.doubleToLongBits(that.cost())
          && (this.user == null ? that.user() == null : this.user.equals(that.user()))
          && this.userGroups.equals(that.userGroups())
          && (this.endpointName == null ? that.endpointName() == null : this.endpointName.equals(that.endpointName()))
          && (this.endpointType == null ? that.endpointType() == null : this.endpointType.equals(that.endpointType()))
          && (this.url == null ? that.url() == null : this.url.equals(that.url()))
          && (this.remoteAddress == null ? that.remoteAddress() == null : this.remoteAddress.equals(that.remoteAddress()))
          && (this.country == null ? that.country() == null : this.country.equals(that.country()))
          && (this.location == null ? that.location() == null : this.location.equals(that.location()))
          && this.responseTime == that.responseTime();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in declaration order, multiplies by 1000003 and then xors
    // in that property's hash, so reordering the steps changes the result; null optionals
    // contribute 0. Any property added to equals must be mixed in here too, or equal records could
    // hash differently.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (trackerId == null) ? 0 : trackerId.hashCode();
    h *= 1000003;
    h ^= timeReceived.hashCode();
    h *= 1000003;
    h ^= packageName.hashCode();
    h *= 1000003;
    h ^= serviceName.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h ^= success ? 1231 : 1237;
    h *= 1000003;
    // Folds the raw bit pattern of cost the same way Double.hashCode does, which keeps the hash
    // consistent with equals comparing doubleToLongBits.
    h ^= (Double.doubleToLongBits(cost) >>> 32) ^ Double.doubleToLongBits(cost);
    h *= 1000003;
    h ^= (user == null) ? 0 : user.hashCode();
    h *= 1000003;
    h ^= userGroups.hashCode();
    h *= 1000003;
    h ^= (endpointName == null) ? 0 : endpointName.hashCode();
    h *= 1000003;
    h ^= (endpointType == null) ? 0 : endpointType.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : url.hashCode();
    h *= 1000003;
    h ^= (remoteAddress == null) ? 0 : remoteAddress.hashCode();
    h *= 1000003;
    h ^= (country == null) ? 0 : country.hashCode();
    h *= 1000003;
    h ^= (location == null) ? 0 : location.hashCode();
    h *= 1000003;
    // Folds the long's halves before narrowing; for example a responseTime of 250 has a zero high
    // half and contributes 250.
    h ^= (responseTime >>> 32) ^ responseTime;
    return h;
  }

  /**
   * Returns a new Builder preloaded with this record's values, so a caller can change some
   * properties and build another Document while this instance stays unchanged.
   */
  @Override
  public Document.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Each setter stores its argument and returns this for chaining, with no validation; even
   * id(null) is accepted until build() runs its checks.
   */
  static final class Builder extends Document.Builder {
    private String id;
    private String trackerId;
    private Date timeReceived;
    private String packageName;
    private String serviceName;
    /**
     * Boxed Boolean, Double and Long let null mean "not set", so build() can tell an unset success
     * from false and an unset cost from 0.0.
     */
    private Boolean success;
    private Double cost;
    private String user;
    private Set<String> userGroups;
    private String endpointName;
    private String endpointType;
    private String url;
    private String remoteAddress;
    private String country;
    private String location;
    private Long responseTime;
    Builder() {
    }
    /**
     * Copies every property, including nulls for optional ones; userGroups and timeReceived keep
     * the same references the source holds.
     */
    Builder(Document source) {
      this.id = source.id();
      this.trackerId = source.trackerId();
      this.timeReceived = source.timeReceived();
      this.packageName = source.packageName();
      this.serviceName = source.serviceName();
      this.success = source.success();
      this.cost = source.cost();
      this.user = source.user();
      this.userGroups = source.userGroups();
      this.endpointName = source.endpointName();
      this.endpointType = source.endpointType();
      this.url = source.url();
      this.remoteAddress = source.remoteAddress();
      this.country = source.country();
      this.location = source.location();
      this.responseTime = source.responseTime();
    }
    @Override
    public Document.Builder id(String id) {
      this.id = id;
      return this;
    }
    /**
     * Optional property: passing null clears an earlier value, and build() accepts the null.
     */
    @Override
    public Document.Builder trackerId(@Nullable String trackerId) {
      this.trackerId = trackerId;
      return this;
    }
    @Override
    public Document.Builder timeReceived(Date timeReceived) {
      this.timeReceived = timeReceived;
      return this;
    }
    @Override
    public Document.Builder packageName(String packageName) {
      this.packageName = packageName;
      return this;
    }
    @Override
    public Document.Builder serviceName(String serviceName) {
      this.serviceName = serviceName;
      return this;
    }
    @Override
    public Document.Builder success(boolean success) {
      this.success = success;
      return this;
    }
    @Override
    public Document.Builder cost(double cost) {
      this.cost = cost;
      return this;
    }
    @Override
    public Document.Builder user(@Nullable String user) {
      this.user = user;
      return this;
    }
    @Override
    public Document.Builder userGroups(Set<String> userGroups) {
      this.userGroups = userGroups;
      return this;
    }
    @Override
    public Document.Builder endpointName(@Nullable String endpointName) {
      this.endpointName = endpointName;
      return this;
    }
    @Override
    public Document.Builder endpointType(@Nullable String endpointType) {
      this.endpointType = endpointType;
      return this;
    }
    @Override
    public Document.Builder url(@Nullable String url) {
      this.url = url;
      return this;
    }
    @Override
    public Document.Builder remoteAddress(@Nullable String remoteAddress) {
      this.remoteAddress = remoteAddress;
      return this;
    }
    @Override
    public Document.Builder country(@Nullable String country) {
      this.country = country;
      return this;
    }
    @Override
    public Document.Builder location(@Nullable String location) {
      this.location = location;
      return this;
    }
    @Override
    public Document.Builder responseTime(long responseTime) {
      this.responseTime = responseTime;
      return this;
    }
    @Override
    public Document build() {
      // Only the eight required properties are checked. A Builder with just id, timeReceived and
      // serviceName set fails with "Missing required properties: packageName success cost
      // userGroups responseTime".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.timeReceived == null) {
        missing += " timeReceived";
      }
      if (this.packageName == null) {
        missing += " packageName";
      }
      if (this.serviceName == null) {
        missing += " serviceName";
      }
      if (this.success == null) {
        missing += " success";
      }
      if (this.cost == null) {
        missing += " cost";
      }
      if (this.userGroups == null) {
        missing += " userGroups";
      }
      if (this.responseTime == null) {
        missing += " responseTime";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes success, cost and responseTime, which the checks above have shown to be non-null,
      // so the unboxing cannot throw.
      return new AutoValue_Document(
          this.id,
          this.trackerId,
          this.timeReceived,
          this.packageName,
          this.serviceName,
          this.success,
          this.cost,
          this.user,
          this.userGroups,
          this.endpointName,
          this.endpointType,
          this.url,
          this.remoteAddress,
          this.country,
          this.location,
          this.responseTime);
    }
  }

}
