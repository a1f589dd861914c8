/*
 * Server-side logic for item-dimension records that keeps the FIsReference column of T_TD_Item in
 * step with the items their entry lines point to, and that enables or disables dimensions. Save
 * and submit first set the flag to 1 for every item on the record's entries, then hand the record
 * to the inherited save or submit. Delete loads the record and sets the flag to 0 for those of its
 * items that no other dimension's entry uses, then calls the inherited delete. Single-record
 * disable and enable throw on a state mismatch, while the set-based versions collect a message per
 * refused record and update the rest in one SQL statement.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.TDCloudException;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionEntryCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionEntryInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionInfo;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class ItemDimensionControllerBean extends AbstractItemDimensionControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.datamodel.app.ItemDimensionControllerBean");
	/**
	 * Returns true when no other item dimension has this number. The filter matches the same
	 * number with a different id, so the record being edited does not count against itself.
	 * Example: editing record A numbered N while record B also has N gives a collection of one and
	 * returns false.
	 */
	@Override
	protected boolean _checkNumber(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		boolean checkNumber = true;
		ItemDimensionInfo info = (ItemDimensionInfo)model;
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("number",info.getNumber(),CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("id",info.getId(),CompareType.NOTEQUALS));
		view.setFilter(filter);
		ItemDimensionCollection coll = ItemDimensionFactory.getLocalInstance(ctx).getItemDimensionCollection(view);
		if(coll!=null && coll.size()>0)
		{
			checkNumber = false;
		}
		return checkNumber;
	}
    /**
     * The flags are written before the inherited save, so an exception from the update stops the
     * method before the save runs; _submit follows the same order.
     */
    @Override
	protected IObjectPK _save(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
    	SaveBackItem(ctx,model);
		return super._save(ctx, model);
	}
	@Override
	protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException{
    	SaveBackItem(ctx,model);
		return super._submit(ctx, model);
	}
	/**
	 * Collects the distinct ids of the items named by the entry lines and skips lines without an
	 * item. Because it uses a HashSet, two lines naming the same item yield one id. Nothing is
	 * written when no line has an item, which also keeps buildPlaceholders from being called with
	 * zero.
	 */
	private void SaveBackItem(Context ctx, IObjectValue model) throws BOSException
	{
    	ItemDimensionInfo info = (ItemDimensionInfo)model;
    	ItemDimensionEntryCollection entries = info.getEntry();
    	Set items = new HashSet();
    	for(int i=0;i<entries.size();i++)
    	{
    		ItemDimensionEntryInfo entryInfo = entries.get(i);
    		if(entryInfo.getItem()!=null)
    		{
    			items.add(entryInfo.getItem().getId().toString());
    		}
    	}
    	if(items.size()>0)
    	{
    		//回写项目表
    		StringBuffer sb = new StringBuffer();
    		sb.append("update T_TD_Item set FIsReference = 1 where FID in (").append(buildPlaceholders(items.size())).append(")");
    		DbUtil.execute(ctx, sb.toString(), items.toArray());
    	}
	}
	/**
	 * Builds count comma-separated question marks for an IN clause, so each id is bound as a
	 * parameter. A count of 3 gives ?,?,? and a count of 0 gives an empty string.
	 */
	private static String buildPlaceholders(int count)
	{
		StringBuffer sb = new StringBuffer();
		for(int i=0;i<count;i++)
		{
			if(i>0)
			{
				sb.append(",");
			}
			sb.append("?");
		}
		return sb.toString();
	}
	/**
	 * The record is loaded before the inherited delete runs, because its entry lines are the
	 * source of the item ids.
	 */
	@Override
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException,
			EASBizException {
		ItemDimensionInfo info = ItemDimensionFactory.getLocalInstance(ctx).getItemDimensionInfo(pk);
		ItemDimensionEntryCollection entries = info.getEntry();
    	Set items = new HashSet();
    	for(int i=0;i<entries.size();i++)
    	{
    		ItemDimensionEntryInfo entryInfo = entries.get(i);
    		if(entryInfo.getItem()!=null)
    		{
    			items.add(entryInfo.getItem().getId().toString());
    		}
    	}
    	//检查其他引用
		String sql = "select FItemID from t_td_itemdimensionentry where FParentID!=?";
		IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[]{info.getId().toString()});
		String itemId = "";
		try
		{
			while (rs.next())
			{
				itemId = rs.getString("FItemID");
				items.remove(itemId);
			}
		}
		catch (SQLException e)
		{
			// A read failure is rethrown as BOSException before any flag is changed or the record
			// is deleted.
			throw new BOSException(e);
		}
    	if(items.size()>0)
    	{
    		//回写项目表
    		StringBuffer sb = new StringBuffer();
    		sb.append("update T_TD_Item set FIsReference = 0 where FID in (").append(buildPlaceholders(items.size())).append(")");
    		DbUtil.execute(ctx, sb.toString(), items.toArray());
    	}
		super._delete(ctx, pk);
	}
	/**
	 * Unlike the set-based _cancel, this path throws TDCloudException when the record is not
	 * ENABLE. It writes the freshly loaded record back through the inherited update and does not
	 * use the passed model.
	 */
	@Override
	protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		ItemDimensionInfo info = ItemDimensionFactory.getLocalInstance(ctx).getItemDimensionInfo(pk);
		checkBeforeCancel(ctx, info);
		info.setState(EnableStateEnum.DISABLE);
		super._update(ctx, pk, info);
	}
	@Override
	protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		ItemDimensionInfo info = ItemDimensionFactory.getLocalInstance(ctx).getItemDimensionInfo(pk);
	    checkBeforeCancelCancel(ctx,info);
		info.setState(EnableStateEnum.ENABLE);
		super._update(ctx, pk, info);
	}
	/**
	 * 校验是否可以禁用
	 * 
	 * @param ctx
	 * @param info
	 * @throws BOSException
	 * @throws EASBizException
	 */
	private void checkBeforeCancel(Context ctx, ItemDimensionInfo info)
			throws BOSException, EASBizException {
		if (!EnableStateEnum.ENABLE.equals(info.getState())) {
			throw new TDCloudException(TDCloudException.CANCEL_STATUS_ERROR);
		}
	}
	/**
	 * 校验是否可以启用
	 * 
	 * @param ctx
	 * @param info
	 * @throws BOSException
	 * @throws EASBizException
	 */
	private void checkBeforeCancelCancel(Context ctx, ItemDimensionInfo info)
			throws BOSException, EASBizException {
		if (EnableStateEnum.ENABLE.equals(info.getState())) {
			throw new TDCloudException(TDCloudException.CANCELCANCEL_STATUS_ERROR);
		}
	}
	/**
	 * Loads only the records whose ids are in the given set, so ids that match no record are
	 * neither reported nor updated. A record not in ENABLE state adds a localized message,
	 * prefixed with its number, to the returned list.
	 */
	@Override
	protected ArrayList _cancel(Context ctx, Set ids) throws BOSException, EASBizException 
	{
		String idStr = "";
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id",new HashSet(ids),CompareType.INCLUDE));
		view.setFilter(filter);
		ItemDimensionCollection coll = ItemDimensionFactory.getLocalInstance(ctx).getItemDimensionCollection(view);
		ItemDimensionInfo info = null;
		ArrayList errors = new ArrayList();
		for(int i=0;i<coll.size();i++)
		{
			info = coll.get(i);
			if(!EnableStateEnum.ENABLE.equals(info.getState()))
			{
				errors.add(info.getNumber() + " : "+ TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "CANNOT_INACTIVE",
						ctx.getLocale()));
			}
			else
			{
				// Quoted ids are joined with a trailing comma. For ids A and B, idStr becomes
				// 'A','B', and the last comma is cut off before the list goes into the IN clause.
				idStr += "'" + info.getId().toString() + "',";
			}
		}
		// When no record qualified, idStr stays empty, no update runs, and only the errors are
		// returned.
		if (!StringUtils.isEmpty(idStr)) 
		{
			StringBuffer sb = new StringBuffer();
			// 去掉字符串结尾的逗号
			idStr = idStr.substring(0, idStr.length() - 1);
			sb.append("update T_TD_ItemDimension set FState = 1 where FID in (").append(idStr).append(")");
			DbUtil.execute(ctx, sb.toString());
		}
		return errors;
	}
	/**
	 * Mirrors _cancel: records not in DISABLE state are reported, and the rest get FState 0 in one
	 * statement.
	 */
	@Override
	protected ArrayList _cancelCancel(Context ctx, Set ids)
			throws BOSException, EASBizException {
		String idStr = "";
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id",new HashSet(ids),CompareType.INCLUDE));
		view.setFilter(filter);
		ItemDimensionCollection coll = ItemDimensionFactory.getLocalInstance(ctx).getItemDimensionCollection(view);
		ItemDimensionInfo info = null;
		ArrayList errors = new ArrayList();
		for(int i=0;i<coll.size();i++)
		{
			info = coll.get(i);
			if(!EnableStateEnum.DISABLE.equals(info.getState()))
			{
				errors.add(info.getNumber() + " : "+ TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "CANNOT_ACTIVE",
						ctx.getLocale()));
			}
			else
			{
				idStr += "'" + info.getId().toString() + "',";
			}
		}
		if (!StringUtils.isEmpty(idStr)) 
		{
			StringBuffer sb = new StringBuffer();
			// 去掉字符串结尾的逗号
			idStr = idStr.substring(0, idStr.length() - 1);
			sb.append("update T_TD_ItemDimension set FState = 0 where FID in (").append(idStr).append(")");
			DbUtil.execute(ctx, sb.toString());
		}
		return errors;
	}
}
