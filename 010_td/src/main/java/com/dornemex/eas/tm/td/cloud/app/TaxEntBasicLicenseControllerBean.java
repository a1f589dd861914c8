/*
 * Guards the basic licence records with two kinds of checks before the inherited persistence runs:
 * a bill number must be unique on create and update, and the enable status must allow each state
 * change. Delete, disable (_cancel) and enable (_cancelCancel) each reload the stored record by
 * primary key, check its current status, and then delete it or flip EnableStateEnum and write it
 * back through super._update.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.TDCloudException;
import com.dornemex.eas.tm.td.cloud.TaxEntBasicLicenseFactory;
import com.dornemex.eas.tm.td.cloud.TaxEntBasicLicenseInfo;

import org.apache.log4j.Logger;

public class TaxEntBasicLicenseControllerBean extends AbstractTaxEntBasicLicenseControllerBean {
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.TaxEntBasicLicenseControllerBean");
	

	@Override
	protected void _addnew(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		// The duplicate-number check runs before super._addnew, so a clashing number raises
		// EASBizException and nothing is written.
		checkNumberDup(ctx, pk, (CoreBillBaseInfo) model);
		super._addnew(ctx, pk, model);
	}

	@Override
	protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		checkNumberDup(ctx, pk, (CoreBillBaseInfo) model);
		super._update(ctx, pk, model);
	}

	/**
	 * Builds a filter on the number field. When the model already has an id, it also adds an
	 * id-not-equal item joined with AND, so an update does not clash with its own row. For a new
	 * bill with a null id, any existing row with the same number is a clash.
	 */
	protected boolean _checkNumberDup(Context ctx, IObjectPK pk, IObjectValue model) throws EASBizException, BOSException {
		CoreBillBaseInfo coreBillBaseInfo = (CoreBillBaseInfo) model;
		FilterInfo filter = new FilterInfo();
		FilterItemInfo filterItem = new FilterItemInfo("number", coreBillBaseInfo.getString("number"), CompareType.EQUALS);
		filter.getFilterItems().add(filterItem);

		if (coreBillBaseInfo.getId() != null) {
			filter.getFilterItems().add(new FilterItemInfo("id", coreBillBaseInfo.getId().toString(), CompareType.NOTEQUALS));
			filter.setMaskString("#0 and #1");
		}

		if (super._exists(ctx, filter)) {
			// The message arguments are the offending number and an empty second argument.
			throw new EASBizException(EASBizException.CHECKDUPNUMBER, new Object[] { coreBillBaseInfo.getString("number"), "" });
		}
		return true;
	}

	@Override
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		TaxEntBasicLicenseInfo info = TaxEntBasicLicenseFactory.getLocalInstance(ctx).getTaxEntBasicLicenseInfo(pk);
		checkBeforeDelete(ctx, info);
		super._delete(ctx, pk);
	}

	@Override
	protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		// Reads the stored record by pk rather than using the passed model, so the status check
		// sees what is persisted.
		TaxEntBasicLicenseInfo info = TaxEntBasicLicenseFactory.getLocalInstance(ctx).getTaxEntBasicLicenseInfo(pk);
		checkBeforeCancel(ctx, info);
		info.setStatus(EnableStateEnum.DISABLE);

		// This calls super._update directly, not this class's _update, so a status-only change
		// does not run the number check.
		super._update(ctx, pk, info);
	}

	@Override
	protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		TaxEntBasicLicenseInfo info = TaxEntBasicLicenseFactory.getLocalInstance(ctx).getTaxEntBasicLicenseInfo(pk);
		checkBeforeCancelCancel(ctx, info);
		info.setStatus(EnableStateEnum.ENABLE);

		super._update(ctx, pk, info);
	}

	// 删除校验
	private void checkBeforeDelete(Context ctx, TaxEntBasicLicenseInfo info) throws BOSException, EASBizException {
		// Only ENABLE blocks deletion; any other status, DISABLE included, lets the delete
		// proceed.
		if (EnableStateEnum.ENABLE.equals(info.getStatus())) {
			throw new TDCloudException(TDCloudException.DELETE_STATUS_ERROR1);
		}
	}

	// 禁用校验
	private void checkBeforeCancel(Context ctx, TaxEntBasicLicenseInfo info) throws BOSException, EASBizException {
		// Disabling is allowed only from ENABLE; a record that is already disabled, or has any
		// other status, is rejected.
		if (!EnableStateEnum.ENABLE.equals(info.getStatus())) {
			throw new TDCloudException(TDCloudException.CANCEL_STATUS_ERROR);
		}
	}

	// 启用校验
	private void checkBeforeCancelCancel(Context ctx, TaxEntBasicLicenseInfo info) throws BOSException, EASBizException {
		// Enabling is rejected only when the record is already ENABLE.
		if (EnableStateEnum.ENABLE.equals(info.getStatus())) {
			throw new TDCloudException(TDCloudException.CANCELCANCEL_STATUS_ERROR);
		}
	}
}
