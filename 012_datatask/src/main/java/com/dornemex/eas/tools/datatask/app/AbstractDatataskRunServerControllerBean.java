/*
 * Wraps each public operation of the data-task service in one fixed call sequence and hands the
 * real work to a protected method named like the public one with an underscore prefix. Each public
 * method builds a service context from its own metadata key and its arguments. It then runs the
 * before step and calls the underscore method unless the context reports a break. After that it
 * runs the after step and, in finally, cleans up service state. Results travel through the context
 * and are read back only after the after step, and subclasses supply the underscore methods, most
 * of them abstract.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tools.datatask.DatataskException;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.ExtendsDataskParameter;
import com.dornemex.eas.tools.datatask.FileInfo;
import com.dornemex.eas.tools.datatask.ReturnInfo;
import com.dornemex.eas.tools.datatask.log.TaskLog;
import com.dornemex.eas.tools.datatask.task.ITask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base for the service bean. createServiceContext, invokeServiceBefore, invokeServiceAfter,
 * cleanUpServiceState and setRollbackOnly come from AbstractBizControllerBean. Because most
 * underscore methods are abstract, a concrete subclass must implement all of them except
 * _runMultiSheetTasks, _updateByCover and _getTaskLogByUuid, which have default bodies here.
 */
public abstract class AbstractDatataskRunServerControllerBean extends AbstractBizControllerBean implements DatataskRunServerController
{
    /**
     * Protected, so the bean can only be built through a subclass constructor.
     */
    protected AbstractDatataskRunServerControllerBean()
    {
    }

