package com.zenvetec.bbazjannnat555j;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.model.GameResultSendData;

import java.util.ArrayList;

/**
 * Builds the bid rows of the bid screens: equal-weight bold text cells, and optionally a cancel
 * cell at the end whose listener removes the bid.
 */
public final class BidRows {

    private BidRows() {
    }

    /**
     * One horizontal row with a cell per text, and a cancel cell at the end when asked for.
     */
    public static LinearLayout row(Context context, boolean cancel, String... cells) {
        LinearLayout row = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(25, 10, 25, 5);
        row.setLayoutParams(params);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setWeightSum(cells.length + (cancel ? 1 : 0));
        row.setElevation(5f);
        row.setBackgroundResource(R.drawable.row_gradient);
        row.setPadding(10, 20, 10, 20);
        for (String text : cells) {
            TextView cell = new TextView(context);
            cell.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            cell.setText(text);
            cell.setTextColor(Color.parseColor("#12325B"));
            cell.setTextSize(15f);
            cell.setTypeface(null, Typeface.BOLD);
            cell.setGravity(android.view.Gravity.CENTER);
            row.addView(cell);
        }
        if (cancel) {
            RelativeLayout cell = new RelativeLayout(context);
            cell.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            ImageView icon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(60, 60);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            icon.setLayoutParams(iconParams);
            icon.setImageResource(R.drawable.ic_cancel);
            cell.addView(icon);
            row.addView(cell);
        }
        return row;
    }

    /** Sets the listener of a row's cancel cell. */
    public static void onCancel(LinearLayout row, View.OnClickListener listener) {
        row.getChildAt(row.getChildCount() - 1).setOnClickListener(listener);
    }

    /** A comma-terminated list without its last comma: "12,34," gives "12,34". */
    public static String trim(String list) {
        return list.endsWith(",") ? list.substring(0, list.length() - 1) : list;
    }

    /**
     * Whether the current minute is before the given "HH:mm" time of today; an unreadable time
     * counts as past.
     */
    public static boolean before(String time) {
        try {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("HH:mm", java.util.Locale.ROOT);
            return format.parse(format.format(new java.util.Date())).before(format.parse(time));
        } catch (java.text.ParseException | NullPointerException e) {
            return false;
        }
    }

    /**
     * Fills a session spinner: Open and Close, only Close once the market has opened ("disable"),
     * only Open on a Starline market.
     */
    public static void sessions(Activity screen, Spinner spinner) {
        String[] items = "disable".equals(screen.getIntent().getStringExtra("disable"))
                ? new String[]{"Close"} : new String[]{"Open", "Close"};
        if ("yes".equals(screen.getIntent().getStringExtra("starlines"))) {
            items = new String[]{"Open"};
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(screen, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /** Whether bids of the session are still taken: Open until the open time, Close until close. */
    public static boolean inTime(String session, String openTime, String closeTime) {
        return before("Open".equals(session) ? openTime : closeTime);
    }

    /** The request of a panna list in the open or the close slot, as the session says. */
    public static GameResultSendData pannas(Context context, String session, String amounts, String game,
            String gameName, String pannas, String subdomain) {
        boolean open = "Open".equals(session);
        return new GameResultSendData(PrefsStore.getString(context, "TOKEN"), PrefsStore.getString(context, "USERNAME"), amounts, game,
                gameName, open ? "open" : "close", open ? pannas : "", open ? "" : pannas, "", "", subdomain);
    }

    /** Every panna with the given number of different digits (3 single, 2 double, 1 triple). */
    public static String[] pannas(int different) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 1000; i++) {
            String panna = String.format(java.util.Locale.ROOT, "%03d", i);
            if (GameFinal.isValidPanna(panna) && panna.chars().distinct().count() == different) {
                list.add(panna);
            }
        }
        return list.toArray(new String[0]);
    }

    /** Whether every session that has a listed bid still takes bids. */
    public static boolean inTime(ArrayList<String> types, String openTime, String closeTime) {
        for (String type : types) {
            if (!inTime(type, openTime, closeTime)) {
                return false;
            }
        }
        return true;
    }

    /** One request per session that has listed bids, with that session's pannas and amounts. */
    public static ArrayList<GameResultSendData> bySession(Context context, ArrayList<String> numbers,
            ArrayList<String> amounts, ArrayList<String> types, String game, String gameName, String subdomain) {
        ArrayList<GameResultSendData> requests = new ArrayList<>();
        for (String session : new String[]{"Open", "Close"}) {
            StringBuilder pannas = new StringBuilder(), points = new StringBuilder();
            for (int i = 0; i < types.size(); i++) {
                if (types.get(i).equals(session)) {
                    pannas.append(numbers.get(i)).append(',');
                    points.append(amounts.get(i)).append(',');
                }
            }
            if (pannas.length() > 0) {
                requests.add(pannas(context, session, trim(points.toString()), game, gameName, trim(pannas.toString()), subdomain));
            }
        }
        return requests;
    }
}
