/*
 * Plays one of two roles depending on which constructor is used. Built with two Views, it is an
 * insets listener: mode is extra top margin and value is extra bottom padding. Built with a
 * Context and a JsonResultHandler, it is a response listener: value is a server index, and the
 * JSON result is forwarded to the handler along with that index.
 */
package app.handlers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.config.ServerManager;
import geometry.EdgeInsets;
import insets.InsetsListener;
import insets.WindowInsetsData;
import insets.WindowInsetsImpl;
import response.ResponseListener;

import org.json.JSONObject;

/** Serves either as an insets listener (top margin for the first view, bottom padding for the second) or as a response listener that updates the server state and forwards the JSON result. */
public final class ResponseInsetsListener implements InsetsListener, ResponseListener {
    /**
     * Holds a View or a Context depending on the constructor. Each method casts it, so onResponse
     * needs the Context constructor and applyInsets needs the View one.
     */
    private final Object target;
    private final int mode;
    private final Object view;
    private final int value;

    public ResponseInsetsListener(int mode, int value, View target, View view) {
        this.target = target;
        this.mode = mode;
        this.view = view;
        this.value = value;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonResponse = (JSONObject) response;
        // Mode 1 records the server at index value as active through ConnectionHelper. Any other
        // mode only resets that index's failures in ServerManager.
        if (this.mode == 1) {
            ConnectionHelper.markServerActive((Context) target, this.value);
        } else {
            ServerManager.resetFailures(this.value);
        }
        ((JsonResultHandler) view).onResult(jsonResponse, this.value);
    }

    @Override
    public WindowInsetsData applyInsets(View v, WindowInsetsData insets) {
        WindowInsetsImpl windowInsets = insets.impl;
        EdgeInsets systemInsets = windowInsets.getInsets(1);
        EdgeInsets additionalInsets = windowInsets.getInsets(2);
        // The target's layout params must be margin params. Example: a top inset of 24 with mode 8
        // gives a top margin of 32.
        View view2 = (View) target;
        if (view2 != null) {
            ((ViewGroup.MarginLayoutParams) view2.getLayoutParams()).topMargin = systemInsets.top + mode;
            // setLayoutParams is called again so that the changed margin triggers a new layout.
            view2.setLayoutParams(view2.getLayoutParams());
        }
        View view3 = (View) view;
        if (view3 != null) {
            view3.setPadding(view3.getPaddingLeft(), view3.getPaddingTop(), view3.getPaddingRight(), additionalInsets.bottom + value);
        }
        return insets;
    }

    public ResponseInsetsListener(int mode, Context activity, int value, JsonResultHandler callback) {
        this.mode = mode;
        target = activity;
        this.value = value;
        view = callback;
    }
}
