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

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.zenvetec.bbazjannnat555j.Support;
import com.zenvetec.bbazjannnat555j.model.MessageModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import app.images.MessageAdapter;
import h.DialogParams;
import compat.AccessibilityTimeouts;
import dialogs.DialogBuilder;
import messagebar.ActiveTarget;
import app.click.ClickRouter;
import messagebar.MessageBar;
import messagebar.PendingEntry;
import tasks.AppScheduler;

/**
 * Dialog click handler whose behaviour depends on mode. Mode 0 hides the given messages locally
 * and shows a bar with an UNDO action. Any other mode opens a feedback dialog. The payload type
 * must match the mode.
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
                // Mode 0 expects the payload to be the list of selected messages.
                ArrayList<MessageModel> arrayList = (ArrayList) this.payload;
                boolean open_ = Support.isOpen;
                HashSet set_ = com.google.android.gms.internal.measurement.B1_2.e(support_, "deleted_for_me");
                Iterator<MessageModel> it = arrayList.iterator();
                while (it.hasNext()) {
                    MessageModel next = it.next();
                    // A null entry adds no key, but the whole list, nulls included, is still
                    // passed to removeAll below.
                    if (next != null) {
                        set_.add(next.stableKey());
                    }
                }
                // New keys are merged into the set stored under "deleted_for_me" and written back,
                // so earlier local deletions are kept. apply() saves asynchronously.
                support_.getSharedPreferences("support_message_local_state_v2", 0).edit().putStringSet("deleted_for_me", set_).apply();
                // Removal matches by MessageModel equality, not by the stable key.
                support_.messages.removeAll(arrayList);
                support_.refreshMessages();
                MessageAdapter adapter_ = support_.messageAdapter;
                if (adapter_ != null) {
                    adapter_.notifyDataSetChanged();
                }
                View emptyView_ = support_.emptyView;
                if (emptyView_ != null) {
                    // The empty view is shown (0) only when no messages remain. Otherwise it is
                    // gone (8).
                    emptyView_.setVisibility(support_.messages.isEmpty() ? 0 : 8);
                }
                // Singular only for exactly one: 1 gives "1 message deleted for me", 3 gives "3
                // messages deleted for me".
                String str_ = arrayList.size() + (arrayList.size() == 1 ? " message deleted for me" : " messages deleted for me");
                View view = support_.findViewById(16908290);
                String message_ = str_ == null ? "" : str_.toString();
                boolean useCompatPadding = true;
                String charSequence_ = StringResourceTable.format(view.getContext(), message_);
                int[] styleAttrs = MessageBar.STYLE_ATTRS;
                // Walk up to a CoordinatorLayout, or else the content frame, to host the bar
                View candidate = view;
                ViewGroup viewGroup_ = null;
                do {
                    if (candidate instanceof CoordinatorLayout) {
                        viewGroup_ = (ViewGroup) candidate;
                        break;
                    }
                    // A FrameLayout that is not the content frame is only remembered and the walk
                    // goes on. So when neither a CoordinatorLayout nor the content frame is found,
                    // the highest such frame is used.
                    if (candidate instanceof FrameLayout) {
                        if (candidate.getId() == 16908290) {
                            viewGroup_ = (ViewGroup) candidate;
                            break;
                        } else {
                            viewGroup_ = (ViewGroup) candidate;
                        }
                    }
                    ViewParent parent = candidate.getParent();
                    candidate = parent instanceof View ? (View) parent : null;
                } while (candidate != null);
                // Reached only when no CoordinatorLayout or FrameLayout lies on the path to the
                // root.
                if (viewGroup_ == null) {
                    throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                }
                Context context = viewGroup_.getContext();
                LayoutInflater inflater = LayoutInflater.from(context);
                TypedArray attributes = context.obtainStyledAttributes(styleAttrs);
                int resourceId = attributes.getResourceId(0, -1);
                int resourceId2 = attributes.getResourceId(1, -1);
                attributes.recycle();
                // The first layout is used only when both theme attributes resolve. If either is
                // missing, the second layout is inflated.
                if (resourceId == -1 || resourceId2 == -1) {
                    useCompatPadding = false;
                }
                // attachToRoot is false, so the view is not added to viewGroup_ here.
                SnackbarContentLayout snackbarContentLayout_ = (SnackbarContentLayout) inflater.inflate(useCompatPadding ? 2131493042 : 2131492967, viewGroup_, false);
                MessageBar bar_ = new MessageBar(context, viewGroup_, snackbarContentLayout_, snackbarContentLayout_);
                ((SnackbarContentLayout) bar_.contentView.getChildAt(0)).getMessageView().setText(charSequence_);
                ClickRouter dontForgetToShareThisWithYourMom_ = new ClickRouter(19, support_, arrayList);
                Button actionView = ((SnackbarContentLayout) bar_.contentView.getChildAt(0)).getActionView();
                if (TextUtils.isEmpty("UNDO")) {
                    actionView.setVisibility(8);
                    actionView.setOnClickListener(null);
                    bar_.hasAction = false;
                } else {
                    bar_.hasAction = true;
                    actionView.setVisibility(0);
                    actionView.setText("UNDO");
                    // The action click goes through a router holding the bar and the mode-19
                    // router, which carries this screen and the removed list.
                    actionView.setOnClickListener(new ClickRouter(0, bar_, dontForgetToShareThisWithYourMom_));
                }
                AppScheduler manager_ = AppScheduler.getInstance();
                // Below API 29, -2 is kept only when the bar has an action and touch exploration
                // is on. All other pre-29 cases use 0.
                int duration = -2;
                if (Build.VERSION.SDK_INT >= 29) {
                    // On API 29+ the timeout comes from the accessibility settings, using flags 3,
                    // plus 4 when the bar has an action.
                    duration = AccessibilityTimeouts.recommendedTimeout(bar_.accessibilityManager, (bar_.hasAction ? 4 : 0) | 3);
                } else if (!bar_.hasAction || !bar_.accessibilityManager.isTouchExplorationEnabled()) {
                    duration = 0;
                }
                ActiveTarget target_ = bar_.managerCallback;
                // All queue state is read and changed under the scheduler lock.
                synchronized (manager_.lock) {
                    // This bar is already showing, so only its duration changes. Its pending
                    // handler callbacks are removed before rescheduling, so the old timeout cannot
                    // fire.
                    if (manager_.isCurrent(target_)) {
                        PendingEntry entry_ = (PendingEntry) manager_.current;
                        entry_.duration = duration;
                        ((Handler) manager_.handler).removeCallbacksAndMessages(entry_);
                        manager_.scheduleTimeout((PendingEntry) manager_.current);
                    } else {
                        PendingEntry entry2_ = (PendingEntry) manager_.next;
                        // This bar is already queued as next, so its duration is updated instead
                        // of being queued twice.
                        if (entry2_ != null && entry2_.callback.get() == target_) {
                            ((PendingEntry) manager_.next).duration = duration;
                        } else {
                            manager_.next = new PendingEntry(duration, target_);
                        }
                        PendingEntry entry3_ = (PendingEntry) manager_.current;
                        // Next is shown at once only when nothing is current or the current entry
                        // cannot be cancelled. A successful cancel leaves next queued.
                        if (entry3_ == null || !manager_.cancelEntry(entry3_, 4)) {
                            manager_.current = null;
                            manager_.showNext();
                        }
                    }
                }
                return;
            }
            default: {
                boolean open2_ = Support.isOpen;
                Support support2_ = this.support;
                // Other modes expect an int[] whose first element is passed to the submit
                // listener.
                int myId_ = ((int[]) this.payload)[0];
                LinearLayout box_ = new LinearLayout(support2_);
                // 1 is vertical, stacking the checkbox above the text field.
                box_.setOrientation(1);
                // 16 dp in pixels, truncated. For example, density 2.75 gives 44 px.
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
                // Cancel has no listener and only dismisses. Submit hands the listener the id and
                // both views, not their current values.
                m_.setPositiveButton("Submit", new SubmitFeedbackClickListener(support2_, myId_, cb_, et_));
                m_.show();
                return;
            }
        }
    }
}
