/*
 * Holds one market's game name, today value and linked sets. Getters replace null with empty text,
 * or with a fresh empty list that does not keep additions.
 */
package com.zenvetec.bbazjannnat555j.model;

import java.util.ArrayList;
import java.util.List;

public class AiMarketStat {
    private String game_name;
    private String today;
    private List<AiLinkedSet> sets;

    public String getGameName() {
        return game_name == null ? "" : game_name;
    }

    public String getToday() {
        return today == null ? "" : today;
    }

    public List<AiLinkedSet> getSets() {
        return sets == null ? new ArrayList<>() : sets;
    }
}
