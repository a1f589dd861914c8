/*
 * Turns client calls of the import/export tool into task runs: buildTask loads the template,
 * prepare gives the parameter a log id and the server Context, and runTask then hands the task to
 * the import runner or the export runner. Exports write into a UUID-named file in the server
 * folder, restore the client's target name on the parameter and return gzip part names, which
 * _getExportFile reads once and deletes. Logs are kept in TaskLogUtil under the log id, and
 * EXPORT_PROGRESS is static, so every bean instance shares it. _getExportFile, _getServerFile and
 * the delete methods limit client paths to their folder with within().
 */
package com.dornemex.eas.tools.datatask.app;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tools.datatask.BDEntityInfo;
import com.dornemex.eas.tools.datatask.DIETemplateInfo;
import com.dornemex.eas.tools.datatask.DatataskException;
import com.dornemex.eas.tools.datatask.DatataskMode;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.ExtendsDataskParameter;
import com.dornemex.eas.tools.datatask.FileInfo;
import com.dornemex.eas.tools.datatask.IDataTransmission;
import com.dornemex.eas.tools.datatask.ReturnInfo;
import com.dornemex.eas.tools.datatask.TaskStateEnum;
import com.dornemex.eas.tools.datatask.log.ILog;
import com.dornemex.eas.tools.datatask.log.TaskLog;
import com.dornemex.eas.tools.datatask.log.TaskLogUtil;
import com.dornemex.eas.tools.datatask.runtime.ExternalStructInfo;
import com.dornemex.eas.tools.datatask.runtime.FieldPropertyInfo;
import com.dornemex.eas.tools.datatask.task.DataGridExportExcelRunner;
import com.dornemex.eas.tools.datatask.task.ITask;
import com.dornemex.eas.tools.datatask.task.ImpExpParam;
import com.dornemex.eas.tools.datatask.task.MultiExcelInfo;
import com.dornemex.eas.tools.datatask.task.MultiSheetTaskExportEASDataRunner;
import com.dornemex.eas.tools.datatask.task.MultiSheetTaskExternalCodeRunner;
import com.dornemex.eas.tools.datatask.task.MultitaskExcelSchedule;
import com.dornemex.eas.tools.datatask.task.TaskExportEASDataRunner;
import com.dornemex.eas.tools.datatask.task.TaskExternalCode;
import com.dornemex.eas.tools.datatask.task.TaskExternalCodeRunner;
import com.dornemex.eas.tools.datatask.task.TaskTemplateAdapter;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;
import com.dornemex.eas.tools.datatask.util.ZipUtil;
import com.dornemex.eas.tools.datatask.util.ZipUtilForServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Server side of the import/export tool: runs the task runners of the task package for the
 * templates the client picked, keeps their logs (TaskLogUtil) and hands the files it wrote back
 * in gzip parts or chunks. Server files live in GlobalFunction.getFilePathForServer().
 */
public class DatataskRunServerControllerBean extends AbstractDatataskRunServerControllerBean
{
    private static Logger logger = Logger.getLogger(DatataskRunServerControllerBean.class);

    /** Export progress of the multi-solution exports: task id -> (solution -> rows written). */
    private static final Map<String, Map<String, Integer>> EXPORT_PROGRESS = new ConcurrentHashMap<String, Map<String, Integer>>();

    // ------------------------------------------------------------------ helpers

    private static String serverDir()
    {
        String dir = GlobalFunction.getFilePathForServer();
        // Creates the folder and any parents on each call, so callers can write to the returned
        // path straight away; for an existing folder mkdirs does nothing.
        new File(dir).mkdirs();
        return dir;
    }

    /** A name relative to the server folder, or an absolute path as is. */
    private static File serverFile(String name)
    {
        File f = new File(name);
        // A relative name that already exists against the working directory is returned as is and
        // wins over the server folder; otherwise "a.xlsx" resolves to <server folder>/a.xlsx.
        if (f.isAbsolute() || f.exists())
            return f;
        return new File(serverDir(), name);
    }

    /** f when it lies within dir, else null. */
    private static File within(File f, String dir)
    {
        try {
            // Canonical paths resolve ".." and links before comparing, and the trailing separator
            // stops a sibling that shares the prefix from matching: with dir /srv/d, /srv/d/x
            // passes, while /srv/d2/x, /srv/d/../e and dir itself fail.
            String d = new File(dir).getCanonicalPath() + File.separator;
            return f.getCanonicalPath().startsWith(d) ? f : null;
        } catch (java.io.IOException e) {
            // A path that cannot be resolved counts as outside.
            return null;
        }
    }

    /** The template's task with the parameter, ids and the server context set. */
    private TaskExternalCode buildTask(Context ctx, DatataskParameter param) throws BOSException
    {
        // The solution name is the template number; an unknown one becomes a BOSException naming
        // it, so callers never receive a null task.
        TaskExternalCode task = TaskTemplateAdapter.getTaskExternalCode(param.getSolutionName(), ctx);
        if (task == null)
            throw new BOSException("No import/export template numbered " + param.getSolutionName());
        prepare(ctx, task, param);
        return task;
    }

