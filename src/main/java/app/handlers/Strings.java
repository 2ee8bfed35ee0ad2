/*
 * Holds a fixed table that pairs integer resource ids with default display text, plus one
 * precompiled regular expression for plain ASCII words. A single static initializer fills the
 * table. It hands MapUtils.putTwo the shared cache and two id/text pairs per call, so all of these
 * calls run once, when the class is first initialized, and the results are read through the public
 * static field. Java runs static field initializers and static blocks in textual order, so the
 * cache field must stay declared above the static block. Reversed, the block would pass a null
 * map. The class declares no methods and, being abstract, is used through its static members
 * rather than through instances.
 */
package app.handlers;

import java.util.HashMap;
import java.util.regex.Pattern;

import util.MapUtils;

/**
 * Static lookup table from string resource ids to their default display text, and the
 * pattern used to match plain (optionally hyphenated) words.
 */
public abstract class Strings extends StringResourceTable {
    /**
     * Declared as a raw HashMap, so the compiler checks neither key nor value types, and a value
     * read from it is typed Object until cast. Lookups box their key, and boxed keys compare with
     * equals, so an Integer and a Long of the same value are different keys: a get with the wrong
     * boxed type finds nothing. HashMap.get returns null for a key it does not hold. Only the
     * reference is final; the map object itself stays mutable.
     */
    public static final HashMap cache = new HashMap<>();
    /**
     * Compiled once, during class initialization; a Pattern is immutable and can be shared between
     * threads. It accepts a run of ASCII letters, optionally followed by one hyphen and a second
     * run. With matches(), "Jodi", "auto-fill" and "All-Time" pass. "Top-10" fails on the digits,
     * "a-b-c" fails on the second hyphen, and "word-" fails on the bare trailing hyphen. With
     * find(), "a-b-c" yields "a-b" and then "c". Accented letters and non-Latin scripts fall
     * outside both character classes.
     */
    public static final Pattern wordPattern = Pattern.compile("[A-Za-z]+(?:-[A-Za-z]+)?");

