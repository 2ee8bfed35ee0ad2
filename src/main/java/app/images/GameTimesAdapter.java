/*
 * Lists DashboardGame items in one of two row styles chosen by mode. Mode 0 gives a name row with
 * two links that open the web screen; any other value gives a name with two times passed through
 * normalizeTime. onBindViewHolder casts to the holder type that onCreateViewHolder builds for the
 * same mode, so the two must stay in step. Each row plays a fade, rise and scale entrance the
 * first time its position is bound, tracked by lastAnimatedPosition.
 */
package app.images;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.anim.ViewAnimatorUtil;
import app.handlers.PressFeedbackTouchListener;

import com.zenvetec.bbazjannnat555j.model.DashboardGame;

import java.util.List;

import u0.RecyclerAdapterBase;
import u0.RecyclerViewHolder;

public final class GameTimesAdapter extends RecyclerAdapterBase {
    public final List items;
    public final Context context;
    public final int mode;
    /**
     * Highest position already animated; rows at or below it bind without the entrance, so
     * scrolling back up does not replay it.
     */
    public int lastAnimatedPosition = -1;

    public GameTimesAdapter(Context context, List items, int mode) {
        super();
        this.mode = mode;
        this.context = context;
        this.items = items;
    }

    /**
     * Matching input is rebuilt as hour, colon, minutes, plus an uppercase AM or PM when present.
     * For example, " 9.30 pm" gives "9:30 PM" and "21-05" gives "21:05". The hour is neither
     * padded nor range-checked, so "99:99" passes unchanged, and null gives an empty string.
     */
    public static String normalizeTime(String raw) {
        if (raw == null) return "";
        // Collapsing whitespace first means "9   30" reaches the pattern as "9 30", where a space
        // counts as a separator, and comes out as "9:30".
        String cleaned = raw.trim().replaceAll("\\s+", " ");
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("^\\s*(\\d{1,2})\\s*[:.\\- ]\\s*(\\d{2})(?:\\s*(AM|PM))?\\s*$", java.util.regex.Pattern.CASE_INSENSITIVE)
                .matcher(cleaned);
        if (m.matches()) {
            String hour = m.group(1);
            String minute = m.group(2);
            String ampm = m.group(3);
            if (ampm != null && !ampm.trim().isEmpty()) {
                return hour + ":" + minute + " " + ampm.toUpperCase(java.util.Locale.US);
            }
            return hour + ":" + minute;
        }
        // Text the pattern rejects, such as "Holiday", comes back trimmed with internal whitespace
        // collapsed.
        return cleaned.replaceFirst("^(\\d{1,2})\\s+(\\d{2})$", "$1:$2");
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            default: {
                return ((List)this.items) == null ? 0 : ((List)this.items).size();
            }
            case 0: {
                return this.items != null ? this.items.size() : 0;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        switch (mode) {
            default: {
                // The default branch relies on the TimeRowHolder built by onCreateViewHolder for
                // the same mode; a different holder type would fail this cast.
                TimeRowHolder timeHolder = ((TimeRowHolder)holder);
                DashboardGame game = (DashboardGame)this.items.get(position);
                timeHolder.nameText.setText(game.getGame_name());
                String time1 = normalizeTime(game.getTime1());
                timeHolder.time1Text.setText(time1);
                String time2 = normalizeTime(game.getTime2());
                timeHolder.time2Text.setText(time2);
                // The delay grows 35 ms per position and caps at 180 ms, so position 3 waits 105
                // ms and position 10 waits 180 ms.
                if (position > this.lastAnimatedPosition) {
                    View root = timeHolder.itemView;
                    root.setAlpha(0f);
                    root.setTranslationY(28f);
                    root.setScaleX(0.97f);
                    root.setScaleY(0.97f);
                    ViewAnimatorUtil.start(root.animate().alpha(1f).translationY(0f).scaleX(1f).scaleY(1f)
                            .setStartDelay(Math.min(position * 35L, 180L)).setDuration(300L));
                    this.lastAnimatedPosition = position;
                }
                return;
            }
            case 0: {
                GameNameHolder nameHolder = ((GameNameHolder)holder);
                DashboardGame game = (DashboardGame)this.items.get(position);
                String gameName = game.getGame_name();
                // A null name shows as empty text; other names are trimmed.
                nameHolder.nameText.setText((gameName == null ? "" : gameName.trim()));
                // Link 0 sends the name to the web screen as "gamename" and link 1 as "gamenames";
                // both listeners hold the same game.
                WebLinkListener firstListener = new WebLinkListener(this, game, position, 0);
                View firstView = nameHolder.firstLink;
                firstView.setOnClickListener(firstListener);
                WebLinkListener secondListener = new WebLinkListener(this, game, position, 1);
                View secondView = nameHolder.secondLink;
                secondView.setOnClickListener(secondListener);
                firstView.setOnTouchListener(new PressFeedbackTouchListener(14));
                secondView.setOnTouchListener(new PressFeedbackTouchListener(14));
                int lastPosition = this.lastAnimatedPosition;
                View root = nameHolder.itemView;
                if (position > lastPosition) {
                    root.setAlpha(0f);
                    root.setTranslationY(20f);
                    root.setScaleX(0.97f);
                    root.setScaleY(0.97f);
                    ViewAnimatorUtil.start(root.animate().alpha(1f).translationY(0f).scaleX(1f).scaleY(1f)
                            .setStartDelay(Math.min(position, 8) * 45L).setDuration(300L));
                    this.lastAnimatedPosition = position;
                } else {
                    root.setAlpha(1f);
                    root.setTranslationY(0f);
                    root.setScaleX(1f);
                    root.setScaleY(1f);
                }
                return;
            }
        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            default: {
                // Non-zero modes inflate from the adapter's context, while mode 0 uses the
                // parent's context.
                View view = LayoutInflater.from(this.context).inflate(2131493069, parent, false);
                TimeRowHolder timeHolder = new TimeRowHolder(view);
                timeHolder.nameText = view.findViewById(2131296801);
                timeHolder.time1Text = view.findViewById(2131297032);
                timeHolder.time2Text = view.findViewById(2131297271);
                view.setOnTouchListener(new PressFeedbackTouchListener(16));
                view.setOnClickListener(new com.google.android.material.datepicker.k_2(16, timeHolder));
                return timeHolder;
            }
            case 0: {
                // This layout is read through the same three view ids, used here as the name and
                // the two links.
                View view = LayoutInflater.from(parent.getContext()).inflate(2131492961, parent, false);
                GameNameHolder nameHolder = new GameNameHolder(view);
                TextView nameView = view.findViewById(2131296801);
                nameHolder.nameText = nameView;
                TextView firstView = view.findViewById(2131297032);
                nameHolder.firstLink = firstView;
                TextView secondView = view.findViewById(2131297271);
                nameHolder.secondLink = secondView;
                return nameHolder;
            }
        }
    }
}
