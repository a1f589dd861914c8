/*
 * Supplies and stores the spreadsheet Book of a TaxReportTemplateInfo held as the provider's edit
 * value. loadBook creates a new template as the edit value when none is set, then returns the
 * template's book, or null when the template has no data. restoreBook makes sure the book has
 * report variables, then writes it back onto that same edit value. getSelectors chooses which
 * template fields are fetched along with it.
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

public class TaxReportTemplateBookProvider extends IBookProvider{

	/* （非 Javadoc）
	 * @see com.dornemex.eas.fi.newrpt.client.designer.IBookProvider#loadBook()
	 */
	@Override
	public Book loadBook() throws Exception {
		Book b = null;

        // Creating the template here keeps info non-null below; without it info.getData() would
        // throw.
        if (getEditData() == null) {
            this.setEditValue(createNewReport());
        }

        TaxReportTemplateInfo info = getEditData();
        if (info.getData() != null) {
            b = info.getBook();
        }
        return b;
	}
	
    public TaxReportTemplateInfo getEditData() {
        return (TaxReportTemplateInfo) this.getEditValue();
    }
    @Override
    public void restoreBook(Book book) throws Exception {
    	 // A book with no report variables gets an empty ReportVariables under the "VARIABLES" key
    	 // before it is stored.
    	 if (ReportVariables.loadFromBook(book) == null) {
             book.setUserObject("VARIABLES", new ReportVariables());
         }
         // Needs an edit value to be set already, for example by loadBook.
         getEditData().setBook(book);
		
	}
    
    public IObjectValue createNewReport() throws Exception {
        return new TaxReportTemplateInfo();
    }
    public ICoreBase getBizInterface() throws Exception {
        return TaxReportTemplateFactory.getRemoteInstance();
    }
    public String getBizFactoryName() {
        return TaxReportTemplateFactory.class.getName();
    }
    protected SelectorItemCollection getSelectors()
    {
    	 SelectorItemCollection sic = new SelectorItemCollection();

         // "*" fetches the template's own fields; bill range brings only its id, number and all
         // entries.
         sic.add(new SelectorItemInfo("*"));
         sic.add(new SelectorItemInfo("taxType.*"));
         sic.add(new SelectorItemInfo("accontConfig.*"));
         sic.add(new SelectorItemInfo("billRange.id")); 
         sic.add(new SelectorItemInfo("billRange.number")); 
         sic.add(new SelectorItemInfo("billRange.entrys.*")); 

         return sic;
    }
   

}
