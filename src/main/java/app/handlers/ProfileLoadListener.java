package app.handlers;

/** ResultCallback under the name the social profile's session callback implements. */
public interface ProfileLoadListener extends ResultCallback {
}
