package firebase;

/** Stand-in for Firebase's FirebaseOptions: the ids that messaging reads. */
public final class FirebaseOptions {
    public String appId;
    public String senderId;
}
