/*
 * Declares a package dependency as a value type whose JSON form is an object with a single name
 * field.
 */
package io.toro.martini.ipackage;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

import java.io.Serializable;

/**
 * Another package that a package depends on, known by its name.
 */
@AutoValue
public abstract class PackageDependency implements Serializable {

    @JsonProperty("name")
    public abstract String name();

    @JsonCreator
    public static PackageDependency create(@JsonProperty("name") String name) {
        // Jackson builds instances through this factory. A missing or null name reaches the
        // constructor, which throws NullPointerException.
        return new AutoValue_PackageDependency(name);
    }
}
