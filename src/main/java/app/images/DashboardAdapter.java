/*
 * Binds a list of DashboardGame items into game cards. Each card shows the name, the result or a
 * placeholder, formatted open and close times, an icon chosen from the name, and a holiday, live
 * or closed status. The live state comes from millisUntilTime, which uses parseMinutes to turn the
 * close time into milliseconds from now. A positive value starts a CountdownRunnable, which is
 * posted to a main-thread handler and kept in the holder's badge field. Rebinding, switching to a
 * closed state and recycling each call cancelPendingUpdate first, so a holder's earlier countdown
 * is removed before anything new is shown. Newly reached rows also play a one-time staggered entry
 * animation.
 */
package app.images;

import timers.CountdownRunnable;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import animation.AnimationHelper;

import app.handlers.MainScreenListener;
import app.handlers.PressFeedbackTouchListener;
import app.handlers.StringResourceTable;

import com.zenvetec.bbazjannnat555j.R;
import com.zenvetec.bbazjannnat555j.model.DashboardGame;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import recycler.RecyclerAdapterBase;
import recycler.RecyclerViewHolder;

public final class DashboardAdapter extends RecyclerAdapterBase {

    public final String label;

    /**
     * Backing list of DashboardGame items; it may be null, in which case the adapter reports zero
     * rows.
     */
    public final List games;

    public final Context context;

    /**
     * Main-thread handler that countdown runnables are posted to and that cancelPendingUpdate
     * removes them from.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Highest position that has already played the entry animation. Starting at -1 lets position 0
     * animate on its first bind, and rows at or below this value are bound without animating.
     */
    public int lastAnimatedPosition = -1;

    public MainScreenListener clickListener;

    public DashboardAdapter(Context context, String label, List games) {
        this.context = context;
        this.games = games;
        this.label = label;

        enableStableIds();
    }


    @Override public final int getItemCount() { return games == null ? 0 : games.size(); }

    /**
     * Stable ids are enabled in the constructor, and each row's id is simply its position.
     */
    @Override public final long getItemId(int i) { return i; }

    /**
     * Every row gets a distinct view type equal to its position; onCreateViewHolder receives it as
     * i but does not use it.
     */
    @Override public final int getItemViewType(int i) { return i; }

