/*
 * Implements the org-to-draft-item business calls with direct SQL through DbUtil against
 * T_TM_OrgToDraftItem and T_TM_DraftItemToDataSource. The two add methods share one private helper
 * that first checks for an existing link row and inserts only when none is found, the column name
 * and company flag being fixed by the caller. The lookup methods build a WHERE clause with "?"
 * placeholders, appending to a parameter list in the same order as the placeholders, and collect
 * draft item IDs into a set. SQL errors from reading the row set are rethrown as BOSException.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class OrgToDraftItemControllerBean extends AbstractOrgToDraftItemControllerBean
{
    private static Logger _logger = Logger.getLogger("com.dornemex.eas.tm.td.basedata.app.OrgToDraftItemControllerBean");
 
    
    @Override
    protected IRowSet _getDataSourceByItem(Context ctx, String draftItemId, String orgUnitId, String companyOrgUnitID) throws BOSException, EASBizException 
    {
        // The draft item ID is always bound first; each organization filter adds one placeholder
        // and one parameter in matching order.
        StringBuffer sb = new StringBuffer();
        List params = new ArrayList();
        sb.append(" select FDataSourceID as dataSourceID from T_TM_DraftItemToDataSource");
        sb.append(" where FDraftItemID = ? ");
        params.add(draftItemId);
        // A null organization ID skips that condition; with both null, the query filters by
        // FDraftItemID alone.
        if(orgUnitId != null){
            sb.append(" and forgUnitID = ? ");
            params.add(orgUnitId);
        }
        if(companyOrgUnitID != null){
            sb.append(" and FCompanyOrgUnitID = ? ");
            params.add(companyOrgUnitID);
        }
        return DbUtil.executeQuery(ctx, sb.toString(), params.toArray());
    }
    
    @Override
    protected void _addCUDraftItem(Context ctx, String draftItemId, String orgUnitId, String taxTypeId) throws BOSException, EASBizException {
       
        // The control-unit variant matches and inserts on FOrgUnitID and marks the row with
        // FIsCompanyAdd 0.
        this.addDraftitem(ctx,draftItemId,orgUnitId,taxTypeId,"FOrgUnitID","0");
    }

  


    @Override
    protected void _addOUDraftItem(Context ctx, String draftItemID, String orgUnitID, String taxTypeID) throws BOSException, EASBizException {

        // The company variant uses FCompanyOrgUnitID and FIsCompanyAdd 1, so the same organization
        // ID added through both paths yields two separate rows.
        this.addDraftitem(ctx,draftItemID,orgUnitID,taxTypeID,"FCompanyOrgUnitID","1");
    }
    
    
    /**
     * 添加组织关联的申报底稿项的方法
     * @param ctx 上下文参数
     * @param orgUnitId 组织主键
     * @param taxTypeId 税种主键
     * @param draftItemID 申报底稿项主键
     * @param orgFieldName 组织字段名 比如 控制层 为 FOrgUnitID  公司层为FCompanyOrgUnitID
     * @param isCompanyAdd 是否公司层添加（"0"/"1"）
     * @throws BOSException
     * @throws EASBizException
     */
    private void addDraftitem(Context ctx,String draftItemID,String orgUnitId,String taxTypeId,String orgFieldName,String isCompanyAdd) throws BOSException,EASBizException{
                
            // The existence check only compares the column named by orgFieldName, so a CU link
            // does not block an OU link for the same IDs, and the reverse.
            StringBuffer sb = new StringBuffer();
            sb.append(" Select fid  FROM T_TM_OrgToDraftItem  WHERE "+orgFieldName+" = ? and fdraftitemId = ? and ftaxtypeitemid = ?");
            IRowSet rs = DbUtil.executeQuery(ctx, sb.toString(), new Object[]{orgUnitId, draftItemID, taxTypeId});
            try {
                // Any matching row makes the call a no-op, which keeps at most one link per
                // column, draft item and tax type when adds go through this method.
                if(rs.next()){
                    return ;
                }
                StringBuffer insertStr = new StringBuffer();
                // orgFieldName and isCompanyAdd are concatenated into the SQL text rather than
                // bound, so callers must pass column names and flag values like the fixed ones
                // used above.
                insertStr.append("insert into T_TM_OrgToDraftItem (fid,"+orgFieldName+",fdraftitemId,ftaxtypeitemid,FIsCompanyAdd,fstate) ");
                // The new row's fid is produced in SQL by newBosid, isCompanyAdd is written as an
                // unquoted literal, and fstate starts at '0'.
                insertStr.append("values (newBosid('75C5FDE7'),?,?,?,"+isCompanyAdd+",'0')");
                DbUtil.execute(ctx, insertStr.toString(), new Object[]{orgUnitId, draftItemID, taxTypeId});
            } catch (SQLException e) {
                // Wraps reading errors so callers only see BOSException.
                throw new BOSException(e);
            }

    }

    @Override
    protected Set _getDraftItemIdsByParam(Context ctx, String orgUnitId, String taxTypeId, String companyOrgUnitID) throws BOSException, EASBizException {
        // A HashSet drops duplicates: if the same draft item is linked under two organizations for
        // this tax type, its ID appears once.
        Set retVal = new HashSet();
        StringBuffer sb = new StringBuffer();
        List params = new ArrayList();
        sb.append(" select fdraftitemId from  T_TM_OrgToDraftItem WHERE ftaxtypeitemid = ?");
        params.add(taxTypeId);
        // A null argument skips that column; both non-null requires both columns to match on one
        // row.
        if(orgUnitId != null){
            sb.append(" and FOrgUnitID = ? ");
            params.add(orgUnitId);
        }
        if(companyOrgUnitID != null){
            sb.append(" and FCompanyOrgUnitID = ? ");
            params.add(companyOrgUnitID);
        }
        IRowSet rs = DbUtil.executeQuery(ctx, sb.toString(), params.toArray());
        try {
            while(rs.next()){
                retVal.add(rs.getString("fdraftitemId"));
            }
            return retVal;
        } catch (SQLException e) {
            throw new BOSException(e);
        }
    }

	@Override
	protected Set _getDraftItemIdsByParam(Context ctx, Set orgIds, String taxTypeId, OrgType orgType) throws BOSException, EASBizException {
        Set retVal = new HashSet();
        StringBuffer sb = new StringBuffer();
        List params = new ArrayList();
        sb.append(" select fdraftitemId from  T_TM_OrgToDraftItem WHERE ftaxtypeitemid = ?");
        params.add(taxTypeId);
        // For a ControlUnit type, orgIds {A, B} become "FOrgUnitID in (?,?)" with A and B bound
        // after the tax type ID.
        if(OrgType.ControlUnit.equals(orgType)){
            sb.append(" and FOrgUnitID  in (").append(appendInParams(orgIds, params)).append(")");
        }
        // Any orgType other than ControlUnit or Company, including null, leaves only the tax type
        // condition.
        if(OrgType.Company.equals(orgType)){
        	sb.append(" and FCompanyOrgUnitID in (").append(appendInParams(orgIds, params)).append(")");
        }
        IRowSet rs = DbUtil.executeQuery(ctx, sb.toString(), params.toArray());
        try {
            while(rs.next()){
                retVal.add(rs.getString("fdraftitemId"));
            }
            return retVal;
        } catch (SQLException e) {
            throw new BOSException(e);
        }
    
	}

    /**
     * Builds one "?" per ID separated by commas and appends each ID to params in the same
     * iteration order, so it must run after every earlier parameter has been added; a null or
     * empty set yields an empty string and adds nothing.
     */
    private String appendInParams(Set ids, List params) {
        StringBuffer placeholders = new StringBuffer();
        if (ids != null) {
            for (Object id : ids) {
                if (placeholders.length() > 0) {
                    placeholders.append(",");
                }
                placeholders.append("?");
                // Each ID is bound as its String.valueOf text, so non-string IDs are compared as
                // strings.
                params.add(String.valueOf(id));
            }
        }
        return placeholders.toString();
    }

}
