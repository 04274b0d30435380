/*
 * Query counterpart of HttpFilterRuleMetadata that adds a set of URL patterns to the shared filter
 * query. The set travels from the Builder setter into the protected constructor and starts empty.
 */
package io.toro.martini.monitor;

import java.util.Collections;
import java.util.Set;

/**
 * A query over {@link HttpFilterRuleMetadata}.
 */
public class HttpFilterRuleMetadataQuery extends FilterRuleMetadataQuery {

  private final Set<String> watchedUrlPatterns;

  protected HttpFilterRuleMetadataQuery(Builder builder) {
    super(builder);
    // The set is kept by reference, so later changes to a mutable set passed in show through the
    // getter.
    this.watchedUrlPatterns = builder.watchedUrlPatterns;
  }

  public Set<String> getWatchedUrlPatterns() {
    return watchedUrlPatterns;
  }

  public static class Builder extends FilterRuleMetadataQuery.Builder {

    private Set<String> watchedUrlPatterns = Collections.emptySet();

    /**
     * Put this first in a chain, because the inherited setters return
     * FilterRuleMetadataQuery.Builder.
     */
    public Builder watchedUrlPatterns(Set<String> watchedUrlPatterns) {
      this.watchedUrlPatterns = watchedUrlPatterns;
      return this;
    }

    @Override
    public HttpFilterRuleMetadataQuery build() {
      return new HttpFilterRuleMetadataQuery(this);
    }

  }

}
