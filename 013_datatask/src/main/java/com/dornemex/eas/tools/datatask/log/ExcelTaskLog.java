/*
 * Tracks the progress and results of importing one Excel file, with one log per sheet held in a
 * concurrent map keyed by sheet id. Import code registers sheet logs with put, then records
 * single-row errors, block errors and successful ranges on each ExcelSheetTaskLog. Those counters
 * decide whether the sheet succeeded, and setSheetResultState passes that outcome up to the
 * file-level task state. File-level error text gathers in errMsg and a small list, and both feed
 * the error strings built with <br/> separators. Error prefixes are localized through ctx, so
 * setCtx must be called before any error is recorded.
 */
package com.dornemex.eas.tools.datatask.log;

import com.dornemex.bos.Context;
import com.dornemex.eas.tools.datatask.ExcelImportState;
import com.dornemex.eas.tools.datatask.TaskStateEnum;
import com.dornemex.eas.tools.datatask.util.EASResourceJoinUtil;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class ExcelTaskLog implements ILog {

    private final String fileName;

    private final String fileUuID;

    private final String logUuID;

    /**
     * Starts at INITTASK. The single-argument setTaskLogInfo stops changing it once its value is
     * 4, while setTaskState and the three-argument setTaskLogInfo overwrite it unconditionally.
     */
    private TaskStateEnum taskState = TaskStateEnum.INITTASK;

    private Throwable ex = null;

    /**
     * Accumulated file-level error text: the three-argument setTaskLogInfo appends to it,
     * setErrMsg replaces it, and every sheet's getErrorInfo() appends it to the sheet's own
     * summary.
     */
    private String errMsg = "";

    /**
     * Supplies the locale for the localized row prefixes, so it must be set before any sheet
     * records an error or builds its summary.
     */
    private Context ctx;

    private static final int MSG_SIZE = 15;

    /**
     * Export counters: setExpAllRowCount adds to the total, and setExpCurrentRowCount advances the
     * current count by one.
     */
    private AtomicInteger expAllRowCount = new AtomicInteger();
    private AtomicInteger expCurrentRowCount = new AtomicInteger();

    /**
     * Extra file-level messages, capped at eight entries by setExcelErrorInfo.
     */
    private CopyOnWriteArrayList errArry = new CopyOnWriteArrayList();

    public List getEntryList() {
        return entryList;
    }

    public void setEntryList(List entryList) {
        this.entryList = entryList;
    }

    private List entryList = new ArrayList();

    /**
     * Sheet logs keyed by sheet id; the concurrent map lets sheets be registered and looked up
     * from several threads.
     */
    private ConcurrentHashMap<Integer, ExcelSheetTaskLog> sheetList = new ConcurrentHashMap<Integer, ExcelSheetTaskLog>();

    public ExcelTaskLog(String logUuID, String fileUuID, String fileName) {
        this.fileName = fileName;
        this.logUuID = logUuID;
        this.fileUuID = fileUuID;
    }

    /**
     * Per-sheet counters and error messages. The methods that change errors and success counts are
     * synchronized on the sheet log, so each row is counted against a consistent view of both
     * error maps.
     */
    public class ExcelSheetTaskLog {
        private String sheetErrMsg = null;

        private volatile TaskStateEnum sheetResultState = TaskStateEnum.INITTASK;

        private volatile ExcelImportState sheetImportState = ExcelImportState.waitForImport;

        private final String sheetName;
        private final int sheetID;

        /**
         * The set methods for these three counters add to them rather than replace them.
         */
        private AtomicInteger rowCount = new AtomicInteger();
        private AtomicInteger successRowCount = new AtomicInteger();
        private AtomicInteger blankRowCount = new AtomicInteger();
        /**
         * Plain int updated only inside the synchronized error methods; a row is counted once
         * whether it is recorded alone or inside a block.
         */
        private int failRowCount = 0;
        /**
         * Single-row error messages keyed by row number, kept sorted so summaries list them in row
         * order.
         */
        private TreeMap<Integer, String> errorSubMap = new TreeMap<Integer, String>();

        /**
         * Block error messages keyed by the block's first row; blockMap maps that first row to the
         * block's last row.
         */
        private TreeMap<Integer, String> errBlockMsg = new TreeMap<Integer, String>();
        private Map<Integer, Integer> blockMap = new HashMap<Integer, Integer>();

        public ExcelSheetTaskLog(int sheetId, String sheetName) {
            this.sheetID = sheetId;
            this.sheetName = sheetName;
        }

        /**
         * True once at least one row has been counted as succeeded or failed; blank rows and
         * rowCount do not count.
         */
        public boolean isImported() {
            int size = successRowCount.get() + failRowCount;
            return size > 0;
        }

        /**
         * Each call counts one failed row and stores a prefixed message for it. A second call for
         * the same row counts again, while the map keeps only the newest message.
         */
        public synchronized void setErrorInfo(int currow, String errorSubject) {
            failRowCount++;
            String strInfo = "whichRow";
            String[] jions = {Integer.toString(currow)};
            String errorPrifix = EASResourceJoinUtil.getServerString(strInfo, jions, ctx.getLocale());
            errorSubMap.put(currow, new StringBuilder(errorPrifix).append(errorSubject).toString());
        }


        /**
         * Records an error covering rows currow to endrow and counts only rows not already counted
         * as single-row errors. Example: block 5 to 9 with single-row errors at 6 and 8 gives diff
         * 4 and errSize 2, so failRowCount rises by 4 - 2 + 1 = 3. For a single row already in
         * errorSubMap, errSize is 1, the count rises by 0 and the existing message is kept.
         */
        public synchronized void setBlockErrorInfo(int currow, int endrow, String errorSubject) {
            int diff = endrow - currow;
            int errSize = getErrSize(currow, endrow);
            failRowCount = failRowCount + diff - errSize + 1;
            if (diff > 0) {// error spans several rows
                String strInfo = "beginToEnd";
                String[] jions ={currow+"",endrow+""};
                String errorPrifix = EASResourceJoinUtil.getServerString(strInfo, jions, ctx.getLocale());
                this.errBlockMsg.put(currow, new StringBuilder(errorPrifix).append(errorSubject).toString());
                this.blockMap.put(currow, endrow);
            } else {
                if (!this.errorSubMap.containsKey(Integer.valueOf(currow))) {
                    String strInfo = "whichRow";
                    String[] jions = {currow + ""};
                    String errorPrifix = EASResourceJoinUtil.getServerString(strInfo, jions, ctx.getLocale());
                    this.errorSubMap.put(currow, new StringBuilder(errorPrifix).append(errorSubject).toString());
                }
            }
        }

        /**
         * Counts successful rows without counting failed ones. A single row counts only when
         * neither map has an error at that row. A range is skipped entirely when a block error
         * starts at currow; otherwise its single-row errors are subtracted. Example: rows 10 to 14
         * with an error at 11 add 5 - 1 = 4.
         */
        public synchronized void setSuccessRowCount(int currow, int endrow) {
            int diff = endrow - currow;
            if (diff == 0) {
                if ((!this.errorSubMap.containsKey(currow)) && (!this.errBlockMsg.containsKey(currow)))
                    successRowCount.incrementAndGet();
            } else {
                if (!this.blockMap.containsKey(currow)) {
                    int errsize = getErrSize(currow, endrow);
                    successRowCount.addAndGet(diff - errsize + 1);
                }
            }
        }

        /**
         * Counts single-row errors whose row lies in the inclusive range; block errors are not
         * included.
         */
        private int getErrSize(int currow, int endrow) {
            int errSize = 0;
            Iterator it = this.errorSubMap.keySet().iterator();
            while (it.hasNext()) {
                int key = ((Integer) it.next()).intValue();
                if ((key >= currow) && (key <= endrow))
                    errSize++;
            }
            return errSize;
        }

        /**
         * Marks the sheet as failed directly, unlike setSheetErrMsg, which only stores the text.
         */
        public synchronized void setSheetError(String errMsg) {
            this.sheetErrMsg = errMsg;
            this.sheetResultState = TaskStateEnum.FAILEND;
        }

        public synchronized void setSheetErrMsg(String errMsg) {
            this.sheetErrMsg = errMsg;
        }

        public synchronized String getSheetErrMsg() {
            return this.sheetErrMsg;
        }

        /**
         * Returns the failed row count as text, plus the single-row messages from currow onward in
         * row order, each ending in <br/>. Block messages are left out.
         */
        public synchronized String[] getErrorInfo(int currow) {
            String[] rs = new String[2];
            rs[0] = (failRowCount + "");
            StringBuilder error = new StringBuilder();
            for (Map.Entry entry : this.errorSubMap.entrySet()) {
                if (((Integer) entry.getKey()).intValue() >= currow) {
                    error.append((String) entry.getValue()).append("<br/>");
                }
            }
            rs[1] = error.toString();
            return rs;
        }

        /**
         * Builds the sheet summary by scanning rows 1 up to the highest key in either map,
         * preferring a block message over a single-row message at the same row. msgSize starts at
         * 1, so the loop stops after 15 messages. File-level and sheet-level text follow, and the
         * moreImportErr note is added whenever 15 messages were written.
         */
        public synchronized String getErrorInfo() {
            StringBuilder error = new StringBuilder();
            int msgSize = 1, i = 1;
            // The default of 1 keeps maxKey at least 1 when both maps are empty, and the do-while
            // always runs at least once.
            Integer key = 1, key2 = 1;
            if (this.errBlockMsg.size() > 0) {
                key = this.errBlockMsg.lastKey();
            }
            if (this.errorSubMap.size() > 0) {
                key2 = this.errorSubMap.lastKey();
            }
            int maxKey = Math.max(key.intValue(), key2.intValue());
            do {
                if (this.errBlockMsg.containsKey(Integer.valueOf(i))) {
                    error.append(this.errBlockMsg.get(Integer.valueOf(i))).append("<br/>");
                    msgSize++;
                } else if (this.errorSubMap.containsKey(Integer.valueOf(i))) {
                    error.append(this.errorSubMap.get(Integer.valueOf(i))).append("<br/>");
                    msgSize++;
                }
                i++;
            } while ((msgSize <= 15) && (i <= maxKey));
            if (!StringUtils.isEmpty(ExcelTaskLog.this.errMsg)) {
                error.append(ExcelTaskLog.this.errMsg);
            }
            if (!StringUtils.isEmpty(getSheetErrMsg())) {
                error.append(getSheetErrMsg());
            }
            if (msgSize > 15) {
                String msg = EASResourceJoinUtil.getServerString("moreImportErr", ExcelTaskLog.this.ctx.getLocale());
                error.append(msg).append("<br/>");
            }
            return error.toString();
        }


        public TaskStateEnum getSheetResultState() {
            return sheetResultState;
        }

        public void setSheetResultState(TaskStateEnum sheetResultState) {
            this.sheetResultState = sheetResultState;
        }

        /**
         * Success requires that the import state is not unfinishedImport and that no row failed.
         * The result is also passed to the outer log, so the file state follows the last sheet
         * evaluated unless it has already reached value 4.
         */
        public void setSheetResultState() {
            if ((this.sheetImportState.getValue() != ExcelImportState.unfinishedImport.getValue()) && (getFailRowCount() <= 0)) {
                this.sheetResultState = TaskStateEnum.SUCCESSEND;
                ExcelTaskLog.this.setTaskLogInfo(TaskStateEnum.SUCCESSEND);
            } else {
                this.sheetResultState = TaskStateEnum.FAILEND;
                ExcelTaskLog.this.setTaskLogInfo(TaskStateEnum.FAILEND);
            }
        }

        public ExcelImportState getSheetImportState() {
            return sheetImportState;
        }


        public void setSheetImportState(ExcelImportState sheetImportState) {
            this.sheetImportState = sheetImportState;
        }

        public int getFailRowCount() {
            return failRowCount;
        }

        /**
         * These getters return the live maps, so callers reading them do not hold the sheet lock.
         */
        public Map<Integer, String> getErrorSubMap() {
            return errorSubMap;
        }

        public Map<Integer, Integer> getBlockMap(){
            return blockMap;
        }

        public Map<Integer, String> getErrBlockMsg() {
            return errBlockMsg;
        }

        public int getRowCount() {
            return rowCount.get();
        }

        public void setRowCount(int rowCount) {
            this.rowCount.addAndGet(rowCount);
        }

        public int getSuccessRowCount() {
            return successRowCount.get();
        }

        public void setSuccessRowCount(int successRowCount) {
            this.successRowCount.addAndGet(successRowCount);
        }

        public int getBlankRowCount() {
            return blankRowCount.get();
        }

        public void setBlankRowCount(int blankRowCount) {
            this.blankRowCount.addAndGet(blankRowCount);
        }

        public String getSheetName() {
            return sheetName;
        }

        public int getSheetID() {
            return sheetID;
        }

        /**
         * Reads the enclosing file log's id, because each sheet log is created inside one
         * ExcelTaskLog.
         */
        public String getFileUuId() {
            return getFileUuID();
        }
    }

    public ExcelSheetTaskLog get(int sheetId) {
        return this.sheetList.get(sheetId);
    }

    /**
     * Linear scan that returns the first sheet with an equal name in map iteration order, or null
     * when none matches.
     */
    public ExcelSheetTaskLog get(String sheetName) {
        Iterator it = this.sheetList.entrySet().iterator();
        while (it.hasNext()) {
            ExcelSheetTaskLog sheetLog = (ExcelSheetTaskLog) ((Map.Entry) it.next()).getValue();
            String _sheetName = sheetLog.getSheetName();
            if (_sheetName.equals(sheetName)) {
                return sheetLog;
            }
        }
        return null;
    }

    /**
     * putIfAbsent makes registration idempotent: a second call with the same id returns the
     * existing sheet log and ignores the new name.
     */
    public ExcelSheetTaskLog put(int sheetId, String sheetName) {
        ExcelSheetTaskLog sheetlog = new ExcelSheetTaskLog(sheetId, sheetName);
        ExcelSheetTaskLog _sheetlog = this.sheetList.putIfAbsent(Integer.valueOf(sheetId), sheetlog);
        if (_sheetlog == null) {
            _sheetlog = sheetlog;
        }
        return _sheetlog;
    }

    /**
     * Appends errMsg and a break tag to the accumulated text rather than replacing it, and
     * overwrites the state and the throwable.
     */
    public synchronized void setTaskLogInfo(TaskStateEnum taskState, String errMsg, Throwable ex) {
        this.taskState = taskState;
        this.errMsg = (this.errMsg + errMsg + "</br>");
        this.ex = ex;
    }

    /**
     * Ignores the update once the current state's value is 4, so that state survives later sheet
     * results.
     */
    public synchronized void setTaskLogInfo(TaskStateEnum taskState) {
        if (this.taskState.getValue() == 4){
           return;
       }
        this.taskState = taskState;
    }

    public TaskStateEnum getTaskState() {
        return taskState;
    }

    /**
     * Builds a detached snapshot with the same ids, state and error text, plus a new Throwable
     * carrying only the message of ex. Sheet logs, counters and ctx are not carried over, and ex
     * must be non-null because its message is read.
     */
    public synchronized ExcelTaskLog getTaskLogInfo() {
        ExcelTaskLog log = new ExcelTaskLog(logUuID, fileUuID, fileName);
        log.errMsg = this.errMsg;
        log.ex = new Throwable(ex.getMessage());
        log.taskState = taskState;
        return log;
    }

    public String getErrMsg() {
        return this.errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * True if any sheet has counted at least one succeeded or failed row.
     */
    public boolean isImported() {
        Iterator i = sheetList.entrySet().iterator();
        while (i.hasNext()) {
            ExcelSheetTaskLog sheetLog = (ExcelSheetTaskLog) ((Map.Entry) i.next()).getValue();
            if (sheetLog.isImported()) {
                return true;
            }
        }
        return false;
    }

    public boolean isImported(int sheetId) {
        ExcelSheetTaskLog sheetlog = get(sheetId);
        if (sheetlog != null) {
            return sheetlog.isImported();
        }
        return false;
    }

    /**
     * True only when every listed sheet succeeded; it stops at the first sheet that did not. An
     * empty set yields true.
     */
    public boolean isSucced(Set<Integer> sheetIds) {
        boolean rs = true;
        Iterator<Integer> i = sheetIds.iterator();
        while (i.hasNext()) {
            int sheetId = i.next();
            rs = isSucced(sheetId);
            if (rs) {
                continue;
            }
            break;
        }
        return rs;
    }

    /**
     * False for an unknown sheet id; otherwise true only when the sheet's result state has value
     * 3.
     */
    public boolean isSucced(int sheetId) {
        boolean rs = false;
        ExcelSheetTaskLog sheetlog = get(sheetId);
        if ((sheetlog != null) && (sheetlog.getSheetResultState().getValue() == 3)) {
            rs = true;
        }
        return rs;
    }

    public Map<Integer, ExcelSheetTaskLog> getSheetList() {
        return sheetList;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLogUuID() {
        return logUuID;
    }


    public String getFileUuID() {
        return fileUuID;
    }

    /**
     * Returns null, so this log supplies no type code.
     */
    public String getLogType() {
        return null;
    }

    public Context getCtx() {
        return this.ctx;
    }

    public void setCtx(Context ctx) {
        this.ctx = ctx;
    }

    public int getExpAllRowCount() {
        return this.expAllRowCount.get();
    }

    public void setExpAllRowCount(int expAllRowCount) {
        this.expAllRowCount.addAndGet(expAllRowCount);
    }

    public int getExpCurrentRowCount() {
        return this.expCurrentRowCount.get();
    }

    public void setExpCurrentRowCount() {
        this.expCurrentRowCount.incrementAndGet();
    }

    /**
     * Concatenates the file-level error text with each extra message, each followed by <br/>.
     */
    public String getExcelErrorInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append(getErrMsg());
        Iterator it = this.errArry.iterator();
        while (it.hasNext()) {
            String msg = (String) it.next();
            sb.append(msg).append("<br/>");
        }
        return sb.toString();
    }

    public boolean hasErrMsg() {
        if ((StringUtils.isEmpty(getErrMsg())) && (this.errArry.size() <= 0)) {
            return false;
        }
        return true;
    }

    /**
     * Adds only while the list holds at most 7 entries, so at most 8 messages are kept and later
     * ones are dropped.
     */
    public void setExcelErrorInfo(String errMsg) {
        if (this.errArry.size() <= 7)
            this.errArry.add(errMsg);
    }

    /**
     * Overwrites the state directly, bypassing the value-4 guard in setTaskLogInfo.
     */
    public void setTaskState(TaskStateEnum taskState) {
        this.taskState = taskState;
    }
}
