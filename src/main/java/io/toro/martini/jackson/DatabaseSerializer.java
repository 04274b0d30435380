/*
 * Writes any Database as one object: the type key, name, autoStart and status at the top, then a
 * properties object that the subclass fills. DatabaseDeserializer reads this same layout back.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.toro.martini.database.Database;

import java.io.IOException;

/**
 * {@linkplain Database} JSON 직렬화
 *
 * @param <D> Database 타입
 */
abstract class DatabaseSerializer<D extends Database> extends StdSerializer<D> {

  DatabaseSerializer(Class<D> t) {
    super(t);
  }

  /**
   * "type" is an existing property written by serialize, so the TypeSerializer is bypassed.
   */
  @Override
  public void serializeWithType(D value, JsonGenerator gen, SerializerProvider serializers,
                                TypeSerializer typeSer) throws IOException {
    // typeSer is not used, so no wrapper or extra type id is written around the object.
    serialize(value, gen, serializers);
  }

  @Override
  public void serialize(D db, JsonGenerator gen, SerializerProvider provider) throws IOException {
    gen.writeStartObject(); // database
    // The key is the value DatabaseMixin matches against its subtype names.
    gen.writeStringField("type", db.type().getKey());
    gen.writeStringField("name", db.name());
    gen.writeBooleanField("autoStart", db.autoStart());
    // DatabaseDeserializer reads this back with Database.Status.valueOf, so a round trip holds
    // only while toString returns the constant's name.
    gen.writeStringField("status", db.status().toString());
    gen.writeFieldName("properties");
    gen.writeStartObject(); // properties
    // Subclasses write only fields here; the enclosing properties object is opened above and
    // closed below.
    serializeProperties(db, gen, provider);
    gen.writeEndObject();   // properties
    gen.writeEndObject();   // database
  }

  /**
   * 개별 Database 구성 속성 직렬화. 이미 열린 "properties" 객체 안에 필드만 쓴다.
   *
   * @param db Database 인스턴스
   * @param gen JSON 생성기
   * @param provider 직렬화 Provider
   * @throws IOException I/O 처리 예외
   */
  abstract void serializeProperties(D db, JsonGenerator gen, SerializerProvider provider) throws IOException;
}
