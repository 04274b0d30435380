/*
 * Mix-in naming the JSON properties of an HTTP invoke document query builder. Each field holds a
 * Set of Term values, including responseCode, which is a plain int on the document itself.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.toro.martini.monitor.Term;

import java.util.Set;

abstract class HttpInvokeDocumentQueryBuilderMixIn {

  @JsonProperty("url")
  private Set<Term> url;

  @JsonProperty("remoteAddress")
  private Set<Term> remoteAddress;

  @JsonProperty("responseCode")
  private Set<Term> responseCode;

  @JsonProperty("userAgent")
  private Set<Term> userAgent;

  @JsonProperty("userPlatform")
  private Set<Term> userPlatform;
}
