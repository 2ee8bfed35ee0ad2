package stream;

import java.io.IOException;
import java.net.Socket;

import okio.AsyncTimeout;

/** Okio's socket timeout: closes the socket when a read or write takes too long. */
public final class SocketTimeout extends AsyncTimeout {
    private final Socket socket;

    public SocketTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    protected void timedOut() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
