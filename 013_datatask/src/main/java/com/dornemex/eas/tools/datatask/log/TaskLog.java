/*
 * Collects the outcome of one data task run: record counts, a final task state, and error entries
 * kept in parallel lists so that index i of exceptionList, errorSubject and errorDetail describes
 * the same failure. Errors come in through addException, addExceptionForBatch (which also records
 * a block start row) and addExceptionForBlock (one entry per row of a range). They are read back
 * by index through the getters. addTaskLog folds another log's counts, state and entries into this
 * one. Each detail text is either the cleaned exception message or, when there is none, a resource
 * text followed by up to six stack frames.
 */
package com.dornemex.eas.tools.datatask.log;

import com.dornemex.eas.tools.datatask.TaskStateEnum;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.util.ExceptionUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.BaseException;
import com.dornemex.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * ClassName: TaskLog
 */
public class TaskLog implements ILog, Serializable
{
    private static final long serialVersionUID = -1729503341054034425L;
    
    private String uuid;
    /**
     * Each add method appends to this list, errorDetail and exceptionList together, so one index
     * addresses one error across all three.
     */
    private ArrayList errorSubject = new ArrayList();
    private ArrayList errorDetail = new ArrayList();
    /**
     * addException stores 0 when no row number is given. addExceptionForBatch adds an entry only
     * when one is given, so this list can be shorter than the others. getErrorRowNum returns 0
     * beyond its end.
     */
    private ArrayList errorRowNum = new ArrayList();
	/**
	 * Only addExceptionForBatch appends here, so the list is non-empty exactly when batch entries
	 * were added; isBatchLog relies on that.
	 */
	private ArrayList blockBeginRowNum = new ArrayList();
    private int rowNumOfRecordStart;
    private int recordCount;
    private int successRecordCount;
    private int failRecordCount;
    private boolean isSuccess = true;
    /**
     * Starts as SUCCESSEND and changes only through setTaskState or the merge rule in addTaskLog.
     */
    private TaskStateEnum taskState = TaskStateEnum.SUCCESSEND;
    private boolean supportEntryErrorReason;
    private ArrayList exceptionList = new ArrayList();
    /**
     * Only recordCount is set; the success and fail counters start at zero.
     */
    public TaskLog(int recordCount)
    {
        this.recordCount = recordCount;
    }

    public TaskLog()
    {
    }
    
   //log对应的uuID
    public String getLogUuID(){
    	return uuid;
    }
    
    public void setLogUuID(String uuID){
    	this.uuid=uuID;
    }

    public int getRowNumOfRecordStart()
    {
        return rowNumOfRecordStart;
    }

    public void setRowNumOfRecordStart(int rowNumOfRecordStart)
    {
        this.rowNumOfRecordStart = rowNumOfRecordStart;
    }

    public void setSuccessRecordCount(int successRecordCount)
    {
        this.successRecordCount = successRecordCount;
    }

    public int getSuccessRecordCount()
    {
        return this.successRecordCount;
    }

    public void setFailRecordCount(int failRecordCount)
    {
        this.failRecordCount = failRecordCount;
    }

    public int getFailRecordCount()
    {
        return this.failRecordCount;
    }

    public void setTaskState(TaskStateEnum state)
    {
        this.taskState = state;
    }

    public TaskStateEnum getTaskState()
    {
        return this.taskState;
    }

    public boolean isSupportEntryErrorReason()
    {
        return supportEntryErrorReason;
    }

    public void setSupportEntryErrorReason(boolean supportEntryErrorReason)
    {
        this.supportEntryErrorReason = supportEntryErrorReason;
    }

