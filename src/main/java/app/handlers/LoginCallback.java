/*
 * Retrofit callback for two requests started from the Logins screen, with the mode choosing how
 * the result is handled. Mode 0 handles a number check: on success it opens Login when the status
 * is true and MainActivity otherwise, and it passes the number along. On an HTTP error or an empty
 * body it shows the response code in a toast. Any other mode handles a Forget_Response reply by
 * switching cards and showing the server's message. Every path hides the loading overlay first, so
 * the screen is released whatever the outcome.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.zenvetec.bbazjannnat555j.Login;
import com.zenvetec.bbazjannnat555j.Logins;
import com.zenvetec.bbazjannnat555j.MainActivity;
import com.zenvetec.bbazjannnat555j.model.Forget_Response;
import com.zenvetec.bbazjannnat555j.model.LoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.ToastHelper;

public final class LoginCallback implements Callback {
    public final int mode;
    public final Logins logins;
    /**
     * In mode 0 this is the phone number forwarded to the next screen; in the other mode it is
     * compared with "0" to choose which card to show after success.
     */
    public final String number;

    public LoginCallback(Logins logins, String number, int mode) {
        this.mode = mode;
        this.logins = logins;
        this.number = number;
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        switch (mode) {
            case 0: {
                Logins activity = logins;
                Logins.hideOverlay(activity);
                error.getMessage();
                ToastHelper.makeText(activity, "Network Error! Connection Failed", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                Logins activity = logins;
                Logins.hideOverlay(activity);
                // Unlike mode 0, the exception message is included, and the toast stays up longer.
                ToastHelper.makeText(activity, "Failed: " + error.getMessage(), Toast.LENGTH_LONG).show();
                break;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (mode) {
            case 0: {
                Logins activity = logins;
                Logins.hideOverlay(activity);
                String phoneNumber = this.number;
                String errorMessage;
                // A successful code with a null body is treated as an error, so the toast reads,
                // for example, "Server Response Error (200)".
                if (response.isSuccessful() && response.body() != null) {
                    LoginResponse loginResponse = (LoginResponse)response.body();
                    response.raw().toString();
                    loginResponse.isStatus();
                    loginResponse.getMessage();
                    // A true status goes to Login and a false one to MainActivity; both receive
                    // the number under the "number" extra.
                    if (loginResponse.isStatus()) {
                        Intent loginIntent = new Intent(activity, Login.class);
                        loginIntent.putExtra("number", phoneNumber);
                        activity.startActivity(loginIntent);
                    } else {
                        Intent mainIntent = new Intent(activity, MainActivity.class);
                        mainIntent.putExtra("number", phoneNumber);
                        activity.startActivity(mainIntent);
                    }
                } else {
                    response.code();
                    StringBuilder builder = new StringBuilder();
                    builder.append("Server Response Error (");
                    builder.append(response.code());
                    builder.append(")");
                    errorMessage = builder.toString();

                    try {
                        // Failures while reading the error body are swallowed so that the toast
                        // below is still shown.
                        if (response.errorBody() != null) {
                            response.errorBody().string();
                        }
                    } catch (Exception ignored) {
                    }

                    ToastHelper.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                Logins activity = logins;
                Logins.hideOverlay(activity);
                if (response.isSuccessful() && response.body() != null) {
                    // The cards change only when the status is true, but the toast below is shown
                    // for any successful response with a body.
                    if (response.isSuccessful() && response.body() != null && ((Forget_Response)response.body()).isStatus()) {
                        // A number of "0" swaps the top card for the main card, which fades in
                        // over 300 ms while rising from 100 pixels below its place. Any other
                        // value hides both cards and clears the registered field.
                        if ("0".equals(this.number)) {
                            CardView card = activity.cardTop;
                            if (card != null) {
                                Logins.fadeOutAndHide(card);
                            }

                            card = activity.cardView;
                            if (card != null) {
                                // The start state is set before the view is made visible so that
                                // it does not appear at full opacity before the animation begins.
                                card.setAlpha(0.0F);
                                card.setTranslationY(100.0F);
                                card.setVisibility(View.VISIBLE);
                                card.animate().alpha(1.0F).translationY(0.0F).setDuration(300L).setListener(null).start();
                            }

                            activity.clearInputs();
                        } else {
                            CardView card = activity.cardTop;
                            if (card != null) {
                                Logins.fadeOutAndHide(card);
                            }

                            card = activity.cardView;
                            if (card != null) {
                                Logins.fadeOutAndHide(card);
                            }

                            activity.clearInputs();
                            TextView statusView = activity.registeredInput;
                            if (statusView != null) {
                                statusView.setText(StringResourceTable.translateWithAppContext(""));
                            }
                        }
                    }

                    // The server message is shown whether or not the status was true; a failed
                    // request or null body only hides the overlay.
                    ToastHelper.makeText(activity, ((Forget_Response)response.body()).getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
