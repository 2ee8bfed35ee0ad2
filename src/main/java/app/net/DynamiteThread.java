package app.net;

/**
 * The "GmsDynamite" thread: it only waits, so that its context class loader stays alive,
 * until it is interrupted.
 */
public class DynamiteThread extends Thread {

    public DynamiteThread(ThreadGroup group, String name) {
        super(group, name);
    }

    @Override
    public void run() {
        synchronized (this) {
            while (true) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
