/*
 * Checks endpoint models. Each typed endpoint must survive being flattened into a string
 * properties map and rebuilt from it, and reifying processors must turn generic EndpointImpl
 * values back into the typed ones. Builders are checked for their defaults and for refusing
 * incomplete settings. rebuild() copies only the common fields plus properties() through a builder
 * chosen by type, so a setting not encoded in properties would be lost. Further tests cover cron
 * and repeating schedules, HTTP filters, JMS destinations and acknowledgement, and Kafka topic
 * encoding.
 */
package io.toro.martini.endpoint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.toro.martini.broker.AcknowledgementMode;
import io.toro.martini.broker.Destination;
import io.toro.martini.broker.JmsDestination;
import io.toro.martini.web.HttpMethod;

import java.net.URI;
import java.time.DayOfWeek;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

public class EndpointTest {

  private static <B extends Endpoint.Builder<B, ?>> B named(B builder) {
    // Sets the shared fields, with enabled off against its default of true, so every sample shows
    // them surviving a rebuild. The self-typed B keeps the concrete builder's own setters
    // available afterwards.
    return builder.name("orders").service("OrderService.process").packageName("shop")
        .status(Endpoint.Status.STARTED).enabled(false).runAs("admin");
  }

  /**
   * One endpoint of each type, with settings away from its builder's defaults.
   */
  public static List<Endpoint> samples() {
    // Order matters here: the Kafka sample at index 7 is fetched by position later in this class.
    return List.of(
        named(DirectoryWatcherEndpoint.builder()).directory("/data/in").recursive(true).track(true)
            .eventTypes(EnumSet.of(DirectoryWatcherEndpoint.EventType.ADDITION,
                DirectoryWatcherEndpoint.EventType.DELETION)).build(),
        named(EmailEndpoint.builder()).properties(Map.of("host", "imap.example.com")).build(),
        named(FtpClientEndpoint.builder()).properties(Map.of("host", "ftp.example.com")).build(),
        named(FtpServerEndpoint.builder()).port(2121).users(List.of("ann", "bob")).build(),
        named(HttpFilterEndpoint.builder()).filterOrder(FilterOrder.BEFORE_SECURITY)
            .filter(AntPathFilter.create("/api/**", EnumSet.of(HttpMethod.GET), false)).build(),
        named(JabberEndpoint.builder()).host("xmpp.example.com").username("bot")
            .securityMode(JabberEndpoint.SecurityMode.REQUIRED).build(),
        named(JmsListenerEndpoint.builder()).destination("topic://orders").durable(true)
            .concurrentConsumers(2).maxConcurrentConsumers(4).messageSelector("qty > 1").build(),
        named(KafkaListenerEndpoint.builder()).topics(List.of(
            KafkaListenerEndpoint.Topic.builder().name("orders").partition(0).initialOffset(15L).build(),
            KafkaListenerEndpoint.Topic.builder().name("audit").partition(1)
                .position(KafkaListenerEndpoint.Topic.SeekPosition.BEGINNING).relativeToCurrent(true)
                .build())).build(),
        // Twelve pipelines: from the 11th on, string order would put pipeline10 before pipeline2.
        named(MongoDbListenerEndpoint.builder()).connectionName("mongo").databaseName("shop")
            .collectionName("orders").fullDocumentLookup(MongoDbListenerEndpoint.FullDocument.UPDATE_LOOKUP)
            .keepAlive(false)
            .pipelines(IntStream.range(0, 12).mapToObj(i -> "{$match:" + i + "}").collect(Collectors.toList()))
            .build(),
        named(RedisListenerEndpoint.builder()).connectionName("redis").channel("news")
            .patterns(Set.of("a*")).build(),
        named(RssEndpoint.builder()).uri(URI.create("https://example.com/feed"))
            .pollInterval(5, TimeUnit.SECONDS).onlyNewEntries(true).build(),
        named(SchedulerEndpoint.builder()).repeating(SimpleRepeating.withInterval(2, TimeUnit.MINUTES))
            .stateful(true).build(),
        TrackerResubmitEndpoint.builder().name("resubmit").service("Retry.run").status(Endpoint.Status.STOPPED)
            .documentState("Error").build(),
        named(UrlAliasEndpoint.builder()).urlAlias("/aliases/orders").secured(true)
            .httpMethods(Set.of(HttpMethod.GET)).users(Set.of("ann")).build(),
        named(EndpointImpl.builder()).properties(Map.of("custom", "value")).build());
  }

