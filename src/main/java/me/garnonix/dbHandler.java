/*
 * Picks a random stored flag spot for a team from an SQLite file in the plug-in's data folder.
 * Each call opens a new connection, creates the table if it is missing, reads one random row and
 * closes the connection through try-with-resources. No row for the team gives an
 * IllegalStateException, and a database error is rethrown as a RuntimeException; both are
 * unchecked and reach the caller.
 */
package me.garnonix;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

// the flag spots of both teams, kept in flags.db in the plug-in's data folder
public class dbHandler {
    private double[] get_random(String team) {
        // Needs the plug-in enabled, since getInstance is null before onEnable.
        File folder = GarnoNix.getInstance().getDataFolder();
        // The folder must exist before SQLite can create flags.db in it.
        folder.mkdirs();
        try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + new File(folder, "flags.db").getPath())) {
            connection.createStatement().execute("CREATE TABLE IF NOT EXISTS flags (team TEXT NOT NULL, x REAL NOT NULL, y REAL NOT NULL, z REAL NOT NULL)");
            PreparedStatement statement = connection.prepareStatement("SELECT x, y, z FROM flags WHERE team = ? ORDER BY RANDOM() LIMIT 1");
            // The team strings are lowercase "red" and "blue", not the Red and Blue of Teams, and
            // SQLite's = compares text case-sensitively by default, so rows must be stored in
            // lowercase.
            statement.setString(1, team);
            ResultSet result = statement.executeQuery();
            if (!result.next()) {
                throw new IllegalStateException("No " + team + " flag spots in " + folder + "/flags.db");
            }
            // x, y and z fill indexes 0, 1 and 2, the order in which FlagLogic reads them.
            return new double[]{result.getDouble("x"), result.getDouble("y"), result.getDouble("z")};
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public double[] get_random_red() {
        return get_random("red");
    }

    public double[] get_random_blue() {
        return get_random("blue");
    }
}
