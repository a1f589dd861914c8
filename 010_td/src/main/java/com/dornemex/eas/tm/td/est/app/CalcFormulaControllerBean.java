/*
 * Server-side controller for calculation formula records, with checks and state changes layered
 * over the inherited persistence calls. Add, update and submit all run checkBefore and then, when
 * the record is flagged default, cleanOtherDefault, before they call super. Single cancel and
 * restore change the state and save through this._update, so they repeat the same checks. Batch
 * cancel, batch restore and batch delete give back a list of "number:message" strings for the
 * records they skipped instead of throwing. Each write except submit is wrapped in
 * LogUtils.beginLog/afterLog around the same BOSObjectType string.
 */
package com.dornemex.eas.tm.td.est.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.RefCheckerFactory;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.est.CalcFormulaCollection;
import com.dornemex.eas.tm.td.est.CalcFormulaFactory;
import com.dornemex.eas.tm.td.est.CalcFormulaInfo;
import com.dornemex.eas.tm.td.est.EstStateEnum;
import com.dornemex.eas.tm.td.utils.LogUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class CalcFormulaControllerBean extends AbstractCalcFormulaControllerBean {

	/**
	 * Used only by cleanOtherDefault, which logs a failed SQL update here instead of throwing it.
	 */
	private static Logger logger = Logger
			.getLogger(CalcFormulaControllerBean.class);

	private static final String RES = "com.dornemex.eas.tm.td.est.ESTResource";

	private String getResource(String proper, Context ctx) {
		return ResourceBase.getString(RES, proper, ctx.getLocale());
	}

	/**
	 * Same lookup as the two-argument form, but passes params through to ResourceBase.getString.
	 */
	private String getResource(String proper, Context ctx, Object[] params) {
		return ResourceBase.getString(RES, proper, ctx.getLocale(), params);
	}

	/**
	 * 作废操作
	 */
	@Override
	protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		// When no model is passed, the stored record is loaded by pk so its current state can be
		// checked.
		if (model == null) {
			model = getValue(ctx, pk);
		}
		CalcFormulaInfo info = (CalcFormulaInfo) model;
		// A record that is already FORBIDDEN is rejected, so cancelling twice throws instead of
		// saving again.
		if (EstStateEnum.FORBIDDEN.equals(info.getState())) {
			throw new TDException(TDException.ERROR_MSG, new Object[] { TDUtils
					.getString(RES, "Error_Cancel", ctx.getLocale()) });
		}
		info.setState(EstStateEnum.FORBIDDEN);
		// Saving goes through this._update, not super._update. Cancelling therefore also writes an
		// edit log and reruns checkBefore, so a record with a missing required field cannot be
		// cancelled this way.
		this._update(ctx, pk, info);
	}

	/**
	 * 反作废操作
	 */
	@Override
	protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		if (model == null) {
			model = getValue(ctx, pk);
		}
		CalcFormulaInfo info = (CalcFormulaInfo) model;
		// The mirror of _cancel: a record already USING is rejected, and the others are set to
		// USING and saved through _update with its full checks.
		if (EstStateEnum.USING.equals(info.getState())) {
			throw new TDException(TDException.ERROR_MSG, new Object[] { TDUtils
					.getString(RES, "Error_Cancelcancel", ctx.getLocale()) });
		}
		info.setState(EstStateEnum.USING);
		this._update(ctx, pk, info);
	}

	/**
	 * 删除对象：使用中、预置或被引用的数据不可删除。
	 */
	@Override
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException,
			EASBizException {
		// 已使用的不可删除
		CalcFormulaInfo info = this.getCalcFormulaInfo(ctx, pk);
		// The checks run in a fixed order (USING state, preset flag, references), and the first
		// one that fails decides which error the caller sees.
		if (EstStateEnum.USING.equals(info.getState())) {
			throw new TDException(TDException.ERROR_MSG, new Object[] { TDUtils
					.getString(RES, "Error_USINGDelete", ctx.getLocale()) });
		}
		// 预置数据不可删除
		if (info.isIsPreset()) {
			throw new TDException(TDException.ERROR_MSG, new Object[] { TDUtils
					.getString(RES, "Error_PresetData", ctx.getLocale()) });
		}
		// 其他单据是否有引用
		Boolean isReference = RefCheckerFactory.getLocalInstance(ctx)
				.isReferenced(BOSUuid.read(pk.toString()));
		// The reference check reads the pk as a BOSUuid. The result is auto-unboxed from Boolean.
		if (isReference) {
			throw new TDException(TDException.ERROR_MSG, new Object[] { TDUtils
					.getString(RES, "Error_RefDelete", ctx.getLocale()) });
		}
		// The row is removed by super._delete only after all three checks pass.
		super._delete(ctx, pk);
	}

	/**
	 * Creates a record: it assigns a fresh id, opens the log, validates, clears competing
	 * defaults, then saves.
	 */
	@Override
	protected IObjectPK _addnew(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		// id设置
		CalcFormulaInfo info = (CalcFormulaInfo) model;
		// The id is set before beginLog because the log entry is keyed by info.getId().
		info.setId(BOSUuid.create("6C3ED36E"));
		IObjectPK logPk = LogUtils.beginLog(ctx, "addNew", BOSObjectType
				.create("6C3ED36E"), new ObjectUuidPK(info.getId()
				.toString()), info.getNumber(), "estateData_calcFormula_new",
				info.getCU().getId().toString());

		// This runs after beginLog. If validation throws, afterLog is never reached for this
		// logPk.
		checkBefore(ctx, info);
		if (info.isIsDefault()) {
			// This runs before super._addnew, so the new row is not yet in the table and cannot be
			// cleared by its own UPDATE.
			cleanOtherDefault(ctx, info);
		}

		IObjectPK pk = super._addnew(ctx, model);
		LogUtils.afterLog(ctx, logPk);
		return pk;
	}

	/**
	 * Keeps at most one default per tax item type and tax method by setting FIsDefault to 0 on
	 * every stored row of that pair. A null tax method is matched with "is null" rather than "=
	 * ''". Callers run checkBefore first, which rejects a null tax item type before
	 * getTaxItemType().getId() is reached here.
	 */
	private void cleanOtherDefault(Context ctx, CalcFormulaInfo info) {
		// 将其他同一个税种税率方式下的取默认值标记修改为false
		try {
			StringBuffer sql = new StringBuffer();
			sql
					.append(" update T_TD_CalcFormula set FIsDefault = 0 where FTaxItemTypeID = '");
			sql.append(info.getTaxItemType().getId().toString()).append("'");
			if (info.getTaxMethod() != null) {
				sql.append(" and FTaxMethod = '");
				sql.append(info.getTaxMethod().getValue());
				sql.append("' ");
			} else {
				sql.append(" and FTaxMethod is null");
			}
			DbUtil.execute(ctx, sql.toString());
		} catch (BOSException e) {
			logger.error(e);
		}
	}

	@Override
	protected void _update(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		// With a null model the record is reloaded by pk. The later checks then validate the
		// stored values rather than caller input.
		if (model == null) {
			model = getCalcFormulaInfo(ctx, pk);
		}
		CalcFormulaInfo info = (CalcFormulaInfo) model;

		IObjectPK logPk = LogUtils.beginLog(ctx, "edit", BOSObjectType
				.create("6C3ED36E"), new ObjectUuidPK(info.getId()
				.toString()), info.getNumber(), "estateData_calcFormula_edit",
				info.getCU().getId().toString());
		checkBefore(ctx, info);
		if (info.isIsDefault()) {
			// On update the UPDATE also clears the record's own stored flag. super._update then
			// writes isDefault true back from the model.
			cleanOtherDefault(ctx, info);
		}

		super._update(ctx, pk, model);
		LogUtils.afterLog(ctx, logPk);
	}

	/**
	 * 判断数据是否符合要求
	 * 
	 * @param info
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private void checkBefore(Context ctx, CalcFormulaInfo info)
			throws EASBizException, BOSException {
		// The duplicate-number check runs first and can throw before any of the missing-field
		// checks below.
		_checkNumberDup(ctx, info);
		// Messages for every missing field are joined here, so one exception reports all of them
		// at once.
		StringBuffer errorList = new StringBuffer();
		if (info.getNumber() == null || info.getNumber().isEmpty()) {
			errorList.append(getResource("Calc_Number", ctx));
		}
		if (info.getName() == null || info.getName().isEmpty()) {
			errorList.append(getResource("Calc_Name", ctx));
		}
		if (info.getTaxItemType() == null
				|| info.getTaxItemType().toString().isEmpty()) {
			errorList.append(getResource("Calc_TaxItem", ctx));
		}
		if (info.getDataSource() == null
				|| info.getDataSource().toString().isEmpty()) {
			errorList.append(getResource("Calc_DataSource", ctx));
		}
		if (info.getDisplayBasisExpr() == null
				|| info.getDisplayBasisExpr().toString().isEmpty()) {
			errorList.append(getResource("Calc_DisplayBasisExpr", ctx));
		}
		if (info.getDisplayExpr() == null
				|| info.getDisplayExpr().toString().isEmpty()) {
			errorList.append(getResource("Calc_DisplayExpr", ctx));
		}
		if (errorList.length() > 0) {
			errorList.append(getResource("NOTNULL", ctx));
			// substring(1) removes the first character of the joined text before it becomes the
			// message parameter.
			throw new TDException(TDException.ERROR_MSG,
					new Object[] { errorList.toString().substring(1) });
		}
	}

	@Override
	protected IObjectPK _submit(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		CalcFormulaInfo info = (CalcFormulaInfo) model;

		// Submit runs the same validation and default clearing as add, but it writes no operation
		// log and does not assign an id here.
		checkBefore(ctx, info);
		if (info.isIsDefault()) {
			cleanOtherDefault(ctx, info);
		}

		return super._submit(ctx, model);
	}

	/**
	 * 默认CU的过滤条件，不做限制。
	 * 
	 * @param ctx
	 *            the object context
	 * @param model
	 *            the object value
	 */
	protected FilterInfo getFilterForDefaultCU(Context ctx, IObjectValue model) {
		// An empty filter adds no condition, so no CU restriction applies to records of this type.
		return new FilterInfo();
	}

	/**
	 * Finds the formula to use for a tax item type and method: first a default among records whose
	 * state is "1", then any record matching the same filters. Empty or missing params add no
	 * condition. For example, a map holding only taxItemType matches every tax method. With no
	 * match in either pass, the result is null.
	 */
	@Override
	protected CalcFormulaInfo _getDefaultCalcFormula(Context ctx, Map params)
			throws BOSException {
		String taxItemTypeId = (String) params.get("taxItemType");
		String taxMethod = (String) params.get("taxMethod");
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// State "1" is the same value the batch restore writes to FState.
		filter.getFilterItems().add(
				new FilterItemInfo("state", "1",
						CompareType.EQUALS));
		if (taxItemTypeId != null && !taxItemTypeId.isEmpty()) {
			filter.getFilterItems().add(
					new FilterItemInfo("taxItemType.id", taxItemTypeId,
							CompareType.EQUALS));
		}
		if (taxMethod != null && !taxMethod.isEmpty()) {
			filter.getFilterItems().add(
					new FilterItemInfo("taxMethod", taxMethod,
							CompareType.EQUALS));
		}
		FilterItemInfo filterItem = new FilterItemInfo("isDefault", true,
				CompareType.EQUALS);
		filter.getFilterItems().add(filterItem);
		view.setFilter(filter);
		CalcFormulaCollection calcColl = CalcFormulaFactory.getLocalInstance(
				ctx).getCalcFormulaCollection(view);
		if (calcColl != null && calcColl.size() > 0) {
			// No sorter is set on the view, so the record returned is whatever the query lists
			// first.
			return calcColl.get(0);
		} else {
			// 没有默认的则取其中一条
			filter.getFilterItems().remove(filterItem);
			view.setFilter(filter);
			calcColl = CalcFormulaFactory.getLocalInstance(ctx)
					.getCalcFormulaCollection(view);
			if (calcColl != null && calcColl.size() > 0) {
				return calcColl.get(0);
			}
		}
		return null;
	}

	/**
	 * 界面上作废操作(update)
	 */
	@Override
	protected ArrayList _cancel(Context ctx, Set ids) throws BOSException,
			EASBizException {
		StringBuffer idStr = new StringBuffer();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		view.setFilter(filter);
		CalcFormulaCollection collection = CalcFormulaFactory.getLocalInstance(
				ctx).getCalcFormulaCollection(view);
		ArrayList error = new ArrayList(); // 程序处理成败的标记
		IObjectPK logPk = null;
		ArrayList<IObjectPK> logPkList = new ArrayList();
		if (collection.size() > 0) {

			for (int i = 0; i < collection.size(); i++) {
				CalcFormulaInfo info = collection.get(i);
				// beginLog is called for every loaded record, but only the logPk of a record that
				// is actually updated is kept and later closed by afterLog.
				logPk = LogUtils.beginLog(ctx, "cancel", BOSObjectType
						.create("6C3ED36E"), new ObjectUuidPK(info
						.getId().toString()), info.getNumber(),
						"estateData_calcFormula_cancel", info.getCU().getId()
								.toString());
				// 状态不为“停用”
				if (!EstStateEnum.FORBIDDEN.equals(info.getState())) {
					// Each id goes in quoted with a trailing comma, e.g. 'a','b', and the last
					// comma is cut before the IN list is built.
					idStr.append("'").append(info.getId().toString())
							.append("',");
					logPkList.add(logPk);
				} else {
					error.add(info.getNumber()
							+ ":"
							+ TDUtils.getString(RES, "Error_Cancel", ctx
									.getLocale()));
				}
			}

		}
		// If nothing qualifies, no SQL runs and the returned list holds only the rejections. An
		// empty ids set returns an empty list.
		if (!StringUtils.isEmpty(idStr.toString())) {
			String sql = "UPDATE T_TD_CalcFormula SET FState = 0 WHERE FID IN ("
					+ idStr.toString().substring(0,
							idStr.toString().length() - 1) + ")";
			DbUtil.execute(ctx, sql);
		}
		// Logs are closed only after the UPDATE has run. If DbUtil.execute throws, none of them
		// are closed.
		for (int i = 0, j = logPkList.size(); i < j; i++) {
			LogUtils.afterLog(ctx, logPkList.get(i));
		}
		return error;
	}

	/**
	 * 界面上反作废操作(update)
	 */
	@Override
	protected ArrayList _cancelCancel(Context ctx, Set ids)
			throws BOSException, EASBizException {
		String idStr = "";
		ArrayList error = new ArrayList(); // 程序处理成败的标记
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		view.setFilter(filter);
		CalcFormulaCollection coll = this.getCalcFormulaCollection(ctx, view);
		IObjectPK logPk = null;
		ArrayList<IObjectPK> logPkList = new ArrayList();
		for (int i = 0, size = coll.size(); i < size; i++) {
			CalcFormulaInfo info = coll.get(i);
			logPk = LogUtils.beginLog(ctx, "cancelcancel", BOSObjectType
					.create("6C3ED36E"), new ObjectUuidPK(info
					.getId().toString()), info.getNumber(),
					"estateData_calcFormula_cancelcancel", info.getCU().getId()
							.toString());
			if (!EstStateEnum.USING.equals(info.getState())) {
				idStr += ("'" + info.getId().toString() + "',");
				logPkList.add(logPk);
			} else {
				error.add(info.getNumber()
						+ ":"
						+ TDUtils.getString(RES, "Error_Cancelcancel", ctx
								.getLocale()));
			}
		}

		if (!StringUtils.isEmpty(idStr)) {
			StringBuffer sb = new StringBuffer();
			// The trailing comma left by the loop is cut off here.
			idStr = idStr.substring(0, idStr.length() - 1);
			sb.append("UPDATE T_TD_CalcFormula SET FState = 1 WHERE FID IN (");
			sb.append(idStr).append(")");
			DbUtil.execute(ctx, sb.toString());
		}
		for (int i = 0, j = logPkList.size(); i < j; i++) {
			LogUtils.afterLog(ctx, logPkList.get(i));
		}
		return error;
	}

	/**
	 * 界面上删除操作
	 */
	@Override
	protected ArrayList _deleteBatch(Context ctx, Set ids)
			throws BOSException, EASBizException {
		// Each id is deleted on its own through _delete, so one failure does not stop the rest.
		// Any exception from logging or deleting becomes "number:message".
		ArrayList error = new ArrayList(); // 程序处理成败的标记
		for (Iterator iterator = ids.iterator(); iterator.hasNext();) {
			IObjectPK pk = new ObjectUuidPK(BOSUuid.read(iterator.next()
					.toString()));
			// The record is loaded outside the try, so a failed load ends the whole batch instead
			// of being added to the list.
			CalcFormulaInfo info = this.getCalcFormulaInfo(ctx, pk);
			IObjectPK logPk = null;
			try {
				logPk = LogUtils.beginLog(ctx, "delete", BOSObjectType
						.create("6C3ED36E"), new ObjectUuidPK(info
						.getId().toString()), info.getNumber(),
						"estateData_calcFormula_delete", info.getCU().getId()
								.toString());
				_delete(ctx, pk);
				LogUtils.afterLog(ctx, logPk);
			} catch (Exception e) {
				error.add(info.getNumber() + ":" + e.getMessage());
			}
		}
		return error;
	}
}
