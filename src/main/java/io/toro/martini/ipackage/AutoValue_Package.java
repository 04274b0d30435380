/*
 * Holds the full description of a package as one value: identity, version, documentation page,
 * startup state, status, dependencies, startup and shutdown services, JMS destinations, endpoints,
 * Spring context files and Solr cores. Callers create instances through the nested Builder. Its
 * build method checks the eight required properties and passes all fourteen values to the private
 * constructor, which stores them as given without copying. Jackson annotations on the accessors
 * fix the JSON names. equals and hashCode cover every property, and the six nullable ones count as
 * equal when both sides are null.
 */
package io.toro.martini.ipackage;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.toro.martini.broker.Destination;
import io.toro.martini.endpoint.Endpoint;
import io.toro.martini.solr.SolrCore;

import java.net.URI;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Fields are final, but the collections are the very objects handed to the builder, so changes
 * made to them elsewhere show through this value.
 */
final class AutoValue_Package extends Package {

  private final String id;
  private final String name;
  private final String contextPath;
  private final String version;
  private final URI documentationPage;
  private final PackageState stateOnStartup;
  private final Package.Status status;
  private final Set<PackageDependency> dependencies;
  private final List<String> startupServices;
  private final List<String> shutdownServices;
  private final Set<Destination> jmsDestinations;
  private final Set<Endpoint> endpoints;
  private final Set<String> springContextFiles;
  private final Set<SolrCore> solrCores;

  /**
   * Fixed so Java serialization keeps accepting streams written with this value; changing it makes
   * previously serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = -2439258582376417123L;

  /**
   * Performs no checks of its own: the non-null rule for required properties is enforced only by
   * Builder.build, the sole caller shown.
   */
  private AutoValue_Package(
      @Nullable String id,
      String name,
      @Nullable String contextPath,
      @Nullable String version,
      @Nullable URI documentationPage,
      PackageState stateOnStartup,
      Package.Status status,
      Set<PackageDependency> dependencies,
      List<String> startupServices,
      List<String> shutdownServices,
      Set<Destination> jmsDestinations,
      Set<Endpoint> endpoints,
      @Nullable Set<String> springContextFiles,
      @Nullable Set<SolrCore> solrCores) {
    this.id = id;
    this.name = name;
    this.contextPath = contextPath;
    this.version = version;
    this.documentationPage = documentationPage;
    this.stateOnStartup = stateOnStartup;
    this.status = status;
    this.dependencies = dependencies;
    this.startupServices = startupServices;
    this.shutdownServices = shutdownServices;
    this.jmsDestinations = jmsDestinations;
    this.endpoints = endpoints;
    this.springContextFiles = springContextFiles;
    this.solrCores = solrCores;
  }

  /**
   * Null when the package has no id; equals and hashCode handle that case explicitly.
   */
  @Override
  @Nullable
  @JsonProperty("id")
  public String id() {
    return id;
  }

  @Override
  @JsonProperty("name")
  public String name() {
    return name;
  }

  @Override
  @Nullable
  @JsonProperty("contextPath")
  public String contextPath() {
    return contextPath;
  }

  @Override
  @Nullable
  @JsonProperty("version")
  public String version() {
    return version;
  }

  @Override
  @Nullable
  @JsonProperty("documentationPage")
  public URI documentationPage() {
    return documentationPage;
  }

  @Override
  @JsonProperty("stateOnStartup")
  public PackageState stateOnStartup() {
    return stateOnStartup;
  }

  @Override
  @JsonProperty("status")
  public Package.Status status() {
    return status;
  }

  /**
   * The JSON key is dependsOn rather than the accessor name, so renaming either side changes the
   * serialized contract.
   */
  @Override
  @JsonProperty("dependsOn")
  public Set<PackageDependency> dependencies() {
    return dependencies;
  }

  @Override
  @JsonProperty("startupServices")
  public List<String> startupServices() {
    return startupServices;
  }

  @Override
  @JsonProperty("shutdownServices")
  public List<String> shutdownServices() {
    return shutdownServices;
  }

