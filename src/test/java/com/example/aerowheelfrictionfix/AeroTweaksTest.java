/*
 * Runs the example host once before all tests with a prepared config file and a list of wheel
 * mounts, capturing everything it prints. The tests then check the stored config values, the
 * rewritten file, the printed config screen, the client setup log and the force printed for each
 * wheel. They share the static captured output, so each depends only on that one run.
 */
package com.example.aerowheelfrictionfix;

import static org.junit.jupiter.api.Assertions.*;

import example.Host;
import java.io.*;
import java.nio.file.*;
import org.junit.jupiter.api.*;

class AeroTweaksTest {
    static Path dir = Path.of("target", "game");
    static String out;

    @BeforeAll
    static void runHost() throws IOException {
        // Five of the six values are written before loading: 5 lies outside its range and comes
        // back as 1.0, and the missing wheelMountMultiplier is added with its default and comment.
        Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("aerotweaks-common.toml"),
                "rollingFrictionMultiplier = 5\nmonstrousTireMultiplier = 0.1\nlargeTireMultiplier = 0.25\nsmallTireMultiplier = 0.3\ntireMultiplier = 0.4");
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log));
        // System.out is already the capturing stream here, so standard error joins the same
        // buffer; both must be set before Host is first touched so its static setup output is
        // caught too.
        System.setErr(System.out);
        Host.main(("--username Tester --gameDir " + dir + " --velocity 1,2,3 --yaw 90 --wheels offroad:large_tire/NORTH/0,offroad:monstrous_tire/NORTH/0,"
                + "offroad:small_tire/NORTH/0,offroad:tire/NORTH/0,bare/NORTH/0,offroad:tire/NORTH/15").split(" "));
        out = log.toString();
    }

    @Test
    void modLoadReadsTheConfigFileIntoRange() throws IOException {
        assertEquals(0.25, AeroTweaksConfig.LARGE_TIRE_MULTIPLIER.get());
        assertEquals(1.0, AeroTweaksConfig.ROLLING_FRICTION_MULTIPLIER.get());
        assertTrue(Files.readString(dir.resolve("config/aerotweaks-common.toml")).contains("(offroad:wheel_mount)\nwheelMountMultiplier = 1.0"));
    }

    @Test
    void configScreenListsTheSixValues() {
        // One spec holding all six values, printed in its list order.
        assertTrue(out.contains("[[rollingFrictionMultiplier = 1.0, wheelMountMultiplier = 1.0, smallTireMultiplier = 0.3, tireMultiplier = 0.4, largeTireMultiplier = 0.25, monstrousTireMultiplier = 0.1]]"));
    }

    @Test
    void clientSetupLogsHelloAndThePlayerName() {
        assertTrue(out.matches("(?s).*HELLO FROM CLIENT SETUP.*MINECRAFT NAME >> Tester.*"));
    }

    @Test
    void eachTireScalesTheRollingPartOfItsForceAlongTheTurnedBodyUnlessBraking() {
        // The stub force alone is the negated velocity (-1 -2 -3); each expected z is -3 times
        // that tire's multiplier, e.g. -3 × 0.25 = -0.75, while the bare mount and the mount under
        // signal 15 keep -3, in the wheel order given to Host.
        assertTrue(out.matches("(?s).*large_tire/NORTH/0 -> \\(-1 -2 -0.75\\).* -0.3\\).* -0.9\\).* -1.2\\).* -3\\).* -3\\).*"));
    }
}
