/*
 * Holds an immutable database event: the common type, member and exception fields plus the
 * database concerned and the event kind, each written to JSON under its own name. The nested
 * Builder is the only way to create a value, and its build() requires type, database and event.
 * toBuilder() starts a new Builder from an existing value. equals() and hashCode() use all five
 * fields, with null allowed only for member and exception.
 */
package io.toro.martini.event;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.toro.marketplace.core.member.Member;
import io.toro.martini.database.Database;

import javax.annotation.Nullable;

final class AutoValue_DatabaseEvent extends DatabaseEvent {
  private final Type type;
  private final Member member;
  private final ExceptionMessage exception;
  private final Database database;
  private final DatabaseEvent.Event event;

  private AutoValue_DatabaseEvent(
      Type type,
      @Nullable Member member,
      @Nullable ExceptionMessage exception,
      Database database,
      DatabaseEvent.Event event) {
    this.type = type;
    this.member = member;
    this.exception = exception;
    this.database = database;
    this.event = event;
  }

  @Override
  @JsonProperty("type")
  public Type type() {
    return type;
  }

  @Override
  @Nullable
  @JsonProperty("member")
  @JsonIgnoreProperties({"lastIpAddressLoginFailed", "lastIpAddressLoginSuccess", "marketplacePrefix", "productKey"})
  public Member member() {
    return member;
  }

  @Override
  @Nullable
  @JsonProperty("exception")
  public ExceptionMessage exception() {
    return exception;
  }

  @Override
  @JsonProperty("database")
  public Database database() {
    return database;
  }

  @Override
  @JsonProperty("event")
  public DatabaseEvent.Event event() {
    return event;
  }

  @Override
  public String toString() {
    return "DatabaseEvent{"
        + "type=" + type + ", "
        + "member=" + member + ", "
        + "exception=" + exception + ", "
        + "database=" + database + ", "
        + "event=" + event
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DatabaseEvent) {
      DatabaseEvent that = (DatabaseEvent) o;
      // Compares with any DatabaseEvent through its accessors. member and exception are compared
      // null-safely, and the other three fields are non-null by construction.
      return this.type.equals(that.type())
          && (this.member == null ? that.member() == null : this.member.equals(that.member()))
          && (this.exception == null ? that.exception() == null : this.exception.equals(that.exception()))
          && this.database.equals(that.database())
          && this.event.equals(that.event());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in as h = h * 1000003 then h ^= hash, with 0 for a null member or
    // exception and int overflow wrapping. Fields equal under equals() therefore always hash
    // alike.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= (member == null) ? 0 : member.hashCode();
    h *= 1000003;
    h ^= (exception == null) ? 0 : exception.hashCode();
    h *= 1000003;
    h ^= database.hashCode();
    h *= 1000003;
    h ^= event.hashCode();
    return h;
  }

  @Override
  public DatabaseEvent.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends DatabaseEvent.Builder {
    private Type type;
    private Member member;
    private ExceptionMessage exception;
    private Database database;
    private DatabaseEvent.Event event;
    Builder() {
    }
    /**
     * Takes the source's field references as they are, so the Builder starts out equal to the
     * source and changes affect only what build() produces next.
     */
    Builder(DatabaseEvent source) {
      this.type = source.type();
      this.member = source.member();
      this.exception = source.exception();
      this.database = source.database();
      this.event = source.event();
    }
    @Override
    public DatabaseEvent.Builder type(Type type) {
      this.type = type;
      return this;
    }
    @Override
    public DatabaseEvent.Builder member(@Nullable Member member) {
      this.member = member;
      return this;
    }
    @Override
    public DatabaseEvent.Builder exception(@Nullable ExceptionMessage exception) {
      this.exception = exception;
      return this;
    }
    @Override
    public DatabaseEvent.Builder database(Database database) {
      this.database = database;
      return this;
    }
    @Override
    public DatabaseEvent.Builder event(DatabaseEvent.Event event) {
      this.event = event;
      return this;
    }
    @Override
    public DatabaseEvent build() {
      // Appends each unset required name in turn, e.g. " database" alone when only the database is
      // missing. The whole list then goes into one IllegalStateException.
      String missing = "";
      if (type == null) {
        missing += " type";
      }
      if (database == null) {
        missing += " database";
      }
      if (event == null) {
        missing += " event";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DatabaseEvent(
          this.type,
          this.member,
          this.exception,
          this.database,
          this.event);
    }
  }

}
