package futures;

/** Stand-in for a settable future: takes a value or an error. */
public interface ResultSink {
    void setResult(Object result);

    void setError(Exception error);
}
