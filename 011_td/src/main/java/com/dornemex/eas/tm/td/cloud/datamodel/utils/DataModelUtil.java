/*
 * Utility routines that turn a data-fetch definition and its field entries into SQL text and
 * lookup results. Each field entry drives three outputs: a column type via getDataTypeStr, a
 * default clause via getDefaultValueSQL, and comma-joined column lists. getCreateSQLByDataFetch
 * and getInsertSQL combine these, and both sort the entries by seq, so their column orders agree.
 * Other helpers read prompt-box selections, expand a year-month range into single periods, and
 * query the take-data conditions tied to a fetch through its linked data sources.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.utils;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.MetaDataTypeList;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.metadata.resource.BizEnumInfo;
import com.dornemex.bos.metadata.resource.BizEnumValueType;
import com.dornemex.bos.sql.util.UUTN;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionCollection;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.BizDataTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataSourceToDataFetchCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.DataSourceToDataFetchFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.check.info.YearMonthVo;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 数据模型序的工具类
 */
public class DataModelUtil {


	/**
	 * 获取F7的值
	 * @param box
	 * @return
	 */
	public static Object[] getF7Values(KDBizPromptBox box) {
		Object[] values = null;
		IObjectValue value = null;
		// A box value is either a single IObjectValue or an Object[]; a null value fails the
		// instanceof test and takes the array branch, where it returns null.
		if (box.getValue() instanceof IObjectValue) {
			value = (IObjectValue) box.getValue();
			if (value != null) {
				values = new Object[]{value};
			}
		} else {
			// Null slots are dropped; an array holding only nulls yields null rather than an empty
			// array.
			List arrList = new ArrayList();
			Object[] arrs = (Object[]) box.getValue();
			if (arrs == null) {
				return null;
			}
			int size = arrs.length;

			for (int i = 0; i < size; ++i) {
				if (arrs[i] != null) {
					arrList.add(arrs[i]);
				}
			}
			if (arrList.size() > 0) {
				values = arrList.toArray();
			}
		}
		return values;
	}
	
	
	/**
	 * @description 根据期间区间获取区间内所有的期间
	 * @param yearFrom
	 * @param monthFrom
	 * @param yearTo
	 * @return
	 */
	public static List<YearMonthVo> getRangePeriod(int yearFrom, int monthFrom, int yearTo, int monthTo) {
		List<YearMonthVo> rangePeriod = new ArrayList<YearMonthVo>();
		// Periods are encoded as yyyymm integers and advanced by one, so values with month 00 or
		// 13 to 99 are reached and skipped. Example: 2023/11 to 2024/02 gives 202311 and 202312,
		// skips 202313 through 202400, then gives 202401 and 202402. A start after the end gives
		// an empty list.
		int startPeriod = yearFrom * 100 + monthFrom;
		int endPeriod = yearTo * 100 + monthTo;
		int periodNow = startPeriod;
		while (periodNow <= endPeriod) {
			// Splitting the decimal string at fixed offsets assumes a four-digit year.
			int year = Integer.parseInt((periodNow + "").substring(0, 4));
			int month = Integer.parseInt((periodNow + "").substring(4, 6));
			if (month > 12 || month < 1) {
				periodNow++;
				continue;
			}
			YearMonthVo period = new YearMonthVo(year, month);
			rangePeriod.add(period);
			periodNow++;
		}
		return rangePeriod;
	}
	
	
	/**
	 * @description 获取DataModel的主键
	 * @param tableName
	 */
	public static String getPkName(String tableName) {
		// The name is PK_ followed by the first 15 characters of a new UUTN object's string form.
		UUTN u = new UUTN(true, "");
		String name = u.toString().substring(0, 15);
		return "PK_" + name;
	}
	

