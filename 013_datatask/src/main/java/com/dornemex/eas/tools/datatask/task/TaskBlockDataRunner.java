/*
 * Imports external data block by block: the reader supplies RecordCollection blocks, and each
 * block goes through the transmission's transform, verify, pre-submit and submit steps. The
 * success count is worked out by comparing the task log's failure count before and after each
 * block. When a block throws, the whole block is counted as failed and its errors are logged,
 * either per row or as one row range, before they go to the inherited error handling. For an Excel
 * reader in ReturnWhenFinish mode, the failed rows are also written to an error file with an added
 * reason column. onFinishingRunning closes the reader and the error writer.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.bos.Context;
import com.dornemex.eas.tools.datatask.BlockDataTransmission;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.ErrorHandleModeEnum;
import com.dornemex.eas.tools.datatask.TaskStateEnum;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.log.SysLog;
import com.dornemex.eas.tools.datatask.log.TaskLogUtil;
import com.dornemex.eas.tools.datatask.record.IRecord;
import com.dornemex.eas.tools.datatask.record.RecordCollection;
import com.dornemex.eas.tools.datatask.runtime.AbstractExternalDataReader;
import com.dornemex.eas.tools.datatask.runtime.BlockDataReader;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.tools.datatask.runtime.ExcelXErrorDataWriter;
import com.dornemex.eas.tools.datatask.runtime.ExternalExcelXDataReader;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.EASServerResource;
import com.dornemex.eas.util.client.EASResource;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class TaskBlockDataRunner extends TaskIERunner {
	private static Logger logger =SysLog.getLogger(TaskBlockDataRunner.class);
	/**
	 * Stays null unless the three-argument constructor is used, and onEachRunningLoop calls it
	 * with no check.
	 */
	private BlockDataTransmission blockTrans = null;
	private BlockDataReader reader = null;
	private ExcelXErrorDataWriter errDataWriter;
	private AbstractExternalDataReader dataReader;
	private RecordCollection coll = null;
	private boolean hasErrorFile = false;
	/**
	 * Size of the last block fetched; the counters and row ranges in the error messages rely on
	 * it.
	 */
	private int blockSize = 0;
	private boolean needSetRowStartNumber = true;
	/**
	 * Index into the task log's error details that were already written to the error file.
	 */
	private int writtenErrorCount = 0;
	
	public TaskBlockDataRunner(TaskExternalCode task) throws Exception {
		this(task, new Context());
	}

	public TaskBlockDataRunner(TaskExternalCode task, Context ctx)
			throws Exception {
		this(task, null, ctx);
	}

	public TaskBlockDataRunner(TaskExternalCode task,
			BlockDataTransmission trans, Context ctx) throws Exception {
		super(task, ctx);
		this.blockTrans = trans;
		reader = new BlockDataReader(task, trans, ctx.getLocale());
		// Kept apart from reader so the instanceof checks in the error handlers still work after
		// onFinishingRunning sets reader to null.
		this.dataReader = reader.getDataReader();
	}

	protected boolean hasMoreRecord() throws TaskRunnerException {
		return reader.hasNextBlock();
	}

	protected void onInitResources() throws TaskRunnerException {
		super.onInitResources();
		
		TaskExternalCode taskCode = (TaskExternalCode) task;
		DatataskParameter dp = (DatataskParameter)taskCode.getTaskParameter();
		
		// The error file is opened only for an Excel reader whose context parameter
		// "errorHandleMode" is ReturnWhenFinish. The structure is written first so the later error
		// rows follow it.
		if (dataReader instanceof ExternalExcelXDataReader) {
			ErrorHandleModeEnum errorHandleMode = (ErrorHandleModeEnum) dp.getContextParam().get("errorHandleMode");
			
			if(errorHandleMode ==  ErrorHandleModeEnum.ReturnWhenFinish){
				hasErrorFile = true;
				errDataWriter = new ExcelXErrorDataWriter();
				errDataWriter.setLocacle(this.locale);
				errDataWriter.setFileName(dp.getErrDataFileName());
				errDataWriter.setSheetName(dp.alias);
				errDataWriter.openWriter();
				errDataWriter.writeStruct(taskCode.getExternalStructInfo());
			}
		}
	}

	protected void onBeforeEachRunningLoop() throws TaskRunnerException {
		super.onBeforeEachRunningLoop();
	}

	protected void onEachRunningLoop() throws Exception {

		// The failure count is read before the block, so the failures it adds can be found
		// afterwards. For example, a count of 3 before and 5 after on a 100-record block adds 98
		// successes.
		int failRecCount = tl.getFailRecordCount();
		coll = reader.getNextBlock();
		blockSize = coll.size();

		// If any of these steps throws, the later steps are skipped and the success count is not
		// updated for this block.
		Object o = blockTrans.transform(ctx, coll);
		blockTrans.verifyBlockData(ctx, o);
		blockTrans.beforeSubmitBlockData(ctx, o);
		blockTrans.submitBlock(ctx, o);
		
		int blockFailCount = tl.getFailRecordCount() - failRecCount;
		nSuccessCount = (nSuccessCount + blockSize) - blockFailCount ;
		tl.setSuccessRecordCount(nSuccessCount);
	}

	protected void onRecordProcess() throws TaskRunnerException {
		while (hasMoreRecord() && continueCondition) {
			// Adds the size of the previous block before the next one is fetched, so the first
			// pass adds 0. With 50-record blocks, nCurCount is 50 before the second block.
			nCurCount += blockSize;
			try {
				this.onEachRunningLoop();

				// Integer division makes this true only while the count is between -99 and 99.
				if (this.nSuccessCount / 100 == 0) {
					tl.setSuccessRecordCount(nSuccessCount);
				}
			} catch (Throwable ex) {
				// An exception with the message "NEWBLOCK" goes straight to dataErrorHandle, with
				// no failure counted and nothing logged.
				if("NEWBLOCK".equalsIgnoreCase(ex.getMessage())){
					dataErrorHandle(ex);
					continue;
				}
				// The whole block is counted as failed, and the current position is reset from the
				// reader.
				nFailCount += blockSize;
				tl.setFailRecordCount(nFailCount);
				nCurCount = reader.getnCurCount();
				onDataError(ex);
			}
		}

		// Writes the final count in the cases the in-loop update skipped.
		if (this.nSuccessCount / 100 != 0) {
			tl.setSuccessRecordCount(nSuccessCount);
		}

		if (tl.getFailRecordCount() <= 0) {
			tl.setTaskState(TaskStateEnum.SUCCESSEND);
		} else {
			tl.setTaskState(TaskStateEnum.FAILEND);
		}

		TaskLogUtil.putLog(tl);
	}

	protected void onFinishingRunning() throws TaskRunnerException {
		// Setting reader to null keeps a second call from closing it again.
		if (this.reader != null) {
			this.reader.close();
			this.reader = null;
		}
		
		if(hasErrorFile){
			if(null != errDataWriter)
				errDataWriter.closeWriter();
		}
	}
	
	protected String getMsgOnDataErr(){
		
		// Without a block, the row is nCurCount plus the data start row. With a block, it becomes
		// the first and last row numbers of the block, for example "12-61", or one number for a
		// one-record block.
		int rowNumOfDataStart = reader.getDataReader().getExternalDataRowInfo().getRowOfDataStart();
		String rowNumber = String.valueOf(nCurCount + rowNumOfDataStart);
		
		if(coll!=null){
			if(this.blockSize>1){
				int startRow = coll.get(0).getRowNum();
				int endRow = coll.get(this.blockSize-1).getRowNum();
				rowNumber = String.valueOf(startRow+"-"+endRow);
			}else{
				int startRow = coll.get(0).getRowNum();
				rowNumber = String.valueOf(startRow);
			}
		}
		 
		return EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource",
                "importNo", locale)
                + rowNumber
                + EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource",
                "lineData", locale);
	}
	
	protected void onDataError(Throwable ex) throws TaskRunnerException {
		
		// Runs only on the first error: it records the data start row in the log, with negative
		// values clamped to 0.
		if(needSetRowStartNumber){
			needSetRowStartNumber = false;
			int rowOfDataStart = reader.getDataReader().getExternalDataRowInfo().getRowOfDataStart();
			rowOfDataStart = rowOfDataStart<0 ? 0:rowOfDataStart;
			tl.setRowNumOfRecordStart(rowOfDataStart);
		}
		
		
		// A TaskRunnerException with code 4 is rethrown at once, so it is not logged, not counted
		// and not passed to dataErrorHandle.
		if((ex!=null) && (ex instanceof TaskRunnerException) && (((TaskRunnerException)ex).getExceptionCode() == 4)){
			throw (TaskRunnerException) ex;
		}
		
		String errMsg = getMsgOnDataErr();
		if(coll!=null){
			int startRowNum = coll.get(0).getRowNum();
			int endRowNum = coll.get(blockSize-1).getRowNum();
			
			Map<Integer, String> entryErrorReasons = new LinkedHashMap<Integer, String>();

			if(ex instanceof TaskExternalException){
				TaskExternalException tex = (TaskExternalException)ex;
				entryErrorReasons = tex.getEntryErrorReasons();
			}
			
			if(!entryErrorReasons.isEmpty()){
				tl.setSupportEntryErrorReason(true);
				// The reason key is the row's offset in the block. For example, for rows 5 to 9
				// the key 2 gives row 7; rows with no reason are logged with an empty message.
				for(int i = startRowNum; i <= endRowNum; i++){
					int entryIndex = i - startRowNum;
					String errorReason = entryErrorReasons.get(entryIndex);
					errorReason = errorReason == null ? "" : errorReason;
					tl.addException(errMsg, new Exception(errorReason), i);
				}
			}
			else{
				// With no per-row reasons, the exception is logged once for the whole row range.
				tl.addExceptionForBlock(errMsg, ex, startRowNum, endRowNum);
			}
			
		}else{
			tl.addException(errMsg, ex,nCurCount);
		}
		
		// The failure count and the log are saved before dataErrorHandle, which may stop the run.
		tl.setFailRecordCount(nFailCount);
		TaskLogUtil.putLog(tl);
		dataErrorHandle(ex);
	}

	
	protected String getFatalError() {
		String sheetName = "";
		// sheetName is empty, so only the resource text is returned.
		return sheetName +
			EASServerResource.getString
			("com.dornemex.eas.tools.datatask.DatataskResource",
			 "fatalError", locale);
	}
	
	/**
	 * Writes each error row logged since the last call with an added ErrorReason column. The
	 * record index counts from the block's first row. Example: error row 7 in a block starting at
	 * row 5 maps to record index 2. Only TaskRunnerException is caught here.
	 */
	protected void onDataErrorSkip(Throwable ex) {
		super.onDataErrorSkip(ex);
		
		if (dataReader instanceof ExternalExcelXDataReader) {
			if (hasErrorFile) {
				DataToken value = new DataToken();
				value.name = "ErrorReason";
                String errFieldDesc = EASResource.getString(
                		"com.dornemex.eas.tools.datatask.DatataskResource", "errorReason");
                value.desc = errFieldDesc;
                
                try {
                	Map hsData = new HashMap();
                	IRecord rec = null;
                	String cellValue = null;
                	int errRowNum = 0;
                	// Goes through only the details added since the last call, so each error row
                	// is written once.
                	for (int i = writtenErrorCount; i < tl.getErrorDetailCount(); i++) {
    					// The -1 here and the +1 below cancel out, so the lookup uses the logged
    					// row number itself.
    					errRowNum = tl.getErrorRowNum(i) - 1;
    					rec = coll.get(errRowNum + 1 - coll.get(0).getRowNum());
    					cellValue = tl.getErrorDetail(i);
    					value.data = cellValue == null ? "" : cellValue.trim();
    					// hsData is reused for every row; putAll replaces the keys the new record
    					// shares with earlier ones, and "ErrorReason" is replaced each time.
    					hsData.putAll(rec.getMap());
    					hsData.put("ErrorReason", value);
    					errDataWriter.writeLine(hsData);
    				}
                	// Moves the written mark past every detail now in the log.
                	writtenErrorCount = tl.getErrorDetailCount();
				}catch (TaskRunnerException e) {
					logger.error(e);
				}
			}
		}
	}

	protected void onDataErrorStop(Throwable ex) {
		super.onDataErrorStop(ex);
		
		if (this.dataReader instanceof ExternalExcelXDataReader) {
			((ExternalExcelXDataReader)(dataReader)).interruptExcelXParseThread();
		}
	}
}
