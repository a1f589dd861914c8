// Stand-in for the platform's com.dornemex.eas.fi.newrpt.client.designer.IBookProvider.
package com.dornemex.eas.fi.newrpt.client.designer;

import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.framework.ICoreBase;

public class IBookProvider
{
    /** Loads and stores a report designer's book: the edited business object holds the book. */
    private IObjectValue editValue;

    public IObjectValue getEditValue() { return editValue; }
    public void setEditValue(IObjectValue editValue) { this.editValue = editValue; }
    public Book loadBook() throws Exception { return null; }
    public void restoreBook(Book book) throws Exception { }
    public IObjectValue createNewReport() throws Exception { return null; }
    public ICoreBase getBizInterface() throws Exception { return null; }
    public String getBizFactoryName() { return null; }
    protected SelectorItemCollection getSelectors() { return null; }

    /** Reads the edited object again through the business interface, with the provider's selectors. */
    public IObjectValue queryEditData(IObjectPK pk) throws Exception
    {
        SelectorItemCollection sic = getSelectors();
        return sic == null ? getBizInterface().getValue(pk) : getBizInterface().getValue(pk, sic);
    }
}
