package app.handlers;

import android.graphics.Color;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenvetec.bbazjannnat555j.NewGameFinal;

/**
 * Tab click on NewGameFinal. key 0 sets split mode 2, hides the radio group and limits the digits
 * input to 6 characters. Any other key sets split mode 3, shows the group and allows 40
 * characters. Both branches highlight tab1 and reset the same views.
 */
public final class GameModeClickListener implements View.OnClickListener {
        public final NewGameFinal activity;
        public final LinearLayout layout;
        public final LinearLayout layout2;
        public final TextView valueText;
        public final RadioGroup group;
        public final EditText text;
        public final EditText text2;
        public final TextView tab1;
        public final TextView tab2;
        public final TextView tab3;
        public final EditText input;
        public final int key;

        public final void onClick(View view) {
                EditText text5 = this.text2;
                EditText text4 = this.text;
                EditText input = this.input;
                TextView tab3 = this.tab3;
                TextView tab2 = this.tab2;
                TextView tab1 = this.tab1;
                View group = this.group;
                TextView valueText = this.valueText;
                View layout2 = this.layout2;
                View layout = this.layout;

                NewGameFinal activity = this.activity;

                switch (this.key) {
                        case 0:
                                activity.getClass(); // null check

                                layout.setVisibility(View.VISIBLE);
                                layout2.setVisibility(View.GONE);
                                // The result goes back to "0" and the result card is hidden, so no
                                // figure from the previous mode stays on screen.
                                valueText.setText(Strings.localize("0"));
                                activity.splitMode = 2 ;
                                group.setVisibility(View.GONE);

                                tab1.setBackgroundResource(2131231224);
                                tab2.setBackgroundResource(2131231225);
                                tab3.setBackgroundResource(2131231225);

                                tab1.setTextColor(Color.parseColor("#FF4081"));
                                tab2.setTextColor(Color.parseColor("#000000"));
                                tab3.setTextColor(Color.parseColor("#000000"));

                                activity.resultCard.setVisibility(View.GONE);
                                // setFilters replaces every filter already on the input, so the
                                // limit set by the other key is dropped.
                                InputFilter filter = new InputFilter.LengthFilter(6);
                                input.setFilters(new InputFilter[]{filter});

                                text4.setText(Strings.localize(""));
                                text5.setText(Strings.localize(""));
                                break;

                        default:

                                activity.getClass(); // null check

                                layout.setVisibility(View.VISIBLE);
                                layout2.setVisibility(View.GONE);
                                valueText.setText(Strings.localize("0"));
                                // This resets the same views as key 0. Only splitMode, the group's
                                // visibility and the length limit differ.
                                activity.splitMode = 3 ;
                                group.setVisibility(View.VISIBLE);

                                tab1.setBackgroundResource(2131231224);
                                tab2.setBackgroundResource(2131231225);
                                tab3.setBackgroundResource(2131231225);

                                tab1.setTextColor(Color.parseColor("#FF4081"));
                                tab2.setTextColor(Color.parseColor("#000000"));
                                tab3.setTextColor(Color.parseColor("#000000"));

                                activity.resultCard.setVisibility(View.GONE);
                                InputFilter wideFilter = new InputFilter.LengthFilter(40);
                                input.setFilters(new InputFilter[]{wideFilter});

                                text4.setText(Strings.localize(""));
                                text5.setText(Strings.localize(""));
                                break;
                }
        }

        /**
         * digitsInput becomes input, the one that gets the length filter. inputA and inputB become
         * text and text2, which are emptied on every click.
         */
        public GameModeClickListener(NewGameFinal activity,
                                     LinearLayout layoutA,
                                     LinearLayout layoutB,
                                     TextView resultText,
                                     RadioGroup modeGroup,
                                     TextView tabA,
                                     TextView tabB,
                                     TextView tabC,
                                     EditText digitsInput,
                                     EditText inputA,
                                     EditText inputB,
                                     int key) {

                this.key = key;
                this.activity = activity;
                this.layout = layoutA;
                this.layout2 = layoutB;
                this.valueText = resultText;
                this.group = modeGroup;
                this.tab1 = tabA;
                this.tab2 = tabB;
                this.tab3 = tabC;
                this.input = digitsInput;
                this.text = inputA;
                this.text2 = inputB;

        }
}
