/*
 * Copies every combine rule setting whose billBosType is "3D667D4A" and whose status is 0 into a
 * new setting with bill type "AC368D2D" and a fresh id, then saves all copies in one call.
 * doUpgrade skips traces already marked processed and bypasses permission checks through a context
 * flag that is removed in finally. Failures are logged and not rethrown, so the caller sees only
 * the trace's processed flag set to false.
 */
package com.dornemex.eas.tm.im.upgrade.impl;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.tm.im.CombinRuleSettingCollection;
import com.dornemex.eas.tm.im.CombinRuleSettingFactory;
import com.dornemex.eas.tm.im.CombinRuleSettingInfo;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo;
import com.dornemex.eas.tm.im.upgrade.api.AbstractDataUpgrade;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;

public class CombinRuleSetting4MakeInvoiceReqDataUpgrade extends
		AbstractDataUpgrade {

	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.im.upgrade.impl.CombinRuleSetting4MakeInvoiceReqDataUpgrade");
	private static final Map<String, CompanyOrgUnitInfo> companyMap = new HashMap();
	
	@Override
	protected void doUpgrade(Context ctx, DataUpgradeTraceInfo info)
	{
		try {
			// Returns at once for a trace already marked processed, so a rerun does not repeat the
			// copy through this method.
			if (info.isIsProcessed())
				return;
			ctx.put("disablePermissionForKScript", Boolean.valueOf(true));
			CoreBaseCollection billData = buildBillData(ctx, info);
			CombinRuleSettingFactory.getLocalInstance(ctx).save(billData);
			info.setIsProcessed(true);
			logger.debug("upgrade success");
		} catch (Exception e) {
			info.setIsProcessed(false);
			logger.error(e.getMessage(), e);
			// The exception is only logged, so the failure reaches callers solely through the
			// processed flag.
			return;
			} finally {
			ctx.remove("disablePermissionForKScript");
		}
	}

	@SneakyThrows
	protected CoreBaseCollection buildBillData(Context ctx,
			DataUpgradeTraceInfo info) throws BOSException, EASBizException {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("billBosType", "3D667D4A"));
		filter.getFilterItems().add(new FilterItemInfo("status", Integer.valueOf(0)));
		view.setFilter(filter);
		CombinRuleSettingCollection coll = CombinRuleSettingFactory.getLocalInstance(ctx).getCombinRuleSettingCollection(view);
		CombinRuleSettingInfo newInfo = null;
		CombinRuleSettingInfo oldInfo = null;
		CoreBaseCollection newColl = new CoreBaseCollection();
		for (Iterator it = coll.iterator(); it.hasNext(); ) {
			oldInfo = (CombinRuleSettingInfo) it.next();
			// The source settings are not changed; only the clones get the new id and bill type.
			newInfo = (CombinRuleSettingInfo)oldInfo.clone();
			// Gives each clone its own id, distinct from the setting it was copied from.
			newInfo.setId(BOSUuid.create("D4C58B67"));
			newInfo.setBillBosType("AC368D2D");
			newColl.add(newInfo);
		}

		return newColl;
	}
}
