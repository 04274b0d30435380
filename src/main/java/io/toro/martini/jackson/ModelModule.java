package io.toro.martini.jackson;

import com.fasterxml.jackson.databind.module.SimpleModule;

import io.toro.martini.event.ExceptionMessage;
import io.toro.martini.solr.SolrCore;

/**
 * Registers the model's mix-ins, serializers and deserializers. A caller's whole set-up is
 * {@code new ObjectMapper().registerModule(new ModelModule())}.
 */
public class ModelModule extends SimpleModule {

  private static final long serialVersionUID = 1L;

  public ModelModule() {
    super("ModelModule");
    setMixInAnnotation(SolrCore.class, SolrCoreMixIn.class);
    addSerializer(ExceptionMessage.class, new ExceptionMessageSerializer());
    addDeserializer(ExceptionMessage.class, new ExceptionMessageDeserializer());
  }
}
