/*
 * Immutable value implementation of License, paired with a builder. The private constructor is
 * called only from Builder.build, which rejects the build when any of the seven required
 * properties is unset; productKey and properties may stay null. Accessors use the same JSON names
 * as License. equals, hashCode and toString cover all nine fields, with null-aware handling for
 * the two optional ones. Builder(License) seeds a builder from an existing license for toBuilder.
 */
package io.toro.martini.license;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.Properties;

import javax.annotation.Nullable;

final class AutoValue_License extends License {

  private final String holder;
  private final Date issueDate;
  private final Date goodBeforeDate;
  private final String type;
  private final String planName;
  private final String productKey;
  private final long lastCallbackTime;
  private final int cpuCores;
  private final Properties properties;
  private static final long serialVersionUID = 7631045645017517531L;

  private AutoValue_License(
      String holder,
      Date issueDate,
      Date goodBeforeDate,
      String type,
      String planName,
      @Nullable String productKey,
      long lastCallbackTime,
      int cpuCores,
      @Nullable Properties properties) {
    this.holder = holder;
    this.issueDate = issueDate;
    this.goodBeforeDate = goodBeforeDate;
    this.type = type;
    this.planName = planName;
    this.productKey = productKey;
    this.lastCallbackTime = lastCallbackTime;
    this.cpuCores = cpuCores;
    this.properties = properties;
  }

  @JsonProperty("holder")
  @Override
  public String holder() {
    return holder;
  }

  @JsonProperty("issueDate")
  @Override
  public Date issueDate() {
    return issueDate;
  }

  @JsonProperty("goodBeforeDate")
  @Override
  public Date goodBeforeDate() {
    return goodBeforeDate;
  }

  @JsonProperty("type")
  @Override
  public String type() {
    return type;
  }

  @JsonProperty("planName")
  @Override
  public String planName() {
    return planName;
  }

  @Nullable
  @JsonProperty("productKey")
  @Override
  public String productKey() {
    return productKey;
  }

  @JsonProperty("lastCallbackTime")
  @Override
  public long lastCallbackTime() {
    return lastCallbackTime;
  }

  @JsonProperty("cpuCores")
  @Override
  public int cpuCores() {
    return cpuCores;
  }

  @Nullable
  @JsonProperty("properties")
  @Override
  public Properties properties() {
    return properties;
  }

  /**
   * A null productKey or properties prints as "null", and dates are rendered with Date.toString.
   */
  @Override
  public String toString() {
    return "License{"
        + "holder=" + holder + ", "
        + "issueDate=" + issueDate + ", "
        + "goodBeforeDate=" + goodBeforeDate + ", "
        + "type=" + type + ", "
        + "planName=" + planName + ", "
        + "productKey=" + productKey + ", "
        + "lastCallbackTime=" + lastCallbackTime + ", "
        + "cpuCores=" + cpuCores + ", "
        + "properties=" + properties
        + "}";
  }

  /**
   * Accepts any License, not only this class, and compares through its accessors. Only productKey
   * and properties need null-aware checks, because build rejects null for every other reference
   * field.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof License) {
      License that = (License) o;
      return this.holder.equals(that.holder())
          && this.issueDate.equals(that.issueDate())
          && this.goodBeforeDate.equals(that.goodBeforeDate())
          && this.type.equals(that.type())
          && this.planName.equals(that.planName())
          && (this.productKey == null ? that.productKey() == null : this.productKey.equals(that.productKey()))
          && this.lastCallbackTime == that.lastCallbackTime()
          && this.cpuCores == that.cpuCores()
          && (this.properties == null ? that.properties() == null : this.properties.equals(that.properties()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field's hash, so the order of fields
    // matters. A null optional field contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= this.holder.hashCode();
    h *= 1000003;
    h ^= this.issueDate.hashCode();
    h *= 1000003;
    h ^= this.goodBeforeDate.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.planName.hashCode();
    h *= 1000003;
    h ^= (productKey == null) ? 0 : this.productKey.hashCode();
    h *= 1000003;
    // Folds the long into an int the way Long.hashCode does: the high and low halves are XORed,
    // and the compound assignment keeps the low 32 bits. Example: 0x1_00000005 gives 5 ^ 1 = 4.
    h ^= (this.lastCallbackTime >>> 32) ^ this.lastCallbackTime;
    h *= 1000003;
    h ^= this.cpuCores;
    h *= 1000003;
    h ^= (properties == null) ? 0 : this.properties.hashCode();
    return h;
  }

  static final class Builder extends License.Builder {
    private String holder;
    private Date issueDate;
    private Date goodBeforeDate;
    private String type;
    private String planName;
    private String productKey;
    private Long lastCallbackTime;
    private Integer cpuCores;
    private Properties properties;
    Builder() {
    }
    /**
     * Copies every field from an existing license, so only the changed values need setting. Date
     * and Properties objects are shared by reference, not cloned.
     */
    Builder(License source) {
      this.holder = source.holder();
      this.issueDate = source.issueDate();
      this.goodBeforeDate = source.goodBeforeDate();
      this.type = source.type();
      this.planName = source.planName();
      this.productKey = source.productKey();
      this.lastCallbackTime = source.lastCallbackTime();
      this.cpuCores = source.cpuCores();
      this.properties = source.properties();
    }
    /**
     * Each setter overwrites the previous value and returns this for chaining. None of them
     * validates its argument, so all checking happens in build.
     */
    @Override
    public License.Builder holder(String holder) {
      this.holder = holder;
      return this;
    }
    @Override
    public License.Builder issueDate(Date issueDate) {
      this.issueDate = issueDate;
      return this;
    }
    @Override
    public License.Builder goodBeforeDate(Date goodBeforeDate) {
      this.goodBeforeDate = goodBeforeDate;
      return this;
    }
    @Override
    public License.Builder type(String type) {
      this.type = type;
      return this;
    }
    @Override
    public License.Builder planName(String planName) {
      this.planName = planName;
      return this;
    }
    @Override
    public License.Builder productKey(@Nullable String productKey) {
      this.productKey = productKey;
      return this;
    }
    @Override
    public License.Builder lastCallbackTime(long lastCallbackTime) {
      // Autoboxing the primitive marks the property as set, even when the value is 0.
      this.lastCallbackTime = lastCallbackTime;
      return this;
    }
    @Override
    public License.Builder cpuCores(int cpuCores) {
      this.cpuCores = cpuCores;
      return this;
    }
    @Override
    public License.Builder properties(@Nullable Properties properties) {
      this.properties = properties;
      return this;
    }
    /**
     * Collects the name of every unset required property before failing, so one exception reports
     * all the gaps. Example: with holder and cpuCores unset, the message is "Missing required
     * properties: holder cpuCores". productKey and properties are never checked.
     */
    @Override
    public License build() {
      String missing = "";
      if (this.holder == null) {
        missing += " holder";
      }
      if (this.issueDate == null) {
        missing += " issueDate";
      }
      if (this.goodBeforeDate == null) {
        missing += " goodBeforeDate";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.planName == null) {
        missing += " planName";
      }
      if (this.lastCallbackTime == null) {
        missing += " lastCallbackTime";
      }
      if (this.cpuCores == null) {
        missing += " cpuCores";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Creates a new instance on each call. Calling setters on the builder afterwards does not
      // change licenses already built, though their Date and Properties objects stay shared.
      return new AutoValue_License(
          this.holder,
          this.issueDate,
          this.goodBeforeDate,
          this.type,
          this.planName,
          this.productKey,
          this.lastCallbackTime,
          this.cpuCores,
          this.properties);
    }
  }

}
