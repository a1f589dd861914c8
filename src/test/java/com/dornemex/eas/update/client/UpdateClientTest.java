/*
 * Each test runs against an in-process stub update server, started fresh before the test with two
 * files under /server/cluster and stopped after it. fullSession drives one UpdateClient through
 * its whole life, so each step depends on the ones before it: logon must succeed before any query,
 * and the upload must come before runUpdate, whose messages name the uploaded file.
 * replyReadsBackOnlyUpdateTypes round-trips a command result through Utils without a server.
 * mainUsesServerSetting starts its own stub and feeds UpdateClient.main only through system
 * properties.
 */
package com.dornemex.eas.update.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.eas.update.RequestorResult;
import com.dornemex.eas.update.UpdateEvent;
import com.dornemex.eas.update.UpdateException;
import com.dornemex.eas.update.UpdateListener;
import com.dornemex.eas.update.client.requestor.RemoteFile;
import com.dornemex.eas.update.stubserver.UpdateServerStub;
import com.dornemex.eas.update.util.UpdateLog;
import com.dornemex.eas.update.util.Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Logon, server info, a command, upload, update run with log polling, download, logout against the stub update server on 127.0.0.1. */
class UpdateClientTest
{
    @TempDir
    Path dir;

    private UpdateServerStub server;

    @BeforeEach
    void startServer() throws Exception
    {
        server = new UpdateServerStub("admin", "secret");
        // The port is not fixed; tests read it back with getHttpPort.
        server.start(0, 0);
        server.addFile("/server/cluster/cluster.xml", "<cluster/>");
        server.addFile("/server/cluster/node1/node.properties", "port=6888");
    }

    @AfterEach
    void stopServer()
    {
        server.stop();
    }

    @Test
    void fullSession() throws Exception
    {
        File up = Files.createDirectories(dir.resolve("up")).toFile().getCanonicalFile();
        File down = Files.createDirectories(dir.resolve("down")).toFile().getCanonicalFile();
        Files.createDirectories(up.toPath().resolve("lib"));
        Files.write(up.toPath().resolve("lib/patch.jar"), "jar".getBytes(StandardCharsets.UTF_8));
        Files.write(up.toPath().resolve("readme.txt"), "hello".getBytes(StandardCharsets.UTF_8));

        // The first path receives downloads and the second is the upload source; for example, the
        // remote /server/cluster/cluster.xml lands at down/server/cluster/cluster.xml.
        UpdateClient client = UpdateClient.getInstance(down.getPath(), up.getPath());
        // The failed logon with a wrong password must throw without spoiling the client, since the
        // same instance then logs on with the right one.
        assertThrows(UpdateException.class, () -> client.logon("127.0.0.1", server.getHttpPort(), "admin", "wrong"));
        client.logon("127.0.0.1", server.getHttpPort(), "admin", "secret");
        assertTrue(client.hasLogon());
        assertEquals("stub-1.0", client.queryEASServerInfo().get("eas_server_version"));

        server.putCommandResult("checkDisk", Collections.singletonMap("free", "100G"));
        // The reply carries both the stub's preset "free" and the sent argument "drive", as the
        // next two asserts expect.
        Map cmd = client.executeCommand("checkDisk", Collections.singletonMap("drive", "/"));
        assertEquals("100G", cmd.get("free"));
        assertEquals("/", cmd.get("drive"));

        // The whole local upload tree goes under /deploy with relative paths kept, so
        // up/lib/patch.jar becomes /deploy/lib/patch.jar.
        client.uploadDir("/", "", true);
        assertEquals("hello", server.readFile("/deploy/readme.txt"));
        assertEquals("jar", server.readFile("/deploy/lib/patch.jar"));

        // Listener callbacks fill this list while the test thread reads it after the latch, so it
        // needs a thread-safe list.
        List<String> messages = new CopyOnWriteArrayList<String>();
        CountDownLatch ended = new CountDownLatch(1);
        client.addUpdateListener(new UpdateListener()
        {
            public void onUpdateStarted(UpdateEvent e) { }
            public void onUpdateMessage(UpdateEvent e) { messages.add(e.getMessage()); }
            public void onUpdateEnd(UpdateEvent e) { messages.add(e.getMessage()); ended.countDown(); }
        });
        Map<String, String> props = new HashMap<String, String>();
        props.put("server", "node1");
        // runUpdate returns at once with the target echoed; the end of the update is only seen
        // through onUpdateEnd, hence the latch.
        assertEquals("deploy", client.runUpdate("deploy", props).get("update_target"));
        // Waits at most 15 seconds, and on timeout the failure text shows the messages gathered so
        // far.
        assertTrue(ended.await(15, TimeUnit.SECONDS), messages.toString());
        assertTrue(messages.contains("server=node1"), messages.toString());
        // This message only appears because uploadDir ran earlier and put readme.txt under
        // /deploy.
        assertTrue(messages.contains("Deploy /deploy/readme.txt"), messages.toString());

        RemoteFile[] list = client.getRemoteFileList("/server/cluster", "", true);
        // The expected count of 2 matches the two files added in startServer.
        assertEquals(2, list.length);
        // With the ".properties" filter, cluster.xml is fetched separately by downloadFile below.
        client.downloadDir("/server/cluster", ".properties", true);
        assertEquals("port=6888", new String(Files.readAllBytes(down.toPath().resolve("server/cluster/node1/node.properties")), StandardCharsets.UTF_8));
        client.downloadFile("/server/cluster/cluster.xml");
        assertEquals("<cluster/>", new String(Files.readAllBytes(down.toPath().resolve("server/cluster/cluster.xml")), StandardCharsets.UTF_8));

        client.logout();
        assertTrue(!client.hasLogon());
        // Once logged out, server queries must fail rather than reuse the old session.
        assertThrows(UpdateException.class, () -> client.queryEASServerInfo());
        assertEquals("logout", server.getReceivedCommands().get(server.getReceivedCommands().size() - 1));
    }

