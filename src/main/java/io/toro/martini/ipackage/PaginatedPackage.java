/*
 * A page of Package results that Jackson reads through the AutoValue builder rather than a
 * constructor, with the paging fields coming from Paginated.
 */
package io.toro.martini.ipackage;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import io.toro.martini.response.Paginated;

import java.util.Collections;
import java.util.List;

@AutoValue
@JsonDeserialize(builder = AutoValue_PaginatedPackage.Builder.class)
public abstract class PaginatedPackage extends Paginated<Package> {

    /**
     * Overridden to bind the JSON key items and to fix the element type as Package, so each array
     * entry is read as a Package.
     */
    @Override
    @JsonProperty("items")
    public abstract List<Package> items();

    public static Builder builder() {
        // Starting with an empty list means a page built without items holds an empty list instead
        // of failing the non-null check on build.
        return new AutoValue_PaginatedPackage.Builder() //
                .items(Collections.emptyList());
    }

    @AutoValue.Builder
    public static abstract class Builder
            extends
            Paginated.Builder<io.toro.martini.ipackage.PaginatedPackage.Builder, Package, PaginatedPackage> {

        @Override
        @JsonProperty("items")
        public abstract io.toro.martini.ipackage.PaginatedPackage.Builder items(List<Package> items);

        @Override
        public abstract PaginatedPackage build();
    }
}
