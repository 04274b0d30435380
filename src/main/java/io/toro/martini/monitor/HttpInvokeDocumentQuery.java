/*
 * Query over HTTP invocations that adds five criteria, each a set of Term: URL, remote address,
 * response code, user agent and user platform. Values flow from chained Builder setters into the
 * protected constructor, and every set starts empty.
 */
package io.toro.martini.monitor;

import java.util.Collections;
import java.util.Set;

/**
 * A query over {@link HttpInvokeDocument}s.
 */
public class HttpInvokeDocumentQuery extends InvokeDocumentQuery {

  private final Set<Term> url;
  private final Set<Term> remoteAddress;
  /**
   * Unlike the int response code on HttpInvokeDocument, this criterion is a set of Term and
   * defaults to empty rather than 0.
   */
  private final Set<Term> responseCode;
  private final Set<Term> userAgent;
  private final Set<Term> userPlatform;

  protected HttpInvokeDocumentQuery(Builder builder) {
    // The same builder goes to the superclass constructor before the HTTP criteria are copied from
    // it.
    super(builder);
    this.url = builder.url;
    this.remoteAddress = builder.remoteAddress;
    this.responseCode = builder.responseCode;
    this.userAgent = builder.userAgent;
    this.userPlatform = builder.userPlatform;
  }

  public Set<Term> getUrl() {
    return url;
  }

  public Set<Term> getRemoteAddress() {
    return remoteAddress;
  }

  public Set<Term> getResponseCode() {
    return responseCode;
  }

  public Set<Term> getUserAgent() {
    return userAgent;
  }

  public Set<Term> getUserPlatform() {
    return userPlatform;
  }

  public static class Builder extends InvokeDocumentQuery.Builder {

    private Set<Term> url = Collections.emptySet();
    private Set<Term> remoteAddress = Collections.emptySet();
    private Set<Term> responseCode = Collections.emptySet();
    private Set<Term> userAgent = Collections.emptySet();
    private Set<Term> userPlatform = Collections.emptySet();

    /**
     * Stores the given set itself, so passing null replaces the empty default with null, and later
     * changes to a mutable set are visible through the query.
     */
    public Builder url(Set<Term> url) {
      this.url = url;
      return this;
    }

    public Builder remoteAddress(Set<Term> remoteAddress) {
      this.remoteAddress = remoteAddress;
      return this;
    }

    public Builder responseCode(Set<Term> responseCode) {
      this.responseCode = responseCode;
      return this;
    }

    public Builder userAgent(Set<Term> userAgent) {
      this.userAgent = userAgent;
      return this;
    }

    public Builder userPlatform(Set<Term> userPlatform) {
      this.userPlatform = userPlatform;
      return this;
    }

    @Override
    public HttpInvokeDocumentQuery build() {
      return new HttpInvokeDocumentQuery(this);
    }

  }

}
