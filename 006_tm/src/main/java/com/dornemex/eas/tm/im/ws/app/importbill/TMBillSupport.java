/*
 * Imports TM bills from the web service. Each bill in a collection is mapped, given defaults and
 * validated; bills with messages are dropped, and the rest are saved or submitted in one batch
 * call on the subclass's interface. Subclasses supply getInterface and getEntryName and override
 * the empty head and entry hooks; the entry hooks that take a row number get it 1-based. audit
 * takes earlier results and audits, in one batch, the bills whose status is 0. Every
 * BillResultInfo built here gets status 0 for success and 1 for failure.
 */
package com.dornemex.eas.tm.im.ws.app.importbill;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.AbstractObjectCollection;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.batch.BatchExecuteParamsEntry;
import com.dornemex.bos.framework.batch.BatchExecuteResult;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.ws.BillResultInfo;
import com.dornemex.util.BaseException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 单据接口支持类
 */
public abstract class TMBillSupport implements IBillSupport {

	protected BigDecimal zero = new BigDecimal("0.00");
	/**
	 * Stays null until setContext is called, and save, submit and audit all read it.
	 */
	private Context ctx;

	/**
	 * Both capability flags are false unless a subclass overrides them.
	 */
	@Override
	public boolean isSupportSubmit() {
		return false;
	}

	@Override
	public boolean isSupportAudit() {
		return false;
	}

	@Override
	public void setContext(Context ctx) {
		this.ctx = ctx;
	}

	public Context getContext() {
		return ctx;
	}

	@Override
	public Class getInfoClass() {
		return null;
	}

	/**
	 * The order matters: codes are resolved to objects first, then defaults fill the gaps, and
	 * then validation sees the completed bill. An empty list means the bill may go into the batch.
	 */
	private List<String> setData(Context ctx, CoreBillBaseInfo info)
			throws BOSException, EASBizException {
		List<String> errorMsg = new ArrayList<String>();
		dealWithData(ctx, info, errorMsg);
		setDefaultData(info, errorMsg);
		verifyData(info, errorMsg);
		return errorMsg;
	}

	public abstract ICoreBase getInterface() throws BOSException;

	/**
	 * 设置默认值
	 */
	protected void setDefaultData(CoreBillBaseInfo model, List<String> errorMsg)
			throws BOSException, EASBizException {
		this.setDefaultHeadData(model, errorMsg);
		// Entry rows are read under getEntryName. Unlike the other entry hooks,
		// setDefaultEntryData gets no row number.
		IObjectCollection entries = (IObjectCollection) model
				.get(this.getEntryName());
		int size = entries.size();
		for (int i = 0; i < size; i++) {
			CoreBillEntryBaseInfo entryInfo = (CoreBillEntryBaseInfo) entries
					.getObject(i);
			setDefaultEntryData(entryInfo, model, errorMsg);
		}
	}

	protected void setDefaultHeadData(CoreBillBaseInfo info,
			List<String> errorMsg) throws BOSException, EASBizException {
	}

	protected void setDefaultEntryData(CoreBillEntryBaseInfo entryModel,
			CoreBillBaseInfo model, List<String> errorMsg)
			throws BOSException, EASBizException {
	}

	/**
	 * 根据编码设值
	 */
	protected void dealWithData(Context ctx, CoreBillBaseInfo model,
			List<String> errorMsg) throws BOSException, EASBizException {
		this.dealWithHeadData(model, errorMsg);
		IObjectCollection entries = (IObjectCollection) model
				.get(this.getEntryName());
		int size = entries.size();
		for (int i = 0; i < size; i++) {
			CoreBillEntryBaseInfo entryInfo = (CoreBillEntryBaseInfo) entries
					.getObject(i);
			dealWithEntryData(i + 1, entryInfo, model, errorMsg);
		}
		// setInfoByNumber runs over the whole bill, after the head and entry hooks.
		TMBillImportUtils.setInfoByNumber(ctx, model, errorMsg);
	}

	protected void dealWithHeadData(CoreBaseInfo model, List<String> errorMsg)
			throws BOSException, EASBizException {
	}

	protected void dealWithEntryData(int rownum,
			CoreBillEntryBaseInfo entryModel, CoreBaseInfo model,
			List<String> errorMsg) throws BOSException, EASBizException {
	}

	/**
	 * 校验数据
	 */
	protected void verifyData(CoreBillBaseInfo model, List<String> errorMsg)
			throws BOSException, EASBizException {
		this.verifyHeadData(model, errorMsg);
		IObjectCollection entries = (IObjectCollection) model
				.get(this.getEntryName());
		int size = entries.size();
		for (int i = 0; i < size; i++) {
			CoreBillEntryBaseInfo entryInfo = (CoreBillEntryBaseInfo) entries
					.getObject(i);
			verifyEntryData(i + 1, entryInfo, model, errorMsg);
		}
	}

	/**
	 * 校验表头数据
	 */
	protected void verifyHeadData(CoreBillBaseInfo model, List<String> errorMsg)
			throws BOSException, EASBizException {
	}

	/**
	 * 校验分录行数据 行号 rownum 从1开始
	 */
	protected void verifyEntryData(int rownum,
			CoreBillEntryBaseInfo entryModel, CoreBillBaseInfo model,
			List<String> errorMsg) throws BOSException, EASBizException {
	}

