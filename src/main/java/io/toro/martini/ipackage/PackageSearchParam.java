/*
 * Immutable, serializable search criteria for packages, carrying one name that may be null; NAME
 * holds the matching key text.
 */
package io.toro.martini.ipackage;

import com.google.auto.value.AutoValue;

import java.io.Serializable;

import javax.annotation.Nullable;

@AutoValue
public abstract class PackageSearchParam implements Serializable {
    private static final long serialVersionUID = 2176969188954599848L;

    public static final String NAME = "name";

    @Nullable
    public abstract String name();

    /**
     * Null is accepted here, since name() is marked nullable.
     */
    public static PackageSearchParam create(String name) {
        return new AutoValue_PackageSearchParam(name);
    }
}
