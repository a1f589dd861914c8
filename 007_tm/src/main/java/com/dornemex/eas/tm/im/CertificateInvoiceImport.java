/*
 * Checks imported invoice rows against stored income invoices and opens a wizard with the ones
 * that pass. exportTransmit writes each row's invoice code and number under FInvoiceCode and
 * FInvoiceNumber, and transmit reads those keys back and calls checkInvoice. A row is collected
 * only if it is found, NORMAL and UNAUTHORIZED. Any other row adds a message to msgList, and
 * transmit throws that message. Both lists belong to the instance and grow across rows, so submit
 * should run after every row has been through transmit.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.basedata.master.material.app.DataImportTools;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tools.datatask.AbstractDataTransmission;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 导入发票认证信息
 *
 */
public class CertificateInvoiceImport extends AbstractDataTransmission {

	/**
	 * Every invoice the lookup finds is added here, except ones that fail the status checks.
	 * submit hands this same list to the wizard.
	 */
	private List<IncomeInvoiceInfo> invoiceList = new ArrayList<IncomeInvoiceInfo>();
	/**
	 * Holds one formatted error per rejected row, in the order the rows arrive. transmit compares
	 * the list's size before and after checkInvoice to tell whether the current row failed.
	 */
	private List<String> msgList = new ArrayList<String>();

	@Override
	public void submit(CoreBaseInfo coreBaseInfo, Context ctx) throws TaskExternalException {
		try {
			UIContext uiContext = new UIContext(this);
			// The live invoiceList goes in under the key "invoiceList", so the wizard receives
			// every invoice that earlier transmit calls collected.
			uiContext.put("invoiceList", invoiceList);
			IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(
					"com.dornemex.eas.tm.im.client.AuthenticateWizard", uiContext, null, OprtState.EDIT
			);
			uiWindow.show();
		} catch (Exception ex) {
			// A failure while building or showing the dialog is rethrown as TaskExternalException
			// carrying the original message.
			throw new TaskExternalException(ex.getMessage(), ex.getCause());
		}
	}

	@Override
	public CoreBaseInfo transmit(Hashtable hsData, Context ctx) throws TaskExternalException {
		// If either key is missing from hsData, this line fails with NullPointerException before
		// any lookup is made.
		String invoiceCode = ((DataToken) (hsData.get("FInvoiceCode"))).data.toString();
		String invoiceNumber = ((DataToken) (hsData.get("FInvoiceNumber"))).data.toString();
		// msgList keeps the messages of earlier rows, so its size is taken first. With 2 old
		// messages, a rejected row raises the size to 3 and get(2) is thrown.
		int errCount = msgList.size();
		checkInvoice(ctx, invoiceCode, invoiceNumber);
		if (msgList.size() > errCount) {
			throw new TaskExternalException(msgList.get(msgList.size() - 1));
		}
		// Returns null for every accepted row; the row's only effect is the invoice added to
		// invoiceList.
		return null;
	}

	@Override
	public Map exportTransmit(IRowSet rowSet, Context ctx) throws TaskExternalException {
		Hashtable r = new Hashtable();
		try {
			//发票代码
			DataImportTools.putToHashtable(r, "FInvoiceCode", rowSet.getString("invoiceCode"));
			//发票号码
			DataImportTools.putToHashtable(r, "FInvoiceNumber", rowSet.getString("invoiceNumber"));
		} catch (SQLException e) {
			throw new TaskExternalException(e.getMessage());
		}
		return r;
	}

	/**
	 * Only the first match on code plus number is used. A status other than NORMAL gives
	 * InvoiceNotNormal; a normal invoice that is not UNAUTHORIZED gives InvoicePassed. Only an
	 * invoice that passes both checks is collected.
	 */
	private void checkInvoice(Context ctx, String invoiceCode, String invoiceNumber) {
		try {
			EntityViewInfo evi = new EntityViewInfo();
			FilterInfo fi = new FilterInfo();
			fi.getFilterItems().add(new FilterItemInfo("invoiceCode", invoiceCode, CompareType.EQUALS));
			fi.getFilterItems().add(new FilterItemInfo("invoiceNumber", invoiceNumber, CompareType.EQUALS));
			evi.setFilter(fi);
			// A lookup that throws BOSException is reported like a null or empty result, with key
			// InvoiceNotExists.
			IncomeInvoiceCollection coll = IncomeInvoiceFactory.getLocalInstance(ctx).getIncomeInvoiceCollection(evi);
			if (null != coll && coll.size() > 0) {
				IncomeInvoiceInfo incomeInvoiceInfo = coll.get(0);
				if (!IncomeStatusEnum.NORMAL.equals(incomeInvoiceInfo.getStatus())) {
					buildErrorMsg(ctx, invoiceCode, invoiceNumber, "InvoiceNotNormal");
				} else if (!IncomeAuthenticateStatusEnum.UNAUTHORIZED.equals(incomeInvoiceInfo.getAuthenticateStatus())) {
					buildErrorMsg(ctx, invoiceCode, invoiceNumber, "InvoicePassed");
				} else {
					invoiceList.add(incomeInvoiceInfo);
				}
			} else {
				buildErrorMsg(ctx, invoiceCode, invoiceNumber, "InvoiceNotExists");
			}
		} catch (BOSException e) {
			buildErrorMsg(ctx, invoiceCode, invoiceNumber, "InvoiceNotExists");
		}
	}

	protected ICoreBase getController(Context ctx) throws TaskExternalException {
		return null;
	}

	private void buildErrorMsg(Context ctx, String invoiceCode, String invoiceNumber, String key) {
		StringBuffer msg = new StringBuffer();
		// Messages read code_number: text. For example, 1100_0042: is followed by the
		// InvoicePassed text from IncomeInvoiceResource in the context's locale.
		msg.append(invoiceCode).append("_").append(invoiceNumber).append(": ");
		msg.append(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", key, ctx.getLocale()));
		msgList.add(msg.toString());
	}

}