    private static void prepare(Context ctx, ITask task, DatataskParameter param)
    {
        // An id the caller set is kept; otherwise the task's own id, or a fresh one, is written
        // back, so the task, its log and later log lookups share one id.
        if (param.getLogUuID() == null)
            param.setLogUuID(task.getTaskUuID() != null ? task.getTaskUuID() : GlobalFunction.getUuID());
        task.setTaskUuID(param.getLogUuID());
        // The runners reach the server Context through the parameter's context map under
        // "context", which replaces any earlier entry.
        param.getContextParam().put("context", ctx);
        task.setTaskParameter(param);
    }

    /** Runs an import (modes 8, 16, 128) or an export (1, 64) of one task; its log is kept under the task id. */
    private void runTask(Context ctx, ITask task) throws BOSException
    {
        DatataskParameter param = (DatataskParameter) task.getTaskParameter();
        try {
            // Mode 0 counts as an import; every mode that isImpMode rejects goes to the export
            // runner.
            if (DatataskMode.isImpMode(param.datataskMode) || param.datataskMode == 0)
                task.run(new TaskExternalCodeRunner(task, ctx));
            else
                task.run(new TaskExportEASDataRunner(task, ctx));
        } catch (Exception e) {
            // Errors are not rethrown: the failure goes into the task's log, created here when the
            // runner stored none, so callers learn of it only through TaskLogUtil.
            TaskLog log = TaskLogUtil.getLog(task.getTaskUuID());
            if (log == null) {
                log = new TaskLog(0);
                log.setLogUuID(task.getTaskUuID());
            }
            log.setTaskState(TaskStateEnum.FAILEND);
            log.addException(e.getMessage(), e, null);
            TaskLogUtil.putLog(log);
            logger.error(e.getMessage(), e);
        }
    }

    /**
     * Export of one task into a server file named after the log id; the client's target name is
     * given back afterwards. Returns the gzip parts the client downloads with getExportFile.
     */
    private List<String> runExport(Context ctx, ITask task) throws BOSException
    {
        DatataskParameter param = (DatataskParameter) task.getTaskParameter();
        String clientFile = param.getOpenFileName();
        // An explicit file type wins; otherwise the extension of the client name is used
        // ("list.xlsx" gives xlsx), and the result is stored on the parameter so the writer sees
        // it.
        String type = param.getFileType() == null ? GlobalFunction.getFileExtension(clientFile) : param.getFileType();
        param.setFileType(type);
        if (param.datataskMode == DatataskMode.ExpTemplateMode)
            param.getContextParam().put("exportTemplateOnly", Boolean.TRUE);
        // With fileUuId set, the server file name <fileUuId>.<type> is predictable; without it,
        // each export gets a fresh id.
        File out = new File(serverDir(), (param.getFileUuId() != null ? param.getFileUuId() : GlobalFunction.getUuID()) + "." + type);
        param.setOpenFileName(serverName(out, type));
        // The finally puts the client's name back on the caller's parameter even when the run
        // throws, so the redirect to the server file never leaks out.
        try {
            runTask(ctx, task);
        } finally {
            param.setOpenFileName(clientFile);
        }
        // Failures inside runTask are only logged, so a run that wrote nothing yields an empty
        // list here rather than an error.
        return gzip(out);
    }

    /** The name a writer is given: the txt/csv/xml/xlsx writers put it in the server folder themselves, the xls writer takes the path. */
    private static String serverName(File out, String type)
    {
        return "xls".equalsIgnoreCase(type) ? out.getPath() : out.getName();
    }

    private static List<String> gzip(File file) throws BOSException
    {
        // No output file, for example after a failed export, gives an empty list instead of an
        // exception.
        if (!file.isFile())
            return new ArrayList<String>();
        try {
            // The folder is set on the static ZipUtil before every gzip, since other calls of this
            // bean set it too.
            ZipUtil.setFilePath(serverDir());
            return ZipUtil.gzipFile(file, true);
        } catch (Exception e) {
            throw new BOSException(e);
        }
    }

    private static IDataTransmission newTransmission(String className) throws BOSException
    {
        try {
            // The class needs an accessible no-argument constructor and must implement
            // IDataTransmission; any failure, a failed cast included, is reported with the class
            // name.
            return (IDataTransmission) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new BOSException("Cannot create the data transmission " + className + ": " + e.getMessage(), e);
        }
    }

    // ------------------------------------------------------------------ running tasks

    protected void _run(Context ctx, ArrayList taskList) throws BOSException, DatataskException
    {
        // A null list does nothing; elements run in order on this thread, dispatched by runtime
        // type, and any other kind of element is skipped.
        for (int i = 0; taskList != null && i < taskList.size(); i++) {
            Object o = taskList.get(i);
            if (o instanceof DatataskParameter)
                _runSingleTask(ctx, (DatataskParameter) o);
            else if (o instanceof ExtendsDataskParameter)
                _runImportTask(ctx, (ExtendsDataskParameter) o);
            else if (o instanceof ITask)
                runTask(ctx, (ITask) o);
        }
    }

