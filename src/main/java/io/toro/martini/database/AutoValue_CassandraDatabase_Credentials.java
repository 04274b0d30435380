/*
 * Immutable username and password pair attached to a CassandraDatabase. Both values are optional
 * and compared by value. Unlike the database builder, its build() checks nothing, so an untouched
 * builder yields credentials with both fields null. toBuilder copies both values into a new
 * builder for modified copies.
 */
package io.toro.martini.database;

import javax.annotation.Nullable;

final class AutoValue_CassandraDatabase_Credentials extends CassandraDatabase.Credentials {
  private final String username;
  private final String password;

  private AutoValue_CassandraDatabase_Credentials(
      @Nullable String username,
      @Nullable String password) {
    this.username = username;
    this.password = password;
  }

  @Override
  @Nullable
  public String username() {
    return username;
  }

  @Override
  @Nullable
  public String password() {
    return password;
  }

  @Override
  public String toString() {
    return "Credentials{"
        + "username=" + username + ", "
        + "password=" + password
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Credentials implementation and compares each field null-safely, so two instances
    // with both fields null are equal.
    if (o instanceof CassandraDatabase.Credentials) {
      CassandraDatabase.Credentials that = (CassandraDatabase.Credentials) o;
      return (this.username == null ? that.username() == null : this.username.equals(that.username()))
          && (this.password == null ? that.password() == null : this.password.equals(that.password()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-then-XOR scheme as the database class, where null contributes 0. With both
    // fields null, h becomes 1000003 after the first step, and 1000003 × 1000003 = 1000006000009
    // wraps in int to -721379959, which is the result.
    int h = 1;
    h *= 1000003;
    h ^= (username == null) ? 0 : username.hashCode();
    h *= 1000003;
    h ^= (password == null) ? 0 : password.hashCode();
    return h;
  }

  @Override
  public CassandraDatabase.Credentials.Builder toBuilder() {
    return new AutoValue_CassandraDatabase_Credentials.Builder(this);
  }

  static final class Builder extends CassandraDatabase.Credentials.Builder {
    private String username;
    private String password;
    Builder() {
    }
    Builder(CassandraDatabase.Credentials source) {
      this.username = source.username();
      this.password = source.password();
    }
    @Override
    public CassandraDatabase.Credentials.Builder username(@Nullable String username) {
      this.username = username;
      return this;
    }
    @Override
    public CassandraDatabase.Credentials.Builder password(@Nullable String password) {
      this.password = password;
      return this;
    }
    @Override
    public CassandraDatabase.Credentials build() {
      return new AutoValue_CassandraDatabase_Credentials(
          this.username,
          this.password);
    }
  }

}
