package com.zenvetec.bbazjannnat555j;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.model.Forget_Response;
import com.zenvetec.bbazjannnat555j.model.Forget_SendData;
import com.zenvetec.bbazjannnat555j.model.TransferSendData;

import app.callback.ResponseCallback;
import app.handlers.ForgotPasswordClickListener;
import h.BaseScreen;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import toast.ToastHelper;
import x3.ApiClient;

/**
 * Password reset: a code is sent for the registered number, then the code and the new password
 * reset it and lead back to login. The support button opens WhatsApp once its number is known.
 */
public class Mainforget extends BaseScreen implements Callback {
    public EditText phoneEdit, codeEdit, newPasswordEdit, confirmPasswordEdit;
    public View progressView, actionButton, resetPanel;
    public String requestType = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        phoneEdit = findViewById(R.id.edt_phone_number);
        codeEdit = findViewById(R.id.edt_code);
        newPasswordEdit = findViewById(R.id.edt_password);
        confirmPasswordEdit = findViewById(R.id.edt_conf);
        progressView = findViewById(R.id.loadingOverlay);
        actionButton = findViewById(R.id.cardWhatsApp);
        resetPanel = findViewById(R.id.passwordCard);
        findViewById(R.id.btn_back).setOnClickListener(new ForgotPasswordClickListener(this, 0));
        findViewById(R.id.btNClear).setOnClickListener(new ForgotPasswordClickListener(this, 1));
        findViewById(R.id.btn_ok_response).setOnClickListener(new ForgotPasswordClickListener(this, 2));
        TransferSendData contactData = new TransferSendData("", "", getString(R.string.api_key), "", "");
        ApiClient.getClient().create(api.class).WHATSAPP(contactData).enqueue(new ResponseCallback(14, this));
    }

    /** "0" asks forgot.php for a code for the number, "1" sends the code and the new password. */
    public final void sendRequest(String type) {
        requestType = type;
        String phone = phoneEdit.getText().toString().trim();
        Forget_SendData sendData = "0".equals(type)
                ? new Forget_SendData("", phone, "", getString(R.string.api_key))
                : new Forget_SendData(newPasswordEdit.getText().toString().trim(), phone,
                codeEdit.getText().toString().trim(), getString(R.string.api_key));
        ApiClient.getClient().create(api.class).FORGET_RESPONSE_CALL(sendData).enqueue(this);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        progressView.setVisibility(View.GONE);
        Forget_Response body = (Forget_Response) response.body();
        if (body == null) {
            ToastHelper.makeText(this, "Server Error (" + response.code() + ")", Toast.LENGTH_LONG).show();
            return;
        }
        ToastHelper.makeText(this, body.getMessage(), Toast.LENGTH_LONG).show();
        if (!body.isStatus()) return;
        if ("0".equals(requestType)) {
            resetPanel.setVisibility(View.VISIBLE);
            phoneEdit.setEnabled(false);
        } else {
            String phone = phoneEdit.getText().toString().trim();
            startActivity(new Intent(this, Login.class).putExtra("number", phone).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        progressView.setVisibility(View.GONE);
        ToastHelper.makeText(this, "No Internet Connection!", Toast.LENGTH_SHORT).show();
    }
}
