package w1;

/** Stand-in for Firebase Analytics' consent sources, each with its one-character code j. */
public enum h_2 {
    UNSET('0'),
    MANIFEST('3'),
    INITIALIZATION('4'),
    API('5'),
    TCF('7');

    public final char j;

    h_2(char code) {
        this.j = code;
    }
}
