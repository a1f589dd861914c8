/*
 * Prompt dialog that opens the income-invoice multi-select list inside MultiSelectContainUI and
 * passes it the invoice IDs its owner already holds. buildUIContext adds the ID set under idSet
 * and a comma-joined string under billIds to the parent's context. The other overrides name the
 * list class, source type code and resource title.
 */
package com.dornemex.eas.tm.im.client.comp;

import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.util.client.EASResource;

import java.awt.Dialog;
import java.awt.Frame;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

/**
 * 物管的发票启用单据选择的对话框
 */
public class IncomeInvoiceMutilSelectListUIPromptDialog extends MutilSelectListUIPromptDialog{
	
	public IncomeInvoiceMutilSelectListUIPromptDialog() {
		super((Frame) null);
	}

	public IncomeInvoiceMutilSelectListUIPromptDialog(IUIObject _uiObject) {
		super(_uiObject);
	}

	public IncomeInvoiceMutilSelectListUIPromptDialog(Frame _owner) {
		super(_owner);
	}

	public IncomeInvoiceMutilSelectListUIPromptDialog(Dialog _owner) {
		super(_owner);
	}

	protected Map buildUIContext() {
		UIContext uiContext = (UIContext)super.buildUIContext();
		Set<String> idSet = null;
		// An InvoiceHelperUI owner gives a map whose "all" entry is used; any other owner needs a
		// public no-arg getInvoiceIds, and if lookup or call fails the context returns without
		// either key.
		if(this.uiOwner instanceof InvoiceHelperUI) {
			Map<String,Set> idMap = ((InvoiceHelperUI)this.uiOwner).getInvoiceIds();
			idSet = idMap.get("all");
		}else {
			try {
				Class clazz = this.uiOwner.getClass();
				Method getInvoiceIDMethod = clazz.getMethod("getInvoiceIds");
				idSet = (Set)getInvoiceIDMethod.invoke(this.uiOwner);
			}catch (Exception e) {
				return uiContext;
			}
		}
		uiContext.put("idSet", idSet);
		String invoiceIds = null;
		// An empty set leaves billIds null; two IDs become one string with a comma between them.
		if(idSet.size() > 0) {
			invoiceIds = CollectionUtil.convertSet2String(idSet, ",", false);
		}
		uiContext.put("billIds", invoiceIds);
		return uiContext;
	}
	/**
	 * @see com.dornemex.eas.tm.im.client.comp.MutilSelectListUIPromptDialog#getF7UIName()
	 */
	protected String getF7UIName() {
		return "com.dornemex.eas.tm.im.client.comp.IncomeInvoiceMultiSelectListUI";
	}

	/**
	 * @see com.dornemex.eas.tm.im.client.comp.MutilSelectListUIPromptDialog#getSrcBosType()
	 */
	protected String getSrcBosType() {
		return "1343913D";
	}

	/**
	 * @see com.dornemex.eas.tm.im.client.comp.MutilSelectListUIPromptDialog#getTitle()
	 */
	protected String getTitle() {
		return EASResource.getString("com.dornemex.eas.tm.im.IMCommonResource","INCOMEINVOICEMUTILSELECTLISTUIPROMPTDIALOG_TITLE");
	}

	/**
	 * 容器界面名称
	 */
	protected String getContainUIName() {
		return "com.dornemex.eas.tm.im.client.comp.MultiSelectContainUI";
	}

}
