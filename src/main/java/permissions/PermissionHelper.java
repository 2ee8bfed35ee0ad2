package permissions;

/**
 * The permission helpers of {@link compat.PermissionChecker} under another name.
 */
public abstract class PermissionHelper extends compat.PermissionChecker {
}
