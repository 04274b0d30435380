/*
 * Builds one sample each of three model kinds, a JDBC database, an HTTP filter endpoint and a
 * package-config event carrying an exception, then passes each to check with the base type it
 * should come back as. The one mapper is shared by all three checks, and the exit status is set
 * only after every result has been printed.
 */
import com.fasterxml.jackson.databind.ObjectMapper;

import io.toro.martini.database.Database;
import io.toro.martini.database.JdbcDatabase;
import io.toro.martini.endpoint.AntPathFilter;
import io.toro.martini.endpoint.Endpoint;
import io.toro.martini.endpoint.FilterOrder;
import io.toro.martini.endpoint.HttpFilterEndpoint;
import io.toro.martini.event.ExceptionMessage;
import io.toro.martini.event.MartiniEvent;
import io.toro.martini.event.PackageConfigEvent;
import io.toro.martini.ipackage.PackageConfigEventType;
import io.toro.martini.jackson.ModelModule;
import io.toro.martini.web.HttpMethod;

import java.util.EnumSet;

/**
 * Writes a database, an endpoint and an event as JSON, reads each back through its base type and
 * prints whether the copy equals the original. Exits with 1 when one doesn't.
 */
public class Example {

  public static void main(String[] args) throws Exception {
    ObjectMapper mapper = new ObjectMapper().registerModule(new ModelModule());

    JdbcDatabase database = JdbcDatabase.builder().name("orders_db").driverClassName("org.h2.Driver")
        .url("jdbc:h2:mem:orders").username("sa").maxPoolSize(10).build();
    HttpFilterEndpoint endpoint = HttpFilterEndpoint.builder().name("audit").service("Audit.filter")
        .packageName("shop").filterOrder(FilterOrder.BEFORE_SECURITY)
        .filter(AntPathFilter.create("/api/orders/**", EnumSet.of(HttpMethod.GET, HttpMethod.POST))).build();
    PackageConfigEvent event = PackageConfigEvent.create("shop", PackageConfigEventType.SAVED).toBuilder()
        .exception(ExceptionMessage.create(new IllegalStateException("config not saved"), 3)).build();

    // The non-short-circuit & makes all three checks run and print even after an earlier one
    // returns false.
    boolean equal = check(mapper, database, Database.class)
        & check(mapper, endpoint, Endpoint.class)
        & check(mapper, event, MartiniEvent.class);
    if (!equal) {
      System.exit(1);
    }
  }

  private static boolean check(ObjectMapper mapper, Object value, Class<?> baseType) throws Exception {
    String json = mapper.writeValueAsString(value);
    // Reading through the base type leaves the mapper to pick the concrete class, and the check
    // passes only when that read yields an object equal to the original under its equals.
    boolean equal = value.equals(mapper.readValue(json, baseType));
    System.out.println(json);
    System.out.println(baseType.getSimpleName() + " copy equals the original: " + equal);
    return equal;
  }
}
