package io.toro.martini.jackson;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Set;

/**
 * {@linkplain HttpFilterRuleMetadataQuery} 빌더 JSON 생성기 속성 override.
 * {@linkplain HttpFilterRuleMetadataQuery} 빌더의 메서드를 선언하여 setter 메소드를기준 필드 생성.
 */
abstract class HttpFilterRuleMetadataQueryBuilderMixIn extends FilterRuleMetadataQueryBuilderMixIn {

    /**
     * Adds URL patterns to the inherited query fields, matched by field name.
     */
    @JsonProperty("watchedUrlPatterns")
    private Set<String> watchedUrlPatterns;
}
