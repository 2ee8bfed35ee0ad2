package app.images;

import android.view.View;
import android.widget.TextView;

import u0.RecyclerViewHolder;

/**
 * View holder for a market row: name and date, five result boxes (digit, jodi, panna each), and
 * the title, date and value views of a market inbox row. Fields stay null until the creating
 * adapter assigns them.
 */
public final class MarketRowHolder extends RecyclerViewHolder {
    public TextView nameText;
    public TextView dateText;
    public View firstBox;
    public View secondBox;
    public View thirdBox;
    public View fourthBox;
    public View fifthBox;
    public TextView firstDigit;
    public TextView secondDigit;
    public TextView thirdDigit;
    public TextView fourthDigit;
    public TextView fifthDigit;
    public TextView firstJodi;
    public TextView secondJodi;
    public TextView thirdJodi;
    public TextView fourthJodi;
    public TextView fifthJodi;
    public TextView firstPanna;
    public TextView secondPanna;
    public TextView thirdPanna;
    public TextView fourthPanna;
    public TextView fifthPanna;
    public TextView titleView;
    public TextView dateView;
    public TextView firstValueView;
    public TextView secondValueView;
    public View setsContainer;

    public MarketRowHolder(View view) {
        super(view);
    }
}
