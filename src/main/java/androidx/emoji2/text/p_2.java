package androidx.emoji2.text;

import android.content.Context;

import app.fonts.FontRequest;

/**
 * The emoji config that downloads the emoji font through a font request.
 */
public class p_2 extends FontRequestEmojiCompatConfig {

    public p_2(Context context, FontRequest fontRequest) {
        super(context, fontRequest.request);
    }
}
