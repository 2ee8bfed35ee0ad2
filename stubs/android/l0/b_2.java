package l0;

/** Stand-in for a Firebase Analytics component that holds its measurement instance (j). */
public class b_2 {
    public Object j;
}
