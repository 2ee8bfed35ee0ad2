package B1;

/** Stand-in for play-services' OnCompleteListener under its short name. */
public interface d_2 {
    void e(q_2 task);
}
