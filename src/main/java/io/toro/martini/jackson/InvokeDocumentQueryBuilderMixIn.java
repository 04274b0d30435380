/*
 * Mix-in describing the JSON form of invoke document queries. The "type" property selects the
 * query class: "default" gives the base InvokeDocumentQuery, while "endpoint" and "http" give the
 * two specialised queries. Text attributes are filtered by sets of Term values, cost and response
 * time by Range values, and success by a nullable Boolean.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.toro.martini.monitor.EndpointInvokeDocumentQuery;
import io.toro.martini.monitor.HttpInvokeDocumentQuery;
import io.toro.martini.monitor.InvokeDocumentQuery;
import io.toro.martini.monitor.Range;
import io.toro.martini.monitor.Term;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.Set;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
    @JsonSubTypes.Type(value = InvokeDocumentQuery.class, name = "default"),
    @JsonSubTypes.Type(value = EndpointInvokeDocumentQuery.class, name = "endpoint"),
    @JsonSubTypes.Type(value = HttpInvokeDocumentQuery.class, name = "http")
})
abstract class InvokeDocumentQueryBuilderMixIn {

  @JsonProperty("id")
  private Set<Term> id;

  @JsonProperty("associatedTrackerId")
  private Set<Term> associatedTrackerId;

  // Only timeInvoked gets dedicated range serializer and deserializer classes for its
  // LocalDateTime bounds; the other Range fields carry no custom handler here.
  @JsonProperty("timeInvoked")
  @JsonSerialize(using = RangeLocalDateTimeSerializer.class)
  @JsonDeserialize(using = RangeLocalDateTimeDeserializer.class)
  private Range<LocalDateTime> timeInvoked;

  @JsonProperty("packageName")
  private Set<Term> packageName;

  // The JSON name here is "service", while invoke documents themselves use "serviceName".
  @JsonProperty("service")
  private Set<Term> service;

  // Boxed Boolean, so an absent value stays null and is distinct from false.
  @JsonProperty("success")
  private Boolean success;

  @JsonProperty("invokeCost")
  private Range<BigDecimal> invokeCost;

  @JsonProperty("user")
  private Set<Term> user;

  @JsonProperty("userGroups")
  private Set<Term> userGroups;

  @JsonProperty("responseTime")
  private Range<Long> responseTime;
}
