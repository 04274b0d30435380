/*
 * Jackson mix-in carrying JSON property names for an HTTP invoke document builder. The four
 * annotated fields bind optional properties by name, and the constructor marks packageName,
 * serviceName and url as required creator arguments.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.net.URL;

abstract class HttpInvokeDocumentBuilderMixIn {

  @JsonProperty("remoteAddress")
  private String remoteAddress;

  @JsonProperty("responseCode")
  private int responseCode;

  @JsonProperty("userAgent")
  private String userAgent;

  @JsonProperty("userPlatform")
  private String userPlatform;

  /**
   * With required = true Jackson rejects input missing any of these three properties; the body
   * stays empty because mix-in code is never executed.
   */
  HttpInvokeDocumentBuilderMixIn(
      @JsonProperty(value = "packageName", required = true) String packageName,
      @JsonProperty(value = "serviceName", required = true) String serviceName,
      @JsonProperty(value = "url", required = true) URL url) {

    // Intentionally blank
  }
}
