/*
 * Handles taps on three controls of the doublepanna screen, chosen by the mode given at
 * construction: mode 0 checks a panna and amount and adds one bid, mode 1 submits the collected
 * bids, and any other mode fades out a popup. Adding a bid checks the panna against
 * activity.validPannas, then the amount against the stored wallet value and the MB/MAB limits. It
 * then builds two matching rows, one in bidList and one in confirmList, and appends to the
 * activity's shared bidPannas, bidPoints, totalPoints and bidCount. The first row's delete cell
 * gets an ActionClickListener3 that receives both rows with the panna and points.
 */
package app.handlers;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.R;
import com.zenvetec.bbazjannnat555j.doublepanna;

import java.util.Arrays;

import p2.TextHelpers;
import toast.ToastHelper;
import y3.NumberUtils;

/**
 * One instance is made per control, so this class serves several buttons and the mode field alone
 * decides which branch onClick runs.
 */
public final class BidClickListener2 implements View.OnClickListener {
    // Selects which button of the screen this listener serves
    public final int mode;
    public final doublepanna activity;

    public BidClickListener2(doublepanna pannaActivity, int i) {
        this.mode = i;
        this.activity = pannaActivity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 adds a bid, mode 1 submits, and every other value falls into default, which
        // closes the popup.
        switch (this.mode) {
            case 0:
                doublepanna activity = this.activity;
                // Both inputs are read untrimmed, so a leading or trailing space makes the panna
                // fail the lookup below.
                String digit2= activity.pannaInput.getText().toString();
                String DigitPoint = activity.pointsInput.getText().toString();

                // A panna passes only if it has exactly three characters and appears in
                // activity.validPannas; for example "123" is accepted only when that exact string
                // is in the array.
                boolean isValidPanna = digit2.length() == 3 &&
                        Arrays.asList(activity.validPannas).contains(digit2);

                if (!isValidPanna) {
                    ToastHelper.makeText(activity.getApplicationContext(), "Fill Panna Properly", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(DigitPoint) || DigitPoint.equals("0")) {
                    ToastHelper.makeText(activity.getApplicationContext(), "Fill Amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A missing wallet value counts as 0, so with no stored wallet any positive amount
                // gets the low balance toast.
                String Wallet_Balance = PrefsStore.getString(activity, "wallet");
                int Wallet_Balance1;
                if (TextUtils.isEmpty(Wallet_Balance)) {
                    Wallet_Balance1 = 0;
                }else Wallet_Balance1= NumberUtils.parseIntOr(0, Wallet_Balance);
                // The amount is compared to the stored wallet: wallet "500" with amount "600"
                // gives the low balance toast, while "500" passes.
                if (NumberUtils.parseIntOr(-1, DigitPoint) > Wallet_Balance1){
                    ToastHelper.makeText(activity.getApplicationContext(), "Wallet Balance is low" , Toast.LENGTH_SHORT).show();
                }else {
                    // Per-bid limits come from the stored MB and MAB values; an empty MB means a
                    // minimum of 1 and an empty MAB means a maximum of Integer.MAX_VALUE.
                    String MB = PrefsStore.getString(activity, "MB");
                    String MAB = PrefsStore.getString(activity, "MAB");
                    final int min;
                    if (TextUtils.isEmpty(MB)) {
                        min = 1;
                    }else min= NumberUtils.parseIntOr(1, MB);
                    final int max;
                    if (TextUtils.isEmpty(MAB)) {
                        max = Integer.MAX_VALUE;
                    }else max= NumberUtils.parseIntOr(Integer.MAX_VALUE, MAB);

                    // Parsed again with -1 as the fallback argument, so with MB "10" an amount of
                    // "5" shows "Minimum Point Bid is 10 Rs".
                    int DigitPoint_1 = NumberUtils.parseIntOr(-1, DigitPoint);

                    if (DigitPoint_1 < min) {
                        ToastHelper.makeText(activity, "Minimum Point Bid is " + min + " Rs", Toast.LENGTH_SHORT).show();
                    } else if (DigitPoint_1 > max) {
                        ToastHelper.makeText(activity, "Maximum Point Bid is " + max + " Rs", Toast.LENGTH_SHORT).show();
                    } else {

                        // From here the bid is accepted: a row is built in code for bidList, 80 px
                        // tall with weight sum 4, so its four cells (panna, points, game type,
                        // delete) each take a quarter of the width.
                        LinearLayout headerLayout = new LinearLayout(activity);
                        LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 80);
                        headerLayoutParams.setMargins(25, 10, 25, 5);
                        headerLayout.setLayoutParams(headerLayoutParams);
                        headerLayout.setWeightSum(4);
                        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
                        headerLayout.setVisibility(View.VISIBLE);
                        headerLayout.setElevation(5);
                        headerLayout.setBackground(activity.getResources().getDrawable(R.drawable.sred));
                        headerLayout.setPadding(10, 10, 10, 10);

                        TextView Digit2_Header = new TextView(activity);
                        TextHelpers.applyWeightedText(0, -1, 1.0F, Digit2_Header, digit2);
                        Digit2_Header.setTextColor(activity.getResources().getColor(R.color.white));
                        Digit2_Header.setTextSize(15);
                        Digit2_Header.setTypeface(null, Typeface.BOLD);
                        Digit2_Header.setGravity(4);
                        headerLayout.addView(Digit2_Header);

                        TextView Points_Header = new TextView(activity);
                        TextHelpers.applyWeightedText(0, -1, 1.0F, Points_Header, DigitPoint);
                        Points_Header.setTextColor(activity.getResources().getColor(R.color.white));
                        Points_Header.setTextSize(15);
                        Points_Header.setTypeface(null, Typeface.BOLD);
                        Points_Header.setGravity(4);
                        headerLayout.addView(Points_Header);

                        TextView GameType_Header = new TextView(activity);
                        // Zero width with weight 1 makes the LinearLayout split width by weight
                        // instead of by content.
                        LinearLayout.LayoutParams GameType_headerParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        GameType_Header.setLayoutParams(GameType_headerParams);
                        // The game type is copied from the spinner when the bid is added, so later
                        // spinner changes do not alter rows already listed.
                        GameType_Header.setText(activity.gameTypeSpinner.getSelectedItem().toString());
                        GameType_Header.setTextColor(activity.getResources().getColor(R.color.white));
                        GameType_Header.setTextSize(15);
                        GameType_Header.setTypeface(null, Typeface.BOLD);
                        GameType_Header.setGravity(4);
                        headerLayout.addView(GameType_Header);

                        // The delete icon is a 40 x 40 px ImageView centred in a full-height cell;
                        // the click listener is set on this container, not on the icon.
                        RelativeLayout DeleteContainer = new RelativeLayout(activity);
                        LinearLayout.LayoutParams DeleteContainerParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        DeleteContainer.setLayoutParams(DeleteContainerParams);
                        View deleteButton = new ImageView(activity);
                        RelativeLayout.LayoutParams heat = new RelativeLayout.LayoutParams(40, 40);
                        heat.addRule(RelativeLayout.CENTER_IN_PARENT);
                        deleteButton.setLayoutParams(heat);
                        deleteButton.setBackgroundResource(R.drawable.resbg);
                        DeleteContainer.addView(deleteButton);
                        headerLayout.addView(DeleteContainer);

                        activity.bidList.addView(headerLayout);



                        // The second row shares the first row's layout params
                        LinearLayout headerLayout_2 = new LinearLayout(activity);
                        headerLayout_2.setLayoutParams(headerLayoutParams);
                        // The confirmation row has weight sum 3 and no delete cell; removal goes
                        // through the listener attached to the bidList row's delete cell below.
                        headerLayout_2.setWeightSum(3);
                        headerLayout_2.setOrientation(LinearLayout.HORIZONTAL);
                        headerLayout_2.setVisibility(View.VISIBLE);
                        headerLayout_2.setElevation(5);
                        headerLayout_2.setBackground(activity.getResources().getDrawable(R.drawable.sred));
                        headerLayout_2.setPadding(10, 10, 10, 10);

                        TextView Digit2_2Header = new TextView(activity);
                        TextHelpers.applyWeightedText(0, -1, 1.0F, Digit2_2Header, digit2);
                        Digit2_2Header.setTextColor(activity.getResources().getColor(R.color.white));
                        Digit2_2Header.setTextSize(15);
                        Digit2_2Header.setTypeface(null, Typeface.BOLD);
                        Digit2_2Header.setGravity(4);
                        headerLayout_2.addView(Digit2_2Header);

                        TextView Points_2Header = new TextView(activity);
                        TextHelpers.applyWeightedText(0, -1, 1.0F, Points_2Header, DigitPoint);
                        Points_2Header.setTextColor(activity.getResources().getColor(R.color.white));
                        Points_2Header.setTextSize(15);
                        Points_2Header.setTypeface(null, Typeface.BOLD);
                        Points_2Header.setGravity(4);
                        headerLayout_2.addView(Points_2Header);

                        TextView GameType_2Header = new TextView(activity);
                        LinearLayout.LayoutParams GameType_2headerParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        GameType_2Header.setLayoutParams(GameType_2headerParams);
                        GameType_2Header.setText(activity.gameTypeSpinner.getSelectedItem().toString());
                        GameType_2Header.setTextColor(activity.getResources().getColor(R.color.white));
                        GameType_2Header.setTextSize(15);
                        GameType_2Header.setTypeface(null, Typeface.BOLD);
                        GameType_2Header.setGravity(4);
                        headerLayout_2.addView(GameType_2Header);

                        activity.confirmList.addView(headerLayout_2);



                        // ActionClickListener3 receives both rows together with this bid's panna
                        // and points strings, so one tap on the delete cell can act on both lists.
                        DeleteContainer.setOnClickListener(new ActionClickListener3(activity, digit2, headerLayout, headerLayout_2, DigitPoint,2));


                        // Bids are kept as comma-terminated strings in the same order in both
                        // fields; adding "123" for "10" and then "456" for "20" appends "123,456,"
                        // to bidPannas and "10,20," to bidPoints.
                        activity.bidPannas = activity.bidPannas + digit2 + ",";
                        activity.bidPoints = activity.bidPoints + DigitPoint + ",";
                        // totalPoints grows by the parsed amount and bidCount by one; the two bids
                        // above add 30 and 2.
                        activity.totalPoints += DigitPoint_1;
                        activity.bidCount++;

                        // The bid list and the confirm view show the same count and total, so all
                        // four labels are refreshed together.
                        activity.bidCountText.setText(String.valueOf(activity.bidCount));
                        activity.totalPointsText.setText(String.valueOf(activity.totalPoints));
                        activity.confirmCountText.setText(String.valueOf(activity.bidCount));
                        activity.confirmPointsText.setText(String.valueOf(activity.totalPoints));
                        activity.onBidAdded();

                        // Only the panna field is cleared, so the amount stays for the next panna.
                        activity.pannaInput.setText(StringResourceTable.translateWithAppContext(""));
                    }
                }
                break;
            case 1:
                doublepanna activity_1 = this.activity;

                // The check uses the text of totalPointsText rather than the totalPoints field; a
                // label showing "0" or nothing gives "No Input" and nothing is submitted.
                if (activity_1.totalPointsText.getText().toString().equals("0")
                        || TextUtils.isEmpty(activity_1.totalPointsText.getText().toString())) {
                    ToastHelper.makeText(activity_1, "No Input", Toast.LENGTH_SHORT).show();
                } else {
                    activity_1.submitBids();
                }

                break;
            default:
                doublepanna activity_2 = this.activity;

                // Safety check
                if (activity_2.popupRoot == null) break;
                // Find overlay if present (optional)
                View overlay = activity_2.findViewById(R.id.popup_overlay);

                // Smooth: fade out content + slight downward shift
                if (overlay != null) {
                    // The overlay, if found, fades to 0, shrinks to 92% and slides down 20 dp over
                    // 150 ms; the root then fades over 160 ms and, once its fade ends, runs
                    // PanelRevealRunnable with the overlay, which may be null.
                    overlay.animate()
                            .alpha(0f)
                            .scaleX(0.92f)
                            .scaleY(0.92f)
                            .translationY(activity_2.dpToPx(20))
                            .setDuration(150)
                            .start();
                }

                // Fade out root layout smoothly
                activity_2.popupRoot.animate()
                        .alpha(0f)
                        .setDuration(160)
                        .withEndAction(new PanelRevealRunnable(activity_2, overlay, 0))
                        .start();

                break;

        }

    }
}
