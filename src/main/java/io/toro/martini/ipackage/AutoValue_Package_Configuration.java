/*
 * Holds a package's configuration as one value: marketplace id, version, documentation page,
 * startup state, dependencies, startup and shutdown services, JMS destinations, Spring context
 * files and Solr cores. Callers get instances from the nested Builder, either fresh or through
 * toBuilder, which seeds a builder with the current values so a changed copy can be built. build
 * requires the six non-nullable properties and passes all ten to the constructor unchanged.
 * Jackson names map marketplaceId to the JSON key id and dependencies to dependsOn. equals and
 * hashCode cover every property.
 */
package io.toro.martini.ipackage;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.toro.martini.broker.Destination;
import io.toro.martini.solr.SolrCore;

import java.net.URI;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Unlike the full package value there is no name, status or endpoints here, and version is
 * required rather than nullable.
 */
final class AutoValue_Package_Configuration extends Package.Configuration {

  private final String marketplaceId;
  private final String version;
  private final URI documentationPage;
  private final PackageState stateOnStartup;
  private final Set<PackageDependency> dependencies;
  private final List<String> startupServices;
  private final List<String> shutdownServices;
  private final Set<Destination> jmsDestinations;
  private final Set<String> springContextFiles;
  private final Set<SolrCore> solrCores;

  /**
   * Keeps serialized forms of this class readable; changing it makes earlier streams fail to
   * deserialize.
   */
  private static final long serialVersionUID = -7056347394935097922L;

  /**
   * Assigns fields without checks or copies; build is what guarantees the required ones are
   * non-null.
   */
  private AutoValue_Package_Configuration(
      @Nullable String marketplaceId,
      String version,
      @Nullable URI documentationPage,
      PackageState stateOnStartup,
      Set<PackageDependency> dependencies,
      List<String> startupServices,
      List<String> shutdownServices,
      Set<Destination> jmsDestinations,
      @Nullable Set<String> springContextFiles,
      @Nullable Set<SolrCore> solrCores) {
    this.marketplaceId = marketplaceId;
    this.version = version;
    this.documentationPage = documentationPage;
    this.stateOnStartup = stateOnStartup;
    this.dependencies = dependencies;
    this.startupServices = startupServices;
    this.shutdownServices = shutdownServices;
    this.jmsDestinations = jmsDestinations;
    this.springContextFiles = springContextFiles;
    this.solrCores = solrCores;
  }

  /**
   * Serialized under the JSON key id even though the accessor is marketplaceId; keep both in mind
   * when renaming.
   */
  @Override
  @Nullable
  @JsonProperty("id")
  public String marketplaceId() {
    return marketplaceId;
  }

  @Override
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

  /**
   * Serialized as dependsOn, matching the key the full package value uses for its dependencies.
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
    return "Configuration{"
        + "marketplaceId=" + marketplaceId + ", "
        + "version=" + version + ", "
        + "documentationPage=" + documentationPage + ", "
        + "stateOnStartup=" + stateOnStartup + ", "
        + "dependencies=" + dependencies + ", "
        + "startupServices=" + startupServices + ", "
        + "shutdownServices=" + shutdownServices + ", "
        + "jmsDestinations=" + jmsDestinations + ", "
        + "springContextFiles=" + springContextFiles + ", "
        + "solrCores=" + solrCores
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Package.Configuration) {
      Package.Configuration that = (Package.Configuration) o;
      // Any Package.Configuration implementation can match, since the other side is read only
      // through accessors; nullable properties are compared null-safely and required ones
      // directly.
      return (this.marketplaceId == null
              ? that.marketplaceId() == null
              : this.marketplaceId.equals(that.marketplaceId()))
          && this.version.equals(that.version())
          && (this.documentationPage == null
              ? that.documentationPage() == null
              : this.documentationPage.equals(that.documentationPage()))
          && this.stateOnStartup.equals(that.stateOnStartup())
          && this.dependencies.equals(that.dependencies())
          && this.startupServices.equals(that.startupServices())
          && this.shutdownServices.equals(that.shutdownServices())
          && this.jmsDestinations.equals(that.jmsDestinations())
          && (this.springContextFiles == null
              ? that.springContextFiles() == null
              : this.springContextFiles.equals(that.springContextFiles()))
          && (this.solrCores == null ? that.solrCores() == null : this.solrCores.equals(that.solrCores()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same fold as equals in the same order: multiply by 1000003, then XOR each property's hash,
    // with null as 0. A null marketplaceId gives h = 1000003 after the first property; int
    // overflow just wraps.
    int h = 1;
    h *= 1000003;
    h ^= (marketplaceId == null) ? 0 : marketplaceId.hashCode();
    h *= 1000003;
    h ^= version.hashCode();
    h *= 1000003;
    h ^= (documentationPage == null) ? 0 : documentationPage.hashCode();
    h *= 1000003;
    h ^= stateOnStartup.hashCode();
    h *= 1000003;
    h ^= dependencies.hashCode();
    h *= 1000003;
    h ^= startupServices.hashCode();
    h *= 1000003;
    h ^= shutdownServices.hashCode();
    h *= 1000003;
    h ^= jmsDestinations.hashCode();
    h *= 1000003;
    h ^= (springContextFiles == null) ? 0 : springContextFiles.hashCode();
    h *= 1000003;
    h ^= (solrCores == null) ? 0 : solrCores.hashCode();
    return h;
  }

  /**
   * Returns a builder holding this instance's values, so a modified copy can be made without
   * touching this one; collections remain shared.
   */
  @Override
  public Package.Configuration.Builder toBuilder() {
    return new AutoValue_Package_Configuration.Builder(this);
  }

