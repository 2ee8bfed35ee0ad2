package androidx.emoji2.text;

/**
 * The emoji config found for this device, ready for EmojiCompat.init(config).
 */
public class q_2 {
    public final p_2 config;

    public q_2(p_2 config) {
        this.config = config;
    }
}
