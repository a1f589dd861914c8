/*
 * Drives an invoice check task through its approval and check stages on the server. Every
 * operation reloads the task by pk, changes it in memory and writes the whole task back with
 * _update. _audit and _unAudit only guard and flip the status. _genForm creates the one check form
 * and marks the task. _delForm and _updateStatus both end in refreshStatus, which reads the task's
 * forms through taskFilter and derives the task status and stage times from the forms' statuses.
 * Forms and their differences are found by their reference to the task id, not through anything
 * stored on the task.
 */
package com.dornemex.eas.tm.im.inv.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.inv.InvoiceCheckDiffFactory;
import com.dornemex.eas.tm.im.inv.InvoiceCheckFormCollection;
import com.dornemex.eas.tm.im.inv.InvoiceCheckFormEntryInfo;
import com.dornemex.eas.tm.im.inv.IInvoiceCheckForm;
import com.dornemex.eas.tm.im.inv.InvoiceCheckFormFactory;
import com.dornemex.eas.tm.im.inv.InvoiceCheckFormInfo;
import com.dornemex.eas.tm.im.inv.InvoiceCheckFormStatus;
import com.dornemex.eas.tm.im.inv.InvoiceCheckTaskEntryCollection;
import com.dornemex.eas.tm.im.inv.InvoiceCheckTaskInfo;
import com.dornemex.eas.tm.im.inv.InvoiceCheckTaskStatus;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;

import java.sql.Timestamp;

import org.apache.log4j.Logger;

/**
 * Server controller for invoice check tasks. A task is audited like the other inv bills
 * (SUBMITED to AUDITED and back to SAVED), then gets one check form holding the unused stock of
 * its tax plates. From then on its status follows its forms: CHECKING once any form is counted,
 * CHECKED once all are checked or handled, HANDLED once all are handled.
 */
