/*
 * Dialog button handler that picks one of two behaviours from the mode given at construction. Mode
 * 0 treats the payload as a list of messages: it records their stable keys in the "deleted_for_me"
 * set in private preferences, removes them from the support screen's list, refreshes the adapter
 * and the empty-state view, and offers an UNDO bar. Every other mode treats the payload as an int
 * array and opens a second dialog that asks for feedback. That dialog's Submit button hands the
 * array's first element, the checkbox and the text field to SubmitFeedbackClickListener.
 */
package app.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.zenvetec.bbazjannnat555j.Support;
import com.zenvetec.bbazjannnat555j.model.MessageModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import app.images.MessageAdapter;
import h.DialogParams;
import dialogs.DialogBuilder;
import app.click.ClickRouter;

/**
 * The payload's real type depends on mode, a list for mode 0 and an int array otherwise, and a
 * mismatch fails at the cast inside onClick.
 */
public final class ActionClickListener2 implements DialogInterface.OnClickListener {
    public final int mode;
    public final Support support;
    public final Object payload;

    public ActionClickListener2(Support support, Object payload, int mode) {
        this.mode = mode;
        this.support = support;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0: {
                Support support_ = this.support;
                ArrayList<MessageModel> arrayList = (ArrayList) this.payload;
                boolean open_ = Support.inForeground;
                // Stable keys, not message objects, are what gets persisted; the set returned here
                // is written back under the same "deleted_for_me" key once the new keys are added.
                HashSet set_ = com.google.android.gms.internal.measurement.PrefsStore.messageMarks(support_, "deleted_for_me");
                Iterator<MessageModel> it = arrayList.iterator();
                while (it.hasNext()) {
                    MessageModel next = it.next();
                    // Null entries contribute no key, so only real messages are recorded as
                    // deleted.
                    if (next != null) {
                        set_.add(next.stableKey());
                    }
                }
                support_.getSharedPreferences("support_message_local_state_v2", Context.MODE_PRIVATE).edit().putStringSet("deleted_for_me", set_).apply();
                // Preferences are updated before the in-memory removal, and the selection is
                // cleared before the adapter refresh so the redraw shows no selection for rows
                // that are gone.
                support_.messages.removeAll(arrayList);
                support_.clearSelection();
                MessageAdapter adapter_ = support_.messageAdapter;
                if (adapter_ != null) {
                    adapter_.notifyDataSetChanged();
                }
                View emptyView_ = support_.emptyStateView;
                if (emptyView_ != null) {
                    // The empty-state view is shown only when no messages remain after the
                    // removal, and hidden otherwise.
                    emptyView_.setVisibility(support_.messages.isEmpty() ? 0 : 8);
                }
                // The singular form is used for exactly one item: deleting 1 gives "1 message
                // deleted for me", and deleting 3 gives "3 messages deleted for me".
                String str_ = arrayList.size() + (arrayList.size() == 1 ? " message deleted for me" : " messages deleted for me");
                // The bar is anchored to a view looked up by a fixed id on the support screen, and
                // that view's context is also passed to StringResourceTable.format along with the
                // text.
                View view = support_.findViewById(16908290);
                String message_ = str_ == null ? "" : str_.toString();
                String charSequence_ = StringResourceTable.format(view.getContext(), message_);
                // The UNDO bar is material's Snackbar: it finds the CoordinatorLayout or content
                // frame above the view, and the action runs the mode-19 router before dismissing.
                Snackbar.make(view, charSequence_, Snackbar.LENGTH_LONG).setAction("UNDO", new ClickRouter(19, support_, arrayList)).show();
                return;
            }
            // Reached for every mode other than 0; only the first element of the int array payload
            // is read.
            default: {
                boolean open2_ = Support.inForeground;
                Support support2_ = this.support;
                int myId_ = ((int[]) this.payload)[0];
                LinearLayout box_ = new LinearLayout(support2_);
                box_.setOrientation(1);
                // Side padding is 16 density-independent pixels converted to pixels and truncated:
                // density 2.0 gives 32, and 2.625 gives 42.
                int pad_ = (int) (16 * support2_.getResources().getDisplayMetrics().density);
                box_.setPadding(pad_, 0, pad_, 0);
                CheckBox cb_ = new CheckBox(support2_);
                cb_.setText("Support was helpful");
                cb_.setChecked(true);
                EditText et_ = new EditText(support2_);
                et_.setHint("Optional feedback");
                et_.setMaxLines(4);
                box_.addView(cb_);
                box_.addView(et_);
                DialogBuilder m_ = new DialogBuilder(support2_);
                ((DialogParams) m_.params).title = "Thank you";
                ((DialogParams) m_.params).view = box_;
                m_.setNegativeButton("Cancel", null);
                // The view references themselves are handed over, so the listener can read the
                // checkbox state and the typed text as they stand when Submit is pressed.
                m_.setPositiveButton("Submit", new SubmitFeedbackClickListener(support2_, myId_, cb_, et_));
                m_.show();
                return;
            }
        }
    }
}
