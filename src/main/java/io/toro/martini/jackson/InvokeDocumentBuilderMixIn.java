/*
 * Mix-in declaring the shared JSON shape of invoke documents. A "type" property selects
 * EndpointInvokeDocument ("endpoint") or HttpInvokeDocument ("http"), and the annotated fields
 * name the common properties: identifiers, timing, package and service, the success flag, cost and
 * user data.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.toro.martini.monitor.EndpointInvokeDocument;
import io.toro.martini.monitor.HttpInvokeDocument;

import java.math.BigDecimal;
import java.util.Set;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
    @JsonSubTypes.Type(value = EndpointInvokeDocument.class, name = "endpoint"),
    @JsonSubTypes.Type(value = HttpInvokeDocument.class, name = "http")})
abstract class InvokeDocumentBuilderMixIn {

  @JsonProperty("id")
  private String id;

  @JsonProperty("associatedTrackerId")
  private String associatedTrackerId;

  @JsonProperty("timeInvoked")
  private long timeInvoked;

  @JsonProperty("responseTime")
  private long responseTime;

  @JsonProperty("packageName")
  private String packageName;

  @JsonProperty("serviceName")
  private String serviceName;

  @JsonProperty("success")
  private boolean success;

  // BigDecimal keeps the cost as an exact decimal rather than going through a double.
  @JsonProperty("invokeCost")
  private BigDecimal invokeCost;

  @JsonProperty("user")
  private String user;

  @JsonProperty("userGroups")
  private Set<String> userGroups;
}
