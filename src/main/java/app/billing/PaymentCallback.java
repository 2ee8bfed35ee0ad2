package app.billing;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.bbazjannnat555j.Starline;
import com.zenvetec.bbazjannnat555j.WithdrawPoint;
import com.zenvetec.bbazjannnat555j.model.DashboardResponse;
import com.zenvetec.bbazjannnat555j.model.PaymentResponse;
import com.zenvetec.bbazjannnat555j.model.RegistrationResponse;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;

import app.click.ClickRouter;
import app.handlers.ResponseCallback;
import app.images.GameListAdapter;
import app.images.PaymentListAdapter;
import event.Encoding;
import event.ProductEvent;
import network.NetworkError;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import toast.ToastHelper;
import transform.EventTransformer;

/**
 * The reply handler of several screens, picked by mode: 21 Login's support contact (first the
 * WhatsApp card, second its icon), 22 Starline's markets (first the progress view, second the
 * list), 23 a support request of Support (first a Consumer of the reply, second a Runnable for a
 * failure), 24 WithdrawPoint's withdrawals (first the loading overlay, second the list), 25
 * WithdrawStatement's (first the list, second the loading view). The minifier also merged
 * datatransport's TransportImpl (a transport for one encoding: backend, transformers, send) and
 * androidx's TintTypedArray (attributes and their default colours) into it.
 */
public class PaymentCallback implements Callback, ResponseCallback {
    public int mode;
    /** The screen the reply is for; market is the same screen as the market list reads it. */
    public Activity host;
    public Activity market;
    public Object first;
    public Object second;
    public Object backend;
    public Encoding encoding;
    public EventTransformer transformer;
    public Object payloadTransformer;
    public TypedArray attributes;

    public PaymentCallback(Activity host, Object first, Object second, int mode) {
        this.mode = mode;
        this.host = this.market = host;
        this.first = first;
        this.second = second;
    }

    public PaymentCallback(Object backend, Encoding encoding, EventTransformer transformer, Object payloadTransformer) {
        this.backend = backend;
        this.encoding = encoding;
        this.transformer = transformer;
        this.payloadTransformer = payloadTransformer;
    }

    /** There is no transport runtime on this device, so no event can be scheduled. */
    public void send(ProductEvent event) {
        throw new IllegalStateException("No transport runtime for " + encoding);
    }

    public ColorStateList getDefaultColorStateList(int index) {
        return attributes.getColorStateList(index);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (mode) {
            case 21:
                ToastHelper.makeText(host, "No Internet Connection!", Toast.LENGTH_SHORT).show();
                return;
            case 22:
                hide(first);
                ((Starline) host).refreshLayout.setRefreshing(false);
                break;
            case 24:
                hide(first);
                ((WithdrawPoint) host).stopRefreshing();
                break;
            default:
                hide(second);
        }
        ToastHelper.makeText(host, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call call, Response response) {
        Object body = response.isSuccessful() ? response.body() : null;
        switch (mode) {
            case 21: {
                // The reply's message is the support WhatsApp number; card and icon both open it.
                if (body == null || !((RegistrationResponse) body).isStatus()) {
                    return;
                }
                String number = ((RegistrationResponse) body).getMessage();
                for (Object view : new Object[]{first, second}) {
                    if (view != null) {
                        ((View) view).setOnClickListener(new ClickRouter(9, this, number));
                    }
                }
                return;
            }
            case 22: {
                Starline starline = (Starline) host;
                hide(first);
                starline.refreshLayout.setRefreshing(false);
                if (body == null || !((DashboardResponse) body).isStatus()) {
                    showError(response, body == null ? null : ((DashboardResponse) body).getMessage());
                    return;
                }
                List games = ((DashboardResponse) body).getGame();
                GameListAdapter adapter = new GameListAdapter(starline, "1", games);
                // A closed market's tap toasts on this screen through the adapter's status.
                adapter.marketStatus = new ActionDispatcher(18, this);
                starline.feedAdapter = adapter;
                ((RecyclerView) second).setAdapter(adapter);
                return;
            }
            default: {
                if (mode == 24) {
                    hide(first);
                    ((WithdrawPoint) host).stopRefreshing();
                } else {
                    hide(second);
                }
                if (body == null || !((PaymentResponse) body).isStatus()) {
                    showError(response, body == null ? null : ((PaymentResponse) body).getMessage());
                    return;
                }
                List data = ((PaymentResponse) body).getData();
                ((RecyclerView) (mode == 24 ? second : first)).setAdapter(new PaymentListAdapter(host, data == null ? Collections.emptyList() : data, 2));
            }
        }
    }

    /** Support's failed request goes to its failure step, when it has one. */
    @Override
    public void onError(NetworkError networkError) {
        if (second != null) {
            ((Runnable) second).run();
        }
    }

    @Override
    public void onResponse2(JSONObject json, int serverIndex) {
        ((Consumer) first).accept(json);
    }

    private static void hide(Object view) {
        if (view != null) {
            ((View) view).setVisibility(View.GONE);
        }
    }

    /** The server's message, or the HTTP code when there is none. */
    private void showError(Response response, String message) {
        ToastHelper.makeText(host, !TextUtils.isEmpty(message) ? message : "Server Error (" + response.code() + ")", Toast.LENGTH_SHORT).show();
    }
}
