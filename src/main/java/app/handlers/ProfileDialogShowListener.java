/*
 * Plays a staggered entrance animation for a profile dialog once the dialog is shown. The header
 * scales and rises in first, and the badge drops in from above at 130 ms. The name widens in at
 * 250 ms, three cards slide in at 320, 410 and 500 ms, and the footer follows at 590 ms. The
 * avatar and button pop in at 0 and 260 ms. After 850 ms a ProfileDialogRunnable is posted on the
 * badge with the dialog, by which time the badge animation (130 plus 620 ms) has finished.
 */
package app.handlers;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.zenvetec.bbazjannnat555j.SocialProfileActivity;

import anim.ViewAnimator;
import dialogs.ProfileDialogRunnable;

public final class ProfileDialogShowListener implements DialogInterface.OnShowListener {
    public final SocialProfileActivity activity;
    public final View headerView;
    public final View badgeView;
    public final View nameView;
    public final View firstCardView;
    public final View secondCardView;
    public final View thirdCardView;
    public final View footerView;
    public final View avatarView;
    public final View buttonView;
    public final Dialog dialog;

    public ProfileDialogShowListener(SocialProfileActivity activity, View headerView, View badgeView, View nameView, View firstCardView, View secondCardView, View thirdCardView, View footerView, View avatarView, View buttonView, Dialog dialog) {
        this.activity = activity;
        this.headerView = headerView;
        this.badgeView = badgeView;
        this.nameView = nameView;
        this.firstCardView = firstCardView;
        this.secondCardView = secondCardView;
        this.thirdCardView = thirdCardView;
        this.footerView = footerView;
        this.avatarView = avatarView;
        this.buttonView = buttonView;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Each view's start values are set before its animator is built, because animate() runs
        // from the view's current values to the targets given.
        SocialProfileActivity profileActivity = this.activity;
        // Despite the local name, this holds the header view, not the dialog.
        View dialog = this.headerView;
        dialog.setAlpha(0.0F);
        dialog.setScaleX(0.78F);
        dialog.setScaleY(0.78F);
        dialog.setTranslationY(profileActivity.dpToPx(36));
        ViewPropertyAnimator headerAnimator = dialog.animate().alpha(1.0F).scaleX(1.0F).scaleY(1.0F).translationY(0.0F).setDuration(430L);
        ViewAnimator.startWithOvershoot(0.92F, headerAnimator);
        View badge = this.badgeView;
        badge.setAlpha(0.0F);
        badge.setScaleX(0.45F);
        badge.setScaleY(0.45F);
        // The negative offset starts the badge 55 units, converted by dpToPx, above its place, so
        // it drops down into position.
        badge.setTranslationY(-profileActivity.dpToPx(55));
        ViewPropertyAnimator badgeAnimator = badge.animate().alpha(1.0F).scaleX(1.0F).scaleY(1.0F).translationY(0.0F).setStartDelay(130L).setDuration(620L);
        ViewAnimator.startWithOvershoot(1.35F, badgeAnimator);
        View name = this.nameView;
        name.setAlpha(0.0F);
        name.setScaleX(0.72F);
        // The name scales only horizontally, from 72 percent, and is started without an overshoot
        // value.
        ViewPropertyAnimator nameAnimator = name.animate().alpha(1.0F).scaleX(1.0F).setStartDelay(250L).setDuration(360L);
        ViewAnimator.start(nameAnimator);
        // The increasing delays, 90 ms apart, make the cards arrive one after another instead of
        // together.
        profileActivity.slideInView(this.firstCardView, 320L);
        profileActivity.slideInView(this.secondCardView, 410L);
        profileActivity.slideInView(this.thirdCardView, 500L);
        View footer = this.footerView;
        footer.setAlpha(0.0F);
        footer.setScaleX(0.82F);
        ViewPropertyAnimator footerAnimator = footer.animate().alpha(1.0F).scaleX(1.0F).setStartDelay(590L).setDuration(360L);
        ViewAnimator.startWithOvershoot(0.7F, footerAnimator);
        SocialProfileActivity.animatePopIn(this.avatarView, 0L);
        SocialProfileActivity.animatePopIn(this.buttonView, 260L);
        // Posting on the badge ties the runnable to that view and delays it 850 ms, so it runs
        // after the badge has settled at 750 ms.
        badge.postDelayed(new ProfileDialogRunnable(profileActivity, this.dialog, badge), 850L);
    }
}
