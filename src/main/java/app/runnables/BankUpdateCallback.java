package app.runnables;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.Bank;
import com.zenvetec.bbazjannnat555j.model.UpdateResponse;

import app.handlers.BankFormSubmitListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import toast.ToastHelper;

/**
 * Reply to the bank form's update: the overlay is hidden, and on success the entered details are
 * stored under the keys the form and the withdraw screen read (BANKHOLDER, ACCOUNT, IFSC,
 * BANKNAME, BRANCH) and the form closes.
 */
public final class BankUpdateCallback implements Callback<UpdateResponse> {
    public BankFormSubmitListener listener;
    public String holderName;
    public String bankName;
    public String accountNumber;
    public String ifscCode;
    public String branchName;

    @Override
    public final void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
        Bank bank = listener.bank;
        Bank.toggleContainer(bank, false);
        UpdateResponse body = response.body();
        if (!response.isSuccessful() || body == null) {
            ToastHelper.makeText(bank, "Server Error (" + response.code() + ")", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!body.isStatus()) {
            ToastHelper.makeText(bank, TextUtils.isEmpty(body.getMessage()) ? "Bank details not saved" : body.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        PrefsStore.putString(bank, "BANKHOLDER", holderName);
        PrefsStore.putString(bank, "ACCOUNT", accountNumber);
        PrefsStore.putString(bank, "IFSC", ifscCode);
        PrefsStore.putString(bank, "BANKNAME", bankName);
        PrefsStore.putString(bank, "BRANCH", branchName);
        ToastHelper.makeText(bank, TextUtils.isEmpty(body.getMessage()) ? "Bank details saved" : body.getMessage(), Toast.LENGTH_SHORT).show();
        bank.finish();
    }

    @Override
    public final void onFailure(Call<UpdateResponse> call, Throwable t) {
        Bank.toggleContainer(listener.bank, false);
        ToastHelper.makeText(listener.bank, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }
}
