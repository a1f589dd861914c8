/*
 * Serves the item analysis report. The tag gives a dimension id and, optionally, a tax type and a
 * stat period, which are used to fetch the item dimension and its column definitions through
 * TDCloudUtil. getQingData reads the cached filter saved for the tag and turns its picker
 * selections into a condition map. It then asks the ItemAnalysis facade to create a temp table and
 * to query one page, and places each returned column at the position of the field with the same
 * name. Because those fields come from getQingMeta, the metadata call must come first; a missing
 * filter or a failed call returns empty data.
 */
package com.dornemex.eas.tm.td.rpt.taxqing;

import com.google.gson.internal.LinkedTreeMap;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.common.util.StringUtil;
import com.dornemex.bos.json.JSONUtils;
import com.dornemex.bos.qingReport.common.utils.QingAnalysisFilterSynCacheUtil;
import com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.EntryEntity;
import com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.Field;
import com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.QingData;
import com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.QingMeta;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemAnalysisFacadeFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionInfo;
import com.dornemex.eas.tm.td.cloud.utils.TDCloudUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class ItemAnalysisTaxQingService extends AbstractTaxQingService {
	
	private static Logger logger =
	        Logger.getLogger("com.dornemex.eas.tm.td.rpt.app.taxqing.ItemAnalysisTaxQingDataFetchService");
	
	private ItemDimensionInfo dimensionInfo = null;
	
	private String analysisDimensionId = null;
	
	private String taxTypeId = null;
	
	/**
	 * Stays 0, and taxTypeId stays null, when the tag has only two parts.
	 */
	private int statPeriod = 0;
	
	public ItemAnalysisTaxQingService(Context ctx) {
		super(ctx);
	}
	
	@Override
	protected void initParams(String tag) {
		super.initParams(tag);
		analysisDimensionId = tagItems[1];
		// A tag with more than two parts needs four, as in "02_<dim>_<tax>_<period>"; with exactly
		// three parts tagItems[3] throws, and a non-numeric period throws NumberFormatException,
		// which is not caught here.
		if (tagItems.length > 2) {
			taxTypeId = tagItems[2];
			statPeriod = Integer.parseInt(tagItems[3]);
		}
		try {
			// On failure dimensionInfo stays null and is passed to getColumnsByDimension as is.
			dimensionInfo = TDCloudUtil.getItemDimensionInfo(null, analysisDimensionId);
		} catch (Exception e) {
			logger.error(e.getMessage());
		}
	}
	
	@Override
	public QingMeta getQingMeta(String tag) {
		super.getQingMeta(tag);
		List<Map> headColumns = TDCloudUtil.getColumnsByDimension(dimensionInfo, taxTypeId, statPeriod);
		QingMeta qingMeta = new QingMeta();
		Map column = null;
		int size = headColumns.size();
		for (int i = 0; i < size; i++) {
			column = headColumns.get(i);
			Field field = new Field();
			// Each column map must hold label, name, dataType (a DataTypeEnum) and hidden (a
			// Boolean); a null hidden value throws on unboxing, and that exception is not caught
			// in this method.
			field.setAlias((String)column.get("label"));
			field.setName((String)column.get("name"));
			field.setFieldType(dataTypeToFieldType((DataTypeEnum)column.get("dataType")).toNumber());
			field.setEntity("");
			field.setRefEntity("");
			field.setHide((Boolean)column.get("hidden"));
			qingMeta.addColumn(field);
			fields.add(field);
		}
		//协议 主体entryentity
		EntryEntity entityInfo = new EntryEntity();
		entityInfo.setAlias("");
		entityInfo.setName("");
		entityInfo.setParentName("");
		entityInfo.setPkFieldName("");
		qingMeta.addEntryEntity(entityInfo);
		return qingMeta;
	}
	
	@Override
	public QingData getQingData(String tag, int startRow, int limit) {
		QingData qingData = new QingData();
		Map<String, Integer> dataIndex = new HashMap<String, Integer>();
		List<Object[]> dataList = new ArrayList<Object[]>();
		// Setting the empty index and row list first means every early return below still gives a
		// well-formed empty result.
		qingData.setDataindex(dataIndex);
		qingData.setRows(dataList);
		//查询条件
		String filter = null;
		
		try {
			// If reading the filter fails, filter stays null, condition stays null, and the method
			// returns empty data.
			filter = QingAnalysisFilterSynCacheUtil.getFilter(tag);
		} catch (BOSException e) {
			logger.error(e.getMessage());
		}
		Map<String, Object> condition = null;
		if (!StringUtil.isEmptyString(filter)) {
			Map queryParams = null;
			try {
				// buildCondition adds its derived keys to this same parsed map and returns it.
				queryParams = (Map) JSONUtils.convertJsonToObject(ctx, filter);
				condition = buildCondition(ctx, queryParams);
			} catch (BOSException e) {
				logger.error(e.getMessage());
			}
		}
		// With no usable filter, no temp table is created and no query is run.
		if (condition == null) {
			return qingData;
		}
		
		//分析维度 itemDimensionId
		//分析主题 groupId
		//组织 dimType  dimIdSet
		
		String tempTable = null;
		RptParams params = new RptParams();
		params.clear();
		params.putAll(condition);
		// tempTable is a fresh local null, so this branch runs on each call and a new temp table
		// is requested for every page.
		if ((tempTable == null) || ("".equals(tempTable))) {
			try {
				RptParams rpt = ItemAnalysisFacadeFactory.getRemoteInstance().createTempTable(params);
				tempTable = rpt.getString("tempTable");
			} catch (Exception e) {
				// On failure tempTable stays null and is still put into params below.
				logger.error(e.getMessage());
			}
		}
		params.setString("tempTable", tempTable);
		params.setBoolean("isAll", true);
		
		params.setInt("FSeq", 99);
		RptParams rpt = null;
		// A single call asks for up to limit rows starting at startRow.
		try {
			rpt = ItemAnalysisFacadeFactory.getRemoteInstance()
					.query(params, startRow, limit);
		} catch (Exception e) {
			logger.error(e.getMessage());
		}
		// rpt is null only when the query call threw.
		if (rpt == null) {
			return qingData;
		}
		RptRowSet rs = (RptRowSet)rpt.getObject("rowset");
		Object[] rowData = null;
		String fieldName = null;
		int index = -1;
		while (rs.next()) {
			rowData = new Object[fields.size()];
			for (int i = 0; i < rs.getColumnCount(); i++) {
				// Column names are upper-cased before matching, so only fields whose names are
				// upper case receive values; unmatched columns are dropped, and fields with no
				// column stay null in the row.
				fieldName = rs.getColumnName(i).toUpperCase();
				index = getFieldIndex(fieldName);
				if (index >= 0) {
					rowData[index] = rs.getObject(i);
					dataIndex.put(fieldName, index);
				}
			}
			dataList.add(rowData);
		}
		return qingData;
	}
	
	/**
	 * Returns the first field whose name equals fieldName exactly (case-sensitive), or -1 if none
	 * does, using a linear scan.
	 */
	private int getFieldIndex(String fieldName) {
		Field field = null;
		int size = fields.size();
		for (int i = 0; i < size; i++) {
			field = fields.get(i);
			if (fieldName.equals(field.getName())) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * The company picker may hold one Gson LinkedTreeMap or a list of them; each entry must carry
	 * an "id", or toString throws. For location, the most specific picker wins: District gives 5,
	 * City 4, Region 3, Area 2 and Country 1, and no picker gives 0 with an empty set. For
	 * example, with both f7City and f7Area set, dimType is 4 and dimIdSet holds only the city ids.
	 */
	private Map<String, Object> buildCondition(Context ctx, Map queryParams) {
		if (queryParams.get("f7Company") != null) {
			Set<String> companyIdSet = new HashSet<String>();
			if (queryParams.get("f7Company") instanceof LinkedTreeMap) {
				LinkedTreeMap map = (LinkedTreeMap) queryParams.get("f7Company");
				companyIdSet.add(map.get("id").toString());
			} else if (queryParams.get("f7Company") instanceof ArrayList) {
				ArrayList list = (ArrayList)queryParams.get("f7Company");
				for (int i = 0; i  < list.size(); i++) {
					LinkedTreeMap map = (LinkedTreeMap)list.get(i);
					companyIdSet.add(map.get("id").toString());
				}
			}
			queryParams.put("companyIds", companyIdSet);
		}
		if (queryParams.get("f7Group") != null) {
			LinkedTreeMap map = (LinkedTreeMap) queryParams.get("f7Group");
			queryParams.put("groupId", map.get("id").toString());
		}
		if (queryParams.get("f7AnalysisDimension") != null) {
			LinkedTreeMap map = (LinkedTreeMap) queryParams.get("f7AnalysisDimension");
			queryParams.put("itemDimensionId", map.get("id").toString());
		}
		if (queryParams.get("f7TaxType") != null) {
			LinkedTreeMap map = (LinkedTreeMap) queryParams.get("f7TaxType");
			queryParams.put("taxTypeId", map.get("id").toString());
		}
		int dimType = 0;
		Set dimIdSet = new HashSet();
		if (queryParams.get("f7District") != null) {
			dimType = 5;
			// The key was just checked to be non-null, so getF7Value returns a set here; the set
			// is empty if the value is neither a map nor a list.
			dimIdSet.addAll(getF7Value(queryParams, "f7District"));
		} else if (queryParams.get("f7City") != null) {
			dimType = 4;
			dimIdSet.addAll(getF7Value(queryParams, "f7City"));
		} else if (queryParams.get("f7Region") != null) {
			dimType = 3;
			dimIdSet.addAll(getF7Value(queryParams, "f7Region"));
		} else if (queryParams.get("f7Area") != null) {
			dimType = 2;
			dimIdSet.addAll(getF7Value(queryParams, "f7Area"));
		} else if (queryParams.get("f7Country") != null) {
			LinkedTreeMap map = (LinkedTreeMap) queryParams.get("f7Country");
			queryParams.put("countryId", map.get("id").toString());
			dimType = 1;
			dimIdSet.add(map.get("id").toString());
		}
		queryParams.put("dimType", Integer.valueOf(dimType));
		queryParams.put("dimIdSet", dimIdSet);
		return queryParams;
	}
	
	/**
	 * Returns null only when the key is absent; a single map gives one id, and a list gives one id
	 * per element.
	 */
	private Set getF7Value(Map queryParams, String fieldName) {
		Set<String> ids = null;
		if (queryParams.get(fieldName) != null) {
			ids = new HashSet<String>();
			if (queryParams.get(fieldName) instanceof LinkedTreeMap) {
				LinkedTreeMap map = (LinkedTreeMap) queryParams.get(fieldName);
				ids.add(map.get("id").toString());
			} else if (queryParams.get(fieldName) instanceof ArrayList) {
				ArrayList list = (ArrayList)queryParams.get(fieldName);
				for (int i = 0; i  < list.size(); i++) {
					LinkedTreeMap map = (LinkedTreeMap)list.get(i);
					ids.add(map.get("id").toString());
				}
			}
		}
		return ids;
	}
	
	@Override
	public void disposeProvider(String tag) {
	}
	
	@Override
	public String setQingFilter(String tag, String filter) {
		return null;
	}

	@Override
	public String getQingFilter(String tag) throws EASBizException, BOSException {
		return null;
	}
	
}
