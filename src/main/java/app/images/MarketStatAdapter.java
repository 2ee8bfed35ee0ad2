/*
 * Shows AiMarketStat entries as cards, each with the game name, a reformatted date and five fixed
 * boxes. The boxes are fed from the first five entries of the stat's set list: setAt supplies each
 * set, or null past the end. bindSetRow maps a column index to one box's views, then either hides
 * that box or fills it and slides it in. Whole cards also play a one-time staggered entrance keyed
 * by position.
 */
package app.images;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.zenvetec.bbazjannnat555j.model.AiLinkedSet;
import com.zenvetec.bbazjannnat555j.model.AiMarketStat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.anim.ViewAnimatorUtil;
import app.handlers.StringResourceTable;
import u0.RecyclerAdapterBase;
import u0.RecyclerViewHolder;

/**
 * One card per market stat: the game name, the date and up to five boxes, each filled
 * with the digit, jodi and panna of one AiLinkedSet.
 */
public final class MarketStatAdapter extends RecyclerAdapterBase {
    /**
     * Created empty and final; getItemCount and onBindViewHolder read it directly, so whoever
     * fills it must notify the adapter of changes.
     */
    public final ArrayList<AiMarketStat> items = new ArrayList<>();
    /**
     * Highest card position that has played the entrance; nothing in this class lowers it, so
     * refreshed data does not animate again.
     */
    public int lastAnimatedPosition = -1;
    public int selectedPosition = -1;

    /**
     * A null list or an index at or past the end gives null; a stat with three sets yields sets
     * for 0 to 2 and null for 3 and 4.
     */
    public static AiLinkedSet setAt(int idx, List<AiLinkedSet> list) {
        if (list == null || idx >= list.size()) return null;
        return list.get(idx);
    }

    /**
     * Fill ONE box from a set: digit, jodi and panna. A missing set hides the box.
     */
    public static void bindSetRow(MarketRowHolder holder, int col, AiLinkedSet set) {
        View box;
        TextView digitTv, jodiTv, pannaTv;
        // Columns 0 to 3 pick their own box; any other value, including 4 and negatives, falls to
        // the fifth box.
        switch (col) {
            case 0: box = holder.firstBox; digitTv = holder.firstDigit; jodiTv = holder.firstJodi; pannaTv = holder.firstPanna; break;
            case 1: box = holder.secondBox; digitTv = holder.secondDigit; jodiTv = holder.secondJodi; pannaTv = holder.secondPanna; break;
            case 2: box = holder.thirdBox; digitTv = holder.thirdDigit; jodiTv = holder.thirdJodi; pannaTv = holder.thirdPanna; break;
            case 3: box = holder.fourthBox; digitTv = holder.fourthDigit; jodiTv = holder.fourthJodi; pannaTv = holder.fourthPanna; break;
            default: box = holder.fifthBox; digitTv = holder.fifthDigit; jodiTv = holder.fifthJodi; pannaTv = holder.fifthPanna; break;
        }
        if (set == null) {
            // INVISIBLE keeps the empty box's space so the boxes beside it stay in place, and the
            // "--" texts clear values left by a recycled card.
            box.setVisibility(View.INVISIBLE);
            digitTv.setText(StringResourceTable.translateWithAppContext("--"));
            jodiTv.setText(StringResourceTable.translateWithAppContext("--"));
            pannaTv.setText(StringResourceTable.translateWithAppContext("--"));
            return;
        }
        box.setVisibility(View.VISIBLE);
        digitTv.setText(set.getDigit());
        jodiTv.setText(set.getJodi());
        pannaTv.setText(set.getPanna());
        // Unlike the card entrance, this slide replays on every bind: the box starts transparent
        // and 35 px to the right.
        box.setAlpha(0f);
        box.setTranslationX(35f);
        ViewAnimatorUtil.start(box.animate().alpha(1f).translationX(0f)
                .setStartDelay(50L * col + 25L * col).setDuration(320L));
    }

