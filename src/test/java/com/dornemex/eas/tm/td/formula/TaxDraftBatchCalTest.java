package com.dornemex.eas.tm.td.formula;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.excel.model.struct.Parameter;
import com.dornemex.bos.ctrl.excel.model.util.SortedParameterArray;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.fi.newrpt.formula.ReportCalculateContext;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TaxDraftRptPropertyAdapter;
import com.dornemex.launcher.ServerBoot;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * TD11: the spreadsheet's batched tax functions go through TaxDraftBatchCalImpl to their
 * calculator: the draft's own and linked properties are filled in, an unknown function is marked.
 */
class TaxDraftBatchCalTest
{
    private static SortedParameterArray calls(Parameter... ps)
    {
        SortedParameterArray a = new SortedParameterArray();
        for (Parameter p : ps) a.add(p);
        return a;
    }

    @Test
    void draftPropertiesAreFilledIntoTheirCalls() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber("C11");
        company.setName("Function company");
        company.setIsBizUnit(false);
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        TaxItemTypeInfo vat = new TaxItemTypeInfo();
        vat.setNumber("Z111");
        vat.setName("VAT");
        TaxItemTypeFactory.getRemoteInstance().addnew(vat);

        TaxDraftRecordInfo draft = new TaxDraftRecordInfo();
        draft.setId(BOSUuid.create(draft.getBOSType().toString()));
        draft.setNumber("TD-2026-04-011");
        draft.setCompanyOrgUnit(company);
        draft.setTaxType(vat);
        TaxDraftRptPropertyAdapter adapter = new TaxDraftRptPropertyAdapter();
        adapter.initReportProperties(draft, ctx);
        TaxDraftBatchCalImpl functions = new TaxDraftBatchCalImpl();
        functions.initCalculateContext(new ReportCalculateContext(ctx, adapter, null, null, null));

        Parameter number = new Parameter(new Object[]{"number"});
        Parameter taxType = new Parameter(new Object[]{"taxType.number"});
        Parameter unknown = new Parameter(new Object[]{"x"});
        Map methods = new HashMap();
        methods.put("getDraftReportPropData", calls(number, taxType));
        methods.put("getNoSuchData", calls(unknown));
        functions.batchQuery(methods);

        assertEquals("TD-2026-04-011", number.getValue());
        assertEquals("Z111", taxType.getValue());
        assertEquals("#BAD FUNCTION: getNoSuchData", unknown.getValue());
        assertFalse(functions.batchMethodQuery(null, "getNoSuchData", calls()));
    }
}
