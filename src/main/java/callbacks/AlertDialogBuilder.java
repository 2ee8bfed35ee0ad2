package callbacks;

import com.zenvetec.bbazjannnat555j.Main_Screen;

import app.config.ServerManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of the dashboard's payment-settings recheck (mode 8) while a server failure is recorded:
 * an answer from the server clears its failure chain, a failure counts toward moving on to the
 * next server. Either way the recheck may run again on the next tick.
 */
public final class AlertDialogBuilder implements Callback {
    public final Main_Screen screen;
    public final int serverIndex;
    public final int mode;

    public AlertDialogBuilder(Main_Screen screen, int serverIndex, int mode) {
        this.screen = screen;
        this.serverIndex = serverIndex;
        this.mode = mode;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        screen.paused = false;
        if (response.isSuccessful()) {
            ServerManager.resetFailures(serverIndex);
        } else {
            ServerManager.rotateServerOnFailure(serverIndex);
        }
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        screen.paused = false;
        ServerManager.rotateServerOnFailure(serverIndex);
    }
}
