/*
 * Bundles every custom JSON mapping of the model into one Jackson module, so a mapper gains them
 * all with a single registration. The constructor only records registrations and has no other
 * effect. Mix-ins attach annotations to model types without editing those types. The serializer
 * and deserializer pairs take over reading and writing for classes whose JSON layout is
 * hand-written: databases, endpoints, rolling invocation rules and exception messages. For
 * databases and endpoints, the mix-ins resolve the concrete class from the "type" property, and
 * the pair registered for that class then handles the object.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.databind.module.SimpleModule;

import io.toro.martini.database.CassandraDatabase;
import io.toro.martini.database.Database;
import io.toro.martini.database.DatabaseImpl;
import io.toro.martini.database.JdbcDatabase;
import io.toro.martini.database.RedisDatabase;
import io.toro.martini.endpoint.DirectoryWatcherEndpoint;
import io.toro.martini.endpoint.EmailEndpoint;
import io.toro.martini.endpoint.Endpoint;
import io.toro.martini.endpoint.EndpointImpl;
import io.toro.martini.endpoint.FtpClientEndpoint;
import io.toro.martini.endpoint.FtpServerEndpoint;
import io.toro.martini.endpoint.HttpFilterEndpoint;
import io.toro.martini.endpoint.JabberEndpoint;
import io.toro.martini.endpoint.JmsListenerEndpoint;
import io.toro.martini.endpoint.KafkaListenerEndpoint;
import io.toro.martini.endpoint.MongoDbListenerEndpoint;
import io.toro.martini.endpoint.RedisListenerEndpoint;
import io.toro.martini.endpoint.RssEndpoint;
import io.toro.martini.endpoint.SchedulerEndpoint;
import io.toro.martini.endpoint.TrackerResubmitEndpoint;
import io.toro.martini.endpoint.UrlAliasEndpoint;
import io.toro.martini.event.ExceptionMessage;
import io.toro.martini.monitor.EndpointFilterRuleMetadata;
import io.toro.martini.monitor.EndpointFilterRuleMetadataQuery;
import io.toro.martini.monitor.EndpointInvokeDocument;
import io.toro.martini.monitor.EndpointInvokeDocumentQuery;
import io.toro.martini.monitor.FilterRuleMetadata;
import io.toro.martini.monitor.FilterRuleMetadataQuery;
import io.toro.martini.monitor.HttpFilterRuleMetadata;
import io.toro.martini.monitor.HttpFilterRuleMetadataQuery;
import io.toro.martini.monitor.HttpInvokeDocument;
import io.toro.martini.monitor.HttpInvokeDocumentQuery;
import io.toro.martini.monitor.InvokeDocument;
import io.toro.martini.monitor.InvokeDocumentQuery;
import io.toro.martini.monitor.Term;
import io.toro.martini.solr.SolrCore;
import io.toro.martini.throttling.CalendarInvocationRule;
import io.toro.martini.throttling.CalendarInvocationRuleQuery;
import io.toro.martini.throttling.InvocationRuleQuery;
import io.toro.martini.throttling.RollingInvocationRule;
import io.toro.martini.throttling.RollingInvocationRuleQuery;
import io.toro.martini.throttling.ThrottlingRuleMetadata;
import io.toro.martini.throttling.ThrottlingRuleMetadataQuery;

/**
 * Registers the model's mix-ins, serializers and deserializers. A caller's whole set-up is
 * {@code new ObjectMapper().registerModule(new ModelModule())}.
 */
public class ModelModule extends SimpleModule {

  /**
   * SimpleModule is Serializable, so the subclass declares a fixed serialVersionUID for Java
   * serialization.
   */
  private static final long serialVersionUID = 1L;