    @Override public int getItemCount() { return items.size(); }

    @Override public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.View v = LayoutInflater.from(parent.getContext()).inflate(2131492997, parent, false);
        MarketRowHolder h = new MarketRowHolder(v);
        h.nameText = v.findViewById(2131296378);
        h.dateText = v.findViewById(2131296366);
        h.firstBox = v.findViewById(2131296387);
        h.secondBox = v.findViewById(2131296388);
        h.thirdBox = v.findViewById(2131296389);
        h.fourthBox = v.findViewById(2131296390);
        h.fifthBox = v.findViewById(2131296391);
        h.firstDigit = v.findViewById(2131296367);
        h.secondDigit = v.findViewById(2131296368);
        h.thirdDigit = v.findViewById(2131296369);
        h.fourthDigit = v.findViewById(2131296370);
        h.fifthDigit = v.findViewById(2131296371);
        h.firstJodi = v.findViewById(2131296373);
        h.secondJodi = v.findViewById(2131296374);
        h.thirdJodi = v.findViewById(2131296375);
        h.fourthJodi = v.findViewById(2131296376);
        h.fifthJodi = v.findViewById(2131296377);
        h.firstPanna = v.findViewById(2131296379);
        h.secondPanna = v.findViewById(2131296380);
        h.thirdPanna = v.findViewById(2131296381);
        h.fourthPanna = v.findViewById(2131296382);
        h.fifthPanna = v.findViewById(2131296383);
        return h;
    }

    @Override public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        MarketRowHolder h = (MarketRowHolder) holder;
        // Indexes the adapter's own list, so the position must be below items.size().
        AiMarketStat item = items.get(position);

        h.nameText.setText(item.getGameName());

        String dateStr = item.getToday();
        try {
            // Both formats are built on each bind with an English locale, turning year-month-day
            // into day, short month name and year.
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat out = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            Date d = in.parse(dateStr);
            if (d != null) dateStr = out.format(d);
        } catch (Exception ignored) {}
        h.dateText.setText(dateStr);

        // Each box is filled from one set, in list order.
        List<AiLinkedSet> sets = item.getSets();
        // Only the first five sets are shown; any later entries are ignored.
        bindSetRow(h, 0, setAt(0, sets));
        bindSetRow(h, 1, setAt(1, sets));
        bindSetRow(h, 2, setAt(2, sets));
        bindSetRow(h, 3, setAt(3, sets));
        bindSetRow(h, 4, setAt(4, sets));

        // Fancy staggered "tumble in" animation, runs ONCE per card position.
        if (position > lastAnimatedPosition) {
            View root = h.itemView;
            root.setAlpha(0f);
            root.setTranslationY(80f);
            root.setScaleX(0.94f);
            root.setScaleY(0.94f);
            // The card starts transparent, 80 px lower, at 94% size and tilted 8 degrees around
            // the X axis; the animators below return each property to normal together.
            root.setRotationX(8f);

            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(root, View.ALPHA, 0f, 1f);
            ObjectAnimator slideUp = ObjectAnimator.ofFloat(root, View.TRANSLATION_Y, 80f, 0f);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(root, View.SCALE_X, 0.94f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(root, View.SCALE_Y, 0.94f, 1f);
            ObjectAnimator rotX = ObjectAnimator.ofFloat(root, View.ROTATION_X, 8f, 0f);

            AnimatorSet set = new AnimatorSet();
            set.playTogether(fadeIn, slideUp, scaleX, scaleY, rotX);
            // The delay grows 70 ms per position and caps at 350 ms from position 5 on, so with
            // the 450 ms duration no entrance ends later than 800 ms after binding.
            set.setStartDelay(Math.min(position * 70L, 350L));
            set.setDuration(450L);
            set.setInterpolator(new DecelerateInterpolator());
            set.start();

            lastAnimatedPosition = position;
        }
    }
}
