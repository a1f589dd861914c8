/*
 * Drives a record-by-record task: onInitResources marks the task log as initialising and enables
 * looping, onMainRunningProcess prepares the counters, and onRecordProcess then calls
 * onEachRunningLoop once per record while hasMoreRecord and continueCondition both hold. A record
 * that throws is counted, written to the shared task log tl and handed to the task's data-error
 * strategy, which either keeps the loop going or clears continueCondition to stop it. When the
 * loop ends, the success count and a final SUCCESSEND or FAILEND state are saved through
 * TaskLogUtil.putLog.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.bos.Context;
import com.dornemex.eas.tools.datatask.TaskStateEnum;
import com.dornemex.eas.tools.datatask.log.SysLog;
import com.dornemex.eas.tools.datatask.log.TaskLogUtil;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.EASServerResource;

import org.apache.log4j.Logger;

/**
 * 按记录循环处理的任务执行器
 */
public abstract class TaskRecordRunnerAdapter extends TaskAbstractRunnerAdapter{
  /**
   * Stays false until onInitResources runs, so a loop started without that step processes no
   * records.
   */
  protected boolean continueCondition = false;//决定是否继续循环，默认是false
  protected int nCurCount;   //当前循环计数
  protected int nSuccessCount;   //数据插成功的量
  protected int nFailCount;      //数据插失败的量
  protected int nBlankCount;  //空数据跳过数量
  private static Logger logger = SysLog.getLogger(TaskRecordRunnerAdapter.class);
  //失败数超过100后，只记录异常信息，不再记录原始异常
  private static final int maxFailCount = 100;

  public TaskRecordRunnerAdapter(ITask task) {
    this(task,null);
  }

  public TaskRecordRunnerAdapter(ITask task, Context ctx) {
    super(task,ctx);
    this.task=task;
    tl.setLogUuID(task.getTaskUuID());
    nCurCount=0;
  }
  /**
   * 1.更新任务日志初始状态为初始化
   * 2.初始化循环条件
   * @throws TaskRunnerException
   */
  protected void onInitResources() throws TaskRunnerException {
    tl.setLogUuID(task.getTaskUuID());
    tl.setTaskState(TaskStateEnum.INITTASK);
    TaskLogUtil.putLog(tl);
    // 初始化循环条件
    continueCondition = true;
  }

  /*每次循环执行前检查，需要初始化时清零所有计数，否则从任务日志恢复计数*/
  protected void onBeforeEachRunningLoop() throws TaskRunnerException {
    // needInitCountFlag comes from the superclass; when it is false the fail and success counts
    // resume from the task log so a resumed run keeps the earlier totals, while nCurCount is left
    // as it is.
    if(needInitCountFlag) {
      nCurCount =0;
      nFailCount=0;
      nSuccessCount=0;
    }
    else if(tl!=null){
      nFailCount = tl.getFailRecordCount();
      nSuccessCount = tl.getSuccessRecordCount();
    }
  }

  /**
   * @return true 表示记录集未到末尾
   * @throws TaskRunnerException
   */
  abstract protected boolean hasMoreRecord() throws TaskRunnerException;

 /**
  * 框架主执行方法，循环前准备计数，然后循环处理记录
  *
  * @throws TaskRunnerException
  */
 protected void onMainRunningProcess() throws TaskRunnerException {
   try {
     if (continueCondition) {
       onBeforeEachRunningLoop();
     }
   }
   catch (TaskRunnerException ex) {
     // 计数准备失败按数据错误处理
     logger.error(emptyIfNull(ex.getMessage()), ex);
     // If onDataError picks the stop strategy, continueCondition becomes false and the following
     // onRecordProcess runs no records but still writes the final state.
     onDataError(ex);
   }
   //循环处理
   onRecordProcess();
 }

 /**
  * 框架数据处理方法
  * @throws TaskRunnerException
  */
 protected void onRecordProcess() throws TaskRunnerException{
   while (hasMoreRecord() && continueCondition) {
     nCurCount++;
     try {
       onEachRunningLoop();
       // The success count is written only on multiples of 100, e.g. at 0, 100 and 200; a final
       // value such as 250 is written after the loop, while a final 300 was already written here.
       if(nSuccessCount%maxFailCount==0){
         tl.setSuccessRecordCount(nSuccessCount);
       }
     }
     catch (Throwable ex) {
       logger.error(emptyIfNull(ex.getMessage()), ex);
       nFailCount++;
       onDataError(ex);
     }
   }
   if(nSuccessCount%maxFailCount!=0){
     tl.setSuccessRecordCount(nSuccessCount);
   }
   // Any failure, even one that was skipped, ends the task as FAILEND.
   if (nFailCount <= 0) {
     tl.setTaskState(TaskStateEnum.SUCCESSEND);
   }
   else {
     tl.setTaskState(TaskStateEnum.FAILEND);
   }
   TaskLogUtil.putLog(tl);
 }
  protected String emptyIfNull(String message) {
    if(message == null) {
      return "";
    }
    return message;
  }

  protected void onDataError(Throwable ex) throws TaskRunnerException {
    // Exceptions carrying code 4 propagate unchanged and bypass both the log entry and the skip or
    // stop strategy.
    if (ex instanceof TaskRunnerException  && ((TaskRunnerException) ex).getExceptionCode() == 4) {
      throw(TaskRunnerException)ex;
    }
    String errMsg = getMsgOnDataErr();
    // From the 101st failure on, only the message is kept in a new TaskRunnerException, dropping
    // the original exception type and cause.
    if (nFailCount > maxFailCount) {
      ex = new TaskRunnerException(ex.getMessage());
    }
    tl.addException(errMsg, ex, nCurCount);
    tl.setFailRecordCount(nFailCount);
    TaskLogUtil.putLog(tl);
    dataErrorHandle(ex);
  }



  protected void dataErrorHandle(Throwable ex) throws TaskRunnerException {
    // Strategy 4 keeps looping and 5 stops; any other value changes neither continueCondition nor
    // stopOnDataErr.
    if (task.getDataErrHandleStrategy() == 4) {// 跳过
      onDataErrorSkip(ex);
    }
    else if (task.getDataErrHandleStrategy() == 5) {// 停止
      onDataErrorStop(ex);
    }
  }

  protected String getMsgOnDataErr(){
    // Wraps the current record number nCurCount in localized text, so the message names the record
    // that was being processed when the failure happened.
    return EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","importNo",locale)+nCurCount +EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","lineData",locale);
  }

 /**
  * 默认不做回滚处理
  * @throws Exception
  */
  @Override
  public void callRollbackProcess() throws Exception {
  }

 /**
  * 每次循环执行的逻辑处理
  */

  abstract protected void onEachRunningLoop() throws Exception;

 /**
  * 主流程完成后执行的钩子
  * @throws TaskRunnerException
  */
 protected void onFinishingRunning() throws TaskRunnerException {
 }

 // 是否因数据错误而停止
 protected boolean stopOnDataErr = false;

  /**
   * 用来处理抛出异常信息，并做停止处理
   * @param ex Throwable异常
   */
  protected void onDataErrorStop(Throwable ex) {
    // 停止
    continueCondition = false;
    stopOnDataErr = true;
  }

  /**
   * 用来处理跳过数据问题
   * @param ex
   */

  protected void onDataErrorSkip(Throwable ex) {
    continueCondition = true;
    stopOnDataErr = false;
  }

}
