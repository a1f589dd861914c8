/*
 * Client-side session with an update server. logon builds a command engine from the address held
 * in the shared UpdateContext. Every later call checks hasLogon, wraps its request in a requestor
 * bound to an engine, runs it, and then either rethrows the result's exception or returns its Map.
 * File operations use a second engine that is set up lazily from the server's remoteFileTransfer
 * reply and started on first use. runUpdate may start a background thread that polls the server
 * log and feeds UpdateListeners, and logout shuts both engines down and clears the session.
 */
package com.dornemex.eas.update.client;

import com.dornemex.eas.update.RequestorResult;
import com.dornemex.eas.update.UpdateEvent;
import com.dornemex.eas.update.UpdateException;
import com.dornemex.eas.update.UpdateListener;
import com.dornemex.eas.update.client.engine.EngineFactory;
import com.dornemex.eas.update.client.engine.ICommandEngine;
import com.dornemex.eas.update.client.engine.IFileTransferEngine;
import com.dornemex.eas.update.client.requestor.FileTransferRequestor;
import com.dornemex.eas.update.client.requestor.RemoteFile;
import com.dornemex.eas.update.util.UpdateLog;
import com.dornemex.launcher.ServerBoot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * CLIENT端的操作首先调用 logon 进行连接尝试, 如果登陆失败则抛出UpdateException 如果登陆成功, 则执行
 * queryEASServerInfo 查询服务器版本信息; 再执行runUpdate() 方法进行更新;
 * 
 * 在客户端操作过程中可以通过addUpdateListener 来监听服务器端的执行情况, UpdateListener 会负责监听操作的过程的
 * 信息:操作的开始, 结束, 中途的消息。 最后, 可以调用 logout() 来执行退出操作。
 * 
 * 在某些特殊情况下, 还需要下载日志, 或是下载服务器的文件, 可以调用downloadFile() 或是downloadDir() 方法;
 * 
 * 总体来说此CLIENT 是每次进行部署时需要做的操作。
 * 
 */
public class UpdateClient implements IUpdateClient
{
    /**
     * Created by logon and set to null by a successful logout; every server command, including log
     * queries, runs through it.
     */
    private ICommandEngine engine;

    /**
     * Built by the first startFileTransferEngine of a session and reused afterwards; only a
     * successful logout sets it back to null.
     */
    private IFileTransferEngine fileEngine;

    private UpdateContext context;

    /**
     * Checked by every public operation; it becomes true only after the command engine's start
     * call succeeds.
     */
    private boolean hasLogon;

    /**
     * Records whether fileEngine.start has succeeded since the last shutdown, independently of
     * whether the engine object exists.
     */
    private boolean fileEngineStarted;

    /**
     * When non-empty at the end of runUpdate, a log polling thread is started that reads this
     * list.
     */
    private List listeners;

    /**
     * Each call builds a new, independent client; nothing is cached, so separate instances keep
     * separate sessions.
     */
    public static synchronized UpdateClient getInstance(String localDownloadDir, String localUploadDir)
    {
        return new UpdateClient(localDownloadDir, localUploadDir);
    }

