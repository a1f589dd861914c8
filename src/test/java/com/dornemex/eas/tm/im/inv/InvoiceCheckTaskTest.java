/*
 * Drives one invoice check task through its whole life against the running server. A helper makes
 * a plate, its invoice stock and an audited task, then generates the task's single check form.
 * Each test calls form or task actions and rereads the task to see its status and timestamps. Each
 * test uses a different suffix for its plate, stock and task numbers, so their records do not
 * meet. Forms are found with a query string filtered on the task id.
 */
package com.dornemex.eas.tm.im.inv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.basedata.TaxPlateFactory;
import com.dornemex.eas.tm.im.basedata.TaxPlateInfo;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import org.junit.jupiter.api.Test;

/** An audited check task gets a check form from its plates' stock, and every form action that stores the form
 *  moves the task along with it (CHECKING, CHECKED, HANDLED, and back on the undo actions). */
class InvoiceCheckTaskTest
{
    @Test
    void taskFollowsItsCheckForm() throws Exception
    {
        IInvoiceCheckTask tasks = InvoiceCheckTaskFactory.getRemoteInstance();
        IObjectPK taskPK = auditedTaskWithForm(tasks, "1", "91330100MA2TEST01X");
        assertEquals(InvoiceCheckTaskStatus.AUDITED, tasks.getInvoiceCheckTaskInfo(taskPK).getStatus());

        IInvoiceCheckForm forms = InvoiceCheckFormFactory.getRemoteInstance();
        // Forms are found by their task reference, and exactly one must exist after genForm.
        InvoiceCheckFormCollection made = forms.getInvoiceCheckFormCollection(" where invoiceCheckTask.id = '" + taskPK + "' ");
        assertEquals(1, made.size());
        IObjectPK formPK = new ObjectUuidPK(made.get(0).getId());
        InvoiceCheckFormInfo form = forms.getInvoiceCheckFormInfo(formPK);
        assertEquals(InvoiceCheckFormStatus.UNDO, form.getStatus());
        // The form starts UNDO with one entry whose remainder is the stock's open range: numbers
        // 101 to 150 inclusive give 150 - 101 + 1 = 50.
        assertEquals(50, form.getEntry().get(0).getRemainderQty());

        // counting: the saved form is CHECKING, its actual quantity matches the book
        form.getEntry().get(0).setActQty(50);
        forms.save(form);
        assertTask(tasks, taskPK, InvoiceCheckTaskStatus.CHECKING);
        // checkComplete takes the form key and a second argument, passed as null here; the task
        // must then be CHECKED.
        forms.checkComplete(formPK, null);
        assertTask(tasks, taskPK, InvoiceCheckTaskStatus.CHECKED);
        forms.handleComplete(formPK);
        // Handling makes the task HANDLED, and by then all three times must be filled: check
        // start, check complete and handle.
        InvoiceCheckTaskInfo handled = assertTask(tasks, taskPK, InvoiceCheckTaskStatus.HANDLED);
        assertNotNull(handled.getCheckStartTime());
        assertNotNull(handled.getCheckCompleteTime());
        assertNotNull(handled.getHandleTime());

        // The undo actions step back one state each: undoHandle clears only the handle time and
        // returns to CHECKED, and undoCheck returns to CHECKING.
        forms.undoHandle(formPK);
        assertNull(assertTask(tasks, taskPK, InvoiceCheckTaskStatus.CHECKED).getHandleTime());
        forms.undoCheck(formPK);
        assertTask(tasks, taskPK, InvoiceCheckTaskStatus.CHECKING);
        // cancelCheck goes all the way back to AUDITED and clears the check start time; passCheck
        // then moves straight from AUDITED to HANDLED without the counting steps.
        forms.cancelCheck(formPK);
        assertNull(assertTask(tasks, taskPK, InvoiceCheckTaskStatus.AUDITED).getCheckStartTime());
        forms.passCheck(formPK);
        assertTask(tasks, taskPK, InvoiceCheckTaskStatus.HANDLED);

        // Deleting the form through the task removes every form of the task and leaves the task
        // AUDITED.
        tasks.delForm(taskPK);
        assertTrue(forms.getInvoiceCheckFormCollection(" where invoiceCheckTask.id = '" + taskPK + "' ").isEmpty());
        assertEquals(InvoiceCheckTaskStatus.AUDITED, tasks.getInvoiceCheckTaskInfo(taskPK).getStatus());
    }

    @Test
    void taskGetsOnlyOneCheckForm() throws Exception
    {
        IInvoiceCheckTask tasks = InvoiceCheckTaskFactory.getRemoteInstance();
        // Suffix "3" with no tax number, so the helper makes this task without one.
        IObjectPK taskPK = auditedTaskWithForm(tasks, "3", null);

        // A second genForm on a task that already has its form must throw IMException and must not
        // add a form, so the count stays 1.
        assertThrows(IMException.class, () -> tasks.genForm(taskPK));
        assertEquals(1, InvoiceCheckFormFactory.getRemoteInstance().getInvoiceCheckFormCollection(" where invoiceCheckTask.id = '" + taskPK + "' ").size());
    }

