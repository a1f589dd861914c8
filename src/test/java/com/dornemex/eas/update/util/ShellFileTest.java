/*
 * Checks the two env-file parsers, one for ksh-style and one for bat-style files. Each test writes
 * a small file, reads parameters with quotes and variable references resolved, then updates and
 * removes parameters. It inspects the raw text that was written and finally reads the file again
 * with a new parser.
 */
package com.dornemex.eas.update.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Reading and updating the server's env files (ksh and bat). */
class ShellFileTest
{
    @TempDir
    Path dir;

    @Test
    void kshFileReadsResolvesAndUpdates() throws Exception
    {
        File f = dir.resolve("init-server-env.sh").toFile();
        // EAS_HOME is quoted and SERVER_HOME refers to it as $EAS_HOME, so reading must both strip
        // the quotes and expand the reference.
        Files.write(f.toPath(), ("# env\nEAS_HOME=\"/opt/eas\"\nSERVER_HOME=$EAS_HOME/server\nJAVA_OPTS=-Xmx1g\n")
                .getBytes(StandardCharsets.UTF_8));
        KshFile ksh = new KshFile(f.getPath());
        assertEquals("/opt/eas", ksh.getParameter("EAS_HOME"));
        assertEquals("/opt/eas/server", ksh.getParameter("SERVER_HOME"));

        ksh.updateParameter("JAVA_OPTS", "-Xmx4g");
        // Removing a parameter keeps its line but comments it out with "# ", so a fresh read
        // returns null for it.
        ksh.removeParameter("SERVER_HOME");
        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("JAVA_OPTS=-Xmx4g\n"), text);
        assertTrue(text.contains("# SERVER_HOME=$EAS_HOME/server"), text);

        // The fresh parser proves the update and the removal were written to disk, not just held
        // in memory.
        KshFile again = new KshFile(f.getPath());
        assertEquals("-Xmx4g", again.getParameter("JAVA_OPTS"));
        assertNull(again.getParameter("SERVER_HOME"));
    }

    @Test
    void batFileReadsResolvesAndUpdates() throws Exception
    {
        File f = dir.resolve("init-server-env.bat").toFile();
        // The file mixes lower-case set and upper-case SET, writes a doubled backslash inside
        // EAS_HOME and refers to it with %EAS_HOME%.
        Files.write(f.toPath(), ("@echo off\r\nset EAS_HOME=C:\\eas\\\\server\r\nSET LOG_DIR=%EAS_HOME%/logs\r\nset PORT=6888\r\n")
                .getBytes(StandardCharsets.UTF_8));
        BatFile bat = new BatFile(f.getPath());
        // Backslashes become forward slashes and the doubled one collapses, so C:\eas\\server
        // reads back as C:/eas/server.
        assertEquals("C:/eas/server", bat.getParameter("EAS_HOME"));
        assertEquals("C:/eas/server/logs", bat.getParameter("LOG_DIR"));

        // Updating an existing parameter rewrites its line in place, keeping the original
        // lower-case set and the CRLF ending.
        bat.updateParameter("PORT", "6999");
        // An unknown parameter is appended at the end of the file as SET NEW_ONE=x followed by
        // CRLF.
        bat.updateParameter("NEW_ONE", "x");
        // Removal prefixes the line with @REM, so the parameter no longer reads.
        bat.removeParameter("LOG_DIR");
        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("set PORT=6999\r\n"), text);
        assertTrue(text.endsWith("SET NEW_ONE=x\r\n"), text);
        assertTrue(text.contains("@REM SET LOG_DIR"), text);

        BatFile again = new BatFile(f.getPath());
        assertEquals("6999", again.getParameter("PORT"));
        assertEquals("x", again.getParameter("NEW_ONE"));
        assertNull(again.getParameter("LOG_DIR"));
    }
}
