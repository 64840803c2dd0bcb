/*
 * Base of the plug-in tests. Before each test it makes a temporary server folder and writes a
 * SQLite flags table with the red base at (-20, 65, 5) and the blue base at (20, 65, 5), where the
 * tests later find the banners. It captures standard output so chat lines, printed as "[name]
 * text", can be checked, then loads the plug-in with lobby world "world" and game world "ctf".
 * After each test it ends a running game and waits out the return to the lobby.
 */
package me.garnonix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

// the plug-in loaded on the stand-in server in a temporary folder, with one flag spot a team
abstract class CtfTest {
    @TempDir
    File root;
    Server server;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream console = System.out;

    @BeforeEach
    void startServer() throws Exception {
        File data = new File(root, "plugins/GarnoNix");
        data.mkdirs();
        try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + new File(data, "flags.db"))) {
            connection.createStatement().execute("CREATE TABLE flags (team TEXT, x REAL, y REAL, z REAL)");
            connection.createStatement().execute("INSERT INTO flags VALUES ('red', -20, 65, 5), ('blue', 20, 65, 5)");
        }
        System.setOut(new PrintStream(out, true));
        server = new Server(root, "world", "ctf");
        server.loadPlugin();
    }

    // the game's own end and cleanup leave the plug-in ready for the next test
    @AfterEach
    void endGame() {
        if (GameProperties.mainGameRunning()) {
            GameManager.endGame();
        }
        // 201 ticks is the wait GameEndTest needs after an end before players are back in the
        // lobby.
        server.tick(201);
        System.setOut(console);
    }

    void queue(String... names) {
        for (String name : names) {
            server.join(name, null);
            server.command(name, "ctf");
        }
    }

    void startGame(String... names) {
        queue(names);
        // 1600 ticks are 80 seconds at 20 ticks a second, longer than the 75-second countdown.
        server.tick(1600);
    }

    Player onTeam(String team) {
        return Players.getPlayers().stream().filter(p -> Teams.getTeam(p).equals(team)).findFirst().orElseThrow();
    }

    String output() {
        return out.toString();
    }
}
