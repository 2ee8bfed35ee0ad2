package bidding;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.GameFinal;
import com.zenvetec.bbazjannnat555j.model.GameResultResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import toast.ToastHelper;

/**
 * Reply to a sangam bid of GameFinal: hides the loading view, tells the result, and on success
 * clears the three inputs for the next bid.
 */
public final class BidResultCallback implements Callback<GameResultResponse> {
    public GameFinal game;
    public EditText digitField;
    public EditText pannaField;
    public EditText pointField;

    @Override
    public final void onResponse(Call<GameResultResponse> call, Response<GameResultResponse> response) {
        game.loadingView.setVisibility(View.GONE);
        GameResultResponse body = response.body();
        if (!response.isSuccessful() || body == null) {
            ToastHelper.makeText(game, "Error: " + response.code(), Toast.LENGTH_SHORT).show();
        } else if (body.isStatus()) {
            ToastHelper.makeText(game, "Successfully Bid !", Toast.LENGTH_SHORT).show();
            digitField.setText("");
            pannaField.setText("");
            pointField.setText("");
        } else {
            ToastHelper.makeText(game, body.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure(Call<GameResultResponse> call, Throwable t) {
        game.loadingView.setVisibility(View.GONE);
        ToastHelper.makeText(game, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
