/*
 * Mix-in for invoke documents that adds nothing beyond its parent's annotations.
 */
package io.toro.martini.jackson;

abstract class InvokeDocumentMixIn extends InvokeDocumentBuilderMixIn {

  // Intentionally Blank
}
