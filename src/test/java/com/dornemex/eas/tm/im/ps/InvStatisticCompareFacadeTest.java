/*
 * Seeds three checked selection records for a new company in one tax period, two for deduction and
 * one not. It then runs the comparison report over a temp table and picks the level-2 row that has
 * deductions. The report parameters nest one condition map under a tax number key. That condition
 * carries the period, the status, the organisation list and the bureau's statistics string, which
 * the report compares against the ledger.
 */
package com.dornemex.eas.tm.im.ps;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.tm.PeriodTestSupport;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsFactory;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckPurposeEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckStateEnum;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceStatus;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The statistics comparison (IInvStatisticCompareFacade behind InvStatisticCompareUI) sets the ledger's checked
 * invoices of a tax period against the tax bureau's statistics and shows the difference.
 */
class InvStatisticCompareFacadeTest
{
    @Test
    void ledgerIsComparedWithTaxBureauStatistics() throws Exception
    {
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.create(company.getBOSType()));
        company.setNumber("STAT01");
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        PeriodInfo period = PeriodTestSupport.period(2026, 11);
        // Ledger: deduct amounts 100 and 200 with tax 13 and 26, plus one non-deduct record of 50.
        checked(company, period, CheckPurposeEnum.Deduct, "100", "13");
        checked(company, period, CheckPurposeEnum.Deduct, "200", "26");
        checked(company, period, CheckPurposeEnum.NonDeduct, "50", "6.5");

        Map condition = new HashMap();
        condition.put("skssq", "202611;20261101-20261130");
        condition.put("tjbbStatus", "0");
        condition.put("orgList", new ArrayList(Arrays.asList(company)));
        condition.put("tjInfo", "01=2=300.00=39.00=0=0=0");
        // The condition map is stored under a tax number key inside conditionParams.
        // createTempTable must run first, and the params it returns are the ones queried.
        RptParams params = new RptParams();
        params.setObject("conditionParams", new HashMap(Map.of("91310000STAT", condition)));
        IInvStatisticCompareFacade report = InvStatisticCompareFacadeFactory.getRemoteInstance();
        params = report.createTempTable(params);
        RptRowSet rows = (RptRowSet) report.query(params, 0, 100).getObject("rowset");

        String result = null;
        // Only level-2 rows with a positive deduct quantity count. If several match, the last one
        // wins; if none match, result stays null and the assert fails.
        while (rows.next()) {
            if (rows.getInt("FLevel") == 2 && rows.getBigDecimal("FDeductQty").signum() > 0)
                result = rows.getBigDecimal("FDeductAmount").stripTrailingZeros().toPlainString() + "|" + rows.getBigDecimal("FNoDeductQty").intValue()
                    + "|" + rows.getBigDecimal("FDiffDeductAmount").stripTrailingZeros().toPlainString() + "|" + rows.getBigDecimal("FDiffNoDeductQty").intValue();
        }
        // Expected: deduct amount 100 + 200 = 300, one non-deductible invoice, and differences of
        // 0 for amount and 1 for non-deduct count. Trailing zeros are stripped, so 300.00 reads as
        // 300.
        assertEquals("300|1|0|1", result);
    }

    /**
     * Stores a Checked, normal special paper invoice record for the company with the given
     * purpose, period, amount and effective tax.
     */
    private static void checked(CompanyOrgUnitInfo company, PeriodInfo period, CheckPurposeEnum purpose, String amount, String tax) throws Exception
    {
        CheckAbsInfo abs = new CheckAbsInfo();
        abs.setCompany(company);
        abs.setInvoiceType(TMInvoiceType.INVOICETYPE_SPECIAL_PAPER);
        abs.setInvoiceState(TMInvoiceStatus.NORMAL);
        abs.setCheckState(CheckStateEnum.Checked);
        abs.setCheckPurpose(purpose);
        abs.setTaxPeriod(period);
        abs.setAmount(new BigDecimal(amount));
        abs.setEffectiveTaxAmt(new BigDecimal(tax));
        CheckAbsFactory.getRemoteInstance().addnew(abs);
    }
}