  @SuppressWarnings("rawtypes")
  private static Endpoint.Builder builderOf(Endpoint.Type type) {
    // The switch has no default, so adding an Endpoint.Type constant stops this from compiling
    // until that constant is mapped to a builder.
    return switch (type) {
      case DIRECTORY_WATCHER -> DirectoryWatcherEndpoint.builder();
      case EMAIL -> EmailEndpoint.builder();
      case FTP_CLIENT -> FtpClientEndpoint.builder();
      case FTP_SERVER -> FtpServerEndpoint.builder();
      case HTTP_FILTER -> HttpFilterEndpoint.builder();
      case JABBER -> JabberEndpoint.builder();
      case JMS_LISTENER -> JmsListenerEndpoint.builder();
      case KAFKA_LISTENER -> KafkaListenerEndpoint.builder();
      case MONGODB_LISTENER -> MongoDbListenerEndpoint.builder();
      case REDIS_LISTENER -> RedisListenerEndpoint.builder();
      case RSS -> RssEndpoint.builder();
      case SCHEDULER -> SchedulerEndpoint.builder();
      case TRACKER_RESUBMIT -> TrackerResubmitEndpoint.builder();
      case URL_ALIAS -> UrlAliasEndpoint.builder();
      case UNRECOGNIZED -> EndpointImpl.builder();
    };
  }

  @SuppressWarnings("unchecked")
  private static Endpoint rebuild(Endpoint ep) {
    // Only the common fields and properties() are copied, so runAs, track and every type-specific
    // setting must be encoded in properties() to come back.
    return builderOf(ep.type()).name(ep.name()).service(ep.service()).packageName(ep.packageName())
        .enabled(ep.enabled()).modifiable(ep.modifiable()).status(ep.status())
        .properties(ep.properties()).build();
  }

  // Job 1
  @Test
  void eachTypeRebuildsEqualFromItsProperties() {
    List<Endpoint> samples = samples();
    // Fails if a type, UNRECOGNIZED included, has no sample, so a new type cannot skip the
    // round-trip check.
    assertEquals(Endpoint.Type.values().length, samples.size());
    for (Endpoint ep : samples) {
      assertEquals(ep, rebuild(ep), ep.type().name());
    }
  }

  @Test
  void buildersPresetTheirDefaults() {
    // A generic endpoint starts enabled and modifiable, with track already present in its
    // properties as "false".
    EndpointImpl generic = EndpointImpl.builder().name("n").service("s").build();
    assertEquals(Endpoint.Type.UNRECOGNIZED, generic.type());
    assertEquals(Map.of("track", "false"), generic.properties());
    assertTrue(generic.enabled() && generic.modifiable());
    // 20 seconds, kept through properties() in whole seconds.
    JabberEndpoint jabber = named(JabberEndpoint.builder()).build();
    assertEquals(20, jabber.pingInterval(TimeUnit.SECONDS));
    assertEquals(jabber, rebuild(jabber));
    // An FTP server endpoint builds without a service and reports it as an empty string.
    assertEquals("", named(FtpServerEndpoint.builder()).port(21).build().service());
  }

