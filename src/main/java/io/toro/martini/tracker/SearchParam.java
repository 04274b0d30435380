/*
 * Immutable set of document search filters plus paging, made through a builder that starts every
 * filter list empty and sets page 1 of size 20. Each list filter has a List setter and a varargs
 * overload that wraps its arguments with Arrays.asList. build() rejects a page or page size below
 * 1, and from(page, size), which the Pageable contract uses, derives a copy for another page
 * through that same check.
 */
package io.toro.martini.tracker;

import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;

import io.toro.common.data.Pageable;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

@AutoValue
public abstract class SearchParam implements Serializable, Pageable {
    private static final long serialVersionUID = 6143075801385806439L;

    public abstract @Nullable String query();

    public abstract List<String> internalIds();
    public abstract List<String> externalIds();
    public abstract List<String> documentTypeIds();
    public abstract List<String> stateNames();
    public abstract List<String> senderIds();
    public abstract List<String> receiverIds();

    public abstract List<Integer> years();
    public abstract List<java.time.Month> months();
    public abstract List<Integer> days();
    public abstract List<String> usernames();

    public abstract @Nullable Date startDate();
    public abstract @Nullable Date endDate();

    public abstract int page();
    public abstract int pageSize();

    public static Builder builder() {
        // Lists start empty instead of null because AutoValue rejects null here; page 1 and size
        // 20 equal DEFAULT_PAGE and DEFAULT_SIZE in SearchParamConstants.
        return new AutoValue_SearchParam.Builder()
            .internalIds(Collections.<String>emptyList())
            .externalIds(Collections.<String>emptyList())
            .documentTypeIds(Collections.<String>emptyList())
            .stateNames(Collections.<String>emptyList())
            .senderIds(Collections.<String>emptyList())
            .receiverIds(Collections.<String>emptyList())
            .years(Collections.<Integer>emptyList())
            .months(Collections.<java.time.Month>emptyList())
            .days(Collections.<Integer>emptyList())
            .usernames(Collections.<String>emptyList())
            .page(1)
            .pageSize(20);
    }

    public abstract Builder toBuilder();

    // Bean-style getters exposing the search filters
    public List<String> getDocumentTypeId() {
        return documentTypeIds();
    }

    public List<String> getSenderId() {
        return senderIds();
    }

    public List<String> getStateName() {
        return stateNames();
    }

    public List<String> getUserName() {
        return usernames();
    }

    public List<Integer> getYear() {
        return years();
    }

    public List<String> getMonth() {
        // Maps each Month to its enum constant name, so [JANUARY, MARCH] becomes ["JANUARY",
        // "MARCH"]; a new list is built on each call.
        return months().stream().map(java.time.Month::toString).collect(Collectors.toList());
    }

    public List<Integer> getDay() {
        return days();
    }

    @Override
    public int getPageNumber() {
        return page();
    }

    @Override
    public int getPageSize() {
        return pageSize();
    }

    @Override
    public SearchParam from(int page, int size) {
        // Copies every filter and replaces only the paging; since build() still validates, from(0,
        // 20) throws IllegalArgumentException.
        return toBuilder().page(page).pageSize(size).build();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder query(String query);
        public abstract Builder internalIds(List<String> internalIds);
        /**
         * With no arguments this sets an empty list; the list is fixed-size, backed by the varargs
         * array, and null elements pass through unchecked.
         */
        public Builder internalIds(String... ids) {return internalIds(Arrays.asList(ids));}
        public abstract Builder externalIds(List<String> externalIds);
        public Builder externalIds(String... externalId) {return externalIds(Arrays.asList(externalId));}
        public abstract Builder documentTypeIds(List<String> documentTypeIds);
        public Builder documentTypeIds(String... documentTypeIds) {return documentTypeIds(Arrays.asList(documentTypeIds));}
        public abstract Builder stateNames(List<String> stateNames);
        public Builder stateNames(String... stateNames) {return stateNames(Arrays.asList(stateNames));}
        public abstract Builder senderIds(List<String> senderIds);
        public Builder senderIds(String... senderIds) {return senderIds(Arrays.asList(senderIds));}
        public abstract Builder receiverIds(List<String> receiverIds);
        public Builder receiverIds(String... receiverIds) {return receiverIds(Arrays.asList(receiverIds));}

        public abstract Builder years(List<Integer> years);
        public Builder years(Integer... years) {return years(Arrays.asList(years));}
        public abstract Builder months(List<java.time.Month> months);
        public Builder months(java.time.Month... months) {return months(Arrays.asList(months));}
        public abstract Builder days(List<Integer> days);
        public Builder days(Integer... days) {return days(Arrays.asList(days));}
        public abstract Builder usernames(List<String> usernames);
        public Builder usernames(String... usernames) {return usernames(Arrays.asList(usernames));}

        public abstract Builder startDate(Date startDate);
        public abstract Builder endDate(Date endDate);

        public abstract int page();
        public abstract Builder page(int page);
        public abstract Builder pageSize(int pageSize);

        /**
         * Generated by AutoValue and not public, so callers outside the package can only reach
         * build() and its checks.
         */
        abstract SearchParam autoBuild();
        public SearchParam build() {
            SearchParam param = autoBuild();
            int page = param.page();
            // Runs after autoBuild so that defaults and values copied by toBuilder are checked
            // too; page 0 or pageSize -1 throws IllegalArgumentException.
            Preconditions.checkArgument(page > 0, "Page '%s' is not valid", page);
            int pageSize = param.pageSize();
            Preconditions.checkArgument(pageSize > 0, "Page size '%s' is not valid", pageSize);
            return param;
        }
    }
}
