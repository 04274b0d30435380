/*
 * Serializable pair of a core name and an autostart flag with value equality. The name may be
 * null, since equals and hashCode compare and hash it through Objects.
 */
package io.toro.martini.solr;

import java.io.Serializable;
import java.util.Objects;

/**
 * A Solr core bundled with a package: its name and whether it starts with the package.
 */
public class SolrCore implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String name;

  private final boolean autostart;

  public SolrCore(String name, boolean autostart) {
    this.name = name;
    this.autostart = autostart;
  }

  @Override
  public boolean equals(Object o) {
    // The instanceof test also returns false for null. Because the class is not final, a subclass
    // instance with the same name and flag compares equal.
    if (!(o instanceof SolrCore)) {
      return false;
    }
    SolrCore that = (SolrCore) o;
    return Objects.equals(name, that.name) && autostart == that.autostart;
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, autostart);
  }

  @Override
  public String toString() {
    return "SolrCore{name=" + name + ", autostart=" + autostart + "}";
  }
}
