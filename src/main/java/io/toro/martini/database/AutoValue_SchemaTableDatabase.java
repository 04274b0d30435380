/*
 * Represents a value with no fields, so every SchemaTableDatabase instance equals every other and
 * all of them hash to 1.
 */
package io.toro.martini.database;

final class AutoValue_SchemaTableDatabase extends SchemaTableDatabase {

    AutoValue_SchemaTableDatabase() {
    }

    @Override
    public String toString() {
        return "SchemaTableDatabase{"
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SchemaTableDatabase) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        return h;
    }

}
