/*
 * Mutable holder for the settings UpdateClient shares with the engines it creates. These are the
 * command server address and login, the file-transfer URL, credentials and encoding, and the local
 * and remote directories. UpdateClient fills the login fields before building the command engine,
 * and fills the file fields from the server's reply before building the file engine. reset
 * restores defaults but leaves the local directories and the log control untouched.
 */
package com.dornemex.eas.update.client;

import com.dornemex.eas.update.util.LogControl;

import java.io.File;

/**
 * UpdateClient
 * 执行过程的上下文参数对象。
 */
public final class UpdateContext
{

    private LogControl logControl;

    private String serverIP;

    private int serverPort;

    private String userName;

    private String password;

    /**
     * Filled, like the other file fields and remoteUploadFileDir, from the remoteFileTransfer
     * reply in UpdateClient.startFileTransferEngine.
     */
    private String fileServerURL;

    private String fileuserName;

    private String filepassword;

    private String fileEncode;

    private String localUploadFileDir;

    private String localDownloadFileDir;

    private String remoteUploadFileDir;

    private String remoteDownloadFileDir;

    private String fileFilter;

    /**
     * These defaults hold until a setter runs; the port and remote directories match the values
     * reset restores.
     */
    public UpdateContext()
    {
        serverPort = 10168;
        localUploadFileDir = "D:\\kingdee\\eas";
        localDownloadFileDir = "D:\\kingdee\\eas\\temp";
        remoteUploadFileDir = "/deploy";
        remoteDownloadFileDir = "/";
    }

    public final String getFilepassword()
    {
        return filepassword;
    }

    public final void setFilepassword(String filepassword)
    {
        this.filepassword = filepassword;
    }

    public final String getFileServerURL()
    {
        return fileServerURL;
    }

    public final void setFileServerURL(String fileServerURL)
    {
        this.fileServerURL = fileServerURL;
    }

    public final String getFileuserName()
    {
        return fileuserName;
    }

    public final void setFileuserName(String fileuserName)
    {
        this.fileuserName = fileuserName;
    }

    public final String getLocalDownloadFileDir()
    {
        return localDownloadFileDir;
    }

    public final void setLocalDownloadFileDir(String localDownloadFileDir)
    {
        this.localDownloadFileDir = localDownloadFileDir;
    }

    public final String getLocalUploadFileDir()
    {
        return localUploadFileDir;
    }

    public final void setLocalUploadFileDir(String localUploadFileDir)
    {
        // Removes one trailing File.pathSeparator character before storing; a null argument throws
        // NullPointerException at endsWith.
        if (localUploadFileDir.endsWith(File.pathSeparator))
            localUploadFileDir = localUploadFileDir.substring(0, localUploadFileDir.length() - 1);
        this.localUploadFileDir = localUploadFileDir;
    }

    public final String getPassword()
    {
        return password;
    }

    public final void setPassword(String password)
    {
        this.password = password;
    }

    public final String getRemoteDownloadFileDir()
    {
        return remoteDownloadFileDir;
    }

    public final void setRemoteDownloadFileDir(String remoteDownloadFileDir)
    {
        this.remoteDownloadFileDir = remoteDownloadFileDir;
    }

    public final String getRemoteUploadFileDir()
    {
        return remoteUploadFileDir;
    }

    public final void setRemoteUploadFileDir(String remoteUploadFileDir)
    {
        this.remoteUploadFileDir = remoteUploadFileDir;
    }

    public final String getServerURL()
    {
        return (new StringBuffer("http://")).append(serverIP).append(":").append(serverPort).append("/").toString();
    }

    public final void setServerIP(String serverIP)
    {
        this.serverIP = serverIP;
    }

    public final String getServerIP()
    {
        return serverIP;
    }

    public final int getServerPort()
    {
        return serverPort;
    }

    public final void setServerPort(int port)
    {
        // Ports of 80 or below are ignored without error and the previous value stays, so a logon
        // on port 80 keeps the default.
        if (port > 80)
            serverPort = port;
    }

    public final String getFileFilter()
    {
        return fileFilter;
    }

    public final void setFileFilter(String filter)
    {
        fileFilter = filter;
    }

    public final String getUserName()
    {
        return userName;
    }

    public final void setUserName(String userName)
    {
        this.userName = userName;
    }

    public void setFileEncode(String encode)
    {
        fileEncode = encode;
    }

    public String getFileEncode()
    {
        return fileEncode;
    }

    public final LogControl getLogControl()
    {
        return logControl;
    }

    public final void setLogControl(LogControl logControl)
    {
        this.logControl = logControl;
    }

    /**
     * Sets server and file-transfer fields to empty strings rather than null and restores the
     * default port and remote directories. The local directories and logControl keep their values.
     */
    public void reset()
    {
        serverIP = "";
        serverPort = 10168;
        userName = "";
        password = "";
        fileServerURL = "";
        fileuserName = "";
        filepassword = "";
        fileEncode = "";
        remoteUploadFileDir = "/deploy";
        remoteDownloadFileDir = "/";
        fileFilter = "";
    }
}
