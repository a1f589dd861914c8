package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.util.Date;

import org.junit.jupiter.api.Test;

/** An invoice volume is saved through IInvoiceBook and InvoiceBookControllerBean, which counts its copies and rejects a number range overlapping a volume in use;
 *  a company's tax-machine safety stock is summed from its machines. */
class InvoiceBookTest
{
    @Test
    void volumeIsCountedAndOverlapRejected() throws Exception
    {
        IInvoiceBook books = InvoiceBookFactory.getRemoteInstance();
        IObjectPK pk = books.save(book("VOL-1", "1001", "1050"));
        InvoiceBookInfo saved = books.getInvoiceBookInfo(pk);
        assertEquals(50, saved.getTotalCount());
        assertEquals(50, saved.getUsableCount());

        assertThrows(IMException.class, () -> books.save(book("VOL-2", "1040", "1100")));
        assertThrows(IMException.class, () -> books.save(book("VOL-3", "1200", "1100")));
    }

    /** A range with fewer digits than a book of the same type, below it, does not overlap it and is saved. */
    @Test
    void shorterRangeBelowABookIsSaved() throws Exception
    {
        IInvoiceBook books = InvoiceBookFactory.getRemoteInstance();
        InvoiceBookInfo upper = book("VOL-11", "1001", "1050");
        upper.setTypeCode("044031900222");
        books.save(upper);
        InvoiceBookInfo lower = book("VOL-12", "1", "9");
        lower.setTypeCode("044031900222");
        assertEquals(9, books.getInvoiceBookInfo(books.save(lower)).getTotalCount());
    }

    /** Updating a volume that has invoices drawn from it keeps its used count (as issuing leaves it). */
    @Test
    void updateKeepsTheUsedCount() throws Exception
    {
        IInvoiceBook books = InvoiceBookFactory.getRemoteInstance();
        InvoiceBookInfo book = book("VOL-21", "2001", "2050");
        book.setTypeCode("044031900333");
        IObjectPK pk = books.save(book);
        InvoiceBookInfo drawn = books.getInvoiceBookInfo(pk);
        drawn.setUsedCount(3);
        drawn.setUsableCount(47);
        SelectorItemCollection counts = new SelectorItemCollection();
        counts.add("usableCount");
        counts.add("usedCount");
        books.updatePartial(drawn, counts);

        InvoiceBookInfo edited = books.getInvoiceBookInfo(pk);
        edited.setVolumeNum("VOL-21A");
        edited.setReceiptPerson(book.getReceiptPerson());
        books.update(pk, edited);
        InvoiceBookInfo saved = books.getInvoiceBookInfo(pk);
        assertEquals(3, saved.getUsedCount());
        assertEquals(47, saved.getUsableCount());
    }

    /** A company with no tax machine has no safety stock (IOrgUnitToTaxMacRelation.getNumber on the shipped table). */
    @Test
    void companyWithoutTaxMachineHasNoSafetyStock() throws Exception
    {
        java.util.Map stock = OrgUnitToTaxMacRelationFactory.getRemoteInstance()
            .getNumber(ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()).getId().toString());
        assertEquals(0, stock.get("sumStock"));
        assertEquals(0, stock.get("selfStock"));
    }

    private static InvoiceBookInfo book(String volume, String start, String end)
    {
        InvoiceBookInfo book = new InvoiceBookInfo();
        book.setCompany(ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()));
        book.setReceiptDate(new Date());
        book.setReceiptPerson(new UserInfo());
        book.setTypeCode("044031900111");
        book.setTypeName("VAT normal invoice");
        book.setVolumeNum(volume);
        book.setStartNumber(start);
        book.setEndNumber(end);
        book.setStatus(InvoiceStatusEnum.USING);
        return book;
    }
}
