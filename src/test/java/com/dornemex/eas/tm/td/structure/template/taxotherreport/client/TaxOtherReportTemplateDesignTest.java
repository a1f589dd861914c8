/*
 * Drives a tax other-report template from design to disable. A fresh book provider has no book and
 * hands out its edit data, which is filled in with a book holding one value. The provider's
 * business interface refuses to save the template until it has a name. A second provider reopens
 * the template by its key and reads the same value back. Cancel is then called twice on that key.
 */
package com.dornemex.eas.tm.td.structure.template.taxotherreport.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.tm.td.StatusEnum;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.structure.ITaxOtherReportTemplate;
import com.dornemex.eas.tm.td.structure.TaxOtherReportTemplateFactory;
import com.dornemex.eas.tm.td.structure.TaxOtherReportTemplateInfo;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * The other-report template family: the designer's book provider starts a new template,
 * stores the designed book on it and saves it through the family's interface (a template without a
 * name is refused), reads it back for the designer, and the template is disabled once.
 */
class TaxOtherReportTemplateDesignTest
{
    @Test
    void templateIsDesignedSavedAndDisabled() throws Exception
    {
        // Called first so that the remote interfaces used below have a client context; its return
        // value is not needed.
        ServerBoot.getClientContext();
        CtrlUnitInfo cu = new CtrlUnitInfo();
        cu.setId(BOSUuid.create(cu.getBOSType().toString()));

        TaxOtherReportTemplateBookProvider designer = new TaxOtherReportTemplateBookProvider();
        assertNull(designer.loadBook());
        TaxOtherReportTemplateInfo template = designer.getEditData();
        template.setNumber("OT-T14");
        template.setCU(cu);
        template.setState(StatusEnum.Enable);
        Book book = Book.Manager.getNewBook("Stamp", 1);
        book.getSheet(0).getRange(0, 0).setValue(new BigDecimal("14"));
        // The value 14 goes into the first cell of sheet 0 before the book is handed over, so the
        // reload below has a known value to compare.
        designer.restoreBook(book);

        ITaxOtherReportTemplate templates = (ITaxOtherReportTemplate) designer.getBizInterface();
        // The template has no name yet, so the save must throw; setting the name on the same
        // object afterwards shows the name was what was missing.
        assertThrows(TDException.class, () -> templates.save(template));
        template.setName("Stamp duty template");
        IObjectPK pk = templates.save(template);

        TaxOtherReportTemplateBookProvider reopened = new TaxOtherReportTemplateBookProvider();
        reopened.setEditValue(reopened.queryEditData(pk));
        Book loaded = reopened.loadBook();
        // compareTo is used instead of equals, so a reloaded 14.00 still matches 14 despite the
        // different scale.
        assertEquals(0, new BigDecimal("14").compareTo(loaded.getSheet(0).getRange(0, 0).getValue().toBigDecimal()));

        // The first cancel of the enabled template returns an empty collection and leaves the
        // state DisEnable; a second cancel of the same key returns one entry.
        assertEquals(0, templates.cancel(Collections.singleton(pk.toString())).size());
        assertEquals(StatusEnum.DisEnable, templates.getTaxOtherReportTemplateInfo(pk).getState());
        assertEquals(1, templates.cancel(Collections.singleton(pk.toString())).size());
    }
}
