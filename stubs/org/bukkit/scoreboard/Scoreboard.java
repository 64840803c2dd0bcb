// Stand-in of the Bukkit API for running the plug-in here.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {
    private final List<Team> teams = new ArrayList<>();
    private final List<Objective> objectives = new ArrayList<>();

    /**
     * The name is ignored, so duplicates pass; Bukkit throws for an already registered team name.
     */
    public Team registerNewTeam(String name) {
        Team team = new Team(teams);
        teams.add(team);
        return team;
    }

    public Objective registerNewObjective(String name, String criteria, String displayName) {
        Objective objective = new Objective(displayName);
        objectives.add(objective);
        return objective;
    }

    public Objective getObjective(DisplaySlot slot) {
        for (Objective objective : objectives) {
            if (objective.getDisplaySlot() == slot) {
                return objective;
            }
        }
        return null;
    }
}
