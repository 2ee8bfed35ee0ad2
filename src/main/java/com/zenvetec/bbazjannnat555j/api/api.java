/*
 * Declares the app's HTTP endpoints for Retrofit, which generates the implementation of this
 * interface. Each path is relative to the Retrofit base URL. A returned Call sends nothing until
 * it is executed or enqueued, and it can run only once. Most methods POST a model object as a JSON
 * body and decode the reply into a response model, so one request model often serves several
 * paths. Some calls also carry an X-Allow-Failover-Retry header that the others lack.
 */
package com.zenvetec.bbazjannnat555j.api;

import com.zenvetec.bbazjannnat555j.model.AiStatsResponse;
import com.zenvetec.bbazjannnat555j.model.Basic_SendData;
import com.zenvetec.bbazjannnat555j.model.DashboardResponse;
import com.zenvetec.bbazjannnat555j.model.Forget_Response;
import com.zenvetec.bbazjannnat555j.model.Forget_SendData;
import com.zenvetec.bbazjannnat555j.model.GameResultResponse;
import com.zenvetec.bbazjannnat555j.model.GameResultSendData;
import com.zenvetec.bbazjannnat555j.model.LoginResponse;
import com.zenvetec.bbazjannnat555j.model.Login_SendData;
import com.zenvetec.bbazjannnat555j.model.MembershipSendData;
import com.zenvetec.bbazjannnat555j.model.PaymentResponse;
import com.zenvetec.bbazjannnat555j.model.PaymentSendData;
import com.zenvetec.bbazjannnat555j.model.PaymentSettings;
import com.zenvetec.bbazjannnat555j.model.RegistrationResponse;
import com.zenvetec.bbazjannnat555j.model.Registration_SendData;
import com.zenvetec.bbazjannnat555j.model.TransferSendData;
import com.zenvetec.bbazjannnat555j.model.UpdateResponse;
import com.zenvetec.bbazjannnat555j.model.mpinForgetResponse;
import com.zenvetec.bbazjannnat555j.model.mpinForgetSendData;
import com.zenvetec.bbazjannnat555j.model.mpinResponse;
import com.zenvetec.bbazjannnat555j.model.mpinsenddata;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import network.PaymentRequest;

public interface api {
    /**
     * Takes the same body and reply type as LOGIN_RESPONSE_CALL below, but posts to logins.php
     * rather than login.php.
     */
    @Headers({"Content-Type: application/json", "X-Allow-Failover-Retry: true"})
    @POST("logins.php")
    Call<LoginResponse> LOGIN_CHECK(@Body Login_SendData sendData);

    @Headers("Content-Type: application/json")
    @POST("forgot.php")
    Call<Forget_Response> FORGET_RESPONSE_CALL(@Body Forget_SendData sendData);

    @Headers("Content-Type: application/json")
    @POST("resgiter.php")
    Call<RegistrationResponse> REGISTRATION_RESPONSE_CALL(@Body Registration_SendData sendData);

    /**
     * The six game calls differ only in path: all post GameResultSendData and decode
     * GameResultResponse, so the method chosen, not the body, selects the server script.
     */
    @Headers("Content-Type: application/json")
    @POST("game.php")
    Call<GameResultResponse> GAME(@Body GameResultSendData sendData);
    @Headers("Content-Type: application/json")
    @POST("games.php")
    Call<GameResultResponse> GAMES(@Body GameResultSendData sendData);
    @Headers("Content-Type: application/json")
    @POST("gamesnew.php")
    Call<GameResultResponse> GAMESNEW(@Body GameResultSendData sendData);
    @Headers("Content-Type: application/json")
    @POST("games2.php")
    Call<GameResultResponse> GAMESJODI(@Body GameResultSendData sendData);
    @Headers("Content-Type: application/json")
    @POST("gamess.php")
    Call<GameResultResponse> GAMESS(@Body GameResultSendData sendData);
    @Headers("Content-Type: application/json")
    @POST("games_gali.php")
    Call<GameResultResponse> GAMES_GALI(@Body GameResultSendData sendData);