  @Test
  void buildRefusesIncompleteEndpoints() {
    // Each build must fail: a URL alias with only its path, a watcher with an empty event set, a
    // filter endpoint with a filter but no order, a scheduler with no schedule, port 70000, and a
    // generic endpoint without a name. The scheduler throws UnsupportedOperationException and the
    // unnamed generic endpoint IllegalStateException.
    assertThrows(IllegalArgumentException.class,
        () -> named(UrlAliasEndpoint.builder()).urlAlias("/a").build());
    assertThrows(IllegalArgumentException.class,
        () -> named(DirectoryWatcherEndpoint.builder()).directory("/d").eventTypes(Set.of()).build());
    assertThrows(IllegalArgumentException.class,
        () -> named(HttpFilterEndpoint.builder()).filter(RegexPathFilter.create(".*")).build());
    assertThrows(UnsupportedOperationException.class, () -> named(SchedulerEndpoint.builder()).build());
    assertThrows(IllegalArgumentException.class, () -> named(FtpServerEndpoint.builder()).port(70000).build());
    assertThrows(IllegalStateException.class, () -> EndpointImpl.builder().service("s").build());
  }

  @Test
  void baseSettingsTravelInProperties() {
    // track and runAs go into properties as strings, and a null documentType adds no key.
    Endpoint ep = named(EmailEndpoint.builder()).track(true).documentType(null).build();
    assertEquals(Map.of("track", "true", "runAs", "admin"), ep.properties());
    // Reading works the other way: properties fill in track and documentType, and runAs, being
    // absent from them, stays null.
    EmailEndpoint read = EmailEndpoint.builder().name("n").service("s")
        .properties(Map.of("track", "true", "documentType", "Mail")).build();
    assertTrue(read.track());
    assertNull(read.runAs());
    assertEquals("Mail", read.documentType());
  }

  // Job 4
  @Test
  void processorsReifyGenericEndpointsOfTheirOwnType() {
    // There is one processor for every type except EMAIL and UNRECOGNIZED, which no processor
    // supports.
    List<ReifyingEndpointProcessor<?, ?>> processors = List.of(new DirectoryWatcherEndpointProcessor(),
        new FtpClientEndpointProcessor(), new FtpServerEndpointProcessor(), new HttpFilterEndpointProcessor(),
        new JabberEndpointProcessor(), new JmsListenerEndpointProcessor(), new KafkaListenerEndpointProcessor(),
        new MongoDbListenerEndpointProcessor(), new RedisListenerEndpointProcessor(), new RssEndpointProcessor(),
        new SchedulerEndpointProcessor(), new TrackerResubmitEndpointProcessor(), new UrlAliasEndpointProcessor());
    for (Endpoint typed : samples()) {
      // Builds each sample's generic twin from exactly the fields that rebuild() uses.
      EndpointImpl generic = EndpointImpl.builder().type(typed.type()).name(typed.name())
          .service(typed.service()).packageName(typed.packageName()).enabled(typed.enabled())
          .modifiable(typed.modifiable()).status(typed.status()).properties(typed.properties()).build();
      List<ReifyingEndpointProcessor<?, ?>> supporting =
          processors.stream().filter(p -> p.supports(generic)).collect(Collectors.toList());
      if (typed instanceof EmailEndpoint || typed instanceof EndpointImpl) {
        assertTrue(supporting.isEmpty());
      } else {
        // Exactly one processor must claim each remaining type, and processing the generic twin
        // must give back the typed sample.
        assertEquals(1, supporting.size(), typed.type().name());
        assertEquals(typed, supporting.get(0).process(generic));
      }
    }
  }

