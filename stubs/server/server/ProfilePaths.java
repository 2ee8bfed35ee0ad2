package server;

import static server.Backend.json;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend (stubs/server): the AI stats. ai_stats.php lists the main markets
 * whose result of today is not complete yet, each with up to five linked sets (panna, its digit,
 * the jodi it came with), the pannas that came most often in the market's recorded results.
 */
final class ProfilePaths {
    static void add(Backend backend) {
        Store store = backend.store;
        seed(store);
        backend.add("ai_stats.php", call -> {
            if (store.byAppToken(call.text("username"), call.text("token")) == null) {
                return json("status", false, "message", "Session expired, please login again");
            }
            String today = LocalDate.now().toString();
            List<Map<String, Object>> markets = new ArrayList<>();
            for (Store.Market market : store.markets) {
                if (market.kind.equals(DashboardPaths.MAIN) && !market.holiday && market.result.split("-").length < 3) {
                    markets.add(json("game_name", market.name, "today", today, "sets", sets(market.history)));
                }
            }
            return json("status", true, "message", "Success", "day_of_month", LocalDate.now().getDayOfMonth(),
                    "today", today, "markets", markets);
        });
    }

    /** The five pannas seen most often in results "open panna-jodi-close panna", newest first on a tie. */
    private static List<Map<String, Object>> sets(List<String> results) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        Map<String, String> jodis = new LinkedHashMap<>();
        for (int i = results.size() - 1; i >= 0; i--) {
            String[] parts = results.get(i).split("-");
            if (parts.length < 3) continue;
            for (String panna : new String[] {parts[0], parts[2]}) {
                counts.merge(panna, 1, Integer::sum);
                jodis.putIfAbsent(panna, parts[1]);
            }
        }
        List<String> pannas = new ArrayList<>(counts.keySet());
        pannas.sort((a, b) -> counts.get(b) - counts.get(a));
        List<Map<String, Object>> sets = new ArrayList<>();
        for (String panna : pannas.subList(0, Math.min(5, pannas.size()))) {
            int sum = 0;
            for (char digit : panna.toCharArray()) sum += digit - '0';
            sets.add(json("panna", panna, "digit", String.valueOf(sum % 10), "jodi", jodis.get(panna)));
        }
        return sets;
    }

    /** The results the seeded main markets had on the days before, oldest first. */
    private static void seed(Store store) {
        String[][] past = {
                {"MILAN MORNING", "138-24-455", "570-23-599", "128-16-240", "138-20-578", "570-27-458"},
                {"KALYAN", "345-26-457", "690-51-669", "345-29-379", "120-36-448"},
        };
        for (String[] results : past) {
            for (Store.Market market : store.markets) {
                if (market.name.equals(results[0])) market.history.addAll(List.of(results).subList(1, results.length));
            }
        }
    }
}
