package app.handlers;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenvetec.bbazjannnat555j.NewGameFinal;

/**
 * Switches the screen to split mode 1. layoutA is shown, layoutB and the radio group are hidden,
 * tabA is highlighted and every input is cleared.
 */
public final class ModeTabClickListener implements View.OnClickListener {
        public final LinearLayout layoutA;
        public final LinearLayout layoutB;
        public final TextView tabA;
        public final TextView tabB;
        public final TextView tabC;
        public final RadioGroup group;
        public final TextView resultText;
        public final EditText input;
        public final EditText input2;
        public final NewGameFinal activity;

        public ModeTabClickListener(
                NewGameFinal activity,
                LinearLayout layoutA,
                LinearLayout layoutB,
                TextView tabA,
                TextView tabB,
                TextView tabC,
                RadioGroup group,
                TextView resultText,
                EditText input,
                EditText input2
        ) {
                this.activity = activity;
                this.layoutA = layoutA;
                this.layoutB = layoutB;
                this.tabA = tabA;
                this.tabB = tabB;
                this.tabC = tabC;
                this.group = group;
                this.resultText = resultText;
                this.input = input;
                this.input2 = input2;
        }

        public final void onClick(View view) {
                activity.splitMode = 1;
                this.layoutA.setVisibility(View.VISIBLE);
                this.layoutB.setVisibility(View.GONE);
                this.tabA.setBackgroundResource(2131231224);
                this.tabB.setBackgroundResource(2131231225);
                this.tabC.setBackgroundResource(2131231225);
                this.group.setVisibility(View.GONE);
                this.tabA.setTextColor(Color.parseColor("#FF4081"));
                this.tabB.setTextColor(Color.parseColor("#000000"));
                this.tabC.setTextColor(Color.parseColor("#000000"));
                // The result goes back to "0" and both inputs are emptied, so no value from the
                // previous mode carries over.
                this.resultText.setText(Strings.localize("0"));
                this.input.setText(Strings.localize(""));
                this.input2.setText(Strings.localize(""));
                // Each listed id is cast to EditText. An id found on another view type throws
                // ClassCastException, while an id that is not found returns null and is skipped.
                // The three arrays must be non-null; an empty one clears nothing.
                int[] firstIds = activity.firstFieldIds;
                int count = firstIds.length;
                for (int i = 0; i < count; i++) {
                        int id = firstIds[i];
                        TextView fieldView = (EditText) this.activity.findViewById(id);
                        if (fieldView != null) fieldView.setText(Strings.localize(""));
                }
                int[] secondIds = activity.secondFieldIds;
                count = secondIds.length;
                for (int i = 0; i < count; i++) {
                        int id = secondIds[i];
                        TextView fieldView = (EditText) this.activity.findViewById(id);
                        if (fieldView != null) fieldView.setText(Strings.localize(""));
                }
                int[] thirdIds = activity.thirdFieldIds;
                count = thirdIds.length;
                for (int i = 0; i < count; i++) {
                        int id = thirdIds[i];
                        TextView fieldView = (EditText) this.activity.findViewById(id);
                        if (fieldView != null) fieldView.setText(Strings.localize(""));
                }
        }
}
