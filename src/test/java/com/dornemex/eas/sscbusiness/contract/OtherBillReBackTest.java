/*
 * Checks write-back of a receivable other bill into the contract performance table. A contract is
 * submitted first so that its row exists. An other bill whose entry names the contract id as its
 * source is then disposed with SUBMIT, which must add a row of level Other under the contract.
 * Disposing it again with AUDIT must update that same row's state.
 */
package com.dornemex.eas.sscbusiness.contract;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.orgext.ShareCenterOrgUnitInfo;
import com.dornemex.eas.fi.ar.OtherBillInfo;
import com.dornemex.eas.fi.ar.OtherBillentryInfo;
import com.dornemex.eas.fi.arap.BillDisposerAction;
import com.dornemex.eas.fi.arap.DisposerActionEnum;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.jupiter.api.Test;

/** A receivable other bill written back from its module hangs under its source in the performance tree and carries its amount and state. */
class OtherBillReBackTest
{
    @Test
    void otherBillJoinsThePerformanceTree() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        ShareCenterOrgUnitInfo center = new ShareCenterOrgUnitInfo();
        center.setId(BOSUuid.create(center.getBOSType()));
        ContractInfo contract = new ContractInfo();
        contract.setId(BOSUuid.create(contract.getBOSType()));
        contract.setNumber("CO6-1");
        contract.setFixAmount(new BigDecimal("500"));
        contract.setStartDate(new Date());
        contract.setScOrg(center);
        ContractFactory.getLocalInstance(ctx).submit(contract);
        OtherBillInfo bill = new OtherBillInfo();
        bill.setId(BOSUuid.create(bill.getBOSType()));
        bill.setNumber("CO6-O");
        bill.setBizDate(new Date());
        bill.setAmount(new BigDecimal("300"));
        OtherBillentryInfo entry = new OtherBillentryInfo();
        // The entry's source bill id, the contract id as text, ties the other bill to the
        // contract, whose number then leads the row's long number.
        entry.setSourceBillId(contract.getId().toString());
        bill.getEntry().add(entry);

        new BizOtherBillReBack().dispose(ctx, new BillDisposerAction(bill, DisposerActionEnum.SUBMIT));

        IContractPerformance performance = ContractPerformanceFactory.getLocalInstance(ctx);
        ContractPerformanceInfo row = performance.getContractPerformanceInfo("where obNumber = 'CO6-O'");
        assertEquals(ConPerfLevelEnum.Other, row.getLevel());
        // The long number joins the contract number and the bill number with "!": CO6-1, then
        // CO6-O.
        assertEquals("CO6-1!CO6-O", row.getLongNumber());
        // The other bill sets no share center, so the row's share center is the one from the
        // contract.
        assertEquals(center.getId().toString(), row.getShareCenterId());
        assertEquals(0, new BigDecimal("300").compareTo(row.getObAmount()));

        // Disposing the same bill with AUDIT updates the existing row, leaving one row with state
        // AUDIT.
        new BizOtherBillReBack().dispose(ctx, new BillDisposerAction(bill, DisposerActionEnum.AUDIT));
        assertEquals(1, performance.getContractPerformanceCollection("where obNumber = 'CO6-O'").size());
        assertEquals(DisposerActionEnum.AUDIT, performance.getContractPerformanceInfo("where obNumber = 'CO6-O'").getObState());
    }
}
