/*
 * Holds an immutable record of a database's name, autoStart flag, status and type. Instances come
 * only from the nested Builder's autoBuild, which refuses any unset property, so no field is ever
 * null. The Builder can start empty or as a copy of an existing DatabaseImpl, which lets callers
 * change one property and rebuild. equals and hashCode work by value over all four properties.
 */
package io.toro.martini.database;

final class AutoValue_DatabaseImpl extends DatabaseImpl {

  private final String name;

  private final boolean autoStart;

  private final Database.Status status;

  private final Database.Type type;

  /**
   * Fixed Java serialization stream identifier. Changing it makes instances serialized under the
   * old value unreadable.
   */
  private static final long serialVersionUID = -966375136383469134L;

  private AutoValue_DatabaseImpl(
      String name,
      boolean autoStart,
      Database.Status status,
      Database.Type type) {
    this.name = name;
    this.autoStart = autoStart;
    this.status = status;
    this.type = type;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public boolean autoStart() {
    return autoStart;
  }

  @Override
  public Database.Status status() {
    return status;
  }

  @Override
  public Database.Type type() {
    return type;
  }

  @Override
  public String toString() {
    return "DatabaseImpl{"
        + "name=" + name + ", "
        + "autoStart=" + autoStart + ", "
        + "status=" + status + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any DatabaseImpl through its accessors. name, status and type are never
    // null here, so equals is called on them directly.
    if (o instanceof DatabaseImpl) {
      DatabaseImpl that = (DatabaseImpl) o;
      return this.name.equals(that.name())
          && this.autoStart == that.autoStart()
          && this.status.equals(that.status())
          && this.type.equals(that.type());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode returns.
    h ^= autoStart ? 1231 : 1237;
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    return h;
  }

  static final class Builder extends DatabaseImpl.Builder {
    private String name;
    /**
     * Boxed so that null can mean "never set". A primitive would default to false, and the
     * missing-property check in autoBuild could not catch it.
     */
    private Boolean autoStart;
    private Database.Status status;
    private Database.Type type;
    Builder() {
    }
    /**
     * Copies every property from an existing instance, so autoBuild succeeds unless a setter later
     * passes null for name, status or type.
     */
    Builder(DatabaseImpl source) {
      this.name = source.name();
      this.autoStart = source.autoStart();
      this.status = source.status();
      this.type = source.type();
    }
    @Override
    public DatabaseImpl.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public DatabaseImpl.Builder autoStart(boolean autoStart) {
      this.autoStart = autoStart;
      return this;
    }
    @Override
    public DatabaseImpl.Builder status(Database.Status status) {
      this.status = status;
      return this;
    }
    @Override
    public DatabaseImpl.Builder type(Database.Type type) {
      this.type = type;
      return this;
    }
    @Override
    DatabaseImpl autoBuild() {
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.autoStart == null) {
        missing += " autoStart";
      }
      if (this.status == null) {
        missing += " status";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DatabaseImpl(
          this.name,
          this.autoStart,
          this.status,
          this.type);
    }
  }

}
