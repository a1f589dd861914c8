/*
 * Server-side logic for real estate records: it validates and logs saves, enables, disables and
 * deletes, and sums rented area per month. Save and submit run checkBeforeSave, which first checks
 * that the number is unique and then gathers every missing required field into one error. Add,
 * edit, delete and the set-based enable and disable open an operation log with LogUtils.beginLog
 * before the change and close it with afterLog only after the change succeeds. The set-based
 * operations return per-record error messages instead of throwing, while the single-record ones
 * throw a TDException.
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
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.est.EstStateEnum;
import com.dornemex.eas.tm.td.est.EstTaxCycleEnum;
import com.dornemex.eas.tm.td.est.MonthEnum;
import com.dornemex.eas.tm.td.est.RealEstateCollection;
import com.dornemex.eas.tm.td.est.RealEstateFactory;
import com.dornemex.eas.tm.td.est.RealEstateInfo;
import com.dornemex.eas.tm.td.utils.LogUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class RealEstateControllerBean extends AbstractRealEstateControllerBean {
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.est.app.RealEstateControllerBean");

	/**
	 * Looks up a message key in the ESTResource bundle in the caller's locale; the validation and
	 * state checks build their error texts from it.
	 */
	private String getResource(String proper, Context ctx) {
		return ResourceBase.getString("com.dornemex.eas.tm.td.est.ESTResource", proper, ctx.getLocale());
	}

	/**
	 * Throws from _checkNumberDup first if another record has the same number; otherwise appends
	 * the localized label of each empty required field to one buffer, so the user sees all gaps in
	 * a single message.
	 */
	private void checkBeforeSave(Context ctx, IObjectValue model) throws EASBizException, BOSException {
		_checkNumberDup(ctx, model);
		RealEstateInfo info = (RealEstateInfo) model;
		StringBuffer sb = new StringBuffer();
		// 所属公司
		if (info.getCompany() == null) {
			sb.append(getResource("Company", ctx));
		}
		// 房地产编号
		if (info.getNumber() == null || info.getNumber().isEmpty()) {
			sb.append(getResource("Number", ctx));
		}
		// 所属房地产组
		if (info.getRealEstateGroup() == null) {
			sb.append(getResource("RealEstateGroup", ctx));
		}
		// 房地产名称
		if (info.getName() == null || info.getName().isEmpty()) {
			sb.append(getResource("Name", ctx));
		}
		// 土地数据
		if (info.getLandData() == null) {
			sb.append(getResource("LandData", ctx));
		}
		// 纳税人类别
		if (info.getTaxPayerType() == null) {
			sb.append(getResource("TaxPayerType", ctx));
		}
		// 用途
		if (info.getPurpose() == null) {
			sb.append(getResource("Purpose", ctx));
		}
		// 估价公式
		if (info.getCalcFormula() == null) {
			sb.append(getResource("CalcFormula", ctx));
		}
		// 起始纳税月份
		if (!EstTaxCycleEnum.ASRENTCYCLE.equals(info.getTaxCycle()) && (info.getFirstPaymentMonth() == null || MonthEnum.Null.equals(info.getFirstPaymentMonth()))) {
			sb.append(getResource("FirstPaymentMonth", ctx));
		}

		if (sb.length() > 0) {
			sb.append(getResource("NOTNULL", ctx));
			// NOTNULL is appended after the labels, and substring(1) drops the first character of
			// the combined text before it is thrown.
			throw new TDException(TDException.ERROR_MSG, new Object[] { sb.toString().substring(1) });
		}
	}

	@Override
	protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		RealEstateInfo info = (RealEstateInfo) model;
		// A new id is created before the log starts because beginLog needs it; any id already on
		// the model is replaced.
		info.setId(BOSUuid.create("2192DCCD"));
		// The company must be set, since its id is read here for the log; if the insert throws,
		// afterLog is never reached.
		IObjectPK logPk = LogUtils.beginLog(ctx, "addNew", BOSObjectType.create("2192DCCD"), new ObjectUuidPK(info.getId().toString()), info.getNumber(), "estateData_realEstate_new", info.getCompany().getId().toString());
		IObjectPK pk = super._addnew(ctx, model);
		LogUtils.afterLog(ctx, logPk);
		return pk;
	}

	@Override
	protected IObjectPK _save(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		RealEstateInfo info = (RealEstateInfo) model;
		// Validation runs before the parent save, so a record that fails the checks is not passed
		// on to be written.
		checkBeforeSave(ctx, model);
		return super._save(ctx, model);
	}

	@Override
	protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		RealEstateInfo info = (RealEstateInfo) model;
		checkBeforeSave(ctx, model);
		return super._submit(ctx, model);
	}

	@Override
	protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		// With no model given, the stored record for pk is fetched so the log can still read its
		// id, number and company.
		if (model == null) {
			model = getRealEstateInfo(ctx, pk);
		}
		RealEstateInfo info = (RealEstateInfo) model;
		IObjectPK logPk = LogUtils.beginLog(ctx, "edit", BOSObjectType.create("2192DCCD"), new ObjectUuidPK(info.getId().toString()), info.getNumber(), "estateData_realEstate_edit", info.getCompany().getId().toString());
		super._update(ctx, pk, model);
		LogUtils.afterLog(ctx, logPk);
	}

	/**
	 * Builds a filter on number and tests it with super._exists; a record that already has an id
	 * is excluded from the match, so re-saving it does not collide with itself. Example: saving
	 * record A with number N passes when only A holds N, and fails when a record B also holds N.
	 */
	protected void _checkNumberDup(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		RealEstateInfo info = (RealEstateInfo) model;
		FilterInfo filter = new FilterInfo();
		FilterItemInfo filterItem = new FilterItemInfo("number", info.getNumber(), CompareType.EQUALS);
		filter.getFilterItems().add(filterItem);
		if (info.getId() != null) {
			filterItem = new FilterItemInfo("id", info.getId(), CompareType.NOTEQUALS);
			filter.getFilterItems().add(filterItem);
		}
		EntityViewInfo view = new EntityViewInfo();
		view.setFilter(filter);
		if (super._exists(ctx, filter)) {
			throw new TDException(TDException.ERROR_MSG, new Object[] { getResource("Number_Exist", ctx) });
		}
	}

	@Override
	protected ArrayList _batchDelete(Context ctx, Set ids) throws BOSException, EASBizException {
		ArrayList errors = new ArrayList();
		IObjectPK pk = null;
		RealEstateInfo info = null;
		Iterator idIter = ids.iterator();
		while (idIter.hasNext()) {
			pk = new ObjectUuidPK(BOSUuid.read(idIter.next().toString()));
			info = getRealEstateInfo(ctx, pk);
			if (EstStateEnum.USING.equals(info.getState())) {
				errors.add(info.getNumber() + "：" + TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "Error_USINGDelete", ctx.getLocale()));
				continue;
			}else{
				//还有关联数据，不能删除。
				StringBuffer sql = new StringBuffer();
				String rentalEstateNumber = "";
				// Any rental estate pointing at this record blocks its delete; only the first
				// row's number goes into the message.
				sql.append(" SELECT  FRealEstateID,FNumber FROM T_TD_RentalEstate AS rentalEstate ");
				sql.append(" where FRealEstateID = '"+info.getId().toString()+"'");
				IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
				try {
					if(rs.next()){
						rentalEstateNumber = "";
						rentalEstateNumber = rs.getString("FNumber");
						errors.add(TDUtils.getString("com.dornemex.eas.tm.td.est.RealEstateResource", "RefDelete_Rentalestate", ctx.getLocale(),new Object[]{info.getNumber(),rentalEstateNumber}));
					}else{
						super.delete(ctx, pk);
					}
				} catch (SQLException e) {
					// A read failure ends the batch as a BOSException, leaving the remaining ids
					// unprocessed.
					throw new BOSException(e);
				}
			}
		}
		return errors;
	}

	@Override
	protected ArrayList _cancel(Context ctx, Set ids) throws BOSException, EASBizException {
		String idStr = "";
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		view.setFilter(filter);
		RealEstateCollection coll = RealEstateFactory.getLocalInstance(ctx).getRealEstateCollection(view);
		RealEstateInfo info = null;
		ArrayList errors = new ArrayList();
		IObjectPK logPk = null;
		ArrayList<IObjectPK> logPkList = new ArrayList<IObjectPK>();
		for (int i = 0; i < coll.size(); i++) {
			info = coll.get(i);
			logPk = LogUtils.beginLog(ctx, "cancel", BOSObjectType.create("2192DCCD"), new ObjectUuidPK(info.getId().toString()), info.getNumber(), "estateData_realEstate_cancel", info.getCompany().getId()
					.toString());
			if (!EstStateEnum.USING.equals(info.getState())) {
				// 已禁用，不能禁用
				errors.add(info.getNumber() + " : " + TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "Error_Cancel", ctx.getLocale()));
			} else {
				// Qualifying ids build a quoted, comma-separated list. Example: A in USING and B
				// not gives idStr "'A'," and one error for B; the trailing comma is trimmed below,
				// giving FID in ('A').
				idStr += "'" + info.getId().toString() + "',";
				logPkList.add(logPk);
			}
		}
		if (!StringUtils.isEmpty(idStr)) {
			StringBuffer sb = new StringBuffer();
			idStr = idStr.substring(0, idStr.length() - 1);
			sb.append("update T_TD_RealEstate set FState = '0' where FID in (").append(idStr).append(")");
			// One direct SQL update disables all collected records at once by writing state '0',
			// without going through the parent update.
			DbUtil.execute(ctx, sb.toString());
		}
		for (int i = 0, j = logPkList.size(); i < j; i++) {
			LogUtils.afterLog(ctx, logPkList.get(i));
		}
		return errors;
	}

	@Override
	protected ArrayList _cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException {
		String idStr = "";
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		view.setFilter(filter);
		RealEstateCollection coll = RealEstateFactory.getLocalInstance(ctx).getRealEstateCollection(view);
		RealEstateInfo info = null;
		ArrayList errors = new ArrayList();
		IObjectPK logPk = null;
		ArrayList<IObjectPK> logPkList = new ArrayList<IObjectPK>();
		for (int i = 0; i < coll.size(); i++) {
			info = coll.get(i);
			logPk = LogUtils.beginLog(ctx, "cancelcancel", BOSObjectType.create("2192DCCD"), new ObjectUuidPK(info.getId().toString()), info.getNumber(), "estateData_realEstate_cancelcancel", info.getCompany()
					.getId().toString());
			// Any state other than FORBIDDEN is refused here, whereas the single-record
			// checkBeforeCancelCancel refuses only USING.
			if (!EstStateEnum.FORBIDDEN.equals(info.getState())) {
				// 已启用，不能启用
				errors.add(info.getNumber() + " : " + TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "Error_Cancelcancel", ctx.getLocale()));
			} else {
				idStr += "'" + info.getId().toString() + "',";
				logPkList.add(logPk);
			}
		}
		if (!StringUtils.isEmpty(idStr)) {
			StringBuffer sb = new StringBuffer();
			idStr = idStr.substring(0, idStr.length() - 1);
			sb.append("update T_TD_RealEstate set FState = '1' where FID in (").append(idStr).append(")");
			DbUtil.execute(ctx, sb.toString());
		}
		for (int i = 0, j = logPkList.size(); i < j; i++) {
			LogUtils.afterLog(ctx, logPkList.get(i));
		}
		return errors;
	}

	@Override
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		// The record is loaded first so the log can name it; the log is closed only if the delete
		// succeeds.
		RealEstateInfo info = RealEstateFactory.getLocalInstance(ctx).getRealEstateInfo(pk);
		IObjectPK logPk = LogUtils.beginLog(ctx, "delete", BOSObjectType.create("2192DCCD"), new ObjectUuidPK(info.getId().toString()), info.getNumber(), "estateData_realEstate_delete", info.getCompany().getId()
				.toString());
		this.checkBeforeDelete(ctx, info);
		super._delete(ctx, pk);
		LogUtils.afterLog(ctx, logPk);
	}

	@Override
	protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		// The passed model is ignored; the stored record is reloaded, checked, set to FORBIDDEN
		// and written through super._update, which bypasses this class's _update and its edit log.
		RealEstateInfo info = RealEstateFactory.getLocalInstance(ctx).getRealEstateInfo(pk);
		this.checkBeforeCancel(ctx, info);
		info.setState(EstStateEnum.FORBIDDEN);
		super._update(ctx, pk, info);
	}

	@Override
	protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		// Same path as the single-record _cancel, switching the state to USING; only records
		// already in USING are refused.
		RealEstateInfo info = RealEstateFactory.getLocalInstance(ctx).getRealEstateInfo(pk);
		this.checkBeforeCancelCancel(ctx, info);
		info.setState(EstStateEnum.USING);
		super._update(ctx, pk, info);
	}

	// 删除前检查
	private void checkBeforeDelete(Context ctx, RealEstateInfo info) throws BOSException, EASBizException {
	}

	// 禁用前检查
	private void checkBeforeCancel(Context ctx, RealEstateInfo info) throws BOSException, EASBizException {
		if (!EstStateEnum.USING.equals(info.getState())) {
			// 已禁用，不能禁用
			throw new TDException(TDException.ERROR_MSG, new Object[] { getResource("Error_Cancel", ctx) });
		}
	}

	// 启用前检查
	private void checkBeforeCancelCancel(Context ctx, RealEstateInfo info) throws BOSException, EASBizException {
		if (EstStateEnum.USING.equals(info.getState())) {
			// 已启用，不能启用
			throw new TDException(TDException.ERROR_MSG, new Object[] { getResource("Error_Cancelcancel", ctx) });
		}
	}

	/* 按月份统计该房地产的出租面积之和（房地产、铺位、合同分录） */
	@Override
	protected Map _getRentArea(Context ctx, String id, List dateList) throws BOSException, EASBizException {
		// For each dateList entry, sums the rental area of this record's rental estates whose
		// contract entries cover the first day of that month, counting only rental and contract
		// entry rows with state '1'. Each entry's toString must be in yyyyMM form.
		Map result = new HashMap();

		String day = "01";
		String Separator = "-";

		try {
			for (int i = 0; i < dateList.size(); i++) {
				// Appending "01" gives yyyyMMdd, which is cut into yyyy-MM-dd for
				// java.sql.Date.valueOf, so an entry YYYYMM becomes YYYY-MM-01. A shorter or
				// non-numeric entry throws, and the catch below turns that into a BOSException.
				String date = dateList.get(i).toString() + day;

				StringBuffer sql = new StringBuffer();
				sql.append(" Select sum(rental.FRentalArea) area From T_TD_RealEstate real ").append(" Left Join T_TD_RentalEstate rental on real.FID = rental.FRealEstateID ")
						.append(" Left Join T_TD_ContractEntry contract on rental.FID = contract.FRentalEstateID ").append(" Where rental.FState = '").append("1").append("' ")
						.append(" And contract.FState = '").append("1").append("' ").append(" And ? between contract.FirstDate and contract.FLastDate ").append(" And real.FID = ? ");
				java.sql.Date sqlDate = java.sql.Date.valueOf(date.substring(0, 4) + Separator + date.substring(4, 6) + Separator + date.substring(6, 8));
				IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[] { sqlDate, id });
				if (rs.next()) {
					// The original list element is the map key; a month with no matching contract
					// yields a null sum, stored as BigDecimal.ZERO.
					result.put(dateList.get(i), rs.getBigDecimal("area") == null ? BigDecimal.ZERO : rs.getBigDecimal("area"));
				}
			}

			return result;
		} catch (Exception e) {
			logger.error(e);
			throw new BOSException(e);
		}
	}

}
