package io.toro.martini.jackson;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import java.io.IOException;

public class ToStringUnixPathSeparatorSerializer extends ToStringSerializer {

	private static final long serialVersionUID = 8304974604881235863L;

	/**
	 * Override to replace all backslash with forward slash to
	 * avoid Path separator in relative paths.
	 */
	@Override
	public void serialize(Object value, JsonGenerator gen, SerializerProvider provider)
			throws IOException {
		String string = value.toString();
		// Backslashes become forward slashes, so "dir\file" is written as "dir/file". A null
		// toString result is passed to writeString unchanged.
		if (string != null && string.indexOf('\\') != -1) {
			string = string.replace('\\', '/');
		}

		gen.writeString(string);
	}
}
