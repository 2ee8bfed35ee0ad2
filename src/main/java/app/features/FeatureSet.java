package app.features;

/**
 * The features a connected service offers.
 */
public interface FeatureSet {
}
