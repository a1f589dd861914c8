/*
 * Keeps the table T_MP_BgCompanyMap, which links a budget area (an org tree), a unit in that tree
 * and a company org unit, and answers lookups around it. Each method opens its own connection with
 * getConnection, runs plain JDBC and releases everything in a finally block. A SQLException
 * becomes a BgException carrying the driver message. _updateCompanyMap replaces the mappings of
 * every area it is given. _getUnionInfo and _getNumber read those rows back. _getOrgTreeInfo and
 * _getUnionCollection list the trees a user can reach and the grouping units inside one tree. No
 * field holds state between calls apart from the logger.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.ICompanyOrgUnit;
import com.dornemex.eas.basedata.org.OrgTreeCollection;
import com.dornemex.eas.basedata.org.OrgTreeInfo;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.ma.budget.BgException;
import com.dornemex.eas.ma.nbudget.BgNSHelper;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class BGCompanyMapFacadeControllerBean extends AbstractBGCompanyMapFacadeControllerBean {
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.sem.mp.app.BGCompanyMapFacadeControllerBean");
    

    /**
     * 返回未使用的法人组织(虚业务组织)
     * @param ctx
     * @return 
     * @throws BOSException
     * @throws EASBizException
     */
    protected List _getVirtureCompanyOrg(Context ctx) throws BOSException,
                                                             EASBizException {
        // Because SQL's <> never matches NULL, companies whose FIsBizUnit is NULL are left out
        // along with those set to 1.
        String sql = "select fid from t_org_company where FIsBizUnit <> 1 " ;
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rst = null;
        ArrayList list = null;
        try {
            conn = getConnection(ctx);
            pstmt = conn.prepareStatement(sql);
            rst = pstmt.executeQuery();
            list = new ArrayList();    
            // The list is created only after the query runs. On SQLException the error is logged
            // and rethrown as BgException.
            while(rst.next()) {
                // Ids come back as plain strings in whatever order the database returns them,
                // since the query has no ORDER BY.
                list.add(rst.getString("fid")); 
            }
        } catch (BOSException ex) {
            // A BOSException from getConnection passes through unchanged and is not logged.
            throw ex;
        } catch (SQLException ex) {
            logger.error(ex);
            throw new BgException(BgException.DATABASEERROR, new String[] {ex.getMessage()});
        } finally {
            // Runs on success and failure alike, so the result set, statement and connection are
            // always released here.
            SQLUtils.cleanup(rst, pstmt, conn);
        }
        return list;
    }
    
    /**
     * 更新预算组织与法人实体对应数据
     * @param ctx
     * @param companyList List--String[0] = FAreaID, String[1] = FUnitId, String[2] = FOrgUnitID
     * @return true
     * @throws BOSException
     * @throws EASBizException
     */
    protected boolean _updateCompanyMap(Context ctx,
                                        List companyList)
                                        throws BOSException, EASBizException {
        // Nothing is deleted and no connection is opened for a null or empty list, so existing
        // mappings stay untouched.
        if (companyList == null || companyList.isEmpty()) {
            return true;
        }
        int batchIndex = 0;
        int batchSize  = 200;
        PreparedStatement pstmt = null;
        Connection conn = null;
        String _areaId  = null;
        String[] areaInfo = null;
        Set areaSet = new HashSet();
        Iterator iter = null;
        // Each element must be a String[] of at least three entries, or a ClassCastException or
        // ArrayIndexOutOfBoundsException is thrown. The set drops duplicate areas: three entries
        // for area A and one for area B give two delete operations.
        int in = companyList.size();
        for(int i=0; i<in; i++){
            areaInfo = (String[])companyList.get(i);
            areaSet.add(areaInfo[0]);
        }
        try {
            conn = getConnection(ctx);
            try {
                // Every existing row of each listed area is deleted before the inserts, so the
                // list becomes the area's complete mapping. Pairs that are left out of the list
                // disappear from the table.
                pstmt = conn.prepareStatement("delete from T_MP_BgCompanyMap " +
                                              "where FAreaID = ?");
                iter = areaSet.iterator();
                while(iter.hasNext()) {
                    _areaId = (String)iter.next();
                    pstmt.setString(1, _areaId);
                    pstmt.addBatch();
                }
                // All deletes go out in one batch with no size limit, unlike the inserts below.
                pstmt.executeBatch();
            } catch (SQLException ex) {
                logger.error(ex);
                throw new BgException(BgException.DATABASEERROR, new String[] {ex.getMessage()});
            }
            finally {
                // The delete statement is closed here because the same variable is about to hold
                // the insert statement.
                SQLUtils.cleanup(pstmt);
            }

            try {
                pstmt = 
                        conn.prepareStatement("insert into T_MP_BgCompanyMap(FAreaID, FUnitID, FOrgUnitID) " +
                                              "values (?, ?, ?)");
                int jn = companyList.size();
                for(int j=0; j<jn; j++){
                    areaInfo = (String[])companyList.get(j);
                    // An entry with no company id inserts nothing, but its area was still cleared
                    // above. Passing such an entry therefore removes that area/unit mapping.
                    if (null == areaInfo[2]) {
                        continue;
                    }
                    pstmt.setString(1, areaInfo[0]);
                    pstmt.setString(2, areaInfo[1]);
                    pstmt.setString(3, areaInfo[2]);
                    pstmt.addBatch();
                   
                    // Flushes every 200 rows to keep each batch bounded. For 450 inserted rows,
                    // batches of 200 and 200 run in the loop and the last 50 run after it.
                    if (++batchIndex >= batchSize) {
                        pstmt.executeBatch();
                        batchIndex = 0;
                    }
                }
                // Sends the rows left over after the last full batch. It is skipped when the count
                // is zero or an exact multiple of 200.
                if (batchIndex != 0) {
                    pstmt.executeBatch();
                }
            } catch (SQLException ex) {
                logger.error(ex);
                throw new BgException(BgException.DATABASEERROR, new String[] {ex.getMessage()});
            }
            finally {
                SQLUtils.cleanup(pstmt);
            }
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Releases the connection on every path and empties the area set through the budget
            // helper.
            SQLUtils.cleanup(pstmt, conn);
            BgNSHelper.objClear(areaSet);
        }      
        // Returns true whenever no exception is thrown, including the empty-input case.
        return true;   
    }
    
    /**
     * 通过预算组织-法人实体返回法人财务组织的编码
     * @param ctx
     * @param bgUnit  预算组织编码
     * @param companyId 法人实体组织id
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    protected String _getNumber(Context ctx, String bgUnit, String companyId)
                                throws BOSException, EASBizException {
        StringBuffer sql = new StringBuffer();
        // The returned number belongs to the mapped unit (FUnitId), not to the company. The
        // company id is only used as a filter, and the inner join also requires the company row to
        // exist.
        sql.append(" select bu.FNumber as FNumber from T_MP_BgCompanyMap sem ");
        sql.append(" inner join T_ORG_Company company on sem.FOrgUnitID = company.FID ");
        sql.append(" inner join T_ORG_Tree tree on tree.fid = sem.FAreaID ");
        sql.append(" inner join T_ORG_BaseUnit bu on bu.FId = sem.FUnitId");
        // bgUnit is compared with the tree's FNumber, so callers pass the tree number rather than
        // its id. The mapped unit must also be a grouping unit.
        sql.append(" where tree.fnumber=? and bu.fisgrouping = 1 and sem.FOrgUnitID=? ");
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rst = null;
        try {
            conn = getConnection(ctx);            
            pstmt = conn.prepareStatement(sql.toString());
            pstmt.setString(1, bgUnit);
            pstmt.setString(2, companyId);
            rst = pstmt.executeQuery();
            // Only the first matching row is used. Null is returned when there is no match; a
            // SQLException is logged and rethrown as BgException.
            if (rst.next() == false) {
                return null;
            } 
            // When several rows match, only the first one the database returns is used.
            return rst.getString("FNumber");
        } catch(BOSException ex){
            throw ex;
        } catch(SQLException ex) {
            logger.error(ex);
            throw new BgException(BgException.DATABASEERROR, new String[] {ex.getMessage()});
        } finally {
            SQLUtils.cleanup(rst, pstmt, conn);
        }
    }
   
    /**
     * 获取当前用户有权限，并且启用了的OrgTreeInfo.
     * @param ctx
     * @param userId
     * @return OrgTreeCollection OrgTreeInfo--(id, number, name, startDate, endDate)
     * @throws BOSException
     * @throws EASBizException
     */
    protected IObjectCollection _getOrgTreeInfo(Context ctx, IObjectPK userId)
                                                throws BOSException, EASBizException {
        OrgTreeCollection _orgTreeeCol = new OrgTreeCollection();
        if (null == userId) {
            // A null user falls back to the user stored in the context.
            userId = new ObjectUuidPK(ContextUtil.getCurrentUserInfo(ctx).getId());
        }
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rst = null;
        OrgTreeInfo _orgTreeInfo = null;
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT Tree.FID, Tree.FNumber, Tree.FName_");
        // The name column is picked by appending the context locale to FName_. The tree table must
        // have a column for that locale, or the statement fails.
        sql.append(ctx.getLocale()).append(", Tree.FStartDate, Tree.FEndDate");
        sql.append(" FROM T_PM_OrgRange OrgRange ");
        sql.append(" INNER JOIN T_ORG_BaseUnit BaseUnit ON BaseUnit.FID = OrgRange.FOrgID ");
        sql.append(" INNER JOIN T_ORG_Structure Structure ON Structure.FUnitId = OrgRange.FOrgID ");
        sql.append(" INNER JOIN T_ORG_Tree Tree ON Tree.FId = Structure.FTreeId ");
        // Only union base units in the user's org range are used. A tree qualifies when its status
        // is 1 or it has a start date.
        sql.append(" WHERE BaseUnit.FIsUnion = 1 AND OrgRange.FUserID = ? ");
        sql.append(" AND OrgRange.FType = ? and (Tree.FStatus = 1 or Tree.FStartDate IS NOT NULL)");
        try {
            conn = getConnection(ctx);
            pstmt = conn.prepareStatement(sql.toString());
            pstmt.setString(1, userId.toString());
            // The range type is bound to the fixed value 10.
            pstmt.setInt(2, 10);
            rst = pstmt.executeQuery();
            // The query has no DISTINCT, so a tree reached through several of the user's union
            // units is added once per row.
            while (rst.next()) {
                _orgTreeInfo = new OrgTreeInfo();
                _orgTreeInfo.setId(BOSUuid.read(rst.getString(1)));
                _orgTreeInfo.setNumber(rst.getString(2));
                _orgTreeInfo.setName(rst.getString(3));
                _orgTreeInfo.setStartDate(rst.getTimestamp(4));
                _orgTreeInfo.setEndDate(rst.getTimestamp(5));
                _orgTreeeCol.add(_orgTreeInfo);
            }
        } catch (SQLException ex) {
            // Unlike the other methods, the SQLException is converted without being logged first.
            throw new BgException(BgException.DATABASEERROR, new String[] {ex.getMessage()});
        } finally {
            SQLUtils.cleanup(rst, pstmt, conn);
        }
        return _orgTreeeCol;        
    }

    /**
     * 获取组织树下所有分组组织单元的OrgUnitInfo.
     * @param ctx
     * @param orgTreeId
     * @return List -- OrgUnitInfo,按FLongNumber自然排序
     * @throws BOSException
     * @throws EASBizException
     */
    protected List _getUnionCollection(Context ctx, BOSUuid orgTreeId)
                                       throws BOSException, EASBizException {
        List unionList = new ArrayList();
        if (null == orgTreeId) {
            // A null tree id returns an empty list without querying.
            return unionList;
        }
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rst = null;
        OrgUnitInfo unitInfo = null;
        StringBuffer sql = new StringBuffer();
        sql.append("select s.FUnitID, u.FName_").append(ctx.getLocale());
        sql.append(", u.FNumber, u.FLongNumber, s.FLevel from T_ORG_Structure s ");
        sql.append("left join T_ORG_BaseUnit u on s.FUnitId = u.FID ");
        // The condition on u.fisgrouping removes rows where the left join found no base unit, so
        // only structure rows with a grouping unit remain.
        sql.append("where s.FTreeId = ? and u.fisgrouping = 1 ");
        // Rows are sorted by the structure's long number, while the long number stored in each
        // result comes from the base unit.
        sql.append("order by s.FLongNumber");
        try {
            conn = getConnection(ctx);
            pstmt = conn.prepareStatement(sql.toString());
            pstmt.setString(1, orgTreeId.toString());
            rst = pstmt.executeQuery();
            while(rst.next()) {
                unitInfo = new OrgUnitInfo();
                unitInfo.setId(BOSUuid.read(rst.getString("FUnitID")));                
                // The column label is built the same way as in the SELECT list and must match it
                // exactly.
                unitInfo.setName(rst.getString("FName_" + ctx.getLocale()));
                unitInfo.setNumber(rst.getString("FNumber"));
                unitInfo.setLongNumber(rst.getString("FLongNumber"));
                // The level comes from the structure row, so it reflects the unit's position in
                // this tree.
                unitInfo.setLevel(rst.getInt("FLevel"));
                unionList.add(unitInfo);
            }
        } catch (BOSException ex) {
            throw ex;
        } catch (SQLException ex) {
            logger.error(ex);
            throw new BgException(BgException.DATABASEERROR, new String[] {ex.getMessage()});
        } finally {
            SQLUtils.cleanup(rst, pstmt, conn);
        }
        
        return unionList;
    }

    /**
     * 根据传入的预算组织id集合, 获取与之匹配的法人组织信息
     * @param ctx
     * @param AreaIds
     * @return Map -- key=areaId_unitId, value=CompanyOrgUnitInfo
     * @throws BOSException
     * @throws EASBizException
     */
    protected Map _getUnionInfo(Context ctx, List AreaIds)
                                throws BOSException, EASBizException {
        Map resultMap = new HashMap();
        // Returning early also avoids building an invalid "in ()" clause.
        if(null == AreaIds || AreaIds.isEmpty()){
            return resultMap;
        }
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rst = null;
        String _areaId = null;
        String _unitId = null;
        String _orgUnitId = null;
        String _key = null;
        Set ccorgUnitIdSet = new HashSet();
        Map _tmpMap = new HashMap();
        Map ccOrgUnitMap = new HashMap();
        ICompanyOrgUnit icOrgUnit = null;
        CompanyOrgUnitInfo cOrgUnitInfo = null;
        CompanyOrgUnitCollection cOrgUnitCol = null;
        EntityViewInfo view = null;
        FilterInfo filter = null;
        SelectorItemCollection sic = null;
        StringBuffer sql = new StringBuffer();
        sql.append("select FAreaID, FUnitID, FOrgUnitID from T_MP_BgCompanyMap where FAreaID in (");
        Iterator iter = AreaIds.iterator();
        while(iter.hasNext()){
            iter.next();
            sql.append("?,");
        }
        // One placeholder is added per id and the trailing comma is removed; three ids give "in
        // (?,?,?)".
        sql.delete(sql.length()-1, sql.length());
        sql.append(")");
        try {
            conn = getConnection(ctx);
            pstmt = conn.prepareStatement(sql.toString());
            // 按顺序绑定预算组织id参数
            int paramIndex = 1;
            iter = AreaIds.iterator();
            while(iter.hasNext()){
                // Parameters are bound in the same iteration order used to build the placeholders.
                // String.valueOf binds a null element as the text "null".
                pstmt.setString(paramIndex++, String.valueOf(iter.next()));
            }
            rst = pstmt.executeQuery();
            while(rst.next()) {
                _areaId = rst.getString("FAreaID");
                _unitId = rst.getString("FUnitID");
                _orgUnitId = rst.getString("FOrgUnitID");
                // The set removes duplicate company ids so that all of them can be loaded in one
                // call below.
                ccorgUnitIdSet.add(_orgUnitId);
                // Keys have the form areaId_unitId. If the same pair appears in more than one row,
                // the last row read wins.
                _tmpMap.put(_areaId + "_" + _unitId, _orgUnitId);
            }           
                // When no mapping rows were found, the company lookup is skipped and the map stays
                // empty.
                if(ccorgUnitIdSet.isEmpty() == false){
                    view = new EntityViewInfo();
                    filter = new FilterInfo();
                    // A single INCLUDE filter loads every referenced company at once, with only
                    // id, name and number selected.
                    filter.getFilterItems().add(new FilterItemInfo("id", ccorgUnitIdSet, CompareType.INCLUDE));
                    view.setFilter(filter);
                    sic = new SelectorItemCollection();
                    sic.add("id");
                    sic.add("name");
                    sic.add("number");
                    view.getSelector().addObjectCollection(sic);

                    icOrgUnit = CompanyOrgUnitFactory.getLocalInstance(ctx);
                    cOrgUnitCol = icOrgUnit.getCompanyOrgUnitCollection(view);
                    if(cOrgUnitCol != null ){
                        iter = cOrgUnitCol.iterator();
                        while(iter.hasNext()){
                            cOrgUnitInfo = (CompanyOrgUnitInfo)iter.next();
                            ccOrgUnitMap.put(cOrgUnitInfo.getId().toString(), 
                                             cOrgUnitInfo);
                        }               
                        iter = _tmpMap.keySet().iterator();
                        while (iter.hasNext()){
                            _key = (String)iter.next();
                            _orgUnitId = (String)_tmpMap.get(_key);
                            // Mappings whose company id was not returned by the lookup are left
                            // out of the result map.
                            if(ccOrgUnitMap.containsKey(_orgUnitId)){
                                cOrgUnitInfo = (CompanyOrgUnitInfo)ccOrgUnitMap.get(_orgUnitId);
                                resultMap.put(_key, cOrgUnitInfo);
                            }
                        } 
                    }
                }               
        } catch (BOSException ex) {
            throw ex;
        } catch (SQLException ex) {
            logger.error(ex);
            throw new BgException(BgException.DATABASEERROR, new String[] {ex.getMessage()});
        } finally {
            SQLUtils.cleanup(rst, pstmt, conn);
        }
        return resultMap;
        
    }
    
    
    
    
}
