/*
 * Describes an endpoint that exposes an alias URL with optional security, allowed HTTP methods and
 * permitted users and groups, and maps it to and from a flat string property map. Sets are stored
 * as comma-joined strings and split on commas when read back. build() checks the alias through
 * Preconditions2 and requires at least one HTTP method.
 */
package io.toro.martini.endpoint;

import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;

import io.toro.martini.util.Preconditions2;
import io.toro.martini.web.HttpMethod;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Aliasing of the URL.
 */
@AutoValue
public abstract class UrlAliasEndpoint extends Endpoint {

  private static final String KEY_URI = "url";
  private static final String KEY_SECURED = "secured";
  private static final String KEY_HTTP_METHODS = "requestMethods";
  private static final String KEY_USERS = "users";
  private static final String KEY_GROUPS = "groups";

  /**
   * Defaults leave the alias unsecured and its methods, users and groups empty. urlAlias has no
   * default here, and httpMethods must be filled before build() succeeds.
   */
  public static Builder builder() {

    return new AutoValue_UrlAliasEndpoint.Builder()
            .type(Type.URL_ALIAS)
            .status(Status.UNRECOGNIZED)
            .modifiable(true)
            .enabled(true)
            .secured(false)
            .httpMethods(Collections.emptySet())
            .users(Collections.emptySet())
            .groups(Collections.emptySet())
            .properties(Collections.emptyMap())
            .documentType("REST Alias")
            .track(false);
  }

  public abstract Builder toBuilder();

  /**
   * The URL alias path, resolved within the application's namespace, e.g. "/aliases/jwk.json".
   */
  public abstract String urlAlias();
  public abstract boolean secured();
  public abstract Set<String> groups();
  public abstract Set<String> users();
  public abstract Set<HttpMethod> httpMethods();

  @Override
  public Map<String, String> properties() {
    Map<String, String> props = new HashMap<>(super.properties());
    props.put(KEY_URI, urlAlias());
    props.put(KEY_SECURED, secured() + "");
    // Methods are comma-joined from their toString; properties(Map) parses each token back with
    // HttpMethod.valueOf.
    props.put(KEY_HTTP_METHODS, httpMethods().stream().map(Enum::toString).collect(Collectors.joining(",")));
    // Users and groups are written only when non-empty. When the map is read, an absent key leaves
    // the builder's value, an empty set by default.
    if (!users().isEmpty()) {
      props.put(KEY_USERS, users().stream().collect(Collectors.joining(",")));
    }
    if (!groups().isEmpty()) {
      props.put(KEY_GROUPS, groups().stream().collect(Collectors.joining(",")));
    }
    return Collections.unmodifiableMap(props);
  }

  @AutoValue.Builder
  public abstract static class Builder extends Endpoint.Builder<Builder, UrlAliasEndpoint> {

    public abstract Builder urlAlias(String uri);

    public abstract Builder groups(Set<String> groups);

    public abstract Builder users(Set<String> users);

    public abstract Builder secured(boolean secured);

    public abstract Builder httpMethods(Set<HttpMethod> httpMethods);

    @Override
    public Builder properties(Map<String, String> props) {

      String url = props.get(KEY_URI);
      String secured = props.get(KEY_SECURED);
      String requestMethods = props.get(KEY_HTTP_METHODS);
      String users = props.get(KEY_USERS);
      String groups = props.get(KEY_GROUPS);

      if (url != null) {
        urlAlias(url);
      }
      if (secured != null) {
        secured(Boolean.parseBoolean(secured));
      }
      if (requestMethods != null) {
        // Tokens must match constant names exactly. They are not trimmed, so a space after a comma
        // makes valueOf throw IllegalArgumentException.
        httpMethods(Arrays.stream(requestMethods.split(",")).map(HttpMethod::valueOf).collect(Collectors.toSet()));
      }
      if (users != null) {
        users(Arrays.stream(users.split(",")).collect(Collectors.toSet()));
      }
      if (groups != null) {
        groups(Arrays.stream(groups.split(",")).collect(Collectors.toSet()));
      }

      return super.properties(props);
    }

    @Override
    abstract UrlAliasEndpoint autoBuild();

    @Override
    public UrlAliasEndpoint build() {
      // Validation runs on the built value, so an invalid alias or an empty method set throws
      // after construction and nothing is returned.
      UrlAliasEndpoint ep = super.build();
      Preconditions2.checkValidAlias(ep.urlAlias());
      Preconditions.checkArgument(!ep.httpMethods().isEmpty(), "empty http method");
      return ep;
    }
  }
}
