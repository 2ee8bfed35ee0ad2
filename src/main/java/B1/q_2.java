package B1;

/**
 * A finished task: j() tells whether it succeeded, h() gives its result, g() its failure.
 */
public abstract class q_2 {
    public abstract boolean j();

    public abstract Object h();

    public abstract Exception g();
}
