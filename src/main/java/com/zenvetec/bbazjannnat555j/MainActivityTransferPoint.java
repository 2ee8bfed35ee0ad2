package com.zenvetec.bbazjannnat555j;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.bbazjannnat555j.model.Notificationlist;

import java.util.ArrayList;

import h.BaseScreen;

/**
 * Notification list: the notifications of the dashboard reply.
 */
public class MainActivityTransferPoint extends BaseScreen {
    public View progressView;
    public RecyclerView notificationList;
    public final ArrayList<Notificationlist> notifications = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
