/*
 * Server-side logic for tax report type records: saving checks and trims number and name, then
 * rejects a number already used by another record before the inherited save runs. Disabling,
 * enabling and batch deletion each load the records whose ids are in the given set, sort them by
 * status, and run direct SQL against T_TM_TaxReportType for the ones that qualify. Records already
 * in the wrong state are not changed; a localized message naming each is collected and returned
 * instead of thrown, so one call can partly succeed.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.basedata.TaxReportTypeCollection;
import com.dornemex.eas.tm.td.basedata.TaxReportTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxReportTypeInfo;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class TaxReportTypeControllerBean extends AbstractTaxReportTypeControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.basedata.app.TaxReportTypeControllerBean");

	private static final String RES = "com.dornemex.eas.tm.td.basedata.TaxBaseResource";
	/**
	 * Validation runs first so the duplicate check below compares the trimmed number; e.g. saving
	 * number ' A01 ' with id X looks for another record with number 'A01' whose id is not X, and
	 * throws NUMBER_EXIST if one exists.
	 */
	protected IObjectPK _save(Context ctx, IObjectValue model) throws BOSException,
			EASBizException {
		TaxReportTypeInfo info = (TaxReportTypeInfo) model;
		checkBeforeSave(ctx, info);
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("number", info.getNumber(), CompareType.EQUALS));
		// A new record has no id yet, so every record with the same number counts as a clash; an
		// existing record is excluded so re-saving it unchanged passes.
		if (info.getId() != null) {
			filter.getFilterItems().add(new FilterItemInfo("id", info.getId().toString(), CompareType.NOTEQUALS));
		}
		if (TaxReportTypeFactory.getLocalInstance(ctx).exists(filter)) {
			throw new TDException(TDException.NUMBER_EXIST);
		}

		return super._save(ctx, model);
	}

	/**
	 * A blank non-null number or name is rejected with a localized message, while a null one is
	 * stored as an empty string and passes; other values are saved trimmed.
	 */
	private void checkBeforeSave(Context ctx, TaxReportTypeInfo info) throws TDException {
		String number = info.getNumber();
		if (number != null && "".equals(number.trim())) {
			String error = EASResource.getString(RES, "Number_NULL");
			throw new TDException(TDException.ERROR_MSG, new Object[] { error });
		}
		info.setNumber(number == null ? "" : number.trim());
		String name = info.getName();
		if (name != null && "".equals(name.trim())) {
			String error = EASResource.getString(RES, "Name_NULL");
			throw new TDException(TDException.ERROR_MSG, new Object[] { error });
		}
		info.setName(name == null ? "" : name.trim());
	}

	protected ArrayList _cancel(Context ctx, Set ids) throws BOSException, EASBizException {
		String idStr = "";
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Ids with no matching record are simply absent from coll and are neither updated nor
		// reported.
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		view.setFilter(filter);
		TaxReportTypeCollection coll = TaxReportTypeFactory.getLocalInstance(ctx).getTaxReportTypeCollection(view);
		TaxReportTypeInfo info = null;

		// 返回错误信息集合，作字符串处理
		ArrayList error = new ArrayList();
		ResourceBase.getString(RES, "", ctx.getLocale(), new Object[0]);
		for (int i = 0; i < coll.size(); i++) {
			info = coll.get(i);

			// A null status is not equal to DISABLE, so such a record is treated as enabled and
			// included in the update.
			if (EnableStateEnum.DISABLE.equals(info.getStatus())) {
				// 已经不可用了，返回提示信息
				error.add(ResourceBase.getString(RES, "Already_Disenable", ctx.getLocale(),
						new Object[] { info.getName() }));
			} else {
				// 可用状态的生态成了不可用
				idStr += "'" + info.getId().toString() + "',";
			}

		}
		// idStr is empty when every record was already disabled or none matched, so no SQL runs;
		// otherwise the trailing comma is cut, e.g. ids a and b give "'a','b'," then "'a','b'",
		// updated in one statement.
		if (!StringUtils.isEmpty(idStr)) {

			StringBuffer sb = new StringBuffer();

			idStr = idStr.substring(0, idStr.length() - 1);
			sb.append("update T_TM_TaxReportType set FStatus = 1 where FID in (").append(idStr).append(")");
			DbUtil.execute(ctx, sb.toString());
		}
		return error;
	}

	protected ArrayList _cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException {
		String idStr = "";
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		view.setFilter(filter);
		TaxReportTypeCollection coll = TaxReportTypeFactory.getLocalInstance(ctx).getTaxReportTypeCollection(view);
		TaxReportTypeInfo info = null;

		// 返回错误信息集合，作字符串处理
		ArrayList error = new ArrayList();

		for (int i = 0; i < coll.size(); i++) {
			info = coll.get(i);

			// Unlike _cancel, each record that is not enabled, including one with a null status,
			// gets its own update statement because idStr is reassigned rather than appended.
			if (EnableStateEnum.ENABLE.equals(info.getStatus())) {
				// 已经可用了，返回提示信息
				error.add(ResourceBase.getString(RES, "Already_Enable", ctx.getLocale(),
						new Object[] { info.getName() }));
			} else {
				// 不可用状态的生态成了可用
				idStr = "'" + info.getId() + "',";

				if (!StringUtils.isEmpty(idStr)) {
					StringBuffer sb = new StringBuffer();
					idStr = idStr.substring(0, idStr.length() - 1);
					sb.append("update T_TM_TaxReportType set FStatus = 0 where FID in (").append(idStr).append(")");
					DbUtil.execute(ctx, sb.toString());
				}

			}
		}

		return error;
	}

	protected ArrayList _batchDelete(Context ctx, Set ids) throws BOSException, EASBizException {
		String idStr = "";
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		view.setFilter(filter);
		TaxReportTypeCollection coll = TaxReportTypeFactory.getLocalInstance(ctx).getTaxReportTypeCollection(view);
		TaxReportTypeInfo info = null;

		// 返回错误信息集合，作字符串处理
		ArrayList error = new ArrayList();

		for (int i = 0; i < coll.size(); i++) {
			info = coll.get(i);

			// Enabled records are kept and reported; every other record, including one with a null
			// status, is removed by a separate delete statement.
			if (EnableStateEnum.ENABLE.equals(info.getStatus())) {
				// 已经可用了，不能删除，返回提示信息
				error.add(ResourceBase.getString(RES, "AlreadyEnable_CantDelete", ctx.getLocale(),
						new Object[] { info.getName() }));
			} else {
				// 不可用状态的直接删除
				idStr = "'" + info.getId() + "',";

				if (!StringUtils.isEmpty(idStr)) {
					StringBuffer sb = new StringBuffer();
					idStr = idStr.substring(0, idStr.length() - 1);
					sb.append("delete FROM T_TM_TaxReportType where FID in (").append(idStr).append(")");
					DbUtil.execute(ctx, sb.toString());
				}

			}
		}
		return error;
	}
}
