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

/** IM34: an audited check task gets a check form from its plates' stock, and every form action that stores the form
 *  moves the task along with it (CHECKING, CHECKED, HANDLED, and back on the undo actions). */
class InvoiceCheckTaskTest
{
    @Test
    void taskFollowsItsCheckForm() throws Exception
    {
        TaxPlateInfo plate = new TaxPlateInfo();
        plate.setId(BOSUuid.create(plate.getBOSType()));
        plate.setNumber("PLATE-CT1");
        TaxPlateFactory.getRemoteInstance().addnew(plate);
        InvoiceInvMgrInfo stock = new InvoiceInvMgrInfo();
        stock.setNumber("INV-CT1");
        stock.setStatus(InvoiceInvMgrStatus.USING);
        stock.setTaxPlate(plate);
        InvoiceInvMgrEntryInfo se = new InvoiceInvMgrEntryInfo();
        se.setInvoiceType(OutputInvoiceType.OUTPUT_SPECIAL);
        se.setInvoiceCode("3300CT1");
        se.setNextNumber("101");
        se.setLastNumber("150");
        stock.getEntry().add(se);
        InvoiceInvMgrFactory.getRemoteInstance().addnew(stock);

        InvoiceCheckTaskInfo task = new InvoiceCheckTaskInfo();
        task.setNumber("CT-1");
        task.setTaxNumber("91330100MA2TEST01X");
        task.setCU(ContextUtil.getCurrentCtrlUnit(ServerBoot.getClientContext()));
        task.setStatus(InvoiceCheckTaskStatus.SUBMITED);
        InvoiceCheckTaskEntryInfo te = new InvoiceCheckTaskEntryInfo();
        te.setTaxPlate(plate);
        task.getEntry().add(te);
        IInvoiceCheckTask tasks = InvoiceCheckTaskFactory.getRemoteInstance();
        IObjectPK taskPK = tasks.submit(task);
        tasks.audit(taskPK);
        tasks.genForm(taskPK);
        assertEquals(InvoiceCheckTaskStatus.AUDITED, tasks.getInvoiceCheckTaskInfo(taskPK).getStatus());

        IInvoiceCheckForm forms = InvoiceCheckFormFactory.getRemoteInstance();
        InvoiceCheckFormCollection made = forms.getInvoiceCheckFormCollection(" where invoiceCheckTask.id = '" + taskPK + "' ");
        assertEquals(1, made.size());
        IObjectPK formPK = new ObjectUuidPK(made.get(0).getId());
        InvoiceCheckFormInfo form = forms.getInvoiceCheckFormInfo(formPK);
        assertEquals(InvoiceCheckFormStatus.UNDO, form.getStatus());
        assertEquals(50, form.getEntry().get(0).getRemainderQty());

        // counting: the saved form is CHECKING, its actual quantity matches the book
        form.getEntry().get(0).setActQty(50);
        forms.save(form);
        assertTask(tasks, taskPK, InvoiceCheckTaskStatus.CHECKING);
        forms.checkComplete(formPK, null);
        assertTask(tasks, taskPK, InvoiceCheckTaskStatus.CHECKED);
        forms.handleComplete(formPK);
        InvoiceCheckTaskInfo handled = assertTask(tasks, taskPK, InvoiceCheckTaskStatus.HANDLED);
        assertNotNull(handled.getCheckStartTime());
        assertNotNull(handled.getCheckCompleteTime());
        assertNotNull(handled.getHandleTime());

        forms.undoHandle(formPK);
        assertNull(assertTask(tasks, taskPK, InvoiceCheckTaskStatus.CHECKED).getHandleTime());
        forms.undoCheck(formPK);
        assertTask(tasks, taskPK, InvoiceCheckTaskStatus.CHECKING);
        forms.cancelCheck(formPK);
        assertNull(assertTask(tasks, taskPK, InvoiceCheckTaskStatus.AUDITED).getCheckStartTime());
        forms.passCheck(formPK);
        assertTask(tasks, taskPK, InvoiceCheckTaskStatus.HANDLED);

        tasks.delForm(taskPK);
        assertTrue(forms.getInvoiceCheckFormCollection(" where invoiceCheckTask.id = '" + taskPK + "' ").isEmpty());
        assertEquals(InvoiceCheckTaskStatus.AUDITED, tasks.getInvoiceCheckTaskInfo(taskPK).getStatus());
    }

    @Test
    void onlySubmittedTaskIsAuditedAndPlateWithoutStockGetsNoForm() throws Exception
    {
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

        assertThrows(IMException.class, () -> tasks.audit(pk));
        assertEquals(InvoiceCheckTaskStatus.SAVED, tasks.getInvoiceCheckTaskInfo(pk).getStatus());

        assertThrows(IMException.class, () -> tasks.genForm(pk));
        assertTrue(InvoiceCheckFormFactory.getRemoteInstance().getInvoiceCheckFormCollection(" where invoiceCheckTask.id = '" + pk + "' ").isEmpty());
    }

    private static InvoiceCheckTaskInfo assertTask(IInvoiceCheckTask tasks, IObjectPK pk, InvoiceCheckTaskStatus expected) throws Exception
    {
        InvoiceCheckTaskInfo t = tasks.getInvoiceCheckTaskInfo(pk);
        assertEquals(expected, t.getStatus());
        return t;
    }
}
