/*
 * Creates a company, a tax type, a template whose book carries a TAXITEM formula in cell (1,1),
 * and two DraftItem drafts of that company and tax type: one saved in September, one audited in
 * October. synchFormulaData gets the template id, the company and a period range covering both
 * months with isSynch false. It reports success and error messages in separate lists. Both drafts
 * are then reloaded from the server to see which one received the formula and the template
 * reference.
 */
package com.dornemex.eas.tm.td.structure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.tm.PeriodTestSupport;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.tm.td.DraftRecordTypeEnum;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.structure.utils.TaxItemFormula;
import com.dornemex.launcher.ServerBoot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The item formulas of a template are pushed into the company's drafts of the chosen periods
 * (what TaxReportTemplateSynchUI sends to ITaxStructureFacade.synchFormulaData); an audited draft
 * is left alone unless asked for.
 */
class TaxReportTemplateSynchTest
{
    /**
     * Adds a DraftItem draft for the given 2024 month and status with a new one-sheet book, so its
     * cell (1,1) starts without a TAXITEM object.
     */
    private static TaxDraftRecordInfo draft(String number, CompanyOrgUnitInfo company, TaxItemTypeInfo tax, int month, DraftStatusEnum status) throws Exception
    {
        PeriodInfo period = PeriodTestSupport.period(2024, month);
        TaxDraftRecordInfo d = new TaxDraftRecordInfo();
        d.setNumber(number);
        d.setName(number);
        d.setCompanyOrgUnit(company);
        d.setRptPeriod(period);
        d.setTaxType(tax);
        d.setRecordType(RecordTypeEnum.DraftItem);
        d.setDraftRecordType(DraftRecordTypeEnum.normalRecord);
        d.setDraftStatus(status);
        d.setBook(Book.Manager.getNewBook("Main", 1));
        TaxDraftRecordFactory.getRemoteInstance().addnew(d);
        return d;
    }

    @Test
    void templateFormulasArePushedIntoDrafts() throws Exception
    {
        ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber("C15");
        company.setName("Synch company");
        company.setIsBizUnit(false);
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        TaxItemTypeInfo vat = new TaxItemTypeInfo();
        vat.setNumber("Z115");
        vat.setName("VAT");
        TaxItemTypeFactory.getRemoteInstance().addnew(vat);
        CtrlUnitInfo cu = new CtrlUnitInfo();
        // The control unit only gets a new id and is not saved; the template just refers to it.
        cu.setId(BOSUuid.create(cu.getBOSType().toString()));

        Book templateBook = Book.Manager.getNewBook("Main", 1);
        String formula = "=getItemData(\"S15\",\"S15R1\",\"S15C1\",\"MONEY\")";
        templateBook.getSheet(0).getRange(1, 1).setUserObject("TAXITEM", new TaxItemFormula(formula));
        TaxReportTemplateInfo template = new TaxReportTemplateInfo();
        template.setNumber("VAT-T15");
        template.setName("VAT draft items");
        template.setTaxType(vat);
        template.setRecordType(RecordTypeEnum.DraftItem);
        template.setCU(cu);
        template.setBook(templateBook);
        IObjectPK templatePk = TaxReportTemplateFactory.getRemoteInstance().submit(template);

        TaxDraftRecordInfo open = draft("TD-2024-09-015", company, vat, 9, DraftStatusEnum.SAVE);
        // Both months fall inside the 9 to 10 range below, so for synch the two drafts differ only
        // by their status.
        TaxDraftRecordInfo audited = draft("TD-2024-10-015", company, vat, 10, DraftStatusEnum.AUDIT);

        Map params = new HashMap();
        params.put("reportId", templatePk.toString());
        params.put("company", company);
        params.put("yearFrom", 2024);
        params.put("monthFrom", 9);
        params.put("yearTo", 2024);
        params.put("monthTo", 10);
        // With isSynch false, one draft is counted as success and one as error. The checks below
        // show that the open draft received the formula while the audited one kept its empty cell.
        params.put("isSynch", false);
        Map ret = TaxStructureFacadeFactory.getRemoteInstance().synchFormulaData(params);
        assertEquals(1, ((List) ret.get("successMsg")).size());
        assertEquals(1, ((List) ret.get("errorMsg")).size());

        // The draft is read again through the factory, so the checks see the stored record after
        // the push.
        TaxDraftRecordInfo synched = TaxDraftRecordFactory.getRemoteInstance().getTaxDraftRecordInfo(new ObjectUuidPK(open.getId().toString()));
        TaxItemFormula pushed = (TaxItemFormula) synched.getBook().getSheet(0).getRange(1, 1).getUserObject("TAXITEM");
        assertNotNull(pushed);
        assertEquals(formula, pushed.getFormula());
        // Synch also points the draft's template reference at the pushed template.
        assertEquals(templatePk.toString(), synched.getTempletReport().getId().toString());
        TaxDraftRecordInfo untouched = TaxDraftRecordFactory.getRemoteInstance().getTaxDraftRecordInfo(new ObjectUuidPK(audited.getId().toString()));
        // The audited draft's cell (1,1) still holds no TAXITEM object.
        assertEquals(null, untouched.getBook().getSheet(0).getRange(1, 1).getUserObject("TAXITEM"));
    }
}
