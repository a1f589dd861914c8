/*
 * Runs two command-line tools against a temporary folder. StartClient.main is given a folder
 * holding a platform-specific updater script, and the test waits for the marker file the script
 * writes. UpdateMetaVersion.main is given a base version and a folder, and the test reads back the
 * solution.properties file it produces.
 */
package com.dornemex.eas.update;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** StartClient runs the folder's updater script; UpdateMetaVersion sets the metadata solution version. */
class UpdateToolsTest
{
    @TempDir
    Path dir;

    @Test
    void startClientRunsUpdaterScript() throws Exception
    {
        // This picks a batch file on Windows and a shell script elsewhere. Each script writes the
        // word started into started.txt in its working folder.
        boolean windows = System.getProperty("os.name").toLowerCase().indexOf("windows") != -1;
        Files.write(dir.resolve(windows ? "updater_client.bat" : "updater_client.sh"),
                (windows ? "echo started> started.txt\r\n" : "echo started > started.txt\n").getBytes(StandardCharsets.UTF_8));
        StartClient.main(new String[] { dir.toString() });
        File marker = dir.resolve("started.txt").toFile();
        // The loop waits up to about ten seconds for the marker to get content, because the single
        // read below would fail on an empty or missing file.
        for (int i = 0; i < 100 && marker.length() == 0; i++)
            Thread.sleep(100);
        assertEquals("started", new String(Files.readAllBytes(marker.toPath()), StandardCharsets.UTF_8).trim());
    }

    @Test
    void updateMetaVersionWritesNewVersion() throws Exception
    {
        // The arguments are the base version followed by the folder where solution.properties is
        // written.
        UpdateMetaVersion.main(new String[] { "8.5", dir.toString() });
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(dir.resolve("solution.properties").toFile()))
        {
            p.load(in);
        }
        // The version must be the base, today's date as yyyyMMdd and a trailing .0. For base 8.5
        // that gives 8.5.<yyyyMMdd>.0.
        assertEquals("8.5." + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".0", p.getProperty("version"));
        assertTrue(p.getProperty("name").length() > 0);
    }
}
