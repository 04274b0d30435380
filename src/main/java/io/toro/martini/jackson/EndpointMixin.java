/*
 * Configures polymorphic Endpoint JSON. The subtype is chosen from the "type" field the endpoint
 * already carries, which EndpointSerializer writes as ep.type().getKey(); Jackson adds no field of
 * its own. Fourteen names map to endpoint classes, and an object without a usable type falls back
 * to EndpointImpl. The subtype deserializers then read the object without using Jackson's type
 * deserializer.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.toro.martini.endpoint.DirectoryWatcherEndpoint;
import io.toro.martini.endpoint.EmailEndpoint;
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

/**
 * {@link io.toro.martini.endpoint.Endpoint} JSON 변환기 override 지정
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type",
        defaultImpl = EndpointImpl.class
)
@JsonSubTypes({
        // An endpoint reads back as its own class only when the key written for "type" equals one
        // of these names. For example, "rest-alias" selects UrlAliasEndpoint; the name is not
        // derived from the class.
        @JsonSubTypes.Type(name = "dir-watcher", value = DirectoryWatcherEndpoint.class),
        @JsonSubTypes.Type(name = "email", value = EmailEndpoint.class),
        @JsonSubTypes.Type(name = "ftp-client", value = FtpClientEndpoint.class),
        @JsonSubTypes.Type(name = "ftp-server", value = FtpServerEndpoint.class),
        @JsonSubTypes.Type(name = "http-filter", value = HttpFilterEndpoint.class),
        @JsonSubTypes.Type(name = "jabber", value = JabberEndpoint.class),
        @JsonSubTypes.Type(name = "jms-listener", value = JmsListenerEndpoint.class),
        @JsonSubTypes.Type(name = "kafka-listener", value = KafkaListenerEndpoint.class),
        @JsonSubTypes.Type(name = "mongodb-listener", value = MongoDbListenerEndpoint.class),
        @JsonSubTypes.Type(name = "redis-listener", value = RedisListenerEndpoint.class),
        @JsonSubTypes.Type(name = "rest-alias", value = UrlAliasEndpoint.class),
        @JsonSubTypes.Type(name = "rss", value = RssEndpoint.class),
        @JsonSubTypes.Type(name = "scheduler", value = SchedulerEndpoint.class),
        @JsonSubTypes.Type(name = "tracker-resubmit", value = TrackerResubmitEndpoint.class)
})
final class EndpointMixin {
}
