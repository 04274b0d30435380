/*
 * Records an invocation made through HTTP, adding the request URL, remote address, response code,
 * user agent and user platform to the shared invocation fields. The URL goes into the Builder
 * constructor along with the package and service names, while the other four are optional setters.
 * build runs the superclass constructor on the same builder before copying these fields.
 */
package io.toro.martini.monitor;

import java.net.URL;

/**
 * An invocation made through an HTTP request.
 */
public class HttpInvokeDocument extends InvokeDocument {

  private final URL url;
  private final String remoteAddress;
  /**
   * A primitive int, so a builder that never calls responseCode gives 0, which cannot be told
   * apart from an explicit 0.
   */
  private final int responseCode;
  private final String userAgent;
  private final String userPlatform;

  protected HttpInvokeDocument(Builder builder) {
    super(builder);
    this.url = builder.url;
    this.remoteAddress = builder.remoteAddress;
    this.responseCode = builder.responseCode;
    this.userAgent = builder.userAgent;
    this.userPlatform = builder.userPlatform;
  }

  public URL getUrl() {
    return url;
  }

  public String getRemoteAddress() {
    return remoteAddress;
  }

  public int getResponseCode() {
    return responseCode;
  }

  public String getUserAgent() {
    return userAgent;
  }

  public String getUserPlatform() {
    return userPlatform;
  }

  public static class Builder extends InvokeDocument.Builder {

    private URL url;
    private String remoteAddress;
    private int responseCode;
    private String userAgent;
    private String userPlatform;

    /**
     * Package and service names go to InvokeDocument.Builder, which has no setters for them, so
     * they are fixed from here on.
     */
    public Builder(String packageName, String serviceName, URL url) {
      super(packageName, serviceName);
      this.url = url;
    }

    /**
     * These setters return this Builder, while inherited ones return InvokeDocument.Builder, so
     * set HTTP fields first in a chain.
     */
    public Builder remoteAddress(String remoteAddress) {
      this.remoteAddress = remoteAddress;
      return this;
    }

    public Builder responseCode(int responseCode) {
      this.responseCode = responseCode;
      return this;
    }

    public Builder userAgent(String userAgent) {
      this.userAgent = userAgent;
      return this;
    }

    public Builder userPlatform(String userPlatform) {
      this.userPlatform = userPlatform;
      return this;
    }

    @Override
    public HttpInvokeDocument build() {
      return new HttpInvokeDocument(this);
    }

  }

}