    @Override public final void onBindViewHolder(RecyclerViewHolder viewHolder, int i) {
        GameViewHolder holder = (GameViewHolder) viewHolder;

        DashboardGame game = (DashboardGame) games.get(i);

        holder.game = game;

        // Removes any countdown that this holder still carries from a previous bind before its
        // texts are replaced, and stops the divider's pulse for the same reason.
        cancelPendingUpdate(holder);
        holder.topDivider.animate().cancel();

        String gameName = game.getGame_name() == null ? "" : game.getGame_name();

        // In this layout, timeText carries the game name, openText the result, statusText the open
        // time and resultText the close time.
        holder.timeText.setText(gameName);

        String result = game.getResult();
        // Empty input, "- -", "--" and the literal "null" all show the placeholder; a value such
        // as " 123-45-678 " is trimmed to "123-45-678" before the checks.
        String openText = !TextUtils.isEmpty(result) ? result.trim() : "XXX-XX-XXX";

        if (openText.equals("- -") || openText.equals("--") || openText.equals("null")) {
            openText = "XXX-XX-XXX";
        }

        holder.openText.setText(openText);

        // time1 is used when it is non-empty, otherwise open_time. For example, time1 "10 45 pm"
        // becomes "Open 10:45 PM".
        String openTimeText = formatTimeRange("Open", game.getTime1(), game.getOpen_time());

        holder.statusText.setText(openTimeText);

        String closeTimeText = formatTimeRange("Close", game.getTime2(), game.getClose_time());

        holder.resultText.setText(closeTimeText);

        // Upper-casing with Locale.ENGLISH keeps the matching independent of the device language.
        // The checks run in order, so "MORNING DAY" gets the morning drawable, and a name with
        // none of the three words gets the last one.
        String gameNameUpper = (game.getGame_name() != null ? game.getGame_name() : "").toUpperCase(Locale.ENGLISH);

        if (gameNameUpper.contains("MORNING")) {
            holder.iconImage.setImageResource(R.drawable.r_secondary_box_inactive_bg);
        } else if (gameNameUpper.contains("NIGHT")) {
            holder.iconImage.setImageResource(R.drawable.r_secondary_box_active_bg);
        } else if (gameNameUpper.contains("DAY")) {
            holder.iconImage.setImageResource(R.drawable.r_primary_box_inactive_bg);
        } else {
            holder.iconImage.setImageResource(R.drawable.r_primary_box_active_bg);
        }

        // A market_status of "0" means holiday and overrides the clock; any other value, including
        // null, falls through to the time check.
        boolean isHoliday = "0".equals(game.getMarket_status());

        // Running means the close time parsed and is still ahead of now. An unparseable close time
        // gives 0 and therefore the closed state.
        boolean isRunning =
                !isHoliday && millisUntilTime(game.getOpen_time(), game.getClose_time()) > 0;

        if (isHoliday) {
            showClosed(holder, "HOLIDAY");

        } else if (isRunning) {

            holder.bottomDivider.setVisibility(View.VISIBLE);

            holder.topDivider.setBackgroundResource(R.drawable.bg_market_divider);

            holder.rateText.setText(StringResourceTable.translateWithAppContext("LIVE"));

            holder.rateText.setTextColor(Color.parseColor("#20B85A"));

            holder.closeText.setText(StringResourceTable.translateWithAppContext("Market is Running"));

            holder.closeText.setTextColor(Color.parseColor("#20B85A"));

            holder.marketText.setText(StringResourceTable.translateWithAppContext("PLAY"));

            holder.marketText.setTextColor(Color.WHITE);

            holder.marketText.setBackgroundResource(R.drawable.r_primary_btn_bg);

            holder.priceText.setVisibility(View.VISIBLE);

            holder.labelText.setVisibility(View.VISIBLE);

            // The divider pulses only in the live state; showClosed puts it back to full size and
            // opacity.
            pulseView(holder.topDivider);

            // The badge is cleared again right before a new one is created, so each holder has at
            // most one countdown posted to the handler.
            cancelPendingUpdate(holder);

            // The countdown is stored in badge so that cancelPendingUpdate can remove it later.
            holder.badge = new CountdownRunnable(this, holder,
                    game.getOpen_time(), game.getClose_time(), 11, false);

            // Posting runs the countdown's first step on the main thread after this bind returns,
            // not inline.
            handler.post(holder.badge);

        } else {

            showClosed(holder, "Closed For Today");
        }

        // The name and result texts share one listener built with 0, while the market button gets
        // its own listener built with 1.
        View.OnClickListener openPlayListener = new GameClickListener(this, game, 0);

        holder.nameText.setOnClickListener(openPlayListener);

        holder.openText.setOnClickListener(openPlayListener);

        holder.marketText.setOnClickListener(new GameClickListener(this, game, 1));

        // Entry animation for newly-bound items.
        if (i > lastAnimatedPosition) {
            // The row starts invisible, 45 px lower and at 96.5% size, then animates to rest. Its
            // delay is min(i*65, 325) ms, so position 3 waits 195 ms and every position from 5 on
            // waits 325 ms.
            android.view.View itemView = holder.itemView;
            itemView.animate().cancel();
            itemView.setAlpha(0f);
            itemView.setTranslationY(45f);
            itemView.setScaleX(0.965f);
            itemView.setScaleY(0.965f);
            AnimationHelper.play(0.42f, itemView.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setStartDelay(Math.min(i * 65L, 325L))
                    .setDuration(430));

            // The inner card also turns from -18 degrees around the Y axis and grows from 82%,
            // starting 120 ms after its row; for position 3 that is 315 ms.
            android.view.View card = holder.cardView;
            card.setRotationY(-18f);
            card.setScaleX(0.82f);
            card.setScaleY(0.82f);
            AnimationHelper.play(0.8f, card.animate()
                    .rotationY(0f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setStartDelay(Math.min(i * 65L, 325L) + 120L)
                    .setDuration(420));

            // Recording the position keeps this row from animating again when it is rebound after
            // scrolling back.
            lastAnimatedPosition = i;
        }

        // A new touch listener is set on every bind and replaces the one from the holder's
        // previous bind.
        holder.marketText.setOnTouchListener(new PressFeedbackTouchListener(15));
    }

    @Override public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflating with attachToRoot false applies the parent's layout params while leaving the
        // actual attachment to the list.
        View view =
                LayoutInflater.from(context)
                        .inflate(R.layout.item_dashboard_game, viewGroup, false);

        // Every child view is looked up once per holder here, so binding only reads fields.
        GameViewHolder holder = new GameViewHolder(view);

        CardView outerCard = (CardView) view.findViewById(R.id.outerCard);

        holder.cardView = (CardView) view.findViewById(R.id.cardView);

        holder.timeText = (TextView) view.findViewById(R.id.timeText);

        holder.statusText = (TextView) view.findViewById(R.id.statusText);

        holder.resultText = (TextView) view.findViewById(R.id.resultText);

        holder.openText = (TextView) view.findViewById(R.id.openText);

        holder.closeText = (TextView) view.findViewById(R.id.closeText);

        holder.nameText = (TextView) view.findViewById(R.id.nameText);

        holder.marketText = (TextView) view.findViewById(R.id.marketText);

        holder.rateText = (TextView) view.findViewById(R.id.rateText);

        holder.priceText = (TextView) view.findViewById(R.id.priceText);

        holder.labelText = (TextView) view.findViewById(R.id.labelText);

        holder.iconImage = (ImageView) view.findViewById(R.id.iconImage);

        holder.topDivider = view.findViewById(R.id.topDivider);

        holder.bottomDivider = view.findViewById(R.id.bottomDivider);

        return holder;
    }

