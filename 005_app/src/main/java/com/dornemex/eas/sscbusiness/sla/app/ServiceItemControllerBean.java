/*
 * Server logic for service items. A save is rejected when another item in the same share center,
 * or in any parent center, already uses its number or name; otherwise the inherited save runs.
 * There is no tree or leaf flag to maintain here, and this class overrides no delete.
 */
package com.dornemex.eas.sscbusiness.sla.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.base.ssc.tool.ShareCenterUtils;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sscbusiness.sla.ServiceItemFactory;
import com.dornemex.eas.sscbusiness.sla.ServiceItemInfo;
import com.dornemex.util.NumericExceptionSubItem;

import org.apache.log4j.Logger;

public class ServiceItemControllerBean extends AbstractServiceItemControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.sscbusiness.sla.app.ServiceItemControllerBean");
    
    /**
     * 说明:保存时验证相同名称与编码
     */
    protected IObjectPK _save(Context ctx, IObjectValue model) throws BOSException, EASBizException {
    	if (checkRepeat(ctx, model)) {
			throw new EASBizException(new NumericExceptionSubItem("999","编码或名称重复"));
		}
    	return super._save(ctx, model);
    }
    
    private boolean checkRepeat(Context ctx, IObjectValue model) throws BOSException, EASBizException {

    	// The item's own id is excluded, so saving an existing item again does not match itself.
    	String id = ((ServiceItemInfo)model).getId().toString();
    	String name = escapeQuote(((ServiceItemInfo)model).getName());
    	String number = escapeQuote(((ServiceItemInfo)model).getNumber());
    	/**共享中心取共享中心id 背景:共享中心数据不一定与公司相同**/
    	String shareCenterId =((ServiceItemInfo)model).getShareCenter().getId().toString();
    	/**共享中心以及父级中心**/
    	String parentShareCenterIds = ShareCenterUtils.getShareCenterParentIDs(ctx, new StringBuffer(), shareCenterId);
    	StringBuffer oql = new StringBuffer();
    	// The filter uses shareCenter.id, read through a reference, where categories use a plain
    	// shareCenterId field. The item must therefore carry a share center with an id.
    	oql.append("WHERE id <> '").append(id).append("' AND (");
    	oql.append("number = '").append(number).append("' OR ");
    	oql.append("name = '").append(name).append("') ");
    	/** 获取共享中心以及父级中心 **/
    	oql.append("AND shareCenter.id in (").append(parentShareCenterIds).append(")");
    	/**
		 * 判断共享中心与当前中心编码是否重复
		 */
	    return ServiceItemFactory.getLocalInstance(ctx).exists(oql.toString());
	}

	/*
	 * 转义单引号，避免拼接到查询语句中时破坏语句
	 */
	private static String escapeQuote(String value) {
		// Doubles single quotes so a value stays one literal in the OQL. A null value is returned
		// unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Left empty, so the checkRepeat call in _save is this entity's only number and name check.
	 */
	protected void _checkNumberDup(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
    }

    protected void _checkNameDup(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
    }

}
