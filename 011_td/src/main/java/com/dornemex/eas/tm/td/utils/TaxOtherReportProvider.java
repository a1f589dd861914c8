/*
 * Connects the report designer to the tax other-report business object. It creates empty reports
 * and names the remote factory and selectors used to load and save them. It also moves the
 * spreadsheet book between the designer and the report held as the edit value.
 */
package com.dornemex.eas.tm.td.utils;

import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.fi.newrpt.client.designer.IBookProvider;
import com.dornemex.eas.fi.rpt.util.ReportVariables;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TaxOtherReportFactory;
import com.dornemex.eas.tm.td.TaxOtherReportInfo;

public class TaxOtherReportProvider extends IBookProvider {

	public Book loadBook() throws Exception {
		Book book = null;
		// Returns null when there is no edit value or it carries no data, so callers get no book
		// rather than an empty one.
		if(this.getReportInfo()!=null && this.getReportInfo().getData()!=null){
			book = this.getReportInfo().getBook();
		}
		return book;
	}

	@Override
	public void restoreBook(Book book) throws Exception {
		// A book with no stored variables gets an empty ReportVariables under VARIABLES, so later
		// reads find a set.
		if (ReportVariables.loadFromBook(book) == null) {
			book.setUserObject("VARIABLES",new ReportVariables());
		}
		
		// Needs a current edit value; getReportInfo returns null without one and this call would
		// throw.
		this.getReportInfo().setBook(book);
		
	}

	public IObjectValue createNewReport() throws Exception {
		return new TaxOtherReportInfo();
	}

	/**
	   * 返回业务对象的ICoreBase接口
	   */
	  @Override
	  public ICoreBase getBizInterface() throws Exception {
	    return TaxOtherReportFactory.getRemoteInstance();
	  }

	public String getBizFactoryName() {
		return TaxOtherReportFactory.class.getName();
	}

	public TaxOtherReportInfo getReportInfo() {
		return (TaxOtherReportInfo) getEditValue();
	}

	/**
	 * 加载TaxOtherReportInfo的选择器
	 */
	protected SelectorItemCollection getSelectors() {
		return TaxOtherReportInfo.getSelectors();
	}

}
