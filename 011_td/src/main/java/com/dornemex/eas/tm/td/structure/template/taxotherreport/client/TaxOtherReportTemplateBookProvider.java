/*
 * Connects the report designer to a TaxOtherReportTemplateInfo. The edit value is the template,
 * the designer's book is read from it and written back to it, and remote access goes through
 * TaxOtherReportTemplateFactory. loadBook creates a blank template on first use, getEditData casts
 * the edit value, and restoreBook stores an edited book back on the template.
 */
package com.dornemex.eas.tm.td.structure.template.taxotherreport.client;

import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.fi.newrpt.client.designer.IBookProvider;
import com.dornemex.eas.fi.rpt.util.ReportVariables;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.structure.TaxOtherReportTemplateFactory;
import com.dornemex.eas.tm.td.structure.TaxOtherReportTemplateInfo;

/**
 * Book provider of the other-report templates: the designer's book is kept in the template's
 * data field.
 */
public class TaxOtherReportTemplateBookProvider extends IBookProvider
{
    /**
     * Creates an empty template as the edit value when none is set. Returns null when the
     * template holds no stored data yet.
     */
    public Book loadBook() throws Exception
    {
        if (getEditData() == null)
            setEditValue(createNewReport());
        // Checks the raw data first, so a template with no stored data returns null without
        // calling getBook.
        return getEditData().getData() == null ? null : getEditData().getBook();
    }

    public TaxOtherReportTemplateInfo getEditData()
    {
        // Throws ClassCastException if the edit value was set to any other type.
        return (TaxOtherReportTemplateInfo) getEditValue();
    }

    /** A book saved without variables gets an empty set before it is stored on the template. */
    public void restoreBook(Book book) throws Exception
    {
        // A null from loadFromBook means the book has no variables; an empty ReportVariables is
        // then put under VARIABLES before the book is stored.
        if (ReportVariables.loadFromBook(book) == null)
            book.setUserObject("VARIABLES", new ReportVariables());
        getEditData().setBook(book);
    }

    public IObjectValue createNewReport() throws Exception
    {
        return new TaxOtherReportTemplateInfo();
    }

    public ICoreBase getBizInterface() throws Exception
    {
        return TaxOtherReportTemplateFactory.getRemoteInstance();
    }

    public String getBizFactoryName()
    {
        return TaxOtherReportTemplateFactory.class.getName();
    }

    protected SelectorItemCollection getSelectors()
    {
        SelectorItemCollection sic = new SelectorItemCollection();
        // Besides all of the template's own fields, this loads the related billRange's id and
        // number and every field of its entrys.
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("billRange.id"));
        sic.add(new SelectorItemInfo("billRange.number"));
        sic.add(new SelectorItemInfo("billRange.entrys.*"));
        return sic;
    }
}
