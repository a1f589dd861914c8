/*
 * Turns a serialized filter string into the SQL a BOS query would run, without executing it.
 * structureFilter and autoStructureFilter both get the query named by queryPK locally, attach a
 * filter rebuilt by getDataFilterInfo and return the executor's generated SQL. They differ only in
 * selecting id versus id and number. getDataFilterInfo parses the string and rebuilds each item
 * with its brackets and logic word, passing items that carry a value through DateUtil.
 */
package com.dornemex.eas.tm.im.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.dao.query.QueryExecutorFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.eas.base.commonquery.RowObject;
import com.dornemex.eas.base.commonquery.app.CommonQueryUtil;

import java.util.ArrayList;

public class IMSQLUtil {
	
	/**
	 * 根据数据过滤条件得到结构性过滤SQL。
	 * @param ctx
	 * @param filterItems
	 * @param queryPK QueryPK的字符串
	 * @return
	 * @throws BOSException
	 */
	public static String structureFilter(Context ctx, String filterItems, String queryPK) throws BOSException
	{
		IQueryExecutor iQueryExecutor = QueryExecutorFactory.getLocalInstance(ctx, new MetaDataPK(queryPK));
		EntityViewInfo evi = new EntityViewInfo();
		SelectorItemInfo _info = new SelectorItemInfo("id");
		evi.getSelector().add(_info);
		// A null or empty filter string leaves the view unfiltered, so the SQL covers every row of
		// the query; parse failures are rethrown wrapped in BOSException.
		if (filterItems != null && filterItems.length() > 0)
		{
			try
			{
				evi.setFilter(new FilterInfo(IMSQLUtil.getDataFilterInfo(filterItems)));
			}catch (ParserException e)
			{
				throw new BOSException(e);
			}
		}
		iQueryExecutor.setObjectView(evi);
		// The SQL is read after the view is attached on the line before, so it reflects the
		// selector and filter built here.
		String sql = iQueryExecutor.getSQL();
		return sql;
	}
	
	/**
	 * 自动过滤数据
	 * @param ctx
	 * @param filterItems
	 * @param queryPK QueryPK的字符串
	 * @return
	 * @throws BOSException
	 */
	public static String autoStructureFilter(Context ctx, String filterItems, String queryPK) throws BOSException
	{
		IQueryExecutor iQueryExecutor = QueryExecutorFactory.getLocalInstance(ctx, new MetaDataPK(queryPK));
		EntityViewInfo evi = new EntityViewInfo();
		// Same steps as structureFilter, except the number field is selected as well.
		evi.getSelector().add(new SelectorItemInfo("id"));
		evi.getSelector().add(new SelectorItemInfo("number"));
		
		if (filterItems != null && filterItems.length() > 0)
		{
			try
			{
				evi.setFilter(new FilterInfo(IMSQLUtil.getDataFilterInfo(filterItems)));
			}catch (ParserException e)
			{
				throw new BOSException(e);
			}
		}
		iQueryExecutor.setObjectView(evi);
		String sql = iQueryExecutor.getSQL();
		return sql;
	}
	
	public static String getDataFilterInfo(String filterItems) throws ParserException
	{

		FilterInfo filterInfo = new FilterInfo(filterItems);
		int filterSize = filterInfo.getFilterItems().size(); // 过滤项的个数
		// getRowInfos supplies the bracket and logic parts for the filter; they are read by the
		// same index as the filter items in the loop below.
		ArrayList rowInfos = CommonQueryUtil.getRowInfos(filterInfo);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < filterSize; i++)
		{
			RowObject rowObject = (RowObject) rowInfos.get(i);
			FilterItemInfo filterItemInfo = (FilterItemInfo)filterInfo.getFilterItems().get(i);
			// EMPTY、NOTEMPTY比较条件的CompareValue设置为null
			if(filterItemInfo.getCompareType() == CompareType.EMPTY || filterItemInfo.getCompareType() == CompareType.NOTEMPTY)
			{
				 filterItemInfo.setCompareValue(null);
			}
			sb.append(rowObject.getLeftBracket().toString());
			// Items with a value go through DateUtil.getDataFilterInfo. Items without one,
			// including every EMPTY and NOTEMPTY item after the reset above, use the item's own
			// toString.
			if (filterItemInfo.getCompareValue() != null)
			{
				sb.append(DateUtil.getDataFilterInfo(filterItemInfo));
			}
			else
			{
				sb.append(filterItemInfo.toString());
			}
			// Each item appends left bracket, item text, right bracket, a space, its logic word
			// and a space; two items give two such groups in order.
			sb.append(rowObject.getRightBracket().toString()).append(" ");
			sb.append(rowObject.getLogic().toString()).append(" ");
		}
		return sb.toString();
	}
}
