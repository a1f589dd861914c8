/*
 * Drives the settlement bill edit form headless. The form is put into ADDNEW state and loaded
 * before any field or table is touched. Values are then entered into the number field, the
 * share-center picker and the two entry tables, and actionSave_actionPerformed stores the bill,
 * which is read back through the remote factory. The first test uses a share center with its own
 * delegation and then submits and audits from the form. The second picks the share center from the
 * picker's rows and builds its lines with the add and remove buttons.
 */
package com.dornemex.eas.sscbusiness.contract.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.OrgUnitRelationFactory;
import com.dornemex.eas.basedata.org.OrgUnitRelationInfo;
import com.dornemex.eas.basedata.orgext.ShareCenterOrgUnitInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.sscbusiness.contract.BillStateEnum;
import com.dornemex.eas.sscbusiness.contract.SettlementBillCollection;
import com.dornemex.eas.sscbusiness.contract.SettlementBillFactory;
import com.dornemex.eas.sscbusiness.contract.SettlementBillInfo;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/** A settlement bill entered on its edit form (headless) is saved, through the bill's save, with its settlement and invoice entries;
 *  submitted from the form, it is audited there. */
class SettlementBillEditUITest
{
    @Test
    void billEnteredOnTheFormIsSavedWithItsEntries() throws Exception
    {
        // the share center the bill is for works for a finance organisation (the save checks that delegation)
        ShareCenterOrgUnitInfo center = new ShareCenterOrgUnitInfo();
        center.setId(BOSUuid.create(center.getBOSType()));
        OrgUnitRelationInfo delegation = new OrgUnitRelationInfo();
        CoreBaseInfo type = new CoreBaseInfo();
        type.setId(BOSUuid.read("hZewdKNBa73gUzA/qMBwPw/p+LU="));
        delegation.setTypeRelation(type);
        delegation.setFromUnit(center);
        OrgUnitRelationFactory.getRemoteInstance().addnew(delegation);

        SettlementBillEditUI ui = new SettlementBillEditUI();
        // The operation state is set before loadUIObject prepares the form, and the fields are
        // filled only after both calls.
        ui.setOprtState("ADDNEW");
        ui.loadUIObject();
        ui.txtNumber.setText("CO3-1");
        ui.prmtShareCenter.setValue(center);
        // addRow returns the new row, whose cells are set by column key.
        IRow settle = ui.kdtSettleEntry.addRow();
        settle.getCell("price").setValue(new BigDecimal("10"));
        settle.getCell("remark").setValue("audit work");
        ui.kdtInvoiceEntry.addRow().getCell("invoiceAmount").setValue(new BigDecimal("30"));

        ui.actionSave_actionPerformed(null);

        // The bill is found by number, then reloaded by its key, and its entries are read from the
        // reloaded bill.
        SettlementBillCollection saved = SettlementBillFactory.getRemoteInstance().getSettlementBillCollection("where number = 'CO3-1'");
        assertEquals(1, saved.size());
        SettlementBillInfo bill = SettlementBillFactory.getRemoteInstance().getSettlementBillInfo(new ObjectUuidPK(saved.get(0).getId()));
        assertEquals(BillStateEnum.SAVE, bill.getState());
        assertEquals(1, bill.getSettleEntry().size());
        assertEquals("audit work", bill.getSettleEntry().get(0).getRemark());
        // compareTo ignores scale, so 30 matches a stored amount with any number of decimals.
        assertEquals(0, new BigDecimal("30").compareTo(bill.getInvoiceEntry().get(0).getInvoiceAmount()));

        // submitted from the screen, the bill is submitted as the list's submit leaves it, so the screen's Audit passes it
        ui.actionSubmit_actionPerformed(null);
        assertEquals(BillStateEnum.SUBMIT, SettlementBillFactory.getRemoteInstance().getSettlementBillInfo(new ObjectUuidPK(bill.getId())).getState());
        // Auditing from the form moves the bill from SUBMIT to PASS.
        ui.actionAudit_actionPerformed(null);
        assertEquals(BillStateEnum.PASS, SettlementBillFactory.getRemoteInstance().getSettlementBillInfo(new ObjectUuidPK(bill.getId())).getState());
    }

    /** On the shipped database: the share-centre picker offers the session's unit, the line tables' add-line buttons give
     *  the rows typed into, and the bill saves (the shipped delegation passes the save's check). */
    @Test
    void billMadeFromScratchOnItsScreen() throws Exception
    {
        SettlementBillEditUI ui = new SettlementBillEditUI();
        ui.setOprtState("ADDNEW");
        ui.loadUIObject();
        ui.txtNumber.setText("CO3-2");
        // The default selector is cast so its rows, the units the picker offers, can be read.
        KDBizPromptBox.DefaultSelector picker = (KDBizPromptBox.DefaultSelector) ui.prmtShareCenter.getDefaultSelector();
        java.util.List<com.dornemex.bos.dao.IObjectValue> centres = picker.getRows();
        int company = -1;
        // Scans the offered rows for the fixed id and keeps the index of the last match. If
        // nothing matches, -1 is what gets passed to select.
        for (int i = 0; i < centres.size(); i++) if ("AAAAAAAAAAAAAAAAAAAAAMznrtQ=".equals(String.valueOf(centres.get(i).get("id")))) company = i;
        picker.select(centres, company);
        // The selector's data after the selection, not the raw row, becomes the field value.
        ui.prmtShareCenter.setValue(picker.getData());
        // Two lines are added, the second is selected and removed, and the one remaining line is
        // row 0.
        ui.btnAddSettleLine.doClick();
        ui.btnAddSettleLine.doClick();
        ui.kdtSettleEntry.getSelectionModel().setSelectionInterval(1, 1);
        ui.btnRemoveSettleLine.doClick();
        ui.kdtSettleEntry.getRow(0).getCell("remark").setValue("typed");
        // One invoice line is added; it is row 0 and gets the amount 5.
        ui.btnAddInvoiceLine.doClick();
        ui.kdtInvoiceEntry.getRow(0).getCell("invoiceAmount").setValue(new BigDecimal("5"));

        ui.actionSave_actionPerformed(null);

        // The first read finds the bill by number; the reload by key gives the bill whose share
        // center and entries are checked.
        SettlementBillInfo bill = SettlementBillFactory.getRemoteInstance().getSettlementBillInfo("where number = 'CO3-2'");
        bill = SettlementBillFactory.getRemoteInstance().getSettlementBillInfo(new ObjectUuidPK(bill.getId()));
        // The saved share center is the unit that was picked by the fixed id.
        assertEquals("AAAAAAAAAAAAAAAAAAAAAMznrtQ=", bill.getShareCenter().getId().toString());
        assertEquals(1, bill.getSettleEntry().size());
        assertEquals("typed", bill.getSettleEntry().get(0).getRemark());
        assertEquals(1, bill.getInvoiceEntry().size());
    }
}