    /**
     * e must not be null because its message is read on every path. A null rowNum is stored as 0,
     * so row numbers stay aligned with the other lists.
     */
    public void addException(String subject, Throwable e, java.lang.Integer rowNum)
    {
        exceptionList.add(e);
        errorSubject.add(subject);
        errorRowNum.add(rowNum != null ? rowNum : Integer.valueOf(0));
        String errDetail = subject;
		// Only a null message counts as missing here, so an empty message gives an empty detail;
		// the batch and block variants treat empty as missing too.
		if(e.getMessage() != null) {
			if(e instanceof TaskRunnerException) {
				errDetail = getErrorDetail(((TaskRunnerException) e).getOriginalMessage());
			}
			else {
				errDetail = getErrorDetail(e.getMessage());
			}
		}
		else {
			errDetail = EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "87_TaskLog");
			errDetail += getStackMsg(e);
		}
        errorDetail.add(errDetail);
    }
    
	/**
	 * Works like addException, with two differences: a null rowNum adds nothing to errorRowNum,
	 * and beginRowNum is appended to blockBeginRowNum, which marks the log as a batch log.
	 */
	public void addExceptionForBatch(String subject, Throwable e, java.lang.Integer rowNum, Integer beginRowNum) {
		exceptionList.add(e);
		errorSubject.add(subject);
		if (rowNum != null)
			errorRowNum.add(rowNum);
		String errDetail = subject;
		if (!StringUtils.isEmpty(e.getMessage())) {
			if (e instanceof TaskRunnerException) {
				errDetail = getErrorDetail(((TaskRunnerException) e).getOriginalMessage());
			} else {
				errDetail = getErrorDetail(e.getMessage());
			}
		} else {
			errDetail = EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
					"87_TaskLog");
			errDetail += getStackMsg(e);
		}
		errorDetail.add(errDetail);
		blockBeginRowNum.add(beginRowNum);
	}
	
	/**
	 * 有且只有明细行号为第一行才添加错误信息，其余构造空错误日志信息
	 */
	public void addExceptionForBlock(String subject, Throwable e, java.lang.Integer startRowNum, Integer endRowNum) {
		MessageFormat format = new MessageFormat(subject);
		// The range is inclusive and both bounds are unboxed, so neither may be null; startRowNum
		// 5 and endRowNum 7 add three entries for rows 5, 6 and 7, and an end below the start adds
		// nothing.
		for (int i = startRowNum; i <= endRowNum; i++) {
			exceptionList.add(e);
			errorSubject.add(subject);
			errorRowNum.add(i);

			String errDetail = subject;
			if (!StringUtils.isEmpty(e.getMessage())) {
				if (e instanceof TaskRunnerException) {
					errDetail = getErrorDetail(((TaskRunnerException) e).getOriginalMessage());
				} else {
					errDetail = getErrorDetail(e.getMessage());
				}
			} else {
				errDetail = EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
						"87_TaskLog");
				errDetail += getStackMsg(e);
			}

			if (i == startRowNum) {
				errorDetail.add(errDetail);
			} else {
				errorDetail.add("");
			}
		}
	}
	
	/**
	 * Strips the literal prefix from getReplacedStr and the serialize marker, then turns brackets
	 * into spaces; for example "[Caused exception message is: bad value]" becomes " bad value ".
	 */
	private String getErrorDetail(String message){
		return message.replaceAll(getReplacedStr(), "")
				.replaceAll("Client -- String Serialize","")
				.replace('[', ' ')
				.replace(']', ' ');
	}
	
	/**
	 * Counts are summed. The state becomes FAILEND if either log failed and stays as it was for
	 * any mix other than two SUCCESSENDs. Each entry is re-added through addException, so details
	 * are rebuilt from the throwable (a blank block detail becomes full text), row numbers past
	 * the other log's list arrive as 0, and block start rows are not carried over.
	 */
	public void addTaskLog(TaskLog log) {
		this.setSuccessRecordCount(this.getSuccessRecordCount() + log.getSuccessRecordCount());
		this.setFailRecordCount(this.getFailRecordCount() + log.getFailRecordCount());
		
		if(this.getTaskState().equals(TaskStateEnum.FAILEND) || log.getTaskState().equals(TaskStateEnum.FAILEND)){
			this.setTaskState(TaskStateEnum.FAILEND);
		} else if (this.getTaskState().equals(TaskStateEnum.SUCCESSEND) && log.getTaskState().equals(TaskStateEnum.SUCCESSEND)){
			this.setTaskState(TaskStateEnum.SUCCESSEND);
		}
		
		int size = log.getErrorDetailCount();
		for(int i = 0 ; i < size ; i++){
			this.addException(log.getErrorSubject(i), log.getThrowable(i), log.getErrorRowNum(i));
		}
	}

    /**
     * Returns the raw message of the i-th throwable, which can be null, unlike the cleaned text in
     * errorDetail.
     */
    public String getException(int i)
    {
        return ((Throwable)exceptionList.get(i)).getMessage();
    }
    
    public Throwable getThrowable(int i)
    {
    	return (Throwable) exceptionList.get(i);
    }
    /**
     * BaseException traces are printed into a UTF-8 byte buffer and decoded back; "" is returned
     * if that encoding is unavailable. Other throwables are formatted by ExceptionUtil.
     */
    public String getExceptionStack(int i)
    {
    	Throwable t = (Throwable)exceptionList.get(i);
        if(t instanceof BaseException)
        {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            try
            {
                MyPrintStream ps = new MyPrintStream(os);
                t.printStackTrace(ps);
                return ps.toString();
            }
            catch(UnsupportedEncodingException e)
            {
                return "";
            }
        } else
        {
            return ExceptionUtil.getExcLinkStackTrace(t);
        }
    }

    public String getErrorSubject(int i)
    {
        return (String)errorSubject.get(i);
    }

	public void setErrorSubject(int i, String subject) {
		errorSubject.set(i,subject);
	}

    public int getErrorRowNum(int i)
    {
    	if(errorRowNum.size() > i){
    		return (Integer)errorRowNum.get(i);
    	} else {
    		return 0;
    	}
        
    }
    
    /**
     * The entry must already exist, since ArrayList.set throws for an index at or past the list's
     * size.
     */
    public void setErrorRowNum(int i,int rowNum)
    {
    	errorRowNum.set(i, rowNum);
        
    }

    public String getErrorDetail(int i)
    {
        return (String)errorDetail.get(i);
    }

    public int getErrorDetailCount()
    {
        return errorDetail.size();
    }
    
    public int getBlockBeginorRowNum(int i){
    
    	return (Integer)blockBeginRowNum.get(i);
    }
    
    public void setBlockBeginRowNum(int i,int rowNum)
    {
    	blockBeginRowNum.set(i, rowNum);
    }
    /**
     * True once addExceptionForBatch has been called at least once.
     */
    public boolean isBatchLog(){
    	if(blockBeginRowNum.size()!=0)
    		return true;
    	return false;
    }
    
       
    /**
     * A PrintStream that writes UTF-8 into the given buffer. It clears the buffer on construction
     * so toString returns only what was printed through it.
     */
    private static class MyPrintStream extends PrintStream 
    {

        private ByteArrayOutputStream os = null;
        public MyPrintStream(ByteArrayOutputStream os)
            throws UnsupportedEncodingException
        {
            super(os, false, "UTF8");
            os.reset();
            this.os = os;
        }
        private MyPrintStream() { super((OutputStream)null); }
        public String toString()
        {
            try
            {
                return os.toString("UTF8");
            }
            catch(UnsupportedEncodingException e)
            {
                return "";
            }
        }

    }
    
    /**
     * logType defaults to IMPORTLOG; setLogType accepts any string.
     */
    public static final String IMPORTLOG="importlog";
    public static final String EXPORTLOG = "exportlog";
    private String logType=IMPORTLOG;   
	public void setLogType(String logType) {
    	this.logType=logType;
    }
    public String getLogType() {
        return this.logType;
    }
    private String getReplacedStr(){
    	return "Caused exception message is: ";
    }
    /**
     * The i <= 5 bound keeps at most six frames; a trace of ten frames yields frames 0 to 5, each
     * followed by a newline.
     */
    private static String getStackMsg(Throwable e) {
        StringBuilder sb = new StringBuilder();
        StackTraceElement[] stackArray = e.getStackTrace();
        for (int i = 0; i < stackArray.length && i <= 5; i++) {
            sb.append(stackArray[i].toString()+ "\n");
        }
        return sb.toString();
    }
    /**
     * TaskLog has no file id, so TaskLogMultiFileManager would key it as its uuid followed by
     * "_null".
     */
    public String getFileUuID() {
        return null;
    }
	

}
