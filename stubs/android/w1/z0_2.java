package w1;

/** Stand-in for Firebase Analytics' consent types. */
public enum z0_2 {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
