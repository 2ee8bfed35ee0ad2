/*
 * Runs one of four UI jobs, picked by mode, on the thread it is posted to. Mode 0 flies
 * ChallengeActivity's coin from the wallet text to a bet view or to the root's centre. Mode 1
 * flies a chip toward card coordinates, and mode 2 inflates and wires the input grid of
 * NewGameFinal. Any other mode binds a loaded bitmap to a MessageAdapter image if the view still
 * wants it. The meaning of target, view, extra and extra2 changes with mode, so each caller must
 * pass objects of the types the chosen branch casts to.
 */
package app.handlers;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenvetec.bbazjannnat555j.ChallengeActivity;
import com.zenvetec.bbazjannnat555j.NewGameFinal;
import com.zenvetec.bbazjannnat555j.R;

import app.click.ClickRouter;
import app.images.MessageAdapter;
import app.runnables.ActionRunnable;

public final class UiTaskRunnable implements Runnable {

    private final int mode;
    // 0 = challenge coin flight, 1 = chip flight, 2 = game input setup, other = image bind

    private final Object target;
    private final View view;
    private final Object extra;
    private final Object extra2;

    /**
     * General constructor; the caller supplies mode and must match the argument types to it, e.g.
     * mode 2 needs a NewGameFinal, a RadioGroup and two EditTexts.
     */
    public UiTaskRunnable(Object target, View view, Object extra, Object extra2, int mode) {
        this.mode = mode;
        this.target = target;
        this.view = view;
        this.extra = extra;
        this.extra2 = extra2;
    }

