package u0;

/**
 * C_2 under the name ResponseCallback creates.
 */
public class h_2 extends C_2 {
}
