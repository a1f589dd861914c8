/*
 * Checks two ways of confirming a tax draft as declared: through the remote ITaxDraftRecord
 * service, and through the batch dialog run headlessly. Each test first stores an audited draft on
 * the server. After that, only the draft's id, or the dialog's loaded row, carries it into the
 * step under test. The service test reads each change back from the database after every call. The
 * dialog test reads the dialog's table through reflection and checks the dialog's result list
 * instead of the database.
 */
package com.dornemex.eas.tm.td;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.base.permission.UserFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.td.client.ConfirmDeclareBatchUI;
import com.dornemex.launcher.ScreenErrors;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * An audited draft is confirmed as declared (what ConfirmDeclareUI sends) and its report status
 * is set back (what ModifyReportStatusUI sends), through ITaxDraftRecord into the database. The draft
 * lists' batch dialog (ConfirmDeclareBatchUI) shows the audited drafts it is given and hands them back
 * declared with the amount entered.
 */
class TaxDraftConfirmDeclareTest
{
    /**
     * A JUnit extension bound to each test. The dialog test clears it just before opening the
     * window and then asserts no entries against the dialog's class name, so only errors raised by
     * that window count.
     */
    @RegisterExtension
    final ScreenErrors errors = new ScreenErrors();

    @Test
    void draftIsConfirmedDeclaredAndItsStatusChanged() throws Exception
    {
        // The context returned here gets a new caller below, so the draft user recorded by
        // confirmDeclare belongs to this new user.
        Context ctx = ServerBoot.getClientContext();
        UserInfo declarer = new UserInfo();
        declarer.setNumber("declarer");
        declarer.setName("Declarer");
        // The caller is the primary key that addnew returns. Later, getDraftUser is checked only
        // for being non-null, not for matching this user.
        ctx.setCaller(UserFactory.getRemoteInstance().addnew(declarer));
        TaxDraftRecordInfo draft = new TaxDraftRecordInfo();
        draft.setNumber("TD-2026-10-003");
        draft.setRecordType(RecordTypeEnum.DraftItem);
        draft.setDraftRecordType(DraftRecordTypeEnum.normalRecord);
        // The draft starts in AUDIT, the state that confirmDeclare moves to DECLARED.
        draft.setDraftStatus(DraftStatusEnum.AUDIT);
        ITaxDraftRecord records = TaxDraftRecordFactory.getRemoteInstance();
        IObjectPK pk = records.addnew(draft);

        // confirmDeclare takes all its input as an untyped map. billIds is a list of primary-key
        // strings, so one call can declare several drafts; here it holds one.
        ArrayList billIds = new ArrayList();
        billIds.add(pk.toString());
        Map param = new HashMap();
        param.put("amount", new BigDecimal("1530.25"));
        // declaredType is passed as the enum's int value constant. The stored draft is then
        // compared with the enum constant revenueDeclared, so the service has to turn the value
        // into the constant.
        param.put("declaredType", DeclaredTypeEnum.REVENUEDECLARED_VALUE);
        // draftData carries a date-time string. The test checks only that some draft date ends up
        // set, not its value.
        param.put("draftData", "2026-11-15 10:30:00");
        param.put("billIds", billIds);
        records.confirmDeclare(param);

        TaxDraftRecordInfo declared = records.getTaxDraftRecordInfo(pk);
        assertEquals(DraftStatusEnum.DECLARED, declared.getDraftStatus());
        assertEquals(DeclaredTypeEnum.revenueDeclared, declared.getDeclaredType());
        // compareTo is used instead of equals because BigDecimal.equals also compares scale. For
        // example, 1530.25 read back as 1530.2500 would fail equals but compares as 0.
        assertEquals(0, new BigDecimal("1530.25").compareTo(declared.getPayAmount()));
        assertNotNull(declared.getDraftDate());
        assertNotNull(declared.getDraftUser());

        // updateReportStatus takes the same id list and sets the status directly, here from
        // DECLARED back to AUDIT.
        records.updateReportStatus(billIds, DraftStatusEnum.AUDIT);
        assertEquals(DraftStatusEnum.AUDIT, records.getTaxDraftRecordInfo(pk).getDraftStatus());
    }

    @Test
    void batchDialogDeclaresTheDraftsItIsGiven() throws Exception
    {
        // Called only to boot the client; the returned context is not used in this test.
        ServerBoot.getClientContext();
        TaxDraftRecordInfo draft = new TaxDraftRecordInfo();
        draft.setNumber("TD-2026-10-004");
        draft.setName("VAT 2026-10");
        draft.setRecordType(RecordTypeEnum.TaxDeclare);
        draft.setDraftStatus(DraftStatusEnum.AUDIT);
        // A TaxDeclare draft with a payAmount of 880.50. The dialog is expected to show this as
        // the row's initial declareAmt.
        draft.setPayAmount(new BigDecimal("880.50"));
        String id = TaxDraftRecordFactory.getRemoteInstance().addnew(draft).toString();

        // what a draft list's Confirm Declare hands the dialog
        UIContext ctx = new UIContext(null);
        // The id is copied into a mutable ArrayList because Collections.singletonList returns a
        // list that can't be changed.
        ctx.put("billIds", new ArrayList(Collections.singletonList(id)));
        ctx.put("declareAmtDataDefinition", "vat_declareAmtDataDefinition");
        // Cleared here so errors from the server setup above don't count against the dialog.
        errors.clear();
        // Opened in EDIT state through the model-dialog factory, with the ids and the amount data
        // definition in its context. show then loads the rows checked below.
        IUIWindow w = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(ConfirmDeclareBatchUI.class.getName(), ctx, null, OprtState.EDIT);
        w.show();
        errors.assertNone(ConfirmDeclareBatchUI.class.getName());
        ConfirmDeclareBatchUI ui = (ConfirmDeclareBatchUI) w.getUIObject();
        // tblMain is declared on the dialog's superclass, not on ConfirmDeclareBatchUI itself.
        // getDeclaredField therefore has to be called on getSuperclass, and setAccessible opens
        // the field for reading.
        java.lang.reflect.Field tblMain = ui.getClass().getSuperclass().getDeclaredField("tblMain");
        tblMain.setAccessible(true);
        KDTable table = (KDTable) tblMain.get(ui);
        assertEquals(1, table.getRowCount());
        assertEquals("TD-2026-10-004", table.getCell(0, "number").getValue());
        assertEquals(0, new BigDecimal("880.50").compareTo((BigDecimal) table.getCell(0, "declareAmt").getValue()));

        // The cell is changed from 880.50 to 900.00, which shows that OK takes the amount as
        // edited in the table rather than the stored payAmount.
        table.getCell(0, "declareAmt").setValue(new BigDecimal("900.00"));
        ui.actionOk_actionPerformed(null);
        // After OK the dialog is not cancelled, and getReports holds the drafts built from the
        // table rows, with row 0 at index 0.
        assertEquals(false, ui.isIsCanceled());
        List<TaxDraftRecordInfo> reports = ui.getReports();
        assertEquals(DraftStatusEnum.DECLARED, reports.get(0).getDraftStatus());
        assertEquals(DeclaredTypeEnum.revenueDeclared, reports.get(0).getDeclaredType());
        assertEquals(0, new BigDecimal("900.00").compareTo(reports.get(0).getPayAmount()));
        assertNotNull(reports.get(0).getDraftDate());
    }
}
