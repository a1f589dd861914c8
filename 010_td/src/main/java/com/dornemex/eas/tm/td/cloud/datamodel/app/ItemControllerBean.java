/*
 * Server-side item logic: a number-uniqueness check, turning a sum-item formula into the item
 * records it names, and batch enable/disable. The formula method pulls numbers out with a regular
 * expression, builds one OR filter over them and queries through the local Item instance. The two
 * batch methods share one pattern. They load the requested ids, collect a message for each item in
 * the wrong state, and update the rest with a single SQL statement through DbUtil, returning the
 * messages.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.IItem;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class ItemControllerBean extends AbstractItemControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.ItemControllerBean");

    @Override
	protected boolean _checkNumber(Context ctx, IObjectValue model)throws BOSException, EASBizException {
    	// True unless some other item, with an id different from the model's, already uses this
    	// number.
    	boolean checkNumber = true;
        ItemInfo info = (ItemInfo)model;
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("number", info.getNumber(), CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("id", info.getId(), CompareType.NOTEQUALS));
        view.setFilter(filter);
        ItemCollection coll = ItemFactory.getLocalInstance(ctx).getItemCollection(view);
        if (coll != null && coll.size()>0) checkNumber = false;
        return checkNumber;
    }
    
	@Override
	protected IObjectPK _save(Context ctx, IObjectValue model)throws BOSException, EASBizException {
		return super._save(ctx, model);
	}

	@Override
	protected IObjectPK _submit(Context ctx, IObjectValue model)throws BOSException, EASBizException {
		return super._submit(ctx, model);
	}

	@Override
	protected ItemCollection _getItemListBySumItemFormula(Context ctx,String sumItemFormula) throws BOSException, EASBizException {
		// Group 1 takes leading '(' characters. Group 2 takes a run of characters that are none of
		// + - * / ( ) | ^. Group 3 takes the operators after it. For "A01+(B02-C03)", successive
		// finds give group 2 values A01, B02 and C03.
		Pattern pt = Pattern.compile("([\\(]*)([^\\+|^\\-|^\\*|^\\/|^\\(|^\\))]{1,})([\\+|\\-|\\*|\\/|\\(|\\)]*)");
		// A null or empty formula returns null, not an empty collection, and runs no query.
		if(sumItemFormula == null || sumItemFormula.length() == 0){
			return null;
		}
		Matcher matcher = pt.matcher(sumItemFormula);
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		view.getSelector().add(new SelectorItemInfo("id"));
		view.getSelector().add(new SelectorItemInfo("number"));
		List sumItemNumber = new ArrayList();
		String itemNumber = null;
		int count = 0;
		StringBuffer maskString = new StringBuffer("(");
		// 构建过滤语句 (number = '' OR number = '')
		while (matcher.find()) {
			itemNumber = matcher.group(2);
			sumItemNumber.add(itemNumber);
			// Numbers are trimmed before filtering, so with "A01 + B02" the token "A01 " still
			// matches A01.
			if(itemNumber != null && itemNumber.trim().length() != 0){
		    	filter.getFilterItems().add(new FilterItemInfo("number", itemNumber.trim(),
		                CompareType.EQUALS));	
		    	// count grows only for non-blank numbers, so the #n indexes in the mask stay in
		    	// step with the filter items even when a token is skipped.
		    	if(count != 0){
		    		maskString.append(" OR ");
		    	}
		    	maskString.append("#").append(count);
		    	count ++;
		    }	
		}
		maskString.append(")");
		// For "A01+(B02-C03)" the mask becomes (#0 OR #1 OR #2) over three number filter items.
		filter.setMaskString(maskString.toString());
		view.setFilter(filter);
		IItem ie = ItemFactory.getLocalInstance(ctx);
		ItemCollection subItems = ie.getItemCollection(view);
		// The method throws only when none of the numbers match. The message lists every parsed
		// number.
		if(subItems == null || subItems.isEmpty()){
			throw new TDException(TDException.ERROR_MSG,new Object[]{"总计项公式出错，计算项（"+ sumItemNumber +"）不存在，请检查！"});
		}else{
			if(sumItemNumber.size() != subItems.size()){
				for(int i = 0; i < subItems.size(); i ++){
					sumItemNumber.remove(subItems.get(i).getNumber());
				}
			}
			sumItemNumber.clear();
			sumItemNumber = null;
		}
		// The result holds whichever items matched: if A01 and B02 exist but C03 does not, the two
		// found items are returned without an error.
		return subItems;
	}

	@Override
	protected ArrayList _cancel(Context ctx, Set ids)
			throws BOSException, EASBizException {
		
		// idStr collects the quoted ids of ENABLE items as 'id1','id2',… The trailing comma is
		// removed before the list goes into the IN clause.
		String idStr = "";
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Ids that match no item are absent from coll, so they produce neither an update nor a
		// message.
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		view.setFilter(filter);
		ItemCollection coll = ItemFactory.getLocalInstance(ctx).getItemCollection(view);
		ItemInfo info = null;
		ArrayList errors = new ArrayList();
		for(int i = 0; i < coll.size();i++){
			info = coll.get(i);
			// Each item that is not ENABLE adds a "number : message" string, read from the
			// TaxBaseResource bundle in the context locale, and is left unchanged.
			if(!EnableStateEnum.ENABLE.equals(info.getState())){
				errors.add(info.getNumber() + " : " + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "CANNOT_INACTIVE", ctx.getLocale()));
			}else{
				idStr += "'"+info.getId().toString()+"',";
			}
		}
		// When no item qualifies, no SQL runs and only the collected messages are returned.
		if(!StringUtils.isEmpty(idStr)){
			StringBuffer sb = new StringBuffer();
			idStr = idStr.substring(0, idStr.length() - 1);
			// The state column is written directly into T_TD_Item instead of through the entity
			// update calls. Only rows whose ids passed the state check are changed.
			sb.append("update T_TD_Item set FState = 1 where FID in (").append(idStr).append(")");
			DbUtil.execute(ctx, sb.toString());
		}
		
		return errors;
	}

	@Override
	protected ArrayList _cancelCancel(Context ctx, Set ids)
			throws BOSException, EASBizException {
		
		String idStr = "";
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		view.setFilter(filter);
		ItemCollection coll = ItemFactory.getLocalInstance(ctx).getItemCollection(view);
		ItemInfo info = null;
		ArrayList errors = new ArrayList();
		for(int i = 0; i < coll.size();i++){
			info = coll.get(i);
			// Mirror of _cancel: items that are not DISABLE get a CANNOT_ACTIVE message, and the
			// rest get FState 0 in one statement.
			if(!EnableStateEnum.DISABLE.equals(info.getState())){
				errors.add(info.getNumber() + " : " + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "CANNOT_ACTIVE", ctx.getLocale()));
			}else{
				idStr += "'"+info.getId().toString()+"',";
			}
		}
		if(!StringUtils.isEmpty(idStr)){
			StringBuffer sb = new StringBuffer();
			idStr = idStr.substring(0, idStr.length() - 1);
			sb.append("update T_TD_Item set FState = 0 where FID in (").append(idStr).append(")");
			DbUtil.execute(ctx, sb.toString());
		}
		
		return errors;
	}
    
}
