/*
 * Static helpers for tax data pages. They turn a filter formula into the SQL that a query metadata
 * object would run, coerce cell values to BigDecimal, compare single or array-valued entity
 * references by id, load an item dimension with its nested entries, compute month bounds, and
 * build grid column descriptors from a dimension. getColumnsByDimension keeps an entry as a column
 * only when both isFitTaxType and isNeedStat accept it, and isFitTaxType relies on isEmpty.
 * Methods that take a Context use the remote factory when it is null and the local one otherwise.
 * No state is shared between calls.
 */
package com.dornemex.eas.tm.td.cloud.utils;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.common.variant.Variant;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.dao.query.QueryExecutorFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.IItemDimension;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionEntryInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemFormatEnum;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TDCloudUtil {

	/**
	 * 根据公式得到查询语义
	 * 
	 * @param ctx
	 *            上下文
	 * @param filterItems
	 *            过滤条件公式
	 * @param queryPK
	 *            查询语义
	 * @return 查询SQL
	 * @throws BOSException
	 */
	public static String structureFilter(Context ctx, String filterItems, String queryPK) throws BOSException {

		// A null ctx means no server context is at hand, so the remote executor is used; otherwise
		// the local one runs inside the given context.
		IQueryExecutor exec = null;

		if (null == ctx) {
			exec = QueryExecutorFactory.getRemoteInstance(new MetaDataPK(queryPK));
		} else {
			exec = QueryExecutorFactory.getLocalInstance(ctx, new MetaDataPK(queryPK));
		}

		EntityViewInfo view = new EntityViewInfo();

		// Only id is selected, so the generated SQL projects that single field whatever the filter
		// is.
		view.getSelector().add(new SelectorItemInfo("id"));

		// A null or empty formula leaves the view unfiltered, so the SQL covers every row; a
		// formula that fails to parse surfaces as a BOSException wrapping the ParserException.
		if (filterItems != null && filterItems.length() > 0) {
			try {
				view.setFilter(new FilterInfo(filterItems));
			} catch (ParserException e) {
				throw new BOSException(e);
			}
		}

		exec.setObjectView(view);

		return exec.getSQL();
	}

	/**
	 * Null input returns null and a BigDecimal is returned as is; an empty or null Variant and any
	 * value whose text starts with "#PARAMETER" become zero; anything else is parsed from
	 * toString, so "12.50" gives 12.50 while non-numeric text throws NumberFormatException.
	 */
	public static BigDecimal toBigDecimal(Object obj) {

		BigDecimal retValue = null;
		if (obj != null) {
			if (obj instanceof BigDecimal) {
				retValue = (BigDecimal) obj;
			} else {
				if (obj instanceof Variant) {
					Variant v = (Variant) obj;
					if (v.isEmpty() || v.isNull()) {
						return new BigDecimal(0d);
					}
				}
				if (obj.toString().startsWith("#PARAMETER")) {
					return new BigDecimal(0d);
				}
				retValue = new BigDecimal(obj.toString());
			}
		}

		return retValue;
	}

	/**
	 * A non-array argument is wrapped in a one-element array, so a single object and a one-element
	 * array compare alike. Every element must be a CoreBaseInfo or null, or the cast throws. Nulls
	 * are skipped and matching is by id, ignoring order: old [A,B] and new [B,A] give true, old
	 * [A,B] and new [A,A] give false, and null against null gives true because both maps stay
	 * empty.
	 */
	public static boolean isEqual(Object newValue, Object oldValue) {
		Object[] newValueArr = null;
		if (newValue instanceof Object[]) {
			newValueArr = (Object[]) newValue;
		} else {
			newValueArr = new Object[] { newValue };
		}

		Object[] oldValueArr = null;
		if (oldValue instanceof Object[]) {
			oldValueArr = (Object[]) oldValue;
		} else {
			oldValueArr = new Object[] { oldValue };
		}

		if (newValueArr.length != oldValueArr.length) {
			return false;
		}

		Map oldValueMap = new HashMap();
		CoreBaseInfo oldValueInfo = null;
		for (int i = 0; i < oldValueArr.length; i++) {
			oldValueInfo = (CoreBaseInfo) oldValueArr[i];
			if (oldValueInfo != null)
				oldValueMap.put(oldValueInfo.getId().toString(), oldValueInfo);
		}

		Map newValueMap = new HashMap();
		CoreBaseInfo newValueInfo = null;
		for (int i = 0; i < newValueArr.length; i++) {
			newValueInfo = (CoreBaseInfo) newValueArr[i];
			if (newValueInfo != null) {
				newValueMap.put(newValueInfo.getId().toString(), newValueInfo);
				// Returns as soon as a new id is missing from the old set; ids present only in the
				// old set are caught by the size check below.
				if (oldValueMap.get(newValueInfo.getId().toString()) == null)
					return false;
			}
		}

		// Duplicate ids collapse to one map key, so equal array lengths can still yield maps of
		// different sizes.
		if (oldValueMap.size() != newValueMap.size())
			return false;
		else {
			return true;
		}

	}

	public static boolean isEmpty(String id) {
		// Besides null and what StringUtils.isEmpty rejects, the literal text "null" also counts
		// as empty.
		if (id == null || StringUtils.isEmpty(id) || id.equals("null"))
			return true;
		else {
			return false;
		}
	}

	public static com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionInfo getItemDimensionInfo(Context ctx, String itemDimensionId) throws EASBizException, BOSException {
		IItemDimension iitem = null;
		if (ctx == null) {
			iitem = ItemDimensionFactory.getRemoteInstance();
		} else {
			iitem = ItemDimensionFactory.getLocalInstance(ctx);
		}

		// The selector loads the header plus the entries with their items, sum items and sum
		// source items, the merge entries with their items, and the tax report sheet, so callers
		// can read these nested fields from the returned info without further queries.
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add("*");
		sic.add("entry.*");
		sic.add("entry.item.*");
		sic.add("entry.item.sumItems.*");
		sic.add("entry.item.sumItems.sourceItem.*");
		sic.add("mergeEntry.*");
		sic.add("mergeEntry.item.*");
		sic.add("taxReportSheet.*");
		ItemDimensionInfo dimensionInfo = iitem.getItemDimensionInfo(new ObjectUuidPK(itemDimensionId), sic);

		return dimensionInfo;

	}

	public static Date getMonthFirstDay(int year, int month) {
		// The time of day stays that of the current clock, not midnight.
		Calendar newDate = Calendar.getInstance();
		newDate.set(Calendar.YEAR, year);
		// The month argument is 1-based and Calendar months are 0-based, so month 2 selects
		// February.
		newDate.set(Calendar.MONTH, month - 1);
		newDate.set(Calendar.DATE, 1);
		return newDate.getTime();
	}

	public static Date getMonthLastDay(int year, int month) {
		Calendar newDate = Calendar.getInstance();
		// start from day 1 so a shorter target month does not roll over into the next one
		newDate.set(Calendar.DATE, 1);
		newDate.set(Calendar.YEAR, year);
		newDate.set(Calendar.MONTH, month - 1);
		// With the day pinned to 1, getActualMaximum measures the target month itself: 28 or 29
		// for month 2 depending on the year, 31 for month 12. The time of day remains the current
		// one.
		newDate.set(Calendar.DATE, newDate.getActualMaximum(Calendar.DAY_OF_MONTH));
		return newDate.getTime();
	}

	/**
	 * 构建表格列
	 */
	public static List getColumnsByDimension(ItemDimensionInfo dimensionInfo, String taxTypeId, int statPeriod) {
		// Fixed columns come first in a set order, then one amount column per qualifying dimension
		// entry; each column is a map of label, name, hidden, dataType and, for some, settable,
		// formatter, width or archiveUrl.
		List ret = new ArrayList();
		Map headColumn = null;

		// 序号
		headColumn = new HashMap();
		headColumn.put("label", "序号");
		headColumn.put("name", "customSn");
		headColumn.put("hidden", false);// 隐藏栏位
		headColumn.put("settable", false);
		headColumn.put("dataType", DataTypeEnum.String);
		ret.add(headColumn);
		headColumn = null;

		headColumn = new HashMap();
		headColumn.put("label", "FID");
		headColumn.put("name", "FID");
		headColumn.put("hidden", true);// 隐藏栏位
		headColumn.put("settable", false);
		headColumn.put("dataType", DataTypeEnum.String);
		ret.add(headColumn);

		headColumn = new HashMap();
		headColumn.put("label", "FGROUPID");
		headColumn.put("name", "FGROUPID");
		headColumn.put("hidden", true);// 隐藏栏位
		headColumn.put("settable", false);
		headColumn.put("dataType", DataTypeEnum.String);
		ret.add(headColumn);

		headColumn = new HashMap();
		headColumn.put("label", "FPARENTID");
		headColumn.put("name", "FPARENTID");
		headColumn.put("hidden", true);// 隐藏栏位
		headColumn.put("settable", false);
		headColumn.put("dataType", DataTypeEnum.String);
		ret.add(headColumn);
		headColumn = null;

		headColumn = new HashMap();
		headColumn.put("label", "FCOMPANYID");
		headColumn.put("name", "FCOMPANYID");
		headColumn.put("hidden", true);// 隐藏栏位
		headColumn.put("settable", false);
		headColumn.put("dataType", DataTypeEnum.String);
		ret.add(headColumn);

		// 公司
		headColumn = new HashMap();
		headColumn.put("label", "公司");
		headColumn.put("name", "FBILLNAME");
		headColumn.put("hidden", false);// 隐藏栏位
		headColumn.put("formatter", "groupFomatter");
		headColumn.put("width", 380);
		headColumn.put("dataType", DataTypeEnum.String);
		ret.add(headColumn);

		// 公司总数
		headColumn = new HashMap();
		headColumn.put("label", "公司总数");
		headColumn.put("name", "FCOMPANYTOTAL");
		headColumn.put("formatter", "companyTotalFormat");
		headColumn.put("hidden", false);// 隐藏栏位
		headColumn.put("dataType", DataTypeEnum.String);
		ret.add(headColumn);

		// 区域
		headColumn = new HashMap();
		headColumn.put("label", "区域");
		headColumn.put("name", "FAREANAME");
		headColumn.put("hidden", false);
		headColumn.put("dataType", DataTypeEnum.String);
		ret.add(headColumn);

		// 省/直辖市
		headColumn = new HashMap();
		headColumn.put("label", "省/直辖市");
		headColumn.put("name", "FPROVINCENAME");
		headColumn.put("hidden", false);
		headColumn.put("dataType", DataTypeEnum.String);
		ret.add(headColumn);

		// 城市
		headColumn = new HashMap();
		headColumn.put("label", "城市");
		headColumn.put("name", "FCITYNAME");
		headColumn.put("hidden", false);
		headColumn.put("dataType", DataTypeEnum.String);
		ret.add(headColumn);

		// 区/县
		headColumn = new HashMap();
		headColumn.put("label", "区/县");
		headColumn.put("name", "FREGIONNAME");
		headColumn.put("hidden", false);
		headColumn.put("dataType", DataTypeEnum.String);
		ret.add(headColumn);

		// 年
		headColumn = new HashMap();
		headColumn.put("label", "年");
		headColumn.put("name", "FYEAR");
		headColumn.put("hidden", false);
		headColumn.put("dataType", DataTypeEnum.String);
		ret.add(headColumn);

		// 半年
		headColumn = new HashMap();
		headColumn.put("label", "半年");
		headColumn.put("name", "FHALFYEAR");
		headColumn.put("formatter", "halfYearFomatter");
		headColumn.put("hidden", false);
		headColumn.put("dataType", DataTypeEnum.String);
		ret.add(headColumn);

		// 季度
		headColumn = new HashMap();
		headColumn.put("label", "季度");
		headColumn.put("name", "FQUARTER");
		headColumn.put("formatter", "quarterFomatter");
		headColumn.put("hidden", false);
		headColumn.put("dataType", DataTypeEnum.String);
		ret.add(headColumn);

		// 月
		headColumn = new HashMap();
		headColumn.put("label", "月");
		headColumn.put("name", "FMONTH");
		headColumn.put("hidden", false);
		headColumn.put("dataType", DataTypeEnum.String);
		ret.add(headColumn);

		headColumn = new HashMap();
		headColumn.put("label", "FLEVEL");
		headColumn.put("name", "FLEVEL");
		headColumn.put("hidden", true);// 隐藏栏位
		headColumn.put("settable", false);
		headColumn.put("dataType", DataTypeEnum.String);
		ret.add(headColumn);

		headColumn = new HashMap();
		headColumn.put("label", "FISLEAF");
		headColumn.put("name", "FISLEAF");
		headColumn.put("hidden", true);// 隐藏栏位
		headColumn.put("settable", false);
		headColumn.put("dataType", DataTypeEnum.String);
		ret.add(headColumn);

		int it = 0;

		headColumn = new HashMap();
		headColumn.put("label", "FISSHOW");
		headColumn.put("name", "FISSHOW");
		headColumn.put("hidden", true);// 隐藏栏位
		headColumn.put("settable", false);
		headColumn.put("dataType", DataTypeEnum.String);
		ret.add(headColumn);

		// Sorting by seq before the loop makes the amount columns follow the entries' seq order.
		dimensionInfo.getEntry().sort("seq");
		ItemDimensionEntryInfo entryInfo = null;

		int size = dimensionInfo.getEntry().size();
		for (int i = 0; i < size; i++) {
			entryInfo = dimensionInfo.getEntry().get(i);
			// An entry becomes a column only when its tax type matches the request and its
			// statistics period applies to statPeriod.
			if (isFitTaxType(entryInfo, taxTypeId) && isNeedStat(entryInfo, statPeriod)) {
				headColumn = new HashMap();
				headColumn.put("label", entryInfo.getAlias());
				// The item field is upper-cased to fit the upper-case naming of the fixed columns
				// such as FID; a null item field would throw here.
				headColumn.put("name", entryInfo.getItemField().toUpperCase());
				headColumn.put("hidden", entryInfo.isIsHide());// 隐藏栏位
				headColumn.put("dataType", DataTypeEnum.Amount);

				// Only the thousands, percentage and defaults formats set a formatter; any other
				// or null format leaves the key absent.
				if (ItemFormatEnum.thousands.equals(entryInfo.getItemFormat())) {
					headColumn.put("formatter", "thousandsFomatter");
				} else if (ItemFormatEnum.percentage.equals(entryInfo.getItemFormat())) {
					headColumn.put("formatter", "percentageFomatter");
				} else if (ItemFormatEnum.defaults.equals(entryInfo.getItemFormat())) {
					headColumn.put("formatter", "defaults");
				}

				headColumn.put("width", 120);
				// archiveUrl carries the referenced object's id as text, or null when the entry
				// has none.
				headColumn.put("archiveUrl", entryInfo.getArchiveUrl() != null ? entryInfo.getArchiveUrl().getId().toString() : null);

				ret.add(headColumn);
			}
		}

		return ret;
	}

	public static boolean isNeedStat(ItemDimensionEntryInfo entryInfo, int statPeriod) {
		// An entry without a statistics period, or with value 0, is shown for every period;
		// otherwise only an exact match passes, so an entry with 3 is kept for statPeriod 3 and
		// dropped for 1.
		if (entryInfo.getStatPeriod() != null && entryInfo.getStatPeriod().getValue() != 0 && entryInfo.getStatPeriod().getValue() != statPeriod)
			return false;
		return true;
	}

	public static boolean isFitTaxType(ItemDimensionEntryInfo entryInfo, String taxTypeId) {
		// An empty tax type id means no tax filter, so every entry fits.
		if (isEmpty(taxTypeId))
			return true;

		// An entry is rejected only when its item or its tax report sheet carries a tax type whose
		// id differs; entries with neither tax type set always pass.
		if (entryInfo.getItem() != null && entryInfo.getItem().getTaxType() != null && !taxTypeId.equals(entryInfo.getItem().getTaxType().getId().toString()))
			return false;
		if (entryInfo.getTaxReportSheet() != null && entryInfo.getTaxReportSheet().getTaxType() != null && !taxTypeId.equals(entryInfo.getTaxReportSheet().getTaxType().getId().toString()))
			return false;
		return true;
	}
}