  /**
   * Mutable; a null field means not set, which build checks for the six required properties.
   */
  static final class Builder extends Package.Configuration.Builder {
    private String marketplaceId;
    private String version;
    private URI documentationPage;
    private PackageState stateOnStartup;
    private Set<PackageDependency> dependencies;
    private List<String> startupServices;
    private List<String> shutdownServices;
    private Set<Destination> jmsDestinations;
    private Set<String> springContextFiles;
    private Set<SolrCore> solrCores;

    Builder() {}

    /**
     * Copies each accessor result by reference.
     */
    Builder(Package.Configuration source) {
      this.marketplaceId = source.marketplaceId();
      this.version = source.version();
      this.documentationPage = source.documentationPage();
      this.stateOnStartup = source.stateOnStartup();
      this.dependencies = source.dependencies();
      this.startupServices = source.startupServices();
      this.shutdownServices = source.shutdownServices();
      this.jmsDestinations = source.jmsDestinations();
      this.springContextFiles = source.springContextFiles();
      this.solrCores = source.solrCores();
    }

    /**
     * Setters return this and accept anything, including null for required properties, which build
     * then reports.
     */
    @Override
    public Package.Configuration.Builder marketplaceId(@Nullable String marketplaceId) {
      this.marketplaceId = marketplaceId;
      return this;
    }

    @Override
    public Package.Configuration.Builder version(String version) {
      this.version = version;
      return this;
    }

    @Override
    public Package.Configuration.Builder documentationPage(@Nullable URI documentationPage) {
      this.documentationPage = documentationPage;
      return this;
    }

    @Override
    public Package.Configuration.Builder stateOnStartup(PackageState stateOnStartup) {
      this.stateOnStartup = stateOnStartup;
      return this;
    }

    @Override
    public Package.Configuration.Builder dependencies(Set<PackageDependency> dependencies) {
      this.dependencies = dependencies;
      return this;
    }

    @Override
    public Package.Configuration.Builder startupServices(List<String> startupServices) {
      this.startupServices = startupServices;
      return this;
    }

    @Override
    public Package.Configuration.Builder shutdownServices(List<String> shutdownServices) {
      this.shutdownServices = shutdownServices;
      return this;
    }

    @Override
    public Package.Configuration.Builder jmsDestinations(Set<Destination> jmsDestinations) {
      this.jmsDestinations = jmsDestinations;
      return this;
    }

    @Override
    public Package.Configuration.Builder springContextFiles(@Nullable Set<String> springContextFiles) {
      this.springContextFiles = springContextFiles;
      return this;
    }

    @Override
    public Package.Configuration.Builder solrCores(@Nullable Set<SolrCore> solrCores) {
      this.solrCores = solrCores;
      return this;
    }

    @Override
    public Package.Configuration build() {
      // Builds one message naming every unset required property, for example "Missing required
      // properties: version jmsDestinations".
      String missing = "";
      if (this.version == null) {
        missing += " version";
      }
      if (this.stateOnStartup == null) {
        missing += " stateOnStartup";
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
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The result keeps the builder's collection references, so later changes to those
      // collections are visible through the built value.
      return new AutoValue_Package_Configuration(
          this.marketplaceId,
          this.version,
          this.documentationPage,
          this.stateOnStartup,
          this.dependencies,
          this.startupServices,
          this.shutdownServices,
          this.jmsDestinations,
          this.springContextFiles,
          this.solrCores);
    }
  }

}
