package response;

import android.view.View;

import insets.WindowInsetsData;

/**
 * Takes a server response, and applies window insets to a view.
 */
public interface ResponseListener {
    void onResponse(Object response);

    WindowInsetsData applyInsets(View view, WindowInsetsData insets);
}