    @Test
    void onlySubmittedTaskIsAuditedAndPlateWithoutStockGetsNoForm() throws Exception
    {
        // This plate gets no invoice stock record, and the task is saved as SAVED instead of being
        // submitted.
        TaxPlateInfo plate = new TaxPlateInfo();
        plate.setId(BOSUuid.create(plate.getBOSType()));
        plate.setNumber("PLATE-CT2");
        TaxPlateFactory.getRemoteInstance().addnew(plate);
        InvoiceCheckTaskInfo task = new InvoiceCheckTaskInfo();
        task.setNumber("CT-2");
        task.setCU(ContextUtil.getCurrentCtrlUnit(ServerBoot.getClientContext()));
        task.setStatus(InvoiceCheckTaskStatus.SAVED);
        InvoiceCheckTaskEntryInfo te = new InvoiceCheckTaskEntryInfo();
        te.setTaxPlate(plate);
        task.getEntry().add(te);
        IInvoiceCheckTask tasks = InvoiceCheckTaskFactory.getRemoteInstance();
        IObjectPK pk = tasks.save(task);

        // audit on a SAVED task throws, and the stored status stays unchanged.
        assertThrows(IMException.class, () -> tasks.audit(pk));
        assertEquals(InvoiceCheckTaskStatus.SAVED, tasks.getInvoiceCheckTaskInfo(pk).getStatus());

        // genForm also throws on this task, which is neither audited nor backed by stock, and no
        // form is created for it.
        assertThrows(IMException.class, () -> tasks.genForm(pk));
        assertTrue(InvoiceCheckFormFactory.getRemoteInstance().getInvoiceCheckFormCollection(" where invoiceCheckTask.id = '" + pk + "' ").isEmpty());
    }

    /** A check task (number CT-n, tax number if not null) on a new plate PLATE-CTn with invoice stock INV-CTn (code 3300CTn,
     *  numbers 101 to 150), submitted, audited and given its check form. */
    private static IObjectPK auditedTaskWithForm(IInvoiceCheckTask tasks, String n, String taxNumber) throws Exception
    {
        // The plate gets its own id before addnew, so the stock and task entries below can point
        // at the same object.
        TaxPlateInfo plate = new TaxPlateInfo();
        plate.setId(BOSUuid.create(plate.getBOSType()));
        plate.setNumber("PLATE-CT" + n);
        TaxPlateFactory.getRemoteInstance().addnew(plate);
        InvoiceInvMgrInfo stock = new InvoiceInvMgrInfo();
        stock.setNumber("INV-CT" + n);
        // The stock is USING with one special output invoice entry; next number 101 and last 150
        // give the 50 remaining that the first test checks.
        stock.setStatus(InvoiceInvMgrStatus.USING);
        stock.setTaxPlate(plate);
        InvoiceInvMgrEntryInfo se = new InvoiceInvMgrEntryInfo();
        se.setInvoiceType(OutputInvoiceType.OUTPUT_SPECIAL);
        se.setInvoiceCode("3300CT" + n);
        se.setNextNumber("101");
        se.setLastNumber("150");
        stock.getEntry().add(se);
        InvoiceInvMgrFactory.getRemoteInstance().addnew(stock);

        InvoiceCheckTaskInfo task = new InvoiceCheckTaskInfo();
        task.setNumber("CT-" + n);
        // The tax number is set only when given; the second test passes null.
        if (taxNumber != null) task.setTaxNumber(taxNumber);
        task.setCU(ContextUtil.getCurrentCtrlUnit(ServerBoot.getClientContext()));
        // The status is set to SUBMITED (spelled as the enum has it) before submit; then audit and
        // genForm run in that order on the returned key.
        task.setStatus(InvoiceCheckTaskStatus.SUBMITED);
        InvoiceCheckTaskEntryInfo te = new InvoiceCheckTaskEntryInfo();
        te.setTaxPlate(plate);
        task.getEntry().add(te);
        IObjectPK taskPK = tasks.submit(task);
        tasks.audit(taskPK);
        tasks.genForm(taskPK);
        return taskPK;
    }

    /**
     * Rereads the task from the server and checks its status. Returns the fresh info so callers
     * can also check its timestamps.
     */
    private static InvoiceCheckTaskInfo assertTask(IInvoiceCheckTask tasks, IObjectPK pk, InvoiceCheckTaskStatus expected) throws Exception
    {
        InvoiceCheckTaskInfo t = tasks.getInvoiceCheckTaskInfo(pk);
        assertEquals(expected, t.getStatus());
        return t;
    }
}