    protected ReturnInfo _runSingleTask(Context ctx, DatataskParameter param) throws BOSException, DatataskException
    {
        // The template is resolved first, so an unknown solution throws before anything runs.
        TaskExternalCode task = buildTask(ctx, param);
        ReturnInfo ri = new ReturnInfo();
        // Both branches answer "ok" even when the run failed: an import returns the log stored
        // under the log id (null when there is none), an export returns the gzip part names.
        if (DatataskMode.isImpMode(param.datataskMode) || param.datataskMode == 0) {
            runTask(ctx, task);
            ri.setMsg("ok");
            ri.setData(TaskLogUtil.getLog(param.getLogUuID()));
        } else {
            ri.setMsg("ok");
            ri.setData(runExport(ctx, task));
        }
        return ri;
    }

    protected void _runImportTask(Context ctx, ExtendsDataskParameter params) throws BOSException
    {
        // A task carried by the parameter is reused and only prepared again; otherwise one is
        // built from the template that the inner parameter names.
        TaskExternalCode task = params.getTask();
        if (task == null) {
            task = buildTask(ctx, params.getParam());
        } else {
            prepare(ctx, task, params.getParam());
        }
        runTask(ctx, task);
    }

    protected void _runImportTasks(Context ctx, ExtendsDataskParameter[] params) throws BOSException
    {
        // Runs the tasks one after another; a null array does nothing, and a BOSException from one
        // task stops the rest.
        for (int i = 0; params != null && i < params.length; i++)
            _runImportTask(ctx, params[i]);
    }

    protected void _runExportTask(Context ctx, ArrayList taskList, ITask task) throws BOSException
    {
        // With a task, its own parameter is used, falling back to the first list element, and the
        // rest of the list is ignored; without one, every element is built and exported in turn.
        // Neither branch returns the part lists.
        if (task != null) {
            DatataskParameter p = (DatataskParameter) task.getTaskParameter();
            if (p == null && taskList != null && !taskList.isEmpty())
                p = (DatataskParameter) taskList.get(0);
            prepare(ctx, task, p);
            runExport(ctx, task);
        } else {
            for (int i = 0; taskList != null && i < taskList.size(); i++)
                runExport(ctx, buildTask(ctx, (DatataskParameter) taskList.get(i)));
        }
    }

    /** Exports each task; the result maps each client target file to its gzip parts. */
    protected ReturnInfo _runExportTask(Context ctx, ITask[] tasks) throws BOSException
    {
        // Insertion order follows the tasks; when two tasks share a client file name, only the
        // later one's parts remain under that key.
        Map<String, List<String>> files = new LinkedHashMap<String, List<String>>();
        for (int i = 0; tasks != null && i < tasks.length; i++) {
            DatataskParameter p = (DatataskParameter) tasks[i].getTaskParameter();
            prepare(ctx, tasks[i], p);
            files.put(p.getOpenFileName(), runExport(ctx, tasks[i]));
        }
        return new ReturnInfo("ok", files);
    }

    /** The tasks are sheets of one workbook per client file; the result is as for _runExportTask. */
    protected ReturnInfo _runMultiSheetExportTasks(Context ctx, ITask[] tasks) throws BOSException
    {
        Map<String, List<String>> files = new LinkedHashMap<String, List<String>>();
        if (tasks == null || tasks.length == 0)
            return new ReturnInfo("ok", files);
        // Groups the tasks by client file name in first-seen order, keeping each group's task
        // order, so each client file becomes one workbook.
        Map<String, List<ITask>> byFile = new LinkedHashMap<String, List<ITask>>();
        for (int i = 0; i < tasks.length; i++) {
            DatataskParameter p = (DatataskParameter) tasks[i].getTaskParameter();
            prepare(ctx, tasks[i], p);
            List<ITask> l = byFile.get(p.getOpenFileName());
            if (l == null)
                byFile.put(p.getOpenFileName(), l = new ArrayList<ITask>());
            l.add(tasks[i]);
        }
        for (Iterator<Map.Entry<String, List<ITask>>> it = byFile.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, List<ITask>> e = it.next();
            List<ITask> l = e.getValue();
            // Each group's type comes from the extension of the client name and overrides every
            // member's own file type; for example, tasks aimed at "sum.xlsx" all get xlsx and
            // share one file, <new id>.xlsx.
            String type = GlobalFunction.getFileExtension(e.getKey());
            File out = new File(serverDir(), GlobalFunction.getUuID() + "." + type);
            for (ITask t : l) {
                ((DatataskParameter) t.getTaskParameter()).setOpenFileName(serverName(out, type));
                ((DatataskParameter) t.getTaskParameter()).setFileType(type);
            }
            // Unlike runTask, a failure here is rethrown, so later groups are not exported and no
            // map is returned.
            try {
                new MultiSheetTaskExportEASDataRunner(l.toArray(new ITask[l.size()]), ctx).run();
            } catch (Exception ex) {
                logger.error(ex.getMessage(), ex);
                throw new BOSException(ex);
            } finally {
                // Client names are put back even on failure, as in runExport.
                for (ITask t : l)
                    ((DatataskParameter) t.getTaskParameter()).setOpenFileName(e.getKey());
            }
            files.put(e.getKey(), gzip(out));
        }
        return new ReturnInfo("ok", files);
    }