	/**
	 * @description 将DataModelField的类型转为数据库的类型
	 */
	public static String getDataTypeStr(Context ctx,  DataFetchEntryInfo fieldInfo) throws EASBizException {
		String dataType = "";
		if (fieldInfo.getDataType().equals(DataTypeEnum.String)) {
			// A length of 0 means unset and falls back to 100, giving Varchar(100).
			dataType = "Varchar(" + (fieldInfo.getLength() != 0 ? fieldInfo.getLength() : 100) + ")";
		} else if (fieldInfo.getDataType().equals(DataTypeEnum.Integer)) {
			dataType = "Int";
		} else if (fieldInfo.getDataType().equals(DataTypeEnum.Date)) {
			dataType = "DateTime";
		} else if (fieldInfo.getDataType().equals(DataTypeEnum.Timestamp)) {
			dataType = "DateTime";
		} else if (fieldInfo.getDataType().equals(DataTypeEnum.Boolean)) {
			dataType = "Int";
		} else if (fieldInfo.getDataType().equals(DataTypeEnum.BOSUuid)) {
			dataType = "Varchar(44)";
		} else if (fieldInfo.getDataType().equals(DataTypeEnum.Qty)) {
			dataType = "Numeric(21, 8)";
		} else if (fieldInfo.getDataType().equals(DataTypeEnum.Amount)) {
			dataType = "Numeric(17, 4)";
		} else if (fieldInfo.getDataType().equals(DataTypeEnum.Price)) {
			dataType = "Numeric(21, 8)";
		} else if (fieldInfo.getDataType().equals(DataTypeEnum.Enum)) {
			// For enums, the base-data BOS type names the enum metadata. Its stored value type
			// picks Int or Varchar(100), and any other value type leaves the result as an empty
			// string.
			String eClassName = fieldInfo.getBaseDataBOSType();

			IMetaDataLoader loader = null;
			// Without a server Context the metadata is read through the remote loader; with one,
			// it is read through the local loader for that context.
			if (ctx == null) {
				loader = MetaDataLoaderFactory.getRemoteMetaDataLoader();
			} else {
				loader = MetaDataLoaderFactory.getLocalMetaDataLoader(ctx);
			}

			BizEnumInfo bizEnum = (BizEnumInfo) loader
					.get(MetaDataTypeList.BIZENUM, MetaDataPK.create(eClassName));
			if (bizEnum == null) {
				throw new TDException(TDException.ERROR_MSG, new Object[] { "数据类型不合法" });
			}
			if (BizEnumValueType.INTEGER.equals(bizEnum.getDataType())) {
				dataType = "Int";
			} else if (BizEnumValueType.STRING.equals(bizEnum.getDataType())) {
				dataType = "Varchar(100)";

			}
		} else {
			throw new TDException(TDException.ERROR_MSG, new Object[] { "数据类型不合法" });
		}
		return dataType;
	}
	
	
	


