/*
 * Shows the user's profile screen. It reads the name and phone from a preference store, formats
 * the phone, and loads the avatar from a stored file path or content URI, falling back to a
 * bundled default image. It also wires each button to a click listener and staggers entrance
 * animations for the cards, rows and badges. The image picker is registered in onCreate, so
 * openImagePicker can only run after that. loadProfilePhoto runs again on every resume. Every
 * avatar update ends in resetAvatarLayers, which restores the avatar's visual state and the
 * stacking of the avatar, its ring and the edit button.
 */
package com.zenvetec.bbazjannnat555j;

import app.billing.ActionDispatcher;

import listeners.CheckedChangeHandler;

import viewcompat.InsetsSupport;
import Q.ViewAction;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.ResultContract;

import c.EdgeToEdgeHelper;

import com.google.android.gms.internal.measurement.PrefsStore;

import de.hdodenhof.circleimageview.CircleImageView;

import result.ResultLauncher;

import h.BaseScreen;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.handlers.InsetsHandler;
import app.handlers.ProfileClickListener2;
import app.handlers.ProfileRunnable;
import app.handlers.RotateAnimTask;
import app.handlers.PressFeedbackTouchListener;

import anim.ViewAnimator;

public class Profile extends BaseScreen {

    public TextView nameView;
    public TextView phoneView;

    public RelativeLayout headerLayout;
    public CircleImageView avatarView;

    public ResultLauncher imagePicker;

    public Switch notificationsSwitch;

    /**
     * Single-thread executor owned by this screen; onDestroy stops it with shutdownNow before the
     * activity is torn down.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Undoes any leftover animation state (hidden, faded, scaled, rotated or tinted) so a newly
     * set image is always fully visible. Elevations of ring 2dp, avatar 7dp and edit button 12dp,
     * plus the bringToFront calls, keep the edit button drawn over the avatar and the avatar over
     * its ring. The null check covers calls made before onCreate has bound the view.
     */
    public final void resetAvatarLayers() {
        if (avatarView == null) return;

        avatarView.animate().cancel();
        avatarView.setVisibility(android.view.View.VISIBLE);
        avatarView.setAlpha(1f);
        avatarView.setScaleX(1f);
        avatarView.setScaleY(1f);
        avatarView.setRotation(0f);
        avatarView.setColorFilter(null);
        avatarView.setElevation(dpToPx(7));
        avatarView.bringToFront();

        View ring = findViewById(R.id.profileAvatarRing);
        if (ring != null) ring.setElevation(dpToPx(2));

        View editBtn = findViewById(R.id.editNameBtn);
        if (editBtn != null) {
            editBtn.setElevation(dpToPx(12));
            editBtn.bringToFront();
        }
    }