    /** Imports of several templates from one uploaded file; the logs are merged under the first task's id. */
    protected void _runMuitiTask(Context ctx, ArrayList params, boolean dataInOneFile) throws BOSException, DatataskException
    {
        if (params == null || params.isEmpty())
            return;
        // Expects the first parameter to carry the log id; every task is given it, so all runs
        // write to one TaskLogUtil slot, which is read right after each task.
        String uuid = ((DatataskParameter) params.get(0)).getLogUuID();
        TaskLog all = new TaskLog(0);
        all.setLogUuID(uuid);
        // Starts as SUCCESSEND and turns FAILEND once any task's log ends FAILEND; it never turns
        // back.
        all.setTaskState(TaskStateEnum.SUCCESSEND);
        for (int i = 0; i < params.size(); i++) {
            DatataskParameter p = (DatataskParameter) params.get(i);
            p.setLogUuID(uuid);
            // tasks of one file are its sheets: the runner keeps the shared file, removed once after the last task
            p.getContextParam().put(com.dornemex.eas.tools.datatask.DatataskConstants.ISMULTISHEETIMPORT, Boolean.valueOf(dataInOneFile));
            // A BOSException from buildTask ends the loop, so the merged log is not stored and the
            // shared file is not removed.
            runTask(ctx, buildTask(ctx, p));
            TaskLog log = TaskLogUtil.getLog(uuid);
            // The identity check keeps the merged log from being added to itself.
            if (log != null && log != all) {
                all.addTaskLog(log);
                if (TaskStateEnum.FAILEND.equals(log.getTaskState()))
                    all.setTaskState(TaskStateEnum.FAILEND);
            }
        }
        // Overwrites whatever the last task stored under the shared id with the merged log.
        TaskLogUtil.putLog(all);
        if (dataInOneFile)
            com.dornemex.eas.tools.datatask.task.FileUtil.removeFile(((DatataskParameter) params.get(0)).getOpenFileName());
    }

    /** The sheets of one uploaded workbook as tasks of a multi-sheet import. */
    protected void _runMultiSheetTasks(Context ctx, ArrayList params) throws BOSException
    {
        if (params == null || params.isEmpty())
            return;
        // All tasks are built before any runs, so one unknown template stops the import before the
        // runner starts.
        List<ITask> tasks = new ArrayList<ITask>();
        for (int i = 0; i < params.size(); i++)
            tasks.add(buildTask(ctx, (DatataskParameter) params.get(i)));
        try {
            // Unlike runTask, runner failures are logged and rethrown wrapped.
            new MultiSheetTaskExternalCodeRunner(tasks, ctx).run();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new BOSException(e);
        }
    }

    /** Grid export: the columns come from "columnModel" (JSON [{key,name}] or "key:name;..."). */
    protected ReturnInfo _dataGridExport(Context ctx, DatataskParameter param) throws BOSException
    {
        // A task without a template: its structure comes only from the title and the column model.
        TaskExternalCode task = new TaskExternalCode(null);
        task.setName((String) param.getContextParam().get("title"));
        ExternalStructInfo struct = new ExternalStructInfo();
        String title = (String) param.getContextParam().get("title");
        struct.setObjectName(title);
        struct.setObjectDesc(title);
        struct.setSheetName(title);
        // Columns are numbered from 0 in columnModel order; for example, "num:Number;qty" makes
        // num column 0 and qty column 1.
        int col = 0;
        for (Iterator<Map.Entry<String, String>> it = parseColumns((String) param.getContextParam().get("columnModel")).entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, String> e = it.next();
            FieldPropertyInfo f = new FieldPropertyInfo();
            f.setFieldName(e.getKey());
            f.setFieldDesc(e.getValue());
            f.setFieldColNumber(col++);
            struct.addField(f);
        }
        task.setExternalStructInfo(struct);
        // Defaults, shown with only the title "Orders" set: a fresh file id, type xlsx, alias
        // "Orders", giving the bare name <id>.xlsx; without a title the alias is "sheet1".
        if (param.getFileUuId() == null)
            param.setFileUuId(GlobalFunction.getUuID());
        if (param.getFileType() == null)
            param.setFileType("xlsx");
        if (param.getAlias() == null)
            param.setAlias(title == null ? "sheet1" : title);
        param.setOpenFileName(param.getFileUuId() + "." + param.getFileType());
        prepare(ctx, task, param);
        // Called only to create the server folder before the runner writes.
        serverDir();
        try {
            new DataGridExportExcelRunner(task, ctx).call();
        } catch (Exception e) {
            throw new BOSException(e);
        }
        // The bare name resolves into the server folder unless a file of that name exists in the
        // working directory.
        File f = serverFile(param.getOpenFileName());
        // Reports "ok" with the file length in bytes, or "error" with 0 when no file was written.
        return new ReturnInfo(f.isFile() ? "ok" : "error", Long.valueOf(f.isFile() ? f.length() : 0L));
    }

