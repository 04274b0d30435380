/*
 * Mix-in that binds HttpInvokeDocument to its Builder for deserialization and forwards the same
 * three-argument constructor signature to its parent mix-in.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.toro.martini.monitor.HttpInvokeDocument;

import java.net.URL;

@JsonDeserialize(builder = HttpInvokeDocument.Builder.class)
abstract class HttpInvokeDocumentMixIn extends HttpInvokeDocumentBuilderMixIn {
  HttpInvokeDocumentMixIn(
      String packageName,
      String serviceName,
      URL url) {
    super(packageName, serviceName, url);
  }
}
