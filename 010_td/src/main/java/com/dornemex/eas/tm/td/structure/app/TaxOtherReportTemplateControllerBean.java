/*
 * Maintains other report templates: checks their fields on submit and save, and disables, enables
 * or deletes them in bulk. _submit rejects a number that another record already uses, and _save
 * requires both a number and a name before calling the inherited save. The three bulk operations
 * load the records named by a set of ids and skip any whose state blocks the action, adding a
 * localized message for each one skipped. For the rest they run update or delete SQL directly on
 * T_TD_TaxOtherReportTemplate. The returned list holds only those messages, so an empty list means
 * every record was processed.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.StatusEnum;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.structure.TaxOtherReportTemplateCollection;
import com.dornemex.eas.tm.td.structure.TaxOtherReportTemplateFactory;
import com.dornemex.eas.tm.td.structure.TaxOtherReportTemplateInfo;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class TaxOtherReportTemplateControllerBean extends AbstractTaxOtherReportTemplateControllerBean
{
	private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.structure.app.TaxOtherReportTemplateControllerBean");
    
	@Override
	protected IObjectPK _submit(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		TaxOtherReportTemplateInfo info = (TaxOtherReportTemplateInfo)model;
		
		try {
			FilterInfo filter = new FilterInfo();
			// For an existing record its own id is excluded, so resubmitting it unchanged does not
			// count as a clash with itself.
			filter.getFilterItems().add(new FilterItemInfo("number", info.getNumber(), CompareType.EQUALS));
			if (info.getId() != null) {
				filter.getFilterItems().add(new FilterItemInfo("id", info.getId().toString(), CompareType.NOTEQUALS));
			}
			boolean flag = TaxOtherReportTemplateFactory.getLocalInstance(ctx).exists(filter);
			if (flag) {
				throw new TDException(TDException.NUMBER_EXIST);
			}
		}
		catch (Exception e) {
			// Every failure, including the NUMBER_EXIST TDException thrown above, reaches the
			// caller wrapped in a BOSException.
			throw new BOSException(e);
		}		
		return super._submit(ctx, info);
	}
	
	@Override
	protected ArrayList _cancel(Context ctx, Set ids) throws BOSException,
			EASBizException {
		String idStr = "";
		EntityViewInfo view = new  EntityViewInfo();
    	FilterInfo filter = new FilterInfo();
    	// The ids are copied into a HashSet to build an INCLUDE filter that loads all the named
    	// records in one query.
    	filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		view.setFilter(filter);
		
		TaxOtherReportTemplateCollection coll = 
			TaxOtherReportTemplateFactory.getLocalInstance(ctx).getTaxOtherReportTemplateCollection(view);
		TaxOtherReportTemplateInfo info = null;
		ArrayList error = new ArrayList();
		ResourceBase.getString(RES, "", ctx.getLocale(), new Object[0]);
        for (int i = 0; i < coll.size(); i++) { 
        	info = coll.get(i);
        	// Records already in DisEnable state only produce an Already_Disenable message. Every
        	// other id is appended as a quoted item, so ids a and b build "'a','b',".
        	if (StatusEnum.DisEnable.equals(info.getState())) {
        		error.add(ResourceBase.getString(RES, "Already_Disenable", ctx.getLocale(), new Object[]{info.getName()}));
        	}
        	else {
        		idStr += "'" + info.getId().toString() + "',";
        	}           
        }
        
        // The update runs only when at least one id was collected. The trailing comma is cut off
        // first, turning "'a','b'," into "'a','b'", and all records are updated in one statement.
        if (!StringUtils.isEmpty(idStr)) {
			StringBuffer sb = new StringBuffer();
        	idStr = idStr.substring(0, idStr.length()-1);
			sb.append("update T_TD_TaxOtherReportTemplate set FState = 3 where FID in (")
			  .append(idStr)
			  .append(")");
			DbUtil.execute(ctx, sb.toString());
        }
        
        return error;
	}

	protected ArrayList _cancelCancel(Context ctx, Set ids)
			throws BOSException, EASBizException {
		String idStr = "";
		EntityViewInfo view = new  EntityViewInfo();
    	FilterInfo filter = new FilterInfo();
    	filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		view.setFilter(filter);
    	
		TaxOtherReportTemplateCollection coll = 
			TaxOtherReportTemplateFactory.getLocalInstance(ctx).getTaxOtherReportTemplateCollection(view);
		ArrayList error = new ArrayList();
    	TaxOtherReportTemplateInfo info = null;
        for (int i = 0; i < coll.size(); i++) { 
        	info = coll.get(i);
        	// Already enabled records only produce an Already_Enable message; every other record
        	// gets its own update statement, built from its single id.
        	if (StatusEnum.Enable.equals(info.getState())) {
        		error.add(ResourceBase.getString(RES, "Already_Enable", ctx.getLocale(), new Object[]{info.getName()}));
        	}else{
        		idStr = "'" + info.getId() + "',";
        		if (!StringUtils.isEmpty(idStr)) {
        			StringBuffer sb = new StringBuffer();
        			idStr = idStr.substring(0, idStr.length()-1);
        			sb.append("update T_TD_TaxOtherReportTemplate set FState = 2 where FID in (")
        			.append(idStr)
        			.append(")");
        			DbUtil.execute(ctx, sb.toString());
        		}
        	}
        }
        
        return error;
	}
	
	protected ArrayList _batchDelete(Context ctx, Set ids)
	throws BOSException, EASBizException {
		String idStr = "";
		EntityViewInfo view = new  EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		view.setFilter(filter);
		
		TaxOtherReportTemplateCollection coll = 
			TaxOtherReportTemplateFactory.getLocalInstance(ctx).getTaxOtherReportTemplateCollection(view);
		ArrayList error = new ArrayList();
		TaxOtherReportTemplateInfo info = null;
		for (int i = 0; i < coll.size(); i++) { 
			info = coll.get(i);
			// An enabled record cannot be deleted and only produces an AlreadyEnable_CantDelete
			// message; every other record is deleted by its own statement.
			if (StatusEnum.Enable.equals(info.getState())){
				error.add(ResourceBase.getString(RES, "AlreadyEnable_CantDelete", ctx.getLocale(), new Object[]{info.getName()}));
			}
			else{
				idStr =  "'" + info.getId() + "',";
				if (!StringUtils.isEmpty(idStr)) {
					StringBuffer sb = new StringBuffer();
					idStr = idStr.substring(0, idStr.length()-1);
					sb.append("delete FROM T_TD_TaxOtherReportTemplate where FID in (")
					.append(idStr)
					.append(")");
					DbUtil.execute(ctx, sb.toString());
				}
			}
		}
		return error;
	}

	/**
	 * The field check runs before super._save, so nothing is saved when the number or the name is
	 * blank.
	 */
	protected IObjectPK _save(Context ctx, IObjectValue model)
	throws BOSException, EASBizException {
		//保存前的数据完整性检查
		checkBeforeSave(ctx, model);
		return super._save(ctx, model);
	}
	/**
	 * Gathers every missing field into one message before throwing. With number and name both
	 * blank the message is "<NUMBER><NotNull>;\r\n<NAME><NotNull>;\r\n". With only the name blank
	 * and the number "T01", it is "T01:<NAME><NotNull>;\r\n".
	 */
	private void checkBeforeSave(Context ctx, IObjectValue value) throws BOSException, EASBizException{
		StringBuffer errorMsg = new StringBuffer();
		String NotNull = TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "NotNull", ctx.getLocale());
		
		//编码
		if(StringUtils.isEmpty((String)value.get("number"))){
			String number = TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "NUMBER", ctx.getLocale());	
			errorMsg.append(number).append(NotNull).append(";\r\n");
		}
		//名称
		if (StringUtils.isEmpty((String)value.get("name"))) {
			String name = TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "NAME", ctx.getLocale());
			if(!StringUtils.isEmpty((String)value.get("number"))){//编码不为空时作为提示前缀
				errorMsg.append((String)value.get("number")).append(":");
				}
			errorMsg.append(name).append(NotNull).append(";\r\n");
		}
		
		if(errorMsg.length()>0){
			throw new TDException(TDException.ERROR_MSG , new Object[]{errorMsg});
		}
	}
	private static final String NEXTLINE=";\r\n";
	/**
	 * Resource bundle for the state messages in the bulk operations, as distinct from the
	 * TaxStructureResource bundle used by checkBeforeSave.
	 */
	private static final String RES = "com.dornemex.eas.tm.td.basedata.TaxBaseResource";
}
