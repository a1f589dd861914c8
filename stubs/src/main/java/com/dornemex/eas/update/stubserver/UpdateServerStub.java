// Stand-in for the platform's update server (the HTTP command service UpdateClient logs on to, plus its FTP file service), served on this machine.
package com.dornemex.eas.update.stubserver;

import com.dornemex.eas.update.RequestorResult;
import com.dornemex.eas.update.UpdateException;
import com.dornemex.eas.update.util.UpdateLog;
import com.dornemex.eas.update.util.Utils;
import com.dornemex.launcher.LocalHttp;
import com.dornemex.launcher.ServerBoot;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.FileSystemEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

/**
 * Answers the commands UpdateClient sends (login, queryEASInfo, runUpdate, queryLog, remoteFileTransfer,
 * logout, and any command registered with {@link #putCommandResult}) in the XML reply format that
 * Utils.resolveResultStream parses, and serves files over FTP from an in-memory file system rooted at "/"
 * with the upload directory "/deploy" (emptied at the start of each file-transfer session) and, when a cluster folder is
 * set, that folder's files as "/server/cluster". Both listen on this machine; port 0 picks a free port.
 * Run: java com.dornemex.eas.update.stubserver.UpdateServerStub [httpPort [ftpPort]] (defaults: the setting eas.update.port,
 * 10021); it serves the folder named by the setting eas.update.clusterDir.
 */
public class UpdateServerStub
{
    public static final String UPLOAD_DIR = "/deploy";
    public static final String CLUSTER_DIR = "/server/cluster";

    private final String user;
    private final String password;
    private HttpServer http;
    private final FakeFtpServer ftp = new FakeFtpServer();
    private final UnixFakeFileSystem files = new UnixFakeFileSystem()
    {
        // "//deploy" is "/deploy", as on real FTP servers
        protected String normalize(String path)
        {
            return super.normalize(path == null ? null : path.replaceAll("/{2,}", "/"));
        }

        public boolean isAbsolute(String path)
        {
            return super.isAbsolute(path == null ? null : path.replaceAll("/{2,}", "/"));
        }
    };
    private final List<UpdateLog> logs = new ArrayList<UpdateLog>();
    private final Map<String, Map<String, String>> extraCommands = new HashMap<String, Map<String, String>>();
    private final List<String> received = new ArrayList<String>();
    private boolean loggedOn;
    private File clusterDir;

    public UpdateServerStub(String user, String password)
    {
        this.user = user;
        this.password = password;
        files.add(new DirectoryEntry(UPLOAD_DIR));
        ftp.setFileSystem(files);
        ftp.addUserAccount(new UserAccount(user, password, "/"));
    }

    public synchronized void start(int httpPort, int ftpPort) throws IOException
    {
        ftp.setServerControlPort(ftpPort);
        ftp.start();
        for (int i = 0; i < 100 && !ftp.isStarted(); i++)
            sleep(50);
        http = LocalHttp.start(httpPort, "/", this::handle);
    }

    public synchronized void stop()
    {
        if (http != null)
            http.stop(0);
        ftp.stop();
    }

    public int getHttpPort()
    {
        return http.getAddress().getPort();
    }

    public int getFtpPort()
    {
        return ftp.getServerControlPort();
    }

    /** Puts a file (text) into the served file system. */
    public void addFile(String path, String text)
    {
        files.add(new FileEntry(path, text));
    }

