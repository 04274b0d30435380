/*
 * Checks that a List<FileMeta> round-trips through JSON. The "type" field decides whether an
 * element reads back as a CoderDirectory or a CoderFile, and backslashes in locations come back as
 * forward slashes.
 */
package io.toro.martini.coder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import io.toro.martini.jackson.ModelModule;

import java.util.List;

import org.junit.jupiter.api.Test;

class FileMetaTest {

  private final ObjectMapper mapper = new ObjectMapper().registerModule(new ModelModule());

  /**
   * Writing and reading both use this List<FileMeta> type rather than the concrete element
   * classes.
   */
  private static final TypeReference<List<FileMeta>> LIST = new TypeReference<List<FileMeta>>() {};

  private static CoderFile file(String location) {
    return CoderFile.builder().name("A.gloop").location(location).namespace("pkg").type("gloop")
        .lastModified(1000L).size(12L).readOnly(false).build();
  }

  @Test
  void listReadsBackAsFilesAndDirectoriesWithUnixLocations() throws Exception {
    // The location is written with backslashes and read back with forward slashes, so the result
    // equals the fixture built from the slash form.
    CoderFile file = file("code\\pkg\\A.gloop");
    // Although it is built with type "folder", it still equals the copy that is read back, whose
    // type() is "directory".
    CoderDirectory directory = CoderDirectory.builder().name("pkg").location("code/pkg")
        .namespace("pkg").type("folder").lastModified(2000L).size(0L).readOnly(true).build();

    String json = mapper.writerFor(LIST).writeValueAsString(ImmutableList.of(file, directory));
    List<FileMeta> read = mapper.readValue(json, LIST);

    assertEquals(file("code/pkg/A.gloop"), read.get(0));
    assertEquals(directory, read.get(1));
    assertEquals("directory", read.get(1).type());
  }

  @Test
  void anyTypeButDirectoryReadsAsFileAndUnknownFieldsAreIgnored() throws Exception {
    // An empty type is not "directory", so the element becomes a CoderFile, and the unknown
    // "extra" field causes no error.
    List<FileMeta> read = mapper.readValue("[{\"name\":\"x\",\"location\":\"x\",\"namespace\":\"\","
        + "\"type\":\"\",\"lastModified\":0,\"size\":0,\"readOnly\":false,\"extra\":1}]", LIST);
    assertInstanceOf(CoderFile.class, read.get(0));
  }
}