    static {
        // Every call in this block has the same argument shape: an id, the shared cache, that id's
        // text, then a second id and its text, so each id sits directly before the text it goes
        // with. Here 2131821732 goes with "  VS  " and 2131820816 with " COINS". The grouping of
        // two entries per call has no meaning of its own; the two halves of a call are often
        // unrelated texts.
        MapUtils.putTwo(2131821732, cache, "  VS  ", 2131820816, " COINS");
        // Leading and trailing spaces are part of the stored texts, as in " Ok " and the leading
        // space of the coin sentence. When a number is placed in front of such a fragment, that
        // space is what separates them. "100" followed by " COINS" reads "100 COINS", while
        // trimming the fragment would give "100COINS".
        MapUtils.putTwo(2131820772, cache, " Challenge Coins will move from your wallet into this challenge.", 2131821231, " Ok ");
        // Suffix fragments such as " PTS" and " RANKING" begin with their own separator space.
        // Nothing in this class joins them to anything, so the spacing of any joined result comes
        // only from these literals.
        MapUtils.putTwo(2131821303, cache, " PTS", 2131821309, " RANKING");
        MapUtils.putTwo(2131821337, cache, " Result Chart", 2131821339, " Rs");
        MapUtils.putTwo(2131821404, cache, " Starline games", 2131820725, " available  \u2022  ");
        MapUtils.putTwo(2131820760, cache, " came up", 2131820814, " coin challenge.");
        MapUtils.putTwo(2131820852, cache, " created \u00b7 ", 2131820874, " days");
        MapUtils.putTwo(2131821089, cache, " joined", 2131821091, " joined / active");
        MapUtils.putTwo(2131821092, cache, " joined \u00b7 ", 2131821123, " losses");
        MapUtils.putTwo(2131821751, cache, " wants another ", 2131821770, " wins \u00b7 ");
        // Short punctuation-only texts such as "!" get their own ids like any other entry. Full
        // sentences such as the calendar-month text keep their final period inside the literal.
        MapUtils.putTwo(2131821435, cache, "!", 2131821498, "#1 in a completed calendar month.");
        MapUtils.putTwo(2131821499, cache, "#1 in a completed week.", 2131821541, "#4");
        // In java.util.Formatter syntax, "%02d:%02d:%02d" pads each integer argument to at least
        // two digits with leading zeros. For example, 5, 3 and 24 give "05:03:24", the text stored
        // a few calls below. Wider values are not cut, so 100 prints as "100". A non-integer
        // argument such as a String throws IllegalFormatConversionException.
        MapUtils.putTwo(2131821442, cache, "%02d:%02d:%02d", 2131820947, "* Enter valid IFSC to auto-fill Bank & Branch name.");
        MapUtils.putTwo(2131820843, cache, "+  CREATE", 2131821495, "+180 COINS");
        MapUtils.putTwo(2131821513, cache, "+2000.00", 2131821612, "+91");
        MapUtils.putTwo(2131821613, cache, "+91 1234567890", 2131821462, "+\u20b9100");
        MapUtils.putTwo(2131821463, cache, "+\u20b91000", 2131821510, "+\u20b9200");
        MapUtils.putTwo(2131821530, cache, "+\u20b9300", 2131821556, "+\u20b9500");
        MapUtils.putTwo(2131821557, cache, "+\u20b95000", 2131821642, "----");
        // "0\nFollowers" contains a real line feed: \n is one character, giving 11 characters in
        // all. Compare "\\nFollowers" near the end of the block, where the doubled backslash
        // leaves an actual backslash followed by the letter n.
        MapUtils.putTwo(2131821436, cache, "0", 2131821457, "0\nFollowers");
        // "0 - 9" has spaces around its hyphen, while range texts such as "10-100" below have
        // none. Because entries are looked up by id, the two spellings never interfere.
        MapUtils.putTwo(2131821458, cache, "0\nFollowing", 2131821453, "0 - 9");
        MapUtils.putTwo(2131821459, cache, "0 PTS", 2131821455, "0 created");
        MapUtils.putTwo(2131821451, cache, "0.00", 2131821437, "00");
        MapUtils.putTwo(2131821439, cache, "00 - 99", 2131821438, "000 / 111 / 222 ...");
        MapUtils.putTwo(2131821440, cache, "01", 2131821441, "02");
        MapUtils.putTwo(2131821443, cache, "03", 2131821444, "04");
        // "05:03:24" is exactly the result of String.format("%02d:%02d:%02d", 5, 3, 24). Every
        // number-like text in this block is a String, not a numeric value.
        MapUtils.putTwo(2131821445, cache, "05", 2131821446, "05:03:24");
        MapUtils.putTwo(2131821447, cache, "06", 2131821448, "07");
        MapUtils.putTwo(2131821449, cache, "08", 2131821450, "09");
        // "1,000 PTS" holds a grouping comma. Integer.parseInt throws NumberFormatException on it,
        // and also on the bare "1,000", because the comma is not a digit.
        MapUtils.putTwo(2131821460, cache, "1", 2131821497, "1,000 PTS");
        // Range texts such as "10-100" use an ASCII hyphen between digits. wordPattern finds
        // nothing in them because its classes accept letters only.
        MapUtils.putTwo(2131821461, cache, "10", 2131821473, "10-100");
        MapUtils.putTwo(2131821474, cache, "10-1000", 2131821475, "10-12000");
        MapUtils.putTwo(2131821476, cache, "10-120000", 2131821477, "10-1500");
        MapUtils.putTwo(2131821478, cache, "10-3000", 2131821479, "10-3200");
        MapUtils.putTwo(2131821480, cache, "10-7000", 2131821481, "10-90");
        MapUtils.putTwo(2131821482, cache, "10-95", 2131821483, "10-950");
        // "100" and "100 COINS" sit under different ids. A shared prefix in the text gives no link
        // between the entries.
        MapUtils.putTwo(2131821469, cache, "100", 2131821468, "100 COINS");
        // This call continues on the next line: the id 2131821470 and its text "100% Safe" are
        // still the fourth and fifth arguments of the same call. The percent sign is plain text in
        // the table. It would only be read as a format specifier if the text were itself passed to
        // String.format as a format string.
        MapUtils.putTwo(2131821467, cache, "100 Challenge Coins will move from your wallet into this challenge.", 2131821470,
                "100% Safe");
        // Ids do not follow the text order: "1000" has 2131821465, while the longer "10000" has
        // the smaller 2131821464. An entry's id cannot be worked out from its neighbours.
        MapUtils.putTwo(2131821465, cache, "1000", 2131821464, "10000");
        // Clock texts such as "10:00 AM" are fixed strings, not built from a time value. Note that
        // the zero-padded hours here differ from the unpadded "8:00 PM" further down.
        MapUtils.putTwo(2131821471, cache, "10:00 AM", 2131821472, "10:00 PM");
        MapUtils.putTwo(2131821484, cache, "11", 2131821485, "11 SEP 2026");
        MapUtils.putTwo(2131821486, cache, "12", 2131821487, "123");
        MapUtils.putTwo(2131821488, cache, "12345", 2131821489, "13");
        MapUtils.putTwo(2131821490, cache, "14", 2131821491, "15");
        MapUtils.putTwo(2131821492, cache, "16", 2131821493, "17");
        MapUtils.putTwo(2131821494, cache, "18", 2131821496, "19");
        // wordPattern's find() over "1st" yields only "st": the digit is outside [A-Za-z], so the
        // match starts after it.
        MapUtils.putTwo(2131821507, cache, "1st", 2131821508, "2");
        // A Latin-script sentence with words that wordPattern accepts. On this text, find()
        // returns "digits" first and then each following word in turn. The leading "2" is skipped.
        MapUtils.putTwo(2131821526, cache, "2 digits complete hote hi Jodi automatically add ho jayegi", 2131821509, "20");
        MapUtils.putTwo(2131821511, cache, "2000", 2131821512, "20000");
        MapUtils.putTwo(2131821514, cache, "21", 2131821515, "22");
        MapUtils.putTwo(2131821516, cache, "23", 2131821517, "24");
        MapUtils.putTwo(2131821518, cache, "24\u00d77 Support", 2131821519, "25");
        MapUtils.putTwo(2131821520, cache, "26", 2131821521, "26-06-2024 , 01:52 PM");
        MapUtils.putTwo(2131821522, cache, "26-06-2024 01:52 PM", 2131821523, "27");
        MapUtils.putTwo(2131821524, cache, "28", 2131821525, "29");
        MapUtils.putTwo(2131821528, cache, "3", 2131821529, "30");
        MapUtils.putTwo(2131821531, cache, "31", 2131821532, "32");
        MapUtils.putTwo(2131821533, cache, "33", 2131821534, "34");
        MapUtils.putTwo(2131821535, cache, "35", 2131821536, "36");
        MapUtils.putTwo(2131821537, cache, "37", 2131821538, "38");
        MapUtils.putTwo(2131821539, cache, "39", 2131821553, "4");
        // Like "1,000 PTS", "4,820 PTS" has a grouping comma, so it cannot be parsed as a number
        // without first removing the comma and the suffix.
        MapUtils.putTwo(2131821552, cache, "4,820 PTS", 2131821542, "40");
        MapUtils.putTwo(2131821543, cache, "41", 2131821544, "42");
        MapUtils.putTwo(2131821545, cache, "43", 2131821546, "44");
        MapUtils.putTwo(2131821547, cache, "45", 2131821548, "46");
        MapUtils.putTwo(2131821549, cache, "47", 2131821550, "48");
        MapUtils.putTwo(2131821551, cache, "49", 2131821554, "5");
        MapUtils.putTwo(2131821571, cache, "5 LINKED SETS", 2131821555, "50");
        MapUtils.putTwo(2131821560, cache, "500", 2131821558, "5000");
        MapUtils.putTwo(2131821561, cache, "500K+", 2131821562, "51");
        MapUtils.putTwo(2131821563, cache, "52", 2131821564, "53");
        MapUtils.putTwo(2131821565, cache, "54", 2131821566, "55");
        MapUtils.putTwo(2131821567, cache, "56", 2131821568, "57");
        MapUtils.putTwo(2131821569, cache, "58", 2131821570, "59");
        // In "6 Digit OTP", wordPattern's find() yields "Digit" and then "OTP". The leading digit
        // and the spaces end each match.
        MapUtils.putTwo(2131821572, cache, "6", 2131821583, "6 Digit OTP");
        MapUtils.putTwo(2131821573, cache, "60", 2131821574, "61");
        MapUtils.putTwo(2131821575, cache, "62", 2131821576, "63");
        MapUtils.putTwo(2131821577, cache, "64", 2131821578, "65");
        MapUtils.putTwo(2131821579, cache, "66", 2131821580, "67");
        MapUtils.putTwo(2131821581, cache, "68", 2131821582, "69");
        // In "7-DAY TOP 10", find() yields "DAY" and then "TOP". Matching cannot start at the "7",
        // and the hyphen before "DAY" is not preceded by letters, so it is not taken as a joining
        // hyphen.
        MapUtils.putTwo(2131821584, cache, "7", 2131821595, "7-DAY TOP 10");
        // One call spread over two lines. The second id, 2131821597, and "7-day Top 10 required"
        // on the next line are its last two arguments. The middle dot inside the first text is
        // U+00B7.
        MapUtils.putTwo(2131821596, cache, "7-day Top 10 complete \u00b7 Customer Support approval required", 2131821597,
                "7-day Top 10 required");
        MapUtils.putTwo(2131821585, cache, "70", 2131821586, "71");
        MapUtils.putTwo(2131821587, cache, "72", 2131821588, "73");
        MapUtils.putTwo(2131821589, cache, "74", 2131821590, "75");
        MapUtils.putTwo(2131821591, cache, "76", 2131821592, "77");
        MapUtils.putTwo(2131821593, cache, "78", 2131821594, "79");
        MapUtils.putTwo(2131821598, cache, "8", 2131821599, "80");
        MapUtils.putTwo(2131821600, cache, "81", 2131821601, "82");
        MapUtils.putTwo(2131821602, cache, "83", 2131821603, "84");
        MapUtils.putTwo(2131821604, cache, "85", 2131821605, "86");
        MapUtils.putTwo(2131821606, cache, "87", 2131821607, "88");
        // "8:00 PM" has a one-digit hour, unlike the two-digit hours that "%02d" padding would
        // produce. Both styles coexist because each entry is a literal.
        MapUtils.putTwo(2131821608, cache, "89", 2131821609, "8:00 PM");
        MapUtils.putTwo(2131821610, cache, "9", 2131821611, "90");
        MapUtils.putTwo(2131821614, cache, "91", 2131821615, "92");
        MapUtils.putTwo(2131821616, cache, "93", 2131821617, "94");
        MapUtils.putTwo(2131821618, cache, "95", 2131821619, "96");
        // "9000000000" exceeds Integer.MAX_VALUE (2147483647), so Integer.parseInt throws
        // NumberFormatException on it. Long.parseLong accepts it.
        MapUtils.putTwo(2131821620, cache, "97", 2131821621, "9000000000");
        MapUtils.putTwo(2131821622, cache, "98", 2131821623, "99");
        // From here on, the calls run largely in code-point order of their text, so all-caps forms
        // such as "ACCEPT" come before "Aaj" and "Accept", since 'C' (67) is below 'a' (97). The
        // order is not strict; a few calls sit out of place. A HashMap keeps no insertion order,
        // so reordering the calls changes nothing for lookups.
        MapUtils.putTwo(2131820675, cache, "A", 2131820676, "A new version is available.");
        MapUtils.putTwo(2131820679, cache, "ACCEPT", 2131820683, "ACCOUNT SETTINGS");
        MapUtils.putTwo(2131820685, cache, "ACTIVATE VIA SUPPORT", 2131820697, "ADD KYC DETAILS");
        MapUtils.putTwo(2131820703, cache, "ADD POINTS  \u2295", 2131820707, "AI Prediction");
        MapUtils.putTwo(2131820708, cache, "AI SMART ANALYSIS", 2131820722, "AUTHORIZED GAMING ENVIRONMENT");
        MapUtils.putTwo(2131820677, cache, "Aaj ke sabhi markets complete ho chuke hain.", 2131820678,
                "About Sample Games Pvt. Limited ");
        // "Accept" here and "ACCEPT" above are separate entries with separate ids. Both key
        // equality and String.equals are case-sensitive, so a text search for one never finds the
        // other.
        MapUtils.putTwo(2131820680, cache, "Accept", 2131820681, "Account Holder Name");
        MapUtils.putTwo(2131820682, cache, "Account Number", 2131820684, "Activate Messaging");
        MapUtils.putTwo(2131820686, cache, "Activity History", 2131820687, "Add");
        MapUtils.putTwo(2131820688, cache, "Add Bank Detail", 2131820689, "Add Bank Details");
        MapUtils.putTwo(2131820690, cache, "Add Cash", 2131820691, "Add Double Panna");
        MapUtils.putTwo(2131820692, cache, "Add Fund", 2131820693, "Add Fund  +");
        MapUtils.putTwo(2131820694, cache, "Add Fund History", 2131820695, "Add Game Amount");
        MapUtils.putTwo(2131820698, cache, "Add Money", 2131820701, "Add Paytm");
        MapUtils.putTwo(2131820702, cache, "Add Point", 2131820704, "Add Points");
        // "Add money admin" and "Add money admin -" differ only by a trailing " -". They are
        // distinct strings under distinct ids.
        MapUtils.putTwo(2131820705, cache, "Add Triple Panna", 2131820699, "Add money admin");
        MapUtils.putTwo(2131820700, cache, "Add money admin -", 2131820706, "After");
        MapUtils.putTwo(2131820709, cache, "All Time", 2131820710, "All Time  #");
        MapUtils.putTwo(2131820711, cache, "Already have an account ? Log In", 2131820712, "Always Here");
        MapUtils.putTwo(2131820714, cache, "Amount for selected digit", 2131820715, "Amount must be greater than 0");
        MapUtils.putTwo(2131820716, cache, "Andar Haruf ( \u0905\u0902\u0926\u0930 )", 2131820717, "Answer call");
        MapUtils.putTwo(2131820718, cache, "App not installed. Redirecting to Play Store.", 2131820719,
                "Are you sure you want to exit?");
        MapUtils.putTwo(2131820720, cache, "Attach image", 2131820721, "Audio call");
        MapUtils.putTwo(2131820723, cache, "Auto Deposit Available", 2131820724, "Automatic");
        MapUtils.putTwo(2131820726, cache, "Available Balance", 2131820727, "Available Challenges");
        MapUtils.putTwo(2131820728, cache, "Available withdrawal hours", 2131820729, "Award");
        MapUtils.putTwo(2131820730, cache, "Awards", 2131820731, "BACK");
        // "BACK TO CHALLENGES" and the shorter "BACK" are unrelated entries. Nothing in the table
        // derives one text from another.
        MapUtils.putTwo(2131820733, cache, "BACK TO CHALLENGES", 2131820745, "BID HISTORY");
        MapUtils.putTwo(2131820749, cache, "BIDS", 2131820732, "Back");
        MapUtils.putTwo(2131820734, cache, "Back to Login", 2131820736, "Bahar Haruf ( \u092c\u0939\u093e\u0930 )");
        MapUtils.putTwo(2131820737, cache, "Bank", 2131820738, "Bank Details");
        MapUtils.putTwo(2131820740, cache, "Bank Name", 2131820741, "Before");
        MapUtils.putTwo(2131820742, cache, "Best #", 2131820743, "Best Ranks");
        MapUtils.putTwo(2131820744, cache, "Better luck on the rechallenge", 2131820746, "Bid History");
        // The two ids in this call are in descending order (2131820748, then 2131820747). Each id
        // still binds to the text right after it, whatever the order.
        MapUtils.putTwo(2131820748, cache, "Bid Placed Successfully", 2131820747, "Bid limits not available");
        MapUtils.putTwo(2131820750, cache, "Bids", 2131820751, "Big Wins");
        MapUtils.putTwo(2131820752, cache, "Both players locked in", 2131820753, "Branch Name");
        MapUtils.putTwo(2131820754, cache, "By Game", 2131820755, "By Game Type");
        MapUtils.putTwo(2131820756, cache, "By Winning Status", 2131820762, "CANCEL");
        MapUtils.putTwo(2131820763, cache, "CANCEL CHALLENGE", 2131820767, "CANCELLING\u2026");
        MapUtils.putTwo(2131820773, cache, "CHALLENGE RESULT", 2131820776, "CHALLENGER");
        MapUtils.putTwo(2131820777, cache, "CHALLENGES", 2131820780, "CHANGE PASSWORD");
        MapUtils.putTwo(2131820802, cache, "CHOOSE YOUR OPTION", 2131820804, "CLEAR");
        MapUtils.putTwo(2131820806, cache, "CLOSE", 2131820818, "COLLECT WINNINGS");
        MapUtils.putTwo(2131820819, cache, "COLLECTING\u2026", 2131820826, "CONFIRM HEADS");
        MapUtils.putTwo(2131820831, cache, "CONFIRM TAILS", 2131820833, "CONGRATULATIONS!");
        MapUtils.putTwo(2131820842, cache, "COPY PASTE", 2131820844, "CREATE");
        MapUtils.putTwo(2131820845, cache, "CREATE ACCOUNT", 2131820853, "CREATING\u2026");
        MapUtils.putTwo(2131820859, cache, "CROSSING", 2131820867, "CUSTOMER SUPPORT");
        MapUtils.putTwo(2131820757, cache, "Call", 2131820759, "Call Us");
        MapUtils.putTwo(2131820761, cache, "Camera permission required", 2131820765, "Cancel");
        MapUtils.putTwo(2131820764, cache, "Cancel Challenge", 2131820766, "Cancel this challenge?");
        MapUtils.putTwo(2131820768, cache, "Challenge", 2131820769, "Challenge Arena");
        // "Challenge cancelled" and its longer form with the bullet U+2022 are kept apart. A
        // prefix search over values would match both.
        MapUtils.putTwo(2131820770, cache, "Challenge cancelled", 2131820771, "Challenge cancelled \u2022 coins refunded");
        MapUtils.putTwo(2131820774, cache, "Challenge target points", 2131820775, "Challenge unavailable");
        MapUtils.putTwo(2131820778, cache, "Challenges", 2131820779, "Change Language");
        MapUtils.putTwo(2131820781, cache, "Change Password", 2131820782, "Change profile photo");
        MapUtils.putTwo(2131820783, cache, "Charts", 2131820784, "Chat with us");
        MapUtils.putTwo(2131820789, cache, "Check Notifications", 2131820787, "Check all your previous Win bids");
        MapUtils.putTwo(2131820785, cache, "Check all your previous bids", 2131820786,
                "Check all your previous deposit transactions in one place");
        MapUtils.putTwo(2131820788, cache, "Check all your previous withdrawal history", 2131820790,
                "Check this page regularly for important app updates.");
        MapUtils.putTwo(2131820791, cache, "Checking access\u2026", 2131820792, "Checking messaging access\u2026");
        MapUtils.putTwo(2131820796, cache, "Choose Date", 2131820797, "Choose Digit");
        MapUtils.putTwo(2131820799, cache, "Choose Digits", 2131820800, "Choose Heads or Tails");
        MapUtils.putTwo(2131820793, cache, "Choose a demo target score", 2131820794, "Choose a game");
        MapUtils.putTwo(2131820795, cache, "Choose a payment method to pay", 2131820798, "Choose digit");
        MapUtils.putTwo(2131820801, cache, "Choose session", 2131820803, "Choose your side");
        MapUtils.putTwo(2131820805, cache, "Clear", 2131820808, "Close");
        MapUtils.putTwo(2131820807, cache, "Close 11:00 AM", 2131820809, "Close For Today");
        MapUtils.putTwo(2131820810, cache, "Close Icon", 2131820811, "Close time");
        MapUtils.putTwo(2131820812, cache, "Close time has expired!", 2131820813, "Coin");
        MapUtils.putTwo(2131820815, cache, "Coin Challenge", 2131820817, "Coins are deducted only after you accept.");
        MapUtils.putTwo(2131820820, cache, "Community", 2131820821, "Community player");
        MapUtils.putTwo(2131820822, cache, "Community profile", 2131820823, "Complete 7 consecutive Top 10 days first");
        MapUtils.putTwo(2131820824, cache, "Confirm", 2131820830, "Confirm & Submit");
        MapUtils.putTwo(2131820825, cache, "Confirm Account Number", 2131820827, "Confirm Jodi Bulk");
        MapUtils.putTwo(2131820828, cache, "Confirm Password", 2131820829, "Confirm Password *");
        MapUtils.putTwo(2131820832, cache, "Confirm Your Bid", 2131820835, "Connecting to update server...");
        MapUtils.putTwo(2131820834, cache, "Connecting\u2026", 2131820836, "Connection problem");
        // Both texts begin with "Connection problem". One continues with a bullet separator and
        // the other with a period. With the plain "Connection problem" above, that makes three
        // separate entries.
        MapUtils.putTwo(2131820838, cache, "Connection problem \u2022 Tap to retry", 2131820837,
                "Connection problem. Tap Day/Week/Month to retry.");
        MapUtils.putTwo(2131820839, cache, "Contact Us", 2131820840, "Contact us");
        MapUtils.putTwo(2131820841, cache, "Continue", 2131820846, "Create Challenge");
        MapUtils.putTwo(2131820847, cache, "Create New Account", 2131820850, "Create Support Ticket");
        // The long text on the next line is the fifth argument of this call and belongs to id
        // 2131820849. It contains bullet characters U+2022, but it is still one String.
        MapUtils.putTwo(2131820851, cache, "Create Ticket", 2131820849,
                "Create or Join gives a fixed +10 Activity Points \u2022 no points are staked, deducted, transferred, won or lost");
        MapUtils.putTwo(2131820854, cache, "Creator", 2131820855, "Credit ");
        // The amount digits in these balance texts are part of the literals. Nothing in this class
        // formats or replaces them, so each variant, with or without the trailing currency sign,
        // is its own entry.
        MapUtils.putTwo(2131820856, cache, "Credit 2000.00 \u20b9", 2131820858, "Credit : ");
        MapUtils.putTwo(2131820857, cache, "Credit : 2000.00", 2131820860, "Current Balance : ");
        MapUtils.putTwo(2131820861, cache, "Current Balance : 2000.00", 2131820862, "Current Balance : 2000.00 \u20b9");
        MapUtils.putTwo(2131820863, cache, "Current Balence : ", 2131820865, "Current Version : 1.0");
        MapUtils.putTwo(2131820866, cache, "Current Version is 1.1", 2131820864,
                "Current ranks and the best ranks this player has achieved.");
        MapUtils.putTwo(2131820868, cache, "Customer Support", 2131820869, "Customer Support admin approval is required");
        MapUtils.putTwo(2131820870, cache, "Customer Support approval required", 2131820877, "DECLINE");
        MapUtils.putTwo(2131820880, cache, "DELETE", 2131820888, "DIGIT");
        MapUtils.putTwo(2131820894, cache, "DONE", 2131820897, "DOUBLE PANA BULK");
        MapUtils.putTwo(2131820899, cache, "DOUBLE PANNA", 2131820902, "DOWNLOAD QR / TAKE SCREENSHOT ");
        MapUtils.putTwo(2131820903, cache, "DP", 2131820904, "DP MOTOR");
        MapUtils.putTwo(2131820905, cache, "DP Motor", 2131820871, "Daily");
        MapUtils.putTwo(2131820872, cache, "Daily #1 for 14 consecutive days.", 2131820873, "Day");
        MapUtils.putTwo(2131820875, cache, "Debit ", 2131820876, "Debit : ");
        MapUtils.putTwo(2131820878, cache, "Decline", 2131820879, "Decline call");
        MapUtils.putTwo(2131820881, cache, "Delete", 2131820882, "Deposit Fund");
        MapUtils.putTwo(2131820883, cache, "Desawar", 2131820884, "Desawar Game Rates");
        MapUtils.putTwo(2131820886, cache, "Describe your issue...", 2131820887, "Diamond");
        // wordPattern accepts "All-Time" in this sentence as a single hyphenated match. "Top" and
        // "10" are split, because the digits are not letters.
        MapUtils.putTwo(2131820889, cache, "Digit", 2131820890, "Direct messaging unlocks for current All-Time Top 10 players.");
        MapUtils.putTwo(2131820891, cache, "Do you want to logout?", 2131820892, "Do you want to save this photo to your device?");
        MapUtils.putTwo(2131820893, cache, "Don't have an account ? Sign Up", 2131820895, "Done");
        MapUtils.putTwo(2131820896, cache, "Double Pana", 2131820898, "Double Pana Bulk");
        MapUtils.putTwo(2131820900, cache, "Double Panna", 2131820901, "Download Photo");
        MapUtils.putTwo(2131820910, cache, "ENGLISH", 2131820922, "ENTER DETAILS");
        MapUtils.putTwo(2131820906, cache, "Edit Name", 2131820907, "Email");
        MapUtils.putTwo(2131820908, cache, "Empty response from server", 2131820909, "Enable Notifications");
        MapUtils.putTwo(2131820911, cache, "English", 2131820912, "Enter 2 digit Jodi");
        MapUtils.putTwo(2131820913, cache, "Enter 3-digit Panna", 2131820914, "Enter 4+ unique digits");
        MapUtils.putTwo(2131820915, cache, "Enter Account Holder Name", 2131820916, "Enter Account Number");
        MapUtils.putTwo(2131820917, cache, "Enter Amount", 2131820918, "Enter Bank Name");
        MapUtils.putTwo(2131820919, cache, "Enter Branch Name", 2131820920, "Enter Close Digit");
        MapUtils.putTwo(2131820921, cache, "Enter Close Panna", 2131820924, "Enter Digit");
        MapUtils.putTwo(2131820925, cache, "Enter Digit:", 2131820928, "Enter Digits");
        MapUtils.putTwo(2131820929, cache, "Enter Double Panna", 2131820930, "Enter IFSC Code");
        MapUtils.putTwo(2131820931, cache, "Enter Jodi :", 2131820932, "Enter Login Password");
        MapUtils.putTwo(2131820933, cache, "Enter Mobile Number", 2131820934, "Enter Number");
        MapUtils.putTwo(2131820935, cache, "Enter Open Digit", 2131820936, "Enter Open Panna");
        MapUtils.putTwo(2131820937, cache, "Enter Panna", 2131820938, "Enter Panna:");
        MapUtils.putTwo(2131820939, cache, "Enter Password", 2131820941, "Enter Point");
        MapUtils.putTwo(2131820942, cache, "Enter Points", 2131820944, "Enter Points:");
        MapUtils.putTwo(2131820945, cache, "Enter Triple Panna", 2131820946, "Enter UTR No");
        MapUtils.putTwo(2131820948, cache, "Enter Valid Name", 2131820949, "Enter Withdraw Amount");
        MapUtils.putTwo(2131820951, cache, "Enter Your Registered Mobile Number", 2131820923,
                "Enter details exactly as in your bank account");
        MapUtils.putTwo(2131820926, cache, "Enter digit code sent to your Registered Mobile Number", 2131820927,
                "Enter digit code sent to your registered number");
        MapUtils.putTwo(2131820940, cache, "Enter password", 2131820943, "Enter points");
        MapUtils.putTwo(2131820950, cache, "Enter your mobile number", 2131820954, "Error generating QR code");
        MapUtils.putTwo(2131820955, cache, "Error loading image", 2131820956, "Error parsing time");
        MapUtils.putTwo(2131820957, cache, "Error preparing request", 2131820958, "Error processing response");
        MapUtils.putTwo(2131820959, cache, "Error saving screenshot", 2131820952, "Error: ");
        // "FLIP!" ends in an exclamation mark. wordPattern's find() returns "FLIP" and leaves the
        // mark out.
        MapUtils.putTwo(2131820960, cache, "Exit", 2131820996, "FLIP!");
        MapUtils.putTwo(2131820997, cache, "FOLLOW", 2131820998, "FOLLOW BACK");
        MapUtils.putTwo(2131821001, cache, "FOLLOWING \u2713", 2131821007, "FROM");
        MapUtils.putTwo(2131821008, cache, "FULL SANGAM", 2131820966, "Failed Transaction Found !");
        MapUtils.putTwo(2131820962, cache, "Failed to fetch settings", 2131820963, "Failed to load games: ");
        MapUtils.putTwo(2131820964, cache, "Failed to load page. Please try again.", 2131820965, "Failed to place bid");
        MapUtils.putTwo(2131820961, cache, "Failed: ", 2131820967, "Fast Results");
        MapUtils.putTwo(2131820969, cache, "Fast support", 2131820970, "Fill Account Holder Name");
        MapUtils.putTwo(2131820971, cache, "Fill Account Number", 2131820972, "Fill Amount");
        MapUtils.putTwo(2131820973, cache, "Fill Atleast One Jodi", 2131820974, "Fill Atleast One Panna");
        MapUtils.putTwo(2131820975, cache, "Fill Bank Name", 2131820976, "Fill Branch Name");
        MapUtils.putTwo(2131820977, cache, "Fill Close Panna Properly", 2131820978, "Fill Confirm Password");
        MapUtils.putTwo(2131820979, cache, "Fill Digit", 2131820981, "Fill Digit Based on Even (2)");
        MapUtils.putTwo(2131820982, cache, "Fill Digit Properly", 2131820980, "Fill Digit at least 4 length");
        MapUtils.putTwo(2131820983, cache, "Fill IFSC Code", 2131820984, "Fill Name");
        MapUtils.putTwo(2131820985, cache, "Fill New Password", 2131820986, "Fill Open Panna Properly");
        MapUtils.putTwo(2131820987, cache, "Fill Panna Properly", 2131820988, "Fill Password");
        MapUtils.putTwo(2131820989, cache, "Fill Phone Number", 2131820990, "Fill Point");
        MapUtils.putTwo(2131820992, cache, "Fill Verification Code", 2131820991, "Fill points");
        MapUtils.putTwo(2131820993, cache, "Filter", 2131820994, "Filter By");
        MapUtils.putTwo(2131820995, cache, "Filter Type", 2131820999, "Followers");
        MapUtils.putTwo(2131821003, cache, "Following", 2131821004, "For Fund Query's please call or whatsapp");
        MapUtils.putTwo(2131821005, cache, "Forgot Password", 2131821006, "Forgot Password?");
        MapUtils.putTwo(2131821009, cache, "Full Sangam", 2131821010, "FullRates");
        MapUtils.putTwo(2131821011, cache, "Fund", 2131821012, "Fund Deposit History");
        MapUtils.putTwo(2131821013, cache, "Fund Withdrawal History", 2131821014, "Funds");
        MapUtils.putTwo(2131821015, cache, "GALI", 2131821016, "GALI DESAWAR");
        MapUtils.putTwo(2131821019, cache, "GAME", 2131821023, "GAME PANEL");
        MapUtils.putTwo(2131821026, cache, "GAME RATES", 2131821035, "GOOD LUCK");
        MapUtils.putTwo(2131821037, cache, "GPay", 2131821040, "GUJARATI");
        MapUtils.putTwo(2131821017, cache, "Gali Deswar Notification", 2131821018, "Astra 888 ");
        MapUtils.putTwo(2131821020, cache, "Game", 2131821021, "Game Chart");
        MapUtils.putTwo(2131821022, cache, "Game Name", 2131821025, "Game Rate");
        MapUtils.putTwo(2131821027, cache, "Game Rates", 2131821029, "Game Timetable");
        MapUtils.putTwo(2131821030, cache, "Game Type", 2131821024, "Game placed successfully");
        MapUtils.putTwo(2131821028, cache, "Game time is unavailable", 2131821032, "Generate");
        MapUtils.putTwo(2131821033, cache, "Genrate", 2131821034, "Gold");
        MapUtils.putTwo(2131821036, cache, "Google Pay", 2131821038, "Group Jodi");
        MapUtils.putTwo(2131821039, cache, "Group Pana", 2131821041, "HALF SANGAM");
        MapUtils.putTwo(2131821043, cache, "HEADS", 2131821046, "HINDI");
        MapUtils.putTwo(2131821047, cache, "HISTORY", 2131821055, "HTTPS required");
        MapUtils.putTwo(2131821042, cache, "Half Sangam", 2131821045, "Heads came up");
        MapUtils.putTwo(2131821048, cache, "History", 2131821049, "Home");
        MapUtils.putTwo(2131821052, cache, "How To Play Game Video", 2131821054, "How To Withdraw Video");
        MapUtils.putTwo(2131821050, cache, "How to Deposit Video", 2131821051, "How to Play");
        MapUtils.putTwo(2131821056, cache, "I Accept all terms & conditions.", 2131821057, "IFSC Code");
        MapUtils.putTwo(2131821058, cache, "IMPORTANT NOTES", 2131821059, "Important Notice");
        MapUtils.putTwo(2131821060, cache, "Incoming audio call", 2131821061, "Incoming video call");
        MapUtils.putTwo(2131821062, cache, "Incoming voice call", 2131821064, "Instant updates");
        MapUtils.putTwo(2131821069, cache, "Invalid Panna", 2131821070, "Invalid Phone Number");
        // These two texts differ only by a trailing space. String.equals treats them as different,
        // and trim() would make them equal.
        MapUtils.putTwo(2131821071, cache, "Invalid Registered Number", 2131821072, "Invalid Registered Number ");
        MapUtils.putTwo(2131821065, cache, "Invalid amount", 2131821066, "Invalid amount format");
        MapUtils.putTwo(2131821067, cache, "Invalid bid limits", 2131821068, "Invalid number format");
        MapUtils.putTwo(2131821073, cache, "Invalid wallet amount", 2131821074, "J");
        MapUtils.putTwo(2131821078, cache, "NOVA 999 GAMES", 2131821079, "NOVA DISAWAR");
        MapUtils.putTwo(2131821080, cache, "NOVA STARLINE", 2131821076, "NOVA999");
        MapUtils.putTwo(2131821077, cache, "NOVA999 User", 2131821081, "JODI");
        MapUtils.putTwo(2131821086, cache, "JOIN", 2131821087, "JOIN CHALLENGE");
        MapUtils.putTwo(2131821090, cache, "JOINED", 2131821093, "JOINED \u2022 cancel in ~");
        MapUtils.putTwo(2131821094, cache, "JOINING\u2026", 2131821075, "Jackpot Chart");
        MapUtils.putTwo(2131821082, cache, "Jodi", 2131821083, "Jodi Bulk");
        MapUtils.putTwo(2131821084, cache, "Jodi Bulk Entry", 2131821085, "Jodi Digit");
        MapUtils.putTwo(2131821095, cache, "KANNADA", 2131821096, "KARNATAKA DAY");
        MapUtils.putTwo(2131821097, cache, "KEEP", 2131821100, "KRANTI DAY - SP MOTOR");
        MapUtils.putTwo(2131821098, cache, "King Jackpot Bid History", 2131821099, "King Jackpot Winning History");
        MapUtils.putTwo(2131821110, cache, "LIVE", 2131821112, "LIVE PAYOUT RATES");
        MapUtils.putTwo(2131821119, cache, "LOGIN", 2131821101, "Language option coming soon");
        MapUtils.putTwo(2131821102, cache, "Latest", 2131821103, "Latest Notice");
        MapUtils.putTwo(2131821104, cache, "Latest updates", 2131821105, "Latest updates & announcements");
        MapUtils.putTwo(2131821106, cache, "Leaderboard", 2131821107, "Left Digit");
        // The arrows are U+2192 and the separators are U+2022. The text is one String argument;
        // the call's second id and text continue on the next line.
        MapUtils.putTwo(2131821109, cache, "Linked historical analysis \u2022 Digit \u2192 Jodi \u2192 Panna", 2131821113,
                "Live Support");
        MapUtils.putTwo(2131821111, cache, "Live opening & closing schedule", 2131821114, "Loaded ");
        MapUtils.putTwo(2131821116, cache, "Loading challenges\u2026", 2131821117, "Loading tickets\u2026");
        MapUtils.putTwo(2131821118, cache, "Loading your profile\u2026", 2131821115, "Loading\u2026");
        MapUtils.putTwo(2131821120, cache, "Login to Continue", 2131821121, "Logout");
        MapUtils.putTwo(2131821122, cache, "Loose", 2131821124, "Losses");
        MapUtils.putTwo(2131821135, cache, "MARATHI", 2131821143, "MARKET NAME");
        MapUtils.putTwo(2131821150, cache, "MESSAGE", 2131821159, "MILAN NIGHT -14-Sep-2024");
        MapUtils.putTwo(2131821161, cache, "MIN DEPOSIT", 2131821162, "MIN WITHDRAW");
        MapUtils.putTwo(2131821172, cache, "MUMBAI MORNING", 2131821128, "Main Notification");
        MapUtils.putTwo(2131821129, cache, "Main Result", 2131821130, "Main Wallet");
        MapUtils.putTwo(2131821131, cache, "Make Payment", 2131821132,
                "Manage your bank details for fast and secure withdrawals anytime");
        MapUtils.putTwo(2131821133, cache, "Manual", 2131821134, "Manual Deposit Available");
        MapUtils.putTwo(2131821136, cache, "Market", 2131821137, "Market Closed: ");
        MapUtils.putTwo(2131821138, cache, "Market History", 2131821144, "Market Name");
        MapUtils.putTwo(2131821145, cache, "Market Off", 2131821142, "Market is Running");
        MapUtils.putTwo(2131821139, cache, "Market is closed", 2131821141, "Market is closed for today");
        // "Maximum Bid is " ends in a space. Appending a value such as 500 gives "Maximum Bid is
        // 500" with the spacing already in place.
        MapUtils.putTwo(2131821140, cache, "Market is closed: ", 2131821146, "Maximum Bid is ");
        MapUtils.putTwo(2131821148, cache, "Maximum Deposit points is ", 2131821149, "Maximum Point Bid is ");
        MapUtils.putTwo(2131821147, cache, "Maximum bid not available", 2131821151, "Message");
        MapUtils.putTwo(2131821153, cache, "Messages", 2131821155, "Messaging Locked");
        MapUtils.putTwo(2131821154, cache, "Messaging active \u00b7 Admin approved", 2131821156,
                "Messaging locked \u00b7 Top 10 for ");
        MapUtils.putTwo(2131821157, cache, "Messaging locked \u00b7 Top 10 progress ", 2131821158, "Microphone permission required");
        MapUtils.putTwo(2131821160, cache, "Millan Morning", 2131821163, "Minimum Bid is ");
        MapUtils.putTwo(2131821166, cache, "Minimum Deposit points is ", 2131821167, "Minimum Point Bid is ");
        // The currency sign U+20B9 appears mid-sentence here, directly before "100" with no space
        // between them.
        MapUtils.putTwo(2131821164, cache, "Minimum bid not available", 2131821165,
                "Minimum deposit amount is \u20b9100 and Maximum is unlimited.");
        MapUtils.putTwo(2131821168, cache, "Mobile No.", 2131821169, "Mobile No. 2");
        MapUtils.putTwo(2131821170, cache, "Mobile Number", 2131821171, "Month");
        MapUtils.putTwo(2131821173, cache, "Mutual", 2131821174, "My Bid");
        MapUtils.putTwo(2131821175, cache, "My Bids", 2131821177, "My Wallet");
        MapUtils.putTwo(2131821176, cache, "My profile", 2131821178, "N");
        MapUtils.putTwo(2131821186, cache, "NEW", 2131821192, "NEXT");
        MapUtils.putTwo(2131821195, cache, "NO", 2131821209, "NO RANK YET");
        MapUtils.putTwo(2131821215, cache, "NOT ENOUGH COINS", 2131821218, "NOTICE BOARD");
        MapUtils.putTwo(2131821181, cache, "Need Help With Us?", 2131821180, "Need Help? Contact Support");
        MapUtils.putTwo(2131821185, cache, "Network Error! Connection Failed", 2131821182, "Network Error: ");
        MapUtils.putTwo(2131821183, cache, "Network error", 2131821184, "Network error: ");
        MapUtils.putTwo(2131821187, cache, "New Password", 2131821188, "New Password *");
        MapUtils.putTwo(2131821189, cache, "New Password And Confirm Password Should be Same", 2131821190, "New Version : 1.1");
        MapUtils.putTwo(2131821191, cache, "New Version is 1.2", 2131821200, "No Input");
        MapUtils.putTwo(2131821201, cache, "No Internet Connection !", 2131821202, "No Internet Connection!");
        MapUtils.putTwo(2131821207, cache, "No Payment Found", 2131821211, "No Starline games available");
        MapUtils.putTwo(2131821196, cache, "No available challenges", 2131821197, "No challenge history yet.");
        MapUtils.putTwo(2131821198, cache, "No completed challenges yet", 2131821199, "No digit selected");
        MapUtils.putTwo(2131821203, cache, "No leaderboard scores yet", 2131821204, "No market");
        MapUtils.putTwo(2131821205, cache, "No messages yet.", 2131821206, "No notice available");
        MapUtils.putTwo(2131821208, cache, "No payment methods available right now", 2131821210, "No response from server");
        MapUtils.putTwo(2131821212, cache, "No users yet", 2131821213, "No valid combinations found with these digits");
        MapUtils.putTwo(2131821214, cache, "No valid game data", 2131821216, "Not ranked");
        MapUtils.putTwo(2131821217, cache,
                "Note : \u0905\u0917\u0930 \u0906\u092a\u0928\u0947 \u092b\u0930\u094d\u091c\u0940 \u092b\u0930\u094d\u091c\u0940 \u092a\u0947\u092e\u0947\u0902\u091f \u092f\u093e \u0917\u0932\u0924 \u0938\u094d\u0915\u094d\u0930\u0940\u0928\u0936\u0949\u091f \u0905\u092a\u0932\u094b\u0921 \u0915\u093f\u092f\u093e \u0924\u094b \u0906\u092a\u0915\u093e \u0935\u0949\u0932\u0947\u091f \u092c\u0948\u0932\u0947\u0902\u0938\u00a00\u00a0\u0939\u094b\u00a0\u091c\u093e\u090f\u0917\u093e",
                2131821219, "Notice Board");
        MapUtils.putTwo(2131821220, cache, "Notification", 2131821223, "Notification OFF");
        MapUtils.putTwo(2131821224, cache, "Notification ON", 2131821225, "Notification Settings");
        MapUtils.putTwo(2131821226, cache, "Notification Title", 2131821222, "Notification description");
        MapUtils.putTwo(2131821227, cache, "Number", 2131821233, "OK");
        MapUtils.putTwo(2131821236, cache, "OPEN", 2131821229, "Off");
        MapUtils.putTwo(2131821230, cache, "Official announcement", 2131821234, "On");
        MapUtils.putTwo(2131821238, cache, "Open", 2131821237, "Open 10:00 AM");
        MapUtils.putTwo(2131821240, cache, "Open Session", 2131821241, "Open Time");
        MapUtils.putTwo(2131821242, cache, "Open time has expired!", 2131821245, "Opponent wants another challenge.");
        MapUtils.putTwo(2131821243, cache, "Opponent: ", 2131821244, "Opponent: waiting");
        MapUtils.putTwo(2131821249, cache, "PANNA", 2131821266, "PLAY");
        // In "PLAY\\nWIN\\nENJOY", each doubled backslash leaves a real backslash followed by n,
        // not a line break. The String is 16 characters long: 4 + 2 + 3 + 2 + 5.
        MapUtils.putTwo(2131821270, cache, "PLAY\\nWIN\\nENJOY", 2131821289, "POINT");
        MapUtils.putTwo(2131821292, cache, "POINTS", 2131821246, "Paid Amount");
        MapUtils.putTwo(2131821247, cache, "Pana", 2131821248, "Panel");
        MapUtils.putTwo(2131821250, cache, "Panna", 2131821251, "Passbook");
        MapUtils.putTwo(2131821252, cache, "Pay Using 2 Method", 2131821253, "Payment");
        MapUtils.putTwo(2131821254, cache, "Payment Description", 2131821255, "Payment type not selected properly");
        MapUtils.putTwo(2131821256, cache, "Payments are processed via secure gateway. Please double check the Account Number.",
                2131821257, "Paytm");
        MapUtils.putTwo(2131821258, cache, "Paytm & Google Pay ( 1 Min Me )", 2131821259, "Phone Number *");
        MapUtils.putTwo(2131821260, cache, "Phone Number / UPI ID", 2131821261, "PhonePe");
        MapUtils.putTwo(2131821263, cache, "PhonePe ( Automatic )", 2131821262, "Phonepe");
        MapUtils.putTwo(2131821264, cache, "Photo select nahi hui", 2131821265, "Platinum");
        MapUtils.putTwo(2131821267, cache, "Play", 2131821268, "Play Game");
        MapUtils.putTwo(2131821269, cache, "Play Now", 2131821272, "Play safely with trusted rates and transparent payout rules.");
        MapUtils.putTwo(2131821273, cache, "Played", 2131821275, "Player");
        MapUtils.putTwo(2131821276, cache, "Player 1", 2131821277, "Player 2");
        MapUtils.putTwo(2131821278, cache, "Player Profile", 2131821281, "Please Check Your Internet Connection");
        MapUtils.putTwo(2131821282, cache, "Please Enter 10 Digit Mobile Number", 2131821284, "Please Enter Mobile Number");
        MapUtils.putTwo(2131821286, cache, "Please Enter UTR NO Manually", 2131821279,
                "Please add your bank and UPI details for withdraw");
        MapUtils.putTwo(2131821280, cache, "Please check your entry before submitting.", 2131821283, "Please enter amount");
        MapUtils.putTwo(2131821285, cache, "Please enter points first", 2131821287, "Please login again");
        MapUtils.putTwo(2131821288, cache, "Please wait...", 2131821290, "Point");
        MapUtils.putTwo(2131821291, cache, "Point Request History", 2131821293, "Points");
        MapUtils.putTwo(2131821294, cache, "Points for each Jodi", 2131821295, "Preparing secure call\u2026");
        MapUtils.putTwo(2131821296, cache, "Previous Balance", 2131821297, "Profile");
        MapUtils.putTwo(2131821299, cache, "Profile is still loading", 2131821300, "Profile photo");
        MapUtils.putTwo(2131821301, cache, "Profile photo updated", 2131821302, "Profile unavailable");
        MapUtils.putTwo(2131821304, cache, "QR CODE DOWNLOADED", 2131821305, "R");
        MapUtils.putTwo(2131821319, cache, "RECHALLENGE", 2131821321, "RECHALLENGE REQUEST");
        MapUtils.putTwo(2131821329, cache, "REGISTER", 2131821332, "REQUEST SENT");
        // "REQUIRED\\n" ends with a literal backslash and the letter n, so it is 10 characters
        // long with no line feed.
        MapUtils.putTwo(2131821333, cache, "REQUIRED\\n", 2131821307, "Rank");
        MapUtils.putTwo(2131821308, cache, "Rank in the Top 100 to start earning awards.", 2131821310, "Ranking History");
        MapUtils.putTwo(2131821311, cache, "Nova999 Player", 2131821313, "Nova999 Support");
        MapUtils.putTwo(2131821314, cache, "Nova999 Update", 2131821315,
                "Read-only inbox \u00b7 sending unlocks at All-Time Top 10");
        MapUtils.putTwo(2131821316, cache, "Ready to enter the arena?", 2131821317, "Real-time");
        MapUtils.putTwo(2131821318, cache, "Recent public score challenges created or joined by this player.", 2131821320,
                "Rechallenge declined");
        MapUtils.putTwo(2131821322, cache, "Rechallenge request sent", 2131821323, "Recipient Details");
        MapUtils.putTwo(2131821324, cache, "Reconnecting\u2026", 2131821325, "Redirect to Payment Gateway...");
        MapUtils.putTwo(2131821326, cache, "Refresh App", 2131821327, "Refresh chat");
        MapUtils.putTwo(2131821328, cache, "Refreshing\u2026", 2131821330, "Registered Mobile Number");
        // "Required\\n0" uses the same literal backslash-n sequence as "REQUIRED\\n", followed by
        // the digit 0.
        MapUtils.putTwo(2131821331, cache, "Remove this open challenge and move it to History?", 2131821334, "Required\\n0");
        MapUtils.putTwo(2131821335, cache, "Reset your account password", 2131821336, "Result\u2026");
        MapUtils.putTwo(2131821338, cache, "Right Digit", 2131821340, "Running");
        MapUtils.putTwo(2131821341, cache, "Running Now", 2131821353, "SELECT ALL");
        MapUtils.putTwo(2131821360, cache, "SEND", 2131821363, "SEND OTP");
        MapUtils.putTwo(2131821373, cache, "SINGLE ANK", 2131821374, "SINGLE DIGIT");
        MapUtils.putTwo(2131821381, cache, "SINGLE PANNA", 2131821385, "SP");
        MapUtils.putTwo(2131821386, cache, "SP DP TP", 2131821388, "SP Motor");
        MapUtils.putTwo(2131821387, cache, "SP \u2022 DP \u2022 TP", 2131821389, "SSL certificate error");
        MapUtils.putTwo(2131821420, cache, "SUPREME DAY", 2131821343, "Save");
        // "Score: " and "Score: 0" are separate entries. Appending 0 to the first gives a string
        // equal to the second.
        MapUtils.putTwo(2131821344, cache, "Score: ", 2131821345, "Score: 0");
        MapUtils.putTwo(2131821346, cache, "Secure", 2131821347, "Secure Bank Verification");
        MapUtils.putTwo(2131821348, cache, "Secure support call", 2131821349, "Secure wallet");
        MapUtils.putTwo(2131821350, cache, "Secure wallet account", 2131821352, "Secured & Encrypted");
        MapUtils.putTwo(2131821354, cache, "Select / enter digit", 2131821355, "Select Method");
        MapUtils.putTwo(2131821358, cache, "Select Pana Type", 2131821359, "Select Pati");
        MapUtils.putTwo(2131821356, cache, "Select one digit", 2131821357, "Select one or more digits");
        MapUtils.putTwo(2131821364, cache, "Send OTP", 2131821361,
                "Send a message, photo, or start an audio/video call with our support team.");
        MapUtils.putTwo(2131821362, cache, "Send message", 2131821366, "Sending unlocked \u00b7 All-Time #");
        // "Server error: HTTP " ends in a space, so appending a status such as 500 gives "Server
        // error: HTTP 500".
        MapUtils.putTwo(2131821367, cache, "Server error: HTTP ", 2131821368, "Server returned invalid data");
        MapUtils.putTwo(2131821369, cache, "Set New Password", 2131821370, "Set points once, then type Jodi digits");
        MapUtils.putTwo(2131821371, cache, "Setting", 2131821372, "Share App");
        MapUtils.putTwo(2131821375, cache, "Single Digit", 2131821376, "Single Digit Bulk");
        MapUtils.putTwo(2131821377, cache, "Single Digits", 2131821378, "Single Digits Bulk");
        MapUtils.putTwo(2131821379, cache, "Single Pana", 2131821380, "Single Pana Bulk");
        MapUtils.putTwo(2131821382, cache, "Single Panna", 2131821383, "Something Went Wrong!");
        MapUtils.putTwo(2131821384, cache, "Something went wrong", 2131821401, "StarLine Chart");
        MapUtils.putTwo(2131821399, cache, "Starline", 2131821400, "Starline Bid History");
        MapUtils.putTwo(2131821402, cache, "Starline Game Rates", 2131821405, "Starline Notification");
        // The text on the next line has two literal backslash-n pairs before "Progress: " and ends
        // in a space. It holds no real line breaks.
        MapUtils.putTwo(2131821406, cache, "Starline Winning History", 2131821408,
                "Stay in the Daily Top 10 for 7 completed consecutive days first.\\n\\nProgress: ");
        MapUtils.putTwo(2131821409, cache, "Submit", 2131821410, "Submit Bid");
        MapUtils.putTwo(2131821412, cache, "Successfully Bid !", 2131821413, "Successfully Bid!");
        MapUtils.putTwo(2131821414, cache, "Successfully Login !", 2131821415, "Successfully Registered!");
        MapUtils.putTwo(2131821416, cache, "Support", 2131821417, "Support Center");
        MapUtils.putTwo(2131821418, cache, "Support number unavailable", 2131821419, "Support tickets");
        MapUtils.putTwo(2131821421, cache, "T", 2131821422, "TAILS");
        MapUtils.putTwo(2131821424, cache, "TAMIL", 2131821429, "TARGET");
        MapUtils.putTwo(2131821433, cache, "TELUGU", 2131821654, "TIme Table");
        MapUtils.putTwo(2131821658, cache, "TODAY", 2131821660, "TODAY \u2022 ");
        MapUtils.putTwo(2131821669, cache, "TP", 2131821675, "TRIPLE PANNA");
        MapUtils.putTwo(2131821679, cache, "TTS initialization failed", 2131821680, "TTS language not supported");
        MapUtils.putTwo(2131821423, cache, "Talk to support", 2131821425, "Tap a number to add the entered points");
        MapUtils.putTwo(2131821426, cache, "Tap collect and watch your winning coins move into the wallet.", 2131821427,
                "Tap here for manual payment");
        MapUtils.putTwo(2131821428, cache, "Tap photo to change", 2131821431, "Telegram");
        MapUtils.putTwo(2131821432, cache, "Tell us what you need help with. Our support team will review your request.", 2131821434,
                "Terms & Conditions");
        MapUtils.putTwo(2131821650, cache, "The Amount you need to Payable", 2131821651,
                "The challenge is joined. If the waiting timeout has finished, you can cancel it and move it to History.");
        MapUtils.putTwo(2131821652, cache, "This challenge cannot be cancelled right now.", 2131821653,
                "This joined challenge can be cancelled in about ");
        MapUtils.putTwo(2131821655, cache, "Time Table", 2131821656, "Time Up !");
        MapUtils.putTwo(2131821659, cache, "Today", 2131821661, "Too many messages. Try again in a minute.");
        // This text holds one real line feed, written as \n, between "rank-specific" and
        // "awards.". wordPattern matches "rank-specific" as a single word, since it has one hyphen
        // between letter runs.
        MapUtils.putTwo(2131821662, cache, "Top 100 ranks earn rank-specific\nawards.", 2131821664, "Top Rankings");
        MapUtils.putTwo(2131821663, cache, "Top community scores", 2131821665, "Total Amount");
        MapUtils.putTwo(2131821666, cache, "Total Bid Amount", 2131821667, "Total Bids");
        MapUtils.putTwo(2131821668, cache, "Total Points", 2131821670, "Track all manual payment requests and approvals easily");
        MapUtils.putTwo(2131821671, cache, "Transaction Amount", 2131821672, "Transaction History");
        MapUtils.putTwo(2131821673, cache, "Transactions", 2131821674, "Triple Pana");
        MapUtils.putTwo(2131821676, cache, "Triple Panna", 2131821677, "Trusted by Thousands of Players");
        MapUtils.putTwo(2131821678, cache, "Try a Rechallenge with the same player.", 2131821681, "Tutorial video is not available");
        MapUtils.putTwo(2131821682, cache, "Tutorial video link is not configured", 2131821683, "Type");
        MapUtils.putTwo(2131821686, cache, "Type Jodi digits", 2131821685, "Type a message");
        MapUtils.putTwo(2131821701, cache, "UNTIL", 2131821702, "UPDATE APP");
        MapUtils.putTwo(2131821704, cache, "UPDATE PASSWORD", 2131821707, "UPI   Pay Via UPI");
        MapUtils.putTwo(2131821706, cache, "UPI ID", 2131821705, "UPI app not installed");
        MapUtils.putTwo(2131821708, cache, "UPLOAD SCREENSHOT", 2131821709, "UPLOAD/SEND SCREENSHOT ");
        MapUtils.putTwo(2131821687, cache, "Unable to continue", 2131821688, "Unable to load challenges");
        MapUtils.putTwo(2131821689, cache, "Unable to load history", 2131821690, "Unable to load leaderboard");
        MapUtils.putTwo(2131821696, cache, "Unable to open WhatsApp", 2131821691, "Unable to open call");
        MapUtils.putTwo(2131821692, cache, "Unable to open gallery", 2131821693, "Unable to open leaderboard");
        MapUtils.putTwo(2131821694, cache, "Unable to open profile", 2131821695, "Unable to open tutorial video");
        MapUtils.putTwo(2131821697, cache, "Unable to select", 2131821698, "Unable to send rechallenge");
        MapUtils.putTwo(2131821699, cache, "Unable to update follow", 2131821700, "Unknown Error");
        MapUtils.putTwo(2131821703, cache, "Update Now", 2131821711, "Use Mobile Scan code to pay");
        MapUtils.putTwo(2131821710, cache, "Use at least 6 characters", 2131821712, "User");
        MapUtils.putTwo(2131821713, cache, "User data not available", 2131821714, "User data not available. Please login again.");
        MapUtils.putTwo(2131821716, cache, "Username", 2131821719, "VERIFY");
        MapUtils.putTwo(2131821721, cache, "VERIFY & SAVE DETAILS   \u279c", 2131821720, "VERIFY MOBILE NUMBER");
        MapUtils.putTwo(2131821733, cache, "VS", 2131821722, "Version ");
        MapUtils.putTwo(2131821723, cache, "Version 1.0", 2131821725, "Video call");
        MapUtils.putTwo(2131821726, cache, "View All", 2131821727, "View Delhi game bid history");
        MapUtils.putTwo(2131821728, cache, "View Jackpot winning results", 2131821730, "View Starline results");
        MapUtils.putTwo(2131821729, cache, "View profile", 2131821731, "View your Starline bid history");
        MapUtils.putTwo(2131821737, cache, "WALLET", 2131821741, "WALLET BALANCE");
        // "WALLET\\n" ends in a literal backslash and n, not a line break, and is eight characters
        // long.
        MapUtils.putTwo(2131821748, cache, "WALLET\\n", 2131821758, "WELCOME TO");
        MapUtils.putTwo(2131821766, cache, "WIN HISTORY", 2131821767, "WINNING COINS");
        MapUtils.putTwo(2131821774, cache, "WITHDRAW  \u2295", 2131821735, "Waiting for opponent\u2026");
        MapUtils.putTwo(2131821736, cache, "Waiting for selection", 2131821734, "Waiting\u2026");
        MapUtils.putTwo(2131821738, cache, "Wallet", 2131821740, "Wallet After");
        MapUtils.putTwo(2131821743, cache, "Wallet Balance", 2131821742, "Wallet Balance After Deducation");
        MapUtils.putTwo(2131821744, cache, "Wallet Balance Before Deduction", 2131821745, "Wallet Balance is low");
        MapUtils.putTwo(2131821747, cache, "Wallet Before", 2131821750, "Wallet Statment");
        // "Wallet\\n0" is nine characters long: six letters, a backslash, an n and a zero.
        MapUtils.putTwo(2131821746, cache, "Wallet balance not available", 2131821749, "Wallet\\n0");
        MapUtils.putTwo(2131821753, cache, "We're here 24\u00d77 to help with your deposits & withdrawals.", 2131821754,
                "We're here to help you");
        MapUtils.putTwo(2131821755, cache, "Week", 2131821756, "Welcome Back");
        MapUtils.putTwo(2131821757, cache, "Welcome Back!", 2131821759, "Welcome to Live Support");
        MapUtils.putTwo(2131821761, cache, "WhatsApp", 2131821764, "WhatsApp number not available");
        MapUtils.putTwo(2131821762, cache, "Whatsapp", 2131821765, "Win");
        MapUtils.putTwo(2131821768, cache, "Winning History", 2131821769, "Winning Wallet");
        MapUtils.putTwo(2131821772, cache, "Wins", 2131821773, "With Palti");
        MapUtils.putTwo(2131821775, cache, "Withdraw", 2131821776, "Withdraw History");
        MapUtils.putTwo(2131821777, cache, "Withdrawal Fund", 2131821778, "Withdrawal Points");
        MapUtils.putTwo(2131821779, cache, "Withdrawal Time", 2131821780, "Without Palti");
        // "XXX-XX-XXX" fails wordPattern's matches() because it has two hyphens. With find(), it
        // yields "XXX-XX" and then "XXX".
        MapUtils.putTwo(2131821783, cache, "XXX-XX-XXX", 2131821784, "YES");
        MapUtils.putTwo(2131821790, cache, "YOU LOST", 2131821791, "YOU LOST\\n");
        MapUtils.putTwo(2131821795, cache, "YOU WON THE CHALLENGE", 2131821794, "YOU WON \ud83c\udfc6\\n");
        MapUtils.putTwo(2131821785, cache, "You", 2131821786, "You can add fund to your wallet");
        MapUtils.putTwo(2131821787, cache, "You can see withdraw winnings", 2131821788, "You do not have enough Challenge Coins.");
        MapUtils.putTwo(2131821789, cache, "You have no joined challenges", 2131821792,
                "You need more Challenge Coins to continue this rechallenge.");
        MapUtils.putTwo(2131821793, cache, "You need more Challenge Coins to continue.", 2131821796, "You won this challenge");
        MapUtils.putTwo(2131821797, cache,
                "Your 7-day Top 10 requirement is complete. Messaging will become active only after Customer Support reviews the account and an admin approves it.",
                2131821798, "Your Challenge History");
        MapUtils.putTwo(2131821799, cache, "Your Joined Challenges", 2131821800, "Your previous challenge results");
        MapUtils.putTwo(2131821801, cache, "Your public profile \u00b7 Messaging active", 2131821804,
                "Your side is assigned. Confirm it.");
        MapUtils.putTwo(2131821802, cache, "Your side: ", 2131821803, "Your side: choose");
        // Unlike "0\nFollowers" near the top, these two texts begin with a literal backslash and
        // n, not a line feed.
        MapUtils.putTwo(2131821193, cache, "\\nFollowers", 2131821194, "\\nFollowing");
        // Lowercase, identifier-like texts sort after every uppercase-initial text, because
        // lowercase letters have higher code points. Plain words such as "amount" and "badge"
        // match wordPattern in full.
        MapUtils.putTwo(2131820713, cache, "amount", 2131820735, "badge");
        // wordPattern's matches() fails on "call2" because of the digit, and find() returns only
        // "call".
        MapUtils.putTwo(2131820758, cache, "call2", 2131820953, "error");
        MapUtils.putTwo(2131821000, cache, "followers", 2131821002, "following");
        MapUtils.putTwo(2131821031, cache, "gamename", 2131821044, "heads");
        MapUtils.putTwo(2131821108, cache, "left to close", 2131821125, "losses");
        MapUtils.putTwo(2131821126, cache, "m", 2131821152, "message");
        MapUtils.putTwo(2131821179, cache, "nameapp", 2131821221, "notification1");
        MapUtils.putTwo(2131821228, cache, "number", 2131821232, "ok");
        MapUtils.putTwo(2131821274, cache, "played", 2131821306, "contact@mail.example");
        MapUtils.putTwo(2131821342, cache, "orbit888 Starline", 2131821390, "ssudhsud");
        // For each of "star1" to "star44", find() with wordPattern yields "star". The digits end
        // the match.
        MapUtils.putTwo(2131821391, cache, "star1", 2131821392, "star11");
        MapUtils.putTwo(2131821393, cache, "star2", 2131821394, "star22");
        MapUtils.putTwo(2131821395, cache, "star3", 2131821396, "star33");
        MapUtils.putTwo(2131821397, cache, "star4", 2131821398, "star44");
        MapUtils.putTwo(2131821411, cache, "subtitle", 2131821657, "title");
        MapUtils.putTwo(2131821684, cache, "type", 2131821715, "useremail");
        MapUtils.putTwo(2131821724, cache, "video", 2131821739, "wallet");
        MapUtils.putTwo(2131821752, cache, "wbalance", 2131821763, "whatsapp");
        MapUtils.putTwo(2131821771, cache, "wins", 2131821781, "xx");
        // "xxx-x" fully matches wordPattern: one letter run, one hyphen, one letter run. The other
        // text is U+00D7, the multiplication sign, not the letter x.
        MapUtils.putTwo(2131821782, cache, "xxx-x", 2131821635, "\u00d7");
        MapUtils.putTwo(2131821648, cache,
                "\u090a\u092a\u0930 \u092c\u093e\u0930\u0915\u094b\u0921 \u092a\u0930 \u092a\u0947\u092e\u0947\u0902\u091f \u0915\u0930\u0915\u0947 \u0928\u0940\u091a\u0947 \u0905\u092a\u0932\u094b\u0921 \u0915\u0930\u0947",
                2131821646,
                "\u090f\u092a\u094d\u0932\u0940\u0915\u0947\u0936\u0928 \u0915\u093e \u0928\u092f\u093e \u0905\u092a\u0921\u0947\u091f \u0906 \u091a\u0941\u0915\u093e \u0939\u0948 \u0924\u094b \u0938\u092c \u092d\u093e\u0908 \u090f\u0915 \u092c\u093e\u0930 \u0905\u092a\u0921\u0947\u091f \u091c\u0930\u0942\u0930\u00a0\u0915\u0930\u00a0\u00a0\u0932\u094b\u00a0\ufffd\ufffd");
        MapUtils.putTwo(2131821625, cache, "\u0917\u0947\u092e \u0915\u093e \u0932\u093e\u0938\u094d\u091f \u091f\u093e\u0907\u092e",
                2131821717,
                "\u092a\u0947\u092e\u0947\u0902\u091f \u0938\u094d\u0915\u094d\u0930\u0940\u0928\u0936\u0949\u091f \u092a\u0942\u0930\u093e \u0916\u094b\u0932\u0915\u0930 \u0905\u092a\u0932\u094b\u0921 \u0915\u0930\u0947\u0902 \u091c\u093f\u0938\u092e\u0947\u0902 \u0921\u0947\u091f \u090f\u0902\u0921 \u091f\u093e\u0907\u092e UTR \u0926\u093f\u0916\u093e\u0908\u00a0\u0926\u0947\u00a0\u0930\u0939\u093e\u00a0\u0939\u094b");
        // Each text in these calls is written in a non-Latin script. Compared with String.equals,
        // they match only the exact same characters; there is no case folding or script mapping.
        MapUtils.putTwo(2131821643, cache, "\u092e\u0930\u093e\u0920\u0940", 2131821630, "\u0939\u093f\u0928\u094d\u0926\u0940");
        MapUtils.putTwo(2131821624, cache, "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0", 2131821634,
                "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd");
        MapUtils.putTwo(2131821641, cache, "\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41", 2131821633, "\u0c95\u0ca8\u0ccd\u0ca8\u0ca1");
        MapUtils.putTwo(2131821626, cache, "\u2014", 2131820739, "\u2022 Bank Details required for withdrawals.");
        MapUtils.putTwo(2131821271, cache, "\u2022 Play responsibly.", 2131821639, "\u2039");
        MapUtils.putTwo(2131821628, cache, "\u203a", 2131821640, "\u20b9");
        MapUtils.putTwo(2131821454, cache, "\u20b9 0", 2131821452, "\u20b90");
        // In these texts, wordPattern's find() returns only "ka". The currency sign and the digits
        // fall outside its classes.
        MapUtils.putTwo(2131821500, cache, "\u20b91 ka 10", 2131821501, "\u20b91 ka 100");
        MapUtils.putTwo(2131821502, cache, "\u20b91 ka 1000", 2131821503, "\u20b91 ka 10000");
        MapUtils.putTwo(2131821504, cache, "\u20b91 ka 160", 2131821505, "\u20b91 ka 320");
        MapUtils.putTwo(2131821506, cache, "\u20b91 ka 700", 2131821466, "\u20b9100");
        MapUtils.putTwo(2131821559, cache, "\u20b9500", 2131821647, "\u21bb");
        MapUtils.putTwo(2131821053, cache, "\u25b6  HOW TO USE", 2131820885, "\u25c6  DESAWAR GAME WIN RATIO");
        MapUtils.putTwo(2131821632, cache, "\u25cf", 2131821063, "\u25cf  INDIA'S #1 TRUSTED APP");
        MapUtils.putTwo(2131821456, cache, "\u25cf 0", 2131821239, "\u25cf OPEN NOW");
        MapUtils.putTwo(2131821627, cache, "\u25cf \u2500 \u25cf", 2131821637, "\u2605");
        MapUtils.putTwo(2131821407, cache, "\u2605   START PLAYING NOW   \u203a", 2131821127, "\u2605  MAIN MARKET WIN RATIO");
        MapUtils.putTwo(2131821403, cache, "\u2605  STARLINE GAME WIN RATIO", 2131821527, "\u265b 2nd");
        // The leading U+2694 is followed by two spaces. Removing either one gives a different
        // string from the stored text.
        MapUtils.putTwo(2131821540, cache, "\u265b 3rd", 2131821088, "\u2694  JOIN CHALLENGE");
        MapUtils.putTwo(2131821430, cache, "\u26a1 Target your success with ZENITH \ud83c\udfaf", 2131821638, "\u2713");
        MapUtils.putTwo(2131821718, cache, "\u2713  Verified", 2131820968, "\u2713 Fast & Secure Withdrawals");
        MapUtils.putTwo(2131821312, cache, "\u2713 Zenith888 Player", 2131821631, "\u2726");
        MapUtils.putTwo(2131821649, cache, "\u27a4", 2131821365, "\u27a4  SEND REQUEST");
        MapUtils.putTwo(2131821629, cache, "\uff0b", 2131820696, "\uff0b  Add Jodi");
        MapUtils.putTwo(2131820848, cache, "\uff0b  Create New Support Ticket", 2131821760,
                "\ud83c\udf89 Welcome to Zenith Games \u2013 India Trusted Platform. Play with Confidence! | \u26a0\ufe0f Beware of fake apps.");
        // Each text here is a single surrogate pair, so length() is 2 while codePointCount is 1.
        // Code that takes charAt(0) gets only the high surrogate.
        MapUtils.putTwo(2131821636, cache, "\ud83c\udfab", 2131821644, "\ud83d\udc51");
        // The long text on the next lines starts with a surrogate pair and runs to the end of the
        // call as one argument under id 2131821235.
        MapUtils.putTwo(2131821298, cache, "\ud83d\udc64  PROFILE", 2131821235,
                "\ud83d\udd12 Only current All-Time Top 10 players can send direct messages. You can still read messages sent to you.");
        // Last call of the static block. Once it returns, class initialization completes and both
        // static fields are visible to any thread that uses the class. For an id that was never
        // stored, HashMap.get returns null.
        MapUtils.putTwo(2131821351, cache, "\ud83d\udd12 Secure Wallet", 2131821645, "\ud83e\udd1d");
    }
}
