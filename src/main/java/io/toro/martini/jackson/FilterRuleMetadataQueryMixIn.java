/*
 * Deserializes filter rule metadata queries polymorphically: a "type" property chooses the query
 * class. The builder declaration and the inherited property bindings define which fields are read.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.toro.martini.monitor.EndpointFilterRuleMetadataQuery;
import io.toro.martini.monitor.FilterRuleMetadataQuery;
import io.toro.martini.monitor.HttpFilterRuleMetadataQuery;

/**
 * {@linkplain FilterRuleMetadataQuery} JSON 역직렬화시 사용할 빌더 선언
 */
@JsonDeserialize(builder = FilterRuleMetadataQuery.Builder.class)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
        // No include mode is given, so Jackson writes the "type" property itself. "default" maps
        // to the base query class, and no defaultImpl is declared.
        @JsonSubTypes.Type(name = "default", value = FilterRuleMetadataQuery.class),
        @JsonSubTypes.Type(name = "endpoint", value = EndpointFilterRuleMetadataQuery.class),
        @JsonSubTypes.Type(name = "http", value = HttpFilterRuleMetadataQuery.class),
})
abstract class FilterRuleMetadataQueryMixIn extends FilterRuleMetadataQueryBuilderMixIn {
}
