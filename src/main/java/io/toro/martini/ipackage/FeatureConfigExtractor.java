/*
 * Declares handlers that accept a feature config and apply it to package builders.
 */
package io.toro.martini.ipackage;

public interface FeatureConfigExtractor<T extends FeatureConfig> {
    boolean supports(FeatureConfig config);
    void extract(T config, Package.Builder pkgBuilder);
}
