package app.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvetec.bbazjannnat555j.jodibulk;

import app.parse.AmountParser;
import app.util.ViewAnimator;

/**
 * Removes one bid chip from the jodibulk screen: both row views, its entries in the bid lists, the
 * count and the total.
 */
public final class RemoveChipClickListener implements View.OnClickListener {
        public final String amount;
        public final ImageView chipImage;
        public final LinearLayout container2;
        public final LinearLayout container;
        public final jodibulk activity;
        public final String value;

        @Override
        public final void onClick(View view) {


                // chip removal animation on click
                ImageView chip = this.chipImage;
                // The chip animation and the removal run together. The removal does not wait for
                // the 90 ms end action.
                chip.animate()
                                .scaleX(0.76f)
                                .scaleY(0.76f)
                                .rotation(12f)
                                .setDuration(90L)
                                .withEndAction(new ViewAnimationRunnable(chip, 2))
                                .start();

                // user removes a bid, update all relevant UI elements
                jodibulk activity = this.activity;

                activity.leftBidsContainer.removeView(container);
                activity.rightBidsContainer.removeView(container2);

                // bidNumbers and bidAmounts are parallel comma lists, where entry i of one belongs
                // to entry i of the other. amountArray must be at least as long as numberArray.
                String[] numberArray = activity.bidNumbers.split(",");
                String[] amountArray = activity.bidAmounts.split(",");

                // clearing current bid strings to rebuild them without removed value
                activity.bidNumbers = "";
                activity.bidAmounts = "";

                // rebuilding bid lists excluding the removed value
                for (int index = 0; index < numberArray.length; index++) {

                        // Every entry equal to value is dropped along with the amount at the same
                        // position. With bidNumbers "12,34,56" and value "34", the pairs for 12
                        // and 56 are kept. The count and total below still change by one chip
                        // only.
                        if (!numberArray[index].equals(this.value)) {

                                StringBuilder numbersAppender = new StringBuilder()
                                                .append(activity.bidNumbers);
                                activity.bidNumbers = ViewAnimator.appendWithSeparator(numbersAppender, numberArray[index], ",");

                                StringBuilder amountAppender = new StringBuilder()
                                                .append(activity.bidAmounts);
                                activity.bidAmounts = ViewAnimator.appendWithSeparator(amountAppender, amountArray[index], ",");
                        }

                }

                activity.bidCount--;

                activity.totalPoints -= AmountParser.parseIntOr(0, this.amount);

                // updating all UI texts
                activity.bidCountText.setText(String.valueOf(activity.bidCount));
                activity.totalPointsText.setText(String.valueOf(activity.totalPoints));
                activity.bidCountSummary.setText(String.valueOf(activity.bidCount));
                activity.pointsSummary.setText(String.valueOf(activity.totalPoints));

                activity.updateWalletDisplay();


                // Submit is disabled at zero bids; this listener never enables it again.
                if (activity.bidCount == 0) {
                        activity.submitButton.setEnabled(false);
                }

        }

        public RemoveChipClickListener(jodibulk jodibulk, ImageView chipImage, LinearLayout container, LinearLayout container2, String value, String amount) {
                this.activity = jodibulk;
                this.chipImage = chipImage;
                this.container = container;
                this.container2 = container2;
                this.value = value;
                this.amount = amount;
        }

}
