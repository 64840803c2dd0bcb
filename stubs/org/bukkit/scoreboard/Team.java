// Stand-in of the Bukkit API for running the plug-in here.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Team {
    private final Set<String> entries = new HashSet<>();
    private final List<Team> scoreboardTeams;

    Team(List<Team> scoreboardTeams) {
        this.scoreboardTeams = scoreboardTeams;
    }

    // an entry is on one team of a scoreboard at a time
    public void addEntry(String entry) {
        // Never throws, unlike Bukkit on an unregistered team.
        for (Team team : scoreboardTeams) {
            team.entries.remove(entry);
        }
        entries.add(entry);
    }

    public boolean removeEntry(String entry) {
        return entries.remove(entry);
    }

    public boolean hasEntry(String entry) {
        return entries.contains(entry);
    }

    public int getSize() {
        return entries.size();
    }
}
