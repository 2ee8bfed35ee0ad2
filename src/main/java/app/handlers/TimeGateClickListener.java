/*
 * Decides whether a tapped game tile may open its betting screen, based on the current wall-clock
 * minute compared with a market's open and close times. Each listener is built for one kind. Kinds
 * 0 to 15 come from the GameStage constructor: they parse both times, start a fixed activity with
 * the times, the game name and the stage's parameterFlag as extras, or else show a "Time Up !"
 * toast. Kind 16 comes from the View constructor: it finds a public method by name on the clicked
 * view's context chain, caches it in the reused fields, and calls it on each click.
 */
package app.handlers;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ParseException;
import android.view.View;
import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.GameFinal;
import com.zenvetec.bbazjannnat555j.GameStage;
import com.zenvetec.bbazjannnat555j.doublepanabulk;
import com.zenvetec.bbazjannnat555j.doublepanna;
import com.zenvetec.bbazjannnat555j.dpmotor;
import com.zenvetec.bbazjannnat555j.jodibulk;
import com.zenvetec.bbazjannnat555j.jodidigit;
import com.zenvetec.bbazjannnat555j.singledigit;
import com.zenvetec.bbazjannnat555j.singledigitbulk;
import com.zenvetec.bbazjannnat555j.singlepanabulk;
import com.zenvetec.bbazjannnat555j.singlepanna;
import com.zenvetec.bbazjannnat555j.spdptp;
import com.zenvetec.bbazjannnat555j.spdptp2;
import com.zenvetec.bbazjannnat555j.spdptp3;
import com.zenvetec.bbazjannnat555j.spmotor;
import com.zenvetec.bbazjannnat555j.triplepanna;
import toast.ToastHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Opens a game screen only while the market is still open; kind 16 instead resolves
 * an android:onClick handler method by name on the view's context chain.
 */
