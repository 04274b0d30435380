package io.toro.martini.jackson;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.toro.martini.monitor.Rule.Matcher.UserFilter;

import java.util.Set;

/**
 * {@linkplain FilterRuleMetadataQuery} 빌더 JSON 생성기 속성 override.
 * {@linkplain FilterRuleMetadataQuery} 빌더의 메서드를 선언하여 setter 메소드를기준 필드 생성.
 */
abstract class FilterRuleMetadataQueryBuilderMixIn {

    /**
     * Shared query field names; subclasses add their own. Each field name must match a field on
     * the builder.
     */
    @JsonProperty("userFilter")
    private UserFilter userFilter;

    @JsonProperty("watchedServices")
    private Set<String> watchedServices;

    @JsonProperty("watchedPackages")
    private Set<String> watchedPackages;

    @JsonProperty("watchedUsers")
    private Set<String> watchedUsers;

    @JsonProperty("watchedUserGroups")
    private Set<String> watchedUserGroups;
}
