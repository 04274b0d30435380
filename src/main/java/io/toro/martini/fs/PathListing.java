/*
 * Serializable value made of an optional current string, an optional parent string and a list of
 * children. builder() starts children as an empty list, so a listing with no children needs no
 * extra call. JSON is read through AutoValue_PathListing.Builder.
 */
package io.toro.martini.fs;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

/**
 * JSON goes through this builder's no-argument constructor rather than builder(). Input without a
 * children property therefore fails in build() instead of defaulting to an empty list.
 */
@JsonDeserialize(builder = AutoValue_PathListing.Builder.class)
public abstract class PathListing implements Serializable {

    private static final long serialVersionUID = -4576057309730910933L;

    @Nullable
    @JsonProperty("current")
    public abstract String current();

    @Nullable
    @JsonProperty("parent")
    public abstract String parent();

    @JsonProperty("children")
    public abstract List<String> children();

    public static Builder builder() {
        return new AutoValue_PathListing.Builder()
                .children(Collections.<String>emptyList());
    }

    public static abstract class Builder {

        @JsonProperty("current")
        public abstract Builder current(String path);

        @JsonProperty("parent")
        public abstract Builder parent(String path);

        @JsonProperty("children")
        public abstract Builder children(List<String> children);

        public abstract PathListing build();
    }
}
