package io.toro.martini.ipackage;

/**
 * Settings of one package feature, which a FeatureConfigExtractor reads into a package.
 */
public interface FeatureConfig {
}
