package B1;

/**
 * Told through e when a task completes.
 */
public interface d_2 {
    void e(q_2 task);
}
