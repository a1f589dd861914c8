/*
 * List UI for picking income invoices in a multi-select F7, built on MultiSelectListUI. On load it
 * hides two buttons and relabels the whole-select and whole-remove buttons from the resource
 * bundle, and it opens on the INVOICE_SPECOM tab. It supplies the bill name and source type code,
 * and its two filter hooks AND extra conditions onto the caller's view filter and return that same
 * object.
 */
package com.dornemex.eas.tm.im.client.comp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.common.invoicePool.InvoiceTypeTabEnum;
import com.dornemex.eas.util.client.EASResource;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class IncomeInvoiceMultiSelectListUI extends MultiSelectListUI {
	private static final Logger logger = CoreUIObject.getLogger(IncomeInvoiceMultiSelectListUI.class);
	
	public IncomeInvoiceMultiSelectListUI() throws Exception {
		super();
	}
	public void onLoad() throws Exception {
		super.onLoad();
		kDButton1.setVisible(false);
		kDButton2.setVisible(false);
		btnWholeSelected.setText(EASResource.getString("com.dornemex.eas.tm.im.IMCommonResource", "ACTION_ADD"));
		btnWholeRemove.setText(EASResource.getString("com.dornemex.eas.tm.im.IMCommonResource", "ACTION_REMOVE"));
	}
	protected void initComponetDefaultValue() {
		super.initComponetDefaultValue();
		cbInvoiceTypeTab.setSelectedItem(InvoiceTypeTabEnum.INVOICE_SPECOM);
	}
	
	/**
	 * 获得单据名称，子类需要实现的
	 * @return
	 */
	public String getBillName() {
		return EASResource.getString("com.dornemex.eas.tm.im.IMCommonResource", "INCOMEINVOICE_BILLNAME");
	}
	/**
	 * 合并默认过滤条件，子类需要实现的
	 * @return 合并后的视图
	 */
	protected EntityViewInfo mergeDefaultFilter(EntityViewInfo curFilter) {
		FilterInfo filter = new FilterInfo();
		//限定单据状态
		Set<String> invoiceStatus = new HashSet<String >();
		// Only bills whose status is one of these five codes are listed.
		invoiceStatus.add("0");
		invoiceStatus.add("4");
		invoiceStatus.add("7");
		invoiceStatus.add("8");
		invoiceStatus.add("9");
		filter.getFilterItems().add(new FilterItemInfo("status", invoiceStatus,CompareType.INCLUDE));
		try {
			// If the merge fails the error is logged and curFilter comes back without the status
			// condition.
			curFilter.getFilter().mergeFilter(filter, "and");
		} catch (BOSException e) {
			logger.error(e.getMessage(), e);
		}
		return curFilter;
	}
	/**
	 * 只取没有分录或第一条分录的记录
	 */
	protected EntityViewInfo mergeFirstFilter(EntityViewInfo curFilter) {
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("entries.seq",null, CompareType.IS));
		filter.getFilterItems().add(new FilterItemInfo("entries.seq",new Integer(1), CompareType.EQUALS));
		// Items are referenced by index, so #0 is the null check and #1 the equality; a row passes
		// when entries.seq is null or equals 1, and that pair is then ANDed onto the caller's
		// filter.
		filter.setMaskString("(#0 OR #1)");
		try {
			curFilter.getFilter().mergeFilter(filter, "and");
		} catch (BOSException e) {
			logger.error(e.getMessage(), e);
		}
		return curFilter;
	}
	protected String getSrcBosType() {
		// Matches the code returned by IncomeInvoiceMutilSelectListUIPromptDialog.getSrcBosType.
		return "1343913D";
	}
}