    /** The content of a served file as text, or null when there is none. */
    public String readFile(String path) throws IOException
    {
        FileSystemEntry e = files.getEntry(path);
        if (!(e instanceof FileEntry))
            return null;
        return new String(((FileEntry) e).createInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Serves the folder as /server/cluster: what it holds when a file-transfer session starts. */
    public void setClusterDir(File dir)
    {
        clusterDir = dir;
    }

    /** Registers the result of a named command (anything besides the built-in ones). */
    public synchronized void putCommandResult(String commandName, Map<String, String> result)
    {
        extraCommands.put(commandName, result);
    }

    /** The names of the commands received, in order. */
    public synchronized List<String> getReceivedCommands()
    {
        return new ArrayList<String>(received);
    }

    private void handle(HttpExchange ex) throws IOException
    {
        Map<String, String> params = LocalHttp.query(ex.getRequestURI().getRawQuery());
        params.putAll(LocalHttp.query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1)));
        String name = params.remove("CommandName");
        RequestorResult result = new RequestorResult(name);
        try
        {
            result.setResult(execute(name, params));
        }
        catch (UpdateException e)
        {
            result.setException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Utils.outputCommandResult(result, out);
        LocalHttp.send(ex, 200, "text/xml; charset=UTF-8", out.toByteArray());
    }

    private synchronized Map execute(String name, Map<String, String> params) throws UpdateException
    {
        received.add(name);
        Map<String, Object> res = new HashMap<String, Object>();
        if ("login".equals(name))
        {
            if (!user.equals(params.get("updaterUser")) || !password.equals(params.get("updaterPassword")))
                throw new UpdateException("Invalid user or password!");
            loggedOn = true;
            return res;
        }
        if (!loggedOn)
            throw new UpdateException("Not logged on!");
        if ("queryEASInfo".equals(name))
        {
            // The server version is a fixed text in this stub, and the OS and Java entries are
            // those of the JVM the stub itself runs in.
            res.put("eas_server_version", "stub-1.0");
            res.put("eas_server_os", System.getProperty("os.name"));
            res.put("eas_server_java", System.getProperty("java.version"));
            res.put("eas_update_dir", UPLOAD_DIR);
        }
        else if ("runUpdate".equals(name))
        {
            String target = params.get("execute_ant_target");
            if (target == null || target.length() == 0)
                throw new UpdateException("No target given!");
            // No target is run here: runUpdate only replaces the log with entries for the target,
            // each run_update_ant_param_ parameter and each file in /deploy, and its last entry
            // marks the update as finished at once.
            logs.clear();
            log(UpdateLog.LOG_TYPE_START, target, "Update started", false);
            for (Map.Entry<String, String> p : params.entrySet())
                if (p.getKey().startsWith("run_update_ant_param_"))
                    log(UpdateLog.LOG_TYPE_INFO, target, p.getKey().substring(21) + "=" + p.getValue(), false);
            for (Object f : files.listFiles(UPLOAD_DIR))
                log(UpdateLog.LOG_TYPE_INFO, target, "Deploy " + ((FileSystemEntry) f).getPath(), false);
            log(UpdateLog.LOG_TYPE_INFO, target, "Update finished", true);
            res.put("update_target", target);
        }
        else if ("queryLog".equals(name))
        {
            int start = Integer.parseInt(params.getOrDefault("startIndex", "-1"));
            for (int i = Math.max(start + 1, 0); i < logs.size(); i++)
                res.put(String.valueOf(i), logs.get(i));
        }
        else if ("remoteFileTransfer".equals(name))
        {
            if (!Boolean.parseBoolean(params.get("noClean")))
                for (Object f : files.listFiles(UPLOAD_DIR))
                    delete(((FileSystemEntry) f).getPath());
            serveClusterDir();
            res.put("file_transfer_url", "ftp://127.0.0.1:" + getFtpPort());
            res.put("file_transfer_user", user);
            res.put("file_transfer_password", password);
            res.put("file_transfer_encode", "UTF-8");
            res.put("file_transfer_dir", UPLOAD_DIR);
        }
        else if ("logout".equals(name))
        {
            loggedOn = false;
        }
        else if (extraCommands.containsKey(name))
        {
            res.putAll(extraCommands.get(name));
            // A registered result is sent back with the request parameters laid over it, so a
            // parameter of the same key replaces the registered value.
            res.putAll(params);
        }
        else
            throw new UpdateException("Unknown command: " + name);
        return res;
    }

    /** Deletes a served file, or a folder with all it holds. */
    private void delete(String path)
    {
        if (files.isDirectory(path))
            for (Object f : files.listFiles(path))
                delete(((FileSystemEntry) f).getPath());
        files.delete(path);
    }

    private void serveClusterDir() throws UpdateException
    {
        if (clusterDir == null)
            return;
        if (files.exists(CLUSTER_DIR))
            delete(CLUSTER_DIR);
        files.add(new DirectoryEntry(CLUSTER_DIR));
        if (!clusterDir.isDirectory())
            return;
        Path root = clusterDir.toPath();
        try (Stream<Path> walk = Files.walk(root))
        {
            for (Path p : (Iterable<Path>) walk.skip(1)::iterator)
            {
                String path = CLUSTER_DIR + "/" + root.relativize(p).toString().replace(File.separatorChar, '/');
                if (Files.isDirectory(p))
                    files.add(new DirectoryEntry(path));
                else
                {
                    FileEntry e = new FileEntry(path);
                    e.setContents(Files.readAllBytes(p));
                    files.add(e);
                }
            }
        }
        catch (IOException e)
        {
            throw new UpdateException("Cannot read " + clusterDir + ": " + e.getMessage());
        }
    }

    private void log(int type, String task, String msg, boolean end)
    {
        logs.add(new UpdateLog(logs.size(), type, task, msg, end));
    }

    private static void sleep(long ms)
    {
        try
        {
            Thread.sleep(ms);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }

    public static void main(String[] args) throws IOException
    {
        UpdateServerStub server = new UpdateServerStub(ServerBoot.setting("eas.update.user", "admin"), ServerBoot.setting("eas.update.password", "admin"));
        File cluster = new File(ServerBoot.setting("eas.update.clusterDir", "update-server/cluster")).getAbsoluteFile();
        cluster.mkdirs();
        server.setClusterDir(cluster);
        server.start(Integer.parseInt(args.length > 0 ? args[0] : ServerBoot.setting("eas.update.port", "10168")), args.length > 1 ? Integer.parseInt(args[1]) : 10021);
        System.out.println("Update server stub: http://127.0.0.1:" + server.getHttpPort() + "/ ftp://127.0.0.1:" + server.getFtpPort() + ", " + CLUSTER_DIR + " from " + cluster);
    }
}
