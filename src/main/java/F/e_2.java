package F;

/**
 * The permission helpers of {@link compat.PermissionChecker} under another name.
 */
public abstract class e_2 extends compat.PermissionChecker {
}