    /**
     * Opens the system document picker limited to images, asking for read access that can be
     * persisted. imagePicker is assigned in onCreate, so calling this earlier throws a
     * NullPointerException.
     */
    public final void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        imagePicker.launch(intent);
    }

    /**
     * Clears the current drawable before setting the new bitmap, then resets the avatar's layers
     * so an earlier animation cannot leave the new photo hidden or scaled.
     */
    public final void setAvatarBitmap(Bitmap bitmap) {
        if (avatarView == null) return;
        avatarView.setImageDrawable(null);
        avatarView.setImageBitmap(bitmap);
        resetAvatarLayers();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        EdgeToEdgeHelper.apply(this);
        setContentView(R.layout.profile);
        getWindow().setStatusBarColor(Color.parseColor("#071A38"));
        getWindow().setNavigationBarColor(Color.parseColor("#06142B"));

        View root = findViewById(R.id.profileRootView);

        InsetsSupport.setOnApplyWindowInsetsListener(root, new InsetsHandler(18));

        headerLayout = findViewById(R.id.progressBar);

        nameView = findViewById(R.id.nameText);
        phoneView = findViewById(R.id.phoneText);

        avatarView = findViewById(R.id.profileAvatar);

        notificationsSwitch = findViewById(R.id.notificationSwitch);

        // Registers the picker here so it exists before any button can call openImagePicker.
        imagePicker = registerForResult(new ResultContract(2), new ActionDispatcher(19, this));

        String name = PrefsStore.getString(this, "name");
        String phone = PrefsStore.getString(this, "USERNAME");

        // A null or blank name is shown as "User". A null or blank phone becomes an empty string,
        // so the trim calls below never see null.
        if (name == null || name.trim().isEmpty()) name = "User";
        if (phone == null || phone.trim().isEmpty()) phone = "";

        nameView.setText(name);

        if (phone.trim().isEmpty()) {
            phoneView.setText("");
        } else {
            phone = phone.trim();
            // Only a trimmed 10-character number without a leading plus gets a prefix, e.g. "
            // 9876543210 " becomes "+91 9876543210". "+919876543210" and 11-character numbers are
            // shown unchanged.
            if (!phone.startsWith("+") && phone.length() == 10) {
                phone = "+91 " + phone;
            }
            phoneView.setText(phone);
        }

        loadProfilePhoto();

        // Each button gets the same listener class with its own integer code, and that code is
        // what distinguishes the actions.
        findViewById(R.id.backBtn).setOnClickListener(new ProfileClickListener2(this, 7));

        findViewById(R.id.saveButton).setOnClickListener(new ProfileClickListener2(this, 12));

        findViewById(R.id.chooseAccountButton).setOnClickListener(new ProfileClickListener2(this, 13));

        findViewById(R.id.btnLogout).setOnClickListener(new ProfileClickListener2(this, 0));

        findViewById(R.id.btnMyProfileBankDetails).setOnClickListener(new ProfileClickListener2(this, 1));

        findViewById(R.id.btnMyProfileSchemes).setOnClickListener(new ProfileClickListener2(this, 2));

        findViewById(R.id.btnMyProfileAddresses).setOnClickListener(new ProfileClickListener2(this, 3));

        findViewById(R.id.btnMyProfilePortfolio).setOnClickListener(new ProfileClickListener2(this, 4));

        findViewById(R.id.btnMyProfileChallenges).setOnClickListener(new ProfileClickListener2(this, 5));

        findViewById(R.id.btnMyProfileLedger).setOnClickListener(new ProfileClickListener2(this, 6));

        findViewById(R.id.btnMyProfileTermsPrivacy).setOnClickListener(new ProfileClickListener2(this, 8));

        View editNameBtn = findViewById(R.id.editNameBtn);
        editNameBtn.setOnClickListener(new ProfileClickListener2(this, 9));

        avatarView.setOnClickListener(new ProfileClickListener2(this, 10));
        nameView.setOnClickListener(new ProfileClickListener2(this, 11));

        View personalCard = findViewById(R.id.profilePersonalCard);
        View accountCard = findViewById(R.id.profileAccountCard);
        View linksCard = findViewById(R.id.profileQuickLinksCard);
        View logoutSection = findViewById(R.id.logoutSection);

        // Cards fade up in sequence at 0, 100, 190 and 280 ms. Each animation lasts 420 ms, so
        // they overlap.
        slideInView(personalCard, 0L);
        slideInView(accountCard, 100L);
        slideInView(linksCard, 190L);
        slideInView(logoutSection, 280L);

        int[] staggeredRows = {
                R.id.rowBankDetails,
                R.id.btnMyProfileBankDetails,
                R.id.btnMyProfileSchemes,
                R.id.btnMyProfileAddresses,
                R.id.btnMyProfilePortfolio,
                R.id.btnMyProfileChallenges
        };

        // Row i waits 260 + i*55 ms, so the first row starts at 260 ms and the sixth at 535 ms. A
        // missing row is skipped, but the index still advances, so the other rows keep their
        // delays.
        for (int i = 0; i < staggeredRows.length; i++) {
            View row = findViewById(staggeredRows[i]);
            if (row != null) {
                row.setAlpha(0f);
                row.setTranslationX(dpToPx(18));
                ViewAnimator.applyAnimation(row.animate()
                        .alpha(1f)
                        .translationX(0f)
                        .setStartDelay(260L + i * 55L)
                        .setDuration(280L));
            }
        }

        int[] touchButtons = {
                R.id.backBtn,
                R.id.saveButton,
                R.id.chooseAccountButton,
                R.id.btnMyProfileBankDetails,
                R.id.btnMyProfileSchemes,
                R.id.btnMyProfileAddresses,
                R.id.btnMyProfilePortfolio,
                R.id.btnMyProfileChallenges,
                R.id.btnMyProfileLedger,
                R.id.btnLogout,
                R.id.btnMyProfileTermsPrivacy,
                R.id.editNameBtn,
                R.id.profileAvatar
        };

        // Adds press feedback to every listed view that exists in the layout; missing ids are
        // skipped.
        for (int id : touchButtons) {
            View v = findViewById(id);
            if (v != null) v.setOnTouchListener(new PressFeedbackTouchListener(8));
        }

        View helpBadge = findViewById(R.id.profileHelpBadge);
        View shieldBadge = findViewById(R.id.profileShieldBadge);
        View verifyBtn = findViewById(R.id.verifyEmailBtn);
        View legalBadge = findViewById(R.id.profileLegalBadge);
        // Badges pop in one after another between 420 and 750 ms, after the cards have started.
        popIn(helpBadge, 420L);
        popIn(shieldBadge, 500L);
        popIn(verifyBtn, 580L);
        popIn(legalBadge, 680L);
        popIn(findViewById(R.id.profileTermsBadge), 750L);

        // Posted on each view's own queue with fixed delays of 380 ms and 650 ms after creation.
        avatarView.postDelayed(new ProfileRunnable(this, 0), 380L);
        editNameBtn.postDelayed(new ProfileRunnable(this, 1), 650L);

        // Reads from this activity's private preferences and defaults to enabled when nothing is
        // saved. The switch is set before its listener is attached, so restoring the saved state
        // does not trigger the listener.
        boolean notifEnabled =
                getPreferences(MODE_PRIVATE).getBoolean("profile_notifications", true);

        notificationsSwitch.setChecked(notifEnabled);

        notificationsSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Reloads the avatar on every resume, so a photo changed elsewhere appears on return. On
        // first start, this runs again after the load in onCreate.
        if (avatarView != null) {
            loadProfilePhoto();
        }
    }

    /**
     * Starts the view transparent, 26dp lower and at 97% scale, then eases it back to rest over
     * 420 ms with a deceleration factor of 1.8. A null view is ignored.
     */
    public final void slideInView(View v, long delay) {
        if (v == null) return;
        v.setAlpha(0f);
        v.setTranslationY(dpToPx(26));
        v.setScaleX(0.97f);
        v.setScaleY(0.97f);

        v.animate()
                .alpha(1f)
                .translationY(0f)
                .scaleX(1f)
                .scaleY(1f)
                .setStartDelay(delay)
                .setDuration(420L)
                .setInterpolator(new DecelerateInterpolator(1.8f))
                .start();
    }

    @Override
    public final void onDestroy() {
        executor.shutdownNow();
        super.onDestroy();
    }

    /**
     * Rounds dp times the screen density, e.g. 7dp at density 2.75 gives 19.25, which rounds to 19
     * px.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Grows the view from 65% to 112% while fading it in over 220 ms after the given delay; the
     * end action takes over from the 112% overshoot. A null view is ignored.
     */
    public static void popIn(View v, long delay) {
        if (v == null) return;
        v.setScaleX(0.65f);
        v.setScaleY(0.65f);
        v.setAlpha(0f);
        v.animate()
                .alpha(1f)
                .scaleX(1.12f)
                .scaleY(1.12f)
                .setStartDelay(delay)
                .setDuration(220L)
                .withEndAction(new ViewAction(v, 27))
                .start();
    }

    /**
     * Runs from a delayed post, so it stops if the button is gone or the activity is finishing.
     * Cancelling first keeps repeated calls from stacking. The button tilts 8 degrees and grows to
     * 108% over 420 ms, and then RotateAnimTask continues the sequence.
     */
    public static void pulseEditButton(Profile activity) {
        View editBtn = activity.findViewById(R.id.editNameBtn);
        if (editBtn == null || activity.isFinishing()) return;
        editBtn.animate().cancel();
        editBtn.animate()
                .rotation(8f)
                .scaleX(1.08f)
                .scaleY(1.08f)
                .setDuration(420L)
                .withEndAction(new RotateAnimTask(activity, editBtn, 0))
                .start();
    }

    /**
     * Tries sources in a fixed order, and each source is read from PrefsStore first, then from the
     * "profile_screen" preferences. First comes a local file path, then a content URI, and last
     * the bundled default. Exceptions are swallowed so that any failure simply falls through to
     * the next source.
     */
    public final void loadProfilePhoto() {

        if (avatarView == null) return;

        String photoPath = PrefsStore.getString(this, "PROFILE_PHOTO_PATH");

        if (photoPath == null || photoPath.trim().isEmpty()) {
            photoPath = getSharedPreferences("profile_screen", MODE_PRIVATE)
                    .getString("PROFILE_PHOTO_PATH", "");
        }

        boolean loaded = false;

        if (photoPath != null && !photoPath.trim().isEmpty()) {
            try {
                File photoFile = new File(photoPath);

                // A missing or zero-length file is skipped without decoding.
                if (photoFile.exists() && photoFile.length() > 0) {
                    Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());

                    if (bitmap != null) {
                        setAvatarBitmap(bitmap);
                        loaded = true;
                    }
                }
            } catch (Exception e) {
                loaded = false;
            }
        }

        // Fall back to the stored content URI when no local file could be shown
        if (!loaded) {
            String uriStr = PrefsStore.getString(this, "PROFILE_PHOTO_URI");

            if (uriStr == null || uriStr.trim().isEmpty()) {
                uriStr = getSharedPreferences("profile_screen", MODE_PRIVATE)
                        .getString("PROFILE_PHOTO_URI", "");
            }

            if (uriStr != null && !uriStr.trim().isEmpty()) {
                try {
                    Bitmap bitmap = loadScaledBitmap(Uri.parse(uriStr));

                    if (bitmap != null) {
                        setAvatarBitmap(bitmap);
                        loaded = true;
                    }
                } catch (Exception ignored) {
                }
            }
        }

        // Reached only when neither source produced a bitmap; the default image also gets its
        // layers reset.
        if (!loaded) {
            avatarView.setImageResource(R.drawable.profile_default_photo);
            resetAvatarLayers();
        }
    }

    /**
     * Decodes the full image, then shrinks it so neither side exceeds 1200 px while keeping the
     * aspect ratio. For example, 4000x3000 gives a scale of min(0.3, 0.4) = 0.3, so 1200x900. Any
     * failure, including a missing stream, returns null, and try-with-resources closes the stream.
     */
    public final Bitmap loadScaledBitmap(Uri uri) {

        try (InputStream input = getContentResolver().openInputStream(uri)) {

            if (input == null) return null;

            Bitmap bitmap = BitmapFactory.decodeStream(input);

            if (bitmap == null) return null;

            int maxSize = 1200;

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            if (width > maxSize || height > maxSize) {
                float scale = Math.min(
                        (float) maxSize / width,
                        (float) maxSize / height
                );

                // The floor of 1 keeps extreme aspect ratios valid: 5000x2 scales by 0.24 to a
                // height of 0.48, which would otherwise round to 0.
                int newWidth = Math.max(1, Math.round(width * scale));
                int newHeight = Math.max(1, Math.round(height * scale));

                Bitmap scaledBitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        newWidth,
                        newHeight,
                        true
                );

                // Recycles the original only when createScaledBitmap returned a different object,
                // so the returned bitmap is never recycled.
                if (scaledBitmap != bitmap) {
                    bitmap.recycle();
                }

                bitmap = scaledBitmap;
            }

            return bitmap;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Snaps the view to 90% and springs it to 105% over 180 ms; the end action handles what
     * follows. Unlike popIn, this method has no null check.
     */
    public static void pressScale(View v) {
        v.animate().cancel();
        v.setScaleX(0.9f);
        v.setScaleY(0.9f);
        v.animate()
                .scaleX(1.05f)
                .scaleY(1.05f)
                .setDuration(180)
                .withEndAction(new ViewAction(v, 28))
                .start();
    }

}
