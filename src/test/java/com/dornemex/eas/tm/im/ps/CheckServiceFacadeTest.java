package com.dornemex.eas.tm.im.ps;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.tm.PeriodTestSupport;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsFactory;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckPurposeEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckStateEnum;
import com.dornemex.eas.tm.common.invoicePool.ICheckAbs;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.InvResourceType;
import com.dornemex.eas.tm.im.IsDeductEnum;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * IM20: deduction selection through ICheckServiceFacade: only invoices marked deductible may be checked for deduction; the
 * platform's answer is written back to the selection records (checked for a tax period, then undone).
 */
class CheckServiceFacadeTest
{
    @Test
    void deductibleInvoiceIsCheckedAndUndone() throws Exception
    {
        ICheckServiceFacade service = CheckServiceFacadeFactory.getRemoteInstance();
        CompanyOrgUnitInfo company = ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext());
        String deductible = checkAbs(company, "0001", IsDeductEnum.DEDUCTIBLE);
        String notDeductible = checkAbs(company, "0002", IsDeductEnum.NONDEDUCTIBLE);

        Map checked = service.checkInvoiceIsCanDeduct(new ArrayList(Arrays.asList(deductible, notDeductible)), "Opr_DeductCheck");
        assertEquals(Arrays.asList(deductible), checked.get("ids"));
        assertEquals(Collections.singleton(notDeductible), checked.get("failIds"));

        PeriodInfo december = PeriodTestSupport.period(2026, 12);
        ICheckAbs records = CheckAbsFactory.getRemoteInstance();
        Map answer = new HashMap();
        answer.put("isUndo", Boolean.FALSE);
        answer.put("deductibleMode", "1");
        answer.put("taxPeriodMap", Collections.singletonMap(company.getId().toString(), "202612"));
        answer.put("successList", new ArrayList(Arrays.asList(records.getCheckAbsInfo(new ObjectUuidPK(deductible)))));
        answer.put("failList", new ArrayList(Arrays.asList(records.getCheckAbsInfo(new ObjectUuidPK(notDeductible)))));
        service.checkReWrite(answer);
        CheckAbsInfo record = records.getCheckAbsInfo(new ObjectUuidPK(deductible));
        assertEquals(CheckStateEnum.Checked, record.getCheckState());
        assertEquals(CheckPurposeEnum.Deduct, record.getCheckPurpose());
        assertEquals(12, record.getTaxPeriod().getPeriodNumber());
        assertEquals(CheckStateEnum.Unchecked, records.getCheckAbsInfo(new ObjectUuidPK(notDeductible)).getCheckState());

        answer.put("isUndo", Boolean.TRUE);
        answer.put("successList", new ArrayList(Arrays.asList(record)));
        answer.put("failList", new ArrayList());
        service.checkReWrite(answer);
        assertEquals(CheckStateEnum.Unchecked, records.getCheckAbsInfo(new ObjectUuidPK(deductible)).getCheckState());
    }

    private static String checkAbs(CompanyOrgUnitInfo company, String invoiceNo, IsDeductEnum deduct) throws Exception
    {
        IncomeInvoiceInfo invoice = new IncomeInvoiceInfo();
        invoice.setInvoiceNumber("3100000000");
        invoice.setIsDeduct(deduct);
        invoice.setResourceType(InvResourceType.INV_DOWNLOAD);
        invoice.setCompany(company);
        String invoiceId = IncomeInvoiceFactory.getRemoteInstance().addnew(invoice).toString();
        CheckAbsInfo abs = new CheckAbsInfo();
        abs.setCompany(company);
        abs.setInvoiceID(invoiceId);
        abs.setInvoiceCode("3100000000");
        abs.setInvoiceNo(invoiceNo);
        abs.setCheckState(CheckStateEnum.Unchecked);
        return CheckAbsFactory.getRemoteInstance().addnew(abs).toString();
    }
}
