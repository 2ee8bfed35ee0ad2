/*
 * Translates English UI text into the saved language, first by exact lookup of the whole text in a
 * reverse map built from Strings.cache, then by word-by-word replacement when enough words are
 * known. translateView walks a view tree recursively, sending TextView texts and hints and every
 * view's content description through translateText, and attaches one InputWatcher per TextView.
 * The reverse map is static and filled lazily on the first textIds call. The one-argument aliases
 * reach translateText through App.instance's application context.
 */
package app.handlers;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvetec.bbazjannnat555j.App;
import com.zenvetec.bbazjannnat555j.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Translates English UI strings (view texts, hints and content descriptions) into the saved language.
 */
public abstract class StringResourceTable {
	/**
	 * Matches letter runs with at most one hyphenated part, so "sign-in" is one word while "a-b-c"
	 * yields "a-b" and then "c".
	 */
	public static final Pattern wordPattern = Pattern.compile("[A-Za-z]+(?:-[A-Za-z]+)?");
	public static final HashMap cache = new HashMap<>();

	public static void translateView(Context context, View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
			CharSequence text = textView.getText();
            if (!TextUtils.isEmpty(text)) {
                String translated = translateText(context, text.toString());
				if (!text.toString().equals(translated)) {
                    // The translation flag is true only while this setText runs and is reset right
                    // after it.
                    textView.setTag(R.id.translation_view_flag, true);
					textView.setText(translated);
                    textView.setTag(R.id.translation_view_flag, false);
                }
            }
            CharSequence hint = textView.getHint();
			if (!TextUtils.isEmpty(hint)) {
                String translated = translateText(context, hint.toString());
				if (!hint.toString().equals(translated)) {
					textView.setHint(translated);
                }
            }
            // the watcher is attached only once per view
            if (!Boolean.TRUE.equals(textView.getTag(R.id.translation_watcher_flag))) {
                textView.setTag(R.id.translation_watcher_flag, true);
				textView.addTextChangedListener(new InputWatcher(textView, context));
            }
        }
		// Content descriptions are handled for every view, not only TextViews.
		CharSequence cd = view.getContentDescription();
        if (!TextUtils.isEmpty(cd)) {
            String translated = translateText(context, cd.toString());
			boolean b=!cd.toString().equals(translated);
			if (b) view.setContentDescription(translated);
        }
		// A non-group view ends the recursion; a group has each child translated depth-first.
		if (!(view instanceof ViewGroup)) return ;
            ViewGroup vg = (ViewGroup) view;
			for (int i = 0; i < vg.getChildCount(); i++) {
				translateView(context, vg.getChildAt(i));
            
		}
	}

	public static String translateText(Context context, String text) {
        if(context==null || (text==null)) 
		return text;
		String lang = LocaleHelper.getSavedLanguage(context);
        // A null language goes on to the lookups below.
        if ("en".equals(lang) ) return text;
		// A whole text equal to a default string resolves through the given context's resources,
		// not through a lang-specific configuration.
		Integer resId = (Integer) textIds().get(text);
		if (resId != null)
            return context.getString(resId);
		// Texts longer than 160 characters, or containing a URL, come back unchanged.
		boolean b=(text.length() > 160);
		b=b|| (text.contains("http://") || text.contains("https://"));
        if(b)
		return text;
		int totalWords = 0 ;
		int foundWords=0;
		Matcher fm = wordPattern.matcher(text);
		while (fm.find()) {
            totalWords++;
			String key = fm.group().toLowerCase(Locale.ENGLISH);
            if (translateWord(lang, key) != null) {
                foundWords++;
            }
        }
		// translate word by word only when at least 70% of the words are known
		boolean shouldTranslate = (totalWords)!=0 ;
		// With 10 words and 7 known, 0.7 is not below the limit, so the text is translated; with 6
		// known it is kept. A text with no words is returned as is.
		shouldTranslate = shouldTranslate && !(((double) foundWords / totalWords) < 0.7);
        if (!shouldTranslate) return text;
		Matcher tm = wordPattern.matcher(text);
        // appendReplacement and appendTail keep the characters between words. Unknown words keep
        // their original case, and quoteReplacement makes any $ or \ in a translation literal.
        StringBuffer result = new StringBuffer();
		while (tm.find()) {
            String key = tm.group().toLowerCase(Locale.ENGLISH);
			String matchTranslated = translateWord(lang, key);
            if (matchTranslated == null) {
                matchTranslated = tm.group();
            }
			tm.appendReplacement(result, Matcher.quoteReplacement(matchTranslated));
        }
		tm.appendTail(result);
		return result.toString();
    }

	public static String translateWithAppContext(String text) {
        Context appCtx = App.instance;
		// If App.instance or its application context is null, the text is returned unchanged.
		Context c = appCtx == null ? null : appCtx.getApplicationContext();
		if (c == null)
            return text;
		return translateText(c, text);
    }

	/**
	 * cache maps each default text of Strings to its string id; it is filled from Strings on
	 * first use.
	 */
	private static synchronized HashMap textIds() {
		// Refilling is tried only while the map is empty, so it repeats on every call if
		// Strings.cache is empty. When two ids share one default text, the later entry overwrites
		// the earlier.
		if (cache.isEmpty()) {
			for (Object entry : Strings.cache.entrySet()) {
				cache.put(((Map.Entry) entry).getValue(), ((Map.Entry) entry).getKey());
			}
		}
		return cache;
	}

	/**
	 * A lower-case word that is itself a text of the table gives that string in lang, any other
	 * word null.
	 */
	private static String translateWord(String lang, String word) {
		Integer resId = (Integer) textIds().get(word);
		if (resId == null || App.instance == null)
			return null;
		// The current configuration is copied with lang's locale so the word comes from that
		// language's resources; a new context is created on each call.
		Configuration config = new Configuration(App.instance.getResources().getConfiguration());
		config.setLocale(new Locale(lang));
		return App.instance.createConfigurationContext(config).getString(resId);
	}

	/**
	 * The two-argument aliases forward to translateText unchanged.
	 */
	public static String translate(Context context, String text) {
		return translateText(context, text);
	}

	public static String format(Context context, String text) {
		return translateText(context, text);
	}

	/** The one-argument forms translate through the application context. */
	public static String translateText(String text) {
		return translateWithAppContext(text);
	}

	public static String get(String text) {
		return translateWithAppContext(text);
	}

	public static String lookup(String text) {
		return translateWithAppContext(text);
	}

	public static String toDisplayText(String text) {
		return translateWithAppContext(text);
	}

	public static String localize(String text) {
		return translateWithAppContext(text);
	}

	public static String of(String text) {
		return translateWithAppContext(text);
	}

	public static String translate(String text) {
		return translateWithAppContext(text);
	}

	public static String format(String text) {
		return translateWithAppContext(text);
	}
}