  public ModelModule() {
    // This name is what the module reports from getModuleName().
    super("ModelModule");

    // Databases
    setMixInAnnotation(Database.class, DatabaseMixin.class);
    // Each concrete Database class gets its own pair. Their serializers write "type" themselves
    // and their deserializers skip the type id, which fits DatabaseMixin's use of "type" as an
    // existing property.
    addSerializer(DatabaseImpl.class, new DatabaseImplSerializer());
    // SimpleModule looks deserializers up by the exact class. A Database subclass without its own
    // line here is not covered by its parent's entry.
    addDeserializer(DatabaseImpl.class, new DatabaseImplDeserializer());
    addSerializer(JdbcDatabase.class, new JdbcDatabaseSerializer());
    addDeserializer(JdbcDatabase.class, new JdbcDatabaseDeserializer());
    addSerializer(RedisDatabase.class, new RedisDatabaseSerializer());
    addDeserializer(RedisDatabase.class, new RedisDatabaseDeserializer());
    // A "cassandra" type id resolves to CassandraDatabase through DatabaseMixin, and this
    // deserializer then reads it.
    addDeserializer(CassandraDatabase.class, new CassandraDatabaseDeserializer());

    // Endpoints: the mix-ins pick the class by "type"; each class has its serializer pair.
    setMixInAnnotation(Endpoint.class, EndpointMixin.class);
    // EndpointImpl takes its own mix-in on top of the one set for Endpoint.
    setMixInAnnotation(EndpointImpl.class, EndpointImplMixin.class);
    addSerializer(EndpointImpl.class, new EndpointImplSerializer());
    addDeserializer(EndpointImpl.class, new EndpointImplDeserializer());
    // The remaining endpoint classes follow one pattern, a serializer and a deserializer per
    // class. A new endpoint class needs both lines here, or it is left to Jackson's default bean
    // handling.
    addSerializer(DirectoryWatcherEndpoint.class, new DirectoryWatcherEndpointSerializer());
    addDeserializer(DirectoryWatcherEndpoint.class, new DirectoryWatcherEndpointDeserializer());
    addSerializer(EmailEndpoint.class, new EmailEndpointSerializer());
    addDeserializer(EmailEndpoint.class, new EmailEndpointDeserializer());
    addSerializer(FtpClientEndpoint.class, new FtpClientEndpointSerializer());
    addDeserializer(FtpClientEndpoint.class, new FtpClientEndpointDeserializer());
    addSerializer(FtpServerEndpoint.class, new FtpServerEndpointSerializer());
    addDeserializer(FtpServerEndpoint.class, new FtpServerEndpointDeserializer());
    addSerializer(HttpFilterEndpoint.class, new HttpFilterEndpointSerializer());
    addDeserializer(HttpFilterEndpoint.class, new HttpFilterEndpointDeserializer());
    addSerializer(JabberEndpoint.class, new JabberEndpointSerializer());
    addDeserializer(JabberEndpoint.class, new JabberEndpointDeserializer());
    addSerializer(JmsListenerEndpoint.class, new JmsListenerEndpointSerializer());
    addDeserializer(JmsListenerEndpoint.class, new JmsListenerEndpointDeserializer());
    addSerializer(KafkaListenerEndpoint.class, new KafkaListenerEndpointSerializer());
    addDeserializer(KafkaListenerEndpoint.class, new KafkaListenerEndpointDeserializer());
    addSerializer(MongoDbListenerEndpoint.class, new MongoDbListenerEndpointSerializer());
    addDeserializer(MongoDbListenerEndpoint.class, new MongoDbListenerEndpointDeserializer());
    addSerializer(RedisListenerEndpoint.class, new RedisListenerEndpointSerializer());
    addDeserializer(RedisListenerEndpoint.class, new RedisListenerEndpointDeserializer());
    addSerializer(RssEndpoint.class, new RssEndpointSerializer());
    addDeserializer(RssEndpoint.class, new RssEndpointDeserializer());
    addSerializer(SchedulerEndpoint.class, new SchedulerEndpointSerializer());
    addDeserializer(SchedulerEndpoint.class, new SchedulerEndpointDeserializer());
    addSerializer(TrackerResubmitEndpoint.class, new TrackerResubmitEndpointSerializer());
    addDeserializer(TrackerResubmitEndpoint.class, new TrackerResubmitEndpointDeserializer());
    addSerializer(UrlAliasEndpoint.class, new UrlAliasEndpointSerializer());
    addDeserializer(UrlAliasEndpoint.class, new UrlAliasEndpointDeserializer());
    // Endpoint.Payload values are read and written by this pair instead of Jackson's default bean
    // handling.
    addSerializer(Endpoint.Payload.class, new EndpointPayloadSerializer());
    addDeserializer(Endpoint.Payload.class, new EndpointPayloadDeserializer());

    // Monitoring and throttling
    setMixInAnnotation(InvokeDocument.class, InvokeDocumentMixIn.class);
    // The value type's mix-in does not reach its Builder, which is a separate class. So every
    // value type and its Builder get an entry of their own.
    setMixInAnnotation(InvokeDocument.Builder.class, InvokeDocumentBuilderMixIn.class);
    setMixInAnnotation(HttpInvokeDocument.class, HttpInvokeDocumentMixIn.class);
    setMixInAnnotation(HttpInvokeDocument.Builder.class, HttpInvokeDocumentBuilderMixIn.class);
    setMixInAnnotation(EndpointInvokeDocument.class, EndpointInvokeDocumentMixIn.class);
    setMixInAnnotation(EndpointInvokeDocument.Builder.class,
        EndpointInvokeDocumentBuilderMixIn.class);
    // The query types mirror the document types, with value and Builder mix-ins for the plain,
    // Http and Endpoint variants.
    setMixInAnnotation(InvokeDocumentQuery.class, InvokeDocumentQueryMixIn.class);
    setMixInAnnotation(InvokeDocumentQuery.Builder.class, InvokeDocumentQueryBuilderMixIn.class);
    setMixInAnnotation(HttpInvokeDocumentQuery.class, HttpInvokeDocumentQueryMixIn.class);
    setMixInAnnotation(HttpInvokeDocumentQuery.Builder.class,
        HttpInvokeDocumentQueryBuilderMixIn.class);
    setMixInAnnotation(EndpointInvokeDocumentQuery.class, EndpointInvokeDocumentQueryMixIn.class);
    setMixInAnnotation(EndpointInvokeDocumentQuery.Builder.class,
        EndpointInvokeDocumentQueryBuilderMixIn.class);
    setMixInAnnotation(Term.class, TermMixIn.class);
    // The filter rule metadata types also come in plain, Http and Endpoint variants, each with
    // value and Builder mix-ins, and their queries follow below.
    setMixInAnnotation(FilterRuleMetadata.class, FilterRuleMetadataMixIn.class);
    setMixInAnnotation(FilterRuleMetadata.Builder.class, FilterRuleMetadataBuilderMixIn.class);
    setMixInAnnotation(HttpFilterRuleMetadata.class, HttpFilterRuleMetadataMixIn.class);
    setMixInAnnotation(HttpFilterRuleMetadata.Builder.class,
        HttpFilterRuleMetadataBuilderMixIn.class);
    setMixInAnnotation(EndpointFilterRuleMetadata.class, EndpointFilterRuleMetadataMixIn.class);
    setMixInAnnotation(EndpointFilterRuleMetadata.Builder.class,
        EndpointFilterRuleMetadataBuilderMixIn.class);
    setMixInAnnotation(FilterRuleMetadataQuery.class, FilterRuleMetadataQueryMixIn.class);
    setMixInAnnotation(FilterRuleMetadataQuery.Builder.class,
        FilterRuleMetadataQueryBuilderMixIn.class);
    setMixInAnnotation(HttpFilterRuleMetadataQuery.class, HttpFilterRuleMetadataQueryMixIn.class);
    setMixInAnnotation(HttpFilterRuleMetadataQuery.Builder.class,
        HttpFilterRuleMetadataQueryBuilderMixIn.class);
    setMixInAnnotation(EndpointFilterRuleMetadataQuery.class,
        EndpointFilterRuleMetadataQueryMixIn.class);
    setMixInAnnotation(EndpointFilterRuleMetadataQuery.Builder.class,
        EndpointFilterRuleMetadataQueryBuilderMixIn.class);
    // Throttling metadata and its query follow the same value-plus-Builder layout.
    setMixInAnnotation(ThrottlingRuleMetadata.class, ThrottlingRuleMetadataMixIn.class);
    setMixInAnnotation(ThrottlingRuleMetadata.Builder.class,
        ThrottlingRuleMetadataBuilderMixIn.class);
    setMixInAnnotation(ThrottlingRuleMetadataQuery.class, ThrottlingRuleMetadataQueryMixIn.class);
    setMixInAnnotation(ThrottlingRuleMetadataQuery.Builder.class,
        ThrottlingRuleMetadataQueryBuilderMixIn.class);
    // Calendar rules, their query and InvocationRuleQuery rely on mix-ins alone. The rolling rule
    // types below get hand-written serializer and deserializer pairs instead.
    setMixInAnnotation(CalendarInvocationRule.class, CalendarInvocationRuleMixIn.class);
    setMixInAnnotation(CalendarInvocationRuleQuery.class, CalendarInvocationRuleQueryMixIn.class);
    setMixInAnnotation(InvocationRuleQuery.class, InvocationRuleQueryMixIn.class);
    // RollingInvocationRule and its query are each read and written by their own classes, so
    // changing one layout leaves the other as it is.
    addSerializer(RollingInvocationRule.class, new RollingInvocationRuleSerializer());
    addDeserializer(RollingInvocationRule.class, new RollingInvocationRuleDeserializer());
    addSerializer(RollingInvocationRuleQuery.class, new RollingInvocationRuleQuerySerializer());
    addDeserializer(RollingInvocationRuleQuery.class, new RollingInvocationRuleQueryDeserializer());

    // Packages and events
    setMixInAnnotation(SolrCore.class, SolrCoreMixIn.class);
    // ExceptionMessage is likewise read and written by a dedicated pair instead of Jackson's
    // default bean handling.
    addSerializer(ExceptionMessage.class, new ExceptionMessageSerializer());
    addDeserializer(ExceptionMessage.class, new ExceptionMessageDeserializer());
  }
}