    /**
     * Returns a new BOSObjectType on every call, built from the same fixed code string, so no
     * instance is shared between callers.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("5C28524B");
    }

    /**
     * Runs a list of tasks through the service sequence. Unlike most methods here, it also lets
     * DatataskException escape to the caller. It returns nothing, so any return value placed on
     * the context is dropped.
     */
    public void run(Context ctx, ArrayList taskList)
        throws BOSException, DatataskException
    {
        try {
            // The arguments array holds the Context and the task list in parameter order. The
            // metadata key is a constant distinct to this method, and each public method below
            // passes a different one.
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("b1ad2ab6-0100-1000-e000-0005c0a813d5"), new Object[] {
                ctx, taskList
            });
            invokeServiceBefore(serviceContext);
            // When invokeBreak reports true, _run is skipped but invokeServiceAfter below still
            // runs, so the after step also follows a call whose body never executed.
            if(!serviceContext.invokeBreak())
                _run(ctx, taskList);
            invokeServiceAfter(serviceContext);
        }
        catch(BOSException ex) {
            // Rethrown unchanged, so the caller sees the original exception type and stack trace.
            throw ex;
        }
        catch(DatataskException ex) {
            throw ex;
        }
        finally {
            // Placed in finally so cleanUpServiceState runs on success, on the rethrown checked
            // exceptions and on any unchecked exception, which no catch here intercepts.
            super.cleanUpServiceState();
        }
    }

    /**
     * Work body for run. It receives the same Context and list passed to run and is reached only
     * when no break was requested.
     */
    protected abstract void _run(Context ctx, ArrayList taskList)
        throws BOSException, DatataskException;

    /**
     * The TaskLog from _getTaskLog is stored on the service context and read back after
     * invokeServiceAfter, so the caller gets whatever the context holds at that point. If the
     * before step broke, _getTaskLog never runs and the context value is returned without it.
     */
    public TaskLog getTaskLog(Context ctx, String taskName)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("1d22361e-0108-1000-e000-0002c0a81220"), new Object[] {
                ctx, taskName
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                TaskLog retValue = _getTaskLog(ctx, taskName);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            // The cast throws ClassCastException if the context holds a value of another type; a
            // null value passes the cast and is returned as null.
            return (TaskLog)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract TaskLog _getTaskLog(Context ctx, String taskName)
        throws BOSException;

    /**
     * Runs one import described by an ExtendsDataskParameter. Only BOSException is declared, so
     * failures from _runImportTask must surface as BOSException or as an unchecked exception.
     */
    public void runImportTask(Context ctx, ExtendsDataskParameter params)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("1d22361e-0108-1000-e000-0003c0a81220"), new Object[] {
                ctx, params
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                _runImportTask(ctx, params);
            }
            invokeServiceAfter(serviceContext);
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _runImportTask(Context ctx, ExtendsDataskParameter params)
        throws BOSException;

    /**
     * Forwards taskUuid to _clearTaskLog. clearMultiTaskLog takes the same argument shape but
     * calls a separate hook, so the two clears can differ.
     */
    public void clearTaskLog(Context ctx, String taskUuid)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("55b35944-0108-1000-e000-0001c0a81220"), new Object[] {
                ctx, taskUuid
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                _clearTaskLog(ctx, taskUuid);
            }
            invokeServiceAfter(serviceContext);
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _clearTaskLog(Context ctx, String taskUuid)
        throws BOSException;

    /**
     * Returns the byte array built by _getExportFile for filePath, passed through the context like
     * every other result here.
     */
    public byte[] getExportFile(Context ctx, String filePath)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("acc0b52d-0108-1000-e000-0001c0a813b1"), new Object[] {
                ctx, filePath
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                byte[] retValue = _getExportFile(ctx, filePath);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            // The repeated byte[] cast has the same effect as a single one; a null stored value
            // yields null.
            return (byte[])(byte[])serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract byte[] _getExportFile(Context ctx, String filePath)
        throws BOSException;

    /**
     * Hands a TaskLog to _writeTaskLog. The log is also placed in the arguments array given to
     * createServiceContext, so the before and after steps are built from it as well.
     */
    public void writeTaskLog(Context ctx, TaskLog log)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("acc0b52d-0108-1000-e000-0002c0a813b1"), new Object[] {
                ctx, log
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                _writeTaskLog(ctx, log);
            }
            invokeServiceAfter(serviceContext);
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _writeTaskLog(Context ctx, TaskLog log)
        throws BOSException;

    /**
     * One of two runExportTask overloads. This one takes a task list plus a single ITask, returns
     * nothing and only rethrows a BOSException. The ITask[] overload returns a ReturnInfo and
     * calls setRollbackOnly first.
     */
    public void runExportTask(Context ctx, ArrayList taskList, ITask task)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("dff946c6-0108-1000-e000-0002c0a813a8"), new Object[] {
                ctx, taskList, task
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                _runExportTask(ctx, taskList, task);
            }
            invokeServiceAfter(serviceContext);
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Overloaded with the ITask[] form. Java picks between them by argument types, so an override
     * must keep this exact signature to implement this variant.
     */
    protected abstract void _runExportTask(Context ctx, ArrayList taskList, ITask task)
        throws BOSException;

    /**
     * Returns the String produced by _getQueryInfo for one filePath.
     */
    public String getQueryInfo(Context ctx, String filePath)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("aeb6c096-0109-1000-e000-0006c0a813a8"), new Object[] {
                ctx, filePath
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                String retValue = _getQueryInfo(ctx, filePath);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            return (String)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract String _getQueryInfo(Context ctx, String filePath)
        throws BOSException;

    /**
     * Takes only the Context, so the arguments array has a single element. The Map from
     * _getBDEntityInfoMap is returned through the context.
     */
    public Map getBDEntityInfoMap(Context ctx)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("caa08d12-010a-1000-e000-0011c0a813b1"), new Object[] {
                ctx
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                Map retValue = _getBDEntityInfoMap(ctx);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            return (Map)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract Map _getBDEntityInfoMap(Context ctx)
        throws BOSException;

    /**
     * Hands the table list to _translateBasedata. Nothing is returned, so any result exists only
     * as a side effect of the hook.
     */
    public void translateBasedata(Context ctx, List tableList)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("caa08d12-010a-1000-e000-0012c0a813b1"), new Object[] {
                ctx, tableList
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                _translateBasedata(ctx, tableList);
            }
            invokeServiceAfter(serviceContext);
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _translateBasedata(Context ctx, List tableList)
        throws BOSException;

    /**
     * Returns the ReturnInfo built by _runSingleTask for one DatataskParameter. As in run,
     * DatataskException is declared and passed through unchanged.
     */
    public ReturnInfo runSingleTask(Context ctx, DatataskParameter param)
        throws BOSException, DatataskException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("cca3eb68-010b-1000-e000-0003c0a812a4"), new Object[] {
                ctx, param
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                ReturnInfo retValue = _runSingleTask(ctx, param);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            return (ReturnInfo)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(DatataskException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract ReturnInfo _runSingleTask(Context ctx, DatataskParameter param)
        throws BOSException, DatataskException;

    /**
     * dataInOneFile is boxed into a Boolean because an Object[] cannot hold primitives.
     * _runMuitiTask still receives the primitive value directly.
     */
    public void runMuitiTask(Context ctx, ArrayList params, boolean dataInOneFile)
        throws BOSException, DatataskException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("cca3eb68-010b-1000-e000-0004c0a812a4"), new Object[] {
                ctx, params, new Boolean(dataInOneFile)
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                _runMuitiTask(ctx, params, dataInOneFile);
            }
            invokeServiceAfter(serviceContext);
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(DatataskException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _runMuitiTask(Context ctx, ArrayList params, boolean dataInOneFile)
        throws BOSException, DatataskException;

    /**
     * Both flags are boxed for the arguments array, while _getServerFile receives them as
     * primitives. The returned FileInfo depends on how the hook treats isSave2Byte and isCompress.
     */
    public FileInfo getServerFile(Context ctx, String filePath, boolean isSave2Byte, boolean isCompress)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("96927768-0111-1000-e000-0001c0a81261"), new Object[] {
                ctx, filePath, new Boolean(isSave2Byte), new Boolean(isCompress)
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                FileInfo retValue = _getServerFile(ctx, filePath, isSave2Byte, isCompress);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            return (FileInfo)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract FileInfo _getServerFile(Context ctx, String filePath, boolean isSave2Byte, boolean isCompress)
        throws BOSException;

    /**
     * On BOSException this overload calls setRollbackOnly before rethrowing. Five methods here do
     * so: this one, dataGridExport, downLoadFile, updateByCover and runMultiSheetExportTasks.
     */
    public ReturnInfo runExportTask(Context ctx, ITask[] task)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("b55b5953-0111-1000-e000-0001c0a81261"), new Object[] {
                ctx, task
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                ReturnInfo retValue = _runExportTask(ctx, task);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            return (ReturnInfo)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex) {
            // Only a BOSException reaches this call; an unchecked exception leaves through finally
            // without setRollbackOnly being called.
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract ReturnInfo _runExportTask(Context ctx, ITask tasks[])
        throws BOSException;

    /**
     * Array form of runImportTask. The whole ExtendsDataskParameter array is one element of the
     * arguments array, and _runImportTasks receives it in a single call rather than one call per
     * entry.
     */
    public void runImportTasks(Context ctx, ExtendsDataskParameter params[])
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("40a34523-0115-1000-e000-0007c0a812d6"), new Object[] {
                ctx, params
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                _runImportTasks(ctx, params);
            }
            invokeServiceAfter(serviceContext);
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _runImportTasks(Context ctx, ExtendsDataskParameter params[])
        throws BOSException;

    /**
     * The only method here that declares EASBizException. Its extra catch passes that exception
     * through unchanged alongside BOSException.
     */
    public Map getQueryInfoSet(Context ctx, List queryNameList)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("8c265846-011b-1000-e000-0008c0a8125f"), new Object[] {
                ctx, queryNameList
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                Map retValue = _getQueryInfoSet(ctx, queryNameList);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            return (Map)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract Map _getQueryInfoSet(Context ctx, List queryNameList)
        throws BOSException, EASBizException;

    /**
     * Passes fileNamesOrServerID to _delExportFile exactly as received; any splitting or
     * interpretation of the string happens in the hook.
     */
    public void delExportFile(Context ctx, String fileNamesOrServerID)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("85d3ce21-82a2-48f1-bbb4-68204da4c6b0"), new Object[] {
                ctx, fileNamesOrServerID
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                _delExportFile(ctx, fileNamesOrServerID);
            }
            invokeServiceAfter(serviceContext);
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _delExportFile(Context ctx, String fileNamesOrServerID)
        throws BOSException;

    /**
     * Returns the ReturnInfo from _dataGridExport. On BOSException it calls setRollbackOnly before
     * rethrowing.
     */
    public ReturnInfo dataGridExport(Context ctx, DatataskParameter param)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("41ee2c83-9354-40cf-b318-34e53dda4c20"), new Object[] {
                ctx, param
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                ReturnInfo retValue = _dataGridExport(ctx, param);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            return (ReturnInfo)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract ReturnInfo _dataGridExport(Context ctx, DatataskParameter param)
        throws BOSException;

    /**
     * The parameter is named Map, like its type. The abstract hook calls the same argument
     * fileParams, and on BOSException this wrapper also calls setRollbackOnly.
     */
    public ReturnInfo downLoadFile(Context ctx, Map Map)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("7006ed71-4d77-462a-80c4-0fb6f7d2e579"), new Object[] {
                ctx, Map
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                ReturnInfo retValue = _downLoadFile(ctx, Map);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            return (ReturnInfo)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract ReturnInfo _downLoadFile(Context ctx, Map fileParams)
        throws BOSException;

    /**
     * Passes three file identifiers to _getMultiExcelInfo in declaration order, and the arguments
     * array keeps that same order for the before and after steps.
     */
    public ReturnInfo getMultiExcelInfo(Context ctx, String fileUuId, String truePathName, String serverPathName)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("f2655a21-e8b4-472c-a6b0-4ec48d044250"), new Object[] {
                ctx, fileUuId, truePathName, serverPathName
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                ReturnInfo retValue = _getMultiExcelInfo(ctx, fileUuId, truePathName, serverPathName);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            return (ReturnInfo)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract ReturnInfo _getMultiExcelInfo(Context ctx, String fileUuId, String truePathName, String serverPathName)
        throws BOSException;

    /**
     * Forwards a task name, a list and a map to _addImportTask. The wrapper inspects none of them,
     * so empty or null values are not checked here.
     */
    public void addImportTask(Context ctx, String taskName, List infoList, Map sysInfo)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("75744b5b-2118-4e4e-97aa-c5e3473aa4fe"), new Object[] {
                ctx, taskName, infoList, sysInfo
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                _addImportTask(ctx, taskName, infoList, sysInfo);
            }
            invokeServiceAfter(serviceContext);
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _addImportTask(Context ctx, String taskName, List infoList, Map sysInfo)
        throws BOSException;

    /**
     * Mirrors addImportTask with params in place of infoList. The hook's first parameter is named
     * context but receives the same Context.
     */
    public void addExportTask(Context ctx, String taskName, List params, Map sysInfo)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("b1056ca2-d4e7-4c74-849c-d2b90d6d80bc"), new Object[] {
                ctx, taskName, params, sysInfo
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                _addExportTask(ctx, taskName, params, sysInfo);
            }
            invokeServiceAfter(serviceContext);
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _addExportTask(Context context, String taskName, List params, Map sysInfo)
        throws BOSException;

    /**
     * Returns the String from _getTaskProgress for taskName; its format is set entirely by the
     * subclass.
     */
    public String getTaskProgress(Context ctx, String taskName)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("7a8e9d06-d169-4227-a6f8-e2c578e88763"), new Object[] {
                ctx, taskName
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                String retValue = _getTaskProgress(ctx, taskName);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            return (String)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract String _getTaskProgress(Context ctx, String taskName)
        throws BOSException;

    /**
     * Forwards taskName to _stopTask and returns once the hook returns. Whether the task has
     * actually stopped by then depends on the hook.
     */
    public void stopTask(Context ctx, String taskName)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("cdaaa761-a466-49a8-88f2-e2c55d638b46"), new Object[] {
                ctx, taskName
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                _stopTask(ctx, taskName);
            }
            invokeServiceAfter(serviceContext);
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _stopTask(Context ctx, String taskName)
        throws BOSException;

    /**
     * filePos is boxed into an Integer for the arguments array, while _getSheetLog receives the
     * int.
     */
    public String getSheetLog(Context ctx, String taskUuId, String fileUuId, int filePos)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("6b8759d8-9845-4403-bee4-a3310d8e372d"), new Object[] {
                ctx, taskUuId, fileUuId, new Integer(filePos)
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                String retValue = _getSheetLog(ctx, taskUuId, fileUuId, filePos);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            return (String)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract String _getSheetLog(Context ctx, String taskUuId, String fileUuId, int filePos)
        throws BOSException;

    /**
     * Takes a task UUID like clearTaskLog but calls _clearMultiTaskLog instead.
     */
    public void clearMultiTaskLog(Context ctx, String taskUuId)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("53f9c756-97d9-48e4-9389-6fb223a79963"), new Object[] {
                ctx, taskUuId
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                _clearMultiTaskLog(ctx, taskUuId);
            }
            invokeServiceAfter(serviceContext);
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _clearMultiTaskLog(Context ctx, String taskUuId)
        throws BOSException;

    /**
     * Forwards a list of paths to _delFile. exportTempFile takes the same kind of list plus a zip
     * file name.
     */
    public void delFile(Context ctx, List filePathList)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("6a828513-cfaf-4037-94e6-7c0e681eb301"), new Object[] {
                ctx, filePathList
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                _delFile(ctx, filePathList);
            }
            invokeServiceAfter(serviceContext);
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _delFile(Context ctx, List filePathList)
        throws BOSException;

    /**
     * Hands the file list and zipFileName to _exportTempFile. Nothing is returned, so a caller
     * learns of failure only through an exception.
     */
    public void exportTempFile(Context ctx, List filePathList, String zipFileName)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("66e1fdc9-57da-4244-abcf-f7e2fe937e9e"), new Object[] {
                ctx, filePathList, zipFileName
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                _exportTempFile(ctx, filePathList, zipFileName);
            }
            invokeServiceAfter(serviceContext);
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _exportTempFile(Context ctx, List filePathList, String zipFileName)
        throws BOSException;

    /**
     * Returns the Map built by _getExportAllRowCount for a task UUID and a table list; the wrapper
     * places no constraint on its keys or values.
     */
    public Map getExportAllRowCount(Context ctx, String taskUuId, List tables)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("fd555d2a-e2a3-45ce-9ce0-1a5f0beb74a4"), new Object[] {
                ctx, taskUuId, tables
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                Map retValue = _getExportAllRowCount(ctx, taskUuId, tables);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            return (Map)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract Map _getExportAllRowCount(Context ctx, String taskUuId, List tables)
        throws BOSException;

    /**
     * Returns the Map from _getExoportProgerss for one table name.
     */
    public Map getExoportProgerss(Context ctx, String tableName)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("f73aae00-19a8-47e2-b3a6-f2213ef8de88"), new Object[] {
                ctx, tableName
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                Map retValue = _getExoportProgerss(ctx, tableName);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            return (Map)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract Map _getExoportProgerss(Context ctx, String tableName)
        throws BOSException;

    /**
     * Returns the String from _getExportLog for one table name, using the same sequence as
     * getExoportProgerss.
     */
    public String getExportLog(Context ctx, String tableName)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("7e2e06fa-ee73-4519-b311-e32de2359c2d"), new Object[] {
                ctx, tableName
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                String retValue = _getExportLog(ctx, tableName);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            return (String)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract String _getExportLog(Context ctx, String tableName)
        throws BOSException;

    /**
     * Wrapper for _runMultiSheetTasks, one of the three hooks with a default body here.
     */
    public void runMultiSheetTasks(Context ctx, ArrayList params)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("a891a29c-a5cb-4322-8238-21e27a7f1321"), new Object[] {
                ctx, params
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                _runMultiSheetTasks(ctx, params);
            }
            invokeServiceAfter(serviceContext);
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Does nothing by default. Unless a subclass overrides it, runMultiSheetTasks has no effect
     * beyond the before and after steps.
     */
    protected void _runMultiSheetTasks(Context ctx, ArrayList params)
        throws BOSException
    {
    }

    /**
     * Passes a CoreBaseInfo, an ICoreBase controller and params to _updateByCover. On BOSException
     * it calls setRollbackOnly before rethrowing.
     */
    public void updateByCover(Context ctx, CoreBaseInfo info, ICoreBase controller, Map params)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("3ee2441a-1a68-47f3-9cc9-63e1ca4ddd14"), new Object[] {
                ctx, info, controller, params
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                _updateByCover(ctx, info, controller, params);
            }
            invokeServiceAfter(serviceContext);
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Empty by default. Without an override, updateByCover changes nothing and this body cannot
     * throw.
     */
    protected void _updateByCover(Context ctx, CoreBaseInfo info, ICoreBase controller, Map params)
        throws BOSException
    {
    }

    /**
     * Returns the Map from _getTaskLogByUuid for logId.
     */
    public Map getTaskLogByUuid(Context ctx, String logId)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("66040638-994a-46bc-850f-228e72b5a50c"), new Object[] {
                ctx, logId
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                Map retValue = _getTaskLogByUuid(ctx, logId);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            return (Map)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Returns null by default. getTaskLogByUuid then stores null on the context and, unless the
     * after step changes that value, returns null.
     */
    protected Map _getTaskLogByUuid(Context ctx, String logId)
        throws BOSException
    {
        return null;
    }

    /**
     * Multi-sheet counterpart of the ITask[] runExportTask. It returns the ReturnInfo from
     * _runMultiSheetExportTasks and calls setRollbackOnly on BOSException.
     */
    public ReturnInfo runMultiSheetExportTasks(Context ctx, ITask task[])
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("8e452776-538e-4ba3-9dab-5be46bae8afb"), new Object[] {
                ctx, task
            });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak()) {
                ReturnInfo retValue = _runMultiSheetExportTasks(ctx, task);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            return (ReturnInfo)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Abstract, unlike _runMultiSheetTasks, so every concrete subclass must implement it.
     */
    protected abstract ReturnInfo _runMultiSheetExportTasks(Context ctx, ITask tasks[])
        throws BOSException;
}
