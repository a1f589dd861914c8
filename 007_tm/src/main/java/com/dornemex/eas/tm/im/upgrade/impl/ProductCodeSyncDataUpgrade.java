/*
 * Starts a product code sync for a set of materials chosen by the upgrade's define configuration.
 * The configuration and query are turned into an SQL subquery of IDs, which is narrowed to
 * materials with status 1. The resulting primary keys are passed as strings under idList to the
 * product code service's sync call. Any failure is logged and rethrown as a BOSException without
 * changing the processed flag, and the permission flag is removed in the finally block.
 */
package com.dornemex.eas.tm.im.upgrade.impl;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.master.material.MaterialFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo;
import com.dornemex.eas.tm.im.upgrade.api.AbstractDataUpgrade;
import com.dornemex.eas.tm.im.util.IMSQLUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ProductCodeSyncDataUpgrade extends AbstractDataUpgrade {
	private static Logger logger = Logger.getLogger(SaleOrderDataUpgrade.class);

	@Override
	protected void doUpgrade(Context ctx, DataUpgradeTraceInfo info)
			throws EASBizException, BOSException {
		try {
			ctx.put("disablePermissionForKScript", true);
			// An empty configuration throws here, and the catch below wraps the exception in a
			// BOSException.
			if (StringUtils.isEmpty(info.getDefineConfig())) {

				throw new IMException(IMException.ERRORMSG,
						new Object[] { IMUtils
								.getString(
										"com.dornemex.eas.tm.im.upgrade.DataUpgradeResource",
										"DefineConfig_NOT_NULLl",
										IMUtils.getLocale()) });
			}
			String filterSql = this.buildFilterSql(ctx, info);
			// The filter SQL is inserted into the condition as text, so it must select a single ID
			// column.
			FilterInfo filter = new FilterInfo("id in (" + filterSql + ")");
			FilterInfo statusfilter = new FilterInfo();
			statusfilter.getFilterItems().add(new FilterItemInfo("status",1,CompareType.EQUALS));
			filter.mergeFilter(statusfilter, "AND");
			SorterItemCollection sorter=new SorterItemCollection();
			// The sorter is empty, so no order is imposed on the keys.
			IObjectPK[] pks = MaterialFactory.getLocalInstance(ctx).getPKList(filter,sorter);
			List<String> idList = new ArrayList<String>();
			int size = pks.length;
			for (int i = 0; i < size; i++) {
				idList.add(pks[i].toString());
			}
			// An empty key list is still passed to the sync call.
			Map params=new HashMap();
			params.put("idList", idList);
			ProductCodeFactory.getLocalInstance(ctx).syncProductCode("4409E7F0", params);
			info.setIsProcessed(true);
			logger.debug("upgrade success");
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new BOSException(e);
		} finally {
			ctx.remove("disablePermissionForKScript");
		}

	}

	/**
	 * This method is protected, so a subclass can replace how the ID subquery is built.
	 */
	protected String buildFilterSql(Context ctx, DataUpgradeTraceInfo info)
			throws BOSException {
		return IMSQLUtil.structureFilter(ctx, info.getDefineConfig(),
				info.getQuery());
	}
}
