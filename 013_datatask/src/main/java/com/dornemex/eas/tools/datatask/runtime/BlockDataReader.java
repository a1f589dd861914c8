/*
 * Groups the records of an uploaded server file into blocks of about getBlockSize records, letting
 * a block run past that size while BlockDataTransmission reports that consecutive records belong
 * together. The constructors build the reader from the task parameter and take the block size from
 * the template; callers then loop hasNextBlock and getNextBlock and end with close. lastRec
 * carries one record from one getNextBlock call to the next.
 */
package com.dornemex.eas.tools.datatask.runtime;

import com.dornemex.eas.tools.datatask.BlockDataTransmission;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.log.SysLog;
import com.dornemex.eas.tools.datatask.record.IRecord;
import com.dornemex.eas.tools.datatask.record.RecordCollection;
import com.dornemex.eas.tools.datatask.task.FileUtil;
import com.dornemex.eas.tools.datatask.task.ReaderUtil;
import com.dornemex.eas.tools.datatask.task.TaskExternalCode;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 按块读取记录，一个块会延续到同一单据的最后一行
 */
public class BlockDataReader {

    private AbstractExternalDataReader reader = null;

    private InputStream file = null;

    private TaskExternalCode taskCode = null;

    private static Logger logger = SysLog.getLogger(BlockDataReader.class);

    private int nCurCount = 0;

    private BlockDataTransmission blockTrans;

    public BlockDataReader(TaskExternalCode taskCode, Locale l) throws Exception {
        buildReader(taskCode, l);
    }

    public BlockDataReader(TaskExternalCode task, BlockDataTransmission trans, Locale l) throws Exception {
        blockTrans = trans;
        buildReader(task, l);
    }

    private void buildReader(TaskExternalCode taskCode, Locale l) throws Exception {
        InputStream file = null;
        try {
            DatataskParameter dp = (DatataskParameter) taskCode.getTaskParameter();
            String fileType = dp.getFileType();
            // This local stream shadows the file field and is closed in the finally block once
            // ReaderUtil.buildReader returns.
            file = FileUtil.getServerTmpFileStream(dp.getOpenFileName());
            reader = ReaderUtil.buildReader(fileType, dp.getOpenFileName(), l, dp.alias, file, taskCode.getExternalStructInfo());
            // A template count of 0 or less gives a block size of 1.
            setBlockSize(taskCode.getDIETemplateInfo().getCountEachTime() <= 0 ? 1 : (int) taskCode.getDIETemplateInfo().getCountEachTime());
            this.taskCode = taskCode;
        } finally {
            if (file != null) {
                file.close();
            }
        }
    }

    public boolean hasNextBlock() throws TaskRunnerException {
        return reader.hasNextRecord();
    }

    IRecord lastRec = null;

    public RecordCollection getNextBlock() throws TaskRunnerException {
        RecordCollection coll = new RecordCollection();
        int count = 0;
        //判断是否已经完成整个block
        boolean isFinishSameBlock = true;
        // Reads on while fewer than getBlockSize new records were read in this call, or while the
        // latest record continued the previous one's block; a held-over lastRec is not counted.
        while (count < this.getBlockSize() || isFinishSameBlock) {
            // On the first pass only, the record held over from the previous call opens the block,
            // unless its map is empty.
            if (count == 0 && lastRec != null && !lastRec.getMap().isEmpty()) {
                coll.add(lastRec);
            }
            IRecord rec = null;
            // Taken only on the very first pass of the first call; no comparison is made, so
            // isFinishSameBlock stays true.
            if (lastRec == null) {
                rec = reader.getNextRecord();
                nCurCount = rec.getRowNum();

                count++;
                lastRec = rec;
            } else {
                //没有更多记录则直接返回
                if (!reader.hasNextRecord()) {
                    return coll;
                }
                rec = reader.getNextRecord();

                count++;
                if (rec != null) {
                    nCurCount = rec.getRowNum();
                    //当该两个行是相同的block的情况下
                    boolean isSameBlock = blockTrans != null && blockTrans.isSameBlock(lastRec.getMap(), rec.getMap());
                    if (isSameBlock) {
                        isFinishSameBlock = true;
                    } else {
                        isFinishSameBlock = false;
                    }
                    // lastRec moves on even when rec is not added below, which carries the first
                    // record of the next block into the next call.
                    lastRec = rec;
                }
            }

            if (rec != null && !rec.getMap().isEmpty()) {
                //持续到不是同一个BLOCK的情况下
                if (count < this.getBlockSize() || (count >= this.getBlockSize() && isFinishSameBlock)) {
                    coll.add(rec);
                }
            }
        }
        return coll;
    }

    private Hashtable map2Hashtable(Map map) {
        Hashtable hashtable = new Hashtable();
        if (map == null) {
            return hashtable;
        }
        hashtable.putAll(map);
        return hashtable;
    }

    int blockSize = 50;

    public int getBlockSize() {
        return blockSize;
    }

    public void setBlockSize(int blockSize) {
        this.blockSize = blockSize;
    }

    /**
     * Closes the reader and the stream field, then deletes the server temporary file named in the
     * task parameter.
     */
    public void close() {
        if (reader != null) {
            reader.close();
        }
        if (file != null) {
            try {
                file.close();
            } catch (IOException e) {
                logger.error(e);
            }
            file = null;
        }
        DatataskParameter dp = (DatataskParameter) taskCode.getTaskParameter();
        FileUtil.removeFile(dp.getOpenFileName());
    }

    public int getnCurCount() {
        return nCurCount;
    }

    public AbstractExternalDataReader getDataReader() {
    	return reader;
    }
}
