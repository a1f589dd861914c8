/*
 * Runs a multi-file, multi-sheet import as a Callable. The constructor groups each file's
 * solutions by sequence number and builds one task per solution. call() then submits the solutions
 * of each sequence group, lowest number first, to a completion service. Results are read from the
 * shared interruptTaskRs queue, which every runner receives, rather than from the futures. After
 * each group the results are collected and leftovers cancelled, and a failed result stops the
 * later groups. When importing ends, error workbooks are written: files with error sheets but no
 * unimported sheets are saved at once, while files with unimported sheets are saved after a
 * WriterToExcelFile run.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.ErrorHandleModeEnum;
import com.dornemex.eas.tools.datatask.export.Excel2007Writer;
import com.dornemex.eas.tools.datatask.log.SysLog;
import com.dornemex.eas.tools.datatask.runtime.ExternalStructInfo;
import com.dornemex.eas.tools.datatask.task.util.ExcelParam;
import com.dornemex.eas.tools.datatask.task.util.TaskEnum;
import com.dornemex.eas.tools.datatask.task.util.TaskResult;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.Future;

import org.apache.log4j.Logger;

public class MultitaskImportParse implements Callable<Boolean> {
    private static Logger logger = SysLog.getLogger(MultitaskImportParse.class);
    /**
     * Source file info keyed by file uuid; errExcelWriteMap uses the same keys, so processFile can
     * look up both.
     */
    private Map<String, MultiExcelInfo> excelMap = new HashMap<>();
    private Context ctx;
    /**
     * Maps a solution name to one parameter per file that uses it, each holding only that file's
     * sheets for the solution.
     */
    private Map<String, List<DatataskParameter>> solutionFile = new HashMap<>();
    /**
     * A TreeMap, so parseTask walks the sequence groups in ascending order; each solution is
     * listed at most once per sequence.
     */
    private Map<Integer, List<String>> seq2Solu = new TreeMap<>();
    /**
     * One error workbook writer per file, at filePath plus that file's error uuid.
     */
    private Map<String, Excel2007Writer> errExcelWriteMap = new HashMap<>();
    private Map<String, ITask> taskMap = new HashMap<>();
    private Map<String, Integer> solu2Seq = new HashMap<>();
    /**
     * Import results of every group so far; nothing clears it, so getBatchTaskRs judges all groups
     * run, not only the latest one.
     */
    private List<TaskResult> currentTaskRs = new ArrayList<>();
    /**
     * Outstanding futures, keyed by solution during import and by file uuid during error writing;
     * an entry is removed once its result is taken from the queue.
     */
    private Map<String, Future<TaskResult>> fImportMap = new HashMap<>();
    private CompletionService<TaskResult> esc;
    /**
     * Result channel shared with every runner and writer; it holds at most 20 results at once and
     * is cleared between phases.
     */
    private final BlockingQueue<TaskResult> interruptTaskRs = new ArrayBlockingQueue<>(20);
    private String filePath;
    private String taskUuId;
    private Map ctxParam;

    public MultitaskImportParse(String taskUuId, List<MultiExcelInfo> excelList, Map ctxParam, Context ctx) {
        this.ctx = ctx;
        this.filePath = GlobalFunction.getFilePathForServer();
        this.taskUuId = taskUuId;
        this.ctxParam = ctxParam;
        // Runners are submitted to the completion service held by MultitaskExcelSchedule, not to
        // an executor owned here.
        this.esc = MultitaskExcelSchedule.getCompletionSrv();
        // Must come after filePath is set, because orderBySeq builds the error writer paths from
        // it.
        this.init(excelList);
    }

    private void init(List<MultiExcelInfo> excelList) {
        // orderBySeq must run first, because initBizParam reads the solutionFile and solu2Seq maps
        // that it fills.
        this.orderBySeq(excelList);
        this.initBizParam();
    }

    @Override
    public Boolean call() throws Exception {
        // rs is never changed, so call() returns true even when parsing failed; failures show only
        // in the log.
        boolean rs = true;

        try {
            this.parseTask();
        } catch (TaskRunnerException e) {
            logger.error(e);
        } finally {
            // Marks the task done under its uuid even when parsing throws.
            MultitaskExcelSchedule.putDonemap(this.taskUuId, true);
        }

        return rs;
    }

    public void parseTask() throws TaskRunnerException {
        try {
            // Whole-file params for every file, given to each runner as its shared parameters.
            Map<String, ExcelParam> shareParams = this.getAllExcelSheetParam();
            Iterator<Map.Entry<Integer, List<String>>> seqIter = this.seq2Solu.entrySet().iterator();

            while(seqIter.hasNext()) {
                Map.Entry<Integer, List<String>> seqSolu = seqIter.next();
                seqSolu.getKey().intValue();
                List<String> soluList = seqSolu.getValue();
                Iterator<String> solIter = soluList.iterator();

                while(solIter.hasNext()) {
                    String solu = solIter.next();
                    // Solutions whose task lookup failed in initBizParam have no entry and are
                    // skipped.
                    ITask task = this.taskMap.get(solu);
                    if (task == null) {
                        continue;
                    }
                    Map<String, ExcelParam> expMap = this.getExcelParamMap(solu);
                    ITaskRunner taskRunner = new MultitaskImportExcelRunner(task, expMap, this.ctx, this.interruptTaskRs);
                    taskRunner.setTaskRsKey(solu);
                    ((MultitaskImportExcelRunner)taskRunner).setShareParams(shareParams);
                    Future<TaskResult> fImport = this.esc.submit(taskRunner);
                    // Keyed by solution; taskRsDeal counts these entries to know how many results
                    // to wait for.
                    this.fImportMap.put(solu, fImport);
                }

                // Waits for the whole group before the next one starts, and throws when any result
                // so far failed, which ends the loop through the catch below.
                this.taskRsDeal();
            }
        } catch (Exception e) {
            // This also catches the TaskRunnerException from taskRsDeal, so parseTask does not
            // rethrow it.
            logger.error(e, e.getCause());
        } finally {
            // Error workbooks are written whether every group ran or one failed.
            this.writeToFile();
        }

    }

    private void taskRsDeal() throws TaskRunnerException {
        boolean dealRs = true;

        try {
            // The size is read once because the loop removes entries as results arrive.
            int size = this.fImportMap.size();

            for(int i = 0; i < size; ++i) {
                // Blocks until a result is posted; results are matched by key, not by the order of
                // submission.
                TaskResult rs = this.interruptTaskRs.take();
                String solu = rs.getKey();
                // Only import results are kept; a result of any other kind is consumed, but its
                // future stays in the map for interruptChildThread.
                if (rs.getTaskEnum().equals(TaskEnum.importTask)) {
                    this.currentTaskRs.add(rs);
                    this.fImportMap.remove(solu);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread();
            Thread.interrupted();
            logger.error(e);
            dealRs = false;
        } finally {
            // Runs on both paths, so the next group starts with an empty map and queue.
            this.interruptChildThread();
            if (dealRs) {
                dealRs = this.getBatchTaskRs();
            }

            if (!dealRs) {
                // Code 4 is the same code that TaskAbstractRunnerAdapter.run records as fatal.
                throw new TaskRunnerException(4, "");
            }

        }

    }

    /**
     * Returns false at the first failed result; an empty list counts as success.
     */
    private boolean getBatchTaskRs() {
        boolean dealRs = true;
        Iterator<TaskResult> rsIter = this.currentTaskRs.iterator();

        while(rsIter.hasNext()) {
            TaskResult rs = rsIter.next();
            if (!rs.isSucced()) {
                dealRs = false;
                break;
            }
        }

        return dealRs;
    }

    /**
     * The sequence is read from the text after the first underscore: a key "a_3" gives 3, and the
     * method throws if seq2Solu holds any sequence above 3. A key whose tail is not an integer
     * throws NumberFormatException.
     */
    private void checkHasNextTask(TaskResult rs) throws BOSException {
        if (!rs.isSucced()) {
            String key = rs.getKey();
            int seq = Integer.parseInt(key.substring(key.indexOf("_") + 1));
            Set<Integer> seqs = this.seq2Solu.keySet();
            Iterator<Integer> seqIter = seqs.iterator();

            while(seqIter.hasNext()) {
                Integer integer = seqIter.next();
                int i = integer;
                if (i > seq) {
                    throw new BOSException("");
                }
            }
        }

    }

    /**
     * Builds one task per solution. A BOSException from the lookup skips only that solution, which
     * gets no entry in taskMap. solu2Seq always has the key because orderBySeq fills both
     * maps from the same source.
     */
    private void initBizParam() {
        Set<String> soluSet = this.solutionFile.keySet();
        Iterator<String> soluIter = soluSet.iterator();

        while(soluIter.hasNext()) {
            try {
                String solu = soluIter.next();
                ITask task = TaskTemplateAdapter.getTaskExternalCode(solu, this.ctx);
                ErrorHandleModeEnum errMode = this.setDataErrorHandle(this.solu2Seq.get(solu).intValue());
                List<DatataskParameter> taskParamList = this.solutionFile.get(solu);
                // buildBizParam edits in place the DatataskParameter objects held in solutionFile,
                // so the runners built later in getExcelParamMap see this context.
                task.setTaskParameterMap(this.buildBizParam(taskParamList, errMode));
                task.setTaskUuID(this.taskUuId);
                this.taskMap.put(solu, task);
            } catch (BOSException e) {
                logger.error(e);
            }
        }

    }

    /**
     * Ignores seq and returns ReturnWhenFinish for every sequence.
     */
    private ErrorHandleModeEnum setDataErrorHandle(int seq) {
        return ErrorHandleModeEnum.ReturnWhenFinish;
    }

    private void interruptChildThread() {
        Iterator<Map.Entry<String, Future<TaskResult>>> taskIter = this.fImportMap.entrySet().iterator();

        while(taskIter.hasNext()) {
            Map.Entry<String, Future<TaskResult>> childTask = taskIter.next();
            Future<TaskResult> fu = childTask.getValue();
            // Only unfinished futures are cancelled, with interruption; finished ones are left as
            // they are.
            if (!fu.isDone()) {
                fu.cancel(true);
            }
        }

        // The entries left here are those whose result taskRsDeal did not take.
        int size = this.fImportMap.size();

        try {
            // drain the results of the cancelled tasks
            for(int i = 0; i < size; ++i) {
                this.interruptTaskRs.take();
            }
        } catch (InterruptedException e) {
            logger.error(e);
        } finally {
            // Both are cleared even after an interrupted drain, so stray results do not enter the
            // next phase's counts.
            this.interruptTaskRs.clear();
            this.fImportMap.clear();
        }

    }

    private void startWriteErrTask() {
        // Only files with unimported sheets get a writer task, and each task covers only those
        // sheets.
        Map<String, ExcelParam> expMap = this.getUnImportParamMap();
        Iterator<Map.Entry<String, ExcelParam>> entryIter = expMap.entrySet().iterator();

        while(entryIter.hasNext()) {
            Map.Entry<String, ExcelParam> entry = entryIter.next();
            ExcelParam exp = entry.getValue();
            String fileUuId = entry.getKey();
            WriterToExcelFile taskRunner = new WriterToExcelFile(exp, this.interruptTaskRs);
            taskRunner.setTaskRsKey(fileUuId);
            Future<TaskResult> fImport = this.esc.submit(taskRunner);
            // Keyed by file uuid so that writeToFile can match each exportTask result to its file.
            this.fImportMap.put(fileUuId, fImport);
        }

    }

    /**
     * Deletes each file's temporary copy; File.delete returns false instead of throwing when the
     * file is absent, and that result is ignored.
     */
    private void delTemFile() {
        Set<String> fileUuIds = this.excelMap.keySet();
        Iterator<String> fileIter = fileUuIds.iterator();

        while(fileIter.hasNext()) {
            String fileUuId = fileIter.next();
            String tempFileName = GlobalFunction.getFileTempSavePath(fileUuId);
            File file = new File(tempFileName);
            file.delete();
        }

    }

    private void writeToFile() {
        List<String> errFiles = this.getImportedFile();
        Iterator<String> fileIter = errFiles.iterator();

        while(fileIter.hasNext()) {
            String fileUuId = fileIter.next();
            this.processFile(fileUuId);
        }

        // Files with unimported sheets are saved only after their writer posts an exportTask
        // result.
        this.startWriteErrTask();

        done: {
            try {
                // Counted once before the loop because entries are removed as results arrive.
                int count = this.fImportMap.size();

                for(int i = 0; i < count; ++i) {
                    TaskResult rs = this.interruptTaskRs.take();
                    String fileUuId = rs.getKey();
                    if (rs.getTaskEnum().equals(TaskEnum.exportTask)) {
                        this.processFile(fileUuId);
                        this.fImportMap.remove(fileUuId);
                    }
                }
                // A normal end and general exceptions leave the block after the finally and go on
                // to the code below; only InterruptedException reaches the return.
                break done;
            } catch (InterruptedException e) {
                logger.error(e);
            } catch (Exception e) {
                logger.error(e);
                break done;
            } finally {
                // Runs on every path: cancels writers still running, then empties the queue and
                // the map.
                Iterator<Map.Entry<String, Future<TaskResult>>> taskIter = this.fImportMap.entrySet().iterator();

                while(true) {
                    if (!taskIter.hasNext()) {
                        this.interruptTaskRs.clear();
                        this.fImportMap.clear();
                        break;
                    }

                    Map.Entry<String, Future<TaskResult>> importTask = taskIter.next();
                    Future<TaskResult> fu = importTask.getValue();
                    if (fu != null && !fu.isDone()) {
                        fu.cancel(true);
                    }
                }
            }

            return;
        }

        Iterator<Map.Entry<String, Future<TaskResult>>> remainIter = this.fImportMap.entrySet().iterator();

        while(remainIter.hasNext()) {
            Map.Entry<String, Future<TaskResult>> importTask = remainIter.next();
            Future<TaskResult> fu = importTask.getValue();
            if (fu != null && !fu.isDone()) {
                fu.cancel(true);
            }
        }

        this.interruptTaskRs.clear();
        this.fImportMap.clear();
    }

    private void processFile(String fileUuId) {
        try {
            Excel2007Writer excelWriter = this.errExcelWriteMap.get(fileUuId);
            MultiExcelInfo excelInfo = this.excelMap.get(fileUuId);
            // Unimported sheets are merged into the error set so that both kinds move to the front
            // of the workbook.
            Set<Integer> errSheets = excelWriter.getErrSheets();
            Set<Integer> notImportSheets = excelWriter.getNotImportSheets();
            errSheets.addAll(notImportSheets);
            Map<Integer, String> sheetIdAndName = excelInfo.takeSubSheetId2NameBySheetId(errSheets);
            int index = 0;
            Integer[] sheetIds = sheetIdAndName.keySet().toArray(new Integer[0]);
            // Example: affected ids {7, 2, 5} sort to 2, 5, 7 and end up at positions 0, 1 and 2.
            Arrays.sort(sheetIds);
            Integer[] sortedIds = sheetIds;
            int idCount = sheetIds.length;

            // move the affected sheets to the front in sheet id order
            for(int i = 0; i < idCount; ++i) {
                int sheetId = sortedIds[i];
                excelWriter.getWb().setSheetOrder(sheetIdAndName.get(sheetId), index);
                ++index;
            }

            // Any failure, such as a file missing from either map, is logged and that file is
            // skipped.
            excelWriter.processFile();
        } catch (Exception e) {
            logger.error(e);
        }

    }

    /**
     * Pairs with getImportedFile: a file with error sheets comes here when some sheets were not
     * imported, and goes there when none were left out but errors exist.
     */
    private Map<String, ExcelParam> getUnImportParamMap() {
        Map<String, ExcelParam> expMap = new HashMap<>();
        Iterator<Map.Entry<String, Excel2007Writer>> entryIter = this.errExcelWriteMap.entrySet().iterator();

        while(entryIter.hasNext()) {
            Map.Entry<String, Excel2007Writer> entry = entryIter.next();
            String fileUuId = entry.getKey();
            Excel2007Writer excelWriter = entry.getValue();
            if (excelWriter.hasErrSheets()) {
                Set<Integer> notImportSheets = excelWriter.getNotImportSheets();
                if (notImportSheets.size() > 0) {
                    MultiExcelInfo excelInfo = this.excelMap.get(fileUuId);
                    ExcelParam exp = this.getExcelParam(excelInfo, notImportSheets);
                    expMap.put(fileUuId, exp);
                }
            }
        }

        return expMap;
    }

    private List<String> getImportedFile() {
        List<String> files = new ArrayList<>();
        Iterator<Map.Entry<String, Excel2007Writer>> entryIter = this.errExcelWriteMap.entrySet().iterator();

        while(entryIter.hasNext()) {
            Map.Entry<String, Excel2007Writer> entry = entryIter.next();
            String fileUuId = entry.getKey();
            Excel2007Writer excelWriter = entry.getValue();
            if (excelWriter.hasErrSheets()) {
                Set<Integer> notImportSheets = excelWriter.getNotImportSheets();
                Set<Integer> errSheets = excelWriter.getErrSheets();
                if (errSheets.size() > 0 && notImportSheets.size() == 0) {
                    files.add(fileUuId);
                }
            }
        }

        return files;
    }

    private Map<String, ITaskParameter> buildBizParam(List<DatataskParameter> taskparamList, ErrorHandleModeEnum errMode) {
        Map<String, ITaskParameter> map = new HashMap<>();

        DatataskParameter taskparam;
        // The update clause runs after the body, so each parameter is stored under its file uuid
        // only once it is fully set up.
        for(Iterator<DatataskParameter> paramIter = taskparamList.iterator(); paramIter.hasNext(); map.put(taskparam.getFileUuId(), taskparam)) {
            taskparam = paramIter.next();
            // ctxParam must hold DATATASKMODE with an integer string form; otherwise the runtime
            // exception escapes initBizParam and the constructor.
            taskparam.datataskMode = Integer.parseInt(this.ctxParam.get("DATATASKMODE").toString());
            String solu = taskparam.getSolutionName();
            // A per-solution map stored in ctxParam under the solution name is reused and changed
            // in place; without one, a fresh map is used.
            Map bizmap = (Map)this.ctxParam.get(solu);
            if (bizmap == null) {
                bizmap = new HashMap<>();
            }

            bizmap.put("DATATASKMODE", taskparam.datataskMode);
            taskparam.setContextParam(bizmap);
            taskparam.getContextParam().put("errorHandleMode", errMode);
            // putAll runs last, so any key that ctxParam also holds, including DATATASKMODE or
            // errorHandleMode, overrides the values set above.
            taskparam.getContextParam().putAll(this.ctxParam);
        }

        return map;
    }

    /**
     * A null sheetIds means the whole file. Each sheet takes the struct info of its solution's
     * task; a sheet whose solution has no task gets none.
     */
    private ExcelParam getExcelParam(MultiExcelInfo excelInfo, Set<Integer> sheetIds) {
        String fileUuId = excelInfo.getFileUuId();
        Excel2007Writer excelWriter = this.errExcelWriteMap.get(fileUuId);
        Map<Integer, ExternalStructInfo> structMap = new HashMap<>();
        DatataskParameter taskparam = new DatataskParameter();
        taskparam.setFileUuId(fileUuId);
        taskparam.setFileName(excelInfo.getFileName());
        if (sheetIds == null) {
            sheetIds = excelInfo.getSheetId2Name().keySet();
            taskparam.setSheetIdAndName(excelInfo.getSheetId2Name());
        } else {
            taskparam.setSheetIdAndName(excelInfo.takeSubSheetId2NameBySheetId(sheetIds));
        }

        Iterator<Integer> sheetIter = sheetIds.iterator();

        while(sheetIter.hasNext()) {
            Integer integer = sheetIter.next();
            int sheetId = integer;
            String solu = excelInfo.getSheetId2Solu().get(sheetId);
            // taskMap values must be TaskExternalCode, or the cast throws ClassCastException.
            TaskExternalCode task = (TaskExternalCode)this.taskMap.get(solu);
            if (task != null) {
                structMap.put(sheetId, task.getExternalStructInfo());
            }
        }

        return new ExcelParam(excelWriter, taskparam, structMap);
    }

    /**
     * Whole-file params keyed by file uuid; parseTask hands this same map to every runner.
     */
    public Map<String, ExcelParam> getAllExcelSheetParam() {
        Map<String, ExcelParam> param = new HashMap<>();
        Iterator<String> fileIter = this.excelMap.keySet().iterator();

        while(fileIter.hasNext()) {
            String fileUuId = fileIter.next();
            MultiExcelInfo excelInfo = this.excelMap.get(fileUuId);
            param.put(fileUuId, this.getExcelParam(excelInfo, null));
        }

        return param;
    }

    /**
     * For one solution, builds one param per file that uses it, limited to that file's sheets,
     * with every sheet sharing the task's struct info. The solution needs a task, because a null
     * task throws on the first sheet.
     */
    private Map<String, ExcelParam> getExcelParamMap(String solu) {
        Map<String, ExcelParam> expMap = new HashMap<>();
        TaskExternalCode task = (TaskExternalCode)this.taskMap.get(solu);
        List<DatataskParameter> taskparamList = this.solutionFile.get(solu);
        Iterator<DatataskParameter> paramIter = taskparamList.iterator();

        while(paramIter.hasNext()) {
            DatataskParameter taskparam = paramIter.next();
            String fileUuId = taskparam.getFileUuId();
            Excel2007Writer excelWriter = this.errExcelWriteMap.get(fileUuId);
            Set<Integer> sheetIds = taskparam.getSheetIdAndName().keySet();
            Map<Integer, ExternalStructInfo> structMap = new HashMap<>();
            Iterator<Integer> sheetIter = sheetIds.iterator();

            while(sheetIter.hasNext()) {
                Integer integer = sheetIter.next();
                int sheetId = integer;
                structMap.put(sheetId, task.getExternalStructInfo());
            }

            ExcelParam exp = new ExcelParam(excelWriter, taskparam, structMap);
            expMap.put(fileUuId, exp);
        }

        return expMap;
    }

    /**
     * Example: if file A maps {s1:1, s2:2} and file B maps {s2:2, s3:1}, the result is seq2Solu
     * {1:[s1, s3], 2:[s2]} and solutionFile s2 → [A's param, B's param].
     */
    private void orderBySeq(List<MultiExcelInfo> excelList) {
        Iterator<MultiExcelInfo> excelIter = excelList.iterator();

        while(excelIter.hasNext()) {
            MultiExcelInfo excelinfo = excelIter.next();
            String fileUuId = excelinfo.getFileUuId();
            this.excelMap.put(fileUuId, excelinfo);
            this.errExcelWriteMap.put(fileUuId, new Excel2007Writer(this.filePath + excelinfo.getErrFileUuId()));
            Map<String, Integer> ssmap = excelinfo.getSolu2Seq();
            // A solution given different sequences by two files keeps the later file's value here,
            // yet seq2Solu lists it under both.
            this.solu2Seq.putAll(ssmap);
            Iterator<Map.Entry<String, Integer>> entryIter = ssmap.entrySet().iterator();

            while(entryIter.hasNext()) {
                Map.Entry<String, Integer> entry = entryIter.next();
                String solution = entry.getKey();
                int seq = entry.getValue().intValue();
                Map<Integer, String> sheetIdAndName = excelinfo.takeSheetId2NameBySolu(solution);
                DatataskParameter taskparam = new DatataskParameter();
                taskparam.setFileUuId(fileUuId);
                taskparam.setFileName(excelinfo.getFileName());
                taskparam.setSolutionName(solution);
                taskparam.setSheetIdAndName(sheetIdAndName);
                List<DatataskParameter> taskList = this.solutionFile.get(solution);
                if (taskList == null) {
                    taskList = new ArrayList<>();
                }

                taskList.add(taskparam);
                this.solutionFile.put(solution, taskList);
                List<String> soluList = this.seq2Solu.get(seq);
                if (soluList == null) {
                    soluList = new ArrayList<>();
                }

                if (!soluList.contains(solution)) {
                    soluList.add(solution);
                    this.seq2Solu.put(seq, soluList);
                }
            }
        }

    }
}
