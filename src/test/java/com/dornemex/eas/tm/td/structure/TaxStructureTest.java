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
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * TD13: a template with its book, a report sheet and its report items are saved through their
 * business objects and ITaxStructureFacade, read back, and checked for duplicates.
 */
class TaxStructureTest
{
    @Test
    void templateSheetAndItemsAreSavedAndRead() throws Exception
    {
        ServerBoot.getClientContext();
        TaxItemTypeInfo vat = new TaxItemTypeInfo();
        vat.setNumber("Z113");
        vat.setName("VAT");
        TaxItemTypeFactory.getRemoteInstance().addnew(vat);
        CtrlUnitInfo cu = new CtrlUnitInfo();
        cu.setId(BOSUuid.create(cu.getBOSType().toString()));

        TaxReportTemplateInfo template = new TaxReportTemplateInfo();
        template.setNumber("VAT-T13");
        template.setName("VAT declaration");
        template.setTaxType(vat);
        template.setRecordType(RecordTypeEnum.TaxDeclare);
        template.setCU(cu);
        Book book = Book.Manager.getNewBook("Main", 1);
        book.getSheet(0).getRange(0, 0).setValue(new BigDecimal("17"));
        template.setBook(book);
        ITaxReportTemplate templates = TaxReportTemplateFactory.getRemoteInstance();
        IObjectPK templatePk = templates.submit(template);
        TaxReportTemplateInfo read = templates.getTaxReportTemplateInfo(templatePk);
        assertEquals("VAT declaration", read.getName());
        assertEquals(0, new BigDecimal("17").compareTo(read.getBook().getSheet(0).getRange(0, 0).getValue().toBigDecimal()));
        TaxReportTemplateInfo copy = new TaxReportTemplateInfo();
        copy.setNumber("VAT-T13");
        copy.setName("Copy");
        copy.setCU(cu);
        assertThrows(EASBizException.class, () -> templates.submit(copy));

        TaxReportSheetInfo sheet = new TaxReportSheetInfo();
        sheet.setNumber("S13");
        sheet.setName("Main sheet");
        sheet.setTaxType(vat);
        sheet.setState(StatusEnum.Enable);
        TaxReportSheetFactory.getRemoteInstance().submit(sheet);

        ITaxStructureFacade facade = TaxStructureFacadeFactory.getRemoteInstance();
        Map next = facade.getNextItemNumberBySheet(sheet.getId().toString(), 0);
        assertEquals("S13L-AUTO-", next.get("number"));
        assertEquals(1, next.get("seq"));
        facade.saveReportItems(Arrays.asList(item(sheet, "S13L-AUTO-1", "Sales"), item(sheet, "S13L-AUTO-2", "Output tax")));
        assertEquals(3, facade.getNextItemNumberBySheet(sheet.getId().toString(), 0).get("seq"));
        assertEquals(2, TaxReportItemFactory.getRemoteInstance().getTaxReportItemCollection("where reportSheet.id = '" + sheet.getId() + "'").size());
        assertThrows(EASBizException.class, () -> facade.saveReportItems(Arrays.asList(item(sheet, "S13L-AUTO-3", "Sales"))));
    }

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
