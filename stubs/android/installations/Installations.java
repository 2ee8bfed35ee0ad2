package installations;

/** Stand-in for Firebase's FirebaseInstallationsApi component type. */
public interface Installations {
}
