/*
 * OAuth2 access-token credential that Jackson builds from an accessToken field, tagged with the
 * logical type name oauth2 among AccessTokenCredential types.
 */
package io.toro.martini.ipackage.deployment;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.auto.value.AutoValue;

import java.io.Serializable;

@AutoValue
@JsonTypeName("oauth2")
public abstract class OAuth2Credential implements AccessTokenCredential, Serializable {

    private static final long serialVersionUID = 7674572268988956907L;

    @Override
    @JsonProperty("accessToken")
    public abstract String accessToken();

    @JsonCreator
    public static OAuth2Credential create(//
            @JsonProperty("accessToken") String accessToken) {
        // A null token makes this constructor throw NullPointerException.
        return new AutoValue_OAuth2Credential(accessToken);
    }

    /**
     * Kept out of JSON because it is derived from the token; a token abc yields Bearer abc.
     */
    @JsonIgnore
    @Override
    public final String decoratedAccessToken() {
        return "Bearer " + accessToken();
    }
}