  // Job 5
  @Test
  void cronExpressionsRoundTripAndBuilderChecksDays() {
    // A day-of-week cron has "?" in the day-of-month field and a monthly one the reverse. Which
    // field is set decides dayType, and toExpression reproduces the input.
    Cron weekly = Cron.fromExpression("0 30 9 ? * 1");
    assertEquals(Cron.DayType.WEEK, weekly.dayType());
    assertEquals("0 30 9 ? * 1", weekly.toExpression());
    Cron monthly = Cron.fromExpression("0 0 12 1,15 * ?");
    assertEquals(Cron.DayType.MONTH, monthly.dayType());
    assertEquals(monthly, Cron.fromExpression(monthly.toExpression()));
    assertEquals(Cron.DayType.WEEK, Cron.builder().dayOfWeek(Set.of(DayOfWeek.MONDAY)).build().dayType());

    // A cron needs exactly one kind of day, so none, both, or a day of month of 32 each throw
    // IllegalStateException.
    assertThrows(IllegalStateException.class, () -> Cron.builder().build());
    assertThrows(IllegalStateException.class,
        () -> Cron.builder().dayOfWeek(Set.of(DayOfWeek.MONDAY)).dayOfMonth(Set.of(1)).build());
    assertThrows(IllegalStateException.class, () -> Cron.builder().dayOfMonth(Set.of(32)).build());
  }

  @Test
  void schedulesAreWrittenInSecondsAndRebuilt() {
    SchedulerEndpoint repeating = named(SchedulerEndpoint.builder())
        .repeating(SimpleRepeating.create(2, 0, TimeUnit.MINUTES)).build();
    // Two minutes with zero delay is written as 120 seconds after the "simpleRepeating:" prefix.
    assertEquals("simpleRepeating:120", repeating.schedule());
    assertEquals(120L, repeating.simpleRepeating());

    SchedulerEndpoint viaType = ScheduleType.simpleRepeating(named(SchedulerEndpoint.builder()), 1500,
        TimeUnit.MILLISECONDS).build();
    // 1500 ms truncates to 1 second, so the result equals withInterval(1).
    assertEquals(SimpleRepeating.withInterval(1), viaType.repeating());

    Cron cron = Cron.fromExpression("0 0 15 * * ?");
    SchedulerEndpoint cronEndpoint = ScheduleType.cron(named(SchedulerEndpoint.builder()), cron).build();
    assertEquals(ScheduleType.CRON, cronEndpoint.scheduleType());
    // A cron schedule is written as "cron:" followed by the expression, and it survives a rebuild
    // from properties.
    assertEquals("cron:0 0 15 * * ?", cronEndpoint.schedule());
    assertEquals(cronEndpoint, rebuild(cronEndpoint));

    // The legacy value alone is read as seconds; create() clamps interval and delay.
    SchedulerEndpoint legacy = named(SchedulerEndpoint.builder())
        .properties(Map.of("scheduleType", "simpleRepeating", "simpleRepeating", "90")).build();
    assertEquals(SimpleRepeating.withInterval(90), legacy.repeating());
    // An interval of 0 is raised to 1 and a delay of -5 to 0.
    assertEquals(SimpleRepeating.create(1, 0, TimeUnit.SECONDS), SimpleRepeating.create(0, -5, TimeUnit.SECONDS));
    // A null key maps to UNRECOGNIZED instead of throwing.
    assertEquals(ScheduleType.UNRECOGNIZED, ScheduleType.fromKey(null));
  }

  private static Map<String, String> withType(Filter filter) {
    // Copying into a HashMap leaves filter.properties() untouched and gives a writable map for
    // adding the filter-type key that selects the filter kind.
    Map<String, String> props = new HashMap<>(filter.properties());
    props.put(HttpFilterEndpoint.KEY_FILTER_TYPE, filter.type().getKey());
    return props;
  }