	/**
	 * @description 将DataModelEntry设置的默认值转为数据库的默认值.区分是只要Default
	 * @param fieldInfo
	 * @param isCreateSQL, 如果true, 返回类似default 1，列默认值SQL语法
	 * @return String
	 */
	public static String getDefaultValueSQL(DataFetchEntryInfo fieldInfo, boolean isCreateSQL) {
		String defaultValue = "";
		// An empty default returns the empty string even when isCreateSQL is true, so no default
		// clause is emitted.
		if (StringUtils.isEmpty(fieldInfo.getDefaultValue())) {
			return defaultValue;
		}
		// Text, date, timestamp and id defaults are quoted, so a default of it's becomes 'it''s'.
		if (fieldInfo.getDataType().equals(DataTypeEnum.String) || fieldInfo.getDataType().equals(DataTypeEnum.Date)
				|| fieldInfo.getDataType().equals(DataTypeEnum.Timestamp)
				|| fieldInfo.getDataType().equals(DataTypeEnum.BOSUuid)) {
			// 单引号转义
			defaultValue = "'" + fieldInfo.getDefaultValue().replace("'", "''") + "'";
		} else if (fieldInfo.getDataType().equals(DataTypeEnum.Integer)
				|| fieldInfo.getDataType().equals(DataTypeEnum.Boolean)
				|| fieldInfo.getDataType().equals(DataTypeEnum.Qty)
				|| fieldInfo.getDataType().equals(DataTypeEnum.Price)
				|| fieldInfo.getDataType().equals(DataTypeEnum.Amount)) {
			// Numeric and boolean defaults are inserted verbatim, so they must already be valid
			// SQL literals.
			defaultValue = fieldInfo.getDefaultValue();
		} else if (fieldInfo.getDataType().equals(DataTypeEnum.Enum)) {

			defaultValue = fieldInfo.getDefaultValue();
		}
		// With isCreateSQL the value is prefixed for use in a column definition, for example
		// default 0.
		if (isCreateSQL) {
			return "default " + defaultValue;
		}
		return defaultValue;
	}
	
	
	/**
	 * @description 获取DataFetch中所有字段的内容
	 * @param dataFetchInfo
	 * @return
	 */
	public static String getDataFetchFieldStr(DataFetchInfo dataFetchInfo, String prefix) {
		StringBuffer str = new StringBuffer();
		DataFetchEntryCollection coll = dataFetchInfo.getEntry();
		// Columns are listed in seq order; the sort is applied to the collection returned by
		// getEntry.
		coll.sort("seq");
		DataFetchEntryInfo fieldInfo = null;
		String tmpPrefix = "";
		// A null or empty prefix yields bare names; prefix t gives t.a,t.b.
		if (!StringUtils.isEmpty(prefix)) {
			tmpPrefix = prefix + ".";
		}
		for (int i = 0; i < coll.size(); i++) {
			fieldInfo = coll.get(i);
			// A comma goes before every entry after the first, so no trailing comma needs
			// trimming.
			if (i > 0) {
				str.append(",");
			}
			str.append(tmpPrefix).append(fieldInfo.getName());
		}
		return str.toString();

	}

	/**
	 * @description 获取DataFetch中所有维度字段的内容
	 * @param dataFetchInfo
	 * @return
	 */
	public static String getDataFetchDimFieldStr(DataFetchInfo dataFetchInfo,
			String prefix) {
		StringBuffer str = new StringBuffer();
		DataFetchEntryCollection coll = dataFetchInfo.getEntry();
		DataFetchEntryInfo fieldInfo = null;
		String tmpPrefix = "";
		if (!StringUtils.isEmpty(prefix)) {
			tmpPrefix = prefix + ".";
		}
		// Unlike getDataFetchFieldStr, this method does no seq sort, so dimension columns follow
		// the collection's current order.
		for (int i = 0; i < coll.size(); i++) {
			fieldInfo = coll.get(i);
			if (BizDataTypeEnum.Dim.equals(fieldInfo.getBizDataType())) {
				str.append(tmpPrefix).append(fieldInfo.getName()).append(",");
			}

		}
		// Each dimension appends a trailing comma and the last one is cut off; no dimensions give
		// an empty string.
		if (str.length() == 0) {
			return "";
		}
		return str.substring(0, str.length() - 1);
	}
	
	/**
	 * @description 获取DataFetch中所有维度字段的内容
	 * @param dataFetchInfo
	 * @return
	 */
	public static List<String> getDataFetchDimFields(DataFetchInfo dataFetchInfo) {
		DataFetchEntryCollection coll = dataFetchInfo.getEntry();
		DataFetchEntryInfo fieldInfo = null;
		List<String> dim = new ArrayList<String>();
		// Names are returned without a prefix, in collection order, and the list is empty when no
		// entry is a dimension.
		for (int i = 0; i < coll.size(); i++) {
			fieldInfo = coll.get(i);
			if (BizDataTypeEnum.Dim.equals(fieldInfo.getBizDataType())) {
				dim.add(fieldInfo.getName());
			}

		}
		return dim;
	}

