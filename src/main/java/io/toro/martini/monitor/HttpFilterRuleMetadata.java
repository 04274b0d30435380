/*
 * Adds a set of watched URL patterns to the shared filter metadata. The set goes from the
 * Builder's setter to the protected constructor and defaults to empty.
 */
package io.toro.martini.monitor;

import java.util.Collections;
import java.util.Set;

/**
 * Filter metadata of a rule that also watches HTTP requests by URL pattern.
 */
public class HttpFilterRuleMetadata extends FilterRuleMetadata {

  private final Set<String> watchedUrlPatterns;

  protected HttpFilterRuleMetadata(Builder builder) {
    super(builder);
    // Kept by reference; a null passed to the setter is stored as null.
    this.watchedUrlPatterns = builder.watchedUrlPatterns;
  }

  public Set<String> getWatchedUrlPatterns() {
    return watchedUrlPatterns;
  }

  public static class Builder extends FilterRuleMetadata.Builder {

    private Set<String> watchedUrlPatterns = Collections.emptySet();

    /**
     * Call this before the inherited setters, which return the base Builder type and hide this
     * method.
     */
    public Builder watchedUrlPatterns(Set<String> watchedUrlPatterns) {
      this.watchedUrlPatterns = watchedUrlPatterns;
      return this;
    }

    @Override
    public HttpFilterRuleMetadata build() {
      return new HttpFilterRuleMetadata(this);
    }

  }

}
