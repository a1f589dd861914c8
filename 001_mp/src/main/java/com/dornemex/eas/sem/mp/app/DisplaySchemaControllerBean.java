/*
 * Server-side controller for display schema records. Adds and updates first pass a validation step
 * that rejects blank or duplicate numbers and names. Deletes first remove the linked KPI rows. Two
 * read methods return the schemas the caller may view and a schema's selected KPIs. The number and
 * name duplicate checks build the same filter: scoped by company when one is set, always scoped by
 * creator, and differing only in the field compared.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.data.SortType;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.IPermission;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.DisplaySchemaInfo;
import com.dornemex.eas.sem.mp.DisplaySchemaKPIFactory;
import com.dornemex.eas.sem.mp.IDisplaySchemaKPI;
import com.dornemex.eas.sem.mp.ISchemaKPI;
import com.dornemex.eas.sem.mp.SchemaKPICollection;
import com.dornemex.eas.sem.mp.SchemaKPIFactory;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * 指标分析仪表盘业务控制类
 * 
 */
public class DisplaySchemaControllerBean extends AbstractDisplaySchemaControllerBean {
	private static final long serialVersionUID = 861932432114060574L;
	/**
	 * Used by _getPermCollection to record exceptions raised while listing schemas.
	 */
	Logger logger	=	Logger.getLogger("com.dornemex.eas.sem.mp.app.DisplaySchemaControllerBean");
	
