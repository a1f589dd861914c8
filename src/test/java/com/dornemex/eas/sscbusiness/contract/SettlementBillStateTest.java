/*
 * Checks the settlement bill state machine through its facade. center stores a share center with
 * its delegation relation, and bill builds an unsaved bill in SAVE state with one empty settlement
 * entry and one empty invoice entry. The batch methods take a bill id string and an auditor id
 * string, which may be null. The states run SAVE, then SUBMIT after batchSubmit, PASS after
 * batchAudit, and back to SAVE after batchAntiAudit. Auditing a bill that was never submitted
 * throws, and a given auditor is stored on the audited bill.
 */
package com.dornemex.eas.sscbusiness.contract;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.OrgUnitRelationFactory;
import com.dornemex.eas.basedata.org.OrgUnitRelationInfo;
import com.dornemex.eas.basedata.orgext.ShareCenterOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.launcher.ServerBoot;

import org.junit.jupiter.api.Test;

/**
 * A settlement bill is submitted (its performance row recorded for the session's share center), audited to passed
 * and anti-audited back to saved; a bill not submitted cannot be audited.
 */
class SettlementBillStateTest
{
    @Test
    void submittedBillIsAuditedAndAntiAudited() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        ShareCenterOrgUnitInfo center = center(ctx);
        ISettlementBill bills = SettlementBillFactory.getLocalInstance(ctx);
        ISettlementBillFacade facade = SettlementBillFacadeFactory.getLocalInstance(ctx);
        SettlementBillInfo bill = bill("CO4-1", center);
        SettlementBillInfo draft = bill("CO4-2", center);
        bills.addnew(bill);
        bills.addnew(draft);

        // Here a null auditor argument is passed; the second test passes a user id instead.
        facade.batchSubmit(bill.getId().toString(), null);
        assertEquals(BillStateEnum.SUBMIT, bills.getSettlementBillInfo(new ObjectUuidPK(bill.getId())).getState());
        // The row is looked up under the id from the eas.client.org.id setting, with a fixed
        // fallback, not under the center created above.
        assertTrue(ContractPerformanceFactory.getLocalInstance(ctx).exists("where sbNumber = 'CO4-1' and shareCenterId = '"
                + ServerBoot.setting("eas.client.org.id", "AAAAAAAAAAAAAAAAAAAAAMznrtQ=") + "'"));
        facade.batchAudit(bill.getId().toString(), null);
        assertEquals(BillStateEnum.PASS, bills.getSettlementBillInfo(new ObjectUuidPK(bill.getId())).getState());
        // Anti-audit returns the bill to SAVE, not to SUBMIT.
        facade.batchAntiAudit(bill.getId().toString(), null);
        assertEquals(BillStateEnum.SAVE, bills.getSettlementBillInfo(new ObjectUuidPK(bill.getId())).getState());
        // draft was added but never submitted and is still in SAVE, so auditing it throws
        // EASBizException.
        assertThrows(EASBizException.class, () -> facade.batchAudit(draft.getId().toString(), null));
    }

    @Test
    void billIsAuditedByTheGivenAuditor() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        ShareCenterOrgUnitInfo center = center(ctx);
        ISettlementBill bills = SettlementBillFactory.getLocalInstance(ctx);
        ISettlementBillFacade facade = SettlementBillFacadeFactory.getLocalInstance(ctx);
        SettlementBillInfo bill = bill("CO4-3", center);
        bills.addnew(bill);
        // A new id of the user BOS type is created, not read from stored users. Only this id is
        // compared after the audit.
        BOSUuid auditor = BOSUuid.create(new UserInfo().getBOSType());

        facade.batchSubmit(bill.getId().toString(), auditor.toString());
        facade.batchAudit(bill.getId().toString(), auditor.toString());
        SettlementBillInfo audited = bills.getSettlementBillInfo(new ObjectUuidPK(bill.getId()));
        assertEquals(BillStateEnum.PASS, audited.getState());
        // The auditor id passed as text comes back as the id of the bill's auditor.
        assertEquals(auditor, audited.getAuditor().getId());
    }

    private static ShareCenterOrgUnitInfo center(Context ctx) throws Exception
    {
        ShareCenterOrgUnitInfo center = new ShareCenterOrgUnitInfo();
        center.setId(BOSUuid.create(center.getBOSType()));
        // the share center has a finance organisation it works for (relation type of that delegation)
        OrgUnitRelationInfo delegation = new OrgUnitRelationInfo();
        CoreBaseInfo type = new CoreBaseInfo();
        type.setId(BOSUuid.read("hZewdKNBa73gUzA/qMBwPw/p+LU="));
        delegation.setTypeRelation(type);
        delegation.setFromUnit(center);
        OrgUnitRelationFactory.getLocalInstance(ctx).addnew(delegation);
        return center;
    }

    private static SettlementBillInfo bill(String number, ShareCenterOrgUnitInfo center)
    {
        SettlementBillInfo b = new SettlementBillInfo();
        b.setId(BOSUuid.create(b.getBOSType()));
        b.setNumber(number);
        // Bills start in SAVE, the state from which batchSubmit moves them on.
        b.setState(BillStateEnum.SAVE);
        b.setShareCenter(center);
        // Each bill gets one blank settlement line and one blank invoice line, so both entry
        // collections are non-empty.
        b.getSettleEntry().add(new SettlementBillEntryInfo());
        b.getInvoiceEntry().add(new MakeInvoiceEntryInfo());
        return b;
    }
}
