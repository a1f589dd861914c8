/*
 * Exercises contract-performance bookkeeping on a booted server through the local contract,
 * performance and facade interfaces. Each test builds its own share-center org unit and a contract
 * under its own number, CO5-1 to CO5-4, and submits it. It then reads performance rows with
 * where-clause strings on cNumber or rbNumber. The later tests chain bills: a settlement points at
 * the contract, an other bill's entry at the settlement, and a receiving bill's entry at the other
 * bill. Each bill is saved through the facade before the next one refers to it.
 */
package com.dornemex.eas.sscbusiness.contract;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.orgext.ShareCenterOrgUnitInfo;
import com.dornemex.eas.fi.ar.OtherBillInfo;
import com.dornemex.eas.fi.ar.OtherBillentryInfo;
import com.dornemex.eas.fi.cas.ReceivingBillEntryInfo;
import com.dornemex.eas.fi.cas.ReceivingBillInfo;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.jupiter.api.Test;

/** A submitted contract starts its row of the performance tree; resubmitting it updates that row; each
 *  write-back is logged. */
class ContractPerformanceTest
{
    @Test
    void submittedContractKeepsOnePerformanceRow() throws Exception
    {
        // Both interfaces come from the booted server's client context; in this test the contract
        // interface does the writes and the performance interface is only read.
        IContract contracts = ContractFactory.getLocalInstance(ServerBoot.getClientContext());
        IContractPerformance performance = ContractPerformanceFactory.getLocalInstance(ServerBoot.getClientContext());
        ShareCenterOrgUnitInfo center = new ShareCenterOrgUnitInfo();
        center.setId(BOSUuid.create(center.getBOSType()));
        ContractInfo contract = new ContractInfo();
        contract.setId(BOSUuid.create(contract.getBOSType()));
        contract.setNumber("CO5-1");
        contract.setFixAmount(new BigDecimal("1000"));
        contract.setComputeAmount(new BigDecimal("900"));
        contract.setStartDate(new Date());
        contract.setScOrg(center);

        // Submitting alone is expected to create the contract-level row; nothing in the test
        // writes the performance table directly.
        contracts.submit(contract);
        ContractPerformanceInfo row = performance.getContractPerformanceInfo("where cNumber = 'CO5-1'");
        assertEquals(ConPerfLevelEnum.Contract, row.getLevel());
        // compareTo is used instead of equals because BigDecimal.equals also compares scale, so a
        // stored 1000.00 would not equal 1000.
        assertEquals(0, new BigDecimal("1000").compareTo(row.getCFixAmount()));
        // The row keeps the share center's id as a string, so the comparison is made against its
        // toString form.
        assertEquals(center.getId().toString(), row.getShareCenterId());

        // The same ContractInfo, with the same id and number, is submitted again with only the
        // fixed amount raised from 1000 to 1200.
        contract.setFixAmount(new BigDecimal("1200"));
        contracts.submit(contract);
        // A count of one shows the second submit updated the existing row rather than inserting
        // another row under the same number.
        assertEquals(1, performance.getContractPerformanceCollection("where cNumber = 'CO5-1'").size());
        assertEquals(0, new BigDecimal("1200").compareTo(performance.getContractPerformanceInfo("where cNumber = 'CO5-1'").getCFixAmount()));
        // Two submits are expected to leave two log entries keyed by the contract's id, which is
        // concatenated into the where clause as text.
        assertEquals(2, ReverseLogFactory.getRemoteInstance().getReverseLogCollection("where billId = '" + contract.getId() + "'").size());
    }

    @Test
    void settlementAmountIsRolledUpToItsContract() throws Exception
    {
        ShareCenterOrgUnitInfo center = new ShareCenterOrgUnitInfo();
        center.setId(BOSUuid.create(center.getBOSType()));
        ContractInfo contract = new ContractInfo();
        contract.setId(BOSUuid.create(contract.getBOSType()));
        contract.setNumber("CO5-2");
        contract.setFixAmount(new BigDecimal("1000"));
        contract.setStartDate(new Date());
        contract.setScOrg(center);
        ContractFactory.getLocalInstance(ServerBoot.getClientContext()).submit(contract);
        SettlementBillInfo settlement = new SettlementBillInfo();
        settlement.setId(BOSUuid.create(settlement.getBOSType()));
        settlement.setNumber("CO5-2-S");
        settlement.setBizDate(new Date());
        settlement.setContract(contract);
        settlement.setContractNumber("CO5-2");
        settlement.setTaxCheckedAmount(new BigDecimal("400"));

        // Saving through the facade is expected to carry the settlement's tax-checked amount, 400
        // here, into the contract's row, where it is read back as sbAmount.
        ContractPerformanceFacadeFactory.getLocalInstance(ServerBoot.getClientContext()).saveSettlement(settlement);
        ContractPerformanceInfo row = ContractPerformanceFactory.getLocalInstance(ServerBoot.getClientContext()).getContractPerformanceInfo("where cNumber = 'CO5-2'");
        assertEquals(0, new BigDecimal("400").compareTo(row.getSbAmount()));
    }

