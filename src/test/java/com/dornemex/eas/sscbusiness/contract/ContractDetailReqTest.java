/*
 * Checks the contract-detail bill workflow against its contract. A share center is linked by an
 * org unit relation of a fixed relation type. A bill with contract number CO2-1 and one entry
 * (fixed amount 300, compute amount 60) is submitted, and the contract found by number and share
 * center then carries the 300. The facade's setAuditOK, discard and reverseDiscard are called in
 * that order on the bill id, with the bill state and contract amounts checked after each.
 */
package com.dornemex.eas.sscbusiness.contract;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.OrgUnitRelationFactory;
import com.dornemex.eas.basedata.org.OrgUnitRelationInfo;
import com.dornemex.eas.basedata.orgext.ShareCenterOrgUnitInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.sscbusiness.contract.app.ContractDetailEntryInfo;
import com.dornemex.eas.sscbusiness.contract.app.ContractDetailFactory;
import com.dornemex.eas.sscbusiness.contract.app.ContractDetailInfo;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.jupiter.api.Test;

/** A submitted contract-detail bill adds to its contract; approval passes it, discarding takes its amount off the contract again and restoring puts it back. */
class ContractDetailReqTest
{
    @Test
    void approvalAndDiscardFollowTheContract() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        ShareCenterOrgUnitInfo center = new ShareCenterOrgUnitInfo();
        center.setId(BOSUuid.create(center.getBOSType()));
        // The center is stored as the from-unit of a relation with a fixed type id before any bill
        // for it is submitted.
        OrgUnitRelationInfo delegation = new OrgUnitRelationInfo();
        CoreBaseInfo type = new CoreBaseInfo();
        type.setId(BOSUuid.read("hZewdKNBa73gUzA/qMBwPw/p+LU="));
        delegation.setTypeRelation(type);
        delegation.setFromUnit(center);
        OrgUnitRelationFactory.getLocalInstance(ctx).addnew(delegation);
        ContractDetailInfo bill = new ContractDetailInfo();
        bill.setNumber("CO2-D");
        bill.setCtNumber("CO2-1");
        bill.setPartAOrg(center);
        bill.setStartDate(new Date());
        bill.setEndDate(new Date());
        ContractDetailEntryInfo entry = new ContractDetailEntryInfo();
        entry.setFixAmount(new BigDecimal("300"));
        entry.setComputeAmount(new BigDecimal("60"));
        entry.setSettlementCycle(SettlementCycleEnum.MONTH);
        bill.getEntries().add(entry);
        ContractDetailFactory.getLocalInstance(ctx).submit(bill);
        IContractDetailReqFacade facade = ContractDetailReqFacadeFactory.getLocalInstance(ctx);
        IContract contracts = ContractFactory.getLocalInstance(ctx);
        // The contract is found by its number together with the share center id, so each run's
        // freshly created center gives a separate contract.
        String contract = "where number = 'CO2-1' and scOrg.id = '" + center.getId() + "'";
        // The entry's fixed amount of 300 shows up as the contract's fixed amount once the bill is
        // submitted.
        assertEquals(0, new BigDecimal("300").compareTo(contracts.getContractInfo(contract).getFixAmount()));

        facade.setAuditOK(bill.getId());
        assertEquals(BillStateEnum.PASS, ContractDetailFactory.getLocalInstance(ctx).getContractDetailInfo(new ObjectUuidPK(bill.getId())).getState());
        // Discarding sets the bill to Invalid and takes the 300 back off the contract, so its
        // fixed amount falls to zero.
        facade.discard(bill.getId());
        assertEquals(BillStateEnum.Invalid, ContractDetailFactory.getLocalInstance(ctx).getContractDetailInfo(new ObjectUuidPK(bill.getId())).getState());
        assertEquals(0, BigDecimal.ZERO.compareTo(contracts.getContractInfo(contract).getFixAmount()));
        // Restoring the discarded bill adds its amounts back; the compute amount of 60 is checked.
        facade.reverseDiscard(bill.getId());
        assertEquals(0, new BigDecimal("60").compareTo(contracts.getContractInfo(contract).getComputeAmount()));
    }
}
