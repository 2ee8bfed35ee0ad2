package app.handlers;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zenvetec.bbazjannnat555j.GGameFinal;
import com.zenvetec.bbazjannnat555j.SupportTicketsActivity;

import app.billing.ActionDispatcher;

import h.AppDialog;
import h.BaseScreen;

import app.view.InsetsBinder;
import views.ViewTagStore;

import java.util.WeakHashMap;

        /**
         * Sizes a dialog window once it is shown. Type 0 expects a GGameFinal host and any other
         * type a SupportTicketsActivity; a different host makes the cast throw.
         */
        public final class DialogShowListener implements DialogInterface.OnShowListener {
                public final Dialog dialog;
                public final BaseScreen host;
                public final int type;

        @Override
        public final void onShow(DialogInterface dialogInterface) {
                Dialog dialog = this.dialog;
                BaseScreen host = this.host;
                switch(type) {
                                case 0:
                                        GGameFinal activity = (GGameFinal) host;
                                        Window window = dialog.getWindow();
                                        if(window != null) {
                                                // Width is 92% of the screen width, truncated: 1080
                                                // px gives 993.
                                                int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.92f);
                                                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        }
                                        if(dialog.getWindow() != null) {
                                                View view = dialog.getWindow().getDecorView();
                                                ActionDispatcher dispatcher = new ActionDispatcher(13, activity);
                                                WeakHashMap tags = ViewTagStore.tags;
                                                // The listener is set before requestApplyInsets, so
                                                // the insets dispatched now reach it.
                                                InsetsBinder.setInsetsListener(view, dispatcher);
                                                view.requestApplyInsets();

                                        }
                                        break;

                                default:
                                        int DEFAULT_FLAGS = SupportTicketsActivity.DEFAULT_FLAGS;
                                        SupportTicketsActivity activity_inner = (SupportTicketsActivity)host;
                                        // dialog must be an AppDialog here, or the cast throws.
                                        Window window_inner = ((AppDialog) dialog).getWindow();

                                        if(window_inner != null) {
                                                // The background is made transparent, then the width
                                                // is set to 90% of the screen: 1080 px gives 972.
                                                window_inner.setBackgroundDrawable(new ColorDrawable(0));
                                                int width = (int) (activity_inner.getResources().getDisplayMetrics().widthPixels * 0.9f);
                                                window_inner.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        }
                                        break;
                }

        }

        public DialogShowListener(BaseScreen host, Dialog dialog, int type) {
                this.type = type;
                this.host = host;
                this.dialog = dialog;
        }

}
