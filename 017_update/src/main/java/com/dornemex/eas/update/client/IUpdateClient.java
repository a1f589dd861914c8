package com.dornemex.eas.update.client;

import com.dornemex.eas.update.UpdateException;
import com.dornemex.eas.update.UpdateListener;
import com.dornemex.eas.update.client.requestor.RemoteFile;

import java.util.Map;

/**
 * 
 * 部署客户端的接口，该接口定义了一组部署时所需要的操作。其中包含了用户的登录、登出，当前用户是否登录， 上传、下载文件夹或文件，执行更新等操作。
 */
public interface IUpdateClient
{
    /**
     * 登录到远程服务器
     * 
     * @param serverIP
     *            服务器IP
     * @param port
     *            服务器端口
     * @param userName
     *            登录名
     * @param password
     *            登录密码
     * @throws UpdateException
     *             登录中发现异常
     */
    public void logon(String serverIP, int port, String userName, String password) throws UpdateException;

    /**
     * 获取EAS主机信息
     * 
     * @throws UpdateException
     */
    public Map queryEASServerInfo() throws UpdateException;

    /**
     * 执行自定义的服务器命令否
     * 
     * @param commandName
     *            执行指令
     * @param commandParams
     *            执行参数
     * @return Map serverResult 返回的执行结果。
     * @throws UpdateException
     */
    public Map executeCommand(String commandName, Map commandParams) throws UpdateException;

    /**
     * 上传单个文件
     * 
     * @param localFile
     *            文件路径
     * @return Map fileResult;
     * @throws UpdateException
     */
    public Map uploadFile(String localFile) throws UpdateException;

    /**
     * 上传文件夹及子文件夹
     * 
     * @param localDir
     *            上传到本地的地址
     * @param fileFilter
     *            文件的扩展名 ，如果有多个扩展名，请以逗号分隔
     * @param includeSub
     *            是否包含子文件夹的文件
     * @return Map fileResult;
     * @throws UpdateException
     */
    public Map uploadDir(String localDir, String fileFilter, boolean includeSub) throws UpdateException;

    /**
     * 从服务器端下载更新文件
     * 
     * @param remoteFile
     *            从远程端下载文件
     * @return File localFile ,如果远程文件不存在，则无法下载
     * @throws UpdateException
     */
    public Map downloadFile(String remoteFile) throws UpdateException;

    /**
     * 从服务器端下载更新文件目录
     * 
     * @param remoteDir
     *            远程文件夹地址
     * @param fileFilter
     *            文件后缀
     * @param includeSub
     *            是否包含子文件夹的文件
     * @return File localFile ,如果远程文件不存在，则无法下载
     * @throws UpdateException
     */
    public Map downloadDir(String remoteDir, String fileFilter, boolean includeSub) throws UpdateException;

    /**
     * 获取远程文件信息
     * 
     * @param remoteDir
     *            远程文件夹地址。
     * @param fileFileter
     *            文件扩展名，如果有多个，请用逗号分隔。
     * @param includeSub
     *            是否包含子文件夹的内容
     * @return RemoteFile[]
     * @throws UpdateException
     */
    public RemoteFile[] getRemoteFileList(String remoteDir, String fileFileter, boolean includeSub) throws UpdateException;

    /**
     * 执行更新命令，使用order.xml 中默认的update 命令执行。
     * 
     * @param targetname
     *            远程执行的命令
     * @return Map updateResult ，返回为空
     * @throws UpdateException
     */
    public Map runUpdate(String targetname) throws UpdateException;

    /**
     * 执行更新命令
     * 
     * @param targetName
     *            更新的order.xml 中命令
     * @param paramsMap
     *            更新的命令所需要的特殊参数
     * @return Map updateResult ，返回为空
     * @throws UpdateException
     */
    public Map runUpdate(String targetName, Map paramsMap) throws UpdateException;

    /**
     * 退出系统，不立刻重启服务器
     * 
     * @throws UpdateException
     */
    public void logout() throws UpdateException;

    /**
     * 从服务器登出。
     * 
     * @param updateUPT
     *            true 立刻终止服务并运行更新工具；false 正常退出系统，不运行更新。
     * @throws UpdateException
     */
    public void logout(boolean updateUPT) throws UpdateException;

    /**
     * 当前客户端是否与服务器建立了连接，
     * 
     * @return true 为已经登录 ， false 未登录
     */
    public boolean hasLogon();

    /**
     * 增加连接监控器
     * 
     * @param listener
     */
    public void addUpdateListener(UpdateListener listener);

    /**
     * 启动文件传递引擎， 为了提高性能，不是每次上传、下载时启动传输引擎，而是首次上传、下载文件时启动，
     * 这样也方便调用。为了保证文件的连续性，用户可以显式的启动这个文件传输引擎。 最后需要手工关闭这个引擎。同时引擎启动前，与远程建立联系。
     * 
     */
    public void startFileTransferEngine() throws UpdateException;

    /**
     * 启动文件传递引擎， 为了提高性能，不是每次上传、下载时启动传输引擎，而是首次上传、下载文件时启动，
     * 这样也方便调用。为了保证文件的连续性，用户可以显式的启动这个文件传输引擎。 最后需要手工关闭这个引擎。同时引擎启动前，与远程建立联系。
     * 
     * @param isSave
     *            是否保证之前的文件 true ： 之前的文件继续保存 false ： 清空文件夹
     */
    public void startFileTransferEngine(boolean isSave) throws UpdateException;

    /**
     * 关闭文件传输引擎
     */
    public void shutdownFileTransferEngine() throws UpdateException;
}