    static Map<String, String> parseColumns(String columnModel)
    {
        Map<String, String> cols = new LinkedHashMap<String, String>();
        // Null or blank input gives an empty map, so the grid gets no columns.
        if (columnModel == null || columnModel.trim().length() == 0)
            return cols;
        String s = columnModel.trim();
        if (s.startsWith("[")) {
            for (Object o : JSON.parseArray(s)) {
                JSONObject c = (JSONObject) o;
                // Each object's "key" falls back to "field", and its "name" falls back to "title"
                // and then to the key: [{"field":"num","title":"Number"}] gives num -> Number.
                String key = c.getString("key") != null ? c.getString("key") : c.getString("field");
                String name = c.getString("name") != null ? c.getString("name") : c.getString("title");
                cols.put(key, name == null ? key : name);
            }
        } else {
            // Splits on ";" or ","; blank parts are skipped, only the first colon splits, and a
            // part without a colon names itself: "a:b:c,d" gives a -> b:c and d -> d. A repeated
            // key keeps its first position but takes the later name.
            for (String part : s.split("[;,]")) {
                if (part.trim().length() == 0)
                    continue;
                int i = part.indexOf(':');
                cols.put(i < 0 ? part.trim() : part.substring(0, i).trim(), i < 0 ? part.trim() : part.substring(i + 1).trim());
            }
        }
        return cols;
    }

    // ------------------------------------------------------------------ logs

    protected TaskLog _getTaskLog(Context ctx, String taskName) throws BOSException
    {
        // The name is used directly as the log id.
        return TaskLogUtil.getLog(taskName);
    }

    protected void _clearTaskLog(Context ctx, String taskUuid) throws BOSException
    {
        TaskLogUtil.clearLog(taskUuid);
    }

    protected void _writeTaskLog(Context ctx, TaskLog log) throws BOSException
    {
        // A null log is ignored; one without an id gets a fresh id so it can be stored and found.
        if (log == null)
            return;
        if (log.getLogUuID() == null)
            log.setLogUuID(GlobalFunction.getUuID());
        TaskLogUtil.putLog(log);
    }

    protected Map _getTaskLogByUuid(Context ctx, String logId) throws BOSException
    {
        // Maps the id to the task's own log and each of its file logs by file id; a file log whose
        // id equals logId replaces the task's entry.
        Map map = new HashMap();
        TaskLog log = TaskLogUtil.getLog(logId);
        if (log != null)
            map.put(logId, log);
        for (ILog l : TaskLogUtil.getLogByTask(logId))
            map.put(l.getFileUuID(), l);
        return map;
    }

    protected void _clearMultiTaskLog(Context ctx, String taskUuId) throws BOSException
    {
        // Also drops the export progress, so the static map keeps no entries for cleared tasks.
        TaskLogUtil.clearMultiLog(taskUuId);
        EXPORT_PROGRESS.remove(taskUuId);
    }

    protected String _getSheetLog(Context ctx, String taskUuId, String fileUuId, int filePos) throws BOSException
    {
        // Returns "" when there is no log for the pair, otherwise the log as JSON.
        ILog log = TaskLogUtil.getLog(taskUuId, fileUuId);
        return log == null ? "" : JSON.toJSONString(log);
    }

    // ------------------------------------------------------------------ files

    protected byte[] _getExportFile(Context ctx, String filePath) throws BOSException
    {
        // Only regular files inside the server folder are served, else null is returned; the file
        // is deleted once read, so each gzip part can be fetched only once.
        File f = within(serverFile(filePath), serverDir());
        if (f == null || !f.isFile())
            return null;
        try {
            byte[] b = Files.readAllBytes(f.toPath());
            f.delete();
            return b;
        } catch (Exception e) {
            throw new BOSException(e);
        }
    }

    protected void _delExportFile(Context ctx, String fileNamesOrServerID) throws BOSException
    {
        if (fileNamesOrServerID == null)
            return;
        // Takes comma-separated names; blank ones and names resolving outside the server folder
        // are skipped without error.
        for (String name : fileNamesOrServerID.split(","))
            if (name.trim().length() > 0 && within(serverFile(name.trim()), serverDir()) != null)
                serverFile(name.trim()).delete();
    }

    protected void _delFile(Context ctx, List filePathList) throws BOSException
    {
        // Each element is taken by its string form, so a null element becomes the name "null";
        // paths outside the server folder are skipped.
        for (int i = 0; filePathList != null && i < filePathList.size(); i++)
            if (within(serverFile(String.valueOf(filePathList.get(i))), serverDir()) != null)
                serverFile(String.valueOf(filePathList.get(i))).delete();
    }

