/*
 * Checks a bank-details form and sends the account details to the server through a Retrofit call.
 * The checks stop at the first problem, show a toast and, for most fields, move focus to the field
 * at fault. The login token and user number come from PrefsStore, and without both nothing is
 * sent. Once everything passes, onClick calls Bank.toggleContainer with true, enqueues the request
 * and gives the entered values to a BankUpdateCallback, which receives the response
 * asynchronously.
 */
package app.handlers;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.Bank;
import com.zenvetec.bbazjannnat555j.R;
import com.zenvetec.bbazjannnat555j.api.api;

import toast.ToastHelper;
import app.runnables.BankUpdateCallback;
import network.ApiClient;
import network.PaymentRequest;
import retrofit2.Call;
import ui.ViewAnimator;

final public class BankFormSubmitListener implements View.OnClickListener {
    public final EditText bankNameInput;
    public final EditText accountInput;
    public final EditText ifscInput;
    public final EditText holderInput;
    public final EditText confirmInput;
    /**
     * The host activity, used as the Context for toasts, preference reads and the app-name string.
     */
    public final Bank bank;
    public final EditText branchInput;

    public BankFormSubmitListener(Bank bank, EditText holderInput, EditText accountInput, EditText confirmInput, EditText ifscInput, EditText bankNameInput, EditText branchInput) {
        this.bank = bank;
        this.holderInput = holderInput;
        this.accountInput = accountInput;
        this.confirmInput = confirmInput;
        this.ifscInput = ifscInput;
        this.bankNameInput = bankNameInput;
        this.branchInput = branchInput;
    }

    @Override
    public final void onClick(View v) {
        String holderName = ViewAnimator.getTrimmedText(holderInput);
        String accountNumber = ViewAnimator.getTrimmedText(accountInput);
        String confirmAccountNumber = ViewAnimator.getTrimmedText(confirmInput);
        // Only the IFSC code is upper-cased, so "sbin0001" is both sent and handed to the callback
        // as "SBIN0001".
        String ifscCode = ifscInput.getText().toString().trim().toUpperCase();
        String bankName = ViewAnimator.getTrimmedText(bankNameInput);
        String branchName = ViewAnimator.getTrimmedText(branchInput);

        // Checks run in field order, so an empty holder name is reported even if every other field
        // is empty too.
        if (holderName.isEmpty()) {
            ToastHelper.makeText(bank, "Fill Account Holder Name", Toast.LENGTH_SHORT).show();
            holderInput.requestFocus();
            return;
        }

        if (accountNumber.isEmpty()) {
            ToastHelper.makeText(bank, "Fill Account Number", Toast.LENGTH_SHORT).show();
            accountInput.requestFocus();
            return;
        }

        // An empty confirm field is copied from the account number instead of being rejected, so
        // the match check below passes. Only a non-empty value that differs fails.
        if (confirmAccountNumber.isEmpty()) {
            confirmInput.setText(accountNumber);
            confirmAccountNumber = accountNumber;
        }

        // This is the only failure that leaves focus where it is.
        if (!accountNumber.equals(confirmAccountNumber)) {
            ToastHelper.makeText(bank, "Account Number & Confirm Account Number Not Match", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ifscCode.isEmpty()) {
            ToastHelper.makeText(bank, "Fill IFSC Code", Toast.LENGTH_SHORT).show();
            ifscInput.requestFocus();
            return;
        }

        if (bankName.isEmpty()) {
            ToastHelper.makeText(bank, "Fill Bank Name", Toast.LENGTH_SHORT).show();
            bankNameInput.requestFocus();
            return;
        }

        if (branchName.isEmpty()) {
            ToastHelper.makeText(bank, "Fill Branch Name", Toast.LENGTH_SHORT).show();
            branchInput.requestFocus();
            return;
        }

        // Both values must be non-empty; a missing or empty one stops the submit before any UI
        // change or request.
        String token = PrefsStore.getString(bank, "TOKEN");
        String userNo = PrefsStore.getString(bank, "USERNAME");

        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userNo)) {
            ToastHelper.makeText(bank, "Login data not available. Please login again.", Toast.LENGTH_SHORT).show();
            return;
        }

        Bank.toggleContainer(bank, true);

        // The request carries the user number, token, app name, bank name, account number and IFSC
        // code, with empty strings in the other positions. The holder and branch names are checked
        // but reach only the callback.
        PaymentRequest request = new PaymentRequest(
                userNo,
                token,
                bank.getString(R.string.app_name),
                "",
                "",
                "",
                bankName,
                accountNumber,
                ifscCode,
                "",
                "",
                ""
        );

        Call call = ApiClient.getClient()
                .create(api.class)
                .UPDATE(request);

        // All callback fields are set before enqueue, so they are in place whenever the response
        // arrives. The listener reference gives the callback a path back to the form and its Bank
        // activity.
        BankUpdateCallback callback = new BankUpdateCallback();
        callback.listener = this;
        callback.holderName = holderName;
        callback.bankName = bankName;
        callback.accountNumber = accountNumber;
        callback.ifscCode = ifscCode;
        callback.branchName = branchName;
        call.enqueue(callback);
    }

}
