package accessibility;

import android.view.View;

/** A command run when a view is tapped; true when it handled the tap. */
public interface ViewCommand {
    boolean onViewTapped(View view);
}