public final class TimeGateClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and never changed, so one instance always takes the same switch
     * branch; values 0 to 15 select a game screen, and 16 or any other value reaches the
     * reflective handler path.
     */
    public final int kind;
    public final Object closeTime;   // close time string, or the clicked view for the onClick handler kind
    public final String openTime;    // open time string, or the handler method name for the onClick handler kind
    public Object gameName; // game name string, or the resolved handler Method for the onClick handler kind
    /**
     * Holds the GameStage for the timed kinds, which cast it back to GameStage before building an
     * Intent. For kind 16 it starts null and is replaced by the context where the handler method
     * was found.
     */
    public Context context;

    /**
     * The timed kinds read closeTime as a String and gameName as a String, so the kind passed here
     * must be 0 to 15; with any other value the default branch sees a non-null String in gameName
     * and casts it to Method.
     */
    public TimeGateClickListener(GameStage gameStage, String openTime, String closeTime, String gameName, int kind) {
        this.kind = kind;
        this.context = gameStage;
        this.openTime = openTime;
        this.closeTime = closeTime;
        this.gameName = gameName;
    }

    @Override
    public final void onClick(View view) {
        // Read once per click because the default branch uses them as the method name and the
        // clicked view, while the timed branches use them as the open and close strings.
        String name = this.openTime;
        Object value = this.closeTime;
        switch (this.kind) {
            // Worked trace with open "10:00" and close "12:00": at 09:00 the screen opens with
            // disable=enable; at 10:00 it opens with enable; at 11:30 it opens with disable; at
            // 12:00 or later the toast is shown.
            case 0: {
                String close = (String) value;
                String open = this.openTime;
                try {
                    // A new formatter is built on every click, and it parses only hours and
                    // minutes. All three Dates therefore fall on the same epoch day in the default
                    // time zone, and comparing them compares only the time of day.
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date openDate = format.parse(open);
                    Date closeDate = format.parse(close);
                    Calendar calendar = Calendar.getInstance();
                    // HOUR_OF_DAY and MINUTE are concatenated without zero padding, so 09:05
                    // becomes "9:5". The formatter still reads that as 09:05.
                    // Seconds are dropped, so the whole current minute compares equal to a time on
                    // that minute.
                    Date now = format.parse(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
                    // Both comparisons are strict. The screen opens while the current minute is
                    // earlier than either time. For an overnight pair such as open "22:00" and
                    // close "02:00", a tap at 23:00 is earlier than neither, so it gets the toast.
                    if (now.before(openDate) || now.before(closeDate)) {
                        GameStage gameStage = (GameStage) this.context;
                        Intent intent = new Intent(gameStage, spdptp2.class);
                        intent.putExtra("game", "5");
                        intent.putExtra("opentime", open);
                        // Forwards the stage's parameterFlag unchanged under the starlines key, so
                        // the target screen receives whatever value the stage held at the moment
                        // of the click.
                        intent.putExtra("starlines", gameStage.parameterFlag);
                        intent.putExtra("closetime", close);
                        // Strictly after the open minute means the open session has started while
                        // the close is still ahead, so the target is told disable. Exactly at the
                        // open minute, after is false and it receives enable.
                        if (now.after(openDate)) {
                            intent.putExtra("disable", "disable");
                        } else {
                            intent.putExtra("disable", "enable");
                        }
                        intent.putExtra("gamename", (String) this.gameName);
                        gameStage.startActivity(intent);
                        return;
                    }
                    // Reached only when the current minute is not before either time. The toast
                    // uses the GameStage as its context and nothing is started.
                    ToastHelper.makeToast((GameStage) this.context, "Time Up !", Toast.LENGTH_SHORT).show();
                    return;
                } catch (ParseException ignored) {
                    return;
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Same open-or-close gate and extras as kind 0, but it starts spmotor with game "3".
            case 1: {
                String close = (String) value;
                String open = this.openTime;
                try {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date openDate = format.parse(open);
                    Date closeDate = format.parse(close);
                    Calendar calendar = Calendar.getInstance();
                    Date now = format.parse(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
                    if (now.before(openDate) || now.before(closeDate)) {
                        GameStage gameStage = (GameStage) this.context;
                        Intent intent = new Intent(gameStage, spmotor.class);
                        intent.putExtra("game", "3");
                        intent.putExtra("opentime", open);
                        intent.putExtra("starlines", gameStage.parameterFlag);
                        intent.putExtra("closetime", close);
                        if (now.after(openDate)) {
                            intent.putExtra("disable", "disable");
                        } else {
                            intent.putExtra("disable", "enable");
                        }
                        intent.putExtra("gamename", (String) this.gameName);
                        gameStage.startActivity(intent);
                        return;
                    }
                    ToastHelper.makeToast((GameStage) this.context, "Time Up !", Toast.LENGTH_SHORT).show();
                    return;
                } catch (ParseException ignored) {
                    return;
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Same gate and extras as kind 0, but it starts dpmotor with game "4".
            case 2: {
                String close = (String) value;
                String open = this.openTime;
                try {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date openDate = format.parse(open);
                    Date closeDate = format.parse(close);
                    Calendar calendar = Calendar.getInstance();
                    Date now = format.parse(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
                    if (now.before(openDate) || now.before(closeDate)) {
                        GameStage gameStage = (GameStage) this.context;
                        Intent intent = new Intent(gameStage, dpmotor.class);
                        intent.putExtra("game", "4");
                        intent.putExtra("opentime", open);
                        intent.putExtra("starlines", gameStage.parameterFlag);
                        intent.putExtra("closetime", close);
                        if (now.after(openDate)) {
                            intent.putExtra("disable", "disable");
                        } else {
                            intent.putExtra("disable", "enable");
                        }
                        intent.putExtra("gamename", (String) this.gameName);
                        gameStage.startActivity(intent);
                        return;
                    }
                    ToastHelper.makeToast((GameStage) this.context, "Time Up !", Toast.LENGTH_SHORT).show();
                    return;
                } catch (ParseException ignored) {
                    return;
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Same gate and extras as kind 0, but it starts spdptp; it sends the same game value
            // "5" as kind 0, which starts spdptp2.
            case 3: {
                String close = (String) value;
                String open = this.openTime;
                try {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date openDate = format.parse(open);
                    Date closeDate = format.parse(close);
                    Calendar calendar = Calendar.getInstance();
                    Date now = format.parse(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
                    if (now.before(openDate) || now.before(closeDate)) {
                        GameStage gameStage = (GameStage) this.context;
                        Intent intent = new Intent(gameStage, spdptp.class);
                        intent.putExtra("game", "5");
                        intent.putExtra("opentime", open);
                        intent.putExtra("starlines", gameStage.parameterFlag);
                        intent.putExtra("closetime", close);
                        if (now.after(openDate)) {
                            intent.putExtra("disable", "disable");
                        } else {
                            intent.putExtra("disable", "enable");
                        }
                        intent.putExtra("gamename", (String) this.gameName);
                        gameStage.startActivity(intent);
                        return;
                    }
                    ToastHelper.makeToast((GameStage) this.context, "Time Up !", Toast.LENGTH_SHORT).show();
                    return;
                } catch (ParseException ignored) {
                    return;
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Same gate and extras as kind 0, but it starts singlepanabulk with game "3".
            case 4: {
                String close = (String) value;
                String open = this.openTime;
                try {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date openDate = format.parse(open);
                    Date closeDate = format.parse(close);
                    Calendar calendar = Calendar.getInstance();
                    Date now = format.parse(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
                    if (now.before(openDate) || now.before(closeDate)) {
                        GameStage gameStage = (GameStage) this.context;
                        Intent intent = new Intent(gameStage, singlepanabulk.class);
                        intent.putExtra("game", "3");
                        intent.putExtra("opentime", open);
                        intent.putExtra("starlines", gameStage.parameterFlag);
                        intent.putExtra("closetime", close);
                        if (now.after(openDate)) {
                            intent.putExtra("disable", "disable");
                        } else {
                            intent.putExtra("disable", "enable");
                        }
                        intent.putExtra("gamename", (String) this.gameName);
                        gameStage.startActivity(intent);
                        return;
                    }
                    ToastHelper.makeToast((GameStage) this.context, "Time Up !", Toast.LENGTH_SHORT).show();
                    return;
                } catch (ParseException ignored) {
                    return;
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Kinds 5 to 10 go to helpers that use the same open-or-close gate as the inline
            // cases. Kinds 11 to 15 go to helpers that open the screen only before the open time.
            case 5:
                openDoublePanaBulk(view);
                return;
            case 6:
                openSingleDigitBulk(view);
                return;
            case 7:
                openSingleDigit(view);
                return;
            case 8:
                openSinglePanna(view);
                return;
            case 9:
                openDoublePanna(view);
                return;
            case 10:
                openTriplePanna(view);
                return;
            case 11:
                openGameFinalSix(view);
                return;
            case 12:
                openGameFinalSeven(view);
                return;
            case 13:
                openJodiDigit(view);
                return;
            case 14:
                openJodiBulk(view);
                return;
            case 15:
                openSpdptp3(view);
                return;
            // Reached by kind 16 and by any kind above 15. The search runs only while gameName is
            // null, so after the first successful click the cached Method and context are reused
            // directly.
            default:
                // Resolve the named handler once by walking up the context wrappers, then invoke it
                if (this.gameName == null) {
                    // For kind 16 the second constructor stored the view in closeTime, so the
                    // search starts from that view's context rather than from the view passed to
                    // this click.
                    View clickedView = (View) value;
                    Context context = clickedView.getContext();
                    Method method = null;
                    while (context != null) {
                        try {
                            // getMethod finds only public methods, inherited ones included, that
                            // take exactly one View parameter. Restricted contexts are skipped,
                            // and a missing method only moves the search outward.
                            if (!context.isRestricted() && (method = context.getClass().getMethod(name, View.class)) != null) {
                                // Both fields are overwritten together, so the later invoke always
                                // targets the same context object whose class declared the method.
                                this.context = context;
                                this.gameName = method;
                                break;
                            }
                        } catch (NoSuchMethodException ignored) {
                        }
                        // Unwraps one ContextWrapper layer at a time, for example from a themed
                        // wrapper to the activity beneath it. A context that is not a wrapper ends
                        // the walk.
                        if (context instanceof ContextWrapper) {
                            context = ((ContextWrapper) context).getBaseContext();
                        } else {
                            context = null;
                        }
                    }
                    // Still null means no context in the chain had a matching public method, so
                    // the click fails with an IllegalStateException instead of silently doing
                    // nothing.
                    if (this.gameName == null) {
                        String message = "Could not find method " + name + "(View) in a parent or ancestor Context for android:onClick attribute defined on view " + clickedView.getClass();
                        int id = clickedView.getId();
                        String suffix;
                        // -1 is View.NO_ID. A view without an id gets no suffix, and otherwise the
                        // resource entry name is appended, such as " with id 'play'" for an id
                        // named play.
                        if (id == -1) {
                            suffix = "";
                        } else {
                            suffix = " with id '" + clickedView.getContext().getResources().getResourceEntryName(id) + "'";
                        }
                        throw new IllegalStateException(message + suffix);
                    }
                }
                try {
                    ((Method) this.gameName).invoke(this.context, view);
                    return;
                } catch (IllegalAccessException e) {
                    // Wrapped as unchecked because onClick cannot declare checked exceptions.
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    // An exception thrown inside the handler itself arrives wrapped in
                    // InvocationTargetException and is re-wrapped here, with the original kept as
                    // the cause.
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
        }
    }
    /**
     * Leaves context and gameName null, which is what makes the first click run the method search.
     * The view is kept in closeTime and the method name in openTime.
     */
    public TimeGateClickListener(View view, String methodName) {
        this.kind = 16;
        this.closeTime = view;
        this.openTime = methodName;
    }
    /**
     * Kind 7: uses the open-or-close gate and starts singledigit with game "1"; it puts starlines
     * before opentime, which is the same set of extras in a different order.
     */
    private final void openSingleDigit(View view) {
        Object value = this.closeTime;
        try {
            String close = (String) value;
            String open = this.openTime;
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            Date openDate = format.parse(open);
            Date closeDate = format.parse(close);
            Calendar calendar = Calendar.getInstance();
            Date now = format.parse(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
            if (now.before(openDate) || now.before(closeDate)) {
                GameStage gameStage = (GameStage) this.context;
                Intent intent = new Intent(gameStage, singledigit.class);
                intent.putExtra("game", "1");
                intent.putExtra("starlines", gameStage.parameterFlag);
                intent.putExtra("opentime", open);
                intent.putExtra("closetime", close);
                if (now.after(openDate)) {
                    intent.putExtra("disable", "disable");
                } else {
                    intent.putExtra("disable", "enable");
                }
                intent.putExtra("gamename", (String) this.gameName);
                // this.context is the same GameStage cast just above, so this starts the activity
                // from the stage exactly as the inline cases do.
                this.context.startActivity(intent);
                return;
            }
            // Shown when the current minute is not before either time. A parse failure in the
            // catches below skips this toast.
            ToastHelper.makeToast((GameStage) this.context, "Time Up !", Toast.LENGTH_SHORT).show();
        } catch (ParseException ignored) {
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Kind 5: uses the open-or-close gate and starts doublepanabulk with game "4".
     */
    private final void openDoublePanaBulk(View view) {
        Object value = this.closeTime;
        try {
            String close = (String) value;
            String open = this.openTime;
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            Date openDate = format.parse(open);
            Date closeDate = format.parse(close);
            Calendar calendar = Calendar.getInstance();
            Date now = format.parse(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
            if (now.before(openDate) || now.before(closeDate)) {
                GameStage gameStage = (GameStage) this.context;
                Intent intent = new Intent(gameStage, doublepanabulk.class);
                intent.putExtra("game", "4");
                intent.putExtra("opentime", open);
                intent.putExtra("starlines", gameStage.parameterFlag);
                intent.putExtra("closetime", close);
                if (now.after(openDate)) {
                    intent.putExtra("disable", "disable");
                } else {
                    intent.putExtra("disable", "enable");
                }
                intent.putExtra("gamename", (String) this.gameName);
                this.context.startActivity(intent);
                return;
            }
            ToastHelper.makeToast((GameStage) this.context, "Time Up !", Toast.LENGTH_SHORT).show();
        } catch (ParseException ignored) {
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Kind 6: uses the open-or-close gate and starts singledigitbulk with game "1".
     */
    private final void openSingleDigitBulk(View view) {
        Object value = this.closeTime;
        try {
            String close = (String) value;
            String open = this.openTime;
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            Date openDate = format.parse(open);
            Date closeDate = format.parse(close);
            Calendar calendar = Calendar.getInstance();
            Date now = format.parse(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
            if (now.before(openDate) || now.before(closeDate)) {
                GameStage gameStage = (GameStage) this.context;
                Intent intent = new Intent(gameStage, singledigitbulk.class);
                intent.putExtra("game", "1");
                intent.putExtra("opentime", open);
                intent.putExtra("starlines", gameStage.parameterFlag);
                intent.putExtra("closetime", close);
                if (now.after(openDate)) {
                    intent.putExtra("disable", "disable");
                } else {
                    intent.putExtra("disable", "enable");
                }
                intent.putExtra("gamename", (String) this.gameName);
                this.context.startActivity(intent);
                return;
            }
            ToastHelper.makeToast((GameStage) this.context, "Time Up !", Toast.LENGTH_SHORT).show();
        } catch (ParseException ignored) {
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Kind 8: uses the open-or-close gate and starts singlepanna with game "3".
     */
    private final void openSinglePanna(View view) {
        Object value = this.closeTime;
        try {
            String close = (String) value;
            String open = this.openTime;
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            Date openDate = format.parse(open);
            Date closeDate = format.parse(close);
            Calendar calendar = Calendar.getInstance();
            Date now = format.parse(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
            if (now.before(openDate) || now.before(closeDate)) {
                GameStage gameStage = (GameStage) this.context;
                Intent intent = new Intent(gameStage, singlepanna.class);
                intent.putExtra("game", "3");
                intent.putExtra("opentime", open);
                intent.putExtra("starlines", gameStage.parameterFlag);
                intent.putExtra("closetime", close);
                if (now.after(openDate)) {
                    intent.putExtra("disable", "disable");
                } else {
                    intent.putExtra("disable", "enable");
                }
                intent.putExtra("gamename", (String) this.gameName);
                this.context.startActivity(intent);
                return;
            }
            ToastHelper.makeToast((GameStage) this.context, "Time Up !", Toast.LENGTH_SHORT).show();
        } catch (ParseException ignored) {
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Kind 9: uses the open-or-close gate and starts doublepanna with game "4".
     */
    private final void openDoublePanna(View view) {
        Object value = this.closeTime;
        try {
            String close = (String) value;
            String open = this.openTime;
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            Date openDate = format.parse(open);
            Date closeDate = format.parse(close);
            Calendar calendar = Calendar.getInstance();
            Date now = format.parse(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
            if (now.before(openDate) || now.before(closeDate)) {
                GameStage gameStage = (GameStage) this.context;
                Intent intent = new Intent(gameStage, doublepanna.class);
                intent.putExtra("game", "4");
                intent.putExtra("opentime", open);
                intent.putExtra("starlines", gameStage.parameterFlag);
                intent.putExtra("closetime", close);
                if (now.after(openDate)) {
                    intent.putExtra("disable", "disable");
                } else {
                    intent.putExtra("disable", "enable");
                }
                intent.putExtra("gamename", (String) this.gameName);
                this.context.startActivity(intent);
                return;
            }
            ToastHelper.makeToast((GameStage) this.context, "Time Up !", Toast.LENGTH_SHORT).show();
        } catch (ParseException ignored) {
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Kind 10: uses the open-or-close gate and starts triplepanna with game "5".
     */
    private final void openTriplePanna(View view) {
        Object value = this.closeTime;
        try {
            String close = (String) value;
            String open = this.openTime;
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            Date openDate = format.parse(open);
            Date closeDate = format.parse(close);
            Calendar calendar = Calendar.getInstance();
            Date now = format.parse(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
            if (now.before(openDate) || now.before(closeDate)) {
                GameStage gameStage = (GameStage) this.context;
                Intent intent = new Intent(gameStage, triplepanna.class);
                intent.putExtra("game", "5");
                intent.putExtra("opentime", open);
                intent.putExtra("starlines", gameStage.parameterFlag);
                intent.putExtra("closetime", close);
                if (now.after(openDate)) {
                    intent.putExtra("disable", "disable");
                } else {
                    intent.putExtra("disable", "enable");
                }
                intent.putExtra("gamename", (String) this.gameName);
                this.context.startActivity(intent);
                return;
            }
            ToastHelper.makeToast((GameStage) this.context, "Time Up !", Toast.LENGTH_SHORT).show();
        } catch (ParseException ignored) {
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Kind 11: starts GameFinal with game "6", but only while the current minute is strictly
     * before the open time; the close time does not widen the window.
     */
    private final void openGameFinalSix(View view) {
        Object value = this.closeTime;
        try {
            String close = (String) value;
            String open = this.openTime;
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            Date openDate = format.parse(open);
            // The parsed close Date is not kept, but an unparseable close string still throws here
            // and ends the click through the catch.
            format.parse(close);
            Calendar calendar = Calendar.getInstance();
            Date now = format.parse(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
            // With open "10:00", a tap at 09:59 starts the screen, and taps at 10:00 or later show
            // the toast whatever the close time is.
            if (now.before(openDate)) {
                GameStage gameStage = (GameStage) this.context;
                Intent intent = new Intent(gameStage, GameFinal.class);
                intent.putExtra("game", "6");
                intent.putExtra("opentime", open);
                intent.putExtra("starlines", gameStage.parameterFlag);
                intent.putExtra("closetime", close);
                // This branch runs only when now is before openDate, so after is false here and
                // the extra is always enable.
                if (now.after(openDate)) {
                    intent.putExtra("disable", "disable");
                } else {
                    intent.putExtra("disable", "enable");
                }
                intent.putExtra("gamename", (String) this.gameName);
                this.context.startActivity(intent);
                return;
            }
            ToastHelper.makeToast((GameStage) this.context, "Time Up !", Toast.LENGTH_SHORT).show();
        } catch (ParseException ignored) {
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Kind 12: same open-only gate as kind 11, and it starts GameFinal again but with game "7", so
     * the target can tell the two apart.
     */
    private final void openGameFinalSeven(View view) {
        Object value = this.closeTime;
        try {
            String close = (String) value;
            String open = this.openTime;
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            Date openDate = format.parse(open);
            format.parse(close);
            Calendar calendar = Calendar.getInstance();
            Date now = format.parse(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
            if (now.before(openDate)) {
                GameStage gameStage = (GameStage) this.context;
                Intent intent = new Intent(gameStage, GameFinal.class);
                intent.putExtra("game", "7");
                intent.putExtra("opentime", open);
                intent.putExtra("starlines", gameStage.parameterFlag);
                intent.putExtra("closetime", close);
                if (now.after(openDate)) {
                    intent.putExtra("disable", "disable");
                } else {
                    intent.putExtra("disable", "enable");
                }
                intent.putExtra("gamename", (String) this.gameName);
                this.context.startActivity(intent);
                return;
            }
            ToastHelper.makeToast((GameStage) this.context, "Time Up !", Toast.LENGTH_SHORT).show();
        } catch (ParseException ignored) {
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Kind 13: open-only gate; it starts jodidigit with game "2" and puts closetime before
     * starlines.
     */
    private final void openJodiDigit(View view) {
        Object value = this.closeTime;
        try {
            String close = (String) value;
            String open = this.openTime;
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            Date openDate = format.parse(open);
            format.parse(close);
            Calendar calendar = Calendar.getInstance();
            Date now = format.parse(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
            if (now.before(openDate)) {
                GameStage gameStage = (GameStage) this.context;
                Intent intent = new Intent(gameStage, jodidigit.class);
                intent.putExtra("game", "2");
                intent.putExtra("opentime", open);
                intent.putExtra("closetime", close);
                intent.putExtra("starlines", gameStage.parameterFlag);
                if (now.after(openDate)) {
                    intent.putExtra("disable", "disable");
                } else {
                    intent.putExtra("disable", "enable");
                }
                intent.putExtra("gamename", (String) this.gameName);
                this.context.startActivity(intent);
                return;
            }
            ToastHelper.makeToast((GameStage) this.context, "Time Up !", Toast.LENGTH_SHORT).show();
        } catch (ParseException ignored) {
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Kind 14: open-only gate; it starts jodibulk with game "2".
     */
    private final void openJodiBulk(View view) {
        Object value = this.closeTime;
        try {
            String close = (String) value;
            String open = this.openTime;
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            Date openDate = format.parse(open);
            format.parse(close);
            Calendar calendar = Calendar.getInstance();
            Date now = format.parse(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
            if (now.before(openDate)) {
                GameStage gameStage = (GameStage) this.context;
                Intent intent = new Intent(gameStage, jodibulk.class);
                intent.putExtra("game", "2");
                intent.putExtra("opentime", open);
                intent.putExtra("closetime", close);
                intent.putExtra("starlines", gameStage.parameterFlag);
                if (now.after(openDate)) {
                    intent.putExtra("disable", "disable");
                } else {
                    intent.putExtra("disable", "enable");
                }
                intent.putExtra("gamename", (String) this.gameName);
                this.context.startActivity(intent);
                return;
            }
            ToastHelper.makeToast((GameStage) this.context, "Time Up !", Toast.LENGTH_SHORT).show();
        } catch (ParseException ignored) {
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Kind 15: open-only gate; it starts spdptp3 with game "2". A close string that cannot be
     * parsed still prevents the launch.
     */
    private final void openSpdptp3(View view) {
        Object value = this.closeTime;
        try {
            String close = (String) value;
            String open = this.openTime;
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            Date openDate = format.parse(open);
            format.parse(close);
            Calendar calendar = Calendar.getInstance();
            Date now = format.parse(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
            if (now.before(openDate)) {
                GameStage gameStage = (GameStage) this.context;
                Intent intent = new Intent(gameStage, spdptp3.class);
                intent.putExtra("game", "2");
                intent.putExtra("opentime", open);
                intent.putExtra("closetime", close);
                intent.putExtra("starlines", gameStage.parameterFlag);
                if (now.after(openDate)) {
                    intent.putExtra("disable", "disable");
                } else {
                    intent.putExtra("disable", "enable");
                }
                intent.putExtra("gamename", (String) this.gameName);
                this.context.startActivity(intent);
                return;
            }
            ToastHelper.makeToast((GameStage) this.context, "Time Up !", Toast.LENGTH_SHORT).show();
        } catch (ParseException ignored) {
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
    }

}
