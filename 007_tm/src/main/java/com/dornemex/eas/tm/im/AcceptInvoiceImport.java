/*
 * Drives an import task that accepts existing incoming invoices, plus an export path that writes
 * their invoice code and number. For each imported row, transmit builds a key from invoice code
 * and number and looks it up in the shared infoMap. On a miss it loads the stored invoice and
 * caches it, so later rows for the same invoice reuse one object. submit then runs the
 * accept-invoice action on that invoice through the facade. On export, getExportFilterForQuery and
 * getExportQueryInfo pick the rows, and exportTransmit turns each row into the same two keys that
 * transmit reads.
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

public class AcceptInvoiceImport extends AbstractDataTransmission{

	private Map infoMap = new HashMap();
	private Map seqMap = new HashMap();

	String curKey = null;
	IncomeInvoiceInfo head = null;

	/**
	 * A null record is silently skipped. Otherwise a single-id ActionParam is built with the
	 * ACCEPTINVOICE action and SAME type, so only this invoice is acted on. Any failure is
	 * rethrown as TaskExternalException.
	 */
	public void submit(CoreBaseInfo coreBaseInfo, Context ctx)
			throws TaskExternalException {
		if(coreBaseInfo == null) {
			return;
		}
		IncomeInvoiceInfo invInfo = (IncomeInvoiceInfo)coreBaseInfo;
		try {
			preHandlerInvoice(ctx, (IncomeInvoiceInfo) coreBaseInfo);
		} catch (EASBizException e) {
			// Only the message and the wrapped exception's cause are carried over, so the original
			// exception object itself is not attached.
			throw new TaskExternalException(e.getMessage(), e.getCause());
		} catch (BOSException e) {
			throw new TaskExternalException(e.getMessage(), e.getCause());
		}
		
		try {
			Set ids = new HashSet();
			ids.add(invInfo.getId().toString());
			ActionParam actionParam = new ActionParam();
			actionParam.setIds(ids);
			actionParam.setAction(IncomeInvoiceActionEnum.ACCEPTINVOICE);
			actionParam.setActiontype(IncomeInvoiceActionTypeEnum.SAME);
			actionParam.setInvoiceCode(invInfo.getInvoiceCode());
			actionParam.setInvoiceNumber(invInfo.getInvoiceNumber());
			actionParam.put("isThrowException", true);
			IncomeInvoiceFacadeFactory.getLocalInstance(ctx).doOperation(actionParam);
		}catch (Exception ex) {
			throw new TaskExternalException(ex.getMessage(), ex.getCause());
		}
	}

	private void preHandlerInvoice(Context ctx, IncomeInvoiceInfo incomeInvoice) throws EASBizException, BOSException {
		
	}

	@Override
	protected ICoreBase getController(Context ctx) throws TaskExternalException {
		return null;
	}

	@Override
	public CoreBaseInfo transmit(Hashtable hsData, Context ctx)
			throws TaskExternalException {
		// This local shadows the head field, which transmit therefore never updates.
		IncomeInvoiceInfo head = new IncomeInvoiceInfo();
		String invoiceCode = ((DataToken) hsData.get("FInvoiceCode")).data.toString();
		String invoiceNumber = ((DataToken) hsData.get("FInvoiceNumber")).data.toString();
		// The key is a plain concatenation with no separator; for example, code "044" and number
		// "123" give "044123".
		curKey = invoiceCode.concat(invoiceNumber);
		// DATATASKMODE must be present in the context parameters, because unboxing a missing value
		// throws NullPointerException.
		Integer datataskMode = (Integer)this.getContextParameter().get("DATATASKMODE");
		int mode = datataskMode.intValue();
		// A cache hit skips both the database lookup and parseHead, returning the same instance
		// built for an earlier row.
		if (infoMap.containsKey(curKey)) {
			head=(IncomeInvoiceInfo) infoMap.get(curKey);
		} else {
			try {
				head = getHeadInfo(ctx,mode,invoiceCode,invoiceNumber);
			} catch (Exception ex) {
				throw new TaskExternalException(ex.getMessage(), ex.getCause());
			}
			// An IMException is converted to TaskExternalException and stops the row. A
			// BOSException or SQLException is only logged, and the head is still cached and
			// returned.
			try {
				head=parseHead(hsData,ctx,head);
			}catch (IMException e) {
				try {
					throw e;
				} catch (IMException ex) {
					throw new TaskExternalException(ex.getMessage(), ex.getCause());
				}
			}catch (BOSException e) {
				Logger.error(e);
			} catch (SQLException e) {
				Logger.error(e);
			}
			infoMap.put(curKey, head);
		}
		return head;
	}

	/**
	 * With no companyId parameter, or when parsing fails (the error is logged), the freshly
	 * created empty FilterInfo is returned.
	 */
	public FilterInfo getExportFilterForQuery(Context ctx) {
		FilterInfo filter=new FilterInfo();
		if(this.getContextParameter().get("companyId")!=null)
		{
			// the filter string arrives with its single quotes encoded as '$'
			String companyID=this.getContextParameter().get("companyId").toString();
			companyID=companyID.replace('$','\'');
			try {
				filter=new FilterInfo(companyID);
			} catch (ParserException e) {
				Logger.error(e);
			}
		}
		return filter;
	}

	/**
	 * Names the query whose result columns exportTransmit reads.
	 */
	public String getExportQueryInfo(Context ctx) {
		return "com.dornemex.eas.tm.im.app.IncomeInvoiceQuery";
	}

	/**
	 * Produces the FInvoiceCode and FInvoiceNumber keys that transmit expects, so exported rows
	 * can be fed back into the import. A failed column read aborts the row with
	 * TaskExternalException.
	 */
	public Map exportTransmit(IRowSet rs, Context ctx)
			throws TaskExternalException {
		Hashtable result=new Hashtable();
		try {
			DataImportTools.putToHashtable(result, "FInvoiceCode", rs.getString("invoiceCode"));
			DataImportTools.putToHashtable(result, "FInvoiceNumber", rs.getString("invoiceNumber"));
		} catch (SQLException e) {
			throw new TaskExternalException(e.getMessage());
		}
		return result;
	}

	/**
	 * Matches on both invoice code and number being equal, and uses the first stored match if
	 * several exist. When there is no match it throws TaskExternalException with the localized
	 * InvoiceNotExists text, which transmit rewraps.
	 */
	private IncomeInvoiceInfo getHeadInfo (Context ctx,int mode,String invoiceCode,String invoiceNumber) throws BOSException, EASBizException, TaskExternalException {
		IncomeInvoiceInfo incomeInvoiceInfo = new IncomeInvoiceInfo();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("invoiceCode",invoiceCode, CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("invoiceNumber",invoiceNumber, CompareType.EQUALS));
		view.setFilter(filter);
		IncomeInvoiceCollection coll = IncomeInvoiceFactory.getLocalInstance(ctx).getIncomeInvoiceCollection(view);
		if (coll != null && coll.size() > 0) {
			incomeInvoiceInfo = coll.get(0);
		}
		else {
			throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "InvoiceNotExists", ctx.getLocale()));
		}
		return incomeInvoiceInfo;
	}
	/**
	 * Reads both keys from hsData, so each must be present, then returns the given head unchanged.
	 */
	private IncomeInvoiceInfo parseHead(Hashtable hsData, Context ctx,IncomeInvoiceInfo head)
			throws TaskExternalException, IMException, BOSException, SQLException {
		String invoiceCode = ((DataToken)hsData.get("FInvoiceCode")).data.toString();
		String invoiceNumber = ((DataToken)hsData.get("FInvoiceNumber")).data.toString();
		return head;
	}

}
