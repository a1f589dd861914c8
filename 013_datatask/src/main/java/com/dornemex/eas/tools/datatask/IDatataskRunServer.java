/*
 * Remote contract for the server that runs data tasks. It runs import and export tasks singly, in
 * batches or as multi-sheet jobs, writes and reads task logs, and serves or deletes the files that
 * exports produce. Many methods take a uuid, which ties progress, stop, sheet-log, file-fetch and
 * delete calls to one job.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tools.datatask.log.TaskLog;
import com.dornemex.eas.tools.datatask.task.ITask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface IDatataskRunServer extends IBizCtrl
{
    /**
     * 执行任务
     * @param arrTask
     * @throws BOSException
     */
    public void run(ArrayList arrTask) throws BOSException, DatataskException;
    /**
     * Looks up a log by task id, unlike getTaskLogByUuid, which returns a Map for a uuid.
     */
    public TaskLog getTaskLog(String taskID) throws BOSException;
    /**
     * 接口
     * @param param
     * @throws BOSException
     */
    public void runImportTask(ExtendsDataskParameter param) throws BOSException;
    /**
     * 清空当前用户导入导出的log
     * @param curUser
     * @throws BOSException
     */
    public void clearTaskLog(String curUser) throws BOSException;
    /**
     * Export files are addressed by uuid: getExportFile returns the bytes, getServerFile returns a
     * FileInfo controlled by two boolean flags, and delExportFile removes one file.
     */
    public byte[] getExportFile(String uuid) throws BOSException;
    public void writeTaskLog(TaskLog log) throws BOSException;
    /**
     * The two runExportTask overloads differ: this one takes a list plus one ITask and returns
     * nothing, while the array form returns a ReturnInfo.
     */
    public void runExportTask(ArrayList arrTask, ITask task) throws BOSException;
    public String getQueryInfo(String queryId) throws BOSException;
    public Map getBDEntityInfoMap() throws BOSException;
    public void translateBasedata(List fields) throws BOSException;
    public ReturnInfo runSingleTask(DatataskParameter param) throws BOSException, DatataskException;
    /**
     * The spelling runMuitiTask is part of the contract, so implementations and callers must use
     * it exactly.
     */
    public void runMuitiTask(ArrayList arrTask, boolean needLog) throws BOSException, DatataskException;
    public FileInfo getServerFile(String uuid, boolean flag, boolean flag1) throws BOSException;
    public ReturnInfo runExportTask(ITask iTask[]) throws BOSException;
    public void runImportTasks(ExtendsDataskParameter param[]) throws BOSException;
    public Map getQueryInfoSet(List queryNumberSet) throws BOSException, EASBizException;
    public void delExportFile(String uuid) throws BOSException;
    public ReturnInfo dataGridExport(DatataskParameter param) throws BOSException;
    public ReturnInfo downLoadFile(Map param) throws BOSException;
    public ReturnInfo getMultiExcelInfo(String uuid, String user, String path) throws BOSException;
    /**
     *单纯写入多人任务记录
     **/
    public void addImportTask(String user, List arrTask, Map param) throws BOSException;
    /**
     *单纯写入多人任务记录
     **/
    public void addExportTask(String user, List arrTask, Map param) throws BOSException;
    public String getTaskProgress(String uuid) throws BOSException;
    public void stopTask(String uuid) throws BOSException;
    public String getSheetLog(String uuid, String sheetName, int index) throws BOSException;
    public void clearMultiTaskLog(String uuid) throws BOSException;
    public void delFile(List list) throws BOSException;
    public void exportTempFile(List fileList, String dir) throws BOSException;
    public Map getExportAllRowCount(String uuid, List sheetList) throws BOSException;
    /**
     * getExoportProgerss is also spelled this way in the contract; unlike getTaskProgress, it
     * looks up by user and returns a Map.
     */
    public Map getExoportProgerss(String user) throws BOSException;
    public String getExportLog(String user) throws BOSException;
    public void runMultiSheetTasks(ArrayList sheettasks) throws BOSException;
    /**
     * updateByCover takes the target object, the ICoreBase that handles it and a map of task log
     * data.
     */
    public void updateByCover(CoreBaseInfo centerObj, ICoreBase iCorebase, Map taskLogMap) throws BOSException;
    /**
     *根据guid获取taskLogMap
     **/
    public Map getTaskLogByUuid(String uuid) throws BOSException;
    public ReturnInfo runMultiSheetExportTasks(ITask iTask[]) throws BOSException;
}
