/*
 * Runs Launcher as its own JVM and checks the self-test log lines it prints. The child gets the
 * current classpath plus any -javaagent and -Dmixin arguments, and a given number of newlines on
 * standard input. Standard output and standard error go together into a temporary file, which is
 * read back and deleted. A run with MCB_SELFTEST set must arm the self test, report a named PASS
 * line and print a RESULT line. A run without the variable must print no self-test line at all.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SelfTestHarnessTest {
    private static String start(boolean selfTest, int lines) throws Exception {
        // The java binary of the running JDK, so the child uses the same runtime.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString()));
        ManagementFactory.getRuntimeMXBean().getInputArguments().stream()
                .filter(arg -> arg.startsWith("-javaagent") || arg.startsWith("-Dmixin")).forEach(command::add);
        command.addAll(List.of("-cp", System.getProperty("java.class.path"), "standin.Launcher"));
        File log = File.createTempFile("selftest", ".log");
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log);
        // Removed first so a value inherited from the outer environment cannot arm the run that
        // must stay quiet.
        builder.environment().remove("MCB_SELFTEST");
        if (selfTest) builder.environment().put("MCB_SELFTEST", "passback");
        Process process = builder.start();
        // Closing the stream after writing ends the child's input after the given number of lines.
        try (OutputStream in = process.getOutputStream()) {
            in.write("\n".repeat(lines).getBytes(StandardCharsets.UTF_8));
        }
        // A zero exit status is required in both runs. The RESULT pattern below accepts both PASS
        // and FAIL, so only the exit code and the log lines decide the test.
        assertEquals(0, process.waitFor());
        String output = Files.readString(log.toPath());
        log.delete();
        return output;
    }

    @Test
    void selfTestArmsOnLoginRunsItsPhasesAndReports() throws Exception {
        String output = start(true, 2200);
        assertTrue(output.contains("[MCB-SELFTEST] armed; player="));
        assertTrue(output.contains("[MCB-SELFTEST] PASS  HuskCaravanMixin handler merged into Zombie"));
        assertTrue(output.matches("(?s).*\\[MCB-SELFTEST\\] RESULT: (PASS|FAIL) \\(.*"));
        assertFalse(start(false, 50).contains("[MCB-SELFTEST]"));
    }
}