    @Headers("Content-Type: application/json")
    @POST("update-profile.php")
    Call<UpdateResponse> UPDATE(@Body PaymentRequest sendData);

    /**
     * SubscribeMembership and PAYMENT_RESPONSE_CALL post the same body type to payment.php but
     * decode the reply into different models, so the method picks which reply fields are read.
     */
    @Headers("Content-Type: application/json")
    @POST("payment.php")
    Call<RegistrationResponse> SubscribeMembership(@Body MembershipSendData sendData);
    @Headers("Content-Type: application/json")
    @POST("payment.php")
    Call<PaymentResponse> PAYMENT_RESPONSE_CALL(@Body MembershipSendData sendData);
    @Headers({"Content-Type: application/json", "X-Allow-Failover-Retry: true"})
    @POST("filterss.php")
    Call<PaymentResponse> Filter_RESPONSE_CALL(@Body PaymentSendData sendData);

    @Headers("Content-Type: application/json")
    @POST("payment.php")
    Call<PaymentResponse> PAYMENTT_RESPONSE_CALL(@Body PaymentSendData sendData);
    @Headers("Content-Type: application/json")
    @POST("transfer.php")
    Call<RegistrationResponse> TRANSFER(@Body TransferSendData sendData);
    /**
     * Posts to dashboards.php, a different script from the dashboard.php calls below.
     */
    @Headers({"Content-Type: application/json", "X-Allow-Failover-Retry: true"})
    @POST("dashboards.php")
    Call<RegistrationResponse> WHATSAPP(@Body TransferSendData sendData);

    /**
     * A plain GET with no body or custom headers, and the only method taking no arguments.
     */
    @GET("get_payment_settings.php")
    Call<PaymentSettings> getPaymentSettings();


    /**
     * All six arguments go into the URL as query parameters. Retrofit URL-encodes each value and
     * drops any passed as null, so a null tid leaves tid out of the URL.
     */
    @GET("pay/index.php")
    Call<LoginResponse> ADDFUND(
            @Query("token") String token,
            @Query("mobile") String mobile,
            @Query("subdomain") String subdomain,
            @Query("amount") String amount,
            @Query("orderid") String orderid,
            @Query("tid") String tid
    );

    /**
     * Three methods post to dashboard.php: this one sends Basic_SendData and decodes a
     * DashboardResponse, while getDashboardData and getNotifications send a caller-built map and
     * decode a RegistrationResponse.
     */
    @Headers({"Content-Type: application/json", "X-Allow-Failover-Retry: true"})
    @POST("dashboard.php")
    Call<DashboardResponse> Dashboard(@Body Basic_SendData sendData);

    @Headers({"Content-Type: application/json", "X-Allow-Failover-Retry: true"})
    @POST("ai_stats.php")
    Call<AiStatsResponse> AI_STATS(@Body Basic_SendData sendData);

    @Headers({"Content-Type: application/json", "X-Allow-Failover-Retry: true"})
    @POST("login.php")
    Call<LoginResponse> LOGIN_RESPONSE_CALL(@Body Login_SendData sendData);

    @Headers({"Content-Type: application/json", "X-Allow-Failover-Retry: true"})
    @POST("dashboard.php")
    Call<RegistrationResponse> getDashboardData(@Body java.util.Map<String, String> fields);

    @Headers({"Content-Type: application/json", "X-Allow-Failover-Retry: true"})
    @POST("dashboard.php")
    Call<RegistrationResponse> getNotifications(@Body java.util.Map<String, String> fields);


    @Headers("Content-Type: application/json")
    @POST("mpin.php")
    Call<mpinResponse>mpins(@Body mpinsenddata sendData);

    @Headers("Content-Type: application/json")
    @POST("mpinforget.php")
    Call<mpinForgetResponse>FORGETmpin(@Body mpinForgetSendData sendData);

}
