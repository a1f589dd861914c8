/*
 * Imports rows from one or more Excel files. It runs a record reader on a shared executor and
 * pulls its records one pass at a time, grouping them as a single row, an entry batch or a block,
 * and hands them to the code-defined or default transmission, which builds and submits business
 * objects. Each pass leaves its batch in curColl, the batch's per-sheet row spans in splitList and
 * its row positions in recIndex; the success and error handlers use these to update per-file and
 * per-sheet task logs and to copy failed rows into an error workbook. The sheets list and fileMap
 * carry, across passes, which sheets and files are in progress or done. A cancel flag or a thread
 * interrupt makes the next check drain the remaining records into the error workbook instead of
 * importing them. setTaskRsKey must come before onBeforeProcess, which submits the reader and
 * fixes blockSize and errMode, and setShareParams must come before onAfterProcess.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.freechart.util.Log;
import com.dornemex.bos.dao.AbstractBaseObjectCollection;
import com.dornemex.eas.framework.AbstractCoreBillEntryBaseInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tools.datatask.BlockDataTransmission;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.ErrorHandleModeEnum;
import com.dornemex.eas.tools.datatask.ExcelImportState;
import com.dornemex.eas.tools.datatask.TaskStateEnum;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.export.Excel2007SheetErrorManager;
import com.dornemex.eas.tools.datatask.export.MultiExcel2007SheetErrorManager;
import com.dornemex.eas.tools.datatask.log.ExcelTaskLog;
import com.dornemex.eas.tools.datatask.log.ILog;
import com.dornemex.eas.tools.datatask.log.TaskLogUtil;
import com.dornemex.eas.tools.datatask.record.IRecord;
import com.dornemex.eas.tools.datatask.record.RecordCollection;
import com.dornemex.eas.tools.datatask.record.RecordUtils;
import com.dornemex.eas.tools.datatask.runtime.BlockSplitInfo;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.tools.datatask.runtime.ExcelInfo;
import com.dornemex.eas.tools.datatask.runtime.ExternalExcelXDataReaderTask;
import com.dornemex.eas.tools.datatask.runtime.IDataReader;
import com.dornemex.eas.tools.datatask.task.util.ExcelParam;
import com.dornemex.eas.tools.datatask.task.util.TaskEnum;
import com.dornemex.eas.tools.datatask.task.util.TaskResult;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.EASResourceJoinUtil;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class MultitaskImportExcelRunner extends AbstractTaskRunner 
{
	/**
	 * Reader built from the same file map as the error manager. It is submitted to the executor in
	 * onBeforeProcess and then polled record by record through hasNextRecord and getNextRecord.
	 */
	private IDataReader dataReader;


    //data splited by blockSize(mode:1. solution return block size is 1.2.use blocksize configured in db)
	private RecordCollection curColl;
	//当前record
	private IRecord curRec=null;
	//blockinfo for this coll
	private List<BlockSplitInfo> splitList=new ArrayList<BlockSplitInfo>();
	//<nFileRealRow,list.index>游标的实际行号=》当前集合的游标
	private Map<Integer,Integer> recIndex=new HashMap<Integer,Integer>();
	/**
	 * Maps each file id to its parameters; getTaskParam casts the values to DatataskParameter.
	 */
	private Map<String,ITaskParameter> taskParamMap;
	
	//任务完成标志
	private boolean hasNext = true;
	
	/**
	 * Set in onDataSuccess. It chooses which empty-sheet check checkFileOnFlowOver runs and lets
	 * initExcelState mark the current file done.
	 */
	private boolean isFinishedReader=false;
	private String logUuId;
	/**
	 * fileUuId is the file of the current batch. prevFileUuId is the first file recorded by
	 * initExcelState, and setExcelState clears it after use.
	 */
	private String fileUuId,prevFileUuId;
	private Set<String> fileUuIdSet;
	/**
	 * Writes the rows of the per-pass error path into the error workbook; the multi-file manager
	 * below is created only when isAfterAllProcess holds, and writeLog writes through it.
	 */
	private Excel2007SheetErrorManager errExcelSheetManager;
	private MultiExcel2007SheetErrorManager muitlerrManager;
	/**
	 * Minimum record count before a block may end. It is at least 1 after onBeforeProcess, and the
	 * old customised block path sets it to 0.
	 */
	private int blockSize;
	
	//sheet导出状态
	private List<String> sheets=new ArrayList<String>(2);
	//Excel导出状态
	private Map<String,Boolean> fileMap=new HashMap<String,Boolean>();
	
	/**
	 * Key of the TaskResult; it is passed to the reader before the reader is submitted.
	 */
	private String taskRsKey;
	/**
	 * Read from the first task parameter. ReturnRightnow turns any failed span into a cancel
	 * request.
	 */
	private ErrorHandleModeEnum errMode;
	/**
	 * Set by setCancelFlag or onDataError and never reset; cancelImport checks it before and after
	 * each batch is read.
	 */
	private AtomicBoolean isCancel=new AtomicBoolean(false);
	/**
	 * Queue shared with the caller; onFinishRunning puts this runner's result on it.
	 */
	private BlockingQueue<TaskResult> interruptTaskRs;
	private Future<TaskResult> fReader;
	
	/**
	 * File map given through setShareParams. setSheetStateOnFinished iterates it, and the
	 * multi-file error manager is built from it.
	 */
	private Map<String,ExcelParam> shareParams;
	/**
	 * CoreBaseInfo objects built by entryDataImport, one per entry batch. createAndGetExcelLog
	 * attaches the list to every file log.
	 */
	private List entryInfos;
	
	/**
	 * Row-map key holding each entry's 1-based sequence, which setSeq fills in and
	 * getCoreBaseInfoEntryIndexBySEQ reads.
	 */
	public static final String SEQ_KEY = "FSeq";

	/**
	 * The reader and the error manager get the same file-id map, so its keys define the files of
	 * this task. The reader is also given this runner.
	 */
	public MultitaskImportExcelRunner(ITask taskCode,Map<String,ExcelParam> expMap,Context ctx,BlockingQueue<TaskResult> interruptTaskRs) {
		super(taskCode,ctx);
		dataReader=new ExternalExcelXDataReaderTask(expMap);
		((ExternalExcelXDataReaderTask)dataReader).setImportRunner(this);
		taskParamMap=taskCode.getTaskParameterMap();
		errExcelSheetManager=new Excel2007SheetErrorManager(expMap);
		this.interruptTaskRs=interruptTaskRs;
		fileUuIdSet=expMap.keySet();
		logUuId=taskCode.getTaskUuID();
	}
	
	/**
	 * Returns null for a file id that is not a key of the parameter map.
	 */
	protected DatataskParameter getTaskParam(String fileUuId) {
		return (DatataskParameter) taskParamMap.get(fileUuId);
	}
	
	/**
	 * The result key goes to the reader before submission. The template count is clamped so that 0
	 * or a negative value gives 1, while 50 stays 50. errMode comes from whichever parameter the
	 * map yields first. Any failure is wrapped with code 4, which onDataError rethrows to stop the
	 * task.
	 */
	@Override
	protected void onBeforeProcess() throws TaskRunnerException {
		super.onBeforeProcess();
		try {
			dataReader.setTaskRsKey(getTaskRsKey());
			fReader = MultitaskExcelSchedule.getExec().submit(dataReader);
			int size=taskCode.getDIETemplateInfo().getCountEachTime();
			this.blockSize=size<=0?1:size;
			DatataskParameter taskParam = (DatataskParameter)taskParamMap.values().iterator().next();
			errMode=(ErrorHandleModeEnum) taskParam.getContextParam().get("errorHandleMode");
		} catch (Exception e) {
			throw new TaskRunnerException(4, e);
		}
		
	}
	/**
	 * Answers from the flag left by the last read rather than asking the reader, so the loop ends
	 * after the pass whose read found no more records.
	 */
	@Override
	protected boolean hasNext() throws TaskRunnerException {
		return this.hasNext;
	}
	
	private boolean hasNextRecord() throws TaskRunnerException{
	     return dataReader.hasNextRecord();
	}
	private IRecord getNextRecord() throws TaskRunnerException{
        return dataReader.getNextRecord();
	}

    /**
     * Chooses the grouping by submittype: 0 gives one row, 2 gives an entry batch, and anything
     * else gives a block. A block goes to the new path when the transmission is a
     * BlockDataTransmission and to the old one otherwise. Cancel is checked before reading and
     * again after reading, so records that were already read go to the error workbook instead of
     * being imported.
     */
    @Override
    protected void onEachRunningLoop() throws Exception {
        this.curColl=null;
        if(splitList!=null){
            this.splitList.clear();
        }
        //begin it, check this flag
        if(cancelImport()){
            return;
        }
        //single is get by sigle record, block get by more records.entry 
        if(submittype==0){
            curColl=getNextSingle();
            if(curColl.size()>0){
                splitList=getBlockSplit();
                //this will lose pre right data and no data,must return ,don't do next execute.
                if(cancelImport()){
                    return;
                }
                singleDataImport();
            }
            //entry
        }else if(submittype==2){
            curColl=getNextBlock();
            if(curColl.size()>0){
                splitList=getBlockSplit();
                //stop and cancel it, must return ,don't do next execute.
                if(cancelImport()){
                    return;
                }
                entryDataImport();
            }
        }else{
           //new block save
               if(this.iDataTrans instanceof BlockDataTransmission){
                       curColl=getNextBlock();
                       if(curColl.size()>0){
                           splitList=getBlockSplit();
                           //stop and cancel it, must return ,don't do next execute.
                           if(cancelImport()){
                               return;
                           }
                           newBlockDataImport();
                      }
               }else
               //old customerize block save
           {
           // With blockSize 0, count exceeds it from the first counted record, so only isSameBlock
           // decides where a block ends.
           blockSize = 0;
           curColl=getNextBlock();
           if(curColl.size()>0){
               splitList=getBlockSplit();
               //stop and cancel it, must return ,don't do next execute.
               if(cancelImport()){
                   return;
               }
               
               oldBlockDataImport();
           }
           }
        }
    }
	
    /**
     * Returns true, and drains the unread records, when the thread is interrupted or the cancel
     * flag is set. Clearing the interrupt status here leaves isCancel as the only lasting signal,
     * which is why setCancelFlag is called right after. The batch already read, and then each
     * batch of at most 500 remaining records, is written to the error workbook, but only while its
     * file's log reports it imported. A TaskRunnerException during draining is logged, and true is
     * still returned.
     */
    private boolean cancelImport() {
    	boolean isChanged = Thread.currentThread().isInterrupted()|| isCancel.get();
        if (isChanged) {
        	try {
                
        		//restore a flag:
                Thread.currentThread();
    			Thread.interrupted();
                
                this.setCancelFlag();
                
                this.splitList=null;
                //there are some datas not process, write them into err file.
                if(curColl!=null)
                {
                    //process 1,deal with error datas
                	setExcelState(curColl);
                    setSheetState(curColl);
                    if(isWriteToErr(curColl)){
                    	errExcelSheetManager.writeErrSheet(curColl);
                    }
                }
				// The loop ends when the reader runs out or when isWriteToErr meets a file that
				// has not been imported and sets hasNext to false.
				while (hasNext()) {
					RecordCollection coll = getRecordToErr();
					setExcelState(coll);
					setSheetState(coll);
					if(isWriteToErr(coll)){
						errExcelSheetManager.writeErrSheet(coll);
					}
				}
				
			} catch (TaskRunnerException e) {
				logger.error(e.getMessage(), e);
			}
            return true;
        }
        return false;    	
	}

	/**
	 * An empty collection gives false without touching hasNext. Otherwise the first record's file
	 * decides the result: no log, or a log that does not report the file imported, gives false and
	 * also stops further draining.
	 */
	private boolean isWriteToErr(RecordCollection coll) {
		if(coll!=null && coll.size()==0){
			return false;
		}
		IRecord rec = coll.get(0);
		String fileUuId = rec.getFileUuId();
		boolean isImported=false;
		ExcelTaskLog excelLog = getExcelLog(logUuId, fileUuId);
		if(excelLog != null){
			isImported=excelLog.isImported();
		}
		if(!isImported){
			this.hasNext=false;
		}
		return isImported;
	}
	/**
	 * 设置excel导出完成标志，在导出文件的最后一个sheet或起始sheet导出错误，需将该标志设置为已导出
	 * @param coll
	 */
	private void setExcelState(RecordCollection coll) {
		if(coll!=null && coll.size()>0 && !StringUtils.isEmpty(prevFileUuId)){
			IRecord rec = coll.get(0);
			String fileUuId = rec.getFileUuId();
			// A batch from another file means prevFileUuId is done. prevFileUuId is cleared either
			// way, so later calls do nothing until initExcelState sets it again.
			if(!prevFileUuId.equals(fileUuId)){
				fileMap.put(prevFileUuId, true);
			}
			prevFileUuId="";
		}
	}
	
	/**
	 * Finishes the head of sheets, not necessarily the batch's sheet. The head is marked
	 * unfinished when the batch's own sheet is still listed as in progress. For example, with
	 * sheets ["A_1","A_2"] and a batch from A_2, A_1 is recorded as unfinishedImport and removed.
	 */
	private void setSheetState(RecordCollection coll) {
		if(coll!=null && coll.size()>0 && sheets!=null && sheets.size()>0){
			IRecord rec = coll.get(0);
			String fileUuId = rec.getFileUuId();
			int sheetId = rec.getSheetId();
			boolean isFinishedImport = isSheetFinishedImport(fileUuId,sheetId);
			setSheetState(this.sheets,isFinishedImport);		
		}
	}
	/**
	 * Imports the single record of curColl. With a code transmission it transmits, attaches the
	 * creator, optionally runs the default transmission over the same object, and then submits
	 * through the code transmission. Otherwise the default transmission builds the object from
	 * null and submits it.
	 */
	private void singleDataImport() throws TaskRunnerException{
		Map<String,DataToken> oneData=new HashMap<String,DataToken>();
		oneData=curColl.get(0).getMap();
		CoreBaseInfo coreBaseInfo=null;
		if (isCodeImplementTrans){
			coreBaseInfo=this.iDataTrans.transmit(oneData, this.ctx);
			coreBaseInfo=InspectorCreator.attachCreator(coreBaseInfo, oneData, this.ctx);
			if(this.isUserDefineTrans){
				coreBaseInfo=defaultTrans.transmit(oneData, coreBaseInfo);
			}
			this.iDataTrans.submit(coreBaseInfo, this.ctx);
		}else {
			coreBaseInfo=defaultTrans.transmit(oneData, coreBaseInfo);
			defaultTrans.submit(coreBaseInfo, this.ctx);			
		}
	}
	/**
	 * Keys the rows 0..n-1 in batch order and numbers them with setSeq. A code transmission builds
	 * the object from the whole map in one call, and the creator comes from row 0; otherwise the
	 * default transmission folds each row into one object. A user-defined pass then updates each
	 * entry, and the result is appended to entryInfos rather than submitted.
	 */
	private void entryDataImport() throws TaskRunnerException{
		//data.size roughly = blocksize
		Map<Integer,Map<String,DataToken>> blockData=new HashMap<Integer,Map<String,DataToken>>();
		for (int i = 0; i < curColl.size(); i++) {
			blockData.put(i, curColl.get(i).getMap());
		}
		//set sequence
		setSeq(blockData);
		CoreBaseInfo coreBaseInfo=null;
		if (isCodeImplementTrans){
			coreBaseInfo=iDataTrans.transmit(blockData, this.ctx);
			coreBaseInfo=InspectorCreator.attachCreator(coreBaseInfo, blockData.get(0), this.ctx);
		}else{
			 int blockSize=blockData.size();
			 for (int i = 0; i < blockSize; i++) {
				coreBaseInfo=defaultTrans.transmit( blockData.get(i),coreBaseInfo);
			}
		}
		
		if(isUserDefineTrans){
			 int blockSize=blockData.size();
			
			for (int i = 0; i < blockSize; i++) {
                Map entry = blockData.get(new Integer(i));
                //If entry has seq, use it to find the entry's row. 
                int tempIndex = getCoreBaseInfoEntryIndexBySEQ(coreBaseInfo, entry);
                if(tempIndex != -1){
                    defaultTrans.setCurrentEntryRowIndex(tempIndex);
                }else{
                    defaultTrans.setCurrentEntryRowIndex(i);
                }
                coreBaseInfo = defaultTrans.transmit(entry, coreBaseInfo);

				
			}
		}
		if(entryInfos == null){
			entryInfos = new ArrayList();
		}
		entryInfos.add(coreBaseInfo);
	}
	/**
	 * Writes FSeq = position + 1 into each row, so three rows get 1, 2, 3. If row 0 already has
	 * FSeq, no row is changed. If only a later row has one, that later value is overwritten. The
	 * values written are Integers, not DataTokens.
	 */
	private void setSeq(Map blockData){
		for (int seq = 0; seq < blockData.size(); seq++) {
			if (blockData.get(seq) instanceof Map) {
				Map entry = (Map) blockData.get(seq);
				if(seq == 0 && entry.containsKey(SEQ_KEY)){
					//if first entry with SEQ_KEY, that means the user has set SEQ value.
					break;
				}
				entry.put(SEQ_KEY, seq + 1);
			}
		}
	}
    /**
     * get the coreBaseInfo's entry index  from the entry's SEQ value. 
     * @param coreBaseInfo
     * @param entry
     * @return
     */
    private int getCoreBaseInfoEntryIndexBySEQ(CoreBaseInfo coreBaseInfo, Map entry) {
        if(coreBaseInfo == null){
            return -1;
        }
        Object entriesObj = coreBaseInfo.get(getEntryName());
        if(entriesObj != null && entriesObj instanceof AbstractBaseObjectCollection){
            AbstractBaseObjectCollection collection = (AbstractBaseObjectCollection) coreBaseInfo.get(getEntryName());
            if(collection != null && collection.size() > 0){
                Integer tempSeq = -1;
                try {
                    Object seq = entry.get(SEQ_KEY);
                    if(seq != null){
                        if(seq instanceof DataToken){
                            Object temp = ((DataToken)seq).data;
                            if(temp instanceof String){
                                tempSeq = Integer.parseInt((String)temp);
                            }else{
                                tempSeq = (Integer)temp;

                            }
                        }else if(seq instanceof String){
                            tempSeq = Integer.parseInt((String)seq);
                        }else{
                            tempSeq = (Integer)seq;
                        }
                    }
                } catch (Exception e) {
                    Log.error("TaskExternalCodeRunner can not get correct Fseq");
                }
                for (int i = 0; i < collection.size(); i++) {
                   Object obj = collection.getObject(i);
                   if(obj instanceof AbstractCoreBillEntryBaseInfo){
                       AbstractCoreBillEntryBaseInfo entryInfo = (AbstractCoreBillEntryBaseInfo)obj;
                       if(entryInfo.getSeq() == tempSeq.intValue()){
                           return i;
                       }
                   }
                }
            }else{
                return -1;
            }
        }else{
            return -1;
        }
        return -1;
    }
    
	

	/**
	 * Prefers the code transmission's entry name, then the default one's, and falls back to
	 * "entries" when neither exists.
	 */
	protected String getEntryName()
    {
        if(this.iDataTrans!=null)
        {
            return iDataTrans.getEntryName();
        }
        if(this.defaultTrans!=null)
        {
            return defaultTrans.getEntryName();
        }

        return "entries";
    }
    
    //old customerize
	private void oldBlockDataImport() throws TaskRunnerException, TaskExternalException{
	    
	   
		Map<Integer,Map<String,DataToken>> blockData=new HashMap<Integer,Map<String,DataToken>>();
		for (int i = 0; i < curColl.size(); i++) {
			blockData.put(i, curColl.get(i).getMap());
		}
		CoreBaseInfo coreBaseInfo=null;
		if (isCodeImplementTrans){
			coreBaseInfo=iDataTrans.transmit(blockData, this.ctx);
			coreBaseInfo=InspectorCreator.attachCreator(coreBaseInfo, blockData.get(0), this.ctx);
			

			
			if(isUserDefineTrans){
                int blockSize=blockData.size();
                
                for (int i = 0; i < blockSize; i++) {
                    defaultTrans.setCurrentEntryRowIndex(i);
                    coreBaseInfo=defaultTrans.transmit(blockData.get(i),coreBaseInfo);
                    
                }
            }
			
			
			iDataTrans.submit(coreBaseInfo, this.ctx);
		}else{
			
			 int blockSize=blockData.size();
			 for (int i = 0; i < blockSize; i++) {
				 coreBaseInfo=defaultTrans.transmit( blockData.get(i),coreBaseInfo);
				
			}
			 defaultTrans.submit(coreBaseInfo, ctx);
		}
	
	}
	
	//new block
	private void newBlockDataImport() throws TaskExternalException{
	    // Gives the transmission the current file's log and sheet names. When isAfterAllProcess
	    // holds, the multi-file error manager is created before the runner is handed over, because
	    // writeLog writes through that manager. Then transform, verify, beforeSubmit and
	    // submitBlock run in that order on the same transformed object.
	    ExcelTaskLog excelLog=createAndGetExcelLog(this.logUuId, fileUuId);
        Map sheetId2Name = getTaskParam(this.fileUuId).getSheetIdAndName();
        ((com.dornemex.eas.tools.datatask.BlockDataTransmission)iDataTrans).setLog(excelLog);
        ((com.dornemex.eas.tools.datatask.BlockDataTransmission)iDataTrans).setSheetId2Name(sheetId2Name);

        if(this.isAfterAllProcess){
            if(this.muitlerrManager==null) {
                this.muitlerrManager=new MultiExcel2007SheetErrorManager(this.shareParams);
            }
            ((com.dornemex.eas.tools.datatask.BlockDataTransmission)iDataTrans).setTaskRuner(this);
        }
 		  Object o = ((com.dornemex.eas.tools.datatask.BlockDataTransmission)iDataTrans).transform(this.ctx,curColl);
        ((com.dornemex.eas.tools.datatask.BlockDataTransmission)iDataTrans).verifyBlockData(this.ctx, o);
        ((com.dornemex.eas.tools.datatask.BlockDataTransmission)iDataTrans).beforeSubmitBlockData(this.ctx, o);
        ((com.dornemex.eas.tools.datatask.BlockDataTransmission)iDataTrans).submitBlock(this.ctx, o);
	}
	
	/**
	 * Collects the carried-over record plus following records of the same file. Blank rows are
	 * logged and skipped without being counted. Once count passes blockSize, the first record that
	 * isSameBlock rejects ends the block and stays in curRec. For example, with blockSize 3,
	 * records 1 to 3 are always taken, and record 4 joins only if it is in the same block as
	 * record 3. A record from another file also ends the batch and stays in curRec.
	 */
	private RecordCollection getNextBlock() throws TaskRunnerException{
		RecordCollection coll=new RecordCollection();
		int count=0;
		if(curRec!=null){
			coll.add(curRec);
			count++;
			fileUuId = curRec.getFileUuId();
		}
		IRecord lastRec = null;
		if(curRec!=null)
		lastRec=curRec;
		List<BlockSplitInfo> blankRows = new ArrayList<BlockSplitInfo>();
		// The assignment keeps hasNext in step with the reader, so it turns false once the last
		// record has been consumed.
		while(this.hasNext=hasNextRecord()){
			//下一行
			 curRec=getNextRecord();
			 if(StringUtils.isEmpty(fileUuId)){
				 fileUuId = curRec.getFileUuId();
			 }
			 if(!fileUuId.equals(curRec.getFileUuId())){
				 break;
			 }
			 if(curRec.getMap().isEmpty()){
				 blankRows.add(new BlockSplitInfo(curRec.getSheetId(), curRec.getRowNum(), 1));
				 onDataBlank(blankRows);
				 continue;
			 }
			 count++;
			 // With nothing carried over, the first counted record is compared with itself, so it
			 // always joins.
			 if(lastRec==null){
				 lastRec=curRec;
			 }
			 if(count>blockSize && !iDataTrans.isSameBlock(lastRec.getMap(), curRec.getMap())){
				 break;
			 }
			 lastRec=curRec;
			 coll.add(curRec);
		}
		return coll;
	}
	
	
	/**
	 * Returns at most one non-blank record, logging any blank rows before it. fileUuId follows the
	 * record's file, and curRec is neither read nor set.
	 */
	private RecordCollection getNextSingle() throws TaskRunnerException{
		
		RecordCollection coll=new RecordCollection();
		IRecord rec=null;
		while(this.hasNext=this.hasNextRecord()){
			rec=this.getNextRecord();
			if(StringUtils.isEmpty(fileUuId)){
				 fileUuId = rec.getFileUuId();
			 }
			if(!fileUuId.equals(rec.getFileUuId())){
				fileUuId = rec.getFileUuId();
			}
			if(rec.getMap().isEmpty()){
				List<BlockSplitInfo> blankRows = new ArrayList<BlockSplitInfo>();
				blankRows.add(new BlockSplitInfo(rec.getSheetId(), rec.getRowNum(), 1));
				onDataBlank(blankRows);
				continue;
			}
			coll.add(rec);
			break;
		}
		return coll;
	}
	
	/**
	 * 取消导入后，读取剩余记录（每批最多500条）作为失败记录处理
	 * @return
	 * @throws TaskRunnerException
	 */
	private RecordCollection getRecordToErr() throws TaskRunnerException{
		RecordCollection coll=new RecordCollection();
		int count=0;
		if(curRec!=null){
			coll.add(curRec);
			count++;
			fileUuId = curRec.getFileUuId();
		}
		IRecord lastRec = null;
		while(this.hasNext=hasNextRecord()){
			//下一行
			 curRec=getNextRecord();
			 if(StringUtils.isEmpty(fileUuId)){
				 fileUuId = curRec.getFileUuId();
			 }
			 if(!fileUuId.equals(curRec.getFileUuId())){
				 break;
			 }
			 if(curRec.getMap().isEmpty()){
				 continue;
			 }
			 count++;
			 if(lastRec==null){
				 lastRec=curRec;
			 }
			 if(count>500){
				 break;
			 }
			 lastRec=curRec;
			 coll.add(curRec);
		}
		return coll;
	}
	
	/**
	 * Groups records only by isSameBlock, with no size bound and no file check; the record that
	 * ends the group stays in curRec.
	 */
	private Map<Integer,Map<String,DataToken>> getNextBlockOld() throws TaskRunnerException{
		Map<Integer,Map<String,DataToken>> blockMap=new HashMap<Integer,Map<String,DataToken>>();
		int count=0;
		if(curRec!=null){
			blockMap.put(count,curRec.getMap());
			count++;
		}
		IRecord lastRec = null;
		while(this.hasNext=this.hasNextRecord()){
			//下一行
			 curRec=this.getNextRecord();
			 if(curRec.getMap().isEmpty()){
				continue;
			 }
			 count++;
			 if(lastRec==null){
				 lastRec=curRec;
			 }
			 if(!iDataTrans.isSameBlock(lastRec.getMap(), curRec.getMap())){
				 break;
			 }
			 blockMap.put(count,curRec.getMap());
		}
		return blockMap;
	}
	
	/**
	 * A code-4 exception from onBeforeProcess is rethrown so the task stops. Otherwise each span
	 * of the failed batch is logged as an error on its sheet. If the exception carries per-entry
	 * reasons, they are keyed by position inside the span; for rows 10 to 12 with reasons
	 * {1:"bad"}, row 11 gets "bad" and rows 10 and 12 get "". Without such reasons, the whole span
	 * gets the exception message. Double quotes are removed from all messages.
	 */
	@Override
    protected void onDataError(Throwable ex) throws TaskRunnerException {
        //主任务未执行之前发生异常需要终止任务执行
		if (ex instanceof TaskRunnerException && ((TaskRunnerException) ex).getExceptionCode() == 4) {
        	throw (TaskRunnerException) ex;
		}
        if(isSkipMainProcess) {
            return;
        }
        ExcelTaskLog excelLog=createAndGetExcelLog(this.logUuId, fileUuId);
        
        
        //process blocks' fail datas
        int size=splitList.size();
        Map<Integer, String> entryErrorReasons = new LinkedHashMap<Integer, String>();
        if(ex instanceof TaskExternalException){
        	TaskExternalException tex = (TaskExternalException) ex;
        	entryErrorReasons = tex.getEntryErrorReasons();
        }
        for (int i = 0; i < size; i++) {
        	BlockSplitInfo blockinfo = splitList.get(i);
        	int sheetId = blockinfo.getSheetId();
        	ExcelTaskLog.ExcelSheetTaskLog sheetlog=createAndGetSheetLog(excelLog, sheetId);
        	// Spans hold the row keys stored in the records; getRowNum gives the row number that
        	// the sheet log works with.
        	int startRow = RecordUtils.getRowNum(blockinfo.getStartRow());
			int endRow = RecordUtils.getRowNum(blockinfo.getEndRow());
			
			if(!entryErrorReasons.isEmpty()){
				for (int j = startRow; j <= endRow; j++) {
					int entryIndex = j-startRow;
					String errorReason = entryErrorReasons.get(entryIndex);
					errorReason = errorReason==null?"":errorReason;
					sheetlog.setBlockErrorInfo(j, j, errorReason.replaceAll("\"", ""));
				}
			}else{
				String errorMsg = ex.getMessage()==null?"":ex.getMessage();
				sheetlog.setBlockErrorInfo(startRow, endRow, errorMsg.replaceAll("\"", ""));
			}
			
			
			// In immediate-return mode, the next cancelImport check diverts the remaining records
			// to the error workbook.
			if(errMode.getValue()==ErrorHandleModeEnum.ReturnRightnow.getValue()){
				isCancel.compareAndSet(false, true);
			}
		}
    }
	
	/**
	 * Cuts curColl into runs of consecutive records from the same sheet, each with its sheet id
	 * and first and last row keys, and records each row key's position in recIndex. For sheets
	 * [1,1,2] with rows r1, r2, r3, it gives (1, r1..r2) and (2, r3..r3). A sheet id of 0 is taken
	 * to mean that no run has started yet.
	 */
	private List<BlockSplitInfo> getBlockSplit(){
		int size=curColl.size();
		List<BlockSplitInfo> splitList=new ArrayList<BlockSplitInfo>();
		int sheetId=0;
		BlockSplitInfo split=new BlockSplitInfo();
		for (int i = 0; i < size; i++) {
			IRecord rec=curColl.get(i);
			recIndex.put(rec.getRowNum(),i);
			if(sheetId==0){
				sheetId=rec.getSheetId();
				split.setSheetId(sheetId);
				split.setStartRow(rec.getRowNum());
				if(size==1){
				    split.setEndRow(rec.getRowNum());
                    splitList.add(split);
				}
			}else if(sheetId!=rec.getSheetId()){
				sheetId=rec.getSheetId();
				split.setEndRow(curColl.get(i-1).getRowNum());
				splitList.add(split);
				split=new BlockSplitInfo();
				split.setSheetId(sheetId);
				split.setStartRow(rec.getRowNum());
                if(i==size-1){
                    split.setEndRow(rec.getRowNum());
                    splitList.add(split);
                }
			}else if(i==size-1){
                split.setEndRow(rec.getRowNum());
                splitList.add(split);
            }
		}
		
		
		return splitList;
	}

    /**
     * Does nothing when the main process is skipped, when the import was cancelled, or when no
     * file is known. Otherwise it records whether the reader has finished, updates the file
     * states, and for each span sets the sheet's total and success rows and marks the sheet in
     * progress. It then copies any row errors that the sheet log already holds for the span into
     * the error workbook.
     */
    @Override
    protected void onDataSuccess() throws TaskRunnerException {
        if(isSkipMainProcess) {
            return;
        }
        if(isCancel.get()){
            return;
        }
        //是否读完
        this.isFinishedReader=!this.hasNext();

        
        if(StringUtils.isEmpty(fileUuId)){
            return;
        }
        // excel 状态初始化
        this.initExcelState(fileUuId);
        ExcelInfo excelInfo=(ExcelInfo) this.dataReader.getFileInfo(fileUuId);
        ExcelTaskLog excelLog=createAndGetExcelLog(this.logUuId, fileUuId);
        
        
        //process blocks's success data
        for (BlockSplitInfo blockinfo : this.splitList) {
            int sheetId=blockinfo.getSheetId();
            ExcelTaskLog.ExcelSheetTaskLog sheetlog=createAndGetSheetLog(excelLog,sheetId);
            int rowCount=excelInfo.get(sheetId).getRowCount();
            sheetlog.setRowCount(rowCount);
            int currow=RecordUtils.getRowNum(blockinfo.getStartRow());
            int endrow=RecordUtils.getRowNum(blockinfo.getEndRow());
            sheetlog.setSuccessRowCount(currow, endrow);
            this.initSheetState(fileUuId, sheetId);
            
            //写入日志文件
            this.writeErr2File(sheetlog,blockinfo);
        }
    }
    
    /**
     * Records each blank row's sheet row number on its sheet log; fileUuId must already name the
     * file being read.
     */
    private void onDataBlank(List<BlockSplitInfo> blankRows) throws TaskRunnerException {
        ExcelTaskLog excelLog=createAndGetExcelLog(this.logUuId, fileUuId);
        for (BlockSplitInfo blockinfo : blankRows) {
            int sheetId=blockinfo.getSheetId();
            ExcelTaskLog.ExcelSheetTaskLog sheetlog=createAndGetSheetLog(excelLog,sheetId);
            int blankRow=RecordUtils.getRowNum(blockinfo.getBlankRow());
            sheetlog.setBlankRowCount(blankRow);
        }
    }
    /**
     * A skipped main process still gets row counts for every sheet. In after-all mode, the
     * transmission's finishing step runs with the multi-file error manager ready and the runner
     * attached. Every sheet of every file in shareParams is then marked finished.
     */
    @Override
    protected void onAfterProcess() throws TaskRunnerException {
        if(isSkipMainProcess) {
            this.initSheetRowCount();
        }
        if(this.isAfterAllProcess){
            if(this.muitlerrManager==null) {
                this.muitlerrManager=new MultiExcel2007SheetErrorManager(shareParams);
            }
            if(this.iDataTrans instanceof BlockDataTransmission){
                ((BlockDataTransmission) this.iDataTrans).setTaskRuner(this);
            }
            this.iDataTrans.solutionOnFinished(this.ctx);
        }
        setSheetStateOnFinished();
    }
    
    /**
     * Closes the error workbooks, finishes the oldest in-progress sheet, cancels the reader if it
     * is still running, and records empty and unreached sheets before reporting. If the put is
     * interrupted, the interrupt is cleared and the put is tried once more, so the waiting side
     * still gets a result; a second interruption is only logged.
     */
    @Override
	protected void onFinishRunning() throws TaskRunnerException {
		errExcelSheetManager.closeSheet();
		if(muitlerrManager!=null){
			muitlerrManager.closeALLExcelSheet();
		}
		setSheetState(this.sheets);
		if(!fReader.isDone()){
			fReader.cancel(true);
		}
		this.checkFileOnFlowOver();
		try {
			this.interruptTaskRs.put(getTaskResult());
		} catch (InterruptedException e) {
			this.logger.error(e.getMessage(), e);
			//restore a flag:
            Thread.currentThread();
			Thread.interrupted();
			try {
				this.interruptTaskRs.put(getTaskResult());
			} catch (InterruptedException e1) {
				this.logger.error(e1);
			}
		}
	}
	/**
	 * Marks every file's log FAILEND with the message of the exception, which is cast to
	 * TaskRunnerException.
	 */
	@Override
	protected void handFailure(Exception ex) throws Exception {
        ExcelTaskLog excelLog=null;
        if(fileUuIdSet!=null){
            for (String fileUuId : fileUuIdSet) {
                excelLog=this.createAndGetExcelLog(this.logUuId, fileUuId);
                excelLog.setTaskLogInfo(TaskStateEnum.FAILEND, ((TaskRunnerException)(Object)ex).getOriginalMessage(), ex);
            }
        }
        
	}
	@Override
	protected void handSuccess() throws Exception {
		
		
	}
	
	
    /**
     * Fetches or creates the log for this task and file, and attaches entryInfos and the context
     * on every call. fileUuId must be a key of the parameter map, because its file name is read.
     */
    private ExcelTaskLog createAndGetExcelLog(String logUuId,String fileUuId){
        DatataskParameter taskParam = getTaskParam(fileUuId);
        String fileName = taskParam.getFileName();
        ExcelTaskLog log=TaskLogUtil.createAndGetExcelLog(logUuId, fileUuId, fileName);
        log.setEntryList(this.entryInfos);
        log.setCtx(this.ctx);
        return log;
    }
    /**
     * The sheet name comes from the file's id-to-name map.
     */
    private ExcelTaskLog.ExcelSheetTaskLog createAndGetSheetLog(ExcelTaskLog tasklog,int sheetId){
        DatataskParameter taskParam = getTaskParam(tasklog.getFileUuID());
        String sheetName = taskParam.getSheetIdAndName().get(sheetId);
        return TaskLogUtil.createAndGetSheetLog(tasklog, sheetId, sheetName);
    }
    /**
     * Only looks the log up and returns null when none exists, so callers can tell a file that
     * never started from one that did.
     */
    private ExcelTaskLog getExcelLog(String logUuId,String fileUuId){
        ILog log=TaskLogUtil.getLog(logUuId, fileUuId);
        if(log!=null){
        	ExcelTaskLog excellog=(ExcelTaskLog) log;
        	excellog.setCtx(ctx);
        	return excellog;
        }
        return null;
    }
    
	/**
	 * 写入错误文件
	 * @param sheetlog
	 * @param blockinfo
	 * @throws TaskRunnerException
	 */
	private void writeErr2File(ExcelTaskLog.ExcelSheetTaskLog sheetlog,BlockSplitInfo blockinfo) throws TaskRunnerException {
		int currow=blockinfo.getStartRow();
		int endrow=blockinfo.getEndRow();
		int sheetId=sheetlog.getSheetID();
		Map<Integer,Integer> blockMap=sheetlog.getBlockMap();
		Map<Integer,String> errMap=sheetlog.getErrorSubMap();
		String errmsg="";
		int realCurRow=RecordUtils.getRowNum(currow);
		int realEndRow=RecordUtils.getRowNum(endrow);
		if(blockMap.containsKey(realCurRow)){
			errmsg=sheetlog.getErrBlockMsg().get(realCurRow);
			for (int row = realCurRow; row <= realEndRow; row++) {
				int rowNum=RecordUtils.convertRowNum(sheetId, row);
				IRecord rec=curColl.get(this.recIndex.get(rowNum));
				//写入错误记录
				if(errMap.containsKey(row)){
					errExcelSheetManager.writeErrSheet(errMap.get(row), rec);
				}else{
					errExcelSheetManager.writeErrSheet(errmsg, rec);
				}
			}
		}else{
			SortedMap<Integer,String> tailMap=((TreeMap<Integer,String>)errMap).tailMap(realCurRow);
			for (Map.Entry<Integer, String> entry: tailMap.entrySet()){
				int rowNum=entry.getKey();
				errmsg=entry.getValue();
				//写入错误记录
				rowNum=RecordUtils.convertRowNum(sheetId, rowNum);
				IRecord rec=curColl.get(this.recIndex.get(rowNum));
				errExcelSheetManager.writeErrSheet(errmsg, rec);
			}
		}
	}
	
	
	/**
	 * Public callback for after-all processing: each failed record marks its sheet in progress,
	 * goes to the multi-file error workbook and is logged as an error row, and each success entry
	 * adds its row count to its sheet. muitlerrManager must exist before this is called. Any
	 * exception is logged, not rethrown.
	 */
	public void writeLog(RecordCollection col,List<SuccessInfo> successList){
		try {
		if(col!=null && col.size()>0){
			int size = col.size();
			for (int i = 0; i < size; i++) {
				IRecord rec = col.get(i);
				
				String fileUuId = rec.getFileUuId();
				int sheetId = rec.getSheetId();
				int rowNum = RecordUtils.getRowNum(rec.getRowNum());
				String msg = rec.getMsg();
				//写入错误excel文件
				this.setSheetStateOnInit(fileUuId, sheetId);
				muitlerrManager.writeErrSheet(msg,rec);
				
				//导出日志
				ExcelTaskLog excelLog=createAndGetExcelLog(this.logUuId, fileUuId);
				ExcelTaskLog.ExcelSheetTaskLog sheetlog=createAndGetSheetLog(excelLog,sheetId);
				sheetlog.setErrorInfo(rowNum, msg);
			}
		}
		if(successList!=null && successList.size()>0){
			for (SuccessInfo sInfo : successList) {
				String fileUuId = sInfo.getFileUuId();
				int sheetId = sInfo.getSheetId();
				int rowCount = sInfo.getRowCount();
				this.setSheetStateOnInit(fileUuId, sheetId);				
				
				//导出日志
				ExcelTaskLog excelLog=createAndGetExcelLog(this.logUuId, fileUuId);
				ExcelTaskLog.ExcelSheetTaskLog sheetlog=createAndGetSheetLog(excelLog,sheetId);
				sheetlog.setSuccessRowCount(rowCount);
			}
		}
		}catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	
	/**
	 * Sets the total row count on every sheet log of every file from the reader's file info.
	 */
	private void initSheetRowCount() {
		for (String fileUuId : fileUuIdSet) {
			ExcelInfo excelInfo=(ExcelInfo) this.dataReader.getFileInfo(fileUuId);
			List<ExcelInfo.ExcelSheetInfo> sheetList = excelInfo.getSheetList();
			ExcelTaskLog excelLog=createAndGetExcelLog(logUuId, fileUuId);
			for (ExcelInfo.ExcelSheetInfo info : sheetList) {
				ExcelTaskLog.ExcelSheetTaskLog sheetlog=createAndGetSheetLog(excelLog,info.getSheetId());
				sheetlog.setRowCount(info.getRowCount());
			}
		}
	}
	

	/**
	 * 添加处理的数据，并初始化该数据sheet状态为正在导入
	 * @param fileUuId
	 * @param sheetId
	 */
	private void initSheetState(String fileUuId,int sheetId){
		String sheetFlag=fileUuId+"_"+sheetId;
		if(!this.sheets.contains(sheetFlag)){
			sheets.add(sheetFlag);
			ExcelTaskLog excelLog=createAndGetExcelLog(this.logUuId, fileUuId);
			//导出日志
			ExcelTaskLog.ExcelSheetTaskLog sheetLog=createAndGetSheetLog(excelLog,sheetId);
			sheetLog.setSheetResultState(TaskStateEnum.PROCESS);
			sheetLog.setSheetImportState(ExcelImportState.importing);	
			int size = sheets.size();
			if(size>1){
				this.setSheetState(this.sheets);						
			}
		}
	}
	
	/**
	 * 初始化sheet状态为处理中
	 * @param fileUuId
	 * @param sheetId
	 */
	private void setSheetStateOnInit(String fileUuId,int sheetId){
		String sheetFlag=fileUuId+"_"+sheetId;
		if(!this.sheets.contains(sheetFlag)){
			sheets.add(sheetFlag);
			ExcelTaskLog excelLog=createAndGetExcelLog(this.logUuId, fileUuId);
			//导出日志
			ExcelTaskLog.ExcelSheetTaskLog sheetLog=createAndGetSheetLog(excelLog,sheetId);
			sheetLog.setSheetResultState(TaskStateEnum.PROCESS);
			sheetLog.setSheetImportState(ExcelImportState.importing);				
		}
	}
	
	/**
	 * Requires shareParams. The in-progress list is emptied because every sheet log of every file
	 * is forced to finished here.
	 */
	private void setSheetStateOnFinished(){
		this.sheets.clear();
		//There in the all sheet，all state is changed to finished. 
		Set<Map.Entry<String, ExcelParam>> set = shareParams.entrySet();
		for (Map.Entry<String, ExcelParam> entry : set) {
			String fileUuId = entry.getKey();
			ExcelTaskLog excelLog=createAndGetExcelLog(this.logUuId, fileUuId);
			Collection<ExcelTaskLog.ExcelSheetTaskLog> sheets = excelLog.getSheetList().values();
			for (ExcelTaskLog.ExcelSheetTaskLog sheetLog : sheets) {
				sheetLog.setSheetImportState(ExcelImportState.finishedImport);
				sheetLog.setSheetResultState();
			}
		}
		
	}
	
	
	/**
	 * The first file is recorded as not done and becomes prevFileUuId. A new file marks
	 * prevFileUuId done, so files F1 then F2 give {F1:true, F2:false}. Once the reader has
	 * finished, the current file is marked done too.
	 */
	private void initExcelState(String fileUuId){
		
		if(fileMap.size()==0){
			fileMap.put(fileUuId, false);
			prevFileUuId=fileUuId;
		}else{
			if(!fileMap.containsKey(fileUuId)){
				fileMap.put(prevFileUuId, true);
				fileMap.put(fileUuId,false);
			}
			if(this.isFinishedReader)//if end
				fileMap.put(fileUuId, true);
		}
	}
	
	
	/**
	 * 更新sheet状态为已导入，若sheets不为空则删除sheets中第一个sheet，并更新该索引处的sheetlog
	 */
	private void setSheetState(List<String> sheets){
		setSheetState(sheets,true);
	}
	
	/**
	 * 更新sheet状态为已完成，若sheets不为空则删除sheets中第一个sheet，并更新该索引处的sheetlog
	 * @param sheets
	 * @param isFinishedImport
	 */
	private void setSheetState(List<String> sheets,boolean isFinishedImport){
		if(sheets!=null && sheets.size()>0){
			String prevFlag=sheets.get(0);
			String prevFileId = prevFlag.substring(0,prevFlag.indexOf("_"));
			int prevSheetId = Integer.parseInt(prevFlag.substring(prevFlag.indexOf("_")+1));
			
			//导出日志
			ExcelTaskLog excelLog=createAndGetExcelLog(this.logUuId, prevFileId);
			ExcelTaskLog.ExcelSheetTaskLog sheetLog=createAndGetSheetLog(excelLog,prevSheetId);
			if(isFinishedImport){
				sheetLog.setSheetImportState(ExcelImportState.finishedImport);
			}else{
				sheetLog.setSheetImportState(ExcelImportState.unfinishedImport);
			}
			sheetLog.setSheetResultState();	
			
			sheets.remove(0);
		}
	}
	
	/**
	 * Marks the sheet finished and sets the localized "sheetIsEmpty" message, which names the
	 * sheet in the context's locale.
	 */
	private void setEmptySheetState(String fileUuId,int sheetId){
		
		
		ExcelTaskLog excelLog=createAndGetExcelLog(this.logUuId, fileUuId);
		ExcelTaskLog.ExcelSheetTaskLog sheetLog=createAndGetSheetLog(excelLog,sheetId);
		
		sheetLog.setSheetImportState(ExcelImportState.finishedImport);
		sheetLog.setSheetResultState();
		String sheetName=this.getTaskParam(fileUuId).getSheetIdAndName().get(sheetId);
		
		Object[] join={sheetName};
		String msg=EASResourceJoinUtil.getServerString("sheetIsEmpty", join, ctx.getLocale());
		sheetLog.setSheetErrMsg(msg);
		
	}
	

	/**
	 * True unless the sheet's key is still in the in-progress list, so an empty list always gives
	 * true.
	 */
	private boolean isSheetFinishedImport(String fileUuId,int sheetId){
		boolean rs=true;
		if(sheets!=null && sheets.size()>0){
			String sheetFlag=fileUuId+"_"+sheetId;
			if(sheets.contains(sheetFlag)){
				rs = false;
			}
		}
		return rs;
	}
	
	@Override
	public TaskResult getTaskResult() {
		TaskResult rs=new TaskResult();
		rs.setTaskEnum(TaskEnum.importTask);
		rs.setKey(getTaskRsKey());
		rs.setSucced(checkTaskIsSucced());
		return rs;
	}
	
	/**
	 * 校验导入任务是否成功(导入Excel中的每个sheet都导入成功，导入任务则成功)
	 * @return
	 */
	private boolean checkTaskIsSucced(){
		boolean rs=true;
		Set<Map.Entry<String, ITaskParameter>> entrySet = taskParamMap.entrySet();
		for (Map.Entry<String, ITaskParameter> entry : entrySet) {
			String fileUuId = entry.getKey();
			Set<Integer> sheetIds = getTaskParam(fileUuId).getSheetIdAndName().keySet();
			ExcelTaskLog excelLog=getExcelLog(logUuId, fileUuId);
			if(excelLog==null){
				rs=false;
				break;
			}
			rs=excelLog.isSucced(sheetIds);
			if(!rs){
				break;
			}
		}
		return rs;
	}
	
	/**
	 * 检查Excel,sheet流程处理状态
	 */
	private void checkFileOnFlowOver(){
		//添加导入成功的Excel的文件uuId
		Set<Map.Entry<String, ITaskParameter>> entrySet0 = taskParamMap.entrySet();
		for (Map.Entry<String, ITaskParameter> entry : entrySet0) {
			String fileUuId = entry.getKey();
			Set<Integer> sheetIds = getTaskParam(fileUuId).getSheetIdAndName().keySet();
			ExcelTaskLog excelLog=getExcelLog(logUuId, fileUuId);
			if(excelLog!=null && excelLog.isImported()){
				this.errExcelSheetManager.setIsImported(fileUuId);
			}
			if(this.isFinishedReader){
				this.checkEmptySheetOnReadFinished(fileUuId, sheetIds);
			}else{
				this.checkEmptySheetOnReadUnFinished(fileUuId, sheetIds);
				this.checkNotImportSheet(fileUuId, sheetIds);
			}
		}
	}
	
	/**
	 * A file with no log has all its sheets reported as not imported. A file marked done reports
	 * nothing. Otherwise only the sheets without a log are reported.
	 */
	private void checkNotImportSheet(String fileUuId,Set<Integer> sheetIds){
		ExcelTaskLog excelLog=getExcelLog(logUuId, fileUuId);
		if(excelLog==null){
			this.errExcelSheetManager.setNotImportSheets(fileUuId, sheetIds);	
		}else{
			if(fileMap.containsKey(fileUuId)&& fileMap.get(fileUuId))
				return;
			ExcelTaskLog.ExcelSheetTaskLog sheetLog=null;
			Set<Integer> notImports = new HashSet<Integer>();
			for (int sheetId : sheetIds) {
				sheetLog=excelLog.get(sheetId);
				if(sheetLog==null){
					notImports.add(sheetId);
				}
			}
			this.errExcelSheetManager.setNotImportSheets(fileUuId,notImports);
		}
		
	}
	/**
	 * A file marked done has every sheet without a log treated as empty. Otherwise only sheets
	 * below the highest sheet id that has a log count as empty. For example, with sheets {1,2,3,4}
	 * and logs for 1 and 3, sheet 2 is empty and sheet 4 is left to checkNotImportSheet.
	 */
	private void checkEmptySheetOnReadUnFinished(String fileUuId,
			Set<Integer> sheetIds) {
		ExcelTaskLog excelLog=getExcelLog(logUuId, fileUuId);
		if(excelLog==null){
			return;
		}else{
			if(fileMap.containsKey(fileUuId)&&fileMap.get(fileUuId)){
				ExcelTaskLog.ExcelSheetTaskLog sheetLog=null;
				for (int sheetId : sheetIds) {
					sheetLog=excelLog.get(sheetId);
					if(sheetLog==null){
						this.setEmptySheetState(fileUuId, sheetId);
					}
				}
			}else{
				//sheets before the last imported one that have no log are empty
				Set<Integer> importedSheets = excelLog.getSheetList().keySet();
				TreeSet<Integer> copyset=new TreeSet<Integer>();
				copyset.addAll(sheetIds);
				copyset.retainAll(importedSheets);
				if(copyset.isEmpty()) return;
				int big=copyset.last();
				for (int sheetId : sheetIds) {
					if(!copyset.contains(sheetId) && (sheetId<big)) this.setEmptySheetState(fileUuId, sheetId);
				}
			}
			
		}				
	}
	
	/**
	 * The reader has finished, so a sheet without a log produced no data rows; a file with no log
	 * has all its sheets marked empty.
	 */
	private void checkEmptySheetOnReadFinished(String fileUuId,Set<Integer> sheetIds){
		ExcelTaskLog excelLog=getExcelLog(logUuId, fileUuId);
		if(excelLog==null){
			for (int sheetId : sheetIds) {
				this.setEmptySheetState(fileUuId, sheetId);
			}
		}else{
			ExcelTaskLog.ExcelSheetTaskLog sheetLog=null;
			for (int sheetId : sheetIds) {
				sheetLog=excelLog.get(sheetId);
				if(sheetLog==null){
					this.setEmptySheetState(fileUuId, sheetId);
				}
			}
		}
	}
	
	public String getTaskRsKey() {
		return taskRsKey;
	}
	
	/**
	 * Must be called before onBeforeProcess, which passes the key to the reader.
	 */
	@Override
	public void setTaskRsKey(String key){
		this.taskRsKey=key;
	}
	
	/**
	 * Only moves the flag from false to true; cancelImport acts on it at the next check.
	 */
	public void setCancelFlag(){
		this.isCancel.compareAndSet(false, true);		
	}



	/**
	 * Must be set before onAfterProcess and before any after-all block import, since both read it.
	 */
	public void setShareParams(Map<String, ExcelParam> shareParams) {
		this.shareParams=shareParams;
	}
	
}
