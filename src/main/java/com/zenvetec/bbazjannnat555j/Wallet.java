/*
 * Shows the wallet screen. It enables edge-to-edge drawing, slides the edge view in from the
 * right, shows the stored balance, and wires twelve views to NavigationClickListener2 with
 * distinct indexes 0 to 11. The slide animation reports its end through AnimationEndListener with
 * index 10.
 */
package com.zenvetec.bbazjannnat555j;

import views.InsetsCompat;
import views.ViewTagStore;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import animation.AnimationEndListener;

import c.EdgeToEdgeHelper;

import com.google.android.gms.internal.measurement.PrefsStore;

import h.BaseScreen;

import java.util.WeakHashMap;

import app.handlers.InsetsHandler;
import app.handlers.StringResourceTable;
import app.handlers.NavigationClickListener2;

public class Wallet extends BaseScreen {
    public static final int DEFAULT_FLAGS = 0;

    public ImageView coinImage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);

        setContentView(R.layout.wallet);

        View edge = findViewById(R.id.edge);
        InsetsHandler insetsHandler = new InsetsHandler(22);
        WeakHashMap viewTags = ViewTagStore.tags;
        // Insets for the edge view are handled by an InsetsHandler with index 22.
        InsetsCompat.setInsetsListener(edge, insetsHandler);

        // This uses R.id.edge, the same view that received the insets listener above.
        coinImage = findViewById(R.id.edge);

        // 500 dp converted to pixels, for example 1000 px at density 2, so the view starts off to
        // the right.
        float startX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500, getResources().getDisplayMetrics());

        coinImage.setTranslationX(startX);

        // With only an end value given, the animator takes the translation set just above as its
        // start and slides to 0 over 1000 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(coinImage, "translationX", 0f);
        animator.setDuration(1000);
        animator.addListener(new AnimationEndListener(10,Wallet.this));
        animator.start();

        // The stored "wbalance" string is appended after the currency prefix and shown as stored,
        // with no number formatting.
        String wallbal = StringResourceTable.get("₹ ") + PrefsStore.getString(Wallet.this, "wbalance");

        TextView balan = findViewById(R.id.balance);
        balan.setText(wallbal);

        // Each view gets its own index, and the listener decides what that index does.
        findViewById(R.id.back).setOnClickListener(new NavigationClickListener2(Wallet.this,4));
        findViewById(R.id.addpoint).setOnClickListener(new NavigationClickListener2(Wallet.this,5));
        findViewById(R.id.netbanking).setOnClickListener(new NavigationClickListener2(Wallet.this,6));
        findViewById(R.id.transactionhistory).setOnClickListener(new NavigationClickListener2(Wallet.this,7));
        findViewById(R.id.coin).setOnClickListener(new NavigationClickListener2(Wallet.this,8));
        findViewById(R.id.add).setOnClickListener(new NavigationClickListener2(Wallet.this,9));
        findViewById(R.id.sendcoin).setOnClickListener(new NavigationClickListener2(Wallet.this,10));
        findViewById(R.id.credits).setOnClickListener(new NavigationClickListener2(Wallet.this,11));
        findViewById(R.id.debits).setOnClickListener(new NavigationClickListener2(Wallet.this,0));
        findViewById(R.id.refund).setOnClickListener(new NavigationClickListener2(Wallet.this,1));
        findViewById(R.id.referbonus).setOnClickListener(new NavigationClickListener2(Wallet.this,2));
        findViewById(R.id.card1).setOnClickListener(new NavigationClickListener2(Wallet.this,3));
    }


}
