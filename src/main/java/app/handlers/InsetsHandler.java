package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.Logins;

import org.json.JSONObject;

/**
 * Shared window insets listener and result callbacks, chosen by mode.
 */
public final class InsetsHandler implements Q.p_2, B1.d_2, JsonCallback {

    /**
     * Selects the behaviour of both callbacks. The Logins constructor always sets it to 9.
     */
    public final int mode;

    public InsetsHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public void onResponse(JSONObject json) {
        // Nothing to do with the response.
    }

    @Override
    public Q.WindowInsetsWrapper c(View v, Q.WindowInsetsWrapper insets) {
        // Every mode, including unlisted ones, pads all four sides by the inset values. The only
        // exception is mode 27. The same insets object is always returned.
        switch (mode) {
            case 0: {
                I.InsetValues ic = insets.a.h(519);
                v.setPadding(ic.a, ic.b, ic.c, ic.d);
                return insets;
            }
            case 1: {
                I.InsetValues ic = insets.a.h(519);
                v.setPadding(ic.a, ic.b, ic.c, ic.d);
                return insets;
            }
            case 2: {
                I.InsetValues ic = insets.a.h(519);
                v.setPadding(ic.a, ic.b, ic.c, ic.d);
                return insets;
            }
            case 3: {
                I.InsetValues ic = insets.a.h(519);
                v.setPadding(ic.a, ic.b, ic.c, ic.d);
                return insets;
            }
            case 4: {
                I.InsetValues ic = insets.a.h(519);
                v.setPadding(ic.a, ic.b, ic.c, ic.d);
                return insets;
            }
            case 5: {
                I.InsetValues ic = insets.a.h(519);
                v.setPadding(ic.a, ic.b, ic.c, ic.d);
                return insets;
            }
            case 7: {
                I.InsetValues ic = insets.a.h(519);
                v.setPadding(ic.a, ic.b, ic.c, ic.d);
                return insets;
            }
            case 8: {
                I.InsetValues ic = insets.a.h(519);
                v.setPadding(ic.a, ic.b, ic.c, ic.d);
                return insets;
            }
            case 10: {
                I.InsetValues ic = insets.a.h(519);
                v.setPadding(ic.a, ic.b, ic.c, ic.d);
                return insets;
            }
            case 12: {
                I.InsetValues ic = insets.a.h(519);
                v.setPadding(ic.a, ic.b, ic.c, ic.d);
                return insets;
            }
            case 13: {
                I.InsetValues ic = insets.a.h(519);
                v.setPadding(ic.a, ic.b, ic.c, ic.d);
                return insets;
            }
            case 14: {
                I.InsetValues ic = insets.a.h(519);
                v.setPadding(ic.a, ic.b, ic.c, ic.d);
                return insets;
            }
            case 15: {
                I.InsetValues ic = insets.a.h(519);
                v.setPadding(ic.a, ic.b, ic.c, ic.d);
                return insets;
            }
            case 16: {
                I.InsetValues ic = insets.a.h(519);
                v.setPadding(ic.a, ic.b, ic.c, ic.d);
                return insets;
            }
            case 17: {
                I.InsetValues ic = insets.a.h(519);
                v.setPadding(ic.a, ic.b, ic.c, ic.d);
                return insets;
            }
            case 18: {
                I.InsetValues ic = insets.a.h(519);
                v.setPadding(ic.a, ic.b, ic.c, ic.d);
                return insets;
            }
            case 19: {
                I.InsetValues ic = insets.a.h(519);
                v.setPadding(ic.a, ic.b, ic.c, ic.d);
                return insets;
            }
            case 21: {
                I.InsetValues ic = insets.a.h(519);
                v.setPadding(ic.a, ic.b, ic.c, ic.d);
                return insets;
            }
            case 22: {
                I.InsetValues ic = insets.a.h(519);
                v.setPadding(ic.a, ic.b, ic.c, ic.d);
                return insets;
            }
            case 23: {
                I.InsetValues ic = insets.a.h(519);
                v.setPadding(ic.a, ic.b, ic.c, ic.d);
                return insets;
            }
            case 24: {
                I.InsetValues ic = insets.a.h(519);
                v.setPadding(ic.a, ic.b, ic.c, ic.d);
                return insets;
            }
            case 25: {
                I.InsetValues ic = insets.a.h(519);
                v.setPadding(ic.a, ic.b, ic.c, ic.d);
                return insets;
            }
            case 26: {
                I.InsetValues ic = insets.a.h(519);
                v.setPadding(ic.a, ic.b, ic.c, ic.d);
                return insets;
            }
            case 27: {
                I.InsetValues ic2 = insets.a.h(519);
                // Bottom padding is forced to 0 in this mode, so only left, top and right follow
                // the insets.
                v.setPadding(ic2.a, ic2.b, ic2.c, 0);
                return insets;
            }
            case 28: {
                I.InsetValues ic = insets.a.h(519);
                v.setPadding(ic.a, ic.b, ic.c, ic.d);
                return insets;
            }
            default: {
                I.InsetValues ic = insets.a.h(519);
                v.setPadding(ic.a, ic.b, ic.c, ic.d);
                return insets;
            }
        }
    }

    @Override
    public void e(B1.q_2 result) {
        // Every mode except 9 calls g() when j() is false. Mode 9 never calls g().
        switch (mode) {
            case 6: {
                if (!result.j()) {
                    result.g();
                }
                break;
            }
            case 9: {
                // When j() is true, h() must hold a String, otherwise this cast throws
                // ClassCastException.
                if (result.j() && result.h() != null) {
                    String raw = (String) result.h();
                }
                break;
            }
            default: {
                if (!result.j()) {
                    result.g();
                }
                break;
            }
        }
    }

    /**
     * The Logins argument is not stored; this overload only fixes mode at 9.
     */
    public InsetsHandler(Logins logins) {
        this.mode = 9;
    }
}
