/*
 * Immutable FTP-server endpoint that adds a port and lists of users and groups to the base
 * endpoint, and carries them through the string properties map in both directions. properties()
 * joins each list with commas and writes the port as decimal text. The builder's properties(Map)
 * parses those same keys back before handing the map to the base builder. build() clears the
 * service, builds the endpoint, then passes the port to a port check.
 */
package io.toro.martini.endpoint;

import com.google.auto.value.AutoValue;

import io.toro.martini.util.Preconditions2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

@AutoValue
public abstract class FtpServerEndpoint extends Endpoint {

  private static final String KEY_PORT = "port";
  private static final String KEY_USERS = "users";
  private static final String KEY_GROUPS = "groups";

  public static Builder builder() {
    return new AutoValue_FtpServerEndpoint.Builder()
        .type(Endpoint.Type.FTP_SERVER)
        .status(Endpoint.Status.UNRECOGNIZED)
        .modifiable(true)
        .enabled(true)
        .users(Collections.emptyList())
        .groups(Collections.emptyList())
        .properties(Collections.emptyMap())
        .documentType("FTP Server")
        .track(false);
  }

  public abstract Builder toBuilder();

  @Override
  @Nullable
  public abstract String service();

  public abstract int port();

  public abstract List<String> users();

  public abstract List<String> groups();

  @Override
  public Map<String, String> properties() {
    // Copies the base properties so the FTP keys can be added; these keys overwrite any base
    // entries with the same names.
    Map<String, String> props = new HashMap<>(super.properties());
    // An empty list joins to an empty string, which properties(Map) treats as blank and skips, so
    // empty lists survive a round trip.
    props.put(KEY_USERS, users().stream().collect(Collectors.joining(",")));
    props.put(KEY_GROUPS, groups().stream().collect(Collectors.joining(",")));
    props.put(KEY_PORT, String.valueOf(port()));
    return Collections.unmodifiableMap(props);
  }

  @AutoValue.Builder
  public static abstract class Builder extends Endpoint.Builder<Builder, FtpServerEndpoint> {
    public abstract Builder port(int port);

    public abstract Builder users(List<String> users);

    public abstract Builder groups(List<String> groups);

    @Override
    public Builder properties(final Map<String, String> props) {
      String users = props.get(KEY_USERS);
      String groups = props.get(KEY_GROUPS);
      String port = props.get(KEY_PORT);

      // A missing or blank value leaves the current list (empty by default) untouched. Otherwise
      // "a,b" becomes [a, b]. Entries are not trimmed, so "a, b" yields " b".
      if (users != null && !users.trim().isEmpty()) {
        users(Arrays.stream(users.split(",")).collect(Collectors.toList()));
      }

      if (groups != null && !groups.trim().isEmpty()) {
        groups(Arrays.stream(groups.split(",")).collect(Collectors.toList()));
      }

      if (port != null) {
        // Integer.parseInt throws NumberFormatException on non-numeric text, which aborts the
        // whole properties call.
        port(Integer.parseInt(port));
      }

      return super.properties(props);
    }

    @Override
    abstract FtpServerEndpoint autoBuild();

    @Override
    public FtpServerEndpoint build() {
      // Forces the service to an empty string before building, so any service set earlier is
      // discarded.
      service("");
      FtpServerEndpoint ep = super.build();

      Preconditions2.checkPort(ep.port());

      return ep;
    }
  }
}
