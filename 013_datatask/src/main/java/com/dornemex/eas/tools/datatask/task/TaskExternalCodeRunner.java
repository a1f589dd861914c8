/*
 * Imports rows from an uploaded external file (Excel among them) and turns them into business
 * objects that are saved, either one row at a time or in blocks of related rows. onInitResources
 * opens the file, the reader and, for Excel2007 files in return-when-finished mode, an error-data
 * writer. onBeforeEachRunningLoop must then run: it sets the three transmission flags, loads the
 * user transmission class, builds the default transmission and fixes submittype and entryName.
 * onRecordProcess submits row by row when submittype is 0 and by block when it is 1. Errors are
 * logged in tl and, when skipped, failed rows go to the error file; onFinishingRunning releases
 * everything.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.freechart.util.Log;
import com.dornemex.bos.dao.AbstractBaseObjectCollection;
import com.dornemex.eas.framework.AbstractCoreBillEntryBaseInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.DefaultDataTransmission;
import com.dornemex.eas.tools.datatask.ErrorHandleModeEnum;
import com.dornemex.eas.tools.datatask.IDataTransmission;
import com.dornemex.eas.tools.datatask.TaskStateEnum;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.log.SysLog;
import com.dornemex.eas.tools.datatask.log.TaskLogUtil;
import com.dornemex.eas.tools.datatask.runtime.AbstractExternalDataReader;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.tools.datatask.runtime.ExcelXErrorDataWriter;
import com.dornemex.eas.tools.datatask.runtime.ExternalExcelXDataReader;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.EASServerResource;
import com.dornemex.eas.util.client.EASResource;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class TaskExternalCodeRunner extends TaskIERunner {
	private static Logger logger = SysLog.getLogger(TaskExternalCodeRunner.class);
	/**
	 * Field name of the extra column that carries each failed row's reason in the error file.
	 */
	private static final String ERROR_REASON = "ErrorReason";
	
	private AbstractExternalDataReader reader;
	private ExcelXErrorDataWriter errDataWriter;
	private boolean hasErrorFile = false;
	/**
	 * Last row read; onDataErrorSkip writes it out in single-row mode, so it must still hold the
	 * failing row when that runs.
	 */
	private Map hsData;
	private IDataTransmission iDataTrans;
	private InputStream file; 
	private boolean isCodeImplementTrans = true;//用户代码是否实现导入
	private boolean isUserDefineTrans = false;//用户是否在脚本上定义流程
	private boolean isScriptTrans = false;//用户脚本是否实现导入
	private DefaultDataTransmission defaultTrans = null;
	/**
	 * Block being submitted; set only around submitBlock calls, so error handling can report the
	 * block's row range instead of a single row.
	 */
	private BlockDataInfo bdInfo = null;
	/**
	 * 0 submits row by row, 1 submits by block; onRecordProcess does nothing for any other value.
	 */
	private int submittype = 0;
	/**
	 * In single-row mode, the 1-based position of the current row inside its block, used as the
	 * fallback entry index.
	 */
	private int currentSeqFor_SUMITSINGLERECTYPE = 0;
	/**
	 * In single-row mode, the first row of the current block; it changes only when a row starts a
	 * new block.
	 */
	private Map previousData = null;
	/**
	 * Makes onDataError set the log's data start row only on the first error.
	 */
	private boolean needSetRowStartNumber = true;
	private InspectorCreatorWithCache inspectorCreator = new InspectorCreatorWithCache();
	/**
	 * Property name of the entry collection inside the built object; resolved in
	 * onBeforeEachRunningLoop.
	 */
	private String entryName = null;
	
	/**
	 * Key of the 1-based row number inside a block, added by setSeq or supplied by the file.
	 */
	public static final String SEQ_KEY = "FSeq";
	
	public TaskExternalCodeRunner(ITask task) {
		super(task,null);
	}

	public TaskExternalCodeRunner(ITask task, Context ctx) {
		super(task, ctx);
	}
	
	protected void onInitResources() throws TaskRunnerException {
		super.onInitResources();

		TaskExternalCode taskCode = (TaskExternalCode) task;
		DatataskParameter dp = (DatataskParameter) taskCode.getTaskParameter();
		String fileType = dp.getFileType();

		// 初始化reader并打开文件
		try {
			// Reader failures become code 4, which onDataError rethrows instead of recording, so
			// the task cannot go on without a reader.
			file = FileUtil.getServerTmpFileStream(dp.getOpenFileName());
			reader = ReaderUtil.buildReader(fileType,dp.getOpenFileName(),ctx.getLocale(), dp.alias,file,taskCode.getExternalStructInfo());
		} 
		catch (Exception ex) {
			logger.error(ex);
			String errorMsg = ex.getMessage();
			if (errorMsg == null || errorMsg.trim().length() == 0)
				errorMsg = EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","notstandardtemplate", locale);
			throw new TaskRunnerException(4,errorMsg,ex);
		}

		//初始化writer并打开文件
		if (reader instanceof ExternalExcelXDataReader) {//Excel2007模式
			// An error file is written only for Excel2007 input in ReturnWhenFinish mode; the
			// structure header is written before any failed row.
			ErrorHandleModeEnum errorHandleMode = (ErrorHandleModeEnum) dp.getContextParam().get("errorHandleMode");
			if (errorHandleMode == ErrorHandleModeEnum.ReturnWhenFinish) {
				hasErrorFile = true;
				errDataWriter = new ExcelXErrorDataWriter();
				errDataWriter.setLocacle(locale);
				errDataWriter.setFileName(dp.getErrDataFileName());
				errDataWriter.setSheetName(dp.alias);
				errDataWriter.openWriter();
				errDataWriter.writeStruct(taskCode.getExternalStructInfo());
			}
		}
		
	}

	protected void onRecordProcess() throws TaskRunnerException {
		if (submittype == 0) {
			super.onRecordProcess();
		}
		else if (submittype == 1) {			
			// Block mode: preDataBlock holds the block to submit next, curDataBlock the first row
			// of the following block, which Block() has already read.
			BlockDataInfo preDataBlock = null, curDataBlock = null;
			preDataBlock = new BlockDataInfo();
			curDataBlock = new BlockDataInfo();
			
			int blockSize = 0;
			while (continueCondition) {
				try {
					// For rows A1, A2, B1: the first pass finds preDataBlock empty and Block()
					// loads A1, A2 and parks B1; the next pass submits A1-A2 and Block() moves B1
					// up.
					if (preDataBlock != null && preDataBlock.getData().size() > 0) {
						bdInfo = preDataBlock;
						// blockSize is taken before submitBlock, so a failed submission charges
						// every row of that block to nFailCount.
						blockSize = (preDataBlock.getData()).size();
						submitBlock(preDataBlock.getData());
						preDataBlock.init();
						bdInfo = null;
					}
					if(curDataBlock == null) {
						curDataBlock = new BlockDataInfo();
					}
					Block(preDataBlock, curDataBlock);

					// True only while nSuccessCount is below 100, so small imports refresh the log
					// count on each pass; larger totals are written once after the loop.
					if ((nSuccessCount / 100) == 0)
						tl.setSuccessRecordCount(nSuccessCount);
				} 
				catch (Throwable ex) {
					logger.error(emptyIfNull(ex.getMessage()), ex);
					nFailCount = nFailCount + blockSize;
					onDataError(ex);
					// Reading goes on with the next block after an error; onDataError rethrows
					// code 4 exceptions, and those leave the loop.
					Block(preDataBlock, curDataBlock);
				}
			}//while (continueCondition)

			if (!stopOnDataErr) {
				try {
					// The last block has not been submitted inside the loop: submit preDataBlock
					// when nothing waits in curDataBlock, otherwise the waiting curDataBlock.
					if (preDataBlock != null && (preDataBlock.getData()).size() > 0 && 
							curDataBlock != null && (curDataBlock.getData()).size() <= 0) {
						bdInfo = preDataBlock;
						blockSize = (preDataBlock.getData()).size();
						submitBlock(preDataBlock.getData());
						if (nSuccessCount / 100 == 0) tl.setSuccessRecordCount(nSuccessCount);
						bdInfo = null;
					}
					else if (curDataBlock != null && (curDataBlock.getData()).size() > 0) {
						bdInfo = curDataBlock;
						blockSize = (curDataBlock.getData()).size();
						submitBlock(curDataBlock.getData());
						if (nSuccessCount / 100 == 0) tl.setSuccessRecordCount(nSuccessCount);
						bdInfo = null;
					}
				} catch (Throwable ex) {
					nFailCount = nFailCount + blockSize;					
					onDataError(ex);
				}
			}

			if (nSuccessCount / 100 != 0) {
				tl.setSuccessRecordCount(nSuccessCount);
			}

			// SUCCESSEND only if no failure at all was counted.
			if (nFailCount <= 0) {
				tl.setTaskState(TaskStateEnum.SUCCESSEND);
			} else {
				tl.setTaskState(TaskStateEnum.FAILEND);
			}
			TaskLogUtil.putLog(tl);
		}
	}
	
	/**
	 * 将块里面的每行都设置上序号，便于批量事务处理的数据对应。
	 * 若首行已有序号则直接返回。
	 * @param blockData
	 */
	private void setSeq(Map blockData) {
		// Relies on the block keys being Integer 0..size-1, as Block() builds them; three rows get
		// FSeq 1, 2 and 3.
		for (int seq = 0; seq < blockData.size(); seq++) {
			if (blockData.get(seq) instanceof Map) {
				Map entry = (Map) blockData.get(seq);
				// A file that already supplies FSeq on the first row keeps its own numbering for
				// the whole block.
				if (seq == 0 && entry.containsKey(SEQ_KEY)) {
					return;
				}
				entry.put(SEQ_KEY, seq + 1);
			}
		}
	}
	
	/**
	 * 返回coreBaseInfo中序号与entry中序号(key=SEQ_KEY)相同的分录的下标，找不到时返回-1。
	 * @param coreBaseInfo 转换后的对象，里面包括多个分录。
	 * @param entry 当前分录，里面包括用户的原始数据，外加(key=SEQ_KEY)的序号
	 * @return 分录下标，或-1
	 */
	private int getCoreBaseInfoEntryIndexBySEQ(CoreBaseInfo coreBaseInfo, Map entry) {
		if (coreBaseInfo == null) {
			return -1;
		}
		
		// Any missing, non-collection or empty entry property returns -1, so callers fall back to
		// row position.
		Object entriesObj = coreBaseInfo.get(entryName);
		if (entriesObj == null  || entriesObj instanceof AbstractBaseObjectCollection == false) {
			return -1;
		}
		
		AbstractBaseObjectCollection collection = (AbstractBaseObjectCollection) coreBaseInfo.get(entryName);
		if (collection == null || collection.size() <= 0) {
			return -1;
		}

		Integer tempSeq = -1;
		try {
			Object seq = entry.get(SEQ_KEY);
			if(seq!=null){
				// FSeq may be a DataToken read from the file or the Integer written by setSeq; a
				// failed cast leaves tempSeq at -1, matching only an entry whose seq is -1.
				if(seq instanceof DataToken){
					DataToken dt = (DataToken)seq;
					tempSeq = (Integer)dt.data;//这一步可能抛出异常的,出现异常后tempSeq应该是-1
				}else{//数字型
					tempSeq = (Integer) seq;
				}
			}
			
		} catch (Exception e) {
			Log.error("TaskExternalCodeRunner can not get correct Fseq");
		}

		// Returns the position in the collection, not the seq itself: seq 3 stored second gives 1.
		for (int i = 0; i < collection.size(); i++) {
			Object obj = collection.getObject(i);
			if (obj instanceof AbstractCoreBillEntryBaseInfo) {
				AbstractCoreBillEntryBaseInfo entryInfo = (AbstractCoreBillEntryBaseInfo) obj;
				if(entryInfo.getSeq() == tempSeq.intValue()) {
					return i;
				}
			}			
		}
		
		return -1;
	}
	
	/**
	 * ids gathers the ids of objects saved by block submission; map carries them to
	 * importOnFinished.
	 */
	private List ids = new ArrayList();
	private HashMap map = new HashMap();
	protected void submitBlock(Map blockData) throws TaskRunnerException
	{
		// Sequence numbers must exist before the user transmission runs so that built entries can
		// be matched back to rows.
		setSeq(blockData);
		CoreBaseInfo coreBaseInfo = null;

		if(isCodeImplementTrans){
			coreBaseInfo = iDataTrans.transmit(blockData,ctx);
			// The creator is attached from the block's first row.
			coreBaseInfo = inspectorCreator.attachCreator(coreBaseInfo, (Map)blockData.get(new Integer(0)), ctx);
		}
		if (isUserDefineTrans && isCodeImplementTrans){
			int blockSize = blockData.size();
			// Each row is merged into the object by the default transmission at the entry with the
			// same FSeq, or at the row's own position when none matches.
			for(int i=0;i<blockSize;i++){				
				Map entry = (Map)blockData.get(new Integer(i));				
				int tempIndex = getCoreBaseInfoEntryIndexBySEQ(coreBaseInfo, entry);
				if (tempIndex != -1) {
					// 在分录中有序号属性定义，根据分录序号生单。
					defaultTrans.setCurrentEntryRowIndex(tempIndex);
				} else {
					// 找不到对应序号的分录时，按照行顺序
					defaultTrans.setCurrentEntryRowIndex(i);
				}
				coreBaseInfo = defaultTrans.transmit(entry, coreBaseInfo);				
			}
			// When both flags are set, saving is done by the user class, not the default one.
			iDataTrans.submit(coreBaseInfo,ctx);
		} 
		else if (isUserDefineTrans && !isCodeImplementTrans){
			// Without user code, the default transmission builds the object from null, row by row
			// in file order.
			int blockSize = blockData.size();
			for(int i=0;i<blockSize;i++){
				defaultTrans.setCurrentEntryRowIndex(i);
				coreBaseInfo = defaultTrans.transmit((Map)blockData.get(new Integer(i)), coreBaseInfo);
			}
			defaultTrans.submit(coreBaseInfo,ctx);
		} 
		else if (!isUserDefineTrans && isCodeImplementTrans){
			iDataTrans.submit(coreBaseInfo,ctx);
		}

		// Only reached after a successful submit, so ids and nSuccessCount cover saved blocks
		// only.
		if(coreBaseInfo != null && coreBaseInfo.getId() != null){			
			ids.add(coreBaseInfo.getId().toString());
		}		
		nSuccessCount += blockData.size();
	}
	
	/**
	 * The user class wins when loaded; defaultTrans always exists after onBeforeEachRunningLoop,
	 * so 0 is returned only before it.
	 */
	protected int getSubmitType() {
		if(iDataTrans != null) {
			return iDataTrans.getSubmitType();
		} else if(defaultTrans != null) {
			return defaultTrans.getSubmitType();
		}
		return 0;
	}
	
	protected String getEntryName() {
		if(iDataTrans != null) {
			return iDataTrans.getEntryName();
		} else if(defaultTrans != null) {
			return defaultTrans.getEntryName();
		}
		return "entries";
	}
	
	/**
	 * A pending row in curDataBlock becomes the new block's start; i then continues the keys after
	 * it.
	 */
	protected void Block(BlockDataInfo preDataBlock, BlockDataInfo curDataBlock) throws TaskRunnerException {
		int i = 0;

		if (curDataBlock != null && (curDataBlock.getData()).size() > 0) {
			preDataBlock.init();
			preDataBlock.getData().putAll(curDataBlock.getData());
			preDataBlock.setStardRow(curDataBlock.getStardRow());
			preDataBlock.setEndRow(curDataBlock.getEndRow());
			
			if (curDataBlock.getData() != null) {
				i +=  (curDataBlock.getData()).size();
			}
			curDataBlock.init();
		}
		
		while (hasMoreRecord() && continueCondition) {
			// nCurCount counts every row read, blank ones too, so logged row numbers stay aligned
			// with the file.
			nCurCount++;

			hsData = reader.getNext();
			// A null row means end of file: stop the outer loop and return with whatever is in
			// preDataBlock.
			if (hsData == null) {////如果已经读到文件尾时，就返回null
				continueCondition = false;
				return;
			}

			if (hsData.size() == 0) {////空行，直接跳过
				nBlankCount++;
				continue;
			}

			if (preDataBlock.getData().size() <= 0) {////如果头一行则不用问直接放入preDataBlock
				preDataBlock.setStardRow(nCurCount);
				preDataBlock.setEndRow(nCurCount);				
				preDataBlock.getData().put(new Integer(i++), hsData);
				continue;
			}

			//与块首行属于同一块时并入preDataBlock，否则放入curDataBlock作为新块开始
			if(isSameBlock((Map) preDataBlock.getData().get(new Integer(0)), hsData)){
				preDataBlock.setEndRow(nCurCount);;
				preDataBlock.getData().put(new Integer(i++), hsData);
				continue;
			}else {
				// A row that starts a new block is parked in curDataBlock at key 0 and closes the
				// current block one row earlier.
				preDataBlock.setEndRow(nCurCount - 1);
				curDataBlock.setStardRow(nCurCount);
				curDataBlock.setEndRow(nCurCount);
				curDataBlock.getData().put(new Integer(0), hsData);
				return;
			}
		} // while (hasMoreRecord())

		//所有数据已经读完时，就返回
		continueCondition = false;
	}
	
	//block数据的处理逻辑
	private boolean isSameBlock(Map firstRecordData, Map currentRecordData){
		// With neither transmission present every row is its own block.
		if(iDataTrans != null) {
			return iDataTrans.isSameBlock(firstRecordData, currentRecordData);
		} else if(defaultTrans != null) {
			return defaultTrans.isSameBlock(firstRecordData, currentRecordData);
		}
		return false;
	}
	
	protected void onBeforeEachRunningLoop() throws TaskRunnerException {
		super.onBeforeEachRunningLoop();

		TaskExternalCode taskCode = (TaskExternalCode) task;
		// The three flags pick which transmission builds and which saves in submitBlock and
		// onEachRunningLoop.
		isCodeImplementTrans = TaskUtil.isCodeImplementTrans(taskCode);
		isUserDefineTrans = TaskUtil.isUserDefineTrans(taskCode);
		isScriptTrans = TaskUtil.isScriptTrans(taskCode);
		
		if(isCodeImplementTrans){
			iDataTrans = createDataTransmissionObject();
		}
		
		//缺省实现類，負責為用戶在編程時提供參照
		defaultTrans = new DefaultDataTransmission(ctx);
		defaultTrans.setDIETemplateInfo(taskCode.getDIETemplateInfo());
		defaultTrans.setContext(ctx);
		defaultTrans.setCodeImplementTrans(isCodeImplementTrans);
		defaultTrans.setUserDefineTrans(isUserDefineTrans);
		// The default transmission gets its own copy of the task context params plus the task
		// mode, as the user class does.
		Map contextParam = new HashMap();
		DatataskParameter dp = (DatataskParameter) taskCode.getTaskParameter();
		Map myParam = dp.getContextParam();
		if(myParam != null) {
			contextParam.putAll(myParam);
		}
		contextParam.put("DATATASKMODE", new Integer(dp.datataskMode));
		defaultTrans.setContextParameter(contextParam);
		
		// Both values depend on the transmissions just created, so they must be read after them
		// and before onRecordProcess.
		submittype = getSubmitType();
		entryName = getEntryName();
	}

	protected void onFinishingRunning() throws TaskRunnerException {
		if(iDataTrans != null){			
			// The user class sees the collected ids once, then the list is cleared.
			map.put("eas_task_import_ids",ids);
			iDataTrans.importOnFinished(ctx,map);	
			ids.clear();
		}
		
		if (reader != null) {
			reader.close();
			reader = null;
		}
		if (hasErrorFile && this.errDataWriter != null) {
			errDataWriter.closeWriter();
		}
		
		if (file != null) {
			try {
				file.close();
			} catch (IOException e) {
				logger.error(e);
			}
			file = null;
		}
		
		TaskExternalCode taskCode = (TaskExternalCode) task;
		DatataskParameter dp = (DatataskParameter) taskCode.getTaskParameter();
		// The temporary upload is kept when the task is flagged as a multi-sheet import.
		if(!isMultiSheetImport()){
			//删除临时文件
			FileUtil.removeFile(dp.getOpenFileName());
		}
		
	}

	protected boolean isMultiSheetImport() {		
		TaskExternalCode taskCode = (TaskExternalCode) task;
		DatataskParameter dp = (DatataskParameter) taskCode.getTaskParameter();
		Object o = dp.getContextParam().get("isMultiSheetImport");
		// Only a Boolean true under this key counts; anything else means single-sheet.
		if(o != null && o instanceof Boolean) {
			return ((Boolean)o).booleanValue();
		}
		
		return false;
		
	}	
	
	//根据规则动态加载需要执行导入的类,这里产生的是实现类
	private IDataTransmission createDataTransmissionObject() throws TaskRunnerException {
		TaskExternalCode taskCode = (TaskExternalCode) task;
		IDataTransmission iObject = null;

		String detail;
		try {
			// The class named in the task is loaded and built with its no-argument constructor;
			// any failure becomes a code 4 error naming the class and the cause.
			Class classDefinition = Class.forName(taskCode.getDataTransmissionClassName());
			iObject = (IDataTransmission) classDefinition.newInstance();
			Map contextParam = new HashMap();
			DatataskParameter dp = (DatataskParameter) taskCode.getTaskParameter();
			Map myParam = dp.getContextParam();
			if(myParam != null) {
				contextParam.putAll(myParam);
			}
			contextParam.put("DATATASKMODE", new Integer(dp.datataskMode));
			iObject.setContextParameter(contextParam);
			return iObject;
		} 
		catch (Exception e) {
			logger.error(emptyIfNull(e.getMessage()), e);
			detail = EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","create") + taskCode.getDataTransmissionClassName()
					     + EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","createException");
			detail += e.getMessage();
			throw new TaskRunnerException(4, detail, e);
		}
	}
	
	/**
	 * Single-row mode: reads one row per call; null and empty rows are neither submitted nor
	 * counted.
	 */
	protected void onEachRunningLoop() throws TaskRunnerException {
		hsData = reader.getNext();
		if (hsData != null && !hsData.isEmpty()) {

			// For rows A, A, B the position becomes 1, 2, 1.
			if (previousData == null) {
				previousData = hsData;
				currentSeqFor_SUMITSINGLERECTYPE = 1;
			} else {
				if (isSameBlock(previousData, hsData)) {
					currentSeqFor_SUMITSINGLERECTYPE++;
				} else {
					previousData = hsData;
					currentSeqFor_SUMITSINGLERECTYPE = 1;
				}
			}
			Object seqObj = hsData.get(SEQ_KEY);
			// An FSeq column that parses as an integer overrides the computed position;
			// unparseable values are ignored.
			if (seqObj != null) {
				try {
					int seq = Integer.parseInt(seqObj.toString());
					currentSeqFor_SUMITSINGLERECTYPE = seq;
				} catch (Exception e) {
				}
			}

			CoreBaseInfo coreBaseInfo = null;
			
			if (isCodeImplementTrans) {
				coreBaseInfo = iDataTrans.transmit(hsData, ctx);
				coreBaseInfo = inspectorCreator.attachCreator(coreBaseInfo, hsData, ctx);
			}

			// The entry index is set only when the user class built an object with entries;
			// otherwise the default transmission keeps its previous index.
			if (coreBaseInfo != null && coreBaseInfo.get(entryName) != null) {
				int entryRowIndex = getCoreBaseInfoEntryIndexBySEQ(coreBaseInfo, hsData);
				if (entryRowIndex != -1) {
					defaultTrans.setCurrentEntryRowIndex(entryRowIndex);
				} else {
					defaultTrans.setCurrentEntryRowIndex(currentSeqFor_SUMITSINGLERECTYPE - 1);
				}			
			}

			if (isUserDefineTrans && isCodeImplementTrans){
				coreBaseInfo = defaultTrans.transmit(hsData, coreBaseInfo);				
				iDataTrans.submit(coreBaseInfo,ctx);
			}
			else if (isUserDefineTrans && !isCodeImplementTrans){
				coreBaseInfo = defaultTrans.transmit(hsData, coreBaseInfo);				
				defaultTrans.submit(coreBaseInfo,ctx);
			}
			else if(!isUserDefineTrans && isCodeImplementTrans){
				iDataTrans.submit(coreBaseInfo,ctx);
			}

			nSuccessCount++;
		}//if (hsData != null && hsData.size() > 0)
	}

	protected String getMsgOnDataErr() {
		String sheetName = "";
		if (isMultiSheetImport()) {
			sheetName = getSheetName();
		}
		
		// Row numbers are relative to the data start; with data starting at 2 and a block on rows
		// 3 to 5, the message reads 5-7.
		int rowNumOfDataStart = reader.getExternalDataRowInfo().getRowOfDataStart();
		
		String rowNumber = String.valueOf(nCurCount + rowNumOfDataStart);
		if(bdInfo != null) {
			if(bdInfo.getStardRow() != bdInfo.getEndRow()){
				int startRow = bdInfo.getStardRow() + rowNumOfDataStart;
				int endRow = bdInfo.getEndRow() + rowNumOfDataStart;				
				rowNumber = String.valueOf(startRow + "-" + endRow);
			} else {
				int startRow = bdInfo.getStardRow() + rowNumOfDataStart;
				rowNumber = String.valueOf(startRow);
			}					
		}
		
		return sheetName + EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource",
				"importNo", locale)
				+ rowNumber
				+ EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource",
						"lineData", locale);
	}

	private String getSheetName() {
		TaskExternalCode taskCode = (TaskExternalCode) task;
		DatataskParameter dp = (DatataskParameter) taskCode.getTaskParameter();
		
		return new StringBuffer(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource",
				"whenimportfile", locale)).append(dp.alias).
				append(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource",
						"somesheet", locale)).toString();
	}
	
	protected String getFatalError() {
		String sheetName = "";
		if (isMultiSheetImport()) {
			sheetName = getSheetName();
		}
		
		return sheetName + EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource",
				"fatalError", locale);
	}

	protected boolean hasMoreRecord() throws TaskRunnerException {
		return reader.hasNext();
	}

	protected void onDataError(Throwable ex) throws TaskRunnerException {
		
		// The data start row is copied to the log once, clamped at 0.
		if (needSetRowStartNumber) {
			needSetRowStartNumber = false;
			
			int rowOfDataStart = reader.getExternalDataRowInfo().getRowOfDataStart();
			rowOfDataStart = rowOfDataStart < 0 ? 0 : rowOfDataStart ;
			tl.setRowNumOfRecordStart(rowOfDataStart);
		}

		if (ex instanceof TaskRunnerException) {
			TaskRunnerException taskRunnerException = (TaskRunnerException) ex;
			// Code 4 errors are rethrown before any logging, so no row is charged for them here.
			if (taskRunnerException.getExceptionCode() == 4) {
				throw taskRunnerException;
			}
		}
		
		String errMsg = getMsgOnDataErr();		
		// Block mode with bdInfo set means the submission failed; without it the error arose while
		// reading, so one row is logged and counted here.
		if( submittype == 1) {			
			if(bdInfo != null) {
				int startRowNum = bdInfo.getStardRow();
				int endRowNum = bdInfo.getEndRow();
				
				Map<Integer, String> entryErrorReasons = new LinkedHashMap<Integer, String>();
				if (ex instanceof TaskExternalException) {
					TaskExternalException tex = (TaskExternalException) ex;
					entryErrorReasons = tex.getEntryErrorReasons();
				}
				
				if (!entryErrorReasons.isEmpty()) {
					tl.setSupportEntryErrorReason(true);
					// Per-entry reasons are keyed by offset in the block: for rows 10 to 12 a
					// reason at key 1 goes to row 11, and rows without one get an empty reason.
					for (int i = startRowNum; i <= endRowNum; i++) {
						int entryIndex = i - startRowNum;
						String errorReason = entryErrorReasons.get(entryIndex);
						errorReason = (errorReason == null) ? "" : errorReason;
						tl.addException(errMsg, new Exception(errorReason),i);	
					}
				} else {
					tl.addExceptionForBlock(errMsg, ex, startRowNum, endRowNum);
				}
			} 
			else {
				tl.addException(errMsg, ex, nCurCount);
				nFailCount++;
			}
		}
		else {			
			// In single-row mode nFailCount is not increased here.
			tl.addException(errMsg, ex, nCurCount);
		}
		
		tl.setFailRecordCount(nFailCount);
		TaskLogUtil.putLog(tl);

		// Logging and saving the log happen first, so the error is recorded whatever the handling
		// mode does next.
		dataErrorHandle(ex);
	}
	
	protected void onDataErrorStop(Throwable ex) {
		super.onDataErrorStop(ex);
		
		//对EXCEL2007模式进行特殊性处理
		if(reader instanceof ExternalExcelXDataReader) {
			((ExternalExcelXDataReader)reader).interruptExcelXParseThread();
		}
	}
	
	protected void onDataErrorSkip(Throwable ex) {
		super.onDataErrorSkip(ex);
		
		if(reader instanceof ExternalExcelXDataReader && hasErrorFile) {	
			DataToken value = new DataToken();
			value.name = ERROR_REASON;
			String errFieldDesc = EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource",
					"errorReason", locale);
			value.desc = errFieldDesc;

			try {
				// Block mode writes every row of the failed block, each with the exception message
				// or its own entry reason by index.
				if (submittype == 1) {					
					//如果分录中有错误信息，就使用分录错误信息
					Map<Integer, String> entryErrorReasons = new LinkedHashMap<Integer, String>();
					if (ex instanceof TaskExternalException) {
						TaskExternalException tex = (TaskExternalException) ex;
						entryErrorReasons = tex.getEntryErrorReasons();
					}
					
					for (int i = 0; bdInfo != null && i < bdInfo.getData().size(); i++) {
						Map hsData = (Map) bdInfo.getData().get(i);						
						if (entryErrorReasons.isEmpty()) {
							String cellValue = ex.getMessage();
							value.data = (cellValue == null) ? "" : cellValue.trim();							
							hsData.put(ERROR_REASON, value);
						} 
						else {
							String cellValue = entryErrorReasons.get(i);
							value.data = (cellValue == null) ? "" : cellValue.trim();
							hsData.put(ERROR_REASON, value);
						}
						
						// FSeq is dropped unless the error file's structure has that column.
						if (!errDataWriter.containsFieldName(SEQ_KEY)) {
							hsData.remove(SEQ_KEY);
						}
						
						errDataWriter.writeLine(hsData);
					}
				} 
				else {
					// Single-row mode takes the reason from the last error detail, the one
					// onDataError has just added.
					int lastIndex = tl.getErrorDetailCount() - 1;
					String cellValue = tl.getErrorDetail(lastIndex);
					value.data = (cellValue == null) ? "" : cellValue.trim();
					hsData.put(ERROR_REASON, value);
					
					if (!errDataWriter.containsFieldName(SEQ_KEY)) {
						hsData.remove(SEQ_KEY);
					}
					
					errDataWriter.writeLine(hsData);
				}
			} catch (TaskRunnerException e) {
				// Failures writing the error file are only logged, so skipping goes on.
				logger.error(e);
			}
		}
	}
	
}
