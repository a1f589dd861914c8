/*
 * Imports one or more spreadsheet sheets, each described by a TaskExternalCode task, into bill
 * objects through a conversion object loaded by class name and/or a DefaultDataTransmission. run
 * walks the task list: for each sheet taskStart opens a reader and the converters, doRun reads
 * rows one at a time (submitType 0) or in bill-sized blocks (submitType 1), and taskEnd closes the
 * reader; finish runs once at the very end. One TaskLog, one error-file writer and the success and
 * fail counters are shared by all sheets, while nCurCount and stopOnError are reset per sheet.
 * Failed rows go through onDataError, which logs them and then stops the run or copies the rows
 * into the error file, depending on the error handling mode.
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
import com.dornemex.eas.tools.datatask.export.ExternalExcelDataWriter;
import com.dornemex.eas.tools.datatask.export.IExternalDataWriter;
import com.dornemex.eas.tools.datatask.log.SysLog;
import com.dornemex.eas.tools.datatask.log.TaskLog;
import com.dornemex.eas.tools.datatask.log.TaskLogUtil;
import com.dornemex.eas.tools.datatask.runtime.AbstractExternalDataReader;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.tools.datatask.runtime.ExcelXErrorDataWriter;
import com.dornemex.eas.tools.datatask.runtime.ExternalExcelDataReader;
import com.dornemex.eas.tools.datatask.runtime.ExternalExcelXDataReader;
import com.dornemex.eas.tools.datatask.runtime.ExternalStructInfo;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.EASServerResource;
import com.dornemex.eas.util.client.EASResource;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 多sheet页内外部实现类任务执行器
 */
public class MultiSheetTaskExternalCodeRunner implements ITaskRunnerAdapter{
	private static Logger logger = SysLog.getLogger(MultiSheetTaskExternalCodeRunner.class);
	/**
	 * 错误详情列名
	 */
	private static final String ERROR_REASON = "ErrorReason";
	
	/**
	 * 单据体序号字段名称
	 */
	private static final String SEQ_KEY="FSeq";
	
	private Context ctx;
	private List<ITask> tasks;
	protected TaskLog tl;							//任务日志
	/**
	 * Set by run before each taskStart; every helper casts it to TaskExternalCode to reach the
	 * sheet's parameters.
	 */
	private ITask currentTask;						//当前执行task
	private AbstractExternalDataReader reader;							//excel读取器
	/**
	 * Built by the first sheet whose mode is ReturnWhenFinish, reopened for each later sheet, and
	 * closed only in finish.
	 */
	private IExternalDataWriter errDataWriter;							//错误数据输出
	private ErrorHandleModeEnum errorHandleMode =ErrorHandleModeEnum.ReturnRightnow;
	/**
	 * Created only when the task asks for code conversion; when set, it also decides submitType
	 * and bill boundaries.
	 */
	private IDataTransmission iDataTrans;				//数据转换对象
	/**
	 * Rebuilt by taskStart for every sheet with that sheet's template and context parameters.
	 */
	private DefaultDataTransmission defaultTrans=null;
	
	/**
	 * Set only by onDataErrorStop; it ends the row loops and the loop over sheets, and taskStart
	 * clears it for the next sheet.
	 */
	private boolean stopOnError=false;				//是否出错既止

	private boolean isCodeImplementTrans = true;		// 是否实现codeImpl中的转换
	private boolean isUserDefineTrans = false;			// 是否使用用户定制的transmit方法	
	/**
	 * 0 submits row by row, 1 submits one block per bill; doRun ignores any other value.
	 */
	private int submitType=0;							//提交模式（单笔、多笔） 默认为单笔提交模式
	
	
	/**
	 * Row last read in single mode, kept so onDataErrorSkip can copy it into the error file.
	 */
	private Map hsData;									//excel当前记录解释成的map数据
	/**
	 * Block last read in multi mode; its row range is used in error messages and its rows are
	 * written to the error file.
	 */
	private BlockDataInfo bdInfo=null;					//excel块内类数字信息
	
	
	/**
	 * nCurCount counts rows read from the current sheet, blank ones included, and is reset per
	 * sheet; the success and fail counters keep growing across sheets.
	 */
	protected int nCurCount, nSuccessCount, nFailCount, nBlankCount;	//计数器
	
	/**
	 * One-based position of the current row inside its bill in single mode, used as fallback entry
	 * index.
	 */
	private int currentSeqFor_SUMITSINGLERECTYPE = 0;           // 单笔模式下单据体行号
	/**
	 * First row of the bill being built in single mode; later rows are compared with it to find
	 * where a new bill starts.
	 */
	private Map previousData = null;
	
	/**
	 * Lets onDataError record the sheet's data start row in the log only once per sheet; taskStart
	 * sets it back to true.
	 */
	private boolean needSetRowStartNumber=true;				//是否需要设置行数
	
