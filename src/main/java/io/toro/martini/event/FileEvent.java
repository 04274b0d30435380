/*
 * Records a file-system change: one action (added, modified or deleted) applied to a list of
 * FileInfo entries. builder() presets the type to FILE. The static create() helpers and the
 * varargs builder overloads turn paths or FileInfo arrays into the list form. The Path-based
 * builder overload skips files it cannot read, while create(Path, Action) lets the IOException
 * escape.
 */
package io.toro.martini.event;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.toro.martini.fs.FileInfo;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@JsonDeserialize(builder = FileEvent.Builder.class)
public abstract class FileEvent extends MartiniEvent {

  public static Builder builder() {
    return new AutoValue_FileEvent.Builder()
      .type(Type.FILE);
  }

  @JsonProperty("files")
  public abstract List<FileInfo> files();

  @JsonProperty("action")
  public abstract Action action();

  public abstract Builder toBuilder();

  /**
   * Wraps the varargs array as the files list through the FileInfo... overload.
   */
  public static FileEvent create(Action action, FileInfo... files) {
    return FileEvent.builder()
      .files(files)
      .action(action)
      .build();
  }

  /**
   * An IOException from FileInfo.create propagates here, unlike the Path... builder overload,
   * which drops unreadable files.
   */
  public static FileEvent create(Path path, Action action) throws IOException {
    return create(action, FileInfo.create(path));
  }

  public abstract static class Builder extends MartiniEvent.Builder<Builder> {

    @JsonCreator
    private static Builder create() {
      return FileEvent.builder();
    }

    @JsonProperty("files")
    public abstract FileEvent.Builder files(List<FileInfo> files);

    /**
     * Arrays.asList returns a fixed-size list backed by the given array, so later changes to that
     * array show through the event's files list.
     */
    public FileEvent.Builder files(FileInfo... files) {
      return files(Arrays.asList(files));
    }

    /**
     * Null paths, and paths whose FileInfo cannot be created, are left out. Passing three paths
     * where one fails yields a two-entry list, and an all-failing call yields an empty list rather
     * than an exception.
     */
    public FileEvent.Builder files(Path... files) {
      List<FileInfo> fileInfos = new ArrayList<>();
      for (Path file : files) {
        if (file != null) {
          try {
            fileInfos.add(FileInfo.create(file));
          } catch (IOException ignored) {
            // Files that cannot be read are skipped.
          }
        }
      }

      return files(fileInfos);
    }

    @JsonProperty("action")
    public abstract FileEvent.Builder action(Action action);

    public abstract FileEvent build();
  }

  public enum Action {
    ADDED, MODIFIED, DELETED
  }

}
