/*
 * Tests how FileInfo reads size and timestamps from disk and how PathListing maps to and from
 * JSON. FileInfo.create takes a real temporary file and a missing path. For the missing path it
 * yields only the path, with every other value at its builder default. The PathListing checks show
 * that "children" is required when reading, though the builder itself allows it to be left out.
 */
package io.toro.martini.fs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import io.toro.martini.jackson.ModelModule;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileSystemTest {

  private final ObjectMapper mapper = new ObjectMapper().registerModule(new ModelModule());

  @Test
  void fileInfoReadsSizeAndTimesOrZerosForAMissingPath(@TempDir Path dir) throws Exception {
    // Writes exactly 3 bytes, so the expected size is 3.
    Path file = Files.write(dir.resolve("a.txt"), new byte[] {1, 2, 3});
    // The modification time is set to 1_500_000_000_000 ms, so lastModified in SECONDS must give
    // 1_500_000_000.
    Files.setLastModifiedTime(file, FileTime.fromMillis(1_500_000_000_000L));

    FileInfo info = FileInfo.create(file);
    assertEquals(file, info.path());
    assertEquals(3, info.size());
    assertEquals(1_500_000_000L, info.lastModified(TimeUnit.SECONDS));
    // Creation and access times depend on the filesystem and the moment the test runs, so the test
    // only requires them to be positive.
    assertTrue(info.created() > 0 && info.lastAccessed() > 0);

    Path missing = dir.resolve("missing");
    // A missing path gives no error. Only the path is filled in, and size and times keep their
    // builder defaults. The File overload is checked here too.
    assertEquals(FileInfo.builder().path(missing).build(), FileInfo.create(missing.toFile()));
  }

  @Test
  void pathListingJson() throws Exception {
    PathListing listing = PathListing.builder().current("code/pkg").parent("code")
        .children(ImmutableList.of("A.gloop", "B.flux")).build();
    assertEquals(listing, mapper.readValue(mapper.writeValueAsString(listing), PathListing.class));
    // An empty children array reads equal to a listing built with nothing set, so the builder
    // defaults to no current, no parent and an empty list.
    assertEquals(PathListing.builder().build(), mapper.readValue("{\"children\":[]}", PathListing.class));
    // Without "children" the read fails, even though the builder accepts it left out.
    assertThrows(Exception.class, () -> mapper.readValue("{\"current\":\"code\"}", PathListing.class));
  }
}
