/*
 * Carries an optional name filter for document-type searches; empty() leaves it null, which
 * AutoValue allows because name is @Nullable.
 */
package io.toro.martini.tracker;

import com.google.auto.value.AutoValue;

import java.io.Serializable;

import javax.annotation.Nullable;

@AutoValue
public abstract class DocumentTypeSearchParam implements Serializable {
    public static final String NAME = "name";

    public abstract @Nullable String name();

    public static DocumentTypeSearchParam empty() {
        return create(null);
    }

    public static DocumentTypeSearchParam create(String name) {
        return new AutoValue_DocumentTypeSearchParam(name);
    }
}
