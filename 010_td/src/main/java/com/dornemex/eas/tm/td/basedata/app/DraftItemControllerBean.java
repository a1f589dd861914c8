/*
 * Server-side controller logic for draft items and their per-organisation relations. Removing an
 * item goes through the single-item _remove, which reads the relation and writes an operation log.
 * It requires the relation to be in SAVING state, calls _deleteOtherData to clear linked data
 * sources, take-data conditions and relation rows, and then deletes the item itself. _active and
 * _inActive switch a relation between AWAKEN and NOAWAKEN, and each is logged the same way.
 * _copyDataSourceAndTakeDataCondition clones a draft item's data sources and take-data conditions
 * onto another item, keeping its temp table names and the new data source id in instance fields
 * that later steps of the same loop pass read.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.db.TempTablePool;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.framework.TreeBaseCollection;
import com.dornemex.eas.framework.TreeBaseException;
import com.dornemex.eas.framework.TreeBaseInfo;
import com.dornemex.eas.framework.util.FilterUtility;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.DataSourceFactory;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.eas.tm.td.basedata.DraftItemException;
import com.dornemex.eas.tm.td.basedata.DraftItemFactory;
import com.dornemex.eas.tm.td.basedata.DraftItemInfo;
import com.dornemex.eas.tm.td.basedata.DraftItemStatus;
import com.dornemex.eas.tm.td.basedata.DraftItemToDataSourceFactory;
import com.dornemex.eas.tm.td.basedata.OrgToDraftItemFactory;
import com.dornemex.eas.tm.td.basedata.OrgToDraftItemInfo;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionFactory;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo;
import com.dornemex.eas.tm.td.utils.LogUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class DraftItemControllerBean extends AbstractDraftItemControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.basedata.app.DraftItemControllerBean");
    /**
     * Pooled temp table names for the current copy pass; each pass assigns them and its finally
     * block releases them.
     */
    protected String dsTempTableName = null;
    protected String dsEntryTempTableName = null;
    /**
     * Id generated for the copied data source header; the take-data condition step after the try
     * block reads it to point the cloned condition at the copy.
     */
    protected BOSUuid newDataSourceId = null;

	/**
	 * Finds the relation rows of the draft item, optionally narrowed by org unit and company. It
	 * deletes their data sources through the entity factory, then the take-data conditions of
	 * those data sources by raw SQL, then the OrgToDraftItem rows when a company id is given, and
	 * finally the relation rows.
	 */
	protected boolean _deleteOtherData(Context ctx, String orgUnitID, String draftItemID,String companyOrgUnitID) throws BOSException, EASBizException
    {
		Set dsidSet = new HashSet();
		Set idList = new HashSet();
		
		StringBuffer sb = new StringBuffer();
		ArrayList queryParams = new ArrayList();
		sb.append(" SELECT FDATASOURCEID as dsid,fid FROM  T_TM_DraftItemToDataSource");
		sb.append(" where FDRAFTITEMID = ? ");
		queryParams.add(draftItemID);
		// A null id drops the condition instead of matching NULL, so when both ids are null every
		// relation row of the draft item is matched.
		if(orgUnitID != null){
			sb.append(" and FORGUNITID = ? ");
			queryParams.add(orgUnitID);
		}
		if(companyOrgUnitID != null) {
			sb.append(" and FCompanyOrgUnitID = ? ");
			queryParams.add(companyOrgUnitID);
		}
	
		
		IRowSet rs = DbUtil.executeQuery(ctx, sb.toString(), queryParams.toArray());
		try {
			while(rs.next()) {
				String dsid = rs.getString("dsid");
				String fid = rs.getString("fid");
				dsidSet.add(dsid);
				idList.add(fid);
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		
		// Both data source deletes are skipped when no relation row matched; the sets remove
		// duplicate ids first.
		if(dsidSet.size() > 0){
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(
					new FilterItemInfo("id",dsidSet,CompareType.INCLUDE)
			);
			DataSourceFactory.getLocalInstance(ctx).delete(filter);
		}
		
		if(dsidSet.size() > 0){
			sb.setLength(0);
			// The ids are turned into a literal IN list appended to the SQL, so this delete runs
			// as plain text through executeBatch rather than with bound parameters.
			String dsids = TDUtils.getInStringFromSet(dsidSet);
			sb.append(" DELETE FROM T_TM_TakeDataContdition WHERE FDataSourceID in ").append(dsids);
			
			DBUtil.executeBatch(ctx, new String[]{sb.toString()});
		}
		
		// OrgToDraftItem rows are only removed for calls with a company id, and the org unit id
		// plays no part in this delete.
		if(companyOrgUnitID!=null){
			sb.setLength(0);
			sb.append(" DELETE FROM T_TM_OrgToDraftItem WHERE ");
			sb.append(" FCOMPANYORGUNITID = ? and FDRAFTITEMID = ? ");
			DbUtil.execute(ctx, sb.toString(), new Object[]{companyOrgUnitID, draftItemID});
		}
		
		// The last delete is guarded by a null check on the built IN string, not by the size of
		// idList.
		String relationID = TDUtils.getInStringFromSet(idList);
		sb.setLength(0);
		if(relationID != null) {
			sb.append(" DELETE FROM T_TM_DraftItemToDataSource WHERE fid in ").append(relationID);
			DBUtil.executeBatch(ctx, new String[]{sb.toString()});
		}

    	
		// Always returns false, whatever was deleted.
		return false;
    }

    /**
     * Builds a filter on the same number within the same parent and excludes the record's own id
     * when it has one. It ANDs in the default control-unit filter and throws CHECKNUMBERDUPLICATED
     * if any row matches. The mask indices follow the order items were added: for a saved root
     * node, #0 is the number, #1 is parent null and #2 is id not equal.
     */
    protected void _checkNumberDup(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
    	TreeBaseInfo treeModel = (TreeBaseInfo) model;
        FilterInfo filter = new FilterInfo();
        FilterItemInfo filterItem = null;
        if (treeModel.innerGetParent() == null)
        {
            filterItem = new FilterItemInfo("number", treeModel.getNumber(), CompareType.EQUALS);
            filter.getFilterItems().add(filterItem);
            filter.getFilterItems().add(new FilterItemInfo("parent", null, CompareType.EQUALS));
            filter.setMaskString("#0 and #1");
            if (treeModel.getId() != null)
            {
            	filterItem = new FilterItemInfo("id", treeModel.getId().toString(), CompareType.NOTEQUALS);
                filter.getFilterItems().add(filterItem);
                filter.setMaskString("#0 and #1 and #2");
            }
        }
        else
        {
            filterItem = new FilterItemInfo("number", treeModel.getNumber(), CompareType.EQUALS);
            filter.getFilterItems().add(filterItem);
            // A parent without an id adds no parent item. If the model has an id, the id exclusion
            // then becomes #1 and the mask is "#0 and #1"; if neither id exists, only the number
            // item remains and no mask is set.
            if (treeModel.innerGetParent().getId() != null)
            {
            	filterItem = new FilterItemInfo("parent", treeModel.innerGetParent().getId().toString(), CompareType.EQUALS);
                filter.getFilterItems().add(filterItem);
                filter.setMaskString("#0 and #1");
            }
            if (treeModel.getId() != null)
            {
            	filterItem = new FilterItemInfo("id", treeModel.getId().toString(), CompareType.NOTEQUALS);
                filter.getFilterItems().add(filterItem);
                if (treeModel.innerGetParent().getId() != null ) {
                	filter.setMaskString("#0 and #1 and #2");
                }
                else {
                	filter.setMaskString("#0 and #1");
                }
            }
        }
        EntityViewInfo view = new EntityViewInfo();
        // When the control-unit filter has items, it is merged with AND, or it replaces the number
        // filter if that one is empty.
        FilterInfo filterCU = getFilterForDefaultCU(ctx, treeModel);
        if (FilterUtility.hasFilterItem(filterCU))
        {
            if (FilterUtility.hasFilterItem(filter)) 
            {
            	filter.mergeFilter(filterCU, "AND");
            }
            else
            {
            	filter = filterCU;
            }
        }
        view.setFilter(filter);
        TreeBaseCollection results = this.getTreeBaseCollection(ctx, view);
        String number = treeModel.getNumber();
        // Any row means another node in the same scope already uses this number, since the record
        // itself is excluded by id.
        if(results != null && results.size() > 0 )
        {
            throw new TreeBaseException(TreeBaseException.CHECKNUMBERDUPLICATED, new Object[] { number });
        }
    }
    
    /**
     * Loads the relation with getSelector, builds the log text and opens the log. It rejects a
     * relation that is already AWAKEN, then stores AWAKEN and closes the log.
     */
    protected void _active(Context ctx, String billId, String relationId) throws BOSException, EASBizException {
    	IObjectPK pk = new ObjectUuidPK(relationId);
    	OrgToDraftItemInfo info = OrgToDraftItemFactory.getLocalInstance(ctx).getOrgToDraftItemInfo(pk, getSelector());
    	
    	String taxTypeName = info.getTaxTypeItem().getName();
    	
    	String itemNumber = info.getDraftItem().getNumber();
    	String itemID = info.getDraftItem().getId().toString();
    	
    	String logDetialStr = "";
    	// A relation without an org unit is company-level, so the OUName label and the company
    	// name are used; otherwise the CUName label and the org unit name are used.
    	if(info.getOrgUnit() == null) {
    		String companyOrgName = info.getCompanyOrgUnit().getName();
    		logDetialStr = taxTypeName + " "  + TDUtils.getString("com.dornemex.eas.tm.td.TDLogResource", "OUName", ctx.getLocale()) + "  " + companyOrgName + " " + itemNumber;
    	} else {
    		String orgName = info.getOrgUnit().getName();
    		logDetialStr = taxTypeName + " " + TDUtils.getString("com.dornemex.eas.tm.td.TDLogResource", "CUName", ctx.getLocale()) + "  " + orgName + " " + itemNumber;
    	}
    	
    	IObjectPK logPk = LogUtils.beginLog(ctx,"actve" ,BOSObjectType.create("3A5945C2"),new ObjectUuidPK(itemID),logDetialStr,"accountconfig_active","");
    	
    	// Activation is allowed from any state except AWAKEN.
    	if (DraftItemStatus.AWAKEN.equals(info.getState())) {
    		throw new DraftItemException(DraftItemException.CANNOTACTIVE);
    	}
    	
    	info.setState(DraftItemStatus.AWAKEN);
    	OrgToDraftItemFactory.getLocalInstance(ctx).update(pk,info);
    	
    	LogUtils.afterLog(ctx, logPk);
    	
    }
    /**
     * Mirror of _active: same loading and log text, but it only moves a relation that is AWAKEN to
     * NOAWAKEN.
     */
    protected void _inActive(Context ctx, String billId, String relationId) throws BOSException, EASBizException {
    	IObjectPK pk = new ObjectUuidPK(relationId);
    	OrgToDraftItemInfo info = OrgToDraftItemFactory.getLocalInstance(ctx).getOrgToDraftItemInfo(pk, getSelector());
    	
    	String taxTypeName = info.getTaxTypeItem().getName();
    	
    	String itemNumber = info.getDraftItem().getNumber();
    	String itemID = info.getDraftItem().getId().toString();
    	
    	String logDetialStr = "";
    	if(info.getOrgUnit() == null) {
    		String companyOrgName = info.getCompanyOrgUnit().getName();
    		logDetialStr = taxTypeName + " " + TDUtils.getString("com.dornemex.eas.tm.td.TDLogResource", "OUName", ctx.getLocale()) + "  "  + companyOrgName + " " + itemNumber;
    	} else {
    		String orgName = info.getOrgUnit().getName();
    		logDetialStr = taxTypeName + " " + TDUtils.getString("com.dornemex.eas.tm.td.TDLogResource", "CUName", ctx.getLocale()) + "  "  + orgName + " " + itemNumber;
    	}
    	
    	IObjectPK logPk = LogUtils.beginLog(ctx,"inActve" ,BOSObjectType.create("3A5945C2"),new ObjectUuidPK(itemID),logDetialStr,"accountconfig_unactive","");
    	
    	// Any state other than AWAKEN, including SAVING, is rejected here.
    	if (!DraftItemStatus.AWAKEN.equals(info.getState())) {
    		throw new DraftItemException(DraftItemException.CANNOTINACTIVE);
    	}
    	
    	info.setState(DraftItemStatus.NOAWAKEN);
    	OrgToDraftItemFactory.getLocalInstance(ctx).update(pk,info);
    	
    	LogUtils.afterLog(ctx, logPk);
    	
    }
    /**
     * 批量删除草稿项目及其关联记录，返回错误信息列表
     */
    protected ArrayList _remove(Context ctx, Map params) throws BOSException, EASBizException {
    	
    	// billIds and relationIds are parallel arrays paired by index, so relationIds must be at
    	// least as long as billIds; a missing billIds entry fails with a NullPointerException on
    	// its length.
    	String[] billIds = (String[])params.get("billIds");
    	String[] relationIds = (String[])params.get("relationIds");
    	
    	ArrayList errorList = new ArrayList();
    	
    	for(int i=0;i<billIds.length;i++) {
    		try
        	{
    			// Only EASBizException is collected, so an item failing that way does not stop the
    			// rest, while a BOSException ends the loop and propagates.
    			_remove(ctx, billIds[i], relationIds[i]);
        	}
        	catch(EASBizException e)
        	{
                errorList.add(e.getMessage());
        	}
    	}
	
    	// An empty list means no item reported a business error.
    	return errorList;
    }
    /**
     * 删除草稿项目及其关联记录
     */
    protected void _remove(Context ctx, String billId, String relationId) throws BOSException, EASBizException {
    	
    	//检查项目在基础资料中是否已被删除
    	if(!DraftItemFactory.getLocalInstance(ctx).exists(new ObjectUuidPK(billId))) {
    		// The item must still exist in base data before its relation is read.
    		throw new EASBizException(EASBizException.CHECKEXIST);
    	}
    	
    	DraftItemInfo info = DraftItemFactory.getLocalInstance(ctx).getDraftItemInfo(new ObjectUuidPK(billId));
    	
    	IObjectPK pk = new ObjectUuidPK(relationId);
    	
    	OrgToDraftItemInfo relationInfo = OrgToDraftItemFactory.getLocalInstance(ctx).getOrgToDraftItemInfo(pk, getSelector());
    	
    	String taxTypeName = relationInfo.getTaxTypeItem().getName();
    	
    	String itemNumber = relationInfo.getDraftItem().getNumber();
    	String itemID = relationInfo.getDraftItem().getId().toString();
    	
    	String logDetialStr = "";
    	if(relationInfo.getOrgUnit() == null) {
    		String companyOrgName = relationInfo.getCompanyOrgUnit().getName();
    		logDetialStr = taxTypeName + " "  + TDUtils.getString("com.dornemex.eas.tm.td.TDLogResource", "OUName", ctx.getLocale()) + "  " + companyOrgName + " " + itemNumber;
    	} else {
    		String orgName = relationInfo.getOrgUnit().getName();
    		logDetialStr = taxTypeName  + " " + TDUtils.getString("com.dornemex.eas.tm.td.TDLogResource", "CUName", ctx.getLocale()) + "  " + orgName + " " + itemNumber;
    	}
    	
    	IObjectPK logPk = LogUtils.beginLog(ctx,"delete" ,BOSObjectType.create("3A5945C2"),new ObjectUuidPK(itemID),logDetialStr,"accountconfig_delete","");
    	
    	// Only relations still in SAVING state may be removed; the error carries the draft item's
    	// number.
    	if (!DraftItemStatus.SAVING.equals(relationInfo.getState())) {
    		throw new TDException(TDException.DELETE_STATUS_ERROR,new Object[]{info.getNumber()});
    	}
    	
    	String orgUnitID = null;
    	String companyOrgUnitID = null;
    	
    	// Either id may stay null, and _deleteOtherData then leaves that condition out of its
    	// query.
    	if(relationInfo.getCompanyOrgUnit() != null) {
    		companyOrgUnitID = relationInfo.getCompanyOrgUnit().getId().toString();
    	}
    	
    	if(relationInfo.getOrgUnit() != null) {
    		orgUnitID = relationInfo.getOrgUnit().getId().toString();
    	}
    	
    	//删除其他信息
    	_deleteOtherData(ctx, orgUnitID, billId, companyOrgUnitID);
    	
    	//删除草稿项目
    	_delete(ctx, new ObjectUuidPK(billId));
    	
    	// The log is closed only after both the related data and the item itself are deleted.
    	LogUtils.afterLog(ctx, logPk);
       
    }

    /**
     * Loads the item with all its own fields plus the taxItemType id, name and number, then
     * returns the entity's own log text.
     */
    protected String _getLogInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
    	
    	SelectorItemCollection selector = new SelectorItemCollection();
    	selector.add(new SelectorItemInfo("*"));
    	selector.add(new SelectorItemInfo("taxItemType.id"));
    	selector.add(new SelectorItemInfo("taxItemType.name"));
    	selector.add(new SelectorItemInfo("taxItemType.number"));
    	
    	DraftItemInfo info = getDraftItemInfo(ctx, pk ,selector);
    	
    	return info.getLogInfo();
    }
    
    /**
     * Selector used by _active, _inActive and _remove: besides all own fields, it loads the id,
     * name and number of the company org unit, org unit, draft item and tax type item, which those
     * methods read for the log text and ids.
     */
    private SelectorItemCollection getSelector() {
    	SelectorItemCollection selector = new SelectorItemCollection();
    	selector.add(new SelectorItemInfo("*"));
    	selector.add(new SelectorItemInfo("isCompanyAdd"));
    	selector.add(new SelectorItemInfo("companyOrgUnit.name"));
    	selector.add(new SelectorItemInfo("companyOrgUnit.number"));
    	selector.add(new SelectorItemInfo("companyOrgUnit.id"));
    	selector.add(new SelectorItemInfo("orgUnit.id"));
    	selector.add(new SelectorItemInfo("orgUnit.name"));
    	selector.add(new SelectorItemInfo("orgUnit.number"));
    	selector.add(new SelectorItemInfo("draftItem.id"));
    	selector.add(new SelectorItemInfo("draftItem.name"));
    	selector.add(new SelectorItemInfo("draftItem.number"));
    	selector.add(new SelectorItemInfo("taxTypeItem.id"));
    	selector.add(new SelectorItemInfo("taxTypeItem.name"));
    	selector.add(new SelectorItemInfo("taxTypeItem.number"));
    
    	return selector;
    }
    
	/**
	 * For each data source linked to the selected item, it copies the header and its entries into
	 * temp tables and gives them new ids and a new number. It remaps the entries' references to
	 * the new ids and links the copy to the new item. It then inserts the rows back and clones the
	 * source's take-data condition onto the copy.
	 */
	protected void _copyDataSourceAndTakeDataCondition(Context ctx,
			String selectedDraftItemId, String newDraftItemId,
			String companyOrgUnitId, String orgUnitId) throws BOSException,
			EASBizException {
		String dataSourceId = null;
        Set dataSourceInfoSet = DraftItemToDataSourceFactory.getLocalInstance(ctx).getDataSourceByParam(orgUnitId,selectedDraftItemId,companyOrgUnitId);
        if(dataSourceInfoSet != null && dataSourceInfoSet.size() > 0){
        	Iterator it = dataSourceInfoSet.iterator();
        	// Counter per data source, 1 on the first pass and 2 on the second, used as a suffix
        	// so copies made in one call get distinct numbers.
        	int numberEnd = 0;
        	while(it.hasNext()){
        		numberEnd++;
        		dataSourceId = (String) it.next();
        		//插入数据源单据头和单据体
		        try {
		        	dsTempTableName = TempTablePool.getInstance(ctx).createTempTableName();
		        	dsEntryTempTableName = TempTablePool.getInstance(ctx).createTempTableName();
		        	//先插入表头
		            StringBuffer insertDSSql = new StringBuffer();
			        // The header temp table holds exactly the one row of this data source, with
			        // all its columns.
			        insertDSSql.append(" select * into "+dsTempTableName+" from T_TM_DataSource where fid ='"+dataSourceId+"'");
			        
			        //先插入表体
			        StringBuffer insertDSEntrySql = new StringBuffer();
			        insertDSEntrySql.append("select * into "+dsEntryTempTableName+" from T_TM_DataSourceEntry where FParentID in ");
			        insertDSEntrySql.append(" ( select fid from "+dsTempTableName+" )");
			        
			        //修改单据头的编码和名称
			        StringBuffer updateDSNumberAndName = new StringBuffer();
			        // Number and name are both set to "DS", the number string and the counter.
			        String dataSourceNumber = "DS"+TDUtils.getNumberString()+numberEnd;
			        updateDSNumberAndName.append(" update "+dsTempTableName+" set FNumber ='"+dataSourceNumber+"',");
			        updateDSNumberAndName.append(" FName_l2 ='"+dataSourceNumber+"'");
			        updateDSNumberAndName.append(" where Fid ='"+dataSourceId+"';");
			        
			        DbUtil.execute(ctx, insertDSSql.toString());
			        DbUtil.execute(ctx, insertDSEntrySql.toString());
			        DbUtil.execute(ctx, updateDSNumberAndName.toString());
			        
			        //新增字段
			        String sql = " alter table "+dsTempTableName+" add fnewid varchar(44)";
			        String sql1 = " alter table "+dsEntryTempTableName+" add fnewId varchar(44)";
			        String sql2 = " alter table "+dsEntryTempTableName+" add fnewParentId varchar(44)";
			        String sql3 = " alter table "+dsEntryTempTableName+" add fnewParentTableId varchar(44)";
			        
			        // The extra columns keep the new ids beside the old ones, so references can be
			        // remapped by old fid before the old values are overwritten.
			        DbUtil.execute(ctx, sql);
			        DbUtil.execute(ctx, sql1);
			        DbUtil.execute(ctx, sql2);
			        DbUtil.execute(ctx, sql3);
			        //给新字段表体的新id赋值
			        String sql4 = " update "+dsEntryTempTableName+" set fnewid = newbosid('910BFDFB') ";
			        // Each entry row gets its own new id from newbosid in the database.
			        DbUtil.execute(ctx, sql4);
			        //给自关联的上级id赋值
			        StringBuffer sql5 = new StringBuffer();
			        // For each entry, finds the entry whose old fid equals its parent table id and
			        // writes that entry's new id into both columns. For example, if B points to A
			        // and A's new id is A2, B gets A2; an entry with no such parent gets null from
			        // the subquery.
			        sql5.append(" update "+dsEntryTempTableName+" t10 set (fnewParentTableId,fparenttableId) =  ( ");
			        sql5.append(" select t1.fnewid ,t1.fnewid from  "+dsEntryTempTableName+" t1 inner join "+dsEntryTempTableName+" t2  ");
			        sql5.append(" on t1.fid = t2.fparenttableId where  t10.fid = t2.fid ");
			        sql5.append(" ) ");
			        DbUtil.execute(ctx, sql5.toString());
		
			        
			        //表头的新id赋值
			        newDataSourceId = BOSUuid.create("AF4374B7");
			        // Every header row gets the one generated id, which is fine because the header
			        // temp table holds a single row.
			        String sql6 = " update "+dsTempTableName+" set fnewid ='"+newDataSourceId+"'";
			        DbUtil.execute(ctx, sql6);
			        //表体的上级更新
			        StringBuffer sql7 = new StringBuffer();
			        // Each entry's new parent id is the new id of the header whose old fid matches
			        // its old parent id.
			        sql7.append(" update "+dsEntryTempTableName+" t10 set (fnewParentId)=( ");
			        sql7.append(" select t1.fnewid from "+dsTempTableName+" t1 inner join "+dsEntryTempTableName+" t2 on t1.fid = t2.fparentid ");
			        sql7.append(" where t2.fid = t10.fid ");
			        sql7.append(" ) ");
			        DbUtil.execute(ctx, sql7.toString());
			        //处理表关系
			        DraftItemToDataSourceFactory.getLocalInstance(ctx).addDraftItemDataSource(orgUnitId,newDraftItemId.toString(),newDataSourceId.toString(),companyOrgUnitId);
			        //临时表更新id字段
			        StringBuffer updateSql = new StringBuffer();
			        // The relation for the new item is written first. Then the new ids replace fid
			        // and the parent columns, so the inserts below carry only new ids and the
			        // originals stay untouched.
			        updateSql.append(" update  ").append(dsEntryTempTableName).append(" set fid = fnewId, FParentTableID = fnewParentTableId,FParentID=fnewParentId ");
			        DbUtil.execute(ctx, updateSql.toString());
			        updateSql.setLength(0);
			        updateSql.append(" update  ").append(dsTempTableName).append(" set fid = fnewId ");
			        DbUtil.execute(ctx, updateSql.toString());
			        
			        //插入脚本
			        DbUtil.execute(ctx, insertDataSource(dsTempTableName));
			        // Only the columns listed in insertDataSource and insertDSEntry are copied
			        // into the real tables.
			        DbUtil.execute(ctx, insertDSEntry(dsEntryTempTableName));
			        
		        }catch(Exception e){
		        	// Any failure is rethrown as a BOSException carrying only the message text.
		        	throw new BOSException(e.getMessage());
		        }finally{
		        	// Both temp tables are released after each pass, whether it succeeded or
		        	// failed.
		        	if(dsTempTableName != null) {
		        		TempTablePool.getInstance(ctx).releaseTable(dsTempTableName);
		        	}
		        	if(dsEntryTempTableName != null){
		        		TempTablePool.getInstance(ctx).releaseTable(dsEntryTempTableName);
		        	}
		        }
		        //插入取数条件
		        //根据数据源id获取数据源方案中的取数条件id
		        String takeDataConditionId = TakeDataContditionFactory.getLocalInstance(ctx).getIdBySourceId(dataSourceId);
		        // The condition is looked up by the original data source id; the clone is skipped
		        // when the lookup returns an empty string.
		        if(!"".equals(takeDataConditionId)){
		        	//根据取数条件id获取到取数条件
		        	TakeDataContditionInfo takeDataConditionInfo = (TakeDataContditionInfo)TakeDataContditionFactory.getLocalInstance(ctx).getValue(new ObjectUuidPK(takeDataConditionId));
		        	//将新的ID设置到取数条件实体中
		        	BOSUuid newTakeDataConditionId = BOSUuid.create("D91004CE");
		        	// Replacing the id makes addnew insert a new row instead of touching the
		        	// original condition.
		        	takeDataConditionInfo.setId(newTakeDataConditionId);
		        	//设置取数条件的编码
		        	String takeDataConditionName = "TDC"+TDUtils.getNumberString()+numberEnd;
		        	// Uses the same counter suffix as the data source copy made in this pass, for
		        	// example TDC, the number string and 1 on the first pass.
		        	takeDataConditionInfo.setNumber(takeDataConditionName);
		        	//设置名称
		        	takeDataConditionInfo.setName(takeDataConditionName);
		        	//设置数据源
		        	IObjectPK dataSourceIObjectPK = new ObjectUuidPK(newDataSourceId);
		        	// Loads the freshly inserted copy by newDataSourceId, so the cloned condition
		        	// points at the copy rather than the source.
		        	DataSourceInfo dataSourceInfo = (DataSourceInfo)DataSourceFactory.getLocalInstance(ctx).getValue(dataSourceIObjectPK);
		        	takeDataConditionInfo.setDataSource(dataSourceInfo);
		        	//持久化到数据库中
		        	TakeDataContditionFactory.getLocalInstance(ctx).addnew(takeDataConditionInfo);
		        }
        	}
        }
	}
	
	/**
	 * Builds the INSERT ... SELECT that moves the renumbered header row from the temp table into
	 * T_TM_DataSource.
	 */
	private String insertDataSource(String tempTableName){
		StringBuffer insertSql = new StringBuffer();
		insertSql.append(" insert into T_TM_DataSource");
		insertSql.append(" (fid,FFilterString,FBillBosType,FState,FIsScheduled,");
		insertSql.append(" FName_l2,FNumber,FDescription_l2,FCreatorID,FCreateTime,FLastUpdateTime,FControlUnitID,FDataDirection)"); 
		insertSql.append(" select fid,FFilterString,FBillBosType,FState,FIsScheduled,FName_l2,");
		insertSql.append(" FNumber,FDescription_l2,FCreatorID,FCreateTime,FLastUpdateTime,FControlUnitID,FDataDirection from ").append(tempTableName);
		return insertSql.toString();
	}
	/**
	 * Same for entries: it moves the remapped rows into T_TM_DataSourceEntry with their new parent
	 * and parent table ids.
	 */
	private String insertDSEntry(String tempTableName) {
		StringBuffer insertSql = new StringBuffer();
		insertSql.append("insert into T_TM_DataSourceEntry");
		insertSql.append("(Fid,FName_l2,FSeq,FBosType,FTableName,FTableAlias,FJoinType,FjoinCondition,FIsMainTable,FParentTableId,FParentId)");
		insertSql.append("select Fid,FName_l2,FSeq,FBosType,FTableName,FTableAlias,FJoinType,FjoinCondition,FIsMainTable,FParentTableId, FParentId ");
		insertSql.append("from ").append(tempTableName);
		return insertSql.toString();
	}
}
