/*
 * Imports records block by block. importFile creates a TaskBlockDataRunner around this object,
 * installs that runner's log and the error mode, then runs it. The public hooks transform,
 * verifyBlockData, beforeSubmitBlockData and submitBlock each branch on getDataSubmitMode:
 * ORMAPPING turns records into CoreBaseInfo objects saved through a controller, and SQL turns them
 * into SqlInfo objects run as JDBC batches. Subclasses supply the per-record conversion through
 * toCoreBaseInfo or toSQL, and the controller through getController. In ORMAPPING mode, recColl
 * and blockBeginRowNum are filled during conversion and read during submit, so a failed save can
 * be traced back to its source row.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.Result;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.log.ExcelTaskLog;
import com.dornemex.eas.tools.datatask.log.ILog;
import com.dornemex.eas.tools.datatask.log.SysLog;
import com.dornemex.eas.tools.datatask.log.TaskLog;
import com.dornemex.eas.tools.datatask.log.TaskLogUtil;
import com.dornemex.eas.tools.datatask.record.IRecord;
import com.dornemex.eas.tools.datatask.record.RecordCollection;
import com.dornemex.eas.tools.datatask.record.RecordUtils;
import com.dornemex.eas.tools.datatask.runtime.SqlInfo;
import com.dornemex.eas.tools.datatask.task.ITaskRunner;
import com.dornemex.eas.tools.datatask.task.MultitaskImportExcelRunner;
import com.dornemex.eas.tools.datatask.task.SuccessInfo;
import com.dornemex.eas.tools.datatask.task.TaskBlockDataRunner;
import com.dornemex.eas.tools.datatask.task.TaskExternalCode;
import com.dornemex.eas.tools.datatask.util.EASResourceJoinUtil;
import com.dornemex.eas.util.client.EASResource;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class BlockDataTransmission extends AbstractDataTransmission
{
  /**
   * Class-wide logger for errors that are not written to the task log, such as close failures and
   * SQL conversion errors.
   */
  private static Logger logger = SysLog.getLogger(BlockDataTransmission.class);
  private TaskBlockDataRunner runner = null;
  /**
   * Stays null unless the task's context parameters supply a mode; with null, failures are logged
   * and processing continues.
   */
  protected ErrorHandleModeEnum errHandleMode = null;
  /**
   * Row number of the first record of the block being converted; it is passed to the batch variant
   * of writeLog.
   */
  protected int blockBeginRowNum = 0;
  protected TaskExternalCode importTask = null;
  /**
   * Records whose conversion succeeded, kept in the same order as the CoreBaseCollection built
   * from them, so index i in one matches index i in the other.
   */
  protected RecordCollection recColl = new RecordCollection();
  /**
   * writeLog treats this log as a TaskLog when it is one, and otherwise casts it to ExcelTaskLog.
   */
  private ILog log;
  /**
   * Read only in the ExcelTaskLog branches of writeLog, so it must be set before any row error is
   * logged there.
   */
  private Map<Integer, String> sheetId2Name;
  /**
   * writeLog(RecordCollection, List) casts this field to MultitaskImportExcelRunner.
   */
  private ITaskRunner taskRuner;

  /**
   * The log and error mode are set before runner.run so errors raised during the run already have
   * somewhere to go; any exception is rethrown as TaskExternalException with the same message.
   */
  public void importFile(Context ctx, TaskExternalCode task)
    throws TaskExternalException
  {
    try
    {
      this.runner = new TaskBlockDataRunner(task, this, ctx);
      this.importTask = task;
      setLog(this.runner.getTaskLog());
      initErrorHandleMode();

      this.runner.run();
    } catch (Exception e) {
      throw new TaskExternalException(e.getMessage(), e);
    }
  }

  /**
   * Expects the task parameter to be a DatataskParameter and reads the "errorHandleMode" entry
   * from its context map; when the entry is absent the field keeps its current value.
   */
  private void initErrorHandleMode()
  {
    TaskExternalCode taskCode = this.importTask;
    DatataskParameter dp = (DatataskParameter)taskCode.getTaskParameter();
    if (dp.getContextParam().get("errorHandleMode") != null) {
      this.errHandleMode = ((ErrorHandleModeEnum)dp.getContextParam().get("errorHandleMode"));
    }
  }

  private void exportFile(Context ctx, DatataskParameter param)
    throws TaskExternalException
  {
  }

  public int getSubmitType()
  {
    return 1;
  }

  public ILog getLog()
  {
    return this.log;
  }

  public void setLog(ILog log) {
    this.log = log;
  }

  public Map<Integer, String> getSheetId2Name() {
    return this.sheetId2Name;
  }

  public void setSheetId2Name(Map<Integer, String> sheetId2Name) {
    this.sheetId2Name = sheetId2Name;
  }

  public void setTaskRuner(ITaskRunner taskRuner) {
    this.taskRuner = taskRuner;
  }

  /**
   * Converts each non-null record and keeps a converted object only when toCoreBaseInfo returns
   * non-null without throwing; rejected records are also dropped from recColl. For example, with
   * records r1, r2, r3 where r2 throws, the result holds two infos and recColl holds r1 and r3, so
   * index 1 maps to r3. In ReturnRightnow mode the first failure is logged and then aborts the
   * block.
   */
  protected CoreBaseCollection transToCoreBaseCollection(Context ctx, RecordCollection coll)
    throws TaskExternalException
  {
    CoreBaseCollection cbColl = new CoreBaseCollection();
    if (coll != null) {
      int size = coll.size();
      this.blockBeginRowNum = coll.get(0).getRowNum();
      this.recColl = new RecordCollection();
      for (int i = 0; i < size; i++) {
        IRecord rec = coll.get(i);
        if (rec != null) {
          // The record is added before conversion so the two collections stay aligned; the remove
          // calls below undo the add when the record is rejected.
          this.recColl.add(rec);
          CoreBaseInfo cb;
          try
          {
            cb = toCoreBaseInfo(ctx, rec);
            if (cb != null)
              cbColl.add(cb);
            else
              this.recColl.remove(rec);
          }
          catch (Exception e)
          {
            writeLog(rec.getRowNum(), e, this.blockBeginRowNum);
            this.recColl.remove(rec);

            if (this.errHandleMode == ErrorHandleModeEnum.ReturnRightnow)
              throw new TaskExternalException("", e);
          }
        }
      }
    }
    return cbColl;
  }

  /**
   * Per-record hook with a default of null, so in ORMAPPING mode every record is dropped unless a
   * subclass overrides it.
   */
  protected CoreBaseInfo toCoreBaseInfo(Context ctx, IRecord rec)
    throws TaskExternalException
  {
    return null;
  }

  /**
   * Keeps only SqlInfo objects that have non-null SQL and attaches the source record to each one,
   * so submit errors can report its row. A record that throws is logged and skipped; when the
   * error mode's value is 1, a TaskExternalException with the message "NEWBLOCK" is thrown
   * instead.
   */
  protected SqlInfo[] transToSQL(Context ctx, RecordCollection coll)
    throws TaskExternalException
  {
    ArrayList sqls = new ArrayList();
    if (coll != null) {
      int size = coll.size();
      for (int i = 0; i < size; i++) {
        IRecord record = coll.get(i);
        try {
          SqlInfo sInfo = toSQL(ctx, record);
          if ((sInfo != null) && (sInfo.getSql() != null)) {
            sInfo.setRecord(record);
            sqls.add(sInfo);
          }
        } catch (Exception e) {
          writeLog(record.getRowNum(), e);
          logger.error(e);
          if ((this.errHandleMode != null) && (this.errHandleMode.getValue() == 1))
            throw new TaskExternalException("NEWBLOCK");
        }
      }
    }
    return (SqlInfo[])sqls.toArray(new SqlInfo[0]);
  }

  /**
   * Per-record hook with a default of null, which transToSQL treats as "no statement for this
   * record".
   */
  protected SqlInfo toSQL(Context ctx, IRecord rec)
    throws TaskExternalException
  {
    return null;
  }

  /**
   * Chooses the output form from the submit mode; in any mode other than ORMAPPING or SQL the
   * records are returned unchanged.
   */
  public Object transform(Context ctx, RecordCollection coll) throws TaskExternalException
  {
    DataSubmitModeEnum mode = getDataSubmitMode();
    if (mode.equals(DataSubmitModeEnum.ORMAPPING))
      return transToCoreBaseCollection(ctx, coll);
    if (mode.equals(DataSubmitModeEnum.SQL)) {
      return transToSQL(ctx, coll);
    }
    return coll;
  }

  /**
   * Defaults to SQL; subclasses that save through a controller return ORMAPPING instead.
   */
  protected DataSubmitModeEnum getDataSubmitMode()
  {
    return DataSubmitModeEnum.SQL;
  }

  /**
   * Only ORMAPPING mode verifies anything, and o must then be the CoreBaseCollection that
   * transform produced.
   */
  public void verifyBlockData(Context ctx, Object o) throws TaskExternalException
  {
    DataSubmitModeEnum mode = getDataSubmitMode();
    if (mode.equals(DataSubmitModeEnum.ORMAPPING)) {
      CoreBaseCollection coll = (CoreBaseCollection)o;
      verifyCoreBaseCollection(ctx, coll);
    }
  }

  /**
   * A failure on one item is logged without a row number and counted, and verification moves on to
   * the next item.
   */
  protected void verifyCoreBaseCollection(Context ctx, CoreBaseCollection coll)
    throws TaskExternalException
  {
    if (coll != null) {
      int size = coll.size();
      for (int i = 0; i < size; i++) {
        CoreBaseInfo cbInfo = (CoreBaseInfo)coll.get(i);
        try {
          verifyCoreBaseInfo(ctx, cbInfo);
        } catch (Exception e) {
          writeLog(e);
        }
      }
    }
  }

  protected void verifyCoreBaseInfo(Context ctx, CoreBaseInfo info)
    throws TaskExternalException
  {
  }

  /**
   * o must be the object that transform produced for the same mode: a CoreBaseCollection or a
   * SqlInfo array.
   */
  public void beforeSubmitBlockData(Context ctx, Object o) throws TaskExternalException
  {
    DataSubmitModeEnum mode = getDataSubmitMode();
    if (mode.equals(DataSubmitModeEnum.ORMAPPING)) {
      CoreBaseCollection coll = (CoreBaseCollection)o;
      beforeSubmitCoreBaseCollection(ctx, coll);
    } else if (mode.equals(DataSubmitModeEnum.SQL)) {
      SqlInfo[] sql = (SqlInfo[])o;
      beforeSubmitSql(ctx, sql);
    }
  }

  protected void beforeSubmitCoreBaseCollection(Context ctx, CoreBaseCollection coll)
    throws TaskExternalException
  {
  }

  protected void beforeSubmitSql(Context ctx, SqlInfo[] sqls)
    throws TaskExternalException
  {
  }

  /**
   * An SQLException from submitSql is logged as a row range, from the first SqlInfo's record to
   * the last one's.
   */
  public void submitBlock(Context ctx, Object o) throws TaskExternalException
  {
    DataSubmitModeEnum mode = getDataSubmitMode();
    if (mode.equals(DataSubmitModeEnum.ORMAPPING)) {
      CoreBaseCollection coll = (CoreBaseCollection)o;
      submitCoreBaseCollection(ctx, coll);
    } else if (mode.equals(DataSubmitModeEnum.SQL)) {
      SqlInfo[] sqls = (SqlInfo[])o;
      try {
        submitSql(ctx, sqls);
      } catch (SQLException e) {
        writeLog(sqls[0].getRecord().getRowNum(), sqls[sqls.length - 1].getRecord().getRowNum(), e);
      }
    }
  }

  /**
   * Requires a controller from getController. When the update option is off, every item is added
   * with addnew. Otherwise an item without an id, or whose id does not exist yet, is added, and
   * the rest are updated. Row numbers for errors come from recColl by position, so coll must be
   * the collection built by transToCoreBaseCollection. The method always returns null.
   */
  protected Result submitCoreBaseCollection(Context ctx, CoreBaseCollection coll)
    throws TaskExternalException
  {
    ICoreBase cb = getController(ctx);
    if (cb == null) {
      throw new TaskExternalException(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "4_BlockDataTransmission"));
    }
    if (!isSltImportUpdate()) {
      for (int i = 0; i < coll.size(); i++)
        try {
          cb.addnew((CoreBaseInfo)coll.get(i));
        } catch (Exception e) {
          writeLog(this.recColl.get(i).getRowNum(), e, this.blockBeginRowNum);
          if (this.errHandleMode == ErrorHandleModeEnum.ReturnRightnow)
            throw new TaskExternalException("", e);
        }
    }
    else
    {
      int size = coll.size();
      for (int i = 0; i < size; i++) {
        CoreBaseInfo cbInfo = (CoreBaseInfo)coll.get(i);
        if (cbInfo != null)
          try {
            if ((cbInfo.getId() == null) || (!cb.exists(new ObjectUuidPK(cbInfo.getId()))))
              cb.addnew(cbInfo);
            else
              cb.update(new ObjectUuidPK(cbInfo.getId()), cbInfo);
          }
          catch (Exception e)
          {
            writeLog(this.recColl.get(i).getRowNum(), e, this.blockBeginRowNum);
            if (this.errHandleMode == ErrorHandleModeEnum.ReturnRightnow)
              throw new TaskExternalException("", e);
          }
      }
    }
    return null;
  }

  /**
   * Statement type is chosen from the first SqlInfo only. If it has parameters, each distinct SQL
   * text gets one PreparedStatement, cached in stMap under that text. For example, texts A, A, B
   * give two statements, with two batched rows on A and one on B. Without parameters, one plain
   * Statement batches every text. A binding error is logged for that row and the row is left out
   * of the batch.
   */
  protected int[] submitSql(Context ctx, SqlInfo[] sqls)
    throws SQLException
  {
    Connection conn = null;
    Statement st = null;
    HashMap stMap = new HashMap(2);
    try {
      conn = EJBFactory.getConnection(ctx);
      boolean isPrepare = isCreatePrepareStatement(sqls);

      if ((sqls != null) && (sqls.length > 0)) {
        if (!isPrepare) {
          st = conn.createStatement();
          stMap.put(sqls[0], st);
        }
        for (int i = 0; i < sqls.length; i++)
          try {
            if (!isPrepare)
            {
              if (st != null)
                st.addBatch(sqls[i].getSql());
            }
            else
            {
              SqlInfo sInfo = sqls[i];
              if (stMap.containsKey(sInfo.getSql())) {
                st = (PreparedStatement)stMap.get(sInfo.getSql());
              } else {
                st = conn.prepareStatement(sInfo.getSql());
                stMap.put(sInfo.getSql(), st);
              }
              // Parameters are bound with 1-based JDBC indexes, in array order.
              for (int j = 0; j < sInfo.getParams().length; j++)
                ((PreparedStatement)st).setObject(j + 1, sInfo.getParams()[j]);
              ((PreparedStatement)st).addBatch();
            }
          } catch (SQLException e) {
            writeLog(sqls[i].getRecord().getRowNum(), e);
          }
        // The batches run in HashMap iteration order, not in input order. An SQLException here
        // logs the whole block as one range and returns an empty array, while success returns
        // null.
        Iterator it = stMap.keySet().iterator();
        Object key = null;
        Statement tmpSt = null;
        while (it.hasNext()) {
          key = it.next();
          tmpSt = (Statement)stMap.get(key);
          tmpSt.executeBatch();
        }
      }
    } catch (SQLException e) {
      writeLog(sqls[0].getRecord().getRowNum(), sqls[(sqls.length - 1)].getRecord().getRowNum(), e);
      return new int[0];
    } finally {
      // Runs on both success and failure, closing the connection and every cached statement.
      Iterator it = stMap.keySet().iterator();
      Object key = null;
      Statement tmpSt = null;
      Statement[] sts = new Statement[stMap.size()];
      int i = 0;
      while (it.hasNext()) {
        key = it.next();
        tmpSt = (Statement)stMap.get(key);
        sts[i] = tmpSt;
        i++;
      }
      closeJDBC(conn, sts);
    }
    return null;
  }

  /**
   * Only the first element is checked, so a mixed array is handled as prepared or as plain based
   * on that element alone.
   */
  protected boolean isCreatePrepareStatement(SqlInfo[] sqls) {
    if ((sqls.length > 0) && (sqls[0].getParams() != null))
      return true;
    return false;
  }

  /**
   * The connection is closed before the statement, and an SQLException is logged rather than
   * thrown.
   */
  protected void closeJDBC(Connection conn, Statement st)
  {
    try
    {
      if (conn != null) {
        conn.close();
        conn = null;
      }
      if (st != null) {
        st.close();
        st = null;
      }
    }
    catch (SQLException e) {
      logger.error(e);
    }
  }

  /**
   * The first SQLException stops the loop, leaving any later statements unclosed, and is logged.
   */
  protected void closeJDBC(Connection conn, Statement[] st)
  {
    try {
      if (conn != null) {
        conn.close();
        conn = null;
      }
      if (st != null)
        for (int i = 0; i < st.length; i++) {
          st[i].close();
          st[i] = null;
        }
    }
    catch (SQLException e) {
      logger.error(e);
    }
  }

  /**
   * The default of null makes submitCoreBaseCollection throw the resource message for a missing
   * controller.
   */
  protected ICoreBase getController(Context ctx) throws TaskExternalException
  {
    return null;
  }

  /**
   * Acts only on a TaskLog: it records the exception with an empty message, adds one failed record
   * and sets the state to FAILEND.
   */
  protected void writeLog(Exception e) {
    if ((this.log instanceof TaskLog)) {
      TaskLog tasklog = (TaskLog)getLog();
      tasklog.addException("", e, null);
      tasklog.setFailRecordCount(tasklog.getFailRecordCount() + 1);
      tasklog.setTaskState(TaskStateEnum.FAILEND);
    }
  }
  /**
   * The TaskLog message shows rowNum minus 4. The Excel branch splits the combined number into a
   * sheet id and an in-sheet row through RecordUtils, then records the error on that sheet's log,
   * which is created if it is missing.
   */
  public void writeLog(int rowNum, Exception e) {
    if ((this.log instanceof TaskLog)) {
      TaskLog tasklog = (TaskLog)getLog();
      tasklog.addException(EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "5_BlockDataTransmission", new Object[] { Integer.valueOf(rowNum - 4) }), e, rowNum);
      tasklog.setFailRecordCount(tasklog.getFailRecordCount() + 1);
      tasklog.setTaskState(TaskStateEnum.FAILEND);
    } else {
      ExcelTaskLog excelLog = (ExcelTaskLog)getLog();
      int sheetId = RecordUtils.getSheetId(rowNum);
      rowNum = RecordUtils.getRowNum(rowNum);
      String sheetName = this.sheetId2Name.get(Integer.valueOf(sheetId));
      ExcelTaskLog.ExcelSheetTaskLog sheetLog = TaskLogUtil.createAndGetSheetLog(excelLog, sheetId, sheetName);
      sheetLog.setErrorInfo(rowNum, e.getMessage());
    }
  }

  /**
   * Delegates only when the log is an ExcelTaskLog, and then requires taskRuner to be a
   * MultitaskImportExcelRunner.
   */
  public void writeLog(RecordCollection col, List<SuccessInfo> successList)
  {
    if ((this.log instanceof ExcelTaskLog)) {
      MultitaskImportExcelRunner mul = (MultitaskImportExcelRunner)this.taskRuner;
      mul.writeLog(col, successList);
    }
  }
  /**
   * Batch variant that passes the block's first row to addExceptionForBatch; unlike the
   * two-argument form, its message shows rowNum unchanged.
   */
  protected void writeLog(int rowNum, Exception e, int beginRowNum) {
    if ((this.log instanceof TaskLog)) {
      TaskLog tasklog = (TaskLog)getLog();
      tasklog.addExceptionForBatch(EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "5_BlockDataTransmission", new Object[] { Integer.valueOf(rowNum) }), e, rowNum, beginRowNum);
      tasklog.setFailRecordCount(tasklog.getFailRecordCount() + 1);
      tasklog.setTaskState(TaskStateEnum.FAILEND);
    } else {
      ExcelTaskLog excelLog = (ExcelTaskLog)getLog();
      int sheetId = RecordUtils.getSheetId(rowNum);
      rowNum = RecordUtils.getRowNum(rowNum);
      String sheetName = this.sheetId2Name.get(Integer.valueOf(sheetId));
      ExcelTaskLog.ExcelSheetTaskLog sheetLog = TaskLogUtil.createAndGetSheetLog(excelLog, sheetId, sheetName);
      sheetLog.setErrorInfo(rowNum, e.getMessage());
    }
  }

  /**
   * Logs a whole failed range as one failure, with a message such as "12---40". In the Excel
   * branch, the sheet is taken from startRowNum alone.
   */
  protected void writeLog(int startRowNum, int endRowNum, Exception e) {
    if ((this.log instanceof TaskLog)) {
      TaskLog tasklog = (TaskLog)getLog();
      tasklog.addException(EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "5_BlockDataTransmission", new Object[] { startRowNum + "---" + endRowNum }), e, null);
      tasklog.setFailRecordCount(tasklog.getFailRecordCount() + 1);
      tasklog.setTaskState(TaskStateEnum.FAILEND);
    } else {
      ExcelTaskLog excelLog = (ExcelTaskLog)getLog();
      int sheetId = RecordUtils.getSheetId(startRowNum);
      String sheetName = this.sheetId2Name.get(Integer.valueOf(sheetId));
      ExcelTaskLog.ExcelSheetTaskLog sheetLog = TaskLogUtil.createAndGetSheetLog(excelLog, sheetId, sheetName);
      sheetLog.setBlockErrorInfo(RecordUtils.getRowNum(startRowNum), RecordUtils.getRowNum(endRowNum), e.getMessage());
    }
  }
}
