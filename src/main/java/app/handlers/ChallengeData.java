/*
 * Parses one challenge record from a JSONObject into final fields and answers whether the current
 * user won it. Every field is read with an opt getter, so missing keys give defaults rather than
 * exceptions: 0 for ids and the wait time, false for flags, and the fallback strings shown.
 * Nothing changes after construction, so a listener can keep a reference and read the same values
 * later.
 */
package app.handlers;

import org.json.JSONObject;

public final class ChallengeData {
    public final long id;
    public final long creatorUserId;
    public final long opponentUserId;
    public final long winnerUserId;
    public final String challengePoints;
    public final String status;
    public final String creatorName;
    public final String creatorAvatar;
    public final String opponentName;
    public final String opponentAvatar;
    public final String createdAt;
    public final String completedAt;
    public final boolean canJoin;
    public final boolean canPlay;
    public final boolean canCancel;
    public final int cancelWaitSeconds;
    public final boolean isCreator;
    public final boolean isOpponent;

    public ChallengeData(JSONObject json) {
        this.id = json.optLong("id");
        this.creatorUserId = json.optLong("creator_user_id");
        this.opponentUserId = json.optLong("opponent_user_id");
        this.winnerUserId = json.optLong("winner_user_id");
        // Points are kept as text, defaulting to "0", so callers must parse them before doing
        // arithmetic.
        this.challengePoints = json.optString("challenge_points", "0");
        // A record without a status is treated as "open".
        this.status = json.optString("status", "open");
        this.creatorName = json.optString("creator_name", "Player");
        this.creatorAvatar = json.optString("creator_avatar", "");
        this.opponentName = json.optString("opponent_name", "");
        this.opponentAvatar = json.optString("opponent_avatar", "");
        this.createdAt = json.optString("created_at", "");
        this.completedAt = json.optString("completed_at", "");
        this.canJoin = json.optBoolean("can_join");
        this.canPlay = json.optBoolean("can_play");
        this.canCancel = json.optBoolean("can_cancel");
        this.cancelWaitSeconds = json.optInt("cancel_wait_seconds", 0);
        this.isCreator = json.optBoolean("is_creator");
        this.isOpponent = json.optBoolean("is_opponent");
    }

    /**
     * True only for a completed challenge whose positive winner id matches the user's side. For
     * example, status "completed", winner 42, isCreator true and creator 42 give true; isCreator
     * false, isOpponent true and opponent 42 also give true.
     */
    public final boolean isWinner() {
        if ("completed".equals(this.status)) {
            long winner = this.winnerUserId;
            if (winner > 0L) {
                // When the user is marked as creator, the opponent check is skipped even if
                // isOpponent is also set.
                if (this.isCreator) {
                    return winner == this.creatorUserId;
                }
                if (this.isOpponent && winner == this.opponentUserId) {
                    return true;
                }
            }
        }
        return false;
    }
}
