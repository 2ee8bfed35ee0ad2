package h;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.ResultContract;

import result.ResultLauncher;
import results.ActivityResultHandler;

/**
 * The one activity base of the app: an AppCompatActivity with a main-thread event dispatcher, the
 * activity-result bridge and back dispatch under its short names i().b().
 */
public class BaseScreen extends AppCompatActivity {

    /**
     * Runs posted ScreenEventWrappers on the main thread.
     */
    public final Handler dispatcher = new Handler(Looper.getMainLooper());

    /**
     * Registers contract and handler; call it before the screen starts, as in onCreate.
     */
    public final ResultLauncher registerForResult(ResultContract contract, ActivityResultHandler handler) {
        ActivityResultLauncher<android.content.Intent> launcher = registerForActivityResult(contract, handler);
        return new ResultLauncher(launcher);
    }

    public final Back i() {
        return new Back();
    }

    /**
     * The screen's back dispatch: b() acts as a press of the back button.
     */
    public final class Back {
        public void b() {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
