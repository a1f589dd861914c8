/*
 * A prompt box that, on the first setData call, loads every row of its query into a map from id to
 * full name. It then overwrites each displayed object's name with the cached value before
 * rendering it as text.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.eas.framework.ObjectBaseInfo;
import com.dornemex.jdbc.rowset.IRowSet;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 省市区选择框，显示时以缓存的省市区全称替换名称
 */
public class TMProvCityRegionBizPromptBox extends KDBizPromptBox {
	private static final Logger logger = org.apache.log4j.Logger
			.getLogger("com.dornemex.eas.tm.im.TMBizPromptBox");

	private Map<String, String> provCityRegionCache = new HashMap<String, String>();
	/**
	 * Set to false only after a full load succeeds, so the query runs at most once per successful
	 * load.
	 */
	private boolean isFirstLoad = true;

	@Override
	protected void setData(Object newdata, boolean postEvent) {

		// Calls the three-argument parent setData before loading. If the query throws, isFirstLoad
		// stays true and the next setData tries again.
		super.setData(newdata, postEvent, true);
		try {
			if (isFirstLoad) {
				IRowSet rs = this.getQueryAgent()
						.executeQuery(0, Integer.MAX_VALUE);
				while (rs.next()) {
					provCityRegionCache.put(rs.getString("id"), rs
							.getString("provinceCityRegionName"));
				}
				isFirstLoad = false;
			}
		} catch (Exception e) {
			logger.error("TMBizPromptBox" + e.getMessage(), e);
		}
	}

	@Override
	protected String valueToString(Object value) {
		String ret = null;
		if (value != null && value instanceof ObjectBaseInfo) {
			ObjectBaseInfo baseInfo = (ObjectBaseInfo) value;
			if (provCityRegionCache.get(baseInfo.getId().toString()) != null) {
				// This changes the passed object itself: its "name" entry is replaced, so the
				// change is visible to anyone else holding the same instance.
				baseInfo.put("name", provCityRegionCache.get(baseInfo.getId()
						.toString()));
			}
			ret = value.toString();
		} else if (value != null) {
			ret = value.toString();
		}
		return ret;
	}

}