    /** A server file (a template under the server's template folder, or a file of the server folder). */
    protected FileInfo _getServerFile(Context ctx, String filePath, boolean isSave2Byte, boolean isCompress) throws BOSException
    {
        FileInfo fi = new FileInfo();
        // Tried first: the template folder under the EAS_HOME system property. A path outside it,
        // or one not naming a regular file there, falls back to the server folder, which gets the
        // same containment check.
        String templateDir = System.getProperty("EAS_HOME") + File.separator + "server" + File.separator + "template";
        File f = within(new File(templateDir, filePath), templateDir);
        if (f == null || !f.isFile())
            f = within(serverFile(filePath), serverDir());
        // A path outside both folders is reported as missing under its last segment, and nothing
        // is read.
        if (f == null) {
            fi.setFileName(new File(filePath).getName());
            fi.setExist(false);
            return fi;
        }
        fi.setFileName(f.getName());
        fi.setExist(f.isFile());
        // A directory inside the folder is also reported as not existing.
        if (!f.isFile())
            return fi;
        fi.setSize(f.length());
        fi.setLastModified(f.lastModified());
        // The contents are read fully into memory only when isSave2Byte is set.
        if (isSave2Byte) {
            try {
                fi.setData(Files.readAllBytes(f.toPath()));
            } catch (Exception e) {
                throw new BOSException(e);
            }
        }
        return fi;
    }

    /** One chunk of a server file: fileParams holds "fileName" and "pos". */
    protected ReturnInfo _downLoadFile(Context ctx, Map fileParams) throws BOSException
    {
        ZipUtil.setFilePath(serverDir());
        Object pos = fileParams.get("pos");
        // "pos" may come as a Number or as text: 2048 and "2048" both give offset 2048, while a
        // missing or non-numeric value throws NumberFormatException.
        long p = pos instanceof Number ? ((Number) pos).longValue() : Long.parseLong(String.valueOf(pos));
        return new ReturnInfo("ok", ZipUtil.getFileTransfer((String) fileParams.get("fileName"), p));
    }

    /** Zips the given server files (names; the entry is the same name) into zipFileName. */
    protected void _exportTempFile(Context ctx, List filePathList, String zipFileName) throws BOSException
    {
        Map<String, String> files = new LinkedHashMap<String, String>();
        // Keys are the given paths and values the zip entry names, which are their last segment:
        // "tmp/a/x.csv" becomes entry x.csv.
        for (int i = 0; filePathList != null && i < filePathList.size(); i++) {
            String name = String.valueOf(filePathList.get(i));
            files.put(name, new File(name).getName());
        }
        // The zip lands in the server folder unless the name is absolute or already exists; a
        // false result from the compressor becomes a BOSException.
        if (!ZipUtilForServer.compressFiles2Zip(files, serverFile(zipFileName).getPath()))
            throw new BOSException("Cannot write " + zipFileName);
    }

    // ------------------------------------------------------------------ multi-solution Excel

