/*
 * Concrete filter metadata with no extra fields. Its Builder supplies only build, so every value
 * comes from the inherited setters through the base constructor.
 */
package io.toro.martini.monitor;

/**
 * Filter metadata of the "default" kind: only the properties every filter has.
 */
public class GenericFilterMetadata extends FilterRuleMetadata {

  protected GenericFilterMetadata(Builder builder) {
    super(builder);
  }

  public static class Builder extends FilterRuleMetadata.Builder {

    @Override
    public GenericFilterMetadata build() {
      return new GenericFilterMetadata(this);
    }

  }

}
