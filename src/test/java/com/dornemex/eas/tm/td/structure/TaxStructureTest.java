/*
 * Two tests save structure records through their factories and ITaxStructureFacade and read them
 * back. The first submits a template with a book, rejects a second template with the same number,
 * and creates a sheet. It then checks how getNextItemNumberBySheet proposes item numbers before
 * and after saveReportItems, and that a duplicate item name is refused. The second test saves ten
 * items to pin down how the next sequence number is derived. The taxType and sheet helpers submit
 * what they build, but item only builds an unsaved item for saveReportItems.
 */
package com.dornemex.eas.tm.td.structure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.StatusEnum;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * A template with its book, a report sheet and its report items are saved through their
 * business objects and ITaxStructureFacade, read back, and checked for duplicates.
 */
class TaxStructureTest
{
    @Test
    void templateSheetAndItemsAreSavedAndRead() throws Exception
    {
        ServerBoot.getClientContext();
        TaxItemTypeInfo vat = taxType("Z113");
        CtrlUnitInfo cu = new CtrlUnitInfo();
        cu.setId(BOSUuid.create(cu.getBOSType().toString()));

        TaxReportTemplateInfo template = new TaxReportTemplateInfo();
        template.setNumber("VAT-T13");
        template.setName("VAT declaration");
        template.setTaxType(vat);
        template.setRecordType(RecordTypeEnum.TaxDeclare);
        template.setCU(cu);
        Book book = Book.Manager.getNewBook("Main", 1);
        // A known value in cell (0,0) shows whether the book survives the submit and the reload.
        book.getSheet(0).getRange(0, 0).setValue(new BigDecimal("17"));
        template.setBook(book);
        ITaxReportTemplate templates = TaxReportTemplateFactory.getRemoteInstance();
        IObjectPK templatePk = templates.submit(template);
        TaxReportTemplateInfo read = templates.getTaxReportTemplateInfo(templatePk);
        assertEquals("VAT declaration", read.getName());
        assertEquals(0, new BigDecimal("17").compareTo(read.getBook().getSheet(0).getRange(0, 0).getValue().toBigDecimal()));
        // This copy has the same number VAT-T13 and control unit as the saved template, so
        // submitting it must fail with EASBizException.
        TaxReportTemplateInfo copy = new TaxReportTemplateInfo();
        copy.setNumber("VAT-T13");
        copy.setName("Copy");
        copy.setCU(cu);
        assertThrows(EASBizException.class, () -> templates.submit(copy));

        TaxReportSheetInfo sheet = sheet("S13", vat);

        ITaxStructureFacade facade = TaxStructureFacadeFactory.getRemoteInstance();
        // For a sheet with no items, the proposal is the sheet number plus L-AUTO- as prefix, with
        // seq 1. After items with suffixes 1 and 2 are saved, seq becomes 3.
        Map next = facade.getNextItemNumberBySheet(sheet.getId().toString(), 0);
        assertEquals("S13L-AUTO-", next.get("number"));
        assertEquals(1, next.get("seq"));
        facade.saveReportItems(Arrays.asList(item(sheet, "S13L-AUTO-1", "Sales"), item(sheet, "S13L-AUTO-2", "Output tax")));
        assertEquals(3, facade.getNextItemNumberBySheet(sheet.getId().toString(), 0).get("seq"));
        assertEquals(2, TaxReportItemFactory.getRemoteInstance().getTaxReportItemCollection("where reportSheet.id = '" + sheet.getId() + "'").size());
        // The number S13L-AUTO-3 is new, but the name Sales is already used on the sheet, so the
        // facade refuses the item.
        assertThrows(EASBizException.class, () -> facade.saveReportItems(Arrays.asList(item(sheet, "S13L-AUTO-3", "Sales"))));
    }

    @Test
    void nextItemNumberFollowsTheLargestNumericSuffix() throws Exception
    {
        ServerBoot.getClientContext();
        TaxReportSheetInfo sheet = sheet("S14", taxType("Z114"));
        List<TaxReportItemInfo> items = new ArrayList<TaxReportItemInfo>();
        for (int i = 1; i <= 10; i++) {
            items.add(item(sheet, "S14L-AUTO-" + i, "Item " + i));
        }
        ITaxStructureFacade facade = TaxStructureFacadeFactory.getRemoteInstance();
        facade.saveReportItems(items);
        // Ten items with suffixes 1 to 10 give seq 11. So seq comes from the largest number, not
        // from text order, in which S14L-AUTO-9 would sort last.
        assertEquals(11, facade.getNextItemNumberBySheet(sheet.getId().toString(), 0).get("seq"));
    }

    private static TaxItemTypeInfo taxType(String number) throws Exception
    {
        TaxItemTypeInfo vat = new TaxItemTypeInfo();
        vat.setNumber(number);
        vat.setName("VAT");
        TaxItemTypeFactory.getRemoteInstance().addnew(vat);
        return vat;
    }

    private static TaxReportSheetInfo sheet(String number, TaxItemTypeInfo taxType) throws Exception
    {
        TaxReportSheetInfo sheet = new TaxReportSheetInfo();
        sheet.setNumber(number);
        sheet.setName("Main sheet");
        sheet.setTaxType(taxType);
        sheet.setState(StatusEnum.Enable);
        TaxReportSheetFactory.getRemoteInstance().submit(sheet);
        return sheet;
    }

    /**
     * Only builds the row item without submitting it; saveReportItems submits it, so its checks
     * see the item as new.
     */
    private static TaxReportItemInfo item(TaxReportSheetInfo sheet, String number, String name)
    {
        TaxReportItemInfo item = new TaxReportItemInfo();
        item.setNumber(number);
        item.setName(name);
        item.setReportSheet(sheet);
        item.setItemDimension(ReportItemDimensionEnum.ROW);
        item.setState(StatusEnum.Enable);
        return item;
    }
}