    /** A reply reads back the update log it carries, while an object of another type stays as the text sent. */
    @Test
    void replyReadsBackOnlyUpdateTypes() throws Exception
    {
        Map<String, Object> sent = new HashMap<String, Object>();
        sent.put("log", new UpdateLog(1, UpdateLog.LOG_TYPE_INFO, "deploy", "done", true));
        sent.put("file", new File("readme.txt"));
        RequestorResult reply = new RequestorResult("queryLog");
        reply.setResult(sent);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Utils.outputCommandResult(reply, out);
        Map got = Utils.resolveResultStream(new ByteArrayInputStream(out.toByteArray()));
        assertEquals("done", ((UpdateLog) got.get("log")).getTaskMessage());
        // The expected value is built with the same Utils.serialize call instead of a literal, so
        // the test does not depend on that text's format.
        assertEquals(Utils.serialize(new File("readme.txt")), got.get("file"));
    }

    /** Main reaches the server named by the settings eas.update.server / eas.update.port, downloads what the server's
     *  cluster folder holds and uploads into an emptied /deploy. */
    @Test
    void mainUsesServerSetting() throws Exception
    {
        UpdateServerStub local = new UpdateServerStub("admin", "admin");
        local.start(0, 0);
        Path cluster = Files.createDirectories(dir.resolve("served/node2"));
        Files.write(cluster.resolve("node.properties"), "port=6889".getBytes(StandardCharsets.UTF_8));
        Files.write(cluster.getParent().resolve("cluster.xml"), "<cluster/>".getBytes(StandardCharsets.UTF_8));
        // The cluster content here comes from a real folder on disk instead of addFile.
        local.setClusterDir(cluster.getParent().toFile());
        // This stale file must be gone after main, which shows /deploy is emptied before the
        // upload.
        local.addFile("/deploy/old/lib/stale.jar", "stale");
        File work = Files.createDirectories(dir.resolve("work")).toFile().getCanonicalFile();
        System.setProperty("eas.update.server", "127.0.0.1");
        System.setProperty("eas.update.port", String.valueOf(local.getHttpPort()));
        // main uses this folder both as the download target and as the upload source.
        System.setProperty("eas.update.localDir", work.getPath());
        try
        {
            // The stub accepts only admin/admin, so this run relies on main logging on with those
            // credentials.
            UpdateClient.main(new String[0]);
        }
        finally
        {
            System.clearProperty("eas.update.port");
            System.clearProperty("eas.update.localDir");
            local.stop();
        }
        assertEquals("<cluster/>", new String(Files.readAllBytes(work.toPath().resolve("server/cluster/cluster.xml")), StandardCharsets.UTF_8));
        assertEquals("port=6889", new String(Files.readAllBytes(work.toPath().resolve("server/cluster/node2/node.properties")), StandardCharsets.UTF_8));
        // The downloaded work/server/cluster/cluster.xml was uploaded back as
        // /deploy/server/cluster/cluster.xml.
        assertEquals("<cluster/>", local.readFile("/deploy/server/cluster/cluster.xml"));
        assertNull(local.readFile("/deploy/old/lib/stale.jar"));
        assertEquals("logout", local.getReceivedCommands().get(local.getReceivedCommands().size() - 1));
    }
}