    @Override public final void onViewRecycled(RecyclerViewHolder viewHolder) {
        GameViewHolder holder = (GameViewHolder) viewHolder;
        // When a row is recycled, its countdown and all three animations are stopped, so nothing
        // keeps writing to a view that is about to show another game.
        cancelPendingUpdate(holder);
        holder.itemView.animate().cancel();
        holder.cardView.animate().cancel();
        holder.topDivider.animate().cancel();
    }

    public final void pulseView(android.view.View view) {
        // Cancelling and resetting first makes each pulse start from full opacity and normal size,
        // even if an earlier pulse was cut short. The pulse then fades to 0.45 and grows to 1.35x
        // over 650 ms before the end runnable runs.
        view.animate().cancel();
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);

        view.animate()
                .alpha(0.45f)
                .scaleX(1.35f)
                .scaleY(1.35f)
                .setDuration(650)
                .withEndAction(new ViewAnimationRunnable(this, view, 0))
                .start();
    }

    public final void showClosed(GameViewHolder holder, String message) {
        // Besides stopping any countdown, this undoes pulseView's scale and alpha, because a pulse
        // may have been cut off mid-way when the row switched to closed.
        cancelPendingUpdate(holder);
        holder.topDivider.animate().cancel();
        holder.topDivider.setScaleX(1f);
        holder.topDivider.setScaleY(1f);
        holder.topDivider.setAlpha(1f);

        holder.bottomDivider.setVisibility(View.VISIBLE);

        // The message is shown as given, while the button label below goes through translation.
        holder.rateText.setText(message);
        holder.rateText.setTextColor(Color.parseColor("#C91414"));

        holder.topDivider.setBackgroundColor(Color.parseColor("#C91414"));

        holder.closeText.setText(message);
        holder.closeText.setTextColor(Color.parseColor("#C91414"));

        holder.marketText.setText(StringResourceTable.translateWithAppContext("CLOSED"));

        holder.marketText.setTextColor(Color.parseColor("#8A919C"));

        holder.marketText.setBackgroundResource(R.drawable.bg_closed_btn);

        // The price and label texts are visible only in the live state.
        holder.priceText.setVisibility(View.GONE);

        holder.labelText.setVisibility(View.GONE);
    }

    public final void cancelPendingUpdate(GameViewHolder holder) {
        // The null check makes the call harmless on holders that never started a countdown, and
        // clearing badge afterwards turns a second call into a no-op.
        if (holder.badge != null) {
            handler.removeCallbacks(holder.badge);

            holder.badge = null;
        }
    }

    /**
     * Builds a "prefix time" label from v, or from fallback when v is empty; if both are empty the
     * result is, for example, "Close --:--". A value that already starts with OPEN or CLOSE keeps
     * its own word and only the part after the first space is formatted, so "Close 21:30" becomes
     * "Close 09:30 PM". Such a value with nothing after a space is returned unchanged. Any other
     * value gets the originalOpen prefix.
     */
    public static String formatTimeRange(String originalOpen, String v, String fallback) {
        String raw = !TextUtils.isEmpty(v) ? v.trim() : fallback;

        if (TextUtils.isEmpty(raw)) {
            return originalOpen + " --:--";
        }

        String upper = raw.toUpperCase(Locale.ENGLISH);

        if (upper.startsWith("OPEN") || upper.startsWith("CLOSE")) {

            int space = raw.indexOf(' ');

            if (space > 0 && space < raw.length() - 1) {

                return raw.substring(0, space) + " " +
                        formatTime(raw.substring(space + 1).trim());
            }

            return raw;
        }

        return originalOpen + " " + formatTime(raw);
    }

    public static String formatTime(String rawTime) {
        if (TextUtils.isEmpty(rawTime)) {
            return "--:--";
        }

        // Normalizes the text before parsing: dots are dropped (so "A.M." becomes "AM"), runs of
        // whitespace collapse to one space, and "10 45 PM" is rewritten to "10:45 PM".
        String time = rawTime.trim().toUpperCase(Locale.ENGLISH)

                .replace(".", "")

                .replaceAll("\\s+", " ")

                .replaceFirst("^(\\d{1,2})\\s+(\\d{2})(\\s*(AM|PM))?$", "$1:$2$3");

        // Bare digit strings gain a colon: "930" becomes "9:30" and "1045" becomes "10:45".
        if (time.matches("^\\d{3,4}$")) {

            if (time.length() == 3) {

                time = time.substring(0, 1) + ":" + time.substring(1);

            } else {

                time = time.substring(0, 2) + ":" + time.substring(2);
            }
        }

        // With leniency off, the 12-hour patterns are tried before the 24-hour ones and the first
        // that parses wins. "21:30" fails both 12-hour patterns because it has no AM/PM, then
        // parses as 24-hour and is output as "09:30 PM".
        String[] patterns = new String[]{"hh:mm a", "h:mm a", "HH:mm", "H:mm"};

        for (String pattern : patterns) {

            try {

                SimpleDateFormat input =
                        new SimpleDateFormat(pattern, Locale.ENGLISH);

                input.setLenient(false);

                Date date = input.parse(time);

                if (date != null) {

                    return new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(date);
                }

            } catch (ParseException ignored) {
            }
        }

        // When no pattern parses, the normalized text is returned instead of failing, with a
        // leading "h m" pair joined by a colon.
        return time.replaceFirst("^(\\d{1,2})\\s+(\\d{2})", "$1:$2");
    }

    /**
     * Returns the milliseconds from now until today's close time in the device's default time
     * zone. The result is negative once that time has passed and 0 when the close time cannot be
     * parsed. The open time only serves to detect a market that closes after midnight.
     */
    public static long millisUntilTime(String openTime, String closeTime) {
        Integer closeMinute = parseMinutes(closeTime);

        if (closeMinute == null) {
            return 0;
        }

        Integer openMinute = parseMinutes(openTime);

        Calendar now = Calendar.getInstance();

        int nowMinute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);

        Calendar target = (Calendar) now.clone();

        target.set(Calendar.HOUR_OF_DAY, closeMinute / 60);

        target.set(Calendar.MINUTE, closeMinute % 60);

        // Seconds and milliseconds are zeroed so the target falls exactly on the minute, while now
        // keeps its own seconds.
        target.set(Calendar.SECOND, 0);

        target.set(Calendar.MILLISECOND, 0);

        // Market closing after midnight: the close time falls on the next day.
        if (openMinute != null && closeMinute <= openMinute && nowMinute > closeMinute) {

            // Example: open 22:00 (1320), close 02:00 (120), now 23:00 (1380). Close is not after
            // open and now is past close, so the target moves to tomorrow 02:00, leaving three
            // hours. At 01:00 the target stays today and one hour remains.
            target.add(Calendar.DAY_OF_MONTH, 1);
        }

        return target.getTimeInMillis() - now.getTimeInMillis();
    }

    /**
     * Converts text such as "CLOSE 09:30 PM" to minutes since midnight. Removing the OPEN and
     * CLOSE words leaves "09:30 PM", which the first pattern parses as 21*60+30 = 1290. Empty or
     * unparseable input gives null.
     */
    public static Integer parseMinutes(String rawTime) {
        if (TextUtils.isEmpty(rawTime)) {
            return null;
        }

        String time = rawTime.trim().toUpperCase(Locale.ENGLISH)

                .replace("OPEN", "")

                .replace("CLOSE", "")

                .trim();

        String[] patterns = new String[]{"hh:mm a", "h:mm a", "HH:mm", "H:mm"};

        for (String pattern : patterns) {

            try {

                SimpleDateFormat format =
                        new SimpleDateFormat(pattern, Locale.ENGLISH);

                format.setLenient(false);

                Date date = format.parse(time);

                if (date == null) {
                    continue;
                }

                // Parsing and reading the hour both use the default time zone, so the hour read
                // back matches the one written in the text.
                Calendar calendar = Calendar.getInstance();

                calendar.setTime(date);

                return calendar.get(Calendar.HOUR_OF_DAY) * 60 +
                        calendar.get(Calendar.MINUTE);

            } catch (ParseException ignored) {
            }
        }

        return null;
    }
}