  @Override
  @JsonProperty("jmsDestinations")
  public Set<Destination> jmsDestinations() {
    return jmsDestinations;
  }

  @Override
  @JsonProperty("endpoints")
  public Set<Endpoint> endpoints() {
    return endpoints;
  }

  /**
   * Nullable, unlike the other collections, so callers must check before iterating.
   */
  @Override
  @Nullable
  @JsonProperty("springContextFiles")
  public Set<String> springContextFiles() {
    return springContextFiles;
  }

  @Override
  @Nullable
  @JsonProperty("solrCores")
  public Set<SolrCore> solrCores() {
    return solrCores;
  }

  @Override
  public String toString() {
    // Labels the output Package and prints null properties as the text null, with collections
    // rendered by their own toString.
    return "Package{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "contextPath=" + contextPath + ", "
        + "version=" + version + ", "
        + "documentationPage=" + documentationPage + ", "
        + "stateOnStartup=" + stateOnStartup + ", "
        + "status=" + status + ", "
        + "dependencies=" + dependencies + ", "
        + "startupServices=" + startupServices + ", "
        + "shutdownServices=" + shutdownServices + ", "
        + "jmsDestinations=" + jmsDestinations + ", "
        + "endpoints=" + endpoints + ", "
        + "springContextFiles=" + springContextFiles + ", "
        + "solrCores=" + solrCores
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Package implementation and reads its side through accessors, so a different
    // subclass with the same values compares equal.
    if (o instanceof Package) {
      Package that = (Package) o;
      // Nullable properties use a null-guarded comparison; required ones are dereferenced
      // directly, relying on build having rejected nulls.
      return (this.id == null ? that.id() == null : this.id.equals(that.id()))
          && this.name.equals(that.name())
          && (this.contextPath == null ? that.contextPath() == null : this.contextPath.equals(that.contextPath()))
          && (this.version == null ? that.version() == null : this.version.equals(that.version()))
          && (this.documentationPage == null
              ? that.documentationPage() == null
              : this.documentationPage.equals(that.documentationPage()))
          && this.stateOnStartup.equals(that.stateOnStartup())
          && this.status.equals(that.status())
          && this.dependencies.equals(that.dependencies())
          && this.startupServices.equals(that.startupServices())
          && this.shutdownServices.equals(that.shutdownServices())
          && this.jmsDestinations.equals(that.jmsDestinations())
          && this.endpoints.equals(that.endpoints())
          && (this.springContextFiles == null
              ? that.springContextFiles() == null
              : this.springContextFiles.equals(that.springContextFiles()))
          && (this.solrCores == null ? that.solrCores() == null : this.solrCores.equals(that.solrCores()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each property multiplies by 1000003 and XORs in that property's hash,
    // with null counting as 0; for example, a null id leaves h at 1000003 after the first step.
    // Overflow wraps silently, which is harmless for hashing. The property order matches equals,
    // so equal values always hash alike.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= (contextPath == null) ? 0 : contextPath.hashCode();
    h *= 1000003;
    h ^= (version == null) ? 0 : version.hashCode();
    h *= 1000003;
    h ^= (documentationPage == null) ? 0 : documentationPage.hashCode();
    h *= 1000003;
    h ^= stateOnStartup.hashCode();
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    h ^= dependencies.hashCode();
    h *= 1000003;
    h ^= startupServices.hashCode();
    h *= 1000003;
    h ^= shutdownServices.hashCode();
    h *= 1000003;
    h ^= jmsDestinations.hashCode();
    h *= 1000003;
    h ^= endpoints.hashCode();
    h *= 1000003;
    h ^= (springContextFiles == null) ? 0 : springContextFiles.hashCode();
    h *= 1000003;
    h ^= (solrCores == null) ? 0 : solrCores.hashCode();
    return h;
  }

  /**
   * Mutable and not synchronized; every field starts null, and build uses null to mean the
   * property was never set.
   */
  static final class Builder extends Package.Builder {
    private String id;
    private String name;
    private String contextPath;
    private String version;
    private URI documentationPage;
    private PackageState stateOnStartup;
    private Package.Status status;
    private Set<PackageDependency> dependencies;
    private List<String> startupServices;
    private List<String> shutdownServices;
    private Set<Destination> jmsDestinations;
    private Set<Endpoint> endpoints;
    private Set<String> springContextFiles;
    private Set<SolrCore> solrCores;

    Builder() {}

    /**
     * Seeds the builder from an existing package, copying references only, so collections are
     * shared with the source.
     */
    Builder(Package source) {
      this.id = source.id();
      this.name = source.name();
      this.contextPath = source.contextPath();
      this.version = source.version();
      this.documentationPage = source.documentationPage();
      this.stateOnStartup = source.stateOnStartup();
      this.status = source.status();
      this.dependencies = source.dependencies();
      this.startupServices = source.startupServices();
      this.shutdownServices = source.shutdownServices();
      this.jmsDestinations = source.jmsDestinations();
      this.endpoints = source.endpoints();
      this.springContextFiles = source.springContextFiles();
      this.solrCores = source.solrCores();
    }

    /**
     * Setters return this for chaining and never validate; even a required property can be set to
     * null here, and the error only surfaces in build.
     */
    @Override
    public Package.Builder id(@Nullable String id) {
      this.id = id;
      return this;
    }

    @Override
    public Package.Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public Package.Builder contextPath(@Nullable String contextPath) {
      this.contextPath = contextPath;
      return this;
    }

    @Override
    public Package.Builder version(@Nullable String version) {
      this.version = version;
      return this;
    }

    @Override
    public Package.Builder documentationPage(@Nullable URI documentationPage) {
      this.documentationPage = documentationPage;
      return this;
    }

    @Override
    public Package.Builder stateOnStartup(PackageState stateOnStartup) {
      this.stateOnStartup = stateOnStartup;
      return this;
    }

    @Override
    public Package.Builder status(Package.Status status) {
      this.status = status;
      return this;
    }

    @Override
    public Package.Builder dependencies(Set<PackageDependency> dependencies) {
      this.dependencies = dependencies;
      return this;
    }

    @Override
    public Package.Builder startupServices(List<String> startupServices) {
      this.startupServices = startupServices;
      return this;
    }

    @Override
    public Package.Builder shutdownServices(List<String> shutdownServices) {
      this.shutdownServices = shutdownServices;
      return this;
    }

    @Override
    public Package.Builder jmsDestinations(Set<Destination> jmsDestinations) {
      this.jmsDestinations = jmsDestinations;
      return this;
    }

    @Override
    public Package.Builder endpoints(Set<Endpoint> endpoints) {
      this.endpoints = endpoints;
      return this;
    }

    @Override
    public Package.Builder springContextFiles(@Nullable Set<String> springContextFiles) {
      this.springContextFiles = springContextFiles;
      return this;
    }

    @Override
    public Package.Builder solrCores(@Nullable Set<SolrCore> solrCores) {
      this.solrCores = solrCores;
      return this;
    }

    @Override
    public Package build() {
      // Collects the name of each unset required property, each preceded by a space; with name and
      // status unset, the exception reads "Missing required properties: name status".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.stateOnStartup == null) {
        missing += " stateOnStartup";
      }
      if (this.status == null) {
        missing += " status";
      }
      if (this.dependencies == null) {
        missing += " dependencies";
      }
      if (this.startupServices == null) {
        missing += " startupServices";
      }
      if (this.shutdownServices == null) {
        missing += " shutdownServices";
      }
      if (this.jmsDestinations == null) {
        missing += " jmsDestinations";
      }
      if (this.endpoints == null) {
        missing += " endpoints";
      }
      // All missing properties are reported in one exception instead of failing at the first.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reassigning builder fields after this call does not affect the built value, but the
      // collection objects stay shared between them.
      return new AutoValue_Package(
          this.id,
          this.name,
          this.contextPath,
          this.version,
          this.documentationPage,
          this.stateOnStartup,
          this.status,
          this.dependencies,
          this.startupServices,
          this.shutdownServices,
          this.jmsDestinations,
          this.endpoints,
          this.springContextFiles,
          this.solrCores);
    }
  }

}
