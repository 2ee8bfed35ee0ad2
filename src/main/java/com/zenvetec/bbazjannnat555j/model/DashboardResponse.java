/*
 * Models the reply of the Dashboard call. Decoding with Gson writes the private fields directly by
 * reflection, so neither the constructor nor any setter runs. The reply holds a status flag and
 * message; lists of data rows, payment entries, slider images, notification items and three game
 * lists; and one flat group of String fields, each read through a plain getter. Nothing is
 * defaulted: any key missing from the JSON leaves its field null (or false for status), and each
 * getter returns that value as is, unlike the Ai models, which replace nulls on read.
 */
package com.zenvetec.bbazjannnat555j.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No no-argument constructor is declared, so Gson builds instances without running any
 * constructor; field initializers would be skipped too, which means defaults cannot be set there.
 */
public class DashboardResponse {
    /**
     * Builds a response in code, taking every field in declaration order. With dozens of adjacent
     * String parameters, a swapped pair still compiles and silently stores values under the wrong
     * getters, so match the field list at the bottom exactly.
     */
    public DashboardResponse(boolean status, String message, List<DashboardResponseData> data, List<DashboardPayment> payment, List<DashboardSlider> slider, List<Notificationlist> notificationss, String notifications, List<DashboardGame> game, List<DashboardGame> game2, List<DashboardGame> game3, String wallet, String gpay, String phonepay, String website, String useremail, String paytm, String bankname, String accountno, String name, String ifsc, String call, String whatsapp, String call2, String email, String htp, String digit1, String digit11, String digit2, String digit22, String digit3, String digit33, String digit4, String digit44, String digit5, String digit55, String panna1, String panna2, String panna3, String panna11, String panna22, String panna33, String sangam1, String sangam2, String sangam11, String sangam22, String urll, String notification, String usercall, String account, String star1, String star2, String star3, String star4, String star11, String star22, String star33, String star44, String video1, String video2, String video3, String video4, String countervalue, String versions, String result, String link, String apkurl, String wterms, String notification1, String notification2, String notification123, String refer, String extra1, String refers, String extra2, String wbalance, String telegram, String yvideo) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.payment = payment;
        this.slider = slider;
        this.notificationss = notificationss;
        this.notifications = notifications;
        this.game = game;
        this.game2 = game2;
        this.game3 = game3;
        this.wallet = wallet;
        this.gpay = gpay;
        this.phonepay = phonepay;
        this.website = website;
        this.useremail = useremail;
        this.paytm = paytm;
        this.bankname = bankname;
        this.accountno = accountno;
        this.name = name;
        this.ifsc = ifsc;
        this.call = call;
        this.whatsapp = whatsapp;
        this.call2 = call2;
        this.email = email;
        this.htp = htp;
        this.digit1 = digit1;
        this.digit11 = digit11;
        this.digit2 = digit2;
        this.digit22 = digit22;
        this.digit3 = digit3;
        this.digit33 = digit33;
        this.digit4 = digit4;
        this.digit44 = digit44;
        this.digit5 = digit5;
        this.digit55 = digit55;
        this.panna1 = panna1;
        this.panna2 = panna2;
        this.panna3 = panna3;
        this.panna11 = panna11;
        this.panna22 = panna22;
        this.panna33 = panna33;
        this.sangam1 = sangam1;
        this.sangam2 = sangam2;
        this.sangam11 = sangam11;
        this.sangam22 = sangam22;
        this.urll = urll;
        this.notification = notification;
        this.usercall = usercall;
        this.account = account;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star11 = star11;
        this.star22 = star22;
        this.star33 = star33;
        this.star44 = star44;
        this.video1 = video1;
        this.video2 = video2;
        this.video3 = video3;
        this.video4 = video4;
        this.countervalue = countervalue;
        this.versions = versions;
        this.result = result;
        this.link = link;
        this.apkurl = apkurl;
        this.wterms = wterms;
        this.notification1 = notification1;
        this.notification2 = notification2;
        this.notification123 = notification123;
        this.refer = refer;
        this.extra1 = extra1;
        this.refers = refers;
        this.extra2 = extra2;
        this.wbalance = wbalance;
        this.telegram = telegram;
        this.yvideo = yvideo;
    }

    /**
     * The getters below are sorted by name rather than by JSON order, and they return raw field
     * values, so callers must expect null for any key the reply left out.
     */
    public String getAccount() {
        return account;
    }

    public String getAccountno() {
        return accountno;
    }

    public String getApkurl() {
        return apkurl;
    }

    public String getBankname() {
        return bankname;
    }

    public String getCall() {
        return call;
    }

    public String getCall2() {
        return call2;
    }

    public String getCountervalue() {
        return countervalue;
    }

    /**
     * Null when the reply has no "data" key, and empty when it sends an empty array.
     */
    public List<DashboardResponseData> getData() {
        return data;
    }

    /**
     * Digit fields come in pairs such as digit1 and digit11; each is a separate JSON key with its
     * own getter, and nothing here links the two.
     */
    public String getDigit1() {
        return digit1;
    }

    public String getDigit11() {
        return digit11;
    }

    public String getDigit2() {
        return digit2;
    }

    public String getDigit22() {
        return digit22;
    }

    public String getDigit3() {
        return digit3;
    }

    public String getDigit33() {
        return digit33;
    }

    public String getDigit4() {
        return digit4;
    }

    public String getDigit44() {
        return digit44;
    }

    public String getDigit5() {
        return digit5;
    }

    public String getDigit55() {
        return digit55;
    }

    public String getEmail() {
        return email;
    }

    public String getExtra1() {
        return extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    /**
     * The three game lists come from the separate keys game, game2 and game3, and any of them may
     * be null independently of the others.
     */
    public List<DashboardGame> getGame() {
        return game;
    }

    public List<DashboardGame> getGame2() {
        return game2;
    }

    public List<DashboardGame> getGame3() {
        return game3;
    }

    public String getGpay() {
        return gpay;
    }

    public String getHtp() {
        return htp;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getLink() {
        return link;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getNotification() {
        return notification;
    }

    public String getNotification1() {
        return notification1;
    }

    public String getNotification123() {
        return notification123;
    }

    public String getNotification2() {
        return notification2;
    }

    /**
     * Reads the "notifications" key as a single string, while the list lives under the separate
     * key notificationss. If a reply sends an array under "notifications", Gson fails with a
     * syntax error instead of filling either field.
     */
    public String getNotifications() {
        return notifications;
    }

    public List<Notificationlist> getNotificationss() {
        return notificationss;
    }

    /**
     * Panna, sangam and star fields repeat the digit pattern of a base key plus a doubled-number
     * key; video1 to video4 have no such pairs.
     */
    public String getPanna1() {
        return panna1;
    }

    public String getPanna11() {
        return panna11;
    }

    public String getPanna2() {
        return panna2;
    }

    public String getPanna22() {
        return panna22;
    }

    public String getPanna3() {
        return panna3;
    }

    public String getPanna33() {
        return panna33;
    }

    /**
     * Each entry is a DashboardPayment built from the "payment" array, with its own ifsc string
     * separate from the top-level ifsc field here.
     */
    public List<DashboardPayment> getPayment() {
        return payment;
    }

    public String getPaytm() {
        return paytm;
    }

    public String getPhonepay() {
        return phonepay;
    }

    public String getRefer() {
        return refer;
    }

    public String getRefers() {
        return refers;
    }

    public String getResult() {
        return result;
    }

    public String getSangam1() {
        return sangam1;
    }

    public String getSangam11() {
        return sangam11;
    }

    public String getSangam2() {
        return sangam2;
    }

    public String getSangam22() {
        return sangam22;
    }

    public List<DashboardSlider> getSlider() {
        return slider;
    }

    public String getStar1() {
        return star1;
    }

    public String getStar11() {
        return star11;
    }

    public String getStar2() {
        return star2;
    }

    public String getStar22() {
        return star22;
    }

    public String getStar3() {
        return star3;
    }

    public String getStar33() {
        return star33;
    }

    public String getStar4() {
        return star4;
    }

    public String getStar44() {
        return star44;
    }

    public String getTelegram() {
        return telegram;
    }

    public String getUrll() {
        return urll;
    }

    public String getUsercall() {
        return usercall;
    }

    public String getUseremail() {
        return useremail;
    }

    public String getVersions() {
        return versions;
    }

    public String getVideo1() {
        return video1;
    }

    public String getVideo2() {
        return video2;
    }

    public String getVideo3() {
        return video3;
    }

    public String getVideo4() {
        return video4;
    }

    public String getWallet() {
        return wallet;
    }

    public String getWbalance() {
        return wbalance;
    }

    public String getWebsite() {
        return website;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getWterms() {
        return wterms;
    }

    public String getYvideo() {
        return yvideo;
    }

    /**
     * False both when the reply says false and when it has no status key, since a primitive
     * boolean cannot be null.
     */
    public boolean isStatus() {
        return status;
    }

    /**
     * Each annotated name equals its field name, so the annotations keep these keys fixed if the
     * fields are renamed. Renaming an unannotated field below changes the key Gson looks for.
     */
    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<DashboardResponseData> data;

    @SerializedName("payment")
    private List<DashboardPayment> payment;

    @SerializedName("slider")
    private List<DashboardSlider> slider;

    /**
     * Has no annotation, so under Gson's default naming its JSON key is the field name
     * notificationss itself.
     */
    private List<Notificationlist> notificationss;

    @SerializedName("notifications")
    private String notifications;


    @SerializedName("game")
    private List<DashboardGame> game;

    @SerializedName("game2")
    private List<DashboardGame> game2;

    @SerializedName("game3")
    private List<DashboardGame> game3;


    /**
     * One declaration holds every plain String field of the reply, and each name doubles as its
     * JSON key. Placing the fields after the methods has no effect on decoding.
     */
    private String wallet, gpay, phonepay, website, useremail, paytm, bankname, accountno, name, ifsc,
            call, whatsapp, call2, email, htp, digit1, digit11, digit2, digit22,
            digit3, digit33, digit4, digit44, digit5, digit55, panna1, panna2,
            panna3, panna11, panna22, panna33, sangam1, sangam2, sangam11, sangam22,
            urll, notification, usercall, account, star1, star2, star3, star4,
            star11, star22, star33, star44, video1, video2, video3, video4, countervalue,
            versions, result, link, apkurl, wterms, notification1, notification2, notification123, refer, extra1, refers, extra2, wbalance, telegram, yvideo;

}
