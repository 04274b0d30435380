/*
 * Declares a credential that supplies an access token both as a raw value and in header form.
 * OAuth2Credential is its one registered JSON subtype.
 */
package io.toro.martini.ipackage.deployment;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * A credential that carries an access token. The "type" property holds the implementation's
 * {@code @JsonTypeName}.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
@JsonSubTypes({
    @JsonSubTypes.Type(OAuth2Credential.class)
})
public interface AccessTokenCredential {

    String accessToken();

    /** The token as sent in an Authorization header. */
    String decoratedAccessToken();
}