	/**
	 * @description 获取创建临时表的SQL脚本
	 * @param ctx
	 * @param info
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public static String getCreateSQLByDataFetch(Context ctx, DataFetchInfo info) throws BOSException,
			EASBizException {
		String newLine = "\n\t";
		StringBuffer createSQL = new StringBuffer();
		// The table name is fixed; each sorted entry becomes one column line.
		createSQL.append("Create Table TempReportTable").append("(").append(newLine);

		DataFetchEntryCollection coll = info.getEntry();
		coll.sort("seq");
		String fieldName;
		String dataType;
		String defaultValue;
		String constraint;
		DataFetchEntryInfo fieldInfo = null;
		for (int i = 0; i < coll.size(); i++) {
			fieldInfo = coll.get(i);
			fieldName = fieldInfo.getName();
			// An unsupported data type or an unknown enum throws TDException here, which aborts
			// the whole statement.
			dataType = getDataTypeStr(ctx, fieldInfo);

			defaultValue = getDefaultValueSQL(fieldInfo, true);
			if (!fieldInfo.isIsNullable()) {
				constraint = "Not Null";
			} else {
				constraint = "";
			}

			// Each line reads name, type, optional default clause and optional Not Null, for
			// example amt Numeric(17, 4) default 0 Not Null; empty parts leave extra spaces.
			createSQL.append("  ").append(fieldName).append(" ").append(dataType).append(" ").append(defaultValue)
					.append(" ").append(constraint);
			// Only the last column omits the comma before the closing parenthesis.
			if (i != coll.size() - 1) {
				createSQL.append(",");
			}
			createSQL.append(newLine);
		}
		createSQL.append(")");

		return createSQL.toString();
	}
	
	/**
	 * 通过导入数据模型获取取数条件
	 * @param ctx
	 * @param info
	 * @return
	 */
	public static TakeDataContditionCollection getCondition(Context ctx, DataFetchInfo info) throws EASBizException, BOSException{
			// The first query finds the ids of data sources linked to this fetch whose data source
			// has state 2.
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("dataFetch.id", info.getId().toString(), CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("dataSource.state", "2", CompareType.EQUALS));
			view.setFilter(filter);
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("dataSource.id"));
			view.setSelector(sic);
			DataSourceToDataFetchCollection dsColl = DataSourceToDataFetchFactory.getLocalInstance(ctx)
					.getDataSourceToDataFetchCollection(view);
			// The set removes duplicate ids when a data source is linked more than once; if none
			// are found the method returns null, not an empty collection.
			Set dataSourceIds = new HashSet();
			int size = dsColl.size();
			for (int i = 0; i < size; ++i) {
				dataSourceIds.add(dsColl.get(i).getDataSource().getId().toString());
			}
			if (dataSourceIds.size() == 0) {
				return null;
			}

			view = new EntityViewInfo();
			filter = new FilterInfo();
			// The second query loads conditions with status 1 that belong to any of those data
			// sources, each with its data source and that source's entries, sorted by data-source
			// number.
			filter.getFilterItems().add(new FilterItemInfo("dataSource.id", dataSourceIds, CompareType.INCLUDE));
			filter.getFilterItems().add(new FilterItemInfo("status", "1", CompareType.EQUALS));
			view.setFilter(filter);
			sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("*"));
			sic.add(new SelectorItemInfo("dataSource.*"));
			sic.add(new SelectorItemInfo("dataSource.entry.*"));
			view.setSelector(sic);
			SorterItemCollection sorter = new SorterItemCollection();
			sorter.add(new SorterItemInfo("dataSource.number"));
			view.setSorter(sorter);
			return TakeDataContditionFactory.getLocalInstance(ctx)
					.getTakeDataContditionCollection(view);
	}
	
	/**
	 * 拼接插入脚本
	 * @param tableName
	 * @param info
	 * @return
	 */
	public static String getInsertSQL(String tableName,DataFetchInfo info) {
		StringBuffer insertSQL = new StringBuffer();
		// The statement ends after the column list, which uses the same seq order as the create
		// statement; for fields a and b and table T it yields INSERT INTO T(a,b).
		insertSQL.append("INSERT INTO ").append(tableName).append("(");
		// 拼接字段
		insertSQL.append(DataModelUtil.getDataFetchFieldStr(info, null));
		insertSQL.append(")");
		return insertSQL.toString();
	}
}
