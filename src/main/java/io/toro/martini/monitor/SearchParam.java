/*
 * Bundles record search criteria with page settings as an immutable AutoValue value that also
 * serves as a Pageable. The builder presets every list criterion to empty and the page to 1 with
 * size 20, leaving the scalar filters null. Every build goes through a check that rejects a page
 * or page size below 1, and so does paging through from. Varargs setters wrap their arguments in a
 * list, and a few bean-style getters expose the same values under get names.
 */
package io.toro.martini.monitor;

import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;

import io.toro.common.data.Pageable;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Parameters for searching records.
 */
@AutoValue
public abstract class SearchParam implements Serializable, Pageable {

  private static final long serialVersionUID = -8399465759435003765L;

  /**
   * Free-text query; null when it is not set.
   */
  @Nullable
  public abstract String query();

  /**
   * List criteria are never null after builder(), since each starts as an empty list.
   */
  public abstract List<String> id();

  public abstract List<String> trackerId();

  public abstract List<String> packageName();

  public abstract List<String> endpointType();

  public abstract List<String> user();

  public abstract List<String> userGroups();

  public abstract List<String> endpointName();

  public abstract List<String> serviceName();

  public abstract List<String> url();

  public abstract List<String> remoteAddress();

  public abstract List<String> country();

  public abstract List<String> location();

  /**
   * Boolean rather than boolean so it can be left unset as null.
   */
  @Nullable
  public abstract Boolean success();

  @Nullable
  public abstract Range<Long> responseTime();

  @Nullable
  public abstract Date startDate();

  @Nullable
  public abstract Date endDate();

  /**
   * Bounds are Double objects, so either end may stay null.
   */
  @Nullable
  public abstract Double minCost();

  @Nullable
  public abstract Double maxCost();

  /**
   * Counts from 1; build rejects 0 and negatives.
   */
  public abstract int page();

  public abstract int pageSize();

  /**
   * Defaults: empty lists for every list criterion, page 1 and pageSize 20, matching DEFAULT_PAGE
   * and DEFAULT_SIZE in SearchParamConstants. The query, success, responseTime, dates and cost
   * bounds start null.
   */
  public static Builder builder() {
    return new AutoValue_SearchParam.Builder()
        .id(Collections.emptyList())
        .trackerId(Collections.emptyList())
        .packageName(Collections.emptyList())
        .endpointType(Collections.emptyList())
        .user(Collections.emptyList())
        .userGroups(Collections.emptyList())
        .endpointName(Collections.emptyList())
        .serviceName(Collections.emptyList())
        .url(Collections.emptyList())
        .remoteAddress(Collections.emptyList())
        .country(Collections.emptyList())
        .location(Collections.emptyList())
        .page(1)
        .pageSize(20);
  }

  /**
   * Generated by AutoValue as a builder holding every current value; from relies on it to keep the
   * filters.
   */
  public abstract Builder toBuilder();

  /**
   * Bean-style getters that return the same lists and value as the plain accessors.
   */
  public List<String> getPackageName() {
    return packageName();
  }

  public List<String> getEndpointType() {
    return endpointType();
  }

  public List<String> getUser() {
    return user();
  }

  public List<String> getUrl() {
    return url();
  }

  public Boolean getSuccess() {
    return success();
  }

  /**
   * Implements Pageable by returning page unchanged, so page numbers seen through Pageable also
   * start at 1.
   */
  @Override
  public int getPageNumber() {
    return page();
  }

  @Override
  public int getPageSize() {
    return pageSize();
  }

  /**
   * Keeps every filter and replaces only page and size; the result goes through build, so from(0,
   * 20) throws IllegalArgumentException.
   */
  @Override
  public SearchParam from(int page, int size) {
    return toBuilder()
        .page(page)
        .pageSize(size)
        .build();
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder query(String query);

    public abstract Builder id(List<String> id);

    /**
     * Arrays.asList gives a fixed-size list backed by the argument array; calling with no
     * arguments yields an empty list.
     */
    public Builder id(String ... id) {
      return id(Arrays.asList(id));
    }

    public abstract Builder trackerId(List<String> trackerId);

    public Builder trackerId(String ... trackerId) {
      return trackerId(Arrays.asList(trackerId));
    }

    public abstract Builder packageName(List<String> packageName);

    public Builder packageName(String ... packageName) {
      return packageName(Arrays.asList(packageName));
    }

    public abstract Builder endpointType(List<String> endpointType);

    public Builder endpointType(String ... endpointType) {
      return endpointType(Arrays.asList(endpointType));
    }

    public abstract Builder user(List<String> user);

    public Builder user(String ... user) {
      return user(Arrays.asList(user));
    }

    public abstract Builder userGroups(List<String> userGroups);

    public Builder userGroups(String ... userGroups) {
      return userGroups(Arrays.asList(userGroups));
    }

    public abstract Builder endpointName(List<String> endpointName);

    public Builder endpointName(String ... endpointName) {
      return endpointName(Arrays.asList(endpointName));
    }

    public abstract Builder serviceName(List<String> serviceName);

    public Builder serviceName(String ... serviceName) {
      return serviceName(Arrays.asList(serviceName));
    }

    public abstract Builder url(List<String> url);

    public Builder url(String ... url) {
      return url(Arrays.asList(url));
    }

    public abstract Builder remoteAddress(List<String> remoteAddress);

    public Builder remoteAddress(String ... remoteAddress) {
      return remoteAddress(Arrays.asList(remoteAddress));
    }

    public abstract Builder country(List<String> country);

    public Builder country(String ... country) {
      return country(Arrays.asList(country));
    }

    public abstract Builder location(List<String> location);

    public Builder location(String ... location) {
      return location(Arrays.asList(location));
    }

    public abstract Builder success(Boolean success);

    public abstract Builder responseTime(Range<Long> responseTime);

    public abstract Builder startDate(Date startDate);

    public abstract Builder endDate(Date endDate);

    public abstract Builder minCost(Double minCost);

    public abstract Builder maxCost(Double maxCost);

    /**
     * Sets the page number.
     *
     * @param page the page number.
     * @return this builder
     */
    public abstract Builder page(int page);

    /**
     * Page size.
     *
     * @param pageSize the page size
     * @return this builder
     */
    public abstract Builder pageSize(int pageSize);

    /**
     * The AutoValue-generated build, kept separate so build can check the result before returning
     * it.
     */
    public abstract SearchParam autoBuild();

    /**
     * Validates after the value is built, so defaults and toBuilder copies are checked too; for
     * example pageSize 0 throws IllegalArgumentException with "Page size '0' is not valid".
     */
    public SearchParam build() {
      SearchParam param = autoBuild();
      int page = param.page();
      Preconditions.checkArgument(page > 0, "Page '%s' is not valid", page);
      int pageSize = param.pageSize();
      Preconditions.checkArgument(pageSize > 0, "Page size '%s' is not valid", pageSize);
      return param;
    }

  }

}
