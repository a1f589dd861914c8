/*
 * Resolves PropertyMeta objects against a data source. getPropertyMeta parses a
 * table-alias-dot-column string and finds the matching property of that table's entity.
 * getEntityProperty wraps every property of a table.
 */
package com.dornemex.eas.tm.td.basedata.util;

import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.sql.util.StringUtil;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.util.LocaleUtils;

import java.util.ArrayList;
import java.util.List;

public class PropertyMetaUtil {

	private static final String DOT = ".";

	public static PropertyMeta getPropertyMeta(DataSourceInfo dataQuery, String strCondition){
		if (StringUtil.isEmpty(strCondition)){
			return null;
		}
		// Splits at the first dot, so T1.FNAME gives alias T1 and field FNAME. The input must
		// contain a dot, because indexOf returns -1 otherwise and substring(0, -1) throws.
		String tableAlias = strCondition.substring(0, strCondition.indexOf(DOT));
		String fieldName = strCondition.substring(strCondition.indexOf(DOT)+1);
		
		DataSourceEntryInfo dataTable = dataQuery.getDataTableByTableAlias(tableAlias);
		if (dataTable == null){
			return null;
		}
		
		PropertyInfo property = null;
		String propertyName = null;
		List<PropertyInfo> propertyList = SCMMDUtil.getEntityProperty(dataTable.getEntity(), false);
		for (int i=0; i<propertyList.size();i++){
			property = propertyList.get(i);
			// A multilingual property can also match by its column name plus an underscore and the
			// short code of the system context's origin locale. Matching ignores case, and the
			// first property that matches either form wins.
			if (property.get("isMultilingual") != null && !"false".equals(property.get("isMultilingual"))) {
				propertyName = property.getMappingField().getName() + "_" + LocaleUtils.getShortCode(SysContext.getSysContext().getOriginLocale());
			} else {
				propertyName = property.getMappingField().getName();
			}
			if (property.getMappingField().getName().equalsIgnoreCase(fieldName) ||
					propertyName.equalsIgnoreCase(fieldName)){
				return new PropertyMeta(dataTable, property);				
			}
		}		
	
		
		return null;
	}
	
	/**
	 * Creates one PropertyMeta per entity property, all sharing the given table, in the order the
	 * metadata utility returns them.
	 */
	public static List<PropertyMeta> getEntityProperty(DataSourceEntryInfo dataTable) {
		List<PropertyInfo> propertyList = SCMMDUtil.getEntityProperty(dataTable.getEntity(), false);
		List<PropertyMeta> result = new ArrayList<PropertyMeta>(propertyList.size());
		for (int i = 0; i < propertyList.size(); i++) {
			result.add(new PropertyMeta(dataTable, propertyList.get(i)));
		}
		return result;
	}
}
