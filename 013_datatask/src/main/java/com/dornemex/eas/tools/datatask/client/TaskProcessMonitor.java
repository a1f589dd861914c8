/*
 * Runs a task on one thread while another polls the server for each task's log and pushes each
 * result to an ILogUI on the Swing event thread. startMonitor starts both threads. The task thread
 * sets isTaskDone and isFinished when the task returns, and stopMonitor sets isFinished. Both
 * threads share these flags and guard them with this object's lock; isFinished is volatile so the
 * polling loop sees changes without locking.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.tools.datatask.DatataskRunServerFactory;
import com.dornemex.eas.tools.datatask.IDatataskRunServer;
import com.dornemex.eas.tools.datatask.TaskStateEnum;
import com.dornemex.eas.tools.datatask.log.TaskLog;

import javax.swing.SwingUtilities;

public class TaskProcessMonitor{

    // 是否完成
    private volatile boolean isFinished = false;

    /**
     * Set true only by the task thread after the task returns; startMonitor resets it.
     */
    private boolean isTaskDone = false;

    private String[] uuid = null;

    private ILogUI logUI = null;

    public TaskProcessMonitor(){
    }

    public void startMonitor(String[] uuid, ILogUI logUI, ExecuteTask task) {
        this.uuid = uuid;
        this.logUI = logUI;
        synchronized (this) {
            isTaskDone = false;
        }
        StartTaskThread taskThread = new StartTaskThread(task);
        taskThread.start();
        MonitorThread monitor = new MonitorThread(this.uuid, this.logUI);
        monitor.start();
    }

    public synchronized void stopMonitor() {
        this.isFinished = true;
    }

    private class StartTaskThread extends Thread {

        private ExecuteTask _task = null;

        public StartTaskThread(ExecuteTask task) {
            this._task = task;
        }

        public void run() {
            this._task.run();
            synchronized (TaskProcessMonitor.this) {
                isTaskDone = true;
                isFinished = true;
            }
        }
    }

    private class MonitorThread extends Thread {

        private String[] _mUuid = null;

        private ILogUI _logUI = null;

        /**
         * Set once a log shows FAILEND or SUCCESSEND and never reset, so after the first id
         * reaches an end state the extra final fetch is skipped for every later id.
         */
        private boolean hasGet = false;

        public MonitorThread(String[] uuid, ILogUI logUI) {
            this._mUuid = uuid;
            this._logUI = logUI;
        }

        public void run() {
            IDatataskRunServer ids = null;
            try {
                ids = DatataskRunServerFactory.getRemoteInstance();
            } catch (BOSException e1) {
            }
            if (this._mUuid == null || this._mUuid.length == 0) {
                return;
            }
            int length = this._mUuid.length;
            for (int i = 0; i < length; i++) {
                // 每次执行和查询同步信息，要先把结束标志置为false，如果不置为false那么一点开就会马上停止
                // 监控信息。
                // A task that has already ended keeps it true.
                synchronized (TaskProcessMonitor.this) {
                    // A stop request therefore ends polling only for the current id; the next id
                    // restarts polling unless the task has returned.
                    isFinished = isTaskDone;
                }
                getOneTaskLog(i, ids);
            }
        }

        private void getOneTaskLog(int i, IDatataskRunServer ids) {
            TaskLog log = null;
            while (isFinished == false) {
                try {
                    // Polls every 2000 ms, waiting before the first fetch. A null log is skipped,
                    // but after an exception the previous log, possibly null, is still posted.
                    sleep(2000);
                    log = ids.getTaskLog(_mUuid[i]);
                    if (log == null)
                        continue;
                    if (TaskStateEnum.FAILEND.equals(log.getTaskState()) 
                            || TaskStateEnum.SUCCESSEND.equals(log.getTaskState()))
                        hasGet = true;
                } catch (InterruptedException e) {
                } catch (BOSException e) {
                }
                SwingUtilities.invokeLater(new UpdateUIRunnable(log, _logUI));
            }
            // 当用户点击停止的时候，可能任务还没有执行完，就是没有完成最后的信息写入log中，需要获得最后的信息
            // 无之，就去等一下，然后去取一下
            // 其中hasGet为true 表示当任务完成的时候，自己去过了最后的信息
            if (isFinished == true && hasGet == false) {
                try {
                    sleep(2000);
                } catch (InterruptedException e) {
                }
                try {
                    log = ids.getTaskLog(_mUuid[i]);
                } catch (BOSException e1) {
                }
                // The log posted here is null if the fetch failed or returned nothing.
                SwingUtilities.invokeLater(new UpdateUIRunnable(log, _logUI));
            }
        }
    }

    private class UpdateUIRunnable implements Runnable {
        private TaskLog _log;

        private ILogUI _logUI = null;

        private UpdateUIRunnable(TaskLog log, ILogUI logUI) {
            super();
            this._logUI = logUI;
            this._log = log;
        }

        public void run() {
            // Runs on the Swing event thread through invokeLater, so updateLogUI may touch Swing
            // components directly.
            this._logUI.updateLogUI(_log);
        }
    }
}