  // Job 6
  @Test
  void filtersAreRebuiltFromTheirProperties() {
    Filter ant = AntPathFilter.create("/api/**", EnumSet.of(HttpMethod.GET, HttpMethod.POST), false);
    Filter regex = RegexPathFilter.create("/v[0-9]+/.*", true);
    // Each filter must be recreated equal from its properties plus the type key.
    assertEquals(ant, CompositeFilterProcessor.INSTANCE.create(withType(ant)));
    assertEquals(regex, CompositeFilterProcessor.INSTANCE.create(withType(regex)));

    // An unknown filter type is not supported, so create throws, and giving the same map to an
    // HTTP filter endpoint makes its build throw too.
    Map<String, String> unknown = Map.of("filterType", "ip-matcher", "requestPattern", "/**");
    assertFalse(CompositeFilterProcessor.INSTANCE.supports(unknown));
    assertThrows(UnsupportedOperationException.class, () -> CompositeFilterProcessor.INSTANCE.create(unknown));
    assertThrows(UnsupportedOperationException.class,
        () -> named(HttpFilterEndpoint.builder()).properties(unknown).build());
    // fromKey falls back to UNRECOGNIZED for null or unknown keys instead of throwing.
    assertEquals(FilterType.UNRECOGNIZED, FilterType.fromKey(null));
    assertEquals(FilterOrder.UNRECOGNIZED, FilterOrder.fromKey("sometime"));
  }

  // Job 7
  @Test
  void jmsListenerDestinationsAndAcknowledgement() {
    // A bare destination name defaults to a queue, and an unknown scheme prefix gives an
    // UNRECOGNIZED type.
    assertEquals(Destination.create(JmsDestination.Type.QUEUE, "orders"),
        named(JmsListenerEndpoint.builder()).destination("orders").build().destination());
    assertEquals(JmsDestination.Type.UNRECOGNIZED, Destination.create("fanout://orders").type());
    JmsListenerEndpoint pair = named(JmsListenerEndpoint.builder()).destinationName("audit")
        .destinationType(JmsDestination.Type.TOPIC).build();
    assertEquals(Destination.create("topic://audit"), pair.destination());

    JmsListenerEndpoint client = named(JmsListenerEndpoint.builder()).destination("orders")
        .acknowledgementMode(AcknowledgementMode.CLIENT_ACKNOWLEDGE).build();
    // The mode is stored as number text, "2" here, and the rebuild reads it back.
    assertEquals("2", client.properties().get("acknowledgement"));
    assertEquals(client, rebuild(client));

    // Turning transacted on overrides the requested DUPS_OK mode: the result is
    // SESSION_TRANSACTED, stored as "0", and an unknown number such as "9" throws.
    JmsListenerEndpoint transacted = client.toBuilder().transacted(true)
        .acknowledgementMode(AcknowledgementMode.DUPS_OK_ACKNOWLEDGE).build();
    assertEquals(AcknowledgementMode.SESSION_TRANSACTED, transacted.acknowledgementMode());
    assertEquals("0", transacted.properties().get("acknowledgement"));
    assertThrows(IllegalArgumentException.class, () -> AcknowledgementMode.from("9"));
  }

  @Test
  void kafkaTopicsAreKeptInOneProperty() {
    KafkaListenerEndpoint kafka = (KafkaListenerEndpoint) samples().get(7);
    // Each topic becomes name:partition:offset:position:relativeToCurrent, with empty fields for
    // an unset offset or position, and the topics are joined with commas.
    assertEquals("orders:0:15::false,audit:1::BEGINNING:true", kafka.properties().get("topics"));
    // An empty topics string reads as an empty list rather than one blank topic.
    assertEquals(List.of(), KafkaListenerEndpoint.builder().name("n").service("s")
        .properties(Map.of("topics", "")).build().topics());
  }

  @Test
  void endpointTypeKeysFallBackToUnrecognized() {
    // Keys differ from constant names, so the key for URL_ALIAS is "rest-alias", while the
    // constant name itself and null both map to UNRECOGNIZED.
    assertEquals(Endpoint.Type.URL_ALIAS, Endpoint.Type.fromKey("rest-alias"));
    assertEquals(Endpoint.Type.UNRECOGNIZED, Endpoint.Type.fromKey(null));
    assertEquals(Endpoint.Type.UNRECOGNIZED, Endpoint.Type.fromKey("URL_ALIAS"));
  }
}