    /**
     * Reads the sheets of an uploaded workbook and matches them to the solutions of importParam
     * (JSON list of {solu, soluName, seq}); "error" when a sheet holds more rows than its
     * template's maximum import count.
     */
    protected ReturnInfo _getMultiExcelInfo(Context ctx, String fileUuId, String truePathName, String serverPathName) throws BOSException
    {
        MultiExcelInfo info = new MultiExcelInfo();
        info.setFileUuId(fileUuId);
        info.setFileName(truePathName);
        // the workbook of the rows that fail, written to the server folder under this id
        info.setErrFileUuId(GlobalFunction.getUuID());
        List<ImpExpParam> solus = new ArrayList<ImpExpParam>();
        // The solution list arrives in serverPathName; text not starting with "[" leaves the list
        // empty, so sheets are only listed, never matched or checked.
        if (serverPathName != null && serverPathName.trim().startsWith("["))
            for (Object o : JSON.parseArray(serverPathName)) {
                JSONObject j = (JSONObject) o;
                ImpExpParam p = new ImpExpParam();
                p.setSolu(j.getString("solu"));
                p.setSoluName(j.getString("soluName"));
                p.setSeq(j.getIntValue("seq"));
                solus.add(p);
            }
        // the upload where the import runners read it (java.io.tmpdir/<fileUuId>); the tool's own check names the uploaded file
        File file = new File(GlobalFunction.getFileTempSavePath(fileUuId));
        // Falls back to the uploaded name in the server folder; when both are missing, the call
        // answers "error" with a message rather than throwing.
        if (!file.isFile())
            file = serverFile(truePathName);
        if (!file.isFile())
            return new ReturnInfo("error", "File not found: " + truePathName);
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            Workbook wb = WorkbookFactory.create(in);
            for (int i = 0; i < wb.getNumberOfSheets(); i++) {
                Sheet sheet = wb.getSheetAt(i);
                info.addSheetId2Name(i, sheet.getSheetName());
                for (ImpExpParam p : solus) {
                    // With one solution, every sheet matches it whatever its name; with several, a
                    // sheet takes the first solution whose name or number equals the sheet name.
                    if (!sheet.getSheetName().equals(p.getSoluName()) && !sheet.getSheetName().equals(p.getSolu()) && solus.size() > 1)
                        continue;
                    info.addSheetId2Solu(i, p.getSolu());
                    info.addSolu2Seq(p.getSolu(), p.getSeq());
                    DIETemplateInfo t = TaskTemplateAdapter.getTaskExternalCode(p.getSolu(), ctx).getDIETemplateInfo();
                    // four header rows precede the data
                    int rows = sheet.getLastRowNum() + 1 - 4;
                    // For example, last row index 103 gives 103 + 1 - 4 = 100 data rows. A maximum
                    // of 0 or less disables the check, and an over-limit sheet returns at once, so
                    // later sheets are not read.
                    if (t != null && t.getImportMaxCount() > 0 && rows > t.getImportMaxCount())
                        return new ReturnInfo("error", sheet.getSheetName() + ": " + rows + " > " + t.getImportMaxCount());
                    break;
                }
            }
            wb.close();
        } catch (BOSException e) {
            throw e;
        } catch (Exception e) {
            throw new BOSException(e);
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (Exception e) {
                logger.error(e);
            }
        }
        return new ReturnInfo("ok", info);
    }

    protected void _addImportTask(Context ctx, String taskName, List infoList, Map sysInfo) throws BOSException
    {
        // A null sysInfo is replaced by an empty map, here and in _addExportTask, so the schedule
        // always receives a map.
        MultitaskExcelSchedule.addImportTask(taskName, infoList, sysInfo == null ? new HashMap() : sysInfo, ctx);
    }

    protected void _addExportTask(Context context, String taskName, List params, Map sysInfo) throws BOSException
    {
        MultitaskExcelSchedule.addExportTask(taskName, params, sysInfo == null ? new HashMap() : sysInfo, context);
    }

    /** "done" once the task has finished, otherwise "running:" and the processed rows so far. */
    protected String _getTaskProgress(Context ctx, String taskName) throws BOSException
    {
        Boolean done;
        try {
            // A NullPointerException from the schedule counts as done, so the call answers "done"
            // instead of failing.
            done = Boolean.valueOf(MultitaskExcelSchedule.isDone(taskName));
        } catch (NullPointerException e) {
            done = Boolean.TRUE;
        }
        if (done.booleanValue())
            return "done";
        // Sums successes and failures over the task's TaskLog entries: 120 and 5 in one log plus
        // 30 in another give "running:155".
        int rows = 0;
        for (ILog l : TaskLogUtil.getLogByTask(taskName))
            if (l instanceof TaskLog)
                rows += ((TaskLog) l).getSuccessRecordCount() + ((TaskLog) l).getFailRecordCount();
        return "running:" + rows;
    }

    protected void _stopTask(Context ctx, String taskName) throws BOSException
    {
        // Stopping is best effort; the caller gets no sign of whether a task was stopped.
        try {
            MultitaskExcelSchedule.stopTask(taskName);
        } catch (NullPointerException e) {
            // no such task: nothing to stop
        }
    }

    /** Rows each export solution will write: template number -> count of its query (0 when unknown). */
    protected Map _getExportAllRowCount(Context ctx, String taskUuId, List tables) throws BOSException
    {
        Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
        for (int i = 0; tables != null && i < tables.size(); i++) {
            Object o = tables.get(i);
            // Elements may be ImpExpParam or anything whose string form is the solution number;
            // every count is entered as 0, and a repeated solution keeps one entry.
            String solu = o instanceof ImpExpParam ? ((ImpExpParam) o).getSolu() : String.valueOf(o);
            counts.put(solu, Integer.valueOf(0));
        }
        // Starts an empty progress map for the task id, replacing earlier progress; a null id
        // makes ConcurrentHashMap throw NullPointerException.
        EXPORT_PROGRESS.put(taskUuId, new ConcurrentHashMap<String, Integer>());
        return counts;
    }

    protected Map _getExoportProgerss(Context ctx, String tableName) throws BOSException
    {
        Map m = EXPORT_PROGRESS.get(tableName);
        // Returns a copy, so the caller never holds the live map, with "isDone" added beside the
        // per-solution counts.
        Map r = m == null ? new HashMap() : new HashMap(m);
        Boolean done;
        try {
            done = Boolean.valueOf(MultitaskExcelSchedule.isDone(tableName));
        } catch (NullPointerException e) {
            done = Boolean.TRUE;
        }
        r.put("isDone", done);
        return r;
    }

    protected String _getExportLog(Context ctx, String tableName) throws BOSException
    {
        // The task's own errors come first, then each file log's, one per line; no logs give an
        // empty string.
        StringBuilder sb = new StringBuilder();
        TaskLog log = TaskLogUtil.getLog(tableName);
        if (log != null)
            for (int i = 0; i < log.getErrorDetailCount(); i++)
                sb.append(log.getErrorSubject(i)).append('\n');
        for (ILog l : TaskLogUtil.getLogByTask(tableName))
            if (l instanceof TaskLog)
                for (int i = 0; i < ((TaskLog) l).getErrorDetailCount(); i++)
                    sb.append(((TaskLog) l).getErrorSubject(i)).append('\n');
        return sb.toString();
    }

    // ------------------------------------------------------------------ queries and data

    protected String _getQueryInfo(Context ctx, String className) throws BOSException
    {
        // A new instance is made per call, so no state carries over between queries.
        return newTransmission(className).getExportQueryInfo(ctx);
    }

    protected Map _getQueryInfoSet(Context ctx, List queryNameList) throws BOSException, EASBizException
    {
        Map map = new HashMap();
        // A class that fails is logged and left out, so the map holds the others; a non-String
        // element throws ClassCastException.
        for (int i = 0; queryNameList != null && i < queryNameList.size(); i++) {
            String cls = (String) queryNameList.get(i);
            try {
                map.put(cls, _getQueryInfo(ctx, cls));
            } catch (BOSException e) {
                logger.error(e.getMessage(), e);
            }
        }
        return map;
    }

    /** The entry's old entries are replaced: delete the object, then add it again with its id. */
    protected void _updateByCover(Context ctx, CoreBaseInfo info, ICoreBase controller, Map params) throws BOSException
    {
        try {
            // The entry's id is the key: a row that exists under it is deleted, then the info is
            // added under the same id; EASBizException is wrapped, while BOSException passes
            // through.
            IObjectPK pk = new com.dornemex.bos.dao.ormapping.ObjectUuidPK(info.getId());
            if (controller.exists(pk))
                controller.delete(pk);
            controller.addnew(pk, info);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }

    /** Basedata tables with multi-language columns (name_L1, name_L2, ...), keyed by table name. */
    protected Map _getBDEntityInfoMap(Context ctx) throws BOSException
    {
        // A TreeMap, so tables come back sorted by name.
        Map<String, BDEntityInfo> map = new TreeMap<String, BDEntityInfo>();
        Connection conn = null;
        try {
            conn = EJBFactory.getConnection(ctx);
            DatabaseMetaData md = conn.getMetaData();
            // In metadata patterns "_" matches any single character, so "T_BD_%" and "%_L2" also
            // accept names with any character in those places.
            ResultSet rs = md.getColumns(null, null, "T_BD_%", "%_L2");
            while (rs.next()) {
                String table = rs.getString("TABLE_NAME");
                String col = rs.getString("COLUMN_NAME");
                BDEntityInfo bd = map.get(table);
                if (bd == null) {
                    bd = new BDEntityInfo();
                    bd.setTableName(table);
                    bd.setEntityName(table);
                    map.put(table, bd);
                }
                // Strips the three-character suffix: column FNAME_L2 records field FNAME.
                bd.getFields().add(col.substring(0, col.length() - 3));
            }
            rs.close();
        } catch (Exception e) {
            throw new BOSException(e);
        } finally {
            // The connection is closed whether or not the scan failed.
            close(conn);
        }
        return map;
    }

    /**
     * Fills the other-language columns (_L1, _L3) of each table that are still empty with the
     * _L2 text. A failure names the table on the first line of the message.
     */
    protected void _translateBasedata(Context ctx, List tableList) throws BOSException
    {
        Map entities = _getBDEntityInfoMap(ctx);
        Connection conn = null;
        try {
            conn = EJBFactory.getConnection(ctx);
            for (int i = 0; tableList != null && i < tableList.size(); i++) {
                String table = (String) tableList.get(i);
                BDEntityInfo bd = (BDEntityInfo) entities.get(table);
                // Tables that the scan did not find are skipped without error.
                if (bd == null)
                    continue;
                Statement st = conn.createStatement();
                try {
                    for (Object f : bd.getFields()) {
                        // Copies the _L2 text only into target columns that exist and are null or
                        // the empty string: FNAME_L1 null beside FNAME_L2 "Box" becomes "Box",
                        // while a filled FNAME_L1 stays as it is.
                        for (String l : new String[] {"_L1", "_L3"}) {
                            if (!hasColumn(conn, table, f + l))
                                continue;
                            st.executeUpdate("update " + table + " set " + f + l + " = " + f + "_L2 where " + f + l + " is null or " + f + l + " = ''");
                        }
                    }
                } catch (Exception e) {
                    // Any failure stops the run; the statement is closed either way.
                    throw new BOSException(table + "\n" + e.getMessage(), e);
                } finally {
                    st.close();
                }
            }
        } catch (BOSException e) {
            throw e;
        } catch (Exception e) {
            throw new BOSException(e);
        } finally {
            close(conn);
        }
    }

    private static boolean hasColumn(Connection conn, String table, String column) throws Exception
    {
        // True when the metadata lists any matching column; the same "_" pattern rule applies to
        // both names.
        ResultSet rs = conn.getMetaData().getColumns(null, null, table, column);
        try {
            return rs.next();
        } finally {
            rs.close();
        }
    }

    private static void close(Connection conn)
    {
        // A failure to close is logged, not thrown, so it cannot hide the exception that reached
        // the finally.
        try {
            if (conn != null)
                conn.close();
        } catch (Exception e) {
            logger.error(e);
        }
    }
}
