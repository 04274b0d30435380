package io.toro.martini.jackson;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Set;

/**
 * {@linkplain HttpFilterRuleMetadata} 빌더 JSON 생성기 속성 override
 */
abstract class HttpFilterRuleMetadataBuilderMixIn extends FilterRuleMetadataBuilderMixIn {

    /**
     * Adds URL patterns to the inherited filter fields.
     */
    @JsonProperty("watchedUrlPatterns")
    private Set<String> watchedUrlPatterns;
}