    private UpdateClient(String localDownloadDir, String localUploadDir)
    {
        context = new UpdateContext();
        hasLogon = false;
        fileEngineStarted = false;
        listeners = new ArrayList();
        context.setLocalDownloadFileDir(localDownloadDir);
        context.setLocalUploadFileDir(localUploadDir);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dornemex.eas.update.client.IUpdateClient#logon(java.lang.String,
     * int, java.lang.String, java.lang.String)
     */
    public void logon(String serverIP, int port, String userName, String password) throws UpdateException
    {
        // A second logon without a logout is refused, so an existing engine is never silently
        // replaced.
        if (hasLogon)
            throw new UpdateException("User has logon!");
        context.setServerIP(serverIP);
        context.setServerPort(port);
        context.setUserName(userName);
        context.setPassword(password);
        // The context fields must be set first because getServerURL builds the engine address from
        // serverIP and serverPort.
        engine = EngineFactory.createCommandEngine(context.getServerURL(), context);
        RequestorResult result = engine.start(context.getUserName(), context.getPassword());
        if (result.isSuccess())
        {
            hasLogon = true;
            return;
        }
        // On failure hasLogon stays false and the exception carried by the result is rethrown.
        throw result.getException();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dornemex.eas.update.client.IUpdateClient#queryEASServerInfo()
     */
    public Map queryEASServerInfo() throws UpdateException
    {
        if (!hasLogon)
        {
            throw new UpdateException("None server found! Please do logon first!");
        }
        ICommandRequestor command = engine.createCommandRequestor("queryEASInfo", null);
        command.setEngine(engine);
        RequestorResult result = engine.executeRequestor(command);
        // Failure is judged by the presence of an exception, not by the status string, as in all
        // commands below.
        if (result.getException() != null)
        {
            throw result.getException();
        }
        return result.getResult();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dornemex.eas.update.client.IUpdateClient#runUpdate(java.lang.String)
     */
    public Map runUpdate(String targetname) throws UpdateException
    {
        return runUpdate(targetname, null);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dornemex.eas.update.client.IUpdateClient#runUpdate(java.lang.String,
     * java.util.Map)
     */
    public Map runUpdate(String targetName, Map props) throws UpdateException
    {
        if (!hasLogon)
        {
            throw new UpdateException("None server found! Please do logon first!");
        }
        if (props == null)
            props = new Properties();
        Properties params = new Properties();
        params.put("execute_ant_target", targetName);
        String paramName;
        // Each caller entry is copied under a prefixed key, so {"env"="prod"} becomes
        // run_update_ant_param_env=prod next to execute_ant_target. Keys and values must be
        // Strings, or the casts throw ClassCastException.
        for (Iterator it = props.keySet().iterator(); it.hasNext(); params.setProperty(new StringBuffer("run_update_ant_param_").append(paramName).toString(), (String) props.get(paramName)))
            paramName = (String) it.next();

        ICommandRequestor command = engine.createCommandRequestor("runUpdate", params);
        command.setEngine(engine);
        RequestorResult result = engine.executeRequestor(command);
        if (result.getException() != null)
        {
            throw result.getException();
        }
        // Polling starts only if at least one listener is registered at this point. The thread
        // runs in the background, so this method returns before the update's log is complete.
        if (listeners.size() > 0)
        {
            LogQueryThread queryThread = new LogQueryThread();
            queryThread.start();
        }
        return result.getResult();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dornemex.eas.update.client.IUpdateClient#uploadFile(java.lang.String)
     */
    public Map uploadFile(String localFile) throws UpdateException
    {
        if (!hasLogon)
        {
            throw new UpdateException("None server found! Please do logon first!");
        }
        // The first file operation of a session starts the transfer engine implicitly, through the
        // no-argument start that sends noClean=false.
        if (!fileEngineStarted)
        {
            startFileTransferEngine();
        }
        // The single-path constructor is used for single files; directory operations pass a filter
        // and a recursion flag as well.
        IFileTransferRequestor command = new FileTransferRequestor(IFileTransferRequestor.OPERATION_UPLOAD, localFile);
        command.setEngine(fileEngine);
        RequestorResult result = fileEngine.executeRequestor(command);
        if (result.getException() != null)
        {
            throw result.getException();
        }
        return result.getResult();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dornemex.eas.update.client.IUpdateClient#uploadDir(java.lang.String)
     */
    public Map uploadDir(String localDir, String fileFilter, boolean includeSub) throws UpdateException
    {
        if (!hasLogon)
        {
            throw new UpdateException("None server found! Please do logon first!");
        }
        if (!fileEngineStarted)
        {
            startFileTransferEngine();
        }
        IFileTransferRequestor command = new FileTransferRequestor(IFileTransferRequestor.OPERATION_UPLOAD, localDir, fileFilter, includeSub);
        command.setEngine(fileEngine);
        RequestorResult result = fileEngine.executeRequestor(command);
        if (result.getException() != null)
        {
            throw result.getException();
        }
        return result.getResult();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dornemex.eas.update.client.IUpdateClient#logout()
     */
    public void logout() throws UpdateException
    {
        logout(false);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dornemex.eas.update.client.IUpdateClient#logout(boolean)
     */
    public void logout(boolean updateUPT) throws UpdateException
    {
        if (!hasLogon)
        {
            throw new UpdateException("None server found! Please do logon first!");
        }
        Map params = new HashMap();
        // The flag is sent as the string "true" or "false" under the key update.
        params.put("update", String.valueOf(updateUPT));
        ICommandRequestor command = engine.createCommandRequestor("logout", params);
        command.setEngine(engine);
        RequestorResult result = engine.executeRequestor(command);
        // Both engines are shut down before the logout result is checked. If the file engine's
        // shutdown reports an exception, it is thrown and engine.shutDown is not reached.
        shutdownFileTransferEngine();
        engine.shutDown();
        // The session fields are cleared only when the server reported no error; otherwise they
        // keep their values and hasLogon stays true.
        if (result.getException() != null)
        {
            throw result.getException();
        } else
        {
            // With fileEngine set to null, the next session's first file operation rebuilds it
            // from a fresh remoteFileTransfer reply.
            engine = null;
            fileEngine = null;
            hasLogon = false;
            return;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dornemex.eas.update.client.IUpdateClient#executeCommand(java.lang.String
     * , java.util.Map)
     */
    public Map executeCommand(String commandName, Map props) throws UpdateException
    {
        if (!hasLogon)
        {
            throw new UpdateException("None server found! Please do logon first!");
        }
        // The parameters are passed through unchanged, null included.
        ICommandRequestor command = engine.createCommandRequestor(commandName, props);
        command.setEngine(engine);
        RequestorResult result = engine.executeRequestor(command);
        if (result.getException() != null)
        {
            throw result.getException();
        }
        return result.getResult();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dornemex.eas.update.client.IUpdateClient#downloadFile(java.lang.String)
     */
    public Map downloadFile(String remoteFile) throws UpdateException
    {
        if (!hasLogon)
        {
            throw new UpdateException("None server found! Please do logon first!");
        }
        if (!fileEngineStarted)
        {
            startFileTransferEngine();
        }
        IFileTransferRequestor command = new FileTransferRequestor(IFileTransferRequestor.OPERATION_DOWNLOAD, remoteFile);
        command.setEngine(fileEngine);
        RequestorResult result = fileEngine.executeRequestor(command);
        if (result.getException() != null)
        {
            throw result.getException();
        }
        return result.getResult();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dornemex.eas.update.client.IUpdateClient#downloadDir(java.lang.String)
     */
    public Map downloadDir(String remoteDir, String fileFilter, boolean includeSub) throws UpdateException
    {
        if (!hasLogon)
        {
            throw new UpdateException("None server found! Please do logon first!");
        }
        if (!fileEngineStarted)
        {
            startFileTransferEngine();
        }
        IFileTransferRequestor command = new FileTransferRequestor(IFileTransferRequestor.OPERATION_DOWNLOAD, remoteDir, fileFilter, includeSub);
        command.setEngine(fileEngine);
        RequestorResult result = fileEngine.executeRequestor(command);
        if (result.getException() != null)
        {
            throw result.getException();
        }
        return result.getResult();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dornemex.eas.update.client.IUpdateClient#hasLogon()
     */
    public boolean hasLogon()
    {
        return hasLogon;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dornemex.eas.update.client.IUpdateClient#getRemoteFileList(java.lang
     * .String, java.lang.String, boolean)
     */
    public RemoteFile[] getRemoteFileList(String remoteDir, String fileFileter, boolean includeSub) throws UpdateException
    {
        if (!hasLogon)
        {
            throw new UpdateException("None server found! Please do logon first!");
        }
        if (!fileEngineStarted)
        {
            startFileTransferEngine();
        }
        IFileTransferRequestor command = new FileTransferRequestor(IFileTransferRequestor.OPERATION_LIST, remoteDir, fileFileter, includeSub);
        command.setEngine(fileEngine);
        RequestorResult result = fileEngine.executeRequestor(command);
        if (result.getException() != null)
        {
            throw result.getException();
        } else
        {
            Map resultList = result.getResult();
            // The listing is read from the result Map under the FILE_LIST key. A missing entry
            // returns null, and any other value type fails the cast.
            return (RemoteFile[]) resultList.get("file_transfer_list");
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dornemex.eas.update.client.IUpdateClient#startFileTransferEngine()
     */
    public void startFileTransferEngine() throws UpdateException
    {
        startFileTransferEngine(false);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dornemex.eas.update.client.IUpdateClient#startFileTransferEngine(boolean
     * )
     */
    public void startFileTransferEngine(boolean keepOld) throws UpdateException
    {
        if (!hasLogon)
        {
            throw new UpdateException("None server found! Please do logon first!");
        }
        // Setup runs once per session, from the server's reply: URL, credentials, encoding and
        // remote upload directory. While fileEngine exists, a later call with a different keepOld
        // sends no new noClean value.
        if (fileEngine == null)
        {
            Map params = new HashMap();
            params.put("noClean", String.valueOf(keepOld));
            Map cRes = executeCommand("remoteFileTransfer", params);
            context.setFileServerURL((String) cRes.get("file_transfer_url"));
            String fileUser = (String) cRes.get("file_transfer_user");
            // A missing or blank file user falls back to the logon user name, and the password
            // below falls back the same way. For example, a reply user of "  " means the logon
            // name is used.
            if (fileUser == null || fileUser.trim().length() == 0)
                fileUser = context.getUserName();
            context.setFileuserName(fileUser);
            String filepassword = (String) cRes.get("file_transfer_password");
            if (filepassword == null || filepassword.trim().length() == 0)
                filepassword = context.getPassword();
            context.setFilepassword(filepassword);
            context.setFileEncode((String) cRes.get("file_transfer_encode"));
            context.setRemoteUploadFileDir((String) cRes.get("file_transfer_dir"));
            fileEngine = EngineFactory.createFileTransferEngine(context.getFileServerURL(), context);
        }
        // Start is kept separate from creation, so an engine stopped by shutdownFileTransferEngine
        // restarts without another server round trip.
        if (!fileEngineStarted)
        {
            RequestorResult result = fileEngine.start(context.getFileuserName(), context.getFilepassword());
            if (result.getException() != null)
            {
                throw result.getException();
            }
            // The flag is set only after a successful start, so a failed start leaves the next
            // file operation to try again.
            fileEngineStarted = true;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dornemex.eas.update.client.IUpdateClient#shutdownFileTransferEngine()
     */
    public void shutdownFileTransferEngine() throws UpdateException
    {
        if (!hasLogon)
        {
            throw new UpdateException("None server found! Please do logon first!");
        }
        // Shutting down an engine that is already stopped does nothing, and the engine object is
        // kept for a later restart.
        if (fileEngineStarted)
        {
            RequestorResult result = fileEngine.shutDown();
            if (result.getException() != null)
            {
                throw result.getException();
            }
            fileEngineStarted = false;
        }
    }

    /**
     * Sends queryLog with startIndex and treats the values of the result Map as UpdateLog entries,
     * ignoring the keys. The entries are sorted by their natural order into a fixed-size list, so
     * UpdateLog must be Comparable.
     */
    private List getUpdateLog(int startIndex) throws UpdateException
    {
        Properties params = new Properties();
        params.put("startIndex", String.valueOf(startIndex));
        ICommandRequestor command = engine.createCommandRequestor("queryLog", params);
        command.setEngine(engine);
        RequestorResult result = engine.executeRequestor(command);
        if (result.getException() != null)
        {
            throw result.getException();
        }
        Map res = result.getResult();
        // An empty result map gives an empty list, which the polling loop treats as nothing new.
        UpdateLog logs[] = new UpdateLog[res.size()];
        res.values().toArray(logs);
        List logValues = Arrays.asList(logs);
        Collections.sort(logValues);
        return logValues;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dornemex.eas.update.client.IUpdateClient#addUpdateListener(com.dornemex
     * .eas.update.UpdateListener)
     */
    public void addUpdateListener(UpdateListener listener)
    {
        listeners.add(listener);
    }

    /**
     * An end entry goes to onUpdateEnd and every other entry to onUpdateMessage, for all listeners
     * in registration order.
     */
    private void invokeListeners(UpdateLog log)
    {
        UpdateEvent event = new UpdateEvent(log.getTaskName(), log.getTaskMessage(), log.isErrorLog());
        if (log.isEndLog())
        {
            for (int i = 0; i < listeners.size(); i++)
                ((UpdateListener) listeners.get(i)).onUpdateEnd(event);

        } else
        {
            for (int i = 0; i < listeners.size(); i++)
                ((UpdateListener) listeners.get(i)).onUpdateMessage(event);

        }
    }

    /**
     * Background poller started by runUpdate. Once a second it fetches new log entries and
     * forwards them to the listeners. It stops after a batch that contains an end entry, or after
     * a communication error.
     */
    private class LogQueryThread extends Thread
    {

        LogQueryThread()
        {
            super();
        }

        public void run()
        {
            boolean end = false;
            // Starts at -1 and advances by the number of entries received; after batches of 3 and
            // then 2 entries, the next request uses index 4.
            int logIndex = -1;
            while (!end)
            {
                try
                {
                    // The pause comes before each request, spacing queries about a second apart;
                    // an interrupt only cuts the pause short.
                    Thread.sleep(1000L);
                } catch (InterruptedException e)
                {
                }
                List logs = null;
                try
                {
                    logs = getUpdateLog(logIndex);
                } catch (UpdateException e)
                {
                    // A failed query is turned into a synthetic error entry for the listeners,
                    // with the exception message appended to a fixed prefix; polling then stops.
                    com.dornemex.eas.update.util.UpdateLog log = new com.dornemex.eas.update.util.UpdateLog(2L, logIndex, "\u670D\u52A1\u5668\u9519\u8BEF", (new StringBuffer("\u670D\u52A1\u5668\u901A\u8BAF\u65F6\u53D1\u751F\u9519\u8BEF:")).append(e.getMessage()).toString(), true);
                    invokeListeners(log);
                    break;
                }
                if (logs == null)
                    continue;
                int logLength = logs.size();
                for (int i = 0; i < logLength; i++)
                {
                    com.dornemex.eas.update.util.UpdateLog log = (com.dornemex.eas.update.util.UpdateLog) logs.get(i);
                    invokeListeners(log);
                    // The rest of the batch is still delivered after an end entry, and the loop
                    // exits only once the batch is done.
                    if (log.isEndLog())
                        end = true;
                }

                logIndex += logLength;
            }
        }
    }

    public static void main(String args[])
    {
        // Host, port and local directory come from ServerBoot settings with fallbacks. The client
        // then downloads one remote tree recursively and uploads the local root.
        UpdateClient client = getInstance(ServerBoot.setting("eas.update.localDir", "W:\\temp"), ServerBoot.setting("eas.update.localDir", "W:\\temp"));
        try
        {
            client.logon(ServerBoot.setting("eas.update.server", "127.0.0.1"), Integer.parseInt(ServerBoot.setting("eas.update.port", "10168")), "admin", "admin");
            client.downloadDir("/server/cluster", "", true);
            client.uploadDir("/", "", true);
        } catch (Throwable e)
        {
            e.printStackTrace();
        } finally
        {
            try
            {
                // Logout always runs; if logon never succeeded it throws, and that exception is
                // ignored here.
                client.logout();
            } catch (UpdateException e)
            {
            }
        }
    }

}
