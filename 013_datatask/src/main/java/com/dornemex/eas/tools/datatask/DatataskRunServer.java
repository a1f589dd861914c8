/*
 * Server-side business object that exposes datatask import and export operations through
 * IDatataskRunServer by forwarding each call to DatataskRunServerController. Every method follows
 * the same path: it fetches the controller, passes the current context first and the caller's
 * arguments after it unchanged, returns the controller's result as is, and turns any
 * RemoteException into an EJBRemoteException. The class has no fields, so any state that links
 * calls, such as a task uuid used across the add, progress and stop calls, lives outside this
 * object.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tools.datatask.app.DatataskRunServerController;
import com.dornemex.eas.tools.datatask.log.TaskLog;
import com.dornemex.eas.tools.datatask.task.ITask;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DatataskRunServer extends AbstractBizCtrl implements IDatataskRunServer
{
    public DatataskRunServer()
    {
        super();
        // Both constructors register this instance as the IDatataskRunServer implementation; the
        // ctx overload also hands ctx to AbstractBizCtrl.
        registerInterface(IDatataskRunServer.class, this);
    }
    public DatataskRunServer(Context ctx)
    {
        super(ctx);
        registerInterface(IDatataskRunServer.class, this);
    }
    public BOSObjectType getType()
    {
        // DatataskRunServerFactory builds instances from this same type code, so the two strings
        // have to stay equal.
        return new BOSObjectType("5C28524B");
    }
    private DatataskRunServerController getController() throws BOSException
    {
        // The cast expects the framework's business controller to be a
        // DatataskRunServerController; any other class makes every method below fail with
        // ClassCastException.
        return (DatataskRunServerController)getBizController();
    }
    /**
     *根据导入方案导入数据
     *@param params Collection的结构如下:<br>
     *<li>params.get(0)方案名<br>
     *<li>params.get(1)客户端文件名(包含目录路径):String
     *<li>params.get(2)服务器文件名: String
     */
    public void run(ArrayList params) throws BOSException, DatataskException
    {
        try {
            // Only RemoteException is caught, so a DatataskException or BOSException raised by the
            // controller, or by getController, reaches the caller unchanged.
            getController().run(getContext(), params);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取导入导出日志
     *@param uuId String
     *@return TaskLog
     */
    public TaskLog getTaskLog(String uuId) throws BOSException
    {
        try {
            // The TaskLog comes straight from the controller, and this wrapper adds no check for a
            // null or unknown uuId.
            return getController().getTaskLog(getContext(), uuId);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *执行导入任务
     *@param param ExtendsDataskParameter
     */
    public void runImportTask(ExtendsDataskParameter param) throws BOSException
    {
        try {
            // Runs one import described by an ExtendsDataskParameter; runImportTasks further down
            // takes an array of them.
            getController().runImportTask(getContext(), param);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *清除日志
     *@param logUuId String
     */
    public void clearTaskLog(String logUuId) throws BOSException
    {
        try {
            // Like getTaskLog, this addresses the log only by a uuid string.
            getController().clearTaskLog(getContext(), logUuId);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public byte[] getExportFile(String fileName) throws BOSException
    {
        try {
            // Returns the named export file as raw bytes; delExportFile takes the same kind of
            // name.
            return getController().getExportFile(getContext(), fileName);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void writeTaskLog(TaskLog taskLog) throws BOSException
    {
        try {
            getController().writeTaskLog(getContext(), taskLog);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void runExportTask(ArrayList params, ITask task) throws BOSException
    {
        try {
            // One of two runExportTask overloads: this one takes an argument list plus a single
            // ITask and returns nothing, while the array form returns a ReturnInfo.
            getController().runExportTask(getContext(), params, task);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public String getQueryInfo(String className) throws BOSException
    {
        try {
            return getController().getQueryInfo(getContext(), className);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public Map getBDEntityInfoMap() throws BOSException
    {
        try {
            return getController().getBDEntityInfoMap(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void translateBasedata(List tableList) throws BOSException
    {
        try {
            getController().translateBasedata(getContext(), tableList);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ReturnInfo runSingleTask(DatataskParameter param) throws BOSException, DatataskException
    {
        try {
            // Unlike runMuitiTask, this variant hands back the controller's ReturnInfo.
            return getController().runSingleTask(getContext(), param);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void runMuitiTask(ArrayList params, boolean isDataInOneFile) throws BOSException, DatataskException
    {
        try {
            // isDataInOneFile is forwarded untouched, and how it affects the reading of params is
            // left to the controller.
            getController().runMuitiTask(getContext(), params, isDataInOneFile);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *下载导入出错数据的文件
     *@param serverFilePath String
     *@param hasContent boolean
     *@return FileInfo
     */
    public FileInfo getServerFile(String serverFilePath, boolean hasContent, boolean isVirtualFilePath) throws BOSException
    {
        try {
            // The two boolean flags are forwarded by position, so swapping hasContent and
            // isVirtualFilePath would still compile but change the meaning of the call.
            return getController().getServerFile(getContext(), serverFilePath, hasContent, isVirtualFilePath);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ReturnInfo runExportTask(ITask[] tasks) throws BOSException
    {
        try {
            // Array form of runExportTask; runMultiSheetExportTasks has the same signature but is
            // a separate controller call.
            return getController().runExportTask(getContext(), tasks);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void runImportTasks(ExtendsDataskParameter[] params) throws BOSException
    {
        try {
            getController().runImportTasks(getContext(), params);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public Map getQueryInfoSet(List dataTransmissionClassNameList) throws BOSException, EASBizException
    {
        try {
            // Also declares EASBizException, which propagates directly because only
            // RemoteException is caught.
            return getController().getQueryInfoSet(getContext(), dataTransmissionClassNameList);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delExportFile(String fileName) throws BOSException
    {
        try {
            getController().delExportFile(getContext(), fileName);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@param param DatataskParameter
     *@return 返回导出文件的名字
     */
    public ReturnInfo dataGridExport(DatataskParameter param) throws BOSException
    {
        try {
            return getController().dataGridExport(getContext(), param);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ReturnInfo downLoadFile(Map map) throws BOSException
    {
        try {
            // The map is passed on as given, and its keys are interpreted by the controller.
            return getController().downLoadFile(getContext(), map);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@param fileUuId 文件标识
     *@param fileName 文件名字
     *@param importParam 导入参数
     */
    public ReturnInfo getMultiExcelInfo(String fileUuId, String fileName, String importParam) throws BOSException
    {
        try {
            // Three strings are forwarded by position, so fileUuId and fileName must not be
            // swapped; the compiler would accept it.
            return getController().getMultiExcelInfo(getContext(), fileUuId, fileName, importParam);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addImportTask(String taskUuId, List multiExcelList, Map ctxParam) throws BOSException
    {
        try {
            // Registers work under taskUuId; getTaskProgress, stopTask, getSheetLog and
            // clearMultiTaskLog each take a taskUuId of the same kind.
            getController().addImportTask(getContext(), taskUuId, multiExcelList, ctxParam);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addExportTask(String taskUuId, List exportParamList, Map ctxParam) throws BOSException
    {
        try {
            // Export counterpart of addImportTask, with the same taskUuId and ctxParam shape.
            getController().addExportTask(getContext(), taskUuId, exportParamList, ctxParam);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public String getTaskProgress(String taskUuId) throws BOSException
    {
        try {
            return getController().getTaskProgress(getContext(), taskUuId);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void stopTask(String taskUuId) throws BOSException
    {
        try {
            // Returns nothing, so callers learn the task's state only through a later progress or
            // log query.
            getController().stopTask(getContext(), taskUuId);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public String getSheetLog(String taskUuId, String fileUuId, int sheetId) throws BOSException
    {
        try {
            return getController().getSheetLog(getContext(), taskUuId, fileUuId, sheetId);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void clearMultiTaskLog(String taskUuId) throws BOSException
    {
        try {
            getController().clearMultiTaskLog(getContext(), taskUuId);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delFile(List fileNames) throws BOSException
    {
        try {
            // The whole list goes to the controller in one call, and an empty or null list is not
            // filtered here.
            getController().delFile(getContext(), fileNames);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void exportTempFile(List solu, String fileUuId) throws BOSException
    {
        try {
            getController().exportTempFile(getContext(), solu, fileUuId);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
	/**
	 * 功能：获取所有每个sheet url 传参 exportParamList 格式：
	 * 		设置：在所选的表上任意选择一个或多个的字段，
	 * 			传参：一个sheet的exportparam里不能有multi的字段，否则该sheet视为一个表，不拆分
	 * 		未设置：exportparam 视为拆成若干个，格式为:字段名+下标+sheetname
	*/
    public Map getExportAllRowCount(String taskUuId, List exportParamList) throws BOSException
    {
        try {
            return getController().getExportAllRowCount(getContext(), taskUuId, exportParamList);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public Map getExoportProgerss(String taskUuId) throws BOSException
    {
        try {
            // Progress comes back here as a Map, whereas getTaskProgress returns a String.
            return getController().getExoportProgerss(getContext(), taskUuId);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public String getExportLog(String taskUuId) throws BOSException
    {
        try {
            return getController().getExportLog(getContext(), taskUuId);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void runMultiSheetTasks(ArrayList params) throws BOSException
    {
        try {
            // Same forwarding shape as run(ArrayList), but without DatataskException in its throws
            // clause.
            getController().runMultiSheetTasks(getContext(), params);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateByCover(CoreBaseInfo coreBaseInfo, ICoreBase controller, Map delOldEntrys) throws BOSException
    {
        try {
            // The caller supplies both the business object and the ICoreBase controller used to
            // apply it; delOldEntrys is passed on untouched.
            getController().updateByCover(getContext(), coreBaseInfo, controller, delOldEntrys);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public Map getTaskLogByUuid(String uuId) throws BOSException
    {
        try {
            // A Map-returning lookup by uuid, alongside getTaskLog, which returns a TaskLog for
            // the same kind of id.
            return getController().getTaskLogByUuid(getContext(), uuId);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ReturnInfo runMultiSheetExportTasks(ITask[] tasks) throws BOSException
    {
        try {
            // Returns the controller's single ReturnInfo for the whole task array in one call.
            return getController().runMultiSheetExportTasks(getContext(), tasks);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
