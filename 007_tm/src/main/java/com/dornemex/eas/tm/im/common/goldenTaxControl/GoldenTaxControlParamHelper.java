/*
 * Reads a single golden tax control parameter value for a given tax type and parameter name. It
 * uses a remote service when no Context is given and a local one otherwise. It then queries with
 * an equality filter on both fields and returns the value of the first record found, or null when
 * none match.
 */
package com.dornemex.eas.tm.im.common.goldenTaxControl;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;

public class GoldenTaxControlParamHelper
{
	/**
	 * @Purpose 获取金税控制参数
	 */
	public static String getGoldenTaxControlParamValue(Context ctx, int goldenTaxType, String paramName)
			throws BOSException
	{
		IGoldenTaxControlParam iGoldenTaxControlParam = null;
		if (ctx == null)
			iGoldenTaxControlParam = GoldenTaxControlParamFactory.getRemoteInstance();
		else
			iGoldenTaxControlParam = GoldenTaxControlParamFactory.getLocalInstance(ctx);
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("goldenTaxType", goldenTaxType, CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("paramName", paramName, CompareType.EQUALS));
		view.setFilter(filter);
		GoldenTaxControlParamCollection coll = iGoldenTaxControlParam.getGoldenTaxControlParamCollection(view);
		// If several records share the type and name, only the first in the returned order is
		// used.
		if (coll.size() > 0) {
			return coll.get(0).getParamValue();
		}
		return null;
	}
}
