/*
 * Routes taps on the withdraw screen either to navigation or to the withdraw submission, picked by
 * the action code fixed at construction, always acting on the shared WithdrawPoint instance. Most
 * codes start another screen or call one of WithdrawPoint's payment-app openers. Code 9 checks, in
 * order, the amount, the wallet balance, the selected method, the saved payout details and the
 * opening hours, reading limits and details from PrefsStore. It stops at the first failure with a
 * toast and hideLoading, and only when every check passes does it enqueue the withdraw request,
 * whose reply goes to WithdrawCallback.
 */
package app.handlers;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.AddPoint;
import com.zenvetec.bbazjannnat555j.Bank;
import com.zenvetec.bbazjannnat555j.Main_Screen;
import com.zenvetec.bbazjannnat555j.R;
import com.zenvetec.bbazjannnat555j.Support;
import com.zenvetec.bbazjannnat555j.Wallet;
import com.zenvetec.bbazjannnat555j.WithdrawPoint;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.bidd;
import com.zenvetec.bbazjannnat555j.model.MembershipSendData;

import network.ApiClient;
import toast.ToastHelper;
import views.ViewAnimator;

/**
 * Codes without a case, such as 13, fall to the default branch and open the bidd screen.
 */
public final class WithdrawPointClickListener implements View.OnClickListener {
    public final WithdrawPoint point;
    public final int action;