public class InvoiceCheckTaskControllerBean extends AbstractInvoiceCheckTaskControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.inv.app.InvoiceCheckTaskControllerBean");

    /**
     * Bundle holding the audit and unaudit error texts; each message is prefixed with the task
     * number and a colon.
     */
    private static final String RESOURCE = "com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource";

    /**
     * 审核方法
     */
    protected void _audit(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        InvoiceCheckTaskInfo task = this.getInvoiceCheckTaskInfo(ctx, pk);
        //已提交单据，才可审核
        if (!InvoiceCheckTaskStatus.SUBMITED.equals(task.getStatus())) {
            String errMsg = IMUtils.getResource(RESOURCE, "ERR_TASK_AUDIT", ctx);
            throw new IMException(IMException.ERRORMSG, new Object[]{(task.getNumber() + ":" + errMsg)});
        }
        // Auditor, time and status are set in memory first, so all three reach the database in the
        // single _update below.
        task.setAuditor(ContextUtil.getCurrentUserInfo(ctx));
        task.setAuditTime(new Timestamp(System.currentTimeMillis()));
        task.setStatus(InvoiceCheckTaskStatus.AUDITED);
        this._update(ctx, pk, task);
    }

    /**
     * 反审核方法
     */
    protected void _unAudit(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        InvoiceCheckTaskInfo task = this.getInvoiceCheckTaskInfo(ctx, pk);
        //已审核单据，才可反审核
        if (!InvoiceCheckTaskStatus.AUDITED.equals(task.getStatus())) {
            String errMsg = IMUtils.getResource(RESOURCE, "ERR_TASK_UNAUDIT", ctx);
            throw new IMException(IMException.ERRORMSG, new Object[]{(task.getNumber() + ":" + errMsg)});
        }
        // Both audit stamps are cleared and the status drops to SAVED, not SUBMITED, so the task
        // must be submitted again before _audit accepts it.
        task.setAuditor(null);
        task.setAuditTime(null);
        task.setStatus(InvoiceCheckTaskStatus.SAVED);
        this._update(ctx, pk, task);
    }

    /**
     * 生成盘点单方法：一张未盘点的盘点单，带任务的税盘；其分录由盘点单的同步账面数取自税盘在用的发票库存管理
     * (税盘没有对应的发票库存管理时，同步账面数拒绝，盘点单不留)
     */
    protected void _genForm(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        InvoiceCheckTaskInfo task = this.getInvoiceCheckTaskInfo(ctx, pk);
        EntityViewInfo view = new EntityViewInfo();
        // The same task-id filter drives the existence check below, so a second call after a
        // successful one is refused.
        view.setFilter(taskFilter(task));
        // only an audited task without a check form may generate one
        if (!InvoiceCheckTaskStatus.AUDITED.equals(task.getStatus())
                || InvoiceCheckFormFactory.getLocalInstance(ctx).getInvoiceCheckFormCollection(view).size() > 0) {
            throw new IMException(IMException.ERRORMSG,
                    new Object[]{(task.getNumber() + ":" + "task is not audited or its check form already exists")});
        }
        // The form takes the task's number, CU and tax number. Its UNDO status is what
        // refreshStatus counts as not started, so a fresh form leaves the task at AUDITED.
        InvoiceCheckFormInfo form = new InvoiceCheckFormInfo();
        form.setNumber(task.getNumber());
        form.setCU(task.getCU());
        form.setInvoiceCheckTask(task);
        form.setTaxNumber(task.getTaxNumber());
        form.setStatus(InvoiceCheckFormStatus.UNDO);
        InvoiceCheckTaskEntryCollection taskEntries = task.getEntry();
        // Builds one form entry per task entry, carrying only the tax plate; a task with no
        // entries still yields a form with no entries.
        for (int i = 0; i < taskEntries.size(); i++) {
            InvoiceCheckFormEntryInfo formEn = new InvoiceCheckFormEntryInfo();
            formEn.setTaxPlate(taskEntries.get(i).getTaxPlate());
            form.getEntry().add(formEn);
        }
        IInvoiceCheckForm forms = InvoiceCheckFormFactory.getLocalInstance(ctx);
        // a refusal rolls the call back, the form with it
        forms.syncRemainder(forms.save(form));

        // The flag is set only after the sync has returned, so a failed generation leaves it
        // false.
        task.setIsGenerateForm(true);
        this._update(ctx, pk, task);
    }

    /**
     * 删除盘点单方法：删除任务的盘点单及其差异明细
     */
    protected void _delForm(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        InvoiceCheckTaskInfo task = this.getInvoiceCheckTaskInfo(ctx, pk);
        // Differences and forms are deleted by the task filter, with no status check.
        // refreshStatus then finds no forms, so a task at CHECKING, CHECKED or HANDLED returns to
        // AUDITED and its stage times are cleared.
        InvoiceCheckDiffFactory.getLocalInstance(ctx).delete(taskFilter(task));
        InvoiceCheckFormFactory.getLocalInstance(ctx).delete(taskFilter(task));
        task.setIsGenerateForm(false);
        refreshStatus(ctx, task);
        this._update(ctx, pk, task);
    }

    /**
     * 更新状态方法：任务状态随其盘点单
     */
    protected void _updateStatus(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        InvoiceCheckTaskInfo task = this.getInvoiceCheckTaskInfo(ctx, pk);
        // Calling this twice in a row changes nothing, because times already stamped are kept.
        refreshStatus(ctx, task);
        this._update(ctx, pk, task);
    }

    /**
     * Sets the task's status from its forms, stamping each stage's time when it is reached and
     * clearing the times of stages no longer reached. With no form past UNDO, a task in a check
     * stage returns to AUDITED.
     */
    private void refreshStatus(Context ctx, InvoiceCheckTaskInfo task) throws BOSException
    {
        EntityViewInfo view = new EntityViewInfo();
        view.setFilter(taskFilter(task));
        InvoiceCheckFormCollection forms = InvoiceCheckFormFactory.getLocalInstance(ctx).getInvoiceCheckFormCollection(view);

        boolean started = false;
        // Both flags start true only when forms exist, so an empty collection never counts as all
        // checked or all handled. Example: forms UNDO and CHECKED give CHECKING. Forms CHECKED and
        // HANDLED give CHECKED and clear the handle time. Two HANDLED forms give HANDLED.
        boolean allChecked = forms.size() > 0;
        boolean allHandled = forms.size() > 0;
        for (int i = 0; i < forms.size(); i++) {
            InvoiceCheckFormStatus status = forms.get(i).getStatus();
            if (!InvoiceCheckFormStatus.UNDO.equals(status)) {
                started = true;
            }
            // A HANDLED form also counts as checked, so a handled task is always past the checked
            // stage.
            if (!InvoiceCheckFormStatus.CHECKED.equals(status) && !InvoiceCheckFormStatus.HANDLED.equals(status)) {
                allChecked = false;
            }
            if (!InvoiceCheckFormStatus.HANDLED.equals(status)) {
                allHandled = false;
            }
        }

        // One timestamp is shared, so stages reached in the same call get the same time.
        Timestamp now = new Timestamp(System.currentTimeMillis());
        if (started) {
            if (task.getCheckStartTime() == null) {
                task.setCheckStartTime(now);
            }
            if (allChecked) {
                if (task.getCheckCompleteTime() == null) {
                    task.setCheckCompleteTime(now);
                }
            } else {
                task.setCheckCompleteTime(null);
            }
            if (allHandled) {
                if (task.getHandleTime() == null) {
                    task.setHandleTime(now);
                }
            } else {
                task.setHandleTime(null);
            }
            task.setStatus(allHandled ? InvoiceCheckTaskStatus.HANDLED
                    : allChecked ? InvoiceCheckTaskStatus.CHECKED : InvoiceCheckTaskStatus.CHECKING);
        } else if (InvoiceCheckTaskStatus.CHECKING.equals(task.getStatus())
                || InvoiceCheckTaskStatus.CHECKED.equals(task.getStatus())
                || InvoiceCheckTaskStatus.HANDLED.equals(task.getStatus())) {
            task.setCheckStartTime(null);
            task.setCheckCompleteTime(null);
            task.setHandleTime(null);
            task.setStatus(InvoiceCheckTaskStatus.AUDITED);
        }
    }

    /**
     * Matches rows whose invoiceCheckTask reference equals the task's id; the task must already
     * have an id, because getId().toString() is called on it.
     */
    private static FilterInfo taskFilter(InvoiceCheckTaskInfo task)
    {
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("invoiceCheckTask.id", task.getId().toString()));
        return filter;
    }
}
