/*
 * Template for task runners: run() calls onInitResources and then onMainRunningProcess, and always
 * calls onFinishingRunning last, even when a step throws. Subclasses supply the three hooks and
 * share the protected context, locale, task and task log. A failure is written to the task log
 * with state FAILEND and stored through TaskLogUtil. The exception is a TaskRunnerException whose
 * code is not 4, which run() swallows without logging.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.bos.Context;
import com.dornemex.eas.tools.datatask.TaskStateEnum;
import com.dornemex.eas.tools.datatask.log.TaskLog;
import com.dornemex.eas.tools.datatask.log.TaskLogUtil;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.EASServerResource;

import java.util.Locale;

public abstract class TaskAbstractRunnerAdapter implements ITaskRunnerAdapter {
    protected Context ctx;
    protected Locale locale;
    protected ITask task;
    protected String runStats;
    protected TaskLog tl;
    /**
     * Starts true with the default TaskLog(0) and becomes false once setTaskLog supplies an
     * outside log.
     */
    protected boolean needInitCountFlag;

    protected abstract void onFinishingRunning() throws TaskRunnerException;

    protected abstract void onMainRunningProcess() throws TaskRunnerException;

    protected abstract void onInitResources() throws TaskRunnerException;

    public TaskAbstractRunnerAdapter(ITask task) {
        this(task, null);
    }

    /**
     * With a null ctx the locale stays null and is passed as null to the resource lookups.
     */
    public TaskAbstractRunnerAdapter(ITask task, Context ctx) {
        this.tl = new TaskLog(0);
        this.needInitCountFlag = true;
        this.ctx = ctx;
        if (this.ctx != null) {
            this.locale = ctx.getLocale();
        }

        this.task = task;
        this.runStats = "";
    }

    public void setTaskLog(TaskLog log) {
        this.tl = log;
        this.needInitCountFlag = false;
    }

    public TaskLog getTaskLog() {
        return this.tl;
    }

    @Override
    public final void run() throws Exception {
        String errMsg;
        try {
            this.onInitResources();
            this.onMainRunningProcess();
            this.handSuccess();
        } catch (TaskRunnerException e) {
            int intErrCode = e.getExceptionCode();
            // Only code 4 is recorded; any other code leaves the log untouched, and run() returns
            // normally.
            if (intErrCode == 4) {
                errMsg = this.getFatalError();
                this.tl.addException(errMsg, e, null);
                this.tl.setTaskState(TaskStateEnum.FAILEND);
                TaskLogUtil.putLog(this.tl);
            }
        } catch (Exception e) {
            // Builds the localized fatal text and appends the exception message after "。" when
            // there is one, e.g. fatal text + "。" + "disk full".
            errMsg = EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "fatalError", this.locale);
            if (e.getMessage() != null) {
                errMsg = errMsg + "。" + e.getMessage();
            }

            this.tl.addException(errMsg, e, null);
            this.tl.setTaskState(TaskStateEnum.FAILEND);
            TaskLogUtil.putLog(this.tl);
        } finally {
            // An exception thrown here escapes run(), because the ones from the earlier steps were
            // already caught.
            this.onFinishingRunning();
        }

    }

    /**
     * Overridable message for the code-4 path; the generic catch builds its own text and does not
     * call this.
     */
    protected String getFatalError() {
        return EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "fatalError", this.locale);
    }

    private final void handFatelError(Exception ex) throws Exception {
        String msg = EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "runningTask", this.locale) + this.task.getName()
                + EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "restart", this.locale);
        msg = msg + ex.getMessage();
    }

    private final void handSuccess() {
    }

    public final void setTask(ITask task) {
        this.task = task;
    }

    public final ITask getTask() {
        return this.task;
    }
}
