/*
 * Carries a monitor rule's name and its polymorphic filter as an immutable Jackson-bound value. On
 * read, Jackson calls the @JsonCreator constructor, rejects input that lacks "name", and uses a
 * "type" property inside the filter object to choose among the three listed filter classes. On
 * write, the same annotations emit the subclass's type name beside its fields.
 */
package io.toro.martini.monitor;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * A named monitor rule and the filter it watches by. The filter is written with its kind in
 * "type", so it reads back as the same class.
 */
public final class MonitorRuleMetadata {

  @JsonProperty("name")
  private final String name;

  @JsonProperty("filterRuleMetadata")
  @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
  @JsonSubTypes({
      @JsonSubTypes.Type(value = GenericFilterMetadata.class,
          name = FilterRuleMetadataType.DEFAULT),
      @JsonSubTypes.Type(value = HttpFilterRuleMetadata.class, name = FilterRuleMetadataType.HTTP),
      @JsonSubTypes.Type(value = EndpointFilterRuleMetadata.class,
          name = FilterRuleMetadataType.ENDPOINT)})
  private final FilterRuleMetadata filterRuleMetadata;

  @JsonCreator
  public MonitorRuleMetadata(@JsonProperty(value = "name", required = true) String name,
      @JsonProperty("filterRuleMetadata") FilterRuleMetadata filterRuleMetadata) {
    this.name = name;
    this.filterRuleMetadata = filterRuleMetadata;
  }

  public String getName() {
    return name;
  }

  public FilterRuleMetadata getFilterRuleMetadata() {
    return filterRuleMetadata;
  }

}