    @Test
    void receivingRowKeepsItsLevel() throws Exception
    {
        ShareCenterOrgUnitInfo center = new ShareCenterOrgUnitInfo();
        center.setId(BOSUuid.create(center.getBOSType()));
        ContractInfo contract = new ContractInfo();
        contract.setId(BOSUuid.create(contract.getBOSType()));
        contract.setNumber("CO5-3");
        contract.setFixAmount(new BigDecimal("1000"));
        contract.setStartDate(new Date());
        contract.setScOrg(center);
        ContractFactory.getLocalInstance(ServerBoot.getClientContext()).submit(contract);
        SettlementBillInfo settlement = new SettlementBillInfo();
        settlement.setId(BOSUuid.create(settlement.getBOSType()));
        settlement.setNumber("CO5-3-S");
        settlement.setBizDate(new Date());
        settlement.setContract(contract);
        settlement.setContractNumber("CO5-3");
        settlement.setTaxCheckedAmount(new BigDecimal("400"));
        ContractPerformanceFacadeFactory.getLocalInstance(ServerBoot.getClientContext()).saveSettlement(settlement);
        OtherBillInfo other = new OtherBillInfo();
        other.setId(BOSUuid.create(other.getBOSType()));
        other.setNumber("CO5-3-O");
        other.setBizDate(new Date());
        other.setAmount(new BigDecimal("400"));
        OtherBillentryInfo otherEntry = new OtherBillentryInfo();
        // The other bill reaches the settlement only through its entry's source bill id, and the
        // settlement has already been saved above.
        otherEntry.setSourceBillId(settlement.getId().toString());
        other.getEntry().add(otherEntry);
        ContractPerformanceFacadeFactory.getLocalInstance(ServerBoot.getClientContext()).saveOther(other, 2);
        ReceivingBillInfo receiving = new ReceivingBillInfo();
        receiving.setId(BOSUuid.create(receiving.getBOSType()));
        receiving.setNumber("CO5-3-R");
        receiving.setBizDate(new Date());
        receiving.setAmount(new BigDecimal("200"));
        ReceivingBillEntryInfo entry = new ReceivingBillEntryInfo();
        // The receiving entry names the other bill, which completes the chain contract,
        // settlement, other bill, receiving.
        entry.setSourceBillId(other.getId().toString());
        receiving.getEntries().add(entry);

        ContractPerformanceFacadeFactory.getLocalInstance(ServerBoot.getClientContext()).saveReceiving(receiving, 2);
        // The row is looked up by the receiving bill's number rather than the contract's, because
        // the receiving bill is expected to have a row of its own.
        ContractPerformanceInfo row = ContractPerformanceFactory.getLocalInstance(ServerBoot.getClientContext()).getContractPerformanceInfo("where rbNumber = 'CO5-3-R'");
        assertEquals(ConPerfLevelEnum.Receiving, row.getLevel());
    }

    @Test
    void receivingWhoseRollUpFailsIsNotSaved() throws Exception
    {
        ShareCenterOrgUnitInfo center = new ShareCenterOrgUnitInfo();
        center.setId(BOSUuid.create(center.getBOSType()));
        ContractInfo contract = new ContractInfo();
        contract.setId(BOSUuid.create(contract.getBOSType()));
        contract.setNumber("CO5-4");
        contract.setFixAmount(new BigDecimal("1000"));
        contract.setStartDate(new Date());
        contract.setScOrg(center);
        ContractFactory.getLocalInstance(ServerBoot.getClientContext()).submit(contract);
        ReceivingBillInfo receiving = new ReceivingBillInfo();
        receiving.setId(BOSUuid.create(receiving.getBOSType()));
        receiving.setNumber("CO5-4-R");
        receiving.setBizDate(new Date());
        receiving.setAmount(new BigDecimal("200"));
        ReceivingBillEntryInfo entry = new ReceivingBillEntryInfo();
        // Unlike the previous test, the receiving entry names the contract directly, with no
        // settlement or other bill between them.
        entry.setSourceBillId(contract.getId().toString());
        receiving.getEntries().add(entry);

        // The facade is expected to throw for this chain instead of returning normally.
        assertThrows(BOSException.class, () -> ContractPerformanceFacadeFactory.getLocalInstance(ServerBoot.getClientContext()).saveReceiving(receiving, 2));
        // After the failure no row may remain under the receiving number, so a failed save leaves
        // nothing half written.
        assertFalse(ContractPerformanceFactory.getLocalInstance(ServerBoot.getClientContext()).exists("where rbNumber = 'CO5-4-R'"));
    }
}