    public WithdrawPointClickListener(WithdrawPoint wp, int action) {
        this.point = wp;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        WithdrawPoint wp = point;
        switch (action) {
            case 0: // SUPPORT_WHATSAPP
                int defaultFlags = WithdrawPoint.DEFAULT_FLAGS;
                Intent w2 = new Intent(wp, Support.class);
                // The support_type extra tells the support screen which contact channel to show;
                // code 10 opens the same screen with "call".
                w2.putExtra("support_type", "whatsapp");
                wp.startActivity(w2);
                break;
            case 1: // WALLET
                defaultFlags = WithdrawPoint.DEFAULT_FLAGS;
                Intent w4 = new Intent(wp, Wallet.class);
                // This flag value is shared by the wallet, add-point, bank and bidd screens; code
                // 3 uses a different value, and code 11 uses this one and also finishes the
                // current screen.
                w4.setFlags(67108864);
                wp.startActivity(w4);
                break;
            case 2: // ADD_POINT
                defaultFlags = WithdrawPoint.DEFAULT_FLAGS;
                Intent w8 = new Intent(wp, AddPoint.class);
                w8.setFlags(67108864);
                wp.startActivity(w8);
                break;
            case 3: // GO_HOME
                defaultFlags = WithdrawPoint.DEFAULT_FLAGS;
                Intent wp3 = new Intent(wp, Main_Screen.class);
                wp3.setFlags(67125248);
                wp.startActivity(wp3);
                break;
            case 4: // ADD_POINT alt
                defaultFlags = WithdrawPoint.DEFAULT_FLAGS;
                Intent w6 = new Intent(wp, AddPoint.class);
                w6.setFlags(67108864);
                wp.startActivity(w6);
                break;
            case 5: // PAYTM
                defaultFlags = WithdrawPoint.DEFAULT_FLAGS;
                wp.openPaytm();
                break;
            case 6: // PHONEPE
                defaultFlags = WithdrawPoint.DEFAULT_FLAGS;
                wp.openPhonepe();
                break;
            case 7: // GPAY
                defaultFlags = WithdrawPoint.DEFAULT_FLAGS;
                wp.openGooglePay();
                break;
            case 8: // BANK
                defaultFlags = WithdrawPoint.DEFAULT_FLAGS;
                Intent bankIntent = new Intent(wp, Bank.class);
                bankIntent.setFlags(67108864);
                wp.startActivity(bankIntent);
                break;
            case 9: { // WITHDRAW submit
                // The loading overlay goes up first, so every early return below calls
                // hideLoading; it stays shown when the request is enqueued.
                View loadingOverlay = wp.loadingOverlay;
                if (loadingOverlay != null) {
                    loadingOverlay.setVisibility(View.VISIBLE);
                }
                String amountText = ViewAnimator.getText(wp.amountInput);
                if (TextUtils.isEmpty(amountText)) {
                    ToastHelper.makeText(wp, "Enter withdraw amount", Toast.LENGTH_SHORT).show();
                    wp.hideLoading();
                } else {
                    int pointAmount;
                    String wallet;
                    try {
                        // A non-integer amount such as 12.5, or a value beyond int range, throws
                        // NumberFormatException and gets the invalid-value toast below; a
                        // malformed MW or MAW setting lands in the same catch.
                        pointAmount = Integer.parseInt(amountText);

                        String settingMw = PrefsStore.getString(wp, "MW");
                        String settingMaw = PrefsStore.getString(wp, "MAW");

                        // Missing limits default to 0 and Integer.MAX_VALUE, so with no settings
                        // any amount from 0 up passes; with MW 100 and MAW 5000, an amount of 50
                        // fails the minimum and 6000 fails the maximum.
                        int minLimit = TextUtils.isEmpty(settingMw) ? 0 : Integer.parseInt(settingMw);
                        int maxLimit = TextUtils.isEmpty(settingMaw) ? Integer.MAX_VALUE : Integer.parseInt(settingMaw);

                        if (pointAmount < minLimit) {
                            ToastHelper.makeText(wp, "Minimum Point Withdraw is " + minLimit + " Rs", Toast.LENGTH_SHORT).show();
                            wp.hideLoading();
                            return;
                        }
                        if (pointAmount > maxLimit) {
                            ToastHelper.makeText(wp, "Maximum Point Withdraw is " + maxLimit + " Rs", Toast.LENGTH_SHORT).show();
                            wp.hideLoading();
                            return;
                        }

                        wallet = PrefsStore.getString(wp, "wallet");
                    } catch (NumberFormatException e) {
                        ToastHelper.makeText(wp, "Invalid points value", Toast.LENGTH_SHORT).show();
                        wp.hideLoading();
                        return;
                    }

                    // The balance is parsed as a double and compared with the int amount, so
                    // wallet "250.75" rejects 251; an empty or unparsable wallet string skips this
                    // check.
                    if (!TextUtils.isEmpty(wallet)) {
                        try {
                            if (pointAmount > Double.parseDouble(wallet)) {
                                ToastHelper.makeText(wp, "Wallet Balance is low", Toast.LENGTH_SHORT).show();
                                wp.hideLoading();
                                return;
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    // The placeholder entry "Select Method" counts as no choice and is matched
                    // without regard to case.
                    if (wp.methodSpinner == null || wp.methodSpinner.getSelectedItem() == null) {
                        ToastHelper.makeText(wp, "Select Method", Toast.LENGTH_SHORT).show();
                        wp.hideLoading();
                        return;
                    }
                    String selected = wp.methodSpinner.getSelectedItem().toString();
                    if (selected.equalsIgnoreCase("Select Method")) {
                        ToastHelper.makeText(wp, "Select Method", Toast.LENGTH_SHORT).show();
                        wp.hideLoading();
                        return;
                    }

                    // tag is cleared first and then set to the chosen method name, so it stays
                    // empty when the spinner text matches none of the four cases.
                    wp.tag = "";
                    String method = "";
                    // Spinner text is matched exactly and with case. Each method needs its saved
                    // details, and when they are missing the user is sent to add them before any
                    // request goes out.
                    switch (selected) {
                        case "Bank":
                            // The name sent to the server for this choice is "Bank Account", not
                            // the spinner's "Bank".
                            method = "Bank Account";
                            wp.tag = method;
                            if (TextUtils.isEmpty(PrefsStore.getString(wp, "BANKNAME"))) {
                                ToastHelper.makeText(wp, "Please add Bank Details first", Toast.LENGTH_SHORT).show();
                                Intent bankActivityIntent = new Intent(wp, Bank.class);
                                bankActivityIntent.setFlags(67108864);
                                wp.startActivity(bankActivityIntent);
                                wp.hideLoading();
                                return;
                            }
                            break;
                        case "Paytm":
                            method = "Paytm";
                            wp.tag = method;
                            if (TextUtils.isEmpty(PrefsStore.getString(wp, "PAYTM"))) {
                                ToastHelper.makeText(wp, "Please add Paytm first", Toast.LENGTH_SHORT).show();
                                wp.openPaytm();
                                wp.hideLoading();
                                return;
                            }
                            break;
                        case "Google Pay":
                            method = "Google Pay";
                            wp.tag = method;
                            if (TextUtils.isEmpty(PrefsStore.getString(wp, "GPAY"))) {
                                ToastHelper.makeText(wp, "Please add Google Pay first", Toast.LENGTH_SHORT).show();
                                wp.openGooglePay();
                                wp.hideLoading();
                                return;
                            }
                            break;
                        case "PhonePe":
                            method = "PhonePe";
                            wp.tag = method;
                            if (TextUtils.isEmpty(PrefsStore.getString(wp, "PHONEPE"))) {
                                ToastHelper.makeText(wp, "Please add PhonePe first", Toast.LENGTH_SHORT).show();
                                wp.openPhonepe();
                                wp.hideLoading();
                                return;
                            }
                            break;
                        default:
                            ToastHelper.makeText(wp, "Invalid payment method", Toast.LENGTH_SHORT).show();
                            wp.hideLoading();
                            return;
                    }

                    String wopenStr = PrefsStore.getString(wp, "WOPEN");
                    String wcloseStr = PrefsStore.getString(wp, "WCLOSE");
                    // The hours check applies only when both WOPEN and WCLOSE are saved; isOpenNow
                    // decides, and when closed the hours text and banner are refreshed along with
                    // the toast.
                    if (!TextUtils.isEmpty(wopenStr) && !TextUtils.isEmpty(wcloseStr) && !wp.isOpenNow()) {
                        String openTime = WithdrawPoint.formatTime(wopenStr);
                        String closeTime = WithdrawPoint.formatTime(wcloseStr);
                        ToastHelper.makeText(wp, "Withdraw Will be possible from " + openTime + " to " + closeTime, Toast.LENGTH_SHORT).show();
                        wp.hideLoading();
                        wp.updateHours();
                        wp.updateClosedBanner();
                        return;
                    }

                    String token = PrefsStore.getString(wp, "TOKEN");
                    String savedName = PrefsStore.getString(wp, "USERNAME");
                    api apiService = ApiClient.getClient().create(api.class);
                    // The request sends the saved token and username, the amount text as typed
                    // rather than the parsed number, the mapped method name, an empty field, the
                    // add_device resource and the "withdraw" type.
                    MembershipSendData data = new MembershipSendData(token, savedName, amountText, method, "", wp.getString(R.string.add_device), "withdraw");
                    apiService.SubscribeMembership(data).enqueue(new WithdrawCallback(wp, 1));
                }
                break;
            }
            case 10: // SUPPORT_CALL
                defaultFlags = WithdrawPoint.DEFAULT_FLAGS;
                Intent callIntent = new Intent(wp, Support.class);
                callIntent.putExtra("support_type", "call");
                wp.startActivity(callIntent);
                break;
            case 11: // GO_HOME alt
                defaultFlags = WithdrawPoint.DEFAULT_FLAGS;
                Intent mainIntent = new Intent(wp, Main_Screen.class);
                mainIntent.setFlags(67108864);
                wp.startActivity(mainIntent);
                wp.finish();
                break;
            case 12: // hide payment overlay
                // This code only hides the payment overlay, if present, and starts no screen.
                View paymentOverlay = wp.paymentOverlay;
                if (paymentOverlay != null) {
                    paymentOverlay.setVisibility(View.GONE);
                }
                break;
            default: // BIDD_REDIRECT
                defaultFlags = WithdrawPoint.DEFAULT_FLAGS;
                Intent bidIntent = new Intent(wp, bidd.class);
                bidIntent.setFlags(67108864);
                wp.startActivity(bidIntent);
                break;
        }
    }
}
