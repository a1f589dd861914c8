/*
 * Supplies the spreadsheet book of a tax draft record to the report designer through the
 * IBookProvider hooks. loadBook reads the book out of the record held as the edit value, and
 * restoreBook writes an edited book back into it. The edit value is always treated as a
 * TaxDraftRecordInfo and is created empty when none is set. getSelectors lists the record fields
 * and linked objects to load with it.
 */
package com.dornemex.eas.tm.td.utils;

import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.fi.newrpt.client.designer.IBookProvider;
import com.dornemex.eas.fi.rpt.util.ReportVariables;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;

public class TaxDraftProvider extends IBookProvider
{

    public Book loadBook() throws Exception
    {
        Book book = null;
        // A missing edit value is replaced by a new empty record first, so the reads below work on
        // that record.
        if (getTaxDraftRecordInfo() == null)
        {
            this.setEditValue(this.createNewReport());
        }
        // getBook is called only when the record's getData is non-null; otherwise book stays null
        // at this point.
        if (getTaxDraftRecordInfo().getData() != null)
        {
            book = getTaxDraftRecordInfo().getBook();
        }
        // An account-type record without a stored book gets a new empty book, so only other record
        // types can return null from here.
        if (getTaxDraftRecordInfo() != null && RecordTypeEnum.Account.equals(getTaxDraftRecordInfo().getRecordType()) && book == null)
        {
            book = Book.Manager.getNewBook(null, 0);
        }
        return book;
    }

    public TaxDraftRecordInfo getTaxDraftRecordInfo()
    {
        return (TaxDraftRecordInfo) getEditValue();
    }

    @Override
    public void restoreBook(Book book) throws Exception
    {
        // A book without report variables gets a fresh ReportVariables under the VARIABLES key
        // before it is stored, so the stored book carries one.
        if (ReportVariables.loadFromBook(book) == null)
        {
            book.setUserObject("VARIABLES", new ReportVariables());
        }
        getTaxDraftRecordInfo().setBook(book);
    }

    public IObjectValue createNewReport() throws Exception
    {
        return new TaxDraftRecordInfo();
    }

    @Override
    public ICoreBase getBizInterface() throws Exception
    {
        return TaxDraftRecordFactory.getRemoteInstance();
    }

    public String getBizFactoryName()
    {
        return TaxDraftRecordFactory.class.getName();
    }


    /**
     * TaxDraftRptPropertyAdapter reads the company number, company id and base currency number
     * from a TaxDraftRecordInfo, and these paths load exactly those linked fields.
     */
    protected SelectorItemCollection getSelectors()
    {
        SelectorItemCollection sic = new SelectorItemCollection();

        //添加需要加载的信息
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("companyOrgUnit.*"));
        sic.add(new SelectorItemInfo("companyOrgUnit.baseCurrency.id"));
        sic.add(new SelectorItemInfo("companyOrgUnit.baseCurrency.name"));
        sic.add(new SelectorItemInfo("companyOrgUnit.baseCurrency.number"));
        sic.add(new SelectorItemInfo("rptPeriod.*"));
        sic.add(new SelectorItemInfo("rptPeriodFrom.*"));
        sic.add(new SelectorItemInfo("rptPeriodTo.*"));
        sic.add(new SelectorItemInfo("relateRecordAccount.*"));
        sic.add(new SelectorItemInfo("orgTree.*"));
        sic.add(new SelectorItemInfo("taxType.*"));
        sic.add(new SelectorItemInfo("relateAccount.*"));
        sic.add(new SelectorItemInfo("relateAccount.entry.*"));
        sic.add(new SelectorItemInfo("taxType.*"));
        sic.add(new SelectorItemInfo("billRange.id"));
        sic.add(new SelectorItemInfo("billRange.number"));
        sic.add(new SelectorItemInfo("billRange.entrys.*"));
        sic.add(new SelectorItemInfo("buildingTaxesGroup.*"));

        return sic;
    }

}