	@Override
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		// Linked SchemaKPI rows, then DisplaySchemaKPI rows, whose displaySchema equals this key
		// are deleted before the schema row itself, so no child row is left pointing at a removed
		// schema.
		deleteDsKpi(ctx, pk);
		deleteDsRpt(ctx, pk);
		super._delete(ctx, pk);
	}
	
	//删除关联仪表盘指标分录(DisplaySchemaKPI)
	private void deleteDsRpt(Context ctx, IObjectPK pk) throws EASBizException, BOSException {
		IDisplaySchemaKPI dsKpi = DisplaySchemaKPIFactory.getLocalInstance(ctx);		
		FilterInfo filter=new FilterInfo();
		// The filter holds one item comparing displaySchema with the key's id value, so every
		// DisplaySchemaKPI row of this schema is matched by delete(filter).
		filter.getFilterItems().add(new FilterItemInfo("displaySchema",pk.getKeyValue("id")));
		dsKpi.delete(filter);
	}

	//删除关联方案指标(SchemaKPI)
	private void deleteDsKpi(Context ctx, IObjectPK pk) throws EASBizException, BOSException {
		ISchemaKPI dsRpt = SchemaKPIFactory.getLocalInstance(ctx);
		FilterInfo filter=new FilterInfo();
		// Same single-item filter as deleteDsRpt, but applied through the SchemaKPI interface, so
		// the SchemaKPI rows of this schema are removed.
		filter.getFilterItems().add(new FilterItemInfo("displaySchema",pk.getKeyValue("id")));
		dsRpt.delete(filter);
	}

	@Override
	protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		// Validation runs before the insert, so a rejected model never reaches super._addnew.
		addNewCheck(ctx, model);
		return super._addnew(ctx, model);
	}
	
	@Override
	protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		// Updates reuse the add-time checks; the duplicate checks exclude the record's own id, so
		// saving an unchanged record does not collide with itself.
		addNewCheck(ctx, model);
		super._update(ctx, pk, model);
	}
	
	/**
	 * Runs four checks in a fixed order: number blank, number duplicate, name blank, name
	 * duplicate. An exception from any check ends the sequence, so the caller sees only the first
	 * failure.
	 */
	protected void addNewCheck(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        // 检查编码非空
        this._checkNumberBlank(ctx, model);
        // 检查编码重复
        this._checkNumberDup(ctx, model);
		
        // 检查名称非空
        this._checkNameBlank(ctx, model);
		
		// 检查名称重复
		this._checkNameDup(ctx, model);
	}
	
	@Override
	protected void _checkNumberDup(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		// Treats the model as a DisplaySchemaInfo and asks whether another record already uses its
		// number within the same company and creator scope.
		DisplaySchemaInfo dsInfo = (DisplaySchemaInfo) model;
		FilterInfo filter = new FilterInfo();
		FilterItemInfo filterItem = new FilterItemInfo("number", dsInfo.getNumber(), CompareType.EQUALS);
		filter.getFilterItems().add(filterItem);		
		
		// mask counts the filter items, and maskString names them #0, #1 and so on, joined by and.
		// It must hold exactly one reference per item added, in the order the items were added.
		int mask = 0;
		StringBuffer maskString = new StringBuffer();
		// #0 refers to the number equality item added above.
		maskString.append("#" + mask);
		// An id is present on update, and excluding it stops the record from matching itself. New
		// records have no id and skip this item.
		if (dsInfo.getId() != null) {
			filterItem = new FilterItemInfo("id", dsInfo.getId(), CompareType.NOTEQUALS);
			filter.getFilterItems().add(filterItem);
			mask ++;
			maskString.append(" and #" + mask);
		}
		
        // 所属组织
        if (dsInfo.getCompany() != null) {
            // Company scope applies only when one is set; without it, numbers are compared across
            // companies for the same creator.
            String orgId = dsInfo.getCompany().getId().toString();
            filterItem = new FilterItemInfo("company", orgId);
            filter.getFilterItems().add(filterItem);
            mask ++;
            maskString.append(" and #" + mask);
        }

        // 创建人，未设置时取当前用户
        UserInfo creator = dsInfo.getCreator();
        // The creator item is added in every case, using the caller's id when the model has no
        // creator, so a number only has to be unique per creator.
        if (creator == null) {
        	creator = new UserInfo();
        	creator.setId(BOSUuid.read(ctx.getCaller().toString()));
        }        
        filter.getFilterItems().add(new FilterItemInfo("creator", creator.getId().toString()));
        mask ++;
        maskString.append(" and #" + mask);
		
		// Example: an update with a company set yields the items number, id, company and creator,
		// and the mask "#0 and #1 and #2 and #3"; a new record without a company yields "#0 and
		// #1".
		filter.setMaskString(maskString.toString());

		EntityViewInfo view = new EntityViewInfo();
    	view.setFilter(filter);

    	SorterItemCollection sorter = new SorterItemCollection();
    	SorterItemInfo sorterItem = new SorterItemInfo("id");
    	sorter.add(sorterItem);
    	// Any match throws CHECKDUPLICATED, with the number property's display alias followed by
    	// the entered number as its argument.
    	if (super._exists(ctx, filter)) {
    		String number = this._getPropertyAlias(ctx, dsInfo, "number") + dsInfo.getNumber();
    		throw new EASBizException(EASBizException.CHECKDUPLICATED, new Object[] {number});
    	}
	}
	
	@Override
	protected void _checkNameDup(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		// Built the same way as _checkNumberDup, except that the first item compares name; the
		// mask layout, id exclusion and company and creator scoping are identical.
		DisplaySchemaInfo dsInfo = (DisplaySchemaInfo) model;
		FilterInfo filter = new FilterInfo();
		FilterItemInfo filterItem = new FilterItemInfo("name", dsInfo.getName(), CompareType.EQUALS);
		filter.getFilterItems().add(filterItem);		
		
		int mask = 0;
		StringBuffer maskString = new StringBuffer();
		maskString.append("#" + mask);
		if (dsInfo.getId() != null) {
			filterItem = new FilterItemInfo("id", dsInfo.getId(), CompareType.NOTEQUALS);
			filter.getFilterItems().add(filterItem);
			mask ++;
			maskString.append(" and #" + mask);
		}
		
        // 所属组织
        if (dsInfo.getCompany() != null) {
            String orgId = dsInfo.getCompany().getId().toString();
            filterItem = new FilterItemInfo("company", orgId);
            filter.getFilterItems().add(filterItem);
            mask ++;
            maskString.append(" and #" + mask);
        }

        // 创建人，未设置时取当前用户
        UserInfo creator = dsInfo.getCreator();
        if (creator == null) {
        	creator = new UserInfo();
        	creator.setId(BOSUuid.read(ctx.getCaller().toString()));
        }        
        filter.getFilterItems().add(new FilterItemInfo("creator", creator.getId().toString()));
        mask ++;
        maskString.append(" and #" + mask);
		
		filter.setMaskString(maskString.toString());

		EntityViewInfo view = new EntityViewInfo();
    	view.setFilter(filter);

    	SorterItemCollection sorter = new SorterItemCollection();
    	SorterItemInfo sorterItem = new SorterItemInfo("id");
    	sorter.add(sorterItem);
    	// A clash throws CHECKDUPLICATED carrying the name alias joined to the name value.
    	if (super._exists(ctx, filter)) {
    		String name = this._getPropertyAlias(ctx, dsInfo, "name") + dsInfo.getName();
    		throw new EASBizException(EASBizException.CHECKDUPLICATED, new Object[] {name});
    	}
	}
	@Override
	protected List _getPermCollection(Context ctx,String userId, String companyId) throws BOSException, EASBizException
	{
        // Lists one company's display schemas that the caller may view, most recently updated
        // first.
        IPermission iPermission =	PermissionFactory.getLocalInstance(ctx);

		// The permission service returns an SQL subquery for the caller, the company and the
		// mp_SchemaDisplay_View item. It is embedded as derived table b and joined on its id
		// column, so only the schemas it yields are listed.
		String strTemp = iPermission.getQueryPermissionSQL(ctx.getCaller(),new ObjectUuidPK(companyId), "mp_SchemaDisplay_View");
		
		List list = new ArrayList();
        StringBuffer bSql = new StringBuffer();
        bSql.append("select distinct a.FID,a.FNumber,a.FName_L1,a.FName_L2,a.FName_L3,");
        bSql.append("a.FDescription_L1,a.FDescription_L2,a.FDescription_L3,a.FLastUpdateTime ");
        bSql.append(" from T_MP_DisplaySchema a ");
        bSql.append(" inner join ( ");
        bSql.append(strTemp).append(" ) b on a.fid=b.id");
        // The single placeholder filters FPartFI by company; distinct drops the duplicate rows the
        // join can produce.
        bSql.append(" where a.fpartfi=? ");
        bSql.append(" order by a.FLastUpdateTime desc ");
        Object[] params=new Object[3];
        params[0] = (companyId == null ? "": companyId);
		params[1] = (userId == null ? "" : userId);
		params[2] = (userId == null ? "" : userId);
		DisplaySchemaInfo info = null;
		String temp=null;
        try{
        	// Only companyId is bound, matching the one placeholder in the SQL.
        	IRowSet rowsets = DbUtil.executeQuery(ctx, bSql.toString(), new Object[] {companyId});
    		while(rowsets.next())
    		{
    			// Each row gets a fresh info. A null FID leaves the id unset instead of being
    			// passed to BOSUuid.read. Names and descriptions are copied for locales L1 to L3,
    			// while FLastUpdateTime serves only the ordering and is not copied.
    			info = new DisplaySchemaInfo(); 
    			temp = rowsets.getString("FID");
    			if(temp != null)
                {
                    info.setId(BOSUuid.read(temp));
                }
                temp = rowsets.getString("FNumber");
                info.setNumber(temp);
                temp = rowsets.getString("FName_L1");
                info.setName(temp,new Locale("L1"));
                temp = rowsets.getString("FName_L2");
                info.setName(temp,new Locale("L2"));
                temp = rowsets.getString("FName_L3");
                info.setName(temp,new Locale("L3"));
                
                temp = rowsets.getString("FDescription_L1");
                info.setDescription(temp,new Locale("L1"));
                temp = rowsets.getString("FDescription_L2");
                info.setDescription(temp,new Locale("L2"));
                temp = rowsets.getString("FDescription_L3");
                info.setDescription(temp,new Locale("L3"));
    			list.add(info); 
    		}
    	} 
		catch (Exception e)
 		{
 			// Any exception while querying or reading rows is logged and printed but not rethrown,
 			// so the caller receives the rows gathered before the failure, which may be an empty
 			// list.
 			logger.info(e);	
 			e.printStackTrace();
		}
		return list;
	}
    @Override
    protected SchemaKPICollection _getSelectedKPI(Context ctx, String schemaId) throws BOSException, EASBizException {
    	// Returns null, not an empty collection, when schemaId is null, empty or only whitespace.
    	SchemaKPICollection schemaKpiClos=null;
		if(null!=schemaId && schemaId.trim().length()>0){
			EntityViewInfo view = new EntityViewInfo();
	        FilterInfo filter = new FilterInfo();
	        view.setFilter(filter);
	        // Rows match when displaySchema equals the raw schemaId string.
	        filter.getFilterItems().add(new FilterItemInfo("displaySchema", schemaId));
	        // One fetch loads the selected KPI with its CSF and BSC, company, reference value and
	        // group, formula, precision, number unit, KPI values and warning status.
	        SelectorItemCollection selector = view.getSelector();
	        selector.add("selectedKPI.id");
	        selector.add("selectedKPI.number");
	        selector.add("selectedKPI.name");
	        selector.add("selectedKPI.CSF.id");
	        selector.add("selectedKPI.CSF.name");
	        selector.add("selectedKPI.CSF.BSC");
	        selector.add("selectedKPI.CSF.BSC.name");
	        selector.add("selectedKPI.isWarnable");
	        selector.add("selectedKPI.partFI.id");
	        selector.add("selectedKPI.partFI.name");
	        selector.add("selectedKPI.refValue.refGroup.name");		//参考值-参考组-参考名称
	        selector.add("selectedKPI.refValue.refValue");			//参考值-参考值
	        selector.add("selectedKPI.numberUnit");					//指标-字符型数字单位类型
	        selector.add("selectedKPI.refValue.refGroup");			//参考值-参考组
	        selector.add("selectedKPI.partFI");
	        selector.add("selectedKPI.formula");
	        selector.add("selectedKPI.displayPrecision");
	        selector.add("selectedKPI.kpiValue.id");
	        selector.add("selectedKPI.kpiValue.timeText");
	        selector.add("selectedKPI.kpiValue.name");
	        selector.add("selectedKPI.kpiValue.kpiValue");
	        selector.add("selectedKPI.kpiValue.displayName");
	        selector.add("selectedKPI.kpiValue.currentWarnStatus.*");			//报警状态等信息
	        selector.add("selectedKPI.isUnpassedVoucherIncluded");				//是否包含未审核凭证
	        // Results come back in ascending kpiOrder.
	        SorterItemInfo sort = new SorterItemInfo("kpiOrder");
	        sort.setSortType(SortType.ASCEND);
	        view.getSorter().add(sort);
	        
	        schemaKpiClos = SchemaKPIFactory.getLocalInstance(ctx).getSchemaKPICollection(view);
		}
		
        return schemaKpiClos;
    }	
}
