/*
 * Data-task plugin for receiving income invoices. transmit turns each import row into the existing
 * invoice with the same code and number, and caches it per key so repeated rows reuse one object.
 * submit then asks the income invoice facade to run the receive-invoice action on that invoice.
 * For export, the query named by getExportQueryInfo is filtered by the companyId parameter, and
 * exportTransmit writes each row's code and number back out.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.kdf.data.logging.Logger;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.eas.basedata.master.material.app.DataImportTools;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.param.ActionParam;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tools.datatask.AbstractDataTransmission;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

public class ReceiveInvoiceImport extends AbstractDataTransmission
{
	/**
	 * Cache of looked-up invoices keyed by invoice code concatenated with invoice number, kept for
	 * the life of this import object.
	 */
	@SuppressWarnings("rawtypes")
	private Map infoMap = new HashMap();

	@SuppressWarnings("rawtypes")
	private Map seqMap = new HashMap();

	String curKey = null;

	IncomeInvoiceInfo head = null;

	public void submit(CoreBaseInfo coreBaseInfo, Context ctx)
			throws TaskExternalException
	{
		if (coreBaseInfo == null)
		{
			// A null record is ignored rather than reported as an error.
			return;
		}

		IncomeInvoiceInfo invInfo = (IncomeInvoiceInfo) coreBaseInfo;

		try
		{
			preHandlerInvoice(ctx, (IncomeInvoiceInfo) coreBaseInfo);
		}
		catch (EASBizException e)
		{
			throw new TaskExternalException(e.getMessage(), e.getCause());
		}
		catch (BOSException e)
		{
			throw new TaskExternalException(e.getMessage(), e.getCause());
		}

		try
		{
			//对于收票，当单据接收成功后，应在IM中执行收票操作。
			Set ids = new HashSet();
			ids.add(invInfo.getId().toString());
			ActionParam actionParam = new ActionParam();
			// Only this one invoice id is sent, and the action runs with type SAME.
			actionParam.setIds(ids);
			actionParam.setAction(IncomeInvoiceActionEnum.RECEIVEINVOICE);
			actionParam.setActiontype(IncomeInvoiceActionTypeEnum.SAME);
			actionParam.setInvoiceCode(invInfo.getInvoiceCode());
			actionParam.setInvoiceNumber(invInfo.getInvoiceNumber());
			// Makes the facade throw on failure, so a rejected receive surfaces here as a
			// TaskExternalException instead of being silently recorded.
			actionParam.put("isThrowException", true);
			IncomeInvoiceFacadeFactory.getLocalInstance(ctx).doOperation(
					actionParam);
		}
		catch (Exception ex)
		{
			throw new TaskExternalException(ex.getMessage(), ex.getCause());
		}

	}

	public CoreBaseInfo transmit(@SuppressWarnings("rawtypes") Hashtable hsData,
			Context ctx) throws TaskExternalException
	{
		IncomeInvoiceInfo head = new IncomeInvoiceInfo();

		String invoiceCode = ((DataToken) hsData.get("FInvoiceCode")).data
				.toString();

		String invoiceNumber = ((DataToken) hsData.get("FInvoiceNumber")).data
				.toString();
		// Example: code "1100" and number "0001" give the key "11000001".
		curKey = invoiceCode.concat(invoiceNumber);

		// Read for each row and passed on to getHeadInfo; it is unboxed without a null check, so
		// the parameter must be present.
		Integer datataskMode = (Integer) getContextParameter().get(
				"DATATASKMODE");
		int mode = datataskMode.intValue();

		// A repeated key returns the cached instance, skipping both the database lookup and
		// parseHead.
		if (infoMap.containsKey(curKey))
		{
			head = (IncomeInvoiceInfo) infoMap.get(curKey);
		}
		else
		{
			try
			{
				head = getHeadInfo(ctx, mode, invoiceCode, invoiceNumber);
			}
			catch (Exception ex)
			{
				// A missing invoice from getHeadInfo ends the row here, so nothing is cached for
				// that key.
				throw new TaskExternalException(ex.getMessage(), ex.getCause());
			}

			try
			{
				// 解析表头
				head = parseHead(hsData, ctx, head);
			}
			catch (IMException e1)
			{
				throw new TaskExternalException(e1.getMessage(), e1.getCause());
			}
			catch (BOSException e)
			{
				// BOSException and SQLException from parseHead are only logged, and the head found
				// earlier is still cached and returned.
				Logger.error(e);
			}
			catch (SQLException e)
			{
				Logger.error(e);
			}

			infoMap.put(curKey, head);
		}
		return head;
	}

	@SuppressWarnings("rawtypes")
	public Map exportTransmit(IRowSet rs, Context ctx)
			throws TaskExternalException
	{
		Hashtable result = new Hashtable();

		try
		{
			DataImportTools.putToHashtable(result, "FInvoiceCode", rs
					.getString("invoiceCode"));
			DataImportTools.putToHashtable(result, "FInvoiceNumber", rs
					.getString("invoiceNumber"));
		}
		catch (SQLException e)
		{
			throw new TaskExternalException(e.getMessage());
		}
		return result;
	}

	public FilterInfo getExportFilterForQuery(Context ctx)
	{
		FilterInfo filter = new FilterInfo();
		if (getContextParameter().get("companyId") != null)
		{
			String companyID = getContextParameter().get("companyId")
					.toString();
			// The parameter carries quotes as "$", e.g. "$abc$" becomes "'abc'" before it is
			// parsed as a filter string.
			companyID = companyID.replace("$", "'");
			try
			{
				filter = new FilterInfo(companyID);
			}
			catch (ParserException e)
			{
				// If parsing fails, the assignment never happens and the empty filter created
				// above is returned.
				Logger.error(e);
			}
		}
		return filter;

	}

	public String getExportQueryInfo(Context ctx)
	{
		return "com.dornemex.eas.tm.im.app.IncomeInvoiceQuery";
	}

	private IncomeInvoiceInfo getHeadInfo(Context ctx, int mode,
			String invoiceCode, String invoiceNumber) throws BOSException,
			EASBizException, TaskExternalException
	{
		IncomeInvoiceInfo incomeInvoiceInfo = new IncomeInvoiceInfo();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Both equality conditions are applied together, so only an invoice matching code and
		// number is found.
		filter.getFilterItems().add(
				new FilterItemInfo("invoiceCode", invoiceCode,
						CompareType.EQUALS));
		filter.getFilterItems().add(
				new FilterItemInfo("invoiceNumber", invoiceNumber,
						CompareType.EQUALS));

		view.setFilter(filter);
		IncomeInvoiceCollection coll = IncomeInvoiceFactory
				.getLocalInstance(ctx).getIncomeInvoiceCollection(view);
		if (coll != null && coll.size() > 0) {
			// When several invoices match, the first in collection order is used.
			incomeInvoiceInfo = coll.get(0);
		} else {
			// The message is loaded as the localized InvoiceNotExists text from the IM common
			// resource, in the context's locale.
			throw new TaskExternalException(IMUtils.getString(
					"com.dornemex.eas.tm.im.IMCommonResource",
					"InvoiceNotExists", ctx.getLocale()));
		}

		return incomeInvoiceInfo;
	}

	@SuppressWarnings("rawtypes")
	private IncomeInvoiceInfo parseHead(Hashtable hsData, Context ctx,
			IncomeInvoiceInfo head) throws TaskExternalException, IMException,
			BOSException, SQLException
	{
		String invoiceCode = ((DataToken) hsData.get("FInvoiceCode")).data
				.toString();

		String invoiceNumber = ((DataToken) hsData.get("FInvoiceNumber")).data
				.toString();

		// Returns the given head unchanged.
		return head;
	}

	private void preHandlerInvoice(Context ctx,
			IncomeInvoiceInfo incomeInvoice) throws EASBizException,
			BOSException
	{

	}

	@Override
	protected ICoreBase getController(Context ctx)
			throws TaskExternalException
	{
		return null;
	}

}
