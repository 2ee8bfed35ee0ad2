/*
 * Binds each DashboardGame into a card and decides at bind time whether it can be opened. The
 * decision comes from the backend market flag and from the current time in the Asia/Kolkata zone
 * compared with the game's close time. That single decision drives the status line and the
 * GameOpenListener attached to the card. The listener later reads mode, context and marketStatus
 * back from this adapter. Because the decision is captured when binding, a card that stays on
 * screen past its close time keeps its old state until it is bound again.
 */
package app.images;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.billing.ActionDispatcher;
import app.handlers.StringResourceTable;

import com.zenvetec.bbazjannnat555j.model.DashboardGame;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import u0.RecyclerAdapterBase;
import u0.RecyclerViewHolder;

import app.click.ClickRouter;

/** Builds the game card views for the dashboard list: name, result, times and market status. */
public final class GameListAdapter extends RecyclerAdapterBase {
    /**
     * Compared with "1" here to pick the layout and again in GameOpenListener to pick the screen
     * to open; any other value, including null, takes the second path.
     */
    public final String mode;
    /**
     * Used for inflation, and by GameOpenListener to start activities and fetch the vibrator
     * service.
     */
    public final Context context;
    public final List games;
    /**
     * Not set by the constructor; while it is null, GameOpenListener falls back to a plain closed
     * toast on this adapter's context.
     */
    public ActionDispatcher marketStatus;

    public GameListAdapter(Context context, String mode, List games) {
        this.context = context;
        // A null list is replaced with the shared immutable empty list, so the final field is
        // never null after construction.
        this.games = games != null ? games : Collections.EMPTY_LIST;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return games == null ? 0 : games.size();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Mode "1" uses its own row layout.
        int layout;
        // Chosen once per adapter, so every card shares one layout; onBindViewHolder uses every
        // view below without null checks, so both layouts need each of these ids.
        if ("1".equals(mode)) {
            layout = 2131492994;
        } else {
            layout = 2131492993;
        }
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        GameCardHolder holder = new GameCardHolder(view);
        holder.nameText = view.findViewById(2131296802);
        holder.time1Text = view.findViewById(2131297637);
        holder.time2Text = view.findViewById(2131297638);
        holder.resultText = view.findViewById(2131297409);
        holder.statusText = view.findViewById(2131296418);
        holder.wrapper = view.findViewById(2131296581);
        holder.cardRoot = view.findViewById(2131297326);
        holder.statusIcon = view.findViewById(2131297012);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        GameCardHolder card = (GameCardHolder) holder;
        // Elements are cast to DashboardGame, so the list may hold only that type.
        DashboardGame game = (DashboardGame) games.get(position);

        // Null fields are set as empty text so a recycled card never keeps the previous game's
        // value.
        card.nameText.setText(game.getGame_name() != null ? game.getGame_name() : "");
        card.resultText.setText(game.getResult() != null ? game.getResult() : "");
        card.time1Text.setText(game.getTime1() != null ? game.getTime1() : "");
        card.time2Text.setText(game.getTime2() != null ? game.getTime2() : "");

        // The game can be opened unless the backend marks the market off (market_status "0")
        // or the current IST time is past close_time ("HH:mm"); an unreadable close_time
        // counts as closed.
        boolean isMarketOffInBackend = "0".equals(game.getMarket_status() != null ? game.getMarket_status() : "");
        game.getOpen_time();
        String closeTime = game.getClose_time();
        // Stays -1 for a null value, fewer than two parts, non-numeric parts or an hour or minute
        // out of range.
        int closeMinutes = -1;
        if (closeTime != null) {
            try {
                // Extra parts are ignored, so "21:30:00" and "21:30" both give 1290 minutes, while
                // "9:05 PM" fails parseInt on "05 PM" and stays unreadable.
                String[] parts = closeTime.trim().split(":");
                if (parts.length >= 2) {
                    int hour = Integer.parseInt(parts[0]);
                    int minute = Integer.parseInt(parts[1]);
                    if (hour >= 0 && hour <= 23 && minute >= 0 && minute <= 59) {
                        closeMinutes = hour * 60 + minute;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        boolean isClosedBasedOnTime = true;
        if (closeMinutes >= 0) {
            // The clock is read in the Asia/Kolkata zone whatever zone the device uses, so every
            // device compares against the same local time.
            Calendar now = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
            int nowMinutes = now.get(Calendar.HOUR_OF_DAY) * 60;
            // The comparison is strict, so the close minute itself still counts as running: with
            // 21:30, 21:30 is open and 21:31 is closed. Only minutes of the day are compared, so a
            // close time of 00:30 reads as closed from 00:31 on.
            isClosedBasedOnTime = now.get(Calendar.MINUTE) + nowMinutes > closeMinutes;
        }
        // Passed to GameOpenListener, which acts on this captured value at tap time.
        boolean canOpen = !isMarketOffInBackend && !isClosedBasedOnTime;

        View colorBox = card.statusIcon;

        // The backend flag is checked first, so a market switched off shows "Market Off" even
        // before its close time.
        if (isMarketOffInBackend) {
            card.statusText.setText(StringResourceTable.translateWithAppContext("Market Off"));
            card.statusText.setTextColor(Color.parseColor("#BD2014"));
            // Both closed states share one background resource and the running state uses another.
            colorBox.setBackgroundResource(2131231035);
        } else if (isClosedBasedOnTime) {
            card.statusText.setText(StringResourceTable.translateWithAppContext("Close For Today"));
            card.statusText.setTextColor(Color.parseColor("#BD2014"));
            colorBox.setBackgroundResource(2131231035);
        } else {
            card.statusText.setText(StringResourceTable.translateWithAppContext("Market is Running"));
            card.statusText.setTextColor(Color.parseColor("#4CAF50"));
            colorBox.setBackgroundResource(2131231034);
        }

        // Wrapper click is routed through ClickRouter
        card.wrapper.setOnClickListener(new ClickRouter(29, this, game));
        // Card click → game stage (or show closed alert)
        card.cardRoot.setOnClickListener(new GameOpenListener(this, canOpen, game));
    }
}
