/*
 * Connects a tax report template to the report designer's spreadsheet. loadBook creates an empty
 * template when nothing is being edited, and returns the template's Book only when the template
 * holds data. restoreBook writes an edited Book back into the template. The business interface and
 * factory name point to TaxReportTemplateFactory, and getSelectors lists the fields read with a
 * template.
 */
package com.dornemex.eas.tm.td.structure.utils;

import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.fi.newrpt.client.designer.IBookProvider;
import com.dornemex.eas.fi.rpt.util.ReportVariables;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateFactory;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;

/**
 * 税务报表模板的 Book 提供者
 */
public class TaxReportTemplateBookProvider extends IBookProvider
{
    public TaxReportTemplateBookProvider()
    {   
    }

    public Book loadBook() throws Exception
    {
        // Stays null for a newly created template with no data, so callers of loadBook must accept
        // a null Book.
        Book book = null;
        if (getEditData() == null)
            setEditValue(createNewReport());
        if (getEditData().getData() != null)
            book = getEditData().getBook();
        return book;
    }

    public TaxReportTemplateInfo getEditData()
    {
        return (TaxReportTemplateInfo)getEditValue();
    }

    public void restoreBook(Book book) throws Exception
    {
        // Guarantees a VARIABLES user object before the Book is stored, so later loadFromBook
        // calls on the saved template find one.
        if (ReportVariables.loadFromBook(book) == null)
            book.setUserObject("VARIABLES", new ReportVariables());
        getEditData().setBook(book);
    }

    public IObjectValue createNewReport()
        throws Exception
    {
        return new TaxReportTemplateInfo();
    }

    public ICoreBase getBizInterface()
        throws Exception
    {
        return TaxReportTemplateFactory.getRemoteInstance();
    }

    public String getBizFactoryName()
    {
        return TaxReportTemplateFactory.class.getName();
    }

    protected SelectorItemCollection getSelectors()
    {
        SelectorItemCollection sic = new SelectorItemCollection();
        // Reads all own fields plus all fields of taxType and accontConfig, while billRange is
        // limited to its id, number and entries.
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("taxType.*"));
        sic.add(new SelectorItemInfo("accontConfig.*"));
        
        sic.add(new SelectorItemInfo("billRange.id"));
        sic.add(new SelectorItemInfo("billRange.number"));
        sic.add(new SelectorItemInfo("billRange.entrys.*"));
        return sic;
    }
}
