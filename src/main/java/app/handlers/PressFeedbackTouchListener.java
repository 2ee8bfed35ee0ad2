/*
 * Gives views a tactile press effect: on touch down the view shrinks, in some variants also
 * changing its elevation or tilting, and on release or cancel it animates back, often with an
 * overshoot. The mode picks one of seventeen timing and scale variants. Every variant except mode
 * 11 returns false, so the view's own click handling still runs; mode 11 consumes the touch and
 * fires performClick itself.
 */
package app.handlers;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;


import anim.ViewAnimator;

public final class PressFeedbackTouchListener implements View.OnTouchListener {
    // Selects which press animation variant is played
    public final int mode;

    public PressFeedbackTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // getAction() values 0, 1 and 3 are MotionEvent.ACTION_DOWN, ACTION_UP and ACTION_CANCEL;
        // moves and other actions are ignored, so the view stays shrunk while the finger slides.
        switch (mode) {
            case 0: {
                if (event.getAction() == 0) {
                    ViewAnimator.startScale(view,0.96f,0.96f,80);
                } else if (event.getAction() == 1 || event.getAction() == 3) {
                    ViewAnimator.startScale(view,1.0f,1.0f,130);
                }
                break;
            }
            case 1: {
                if (event.getAction() == 0) {
                    ViewAnimator.startScale(view,0.95f,0.95f,80);
                } else if (event.getAction() == 1 || event.getAction() == 3) {
                    // The OvershootInterpolator's default tension makes the view pass slightly
                    // beyond 1.0 before it settles.
                    ViewAnimator.prepareScale(view,1.0f,1.0f,150).setInterpolator(new OvershootInterpolator()).start();
                }
                break;
            }
            case 2: {
                if (event.getAction() == 0) {
                    ViewAnimator.startScale(view,0.95f,0.95f,70);
                } else if (event.getAction() == 1 || event.getAction() == 3) {
                    // Mode 2 matches mode 1 except that the press lasts 70 ms and the release goes
                    // through startWithOvershoot with 0.55 instead of a default
                    // OvershootInterpolator.
                    ViewAnimator.startWithOvershoot(0.55f, ViewAnimator.prepareScale(view,1.0f,1.0f,150));
                }
                break;
            }
            case 3: {
                if (event.getAction() == 0) {
                    // Besides scaling, this variant drops translationZ to 2 on press and raises it
                    // to 10 on release, so the view ends higher than in its pressed state.
                    view.animate().scaleX(0.96f).scaleY(0.96f).translationZ(2.0f).setDuration(70).start();
                } else if (event.getAction() == 1 || event.getAction() == 3) {
                    ViewAnimator.startWithOvershoot(0.55f, view.animate().scaleX(1.0f).scaleY(1.0f).translationZ(10.0f).setDuration(150));
                }
                break;
            }
            case 4: {
                if (event.getAction() == 0) {
                    ViewAnimator.startScale(view,0.96f,0.96f,70);
                } else if (event.getAction() == 1 || event.getAction() == 3) {
                    ViewAnimator.startWithOvershoot(0.5f, ViewAnimator.prepareScale(view,1.0f,1.0f,140));
                }
                break;
            }
            case 5: {
                int action = event.getAction();
                if (action == 0) {
                    view.animate().scaleX(0.92f).scaleY(0.92f).translationZ(2.0f).setDuration(80).start();
                } else if (action == 1 || action == 3) {
                    ViewAnimator.startWithOvershoot(0.55f, view.animate().scaleX(1.0f).scaleY(1.0f).translationZ(8.0f).setDuration(150));
                }
                break;
            }
            case 6: {
                int action2 = event.getAction();
                if (action2 == 0) {
                    // Mode 6 reverses the usual lift: the press raises translationZ to 9 and the
                    // release lowers it to 3, with only a slight 0.985 shrink.
                    view.animate().translationZ(9.0f).scaleX(0.985f).scaleY(0.985f).setDuration(90).start();
                } else if (action2 == 1 || action2 == 3) {
                    ViewAnimator.startWithOvershoot(0.45f, view.animate().translationZ(3.0f).scaleX(1.0f).scaleY(1.0f).setDuration(140));
                }
                break;
            }
            case 7: {
                if (event.getAction() == 0) {
                    view.animate().scaleX(0.9f).scaleY(0.9f).translationZ(2.0f).setDuration(80).start();
                } else if (event.getAction() == 1 || event.getAction() == 3) {
                    ViewAnimator.startWithOvershoot(0.6f,view.animate().scaleX(1.0f).scaleY(1.0f).translationZ(8.0f).setDuration(140));
                }
                break;
            }
            case 8: {
                if (event.getAction() == 0) {
                    ViewAnimator.startScale(view,0.95f,0.95f,80);
                } else if (event.getAction() == 1 || event.getAction() == 3) {
                    ViewAnimator.startScale(view,1.0f,1.0f,130);
                }
                break;
            }
            case 9: {
                int action3 = event.getAction();
                if (action3 == 0) {
                    // rotationX tilts the view by 4 degrees about its horizontal axis while it is
                    // pressed and returns it to 0 on release, with no overshoot in this variant.
                    view.animate().scaleX(0.95f).scaleY(0.95f).rotationX(4.0f).translationZ(2.0f).setDuration(80).start();
                } else if (action3 == 1 || action3 == 3) {
                    view.animate().scaleX(1.0f).scaleY(1.0f).rotationX(0.0f).translationZ(10.0f).setDuration(150).start();
                }
                break;
            }
            case 10: {
                if (event.getAction() == 0) {
                    view.animate().scaleX(0.97f).scaleY(0.97f).translationZ(2.0f).setDuration(90).start();
                } else if (event.getAction() == 1 || event.getAction() == 3) {
                    // Mode 10 ends at translationZ 0, so after the first release the view sits
                    // flat rather than raised.
                    ViewAnimator.startWithOvershoot(1.05f, view.animate().scaleX(1.0f).scaleY(1.0f).translationZ(0.0f).setDuration(180));
                }
                break;
            }
            case 11: {
                int action4 = event.getAction();
                if (action4 == 0) {
                    // Mode 11 separates up from cancel: only ACTION_UP calls performClick, so a
                    // cancelled gesture bounces back without a click.
                    ViewAnimator.startScale(view,0.97f,0.97f,90);
                } else if (action4 == 1) {
                    ViewAnimator.prepareScale(view,1.0f,1.0f,120).setInterpolator(new OvershootInterpolator(1.2f)).start();
                    // Because this branch returns true, the view's own touch handling never sees
                    // the event, so this call is what triggers its click listener; without it the
                    // view would not react to taps.
                    view.performClick();
                } else if (action4 == 3) {
                    ViewAnimator.startScale(view,1.0f,1.0f,120);
                }
                // This variant consumes the touch and triggers the click itself
                return true;
            }
            case 12: {
                if (event.getAction() == 0) {
                    ViewAnimator.startScale(view,0.97f,0.97f,70);
                } else if (event.getAction() == 1 || event.getAction() == 3) {
                    ViewAnimator.startScale(view,1.0f,1.0f,130);
                }
                break;
            }
            case 13: {
                if (event.getAction() == 0) {
                    view.animate().scaleX(0.9f).scaleY(0.9f).translationZ(2.0f).setDuration(80).start();
                } else if (event.getAction() == 1 || event.getAction() == 3) {
                    view.animate().scaleX(1.0f).scaleY(1.0f).translationZ(8.0f).setDuration(140).start();
                }
                break;
            }
            case 14:
                if (event.getAction() == 0) {
                    view.animate().scaleX(0.92f).scaleY(0.92f).translationZ(1.0f).setDuration(80).start();
                } else if (event.getAction() == 1 || event.getAction() == 3) {
                    view.animate().scaleX(1.0f).scaleY(1.0f).translationZ(5.0f).setDuration(140).start();
                }
                break;
            case 15:
                if (event.getAction() == 0) {
                    // Mode 15 cancels everything the view's animator is running before each new
                    // animation, not only the properties about to change.
                    view.animate().cancel();
                    view.animate().scaleX(0.95f).scaleY(0.95f).translationZ(1.0f).setDuration(80).start();
                } else if (event.getAction() == 1 || event.getAction() == 3) {
                    view.animate().cancel();
                    ViewAnimator.startWithOvershoot(0.6f,view.animate().scaleX(1.0f).scaleY(1.0f).translationZ(7.0f).setDuration(150));
                }
                break;
            default:
                // Modes outside 0 to 15 use this mild 0.985 shrink with a lift to 8 on release.
                if (event.getAction() == 0) {
                    view.animate().scaleX(0.985f).scaleY(0.985f).translationZ(2.0f).setDuration(70).start();
                } else if (event.getAction() == 1 || event.getAction() == 3) {
                    view.animate().scaleX(1.0f).scaleY(1.0f).translationZ(8.0f).setDuration(120).start();
                }
                break;
        }
        // Returning false leaves the event to the view, so its normal pressed state and click
        // listener still run after the animation starts.
        return false;
    }
}
