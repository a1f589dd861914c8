/*
 * Builds the master data a tax item needs (company, period, tax type, sheet, row and column
 * items), then a draft whose book has one cell holding both a value and a TAXITEM formula.
 * ITaxItemFormulaFacade first resolves formula parts to objects. Then saveItemData stores the
 * cell's value under the draft, ITaxStructureFacade.getItemDataByDim reads it back by draft id and
 * dimension key, and clearItemData removes it. The draft is added before saveItemData, because the
 * saved values are looked up by the id that addnew returns.
 */
package com.dornemex.eas.tm.td.structure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.tm.PeriodTestSupport;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.td.DraftRecordTypeEnum;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.StatusEnum;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.structure.utils.TaxItemFormula;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The item formulas of a draft's cells (sheet, row item, column item, value type) are resolved
 * by ITaxItemFormulaFacade, their values saved into the sheet's dynamic table, read back by
 * dimension and cleared again.
 */
class TaxItemFormulaDataTest
{
    /**
     * Submits an enabled item on the sheet, with its number also used as its name. The returned
     * info is the submitted one, whose id the test compares with the resolved item.
     */
    private static TaxReportItemInfo item(TaxReportSheetInfo sheet, String number, ReportItemDimensionEnum dim) throws Exception
    {
        TaxReportItemInfo item = new TaxReportItemInfo();
        item.setNumber(number);
        item.setName(number);
        item.setReportSheet(sheet);
        item.setItemDimension(dim);
        item.setState(StatusEnum.Enable);
        TaxReportItemFactory.getRemoteInstance().submit(item);
        return item;
    }

    @Test
    void itemDataIsSavedReadByDimensionAndCleared() throws Exception
    {
        ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber("C16");
        company.setName("Item company");
        company.setIsBizUnit(false);
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        PeriodInfo period = PeriodTestSupport.period(2024, 8);
        TaxItemTypeInfo vat = new TaxItemTypeInfo();
        vat.setNumber("Z116");
        vat.setName("VAT");
        TaxItemTypeFactory.getRemoteInstance().addnew(vat);
        TaxReportSheetInfo sheet = new TaxReportSheetInfo();
        sheet.setNumber("S16");
        sheet.setName("Output tax");
        sheet.setTaxType(vat);
        sheet.setState(StatusEnum.Enable);
        TaxReportSheetFactory.getRemoteInstance().submit(sheet);
        TaxReportItemInfo row = item(sheet, "S16R1", ReportItemDimensionEnum.ROW);
        TaxReportItemInfo col = item(sheet, "S16C1", ReportItemDimensionEnum.COLUMN);

        ITaxItemFormulaFacade items = TaxItemFormulaFacadeFactory.getRemoteInstance();
        // The four parts are given in formula order: sheet number, row item number, column item
        // number and value type name. The resolved list keeps those positions, so index 0 is the
        // sheet, 2 the column item and 3 the enum.
        List resolved = items.loadItemParamaters(new String[]{"S16", "S16R1", "S16C1", "MONEY"});
        assertEquals(sheet.getId(), ((TaxReportSheetInfo) resolved.get(0)).getId());
        assertEquals(col.getId(), ((TaxReportItemInfo) resolved.get(2)).getId());
        assertEquals(TaxValueTypeEnum.getEnum("MONEY"), resolved.get(3));
        // A call with only two of the four parts must be refused with TaxStructureExeception.
        assertThrows(TaxStructureExeception.class, () -> items.loadItemParamaters(new String[]{"S16", "S16R1"}));

        Book book = Book.Manager.getNewBook("Sheet", 1);
        book.getSheet(0).getRange(2, 1).setValue(new BigDecimal("321.5"));
        // The formula names the same sheet, row and column numbers as the items above. The value
        // 321.5 in this cell is what saveItemData is expected to store for that item.
        book.getSheet(0).getRange(2, 1).setUserObject("TAXITEM", new TaxItemFormula("=getItemData(\"S16\",\"S16R1\",\"S16C1\",\"MONEY\")"));
        TaxDraftRecordInfo draft = new TaxDraftRecordInfo();
        draft.setNumber("TD-2024-08-016");
        draft.setCompanyOrgUnit(company);
        draft.setRptPeriod(period);
        draft.setTaxType(vat);
        draft.setRecordType(RecordTypeEnum.TaxDeclare);
        draft.setDraftRecordType(DraftRecordTypeEnum.normalRecord);
        draft.setDraftStatus(DraftStatusEnum.SAVE);
        draft.setBook(book);
        String id = TaxDraftRecordFactory.getRemoteInstance().addnew(draft).toString();
        items.saveItemData(draft);

        ITaxStructureFacade structure = TaxStructureFacadeFactory.getRemoteInstance();
        // The dimension key joins the sheet, row item and column item numbers with underscores.
        // The returned map is keyed by draft id.
        Map values = structure.getItemDataByDim(Collections.singletonList(id), "S16_S16R1_S16C1");
        // The value is trimmed and compared with compareTo, which ignores scale and padding, so a
        // stored 321.50 still matches.
        assertEquals(0, new BigDecimal("321.5").compareTo(new BigDecimal(values.get(id).toString().trim())));

        // After clearItemData, the same lookup must return an empty map.
        items.clearItemData(id);
        assertTrue(structure.getItemDataByDim(Collections.singletonList(id), "S16_S16R1_S16C1").isEmpty());
    }
}