	/**
	 * 单据审核
	 */
	@Override
	public List<BillResultInfo> audit(List<BillResultInfo> results)
			throws EASBizException, BOSException {
		BatchExecuteResult result = null;
		BatchExecuteParamsEntry[] paramEntries = new BatchExecuteParamsEntry[results
				.size()];
		BatchExecuteParamsEntry entry = null;
		for (int i = 0; i < results.size(); i++) {
			BillResultInfo resultInfo = results.get(i);
			// paramEntries keeps the same indexes as results. Slots for null results, or for
			// results whose status is not 0, stay null.
			if (resultInfo != null && resultInfo.getStatus() == 0) {
				String billid = resultInfo.getId();
				entry = new BatchExecuteParamsEntry(new Class[] { IObjectPK.class });
				entry.add(new ObjectUuidPK(billid));
				paramEntries[i] = entry;
			}
		}
		Class[] batchMethod = new Class[] { IObjectPK.class };
		String methodPK = "audit";
		try {
			result = this.getInterface().batchExecute(methodPK, batchMethod,
					paramEntries);
		} catch (BaseException e) {
			// A BaseException from the batch call is wrapped in BOSException, so no result in the
			// list is updated.
			throw new BOSException(e);
		}

		Object[] objs = result.getReturnValues();
		int size = objs.length;
		for (int i = 0; i < size; i++) {
			List<String> errorMsg = new ArrayList<String>();
			BillResultInfo resultInfo = results.get(i);
			// Return values are matched to results by index, and results that were skipped are
			// left as they were.
			if (resultInfo == null || resultInfo.getStatus() != 0) {
				continue;
			}
			if (result.getException(i) == null) {
				// On success, the id becomes the string form of the audit call's return value.
				resultInfo.setId(result.getReturnValue(i).toString());
				resultInfo.setStatus(0);
			} else {
				errorMsg.add(result.getException(i).getMessage());
				resultInfo.setErrorMsgs(errorMsg);
				resultInfo.setStatus(1);
			}
			// Each audit outcome updates the input result at the same index, keeping its number
			// and id.
			results.set(i, resultInfo);
		}
		return results;
	}

	/**
	 * 单据保存
	 */
	@Override
	public List<BillResultInfo> save(AbstractObjectCollection col)
			throws EASBizException, BOSException {
		return this.saveOrSubmitData(col, true);
	}

	/**
	 * 单据提交
	 */
	@Override
	public List<BillResultInfo> submit(AbstractObjectCollection col)
			throws EASBizException, BOSException {
		return this.saveOrSubmitData(col, false);
	}

	private List<BillResultInfo> saveOrSubmitData(AbstractObjectCollection col,
			boolean isSave) throws BOSException, EASBizException {
		List<BillResultInfo> results = new ArrayList<BillResultInfo>();
		CoreBillBaseInfo info = null;
		int size = col.size();
		// A bill that fails its checks is removed from col, and i and size step back so the bill
		// shifted into slot i is checked next. For example, with three bills where the first
		// fails, the old second bill is checked at index 0.
		for (int i = 0; i < size; i++) {
			info = (CoreBillBaseInfo) col.getObject(i);
			List<String> errorMsg = this.setData(ctx, info);
			if (errorMsg != null && errorMsg.size() > 0) {
				// A rejected bill's result carries its number and messages but no id.
				BillResultInfo result = new BillResultInfo();
				result.setErrorMsgs(errorMsg);
				result.setNumber(info.getNumber());
				result.setStatus(1);
				results.add(result);
				col.removeObject(i);
				i--;
				size--;
			}
		}
		// Only bills that passed every check remain in col, because the caller's collection is
		// changed in place.
		if (col != null && col.size() > 0) {

			BatchExecuteResult result = null;
			BatchExecuteParamsEntry[] paramEntries = new BatchExecuteParamsEntry[col
					.size()];
			BatchExecuteParamsEntry entry = null;
			int size1 = col.size();
			for (int i = 0; i < size1; i++) {
				entry = new BatchExecuteParamsEntry(new Class[] { CoreBaseInfo.class });
				entry.add(col.getObject(i));
				paramEntries[i] = entry;
			}
			Class[] batchMethod = new Class[] { CoreBaseInfo.class };
			String methodPK = "submit";
			// The same batch call serves both operations; only the method name differs.
			if (isSave) {
				methodPK = "save";
			}
			try {
				result = this.getInterface().batchExecute(methodPK,
						batchMethod, paramEntries);
			} catch (BaseException e) {
				throw new BOSException(e);
			}

			Object[] objs = result.getReturnValues();
			int size2 = objs.length;
			// Batch results line up with col by index. They are appended after the validation
			// failures, so the result order can differ from the input order.
			for (int i = 0; i < size2; i++) {
				info = (CoreBillBaseInfo) col.getObject(i);
				List<String> errorMsg = new ArrayList<String>();
				BillResultInfo resultInfo = new BillResultInfo();
				resultInfo.setNumber(info.getNumber());
				if (result.getException(i) == null) {
					resultInfo.setId(result.getReturnValue(i).toString());
					resultInfo.setStatus(0);
				} else {
					errorMsg.add(result.getException(i).getMessage());
					resultInfo.setErrorMsgs(errorMsg);
					resultInfo.setStatus(1);
				}
				results.add(resultInfo);
			}
		}
		return results;

	}

}