	/**
	 * 构造器
	 * @param tasks
	 * @param ctx
	 */
	public MultiSheetTaskExternalCodeRunner(List<ITask> tasks,Context ctx) {
		this.tasks = tasks;
		this.ctx = ctx;
	}
	
	
	//------------------------------------核心方法------------------------------------------
	/**
	 * 执行多sheet任务
	 * <br>1.执行整个多任务流程的核心方法
	 * <br>2.总体流程（tasks[] ITask）分布执行器（task ITask）——》执行器（task ITask）执行每一个task
	 */
	@Override
	public void run(){
		// Sheets are handled strictly in list order, and each taskStart replaces reader,
		// converters and mode of the previous sheet.
		try {
			//5、迭代执行每一个sheet页任务
			for (Iterator iterator = tasks.iterator(); iterator.hasNext();) {
				//6、获取当前执行的task
				ITask task =(ITask) iterator.next();
				
				this.currentTask = task;
				//7、执行当前task
				taskStart();//执行前
				doRun();//执行中
				taskEnd();//执行后
				// 发生错误~
				if(stopOnError){
					break;
				}
			}
		} catch (TaskRunnerException e) {
			logger.error(e);
			// Code 4 marks a fatal error, thrown by taskStart and createDataTransmissionObject and
			// passed on by onDataError; exceptions with other codes are only logged here.
			if(e.getExceptionCode()==4){		
				String errMsg=getFatalError();
				// The log is created inside taskStart, so a fatal error on the first sheet can
				// arrive before any log exists.
				if(tl == null){
					tl = new TaskLog(0);
					tl.setLogUuID(((TaskExternalCode) currentTask).getTaskUuID());
				}
				tl.addException(errMsg, e, null);
				tl.setTaskState(TaskStateEnum.FAILEND);
			}
		} catch (Exception e){
			logger.error(e);
			
			String errMsg = EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "fatalError", ctx.getLocale());
			if(e.getMessage()!=null)
				errMsg += "。" + e.getMessage();
			tl.addException(errMsg, e, null);
			tl.setTaskState(TaskStateEnum.FAILEND);
		}finally{
			// Runs once after the last sheet, or after the failing one, to store the log and
			// release the shared resources.
			finish();
		}
	}
	
	
	//-----------------------内部核心方法-------------------------------------------
	/**
	 * 执行前
	 * 准备任务
	 * @throws TaskRunnerException
	 */
	private void taskStart() throws TaskRunnerException{
		// The stream is closed in the finally block both after a successful reader build and after
		// a failure.
		InputStream is = null;
		try {
			TaskExternalCode taskCode = (TaskExternalCode) currentTask;
			DatataskParameter dp = (DatataskParameter)taskCode.getTaskParameter();
			//8、获取当前二进制流文件
			String fileType = dp.getFileType();
			String fileName = dp.getOpenFileName();
			Locale locale = ctx.getLocale();
			String alias = dp.getAlias();
			ExternalStructInfo structInfo = taskCode.getExternalStructInfo();
			
			is = FileUtil.getServerTmpFileStream(dp.getOpenFileName());
			//9、获取excel读取io
			reader = ReaderUtil.buildReader(fileType, fileName, locale, alias, is, structInfo);
			
			// Makes the first data error of this sheet write the sheet's data start row into the
			// log.
			needSetRowStartNumber=true;
			// Must follow the reader build, because the writer type is chosen from the reader's
			// class.
			initErrorWriter();
	
			//获取错误处理模式。未设置时为完成后返回
			if (dp.getContextParam()
					.get("errorHandleMode") != null) {
				errorHandleMode = (ErrorHandleModeEnum) dp.getContextParam()
						.get("errorHandleMode");
			} else {
				errorHandleMode = ErrorHandleModeEnum.ReturnWhenFinish;
			}
			
			// Only the first sheet creates and registers the log; later sheets keep adding to the
			// same log.
			if(tl == null){
				//10、声明任务日志
				tl = new TaskLog(0);
				tl.setLogUuID(taskCode.getTaskUuID());
				tl.setTaskState(TaskStateEnum.INITTASK);	
				TaskLogUtil.putLog(tl);
			}
				
			
			// These two flags select which of the three conversion paths submitSingle and
			// submitBlock take.
			isCodeImplementTrans = TaskUtil.isCodeImplementTrans(taskCode);
			isUserDefineTrans = TaskUtil.isUserDefineTrans(taskCode);
			//11、实例化转换对象，将excel信息通过iDataTrans转换
			if (isCodeImplementTrans)
				iDataTrans = createDataTransmissionObject(taskCode);
			
			defaultTrans = new DefaultDataTransmission(ctx);
			defaultTrans.setDIETemplateInfo(taskCode.getDIETemplateInfo());
			defaultTrans.setContext(ctx);
			defaultTrans.setCodeImplementTrans(isCodeImplementTrans);
			defaultTrans.setUserDefineTrans(isUserDefineTrans);
			
			// 为默认的转换参数设置基础参数（非模板参数）
			Map contextParam = new HashMap();
    		Map myParam = dp.getContextParam();
    		if(myParam != null){
    			contextParam.putAll(myParam);
    		}
    		contextParam.put("DATATASKMODE", new Integer(dp.datataskMode));
			defaultTrans.setContextParameter(contextParam);
			
			// The code converter's submit type wins; defaultTrans is always built just above, so
			// its value is used otherwise.
			if(iDataTrans !=null)
				submitType = iDataTrans.getSubmitType();
			else if(defaultTrans != null){
				submitType = defaultTrans.getSubmitType();
			}else
				submitType = 0;
			
			stopOnError=false;
			nCurCount=0;
		} catch (Exception ex) {
			logger.error(ex);
			String errorMsg = ex.getMessage();
			if(errorMsg == null || errorMsg.trim().length()==0)
				errorMsg = EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "notstandardtemplate", ctx.getLocale());
			throw new TaskRunnerException(4,
					errorMsg, ex);
		}finally{
			if(is!=null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 初始化错误输出流
	 * 这个错误输出流是系统自定的
	 * @throws TaskRunnerException
	 */
	private void initErrorWriter() throws TaskRunnerException{
		TaskExternalCode taskCode = (TaskExternalCode) currentTask;
		DatataskParameter dp = (DatataskParameter)taskCode.getTaskParameter();
		Locale locale = ctx.getLocale();
		
		initErrorHandleMode();
		// A writer is built only when the mode is ReturnWhenFinish, which is also the mode used
		// when none is set. One writer is shared by all sheets and is reopened here with this
		// sheet's alias as sheet name.
		ErrorHandleModeEnum errorHandleMode = this.errorHandleMode;
		// A writer is built only when the mode is ReturnWhenFinish, which is also the mode used
		// when none is set. One writer is shared by all sheets and is reopened
		// here with this sheet's alias as sheet name.
		if(errorHandleMode == ErrorHandleModeEnum.ReturnWhenFinish){
			//首先判断是否已经有了对象。对象是为了在所有的sheet页进行公共处理的。
			if (errDataWriter == null) {
				// Writer type follows reader type, ExcelX reader to ExcelXErrorDataWriter and
				// Excel reader to ExternalExcelDataWriter; for any other reader no writer is made.
				if (reader instanceof ExternalExcelXDataReader) {
					ExcelXErrorDataWriter errDataWriter = new ExcelXErrorDataWriter();
					this.errDataWriter = errDataWriter;
					errDataWriter.setLocacle(locale);
					errDataWriter.setFileName(dp.getErrDataFileName());
					errDataWriter.setSheetName(dp.alias);
					errDataWriter.openWriter();
					
					// Writes the sheet's column structure first, so that error rows written later
					// line up with the source columns.
					errDataWriter.writeStruct(taskCode.getExternalStructInfo());
				} else if (reader instanceof ExternalExcelDataReader) {
					ExternalExcelDataWriter errDataWriter = new ExternalExcelDataWriter();
					this.errDataWriter = errDataWriter;
					errDataWriter.setLocacle(locale);
					errDataWriter.setFileName(dp.getErrDataFileName());
					errDataWriter.setSheetName(dp.alias);
					errDataWriter.openWriter();
					
					errDataWriter.writeStruct(taskCode.getExternalStructInfo());
				}
			} else {
				// The cast expects this sheet to use the same reader type as the sheet that
				// created the writer.
				if (reader instanceof ExternalExcelXDataReader) {
					ExcelXErrorDataWriter errDataWriter = (ExcelXErrorDataWriter) this.errDataWriter;
					errDataWriter.setLocacle(locale);
					errDataWriter.setFileName(dp.getErrDataFileName());
					errDataWriter.setSheetName(dp.alias);
					errDataWriter.openWriter();
					
					errDataWriter.writeStruct(taskCode.getExternalStructInfo());
				} else if (reader instanceof ExternalExcelDataReader) {
					ExternalExcelDataWriter errDataWriter = (ExternalExcelDataWriter) this.errDataWriter;
					errDataWriter.setLocacle(locale);
					errDataWriter.setFileName(dp.getErrDataFileName());
					errDataWriter.setSheetName(dp.alias);
					errDataWriter.openWriter();
					
					errDataWriter.writeStruct(taskCode.getExternalStructInfo());
				}
			}
		}
	}

	/**
	 * 从任务参数中读取错误处理模式，未设置时为完成后返回
	 */
	private void initErrorHandleMode(){
		TaskExternalCode taskCode = (TaskExternalCode) currentTask;
		DatataskParameter dp = (DatataskParameter)taskCode.getTaskParameter();
		if (dp.getContextParam().get("errorHandleMode") != null) {
			errorHandleMode = (ErrorHandleModeEnum) dp.getContextParam().get("errorHandleMode");
		} else {
			errorHandleMode = ErrorHandleModeEnum.ReturnWhenFinish;
		}
	}

	/**
	 * 实际执行器,根据模式进行执行
	 * 区分多笔单笔方法
	 * @throws TaskRunnerException
	 */
	private void doRun() throws TaskRunnerException{
		// submitType was fixed by taskStart from the converter of the current sheet.
		if(submitType == 0 ){
			runSingleSubmitType();
		}else if(submitType == 1 ){
			runMultiSubmitType();
		}
	}
	
	/**
	 * 多笔执行方法
	 * @throws TaskRunnerException
	 */
	private void runMultiSubmitType() throws TaskRunnerException {
		// Holds the first row of the next bill between block calls; block reads it and updates it
		// in place.
		Map lastRow=new HashMap();
		while(!stopOnError){
			//1、以块为单位进行读取
			BlockDataInfo blockData = block(lastRow);
			bdInfo=blockData;
			int blockSize=blockData.getData().size();
			// The block is empty only when block() met no non-blank row and nothing was carried
			// over, so this sheet has nothing left to submit.
			if(blockSize == 0){
				break;
			}
			try{
				this.submitBlock(blockData.getData());
				//成功计数器
				this.nSuccessCount += blockSize;
				tl.setSuccessRecordCount(nSuccessCount);
			}catch(Exception e){
				logger.error(e);
				nFailCount += blockSize;
				tl.setFailRecordCount(nFailCount);
				tl.setTaskState(TaskStateEnum.FAILEND);
				onDataError(e);
			}
		}
		//8、保存进度和错误日志
		if (nFailCount <= 0)
			tl.setTaskState(TaskStateEnum.SUCCESSEND);
		else
			tl.setTaskState(TaskStateEnum.FAILEND);
		
		TaskLogUtil.putLog(tl);
		
	}
	
	/**
	 * 任务之后
	 * 任务后执行关闭
	 */
	private void taskEnd(){
		// Only the reader is closed per sheet; the error writer stays open for the next sheet.
		if(reader!= null){
			reader.close();
			reader=null;
		}
	}
	
	/**
	 * Numbers rows by their Integer key, giving FSeq = key + 1, so a three-row block gets 1, 2 and
	 * 3; if the first row already has FSeq, no row is changed.
	 */
	private void setSeq(Map blockData){
		for(int seq=0;seq<blockData.size();seq++){
			if(blockData.get(seq) instanceof Map){
				Map entry=(Map)blockData.get(seq);
				if(seq == 0 && entry.containsKey(SEQ_KEY)){
					return;
				}
				entry.put(SEQ_KEY, seq+1);
			}
		}
	}
	/**
	 * get the entries according to "SEQ" in the map,which contains all the values which the 
	 * multi sheet gave
	 *
	 * compare the get the equal value with the coreBaseInfo seq,it is used for multi sheet,because
	 * if someone input some records by program directly , the value may not the true index
	 * @param coreBaseInfo
	 * @param entry
	 * @return
	 */
	private int getCoreBaseInfoEntryIndexBySEQ(CoreBaseInfo coreBaseInfo,Map entry){
		// Returns the position in the "entries" collection of the entry whose seq equals the row's
		// FSeq, or -1 when there is no object, no usable collection or no match.
		if(coreBaseInfo == null){
			return -1;
		}
		/** 如果coreBaseInfo是单据辅助核心类型的话，直接获取。*/
		Object entriesObj = coreBaseInfo.get("entries");
		if(entriesObj == null ){
			return -1;
		}
		if(!(entriesObj instanceof AbstractBaseObjectCollection)){
			return -1;
		}
		AbstractBaseObjectCollection collection = (AbstractBaseObjectCollection) coreBaseInfo.get("entries");
		if(collection == null || collection.size()<=0){
			return -1;
		}
		/** 尝试从 entry 中获取当前排序序号。*/
		Integer tempSeq=new Integer(-1);
		try{
			Object seq = entry.get(SEQ_KEY);
			if(seq!=null){
				if(seq instanceof DataToken){
					tempSeq=(Integer)((DataToken)seq).data;
				}else{
					tempSeq = (Integer)seq;
				}
			}
		}catch(Exception e){
			Log.error("TaskExternalCodeRunner can not get correct Fseq");
		}
	
		// Example: FSeq 2 with entry seqs 1, 3, 2 returns 2, the position of the matching entry
		// rather than FSeq - 1.
		for(int i=0;i<collection.size();i++){
			Object obj = collection.getObject(i);
			if(obj instanceof AbstractCoreBillEntryBaseInfo){			//如果是分录
				AbstractCoreBillEntryBaseInfo entryInfo = (AbstractCoreBillEntryBaseInfo) obj;
				if(entryInfo.getSeq()==tempSeq.intValue()){
					return i;
				}
			}
		}
		
		return -1;
	}

	/**
	 * 提交块数据
	 * @param blockData
	 * @throws TaskRunnerException
	 */
	protected void submitBlock(Map blockData) throws TaskRunnerException {
		/**如果不是从文件内读取Seq的话,这需要设置到执行Map中去。*/
		this.setSeq(blockData);
		// Three paths: code converter only, default converter only, or code converter first and
		// then default refinement of each row. When both flags are false, nothing is transmitted
		// or submitted.
		CoreBaseInfo coreBaseInfo = null;
		if (isCodeImplementTrans){
			coreBaseInfo = iDataTrans.transmit(blockData,ctx);
			//增加单据创建人处理
			coreBaseInfo = InspectorCreator.attachCreator(coreBaseInfo, (Map)blockData.get(new Integer(0)),ctx);
		}
		
		if (isUserDefineTrans && isCodeImplementTrans) {
			int blockSize = blockData.size();
			for (int i = 0; i < blockSize; i++) {
				Map entry=(Map) blockData.get(new Integer(i));
				//首先去获取单据体Index.获取它是为了替换
				//因为要处理用户直接重新装配CoreBaseInfo 的问题（这样会导致在调用transmit 时候的i 不可靠）
				int tempIndex=this.getCoreBaseInfoEntryIndexBySEQ(coreBaseInfo,entry);
				if(tempIndex != -1){
					defaultTrans.setCurrentEntryRowIndex(tempIndex);
				}else{
					defaultTrans.setCurrentEntryRowIndex(i);
				}
				coreBaseInfo = defaultTrans.transmit(entry,coreBaseInfo);
			}
			iDataTrans.submit(coreBaseInfo, ctx);
		} else if (isUserDefineTrans && !isCodeImplementTrans) {
			int blockSize = blockData.size();
			for (int i = 0; i < blockSize; i++) {
				// With no code converter, the default converter builds the bill row by row,
				// starting from null.
				defaultTrans.setCurrentEntryRowIndex(i);
				coreBaseInfo =defaultTrans.transmit((Map)blockData.get(new Integer(i)), coreBaseInfo);
			}
			defaultTrans.submit(coreBaseInfo, ctx);
		} else if (!isUserDefineTrans && isCodeImplementTrans) {
			iDataTrans.submit(coreBaseInfo, ctx);
		}
		
	}

	/**
	 * 以块为单位读取块数据
	 * @param lastRowData
	 * @return
	 * @throws TaskRunnerException
	 */
	private BlockDataInfo block(Map lastRowData) throws TaskRunnerException {
		// Reads rows up to the first non-blank row that isSameBlock says starts another bill and
		// keeps that row in lastRowData for the next call.
		BlockDataInfo blockData = new BlockDataInfo();
		blockData.setStardRow(0);
		blockData.setEndRow(0);
		int stardRow = 0;//记录单据开始行
		int endRow = 0;//记录单据结束行
		int i = 0;
		Map hsData;
		boolean nextBlockFound = false;
		Map map = new HashMap();
		// The carried row is copied because lastRowData is cleared and refilled further down in
		// this call.
		map.putAll(lastRowData);
		//上一块读到的不属于该块的首行数据放入当前块
		if(!lastRowData.isEmpty()){
			blockData.getData().put(i, map);
			i++;	
		}
		
		// A carried row was read in the previous call, so its position is nCurCount - 1. Example:
		// rows 1-3 form a bill and row 4 differs, so nCurCount is 4 and the next block starts with
		// stardRow 3, shown as row 4.
		stardRow = lastRowData.isEmpty() ? nCurCount : nCurCount - 1;
		endRow = nCurCount;
		
		while(reader.hasNext()){
			//2、获取一行数据
			hsData = reader.getNext();
			nCurCount++;
			// Blank rows are counted in nCurCount but never put into a block.
			if(hsData == null) {break;}
			//3、剔除空数据行
			if(hsData.isEmpty()){continue;}
			
			// For the first block of a sheet, the first non-blank row becomes the reference row
			// that later rows are compared with.
			if(lastRowData.isEmpty())
				lastRowData.putAll(hsData);
			
			//4、判断是否需要作为下次的recordData
			if(!isSameBlock(hsData, lastRowData)){
				lastRowData.clear();
				lastRowData.putAll(hsData);
				nextBlockFound = true;
				break;
			}
				
			
			blockData.getData().put(i, hsData);
			endRow = nCurCount;
			i++;
			
		}
		// When the sheet ends without a new bill, clearing lastRowData makes the next call return
		// an empty block, which ends the loop.
		if(!nextBlockFound){
			lastRowData.clear();
		}
		// Rows are stored 1-based. Example: block rows 4-6 give start 4 and end 6 when nCurCount
		// was 3 and 6.
		blockData.setStardRow(stardRow+1);
		blockData.setEndRow(endRow);
		

		return blockData;
	}
	
	/**
	 * 判断这一行数据和上一块块数据是否为同一个块数据
	 * @param firstRecordData
	 * @param currentRecordData
	 * @return
	 */
	private boolean isSameBlock(Map firstRecordData, Map currentRecordData) {
		// The code converter decides when it exists; with neither converter, every row is treated
		// as a new bill.
		if(iDataTrans!=null){
			return iDataTrans.isSameBlock(firstRecordData, currentRecordData);
		} else if(defaultTrans != null){
			return defaultTrans.isSameBlock(firstRecordData, currentRecordData);
		}
		return false;
	}

	/**
	 * 创建转换对象
	 * @param taskCode
	 * @return 
	 * @throws TaskRunnerException
	 */
	private IDataTransmission createDataTransmissionObject(TaskExternalCode taskCode)
	throws TaskRunnerException{
		IDataTransmission iObject = null;
		try {
			// The class named in the task is loaded and needs a public no-argument constructor for
			// newInstance.
			Class classDefinition = Class.forName(taskCode.getDataTransmissionClassName());
			iObject = (IDataTransmission) classDefinition.newInstance();
			//注意这里需要作差异化的处理,如果设置了模板转义参数的话,那么将转义参数放入到做转换的上下文中对象便于
			//以后自动或者人工调用接口数据验证时可以从上线文参数中直接获取
    		Map contextParam = new HashMap();
    		DatataskParameter dp = (DatataskParameter)taskCode.getTaskParameter();
    		Map myParam = dp.getContextParam();
    		if(myParam != null){
    			contextParam.putAll(myParam);
    		}
    		contextParam.put("DATATASKMODE", new Integer(dp.datataskMode));
			iObject.setContextParameter(contextParam);
			return iObject;
		} catch (Exception e) {
			logger.error(e);
			String detail = EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "create")+taskCode.getDataTransmissionClassName()+EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "createException");
			detail += e.getMessage();
			throw new TaskRunnerException(4,detail, e);
		}
	}
	
	
	/**
	 * 单笔执行方法
	 * @throws TaskRunnerException
	 */
	private void runSingleSubmitType() throws TaskRunnerException {
		// Unlike block mode, a blank or null row ends the sheet here instead of being skipped.
		while(!stopOnError && reader.hasNext()){
			Map hsData = reader.getNext();
			nCurCount++;
			this.hsData=hsData;
			if(hsData==null||hsData.isEmpty()){
				break;
			}
			try{
				submitSingle(hsData);
				this.nSuccessCount++;
				tl.setSuccessRecordCount(nSuccessCount);
			}catch(Exception e){
				//在此放一条错误信息
				logger.error(e);
				nFailCount ++;
				tl.setFailRecordCount(nFailCount);
				tl.setTaskState(TaskStateEnum.FAILEND);
				onDataError(e);
			}
		}
		if (nFailCount <= 0)
			tl.setTaskState(TaskStateEnum.SUCCESSEND);
		else
			tl.setTaskState(TaskStateEnum.FAILEND);
		
		TaskLogUtil.putLog(tl);
	}
	
	/**
	 * 提交单笔数据
	 * @param hsData
	 * @throws TaskRunnerException
	 */
	private void submitSingle(Map hsData) throws TaskRunnerException {
		// Tracks the row's place in its bill. Example: rows of bills A, A, B get 1, 2, 1.
		if (previousData == null) {
			previousData = hsData;
			currentSeqFor_SUMITSINGLERECTYPE = 1;
		} else if (isSameBlock(previousData, hsData)) {
			currentSeqFor_SUMITSINGLERECTYPE++;
		} else {
			previousData = hsData;
			currentSeqFor_SUMITSINGLERECTYPE = 1;
		}
		// An FSeq value in the row overrides the count whenever its text parses as an int.
		Object seqObj = hsData.get(SEQ_KEY);
		if (seqObj != null) {
			try {
				int seq = Integer.parseInt(seqObj.toString());
				currentSeqFor_SUMITSINGLERECTYPE = seq;
			} catch (Exception e) {
				// do nothing
			}
		}
		
		CoreBaseInfo coreBaseInfo = null;
		if (isCodeImplementTrans){
			coreBaseInfo = iDataTrans.transmit(hsData,ctx);
			//增加单据创建人处理
			coreBaseInfo = InspectorCreator.attachCreator(coreBaseInfo, hsData,ctx);
		}
		
		//传送当前分录的行数，在用户自定义的哪个规则中方便
		if (coreBaseInfo != null
				&& coreBaseInfo.get("entries") != null) {
			// 按单据体中的序号定位分录行
			int entryRowIndex=this.getCoreBaseInfoEntryIndexBySEQ(coreBaseInfo,hsData);
			if(entryRowIndex!=-1){
				defaultTrans.setCurrentEntryRowIndex(entryRowIndex);
			}else {
				defaultTrans.setCurrentEntryRowIndex(currentSeqFor_SUMITSINGLERECTYPE -1);
			}
		}
		
		
		// Same three conversion paths as submitBlock, applied to a single row.
		if (isUserDefineTrans && isCodeImplementTrans){
			coreBaseInfo = defaultTrans.transmit(hsData,coreBaseInfo);
			iDataTrans.submit(coreBaseInfo, ctx);
		}else if (isUserDefineTrans && !isCodeImplementTrans){
			coreBaseInfo = defaultTrans.transmit(hsData,coreBaseInfo);
			defaultTrans.submit(coreBaseInfo, ctx);
			
		}else if ( !isUserDefineTrans && isCodeImplementTrans){
			iDataTrans.submit(coreBaseInfo, ctx);
		}
		
	}

	/**
	 * 发生<b>数据异</b>常时候的相应方法
	 * @return
	 */
	protected String getMsgOnDataErr() {
		TaskExternalCode taskCode = (TaskExternalCode) currentTask;
		DatataskParameter dp = (DatataskParameter)taskCode.getTaskParameter();
		Locale locale = ctx.getLocale();
		StringBuilder sb =new StringBuilder()
		.append(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "whenimportfile", locale))
		.append(dp.alias)
		.append(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "somesheet", locale));
		String sheetName=sb.toString();
		
		// The offset of the first data row turns read counts into sheet row numbers. Example:
		// offset 2 and block 4-6 give "6-8"; a one-row block gives a single number.
		int rowNumOfDataStart = reader.getExternalDataRowInfo().getRowOfDataStart();
		String rowNumber=String.valueOf(nCurCount + rowNumOfDataStart);
		if(bdInfo!=null){
			if(bdInfo.getStardRow()!=bdInfo.getEndRow()){
				int startRow=bdInfo.getStardRow()+rowNumOfDataStart;
				int endRow = bdInfo.getEndRow()+rowNumOfDataStart;
				rowNumber=String.valueOf(startRow+"-"+endRow);	//设置起始行
			}else{
				int startRow=bdInfo.getStardRow()+rowNumOfDataStart;
				rowNumber=String.valueOf(startRow);	//设置起始行
			}
		}
		
		return sheetName+
				EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "importNo", locale)+
				rowNumber + 
				EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "lineData", locale);
	}
	
	/**
	 * 发生<b>致命错误</b>时候相应的方法
	 * @return
	 */
	protected String getFatalError() {
		// Names the sheet by alias and appends the fatal error text; run adds it to the log for
		// code 4 errors.
		TaskExternalCode taskCode = (TaskExternalCode) currentTask;
		DatataskParameter dp = (DatataskParameter)taskCode.getTaskParameter();
		Locale locale = ctx.getLocale();
		StringBuilder sb =new StringBuilder()
		.append(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "whenimportfile", locale))
		.append(dp.alias)
		.append(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "somesheet", locale));
		String sheetName=sb.toString();
		return sheetName+
				EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "fatalError", locale);
	}
	
	protected boolean hasMoreRecord() throws TaskRunnerException{
		return reader.hasNext();
	}
	
	
	/**
	 * 根据不同错误处理模式进行处理
	 * @param ex
	 */
	protected void dataErrorHandle(Throwable ex){
		// Value 1 and any unknown value stop the run; values 2 to 5 skip the failed data and write
		// it to the error file.
		switch (errorHandleMode.getValue()) {
		case 1:
			onDataErrorStop(ex);
			break;
		case 2:
		case 3:
		case 4:
		case 5:
			onDataErrorSkip(ex);
			break;
		default:
			onDataErrorStop(ex);
			break;
		}
	}
	
	/**
	 * 数据错误处理
	 * @param ex
	 * @throws TaskRunnerException
	 */
	protected void onDataError(Throwable ex) throws TaskRunnerException{
		//设置第一行数据索引（由于excel读取的时候做了修补工作。例如 行数、列数）
		if(this.needSetRowStartNumber){
			this.needSetRowStartNumber = false;
			int rowOfDataStart=reader.getExternalDataRowInfo().getRowOfDataStart();
			rowOfDataStart=(rowOfDataStart<0?0:rowOfDataStart);
			tl.setRowNumOfRecordStart(rowOfDataStart);
		}
		
		
		// Fatal errors skip logging and mode handling and go straight up to run.
		if(ex instanceof TaskRunnerException){
			if(((TaskRunnerException) ex).getExceptionCode()==4){
				throw (TaskRunnerException) ex;
			}
		}
		String errMsg=getMsgOnDataErr();
		// In single mode, or before any block exists, one log entry is keyed by nCurCount;
		// otherwise the log covers the block's rows.
		if(submitType!=1 || this.bdInfo==null){
			tl.addException(errMsg,ex, nCurCount);
		}else{
			int startRowNum=this.bdInfo.getStardRow();
			int endRowNum=this.bdInfo.getEndRow();
			//如果异常带有分录行错误信息，则按行添加错误信息。
			Map<Integer,String> entryErrorReasons=new LinkedHashMap<Integer,String>();
			if(ex instanceof TaskExternalException ){
				TaskExternalException tex=(TaskExternalException)ex;
				entryErrorReasons=tex.getEntryErrorReasons();
			}
			if(entryErrorReasons.isEmpty()){
				tl.addExceptionForBlock(errMsg,ex, startRowNum, endRowNum);
			}else{
				tl.setSupportEntryErrorReason(true);
				// One entry per sheet row, with the reason looked up by offset in the block.
				// Example: rows 4-6 with reasons {1: "x"} give "", "x", "".
				for(int i=startRowNum;i<=endRowNum;i++){
					int entryIndex=i-startRowNum;			//判断自定义错误信息列中的map的索引，注意它的索引是从零开始的
					String errorReason=entryErrorReasons.get(entryIndex);
					errorReason=(errorReason==null?"":errorReason);
					tl.addException(errMsg, new Exception(errorReason), i);
				}
			}
			
		}
		// Logging comes before handling, because single-mode skip reads the last logged error
		// detail.
		dataErrorHandle(ex);
	}
	
	/**
	 * 数据错误 停止
	 * @param ex
	 */
	protected void onDataErrorStop(Throwable ex){
		// This ends the single- and multi-mode read loops and, after taskEnd, the loop over
		// sheets in run().
		stopOnError=true;
		// For ExcelX reading the parse thread is also interrupted, so no more rows are produced.
		if(reader instanceof ExternalExcelXDataReader){
			//中断读取excel的数据线程
			((ExternalExcelXDataReader) reader).interruptExcelXParseThread(); 
		}
	}
	
	/**
	 * 数据错误 skip处理
	 * @param ex
	 */
	protected void onDataErrorSkip(Throwable ex){
		//在记录文件中添加一行描述
		DataToken value = new DataToken();
		value.name = ERROR_REASON;
		String errFieldDesc = EASServerResource.getString(
				"com.dornemex.eas.tools.datatask.DatataskResource", "errorReason", ctx.getLocale());
		value.desc = errFieldDesc;
		try {
			// In block mode every row of the failed bill is written, using the per-row reason when
			// the exception has one and the exception message otherwise.
			if(submitType == 1){
				Map<Integer,String> entryErrorReasons=new LinkedHashMap<Integer,String>();
				if(ex instanceof TaskExternalException ){
					TaskExternalException tex=(TaskExternalException)ex;
					entryErrorReasons=tex.getEntryErrorReasons();
				}
				for(int i = 0; i < bdInfo.getData().size();i++){
					Map hsData =(Map)bdInfo.getData().get(i);
					
					if(entryErrorReasons.isEmpty()){
						String cellValue = ex.getMessage();
						value.data = cellValue==null?"":cellValue.trim();
						hsData.put(ERROR_REASON, value);
					}else{
						String cellValue=entryErrorReasons.get(i);
						value.data = cellValue==null?"":cellValue.trim();
						hsData.put(ERROR_REASON, value);
					}
					// FSeq may have been added by setSeq, so it is dropped unless the error file's
					// structure has that column.
					if (!containsField(errDataWriter, SEQ_KEY)) {
						hsData.remove(SEQ_KEY);
					}
					errDataWriter.writeLine(hsData);
				}
			}else{
				// In single mode the reason is the detail that onDataError logged just before.
				int lastIndex=tl.getErrorDetailCount()-1;
				String cellValue = tl.getErrorDetail(lastIndex);
				value.data = cellValue==null?"":cellValue.trim();
				this.hsData.put(ERROR_REASON, value);
				if (!containsField(errDataWriter, SEQ_KEY)) {
					this.hsData.remove(SEQ_KEY);
				}
				errDataWriter.writeLine(this.hsData);
			}
		} catch (TaskRunnerException e) {
			logger.error(e);
		}
		
	}
	
	/**
	 * 判断是否已经存在某字段
	 * @param writer
	 * @param fieldName
	 * @return
	 */
	private boolean containsField(IExternalDataWriter writer, String fieldName) {
		// For any other writer type it returns true, so FSeq is kept in the row.
		if (writer instanceof ExternalExcelDataWriter) {
			ExternalExcelDataWriter excelWriter = (ExternalExcelDataWriter) writer;
			return excelWriter.containsFieldName(fieldName);
		} else if (writer instanceof ExcelXErrorDataWriter) {
			ExcelXErrorDataWriter excelXWriter = (ExcelXErrorDataWriter) writer;
			return excelXWriter.containsFieldName(fieldName);
		}
		return true;
	}
	
	
	protected void finish(){
		try{
			// Stores the log with the final counts and state of all sheets.
			TaskLogUtil.putLog(tl);
			if (reader != null) {
				reader.close();
				reader = null;
			}
			// The shared error writer is closed once, covering every sheet written to it.
			if(errDataWriter!=null){
				errDataWriter.closeWriter();
			}
			
			TaskExternalCode taskCode = (TaskExternalCode) currentTask;
			DatataskParameter dp = (DatataskParameter) taskCode
					.getTaskParameter();
			
			// Deletes the open file of currentTask, the last task started.
			FileUtil.removeFile(dp.getOpenFileName());
		}catch(Exception e){
			logger.warn(e);
		}
	}


	/**
	 * Rollback does nothing in this runner.
	 */
	@Override
	public void callRollbackProcess() throws Exception{}


}
