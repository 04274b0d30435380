/*
 * Describes a file system entry by its path, its creation, last-access and last-modified times in
 * epoch milliseconds, and its size in bytes, all read from the entry's basic attributes.
 * create(Path) and create(File) run Builder.initialize, which reads the attributes and leaves 0
 * for anything it cannot read. builder() presets all four numbers to 0, so only path must be
 * supplied. Overloads taking a TimeUnit convert to and from the stored milliseconds, and JSON is
 * read through Builder.create.
 */
package io.toro.martini.fs;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.util.concurrent.TimeUnit;

@JsonDeserialize(builder = FileInfo.Builder.class)
public abstract class FileInfo {

    public static Builder builder() {
        // Zero defaults mean build() requires only path. For example, builder().path(p).build()
        // yields 0 for every time and for size.
        return new AutoValue_FileInfo.Builder()
                .created(0)
                .lastAccessed(0)
                .lastModified(0)
                .size(0);
    }

    public abstract Builder toBuilder();

    public static FileInfo create(Path path) throws IOException {
        return FileInfo.builder()
                .initialize(path)
                .build();
    }

    public static FileInfo create(File file) throws IOException {
        return create(file.toPath());
    }

    @JsonProperty("path")
    public abstract Path path();

    @JsonProperty("created")
    public abstract long created();

    /**
     * Converts the stored milliseconds, truncating toward zero. For example, created() of 1500
     * with SECONDS gives 1.
     */
    public long created(TimeUnit unit) {
        return unit.convert(created(), TimeUnit.MILLISECONDS);
    }

    @JsonProperty("lastAccessed")
    public abstract long lastAccessed();

    public long lastAccessed(TimeUnit unit) {
        return unit.convert(lastAccessed(), TimeUnit.MILLISECONDS);
    }

    @JsonProperty("lastModified")
    public abstract long lastModified();

    public long lastModified(TimeUnit unit) {
        return unit.convert(lastModified(), TimeUnit.MILLISECONDS);
    }

    @JsonProperty("size")
    public abstract long size();

    public static abstract class Builder {

        /**
         * Jackson starts here, so JSON that lacks a timestamp or size deserializes with 0 for that
         * field rather than failing.
         */
        @JsonCreator
        private static Builder create() {
            return FileInfo.builder();
        }

        @JsonProperty("path")
        public abstract Builder path(Path path);

        public Builder initialize(Path path) throws IOException {
            // Starts from a fresh builder, not the receiver, so values already set on this builder
            // are not carried into the result.
            final Builder builder = FileInfo.builder().path(path);

            try {
                // A missing file or unreadable attributes raise an IOException that the catch
                // below swallows. The path stays set and every number stays 0, so create does not
                // fail.
                BasicFileAttributes fileAttributes = Files.readAttributes(path.toAbsolutePath(), BasicFileAttributes.class);

                final FileTime creationTime = fileAttributes.creationTime();
                if (creationTime != null) {
                    builder.created(creationTime.toMillis());
                }

                final FileTime lastAccessTime = fileAttributes.lastAccessTime();
                if (lastAccessTime != null) {
                    builder.lastAccessed(lastAccessTime.toMillis());
                }

                final FileTime lastModifiedTime = fileAttributes.lastModifiedTime();
                if (lastModifiedTime != null) {
                    builder.lastModified(lastModifiedTime.toMillis());
                }

                builder.size(fileAttributes.size());
            } catch (IOException e) {
                // Attributes could not be read; keep the default values
            }

            return builder;
        }

        @JsonProperty("created")
        public abstract Builder created(long created);

        public Builder created(long created, TimeUnit unit) {
            // Converts to milliseconds; for example, created(2, SECONDS) stores 2000. TimeUnit
            // saturates at Long.MAX_VALUE or Long.MIN_VALUE on overflow.
            return created(TimeUnit.MILLISECONDS.convert(created, unit));
        }

        @JsonProperty("lastAccessed")
        public abstract Builder lastAccessed(long lastAccessed);

        public Builder lastAccessed(long lastAccessed, TimeUnit unit) {
            return lastAccessed(TimeUnit.MILLISECONDS.convert(lastAccessed, unit));
        }

        @JsonProperty("lastModified")
        public abstract Builder lastModified(long lastModified);

        public Builder lastModified(long lastModified, TimeUnit unit) {
            return lastModified(TimeUnit.MILLISECONDS.convert(lastModified, unit));
        }

        @JsonProperty("size")
        public abstract Builder size(long size);

        public abstract FileInfo build();
    }
}
