/*
 * Traces a getTdReportDataByRule formula back to the draft it reads. The test stores one company,
 * one tax item type, and drafts for periods 2 and 3. It builds the formula's structure from a
 * FormulaHint, sets the period-3 draft as the current report and resolves it. Reflection then
 * confirms that the private target is the period-2 draft, along with the report screen class
 * chosen for it. The same hint is then passed to the TaxFindLedger dialog, and the ScreenErrors
 * extension must record no errors. A formula of another function is rejected when its structure is
 * made.
 */
package com.dornemex.eas.tm.td.formula.relate.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.tm.PeriodTestSupport;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.fi.rpt.FormulaHint;
import com.dornemex.eas.tm.td.DraftRecordTypeEnum;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.util.AbortException;
import com.dornemex.launcher.ScreenErrors;
import com.dornemex.launcher.ServerBoot;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * A getTdReportDataByRule formula of a draft is traced to the draft it reads (the company's
 * draft of the tax and record type one period back), and opened in its family's report screen;
 * other formulas can't be traced.
 */
class TdReportDataByRuleTraceTest
{
    /**
     * The extension gathers the errors screens report; it is cleared just before the dialog opens
     * and checked right after, so only that dialog's errors count.
     */
    @RegisterExtension
    final ScreenErrors errors = new ScreenErrors();

    /**
     * The year is fixed here, so drafts made with period(2) and period(3) differ only in period
     * number.
     */
    private static PeriodInfo period(int number) throws Exception
    {
        return PeriodTestSupport.period(2025, number);
    }

    /**
     * Every draft is a normal DraftItem record in SAVE status, so company, period and tax type are
     * the only things that tell two drafts apart.
     */
    private static TaxDraftRecordInfo draft(String number, CompanyOrgUnitInfo company, PeriodInfo period, TaxItemTypeInfo tax)
    {
        TaxDraftRecordInfo d = new TaxDraftRecordInfo();
        d.setNumber(number);
        d.setCompanyOrgUnit(company);
        d.setRptPeriod(period);
        d.setTaxType(tax);
        d.setRecordType(RecordTypeEnum.DraftItem);
        d.setDraftRecordType(DraftRecordTypeEnum.normalRecord);
        d.setDraftStatus(DraftStatusEnum.SAVE);
        return d;
    }

    @Test
    void formulaIsTracedToTheDraftItReads() throws Exception
    {
        ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber("C12");
        company.setName("Trace company");
        company.setIsBizUnit(false);
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        PeriodInfo february = period(2), march = period(3);
        TaxItemTypeInfo vat = new TaxItemTypeInfo();
        vat.setNumber("Z112");
        vat.setName("VAT");
        vat.setSimName("Vat");
        TaxItemTypeFactory.getRemoteInstance().addnew(vat);
        // The source draft is stored before the current one, and each gets its id on addnew, which
        // the id comparison below relies on.
        TaxDraftRecordInfo source = draft("TD-2025-02-012", company, february, vat);
        TaxDraftRecordFactory.getRemoteInstance().addnew(source);
        TaxDraftRecordInfo current = draft("TD-2025-03-012", company, march, vat);
        TaxDraftRecordFactory.getRemoteInstance().addnew(current);

        // The arguments name company C12, tax Z112 and record type DraftItem, followed by an empty
        // argument, then 1, the sheet and the cell; resolved against the period-3 draft, they must
        // point at the period-2 draft.
        FormulaHint hint = new FormulaHint("getTdReportDataByRule", new String[]{"C12", "Z112", "DraftItem", "", "1", "Sheet1", "B3"});
        TaxFormulaStructure structure = TaxFormulaStructure.getFormulaInstance(hint);
        // getFormulaInstance chooses the structure class from the function name in the hint.
        assertTrue(structure instanceof GetTdReportDataByRuleFormulaStructure);
        // The report is set before structure() because the target is resolved relative to the
        // current draft's company and period.
        structure.setReport(current);
        structure.structure();

        // targetReport is private, so reflection is the only way to read which draft was resolved.
        Field target = GetTdReportDataByRuleFormulaStructure.class.getDeclaredField("targetReport");
        target.setAccessible(true);
        assertEquals(source.getId(), ((TaxDraftRecordInfo) target.get(structure)).getId());
        // A VAT DraftItem draft maps to this VAT-specific report screen class, which the dialog
        // then has to be able to construct.
        assertEquals("com.dornemex.eas.tm.td.vat.client.DraftItemVatTaxDraftRptUI", ((GetTdReportDataByRuleFormulaStructure) structure).getTaxDraftRptUI());
        // the report screen's "relate cell" on that formula: the trace dialog opens the source draft in its
        // family's report screen (the general draft screen is abstract and cannot be made)
        UIContext uiContext = new UIContext(null);
        uiContext.put("expressions", Collections.singletonList(hint));
        uiContext.put("report", current);
        uiContext.put("type", "3");
        errors.clear();
        UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(TaxFindLedger.class.getName(), uiContext, null, OprtState.VIEW);
        errors.assertNone("TaxFindLedger");
        // getItemData has no structure class, so getFormulaInstance aborts instead of returning
        // one.
        assertThrows(AbortException.class, () -> TaxFormulaStructure.getFormulaInstance(new FormulaHint("getItemData", new String[]{"x"})));
    }
}