    /**
     * Chip-flight constructor: fixes mode 1 and stores the card and table coordinates, the chip
     * and the table view.
     */
    public UiTaskRunnable(int[] cardCoords, int[] tableCoords, TextView chip, View table) {
        mode = 1;
        this.target = cardCoords;
        this.extra = tableCoords;
        this.extra2 = chip;
        this.view = table;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                ChallengeActivity challengeActivity = (ChallengeActivity) target;
                View rootView = view;
                View coinView = challengeActivity.coinView;
                View betView = (View) extra;

                // Screen locations of the root, the wallet text and the destination; subtracting
                // rootLocation converts them into rootView's coordinate space.
                int[] rootLocation = new int[2];
                int[] startLocation = new int[2];
                int[] endLocation = new int[2];

                rootView.getLocationOnScreen(rootLocation);
                challengeActivity.walletText.getLocationOnScreen(startLocation);

                if (betView != null) {
                    betView.getLocationOnScreen(endLocation);
                } else {
                    // Without a bet view the destination is the root's centre point, so no
                    // half-size of a target is added below.
                    endLocation[0] = rootLocation[0] + view.getWidth() / 2;
                    endLocation[1] = rootLocation[1] + view.getHeight() / 2;
                }

                // Centres the coin on the wallet text. Example: root at (0,100), wallet at
                // (40,150) sized 80x40, coin 20x20: startX = 40 + 40 - 10 = 70 and startY = 50 +
                // 20 - 10 = 60.
                float startX = (startLocation[0] - rootLocation[0]) +
                        challengeActivity.walletText.getWidth() / 2f - coinView.getWidth() / 2f;

                float startY = (startLocation[1] - rootLocation[1]) +
                        challengeActivity.walletText.getHeight() / 2f - coinView.getHeight() / 2f;

                // Centres the coin on the bet view; with no bet view and a 400x600 root at
                // (0,100), endLocation is (200,400), so endX = 200 - 10 = 190 and endY = 300 - 10
                // = 290.
                float endX = (endLocation[0] - rootLocation[0]) +
                        (betView == null ? 0f : betView.getWidth() / 2f) -
                        coinView.getWidth() / 2f;

                float endY = (endLocation[1] - rootLocation[1]) +
                        (betView == null ? 0f : betView.getHeight() / 2f) -
                        coinView.getHeight() / 2f;

                // Cancelling first stops any earlier flight, so its end values cannot overwrite
                // the start position, scale and alpha reset below.
                coinView.animate().cancel();
                coinView.setVisibility(View.VISIBLE);
                coinView.setX(startX);
                coinView.setY(startY);
                coinView.setScaleX(0.7f);
                coinView.setScaleY(0.7f);
                coinView.setAlpha(1f);
                coinView.setRotationY(0f);

                // Over 720 ms the coin grows from 0.7 to 1.3, turns twice around its vertical axis
                // and fades to 0.15; the ActionRunnable then receives the activity and the
                // Runnable from extra2.
                coinView.animate()
                        .x(endX)
                        .y(endY)
                        .scaleX(1.3f)
                        .scaleY(1.3f)
                        .rotationY(720f)
                        .alpha(0.15f)
                        .setDuration(720)
                        .withEndAction(new ActionRunnable(
                                13,
                                challengeActivity,
                                (Runnable) extra2
                        ))
                        .start();

                break;
            case 1:
                int[] cardCoords = (int[]) target;
                int[] tableCoords = (int[]) extra;
                TextView chip = (TextView) extra2;

                // Translation is measured from the chip's layout position, so its current x and y
                // are subtracted. Example: card (300,800), table (100,200), chip at (50,40) gives
                // moveX = 150 and moveY = 560.
                float moveX = cardCoords[0] - tableCoords[0] - chip.getX();
                float moveY = cardCoords[1] - tableCoords[1] - chip.getY();

                // Shrinks and fades the chip over 620 ms with two turns; when it ends, the
                // ActionRunnable receives the table view and the chip.
                chip.animate()
                        .translationX(moveX)
                        .translationY(moveY)
                        .rotationY(720f)
                        .scaleX(0.45f)
                        .scaleY(0.45f)
                        .alpha(0.2f)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setDuration(620)
                        .withEndAction(new ActionRunnable(
                                15,
                                view,
                                chip
                        ))
                        .start();

                break;
            case 2:
                NewGameFinal newGameFinal = (NewGameFinal) target;

                // Works once per screen: inflate removes the stub from the layout, so a second run
                // would not find it.
                ViewStub inputStub = newGameFinal.findViewById(R.id.inputStub);
                inputStub.setLayoutResource(R.layout.layout_10_inputs);

                View inputGroup = inputStub.inflate();

                // Guards are applied to the inflated group before any watcher is attached.
                InputSanitizer.applyInputGuards(inputGroup);

                // 100 first-group ids and 10 each for the second and third groups; order matters
                // because the loops below give each field its 1-based position in its array.
                newGameFinal.firstFieldIds = new int[] {
                        R.id.first_1, R.id.first_2, R.id.first_3,
                        R.id.first_4, R.id.first_5, R.id.first_6,
                        R.id.first_7, R.id.first_8, R.id.first_9,
                        R.id.first_10, R.id.first_11, R.id.first_12,
                        R.id.first_13, R.id.first_14, R.id.first_15,
                        R.id.first_16, R.id.first_17, R.id.first_18,
                        R.id.first_19, R.id.first_20, R.id.first_21,
                        R.id.first_22, R.id.first_23, R.id.first_24,
                        R.id.first_25, R.id.first_26, R.id.first_27,
                        R.id.first_28, R.id.first_29, R.id.first_30,
                        R.id.first_31, R.id.first_32, R.id.first_33,
                        R.id.first_34, R.id.first_35, R.id.first_36,
                        R.id.first_37, R.id.first_38, R.id.first_39,
                        R.id.first_40, R.id.first_41, R.id.first_42,
                        R.id.first_43, R.id.first_44, R.id.first_45,
                        R.id.first_46, R.id.first_47, R.id.first_48,
                        R.id.first_49, R.id.first_50, R.id.first_51,
                        R.id.first_52, R.id.first_53, R.id.first_54,
                        R.id.first_55, R.id.first_56, R.id.first_57,
                        R.id.first_58, R.id.first_59, R.id.first_60,
                        R.id.first_61, R.id.first_62, R.id.first_63,
                        R.id.first_64, R.id.first_65, R.id.first_66,
                        R.id.first_67, R.id.first_68, R.id.first_69,
                        R.id.first_70, R.id.first_71, R.id.first_72,
                        R.id.first_73, R.id.first_74, R.id.first_75,
                        R.id.first_76, R.id.first_77, R.id.first_78,
                        R.id.first_79, R.id.first_80, R.id.first_81,
                        R.id.first_82, R.id.first_83, R.id.first_84,
                        R.id.first_85, R.id.first_86, R.id.first_87,
                        R.id.first_88, R.id.first_89, R.id.first_90,
                        R.id.first_91, R.id.first_92, R.id.first_93,
                        R.id.first_94, R.id.first_95, R.id.first_96,
                        R.id.first_97, R.id.first_98, R.id.first_99,
                        R.id.first_100
                };

                newGameFinal.secondFieldIds = new int[] {
                        R.id.second_1, R.id.second_2, R.id.second_3,
                        R.id.second_4, R.id.second_5, R.id.second_6,
                        R.id.second_7, R.id.second_8, R.id.second_9,
                        R.id.second_10
                };

                newGameFinal.thirdFieldIds = new int[] {
                        R.id.third_1, R.id.third_2, R.id.third_3,
                        R.id.third_4, R.id.third_5, R.id.third_6,
                        R.id.third_7, R.id.third_8, R.id.third_9,
                        R.id.third_10
                };

                LinearLayout dateGroup = inputGroup.findViewById(R.id.selected_date_container);
                // Unlike dateGroup, this and the views below are looked up in the whole activity
                // layout, not only the inflated group.
                LinearLayout clockGroup = newGameFinal.findViewById(R.id.clock_input_area);

                TextView openMode = newGameFinal.findViewById(R.id.open_btn);
                TextView closeMode = newGameFinal.findViewById(R.id.close_btn);
                TextView openCloseMode = newGameFinal.findViewById(R.id.ob_cb_btn);

                EditText totalCoins = newGameFinal.findViewById(R.id.sub_ammount);

                TextView walletLabel = newGameFinal.findViewById(R.id.wallet_korg);

                RadioGroup layoutSwitch = (RadioGroup) view;
                EditText inputField = (EditText) extra;
                EditText timeDisplay = (EditText) extra2;

                // The open tab gets its own listener; close and open-close both use
                // GameModeClickListener, each listing itself first among the three tabs and
                // passing 0 or 1 as the last argument.
                ModeTabClickListener modeSwitchListener =
                        new ModeTabClickListener(

                                newGameFinal,

                                dateGroup,
                                clockGroup,

                                openMode,
                                closeMode,
                                openCloseMode,

                                layoutSwitch,

                                walletLabel,

                                inputField,
                                timeDisplay
                        );

                openMode.setOnClickListener(modeSwitchListener);

                GameModeClickListener gameModeClickListener =
                        new GameModeClickListener(

                                newGameFinal,

                                clockGroup,
                                dateGroup,

                                walletLabel,

                                layoutSwitch,

                                closeMode,
                                openMode,
                                openCloseMode,

                                totalCoins,

                                inputField,
                                timeDisplay,

                                0
                        );

                closeMode.setOnClickListener(gameModeClickListener);

                openCloseMode.setOnClickListener(

                        new GameModeClickListener(

                                newGameFinal,

                                clockGroup,
                                dateGroup,

                                walletLabel,

                                layoutSwitch,

                                openCloseMode,
                                openMode,
                                closeMode,

                                totalCoins,

                                inputField,
                                timeDisplay,

                                1
                        )
                );

                ((Button) newGameFinal.findViewById(R.id.payment))
                        .setOnClickListener(
                                new ClickRouter(16, newGameFinal, timeDisplay)
                        );

                // inputField and timeDisplay get different watchers; the one on timeDisplay also
                // receives inputField.
                inputField.addTextChangedListener(
                        new InputWatcher(

                                newGameFinal,

                                inputField
                        )
                );

                timeDisplay.addTextChangedListener(
                        new FilledFieldsWatcher(

                                newGameFinal,

                                inputField,
                                timeDisplay
                        )
                );

                // Every id must exist in the inflated group, since a missing one returns null and
                // the listener call then throws; each watcher gets position i + 1 and group 0, 1
                // or 2.
                for (int i = 0; i < newGameFinal.firstFieldIds.length; i++) {
                    EditText field = inputGroup.findViewById(newGameFinal.firstFieldIds[i]);
                    field.addTextChangedListener(
                            new GameTextWatcher(newGameFinal, i + 1, 0)
                    );
                }

                for (int i = 0; i < newGameFinal.secondFieldIds.length; i++) {
                    EditText field = inputGroup.findViewById(newGameFinal.secondFieldIds[i]);
                    field.addTextChangedListener(
                            new GameTextWatcher(newGameFinal, i + 1, 1)
                    );
                }

                for (int i = 0; i < newGameFinal.thirdFieldIds.length; i++) {
                    EditText field = inputGroup.findViewById(newGameFinal.thirdFieldIds[i]);
                    field.addTextChangedListener(
                            new GameTextWatcher(newGameFinal, i + 1, 2)
                    );
                }

                // The loader is hidden only after every field has been wired.
                newGameFinal.loaderView.setVisibility(View.GONE);

                break;
            default:
                MessageAdapter adapter = (MessageAdapter) target;
                ImageView imageView = (ImageView) view;

                // extra is the key this bitmap was loaded for, compared as a string with the
                // view's current tag; a null tag means nothing is bound.
                Object tag = imageView.getTag();

                // Only bind if the view still shows the image this bitmap was loaded for
                if (tag != null && ((String) extra).equals(tag.toString())) {
                    // Bounds adjustment and FIT_CENTER are set before the bitmap, then the adapter
                    // resizes the view to fit it.
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setImageBitmap((Bitmap) extra2);
                    adapter.fitImageView(imageView, (Bitmap) extra2);
                }

                break;
        }
    }
}
