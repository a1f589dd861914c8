/*
 * Writes records read from an Excel workbook into an error sheet while a reader task runs on a
 * shared executor. call submits the reader, drains its records in batches of at most 500 non-empty
 * records into Excel2007SheetErrorManager, then drops sheets that produced no records, cancels the
 * reader if it is still running and posts a result to interruptTaskRs. Exceptions raised while
 * reading or writing are only logged, so the result is posted either way.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.eas.tools.datatask.export.Excel2007SheetErrorManager;
import com.dornemex.eas.tools.datatask.log.SysLog;
import com.dornemex.eas.tools.datatask.record.IRecord;
import com.dornemex.eas.tools.datatask.record.RecordCollection;
import com.dornemex.eas.tools.datatask.runtime.ExternalExcelXDataReaderTask;
import com.dornemex.eas.tools.datatask.runtime.IDataReader;
import com.dornemex.eas.tools.datatask.task.util.ExcelParam;
import com.dornemex.eas.tools.datatask.task.util.TaskEnum;
import com.dornemex.eas.tools.datatask.task.util.TaskResult;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;

import org.apache.log4j.Logger;

public class WriterToExcelFile implements ITaskRunner{
	private static Logger logger = SysLog.getLogger(WriterToExcelFile.class);

	private IDataReader dataReader;
	private IRecord curRec = null; 
	private Excel2007SheetErrorManager errExcelSheetManager;//输出错误EXCEL文件过程管理

	private String taskRsKey;
	 
	private Future<TaskResult> fReader;
	private boolean hasNext = true;
	private Set<Integer> importedIds = new HashSet<Integer>();
	private Set<Integer> notImported = new HashSet<Integer>();
	private ExcelParam exp;
	BlockingQueue<TaskResult> interruptTaskRs;
	
	public WriterToExcelFile(ExcelParam exp,BlockingQueue<TaskResult> interruptTaskRs) {
		dataReader = new ExternalExcelXDataReaderTask(exp);
		this.errExcelSheetManager = new Excel2007SheetErrorManager(exp);
		this.interruptTaskRs = interruptTaskRs;
		this.exp = exp;
		// The sheet ids are a key-set view of the task parameter map, so removeEmptySheet works on
		// a copy and leaves that map unchanged.
		this.notImported = exp.getTaskParam().getSheetIdAndName().keySet();
		
	}

	private boolean hasNextRecord() throws TaskRunnerException {
		return dataReader.hasNextRecord();
	}

	private IRecord getNextRecord() throws TaskRunnerException {
		return dataReader.getNextRecord();
	}

	public TaskResult call() throws Exception {
		TaskResult rs=getTaskResult();
		try {
			onBeforeProcess();
			runningLoop();
		}catch (Exception e) {
			logger.error(e);
		}finally{
			removeEmptySheet();//将没有检索到的记录数的sheet页删除
			if (!this.fReader.isDone()) {
				this.fReader.cancel(true);
			}
			try {
				this.interruptTaskRs.put(getTaskResult());
			} catch (InterruptedException e) {
				logger.error(e);
			}
		}	
		return rs;
	}

	private void onBeforeProcess() throws TaskRunnerException {
		try {
			dataReader.setTaskRsKey(getTaskRsKey());
			// A failed submission is rethrown as a TaskRunnerException with code 4.
			fReader = MultitaskExcelSchedule.getExec().submit(dataReader);
		} catch (Exception e) {
			throw new TaskRunnerException(4,e);
		}
	}

	private void runningLoop() throws TaskRunnerException {
		while(hasNext){
			RecordCollection coll=getRecordToErr();
			if(coll.size()>0){
				errExcelSheetManager.writeErrSheet(coll);
			}
		}
	}
	//移除空的sheet
	private void removeEmptySheet() {
		Set<Integer> copyset = new HashSet<Integer>();
		copyset.addAll(notImported);
		// E.g. sheets {1,2,3} with records seen on 1 and 3 leave {2}, which is taken out of the
		// writer's not-imported sheet list.
		copyset.removeAll(importedIds);
		exp.getExcelWriter().getNotImportSheets().removeAll(copyset);
	}
	private RecordCollection getRecordToErr() throws TaskRunnerException {
		RecordCollection coll = new RecordCollection();
		int count = 0;
		if(curRec!=null){
			coll.add(curRec);
			count++;
		}

		// Empty records are read but neither counted nor added; when a 501st non-empty record is
		// read the loop breaks and keeps it in curRec, and the next call puts it first in its
		// batch, so no record is lost between batches.
		while ((hasNext = hasNextRecord())) {
			curRec = getNextRecord();
			if(!curRec.getMap().isEmpty()){
				importedIds.add(curRec.getSheetId());
				count++;
				if (count > 500) {
					break;
				} else
					coll.add(curRec);
			}
		}
		return coll;
	}

	public TaskResult getTaskResult(){
		TaskResult rs=new TaskResult();
		rs.setKey(getTaskRsKey());
		rs.setTaskEnum(TaskEnum.exportTask);
		return rs;
	}

	public String getTaskRsKey() {
		return this.taskRsKey;
	}

	public void setTaskRsKey(String key) {
		this.taskRsKey=key;
	}

}
