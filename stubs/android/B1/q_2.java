package B1;

/** Stand-in for play-services' Task under its short member names: j success, g error, h result. */
public class q_2 extends tasks.TaskResult {
    public boolean j() {
        return isSuccessful();
    }

    public Exception g() {
        return getException();
    }

    public Object h() {
        return getResult();
    }
}
