/*
 * Records risk results for selected detail rows of a data-fetch table, and reconciles stored risk
 * records with a freshly fetched temporary table. For a handling request, _handleRiskAnakysis
 * calls initParams first. initParams stores the user, the time, the loaded DataFetchInfo, the
 * dimension values for each id (dimMap) and the dimension field list (dim) in the shared parasMap.
 * isRiskExists, getInsertRiskSQL and getUpdateRiskParams read those keys, so they depend on
 * initParams having run. Rows are matched on their dimension columns, where two nulls count as
 * equal. doService copies the matching risk state into the temporary table, then deletes stored
 * records that no fetched row links to, within a company set and a year-month range.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.tm.td.account.engine.interfaces.ISQLBuilder;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo;
import com.dornemex.eas.tm.td.cloud.OrgGroupCollection;
import com.dornemex.eas.tm.td.cloud.OrgGroupFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.utils.DataModelUtil;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class RiskScreeningAnalysisFacadeControllerBean extends AbstractRiskScreeningAnalysisFacadeControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.cloud.datamodel.rpt.app.RiskScreeningAnalysisFacadeControllerBean");
    
    /**
     * Inserts a risk record for each selected id whose dimension combination has no stored record
     * yet. It then sets risk level, state, handler, prompt and time for all selected ids in one
     * batch, and returns null. The insert runs before the update so that the newly inserted rows
     * are also set by the batch.
     */
    @Override
    protected Map _handleRiskAnakysis(Context ctx, Map parasMap) throws BOSException, EASBizException
    {
        //初始化参数对象
        this.initParams(ctx, parasMap);
        
        //需要插入风险数据的记录Id
        ArrayList newIds = new ArrayList();
        
        // initParams has already used this list to build dimMap, so every element must be a String
        // id that initDimMap found.
        ArrayList ids = (ArrayList) parasMap.get("ids");
        Iterator it = ids.iterator();
        while (it.hasNext())
        {
            String id = (String) it.next();
            //不存在风险记录，那么需要根据选择的明细，添加风险记录
            if (!this.isRiskExists(ctx, id, parasMap))
            {
                newIds.add(id);
            }
        }
        
        //如果需要新增风险记录，则执行批量新增
        if (newIds.size() > 0)
        {
            //只插入尚不存在风险记录的明细
            Map insertParasMap = new HashMap(parasMap);
            insertParasMap.put("ids", newIds);
            String sql = this.getInsertRiskSQL(insertParasMap);
            // The SQL has one placeholder per new id, so newIds.toArray() supplies exactly the
            // bind values, in order.
            DbUtil.execute(ctx, sql, newIds.toArray());
        }
        
        //再执行修改风险记录的风险等级、状态等
        Map updateRiskParasMap = this.getUpdateRiskParams(parasMap);
        String sql = (String) updateRiskParasMap.get("sql");
        List paramList = (List) updateRiskParasMap.get("paramList");
        // Each id yields one parameter row, so an empty id list skips the batch.
        if (paramList.size() > 0)
        {
            DbUtil.executeBatch(ctx, sql, paramList);
        }
        
        return null;
    }
    
    /**
     * 初始化参数对象
     * @param ctx
     * @param parasMap
     */
    protected void initParams(Context ctx, Map parasMap)
            throws BOSException, EASBizException
    {
        //当前用户
        UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);
        // The handler is stored as a string id, and the update statement binds it to FHandlerID.
        parasMap.put("handler", userInfo.getId().toString());
        parasMap.put("handlerName", userInfo.getName());
        
        //当前时间
        Timestamp handlerTime = new Timestamp(System.currentTimeMillis());
        // One timestamp is taken per call, so every record touched by this request gets the same
        // FHandlerTime.
        parasMap.put("handlerTime", handlerTime);
        
        //数据收集表
        String dataFetchId = (String) parasMap.get("dataFetchId");
        ObjectUuidPK pk = new ObjectUuidPK(dataFetchId);
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        // The header and its entry collection are both loaded, so the DataModelUtil helpers called
        // later have the entries available.
        sic.add(new SelectorItemInfo("entry.*"));
        DataFetchInfo dataFecthInfo = DataFetchFactory.getLocalInstance(ctx).getDataFetchInfo(pk, sic);
        parasMap.put("dataFetch", dataFecthInfo);
        
        //根据Id查询维度值的Map
        Map dimMap = this.initDimMap(ctx, parasMap);
        // dimMap is built before "dim" is stored, because initDimMap derives the dimension list
        // itself from "dataFetch" and reads "ids".
        parasMap.put("dimMap", dimMap);
        
        List dim = DataModelUtil.getDataFetchDimFields(dataFecthInfo);
        parasMap.put("dim", dim);
    }
    
    /**
     * Builds an INSERT into the data-fetch table that copies the same column list from the temp
     * table, for rows whose fid is among ids. For example, two ids give WHERE fid in (?,?).
     */
    protected String getInsertRiskSQL(Map parasMap)
    {
        DataFetchInfo dataFetchInfo = (DataFetchInfo) parasMap.get("dataFetch");
        ArrayList ids = (ArrayList) parasMap.get("ids");
        String tempTable = checkTableName((String) parasMap.get("tempTable"));
        
        StringBuffer sql = new StringBuffer();
        sql.append(" INSERT INTO ").append(dataFetchInfo.getTblName()).append("(");
        sql.append(DataModelUtil.getDataFetchFieldStr(dataFetchInfo, null));
        sql.append(" ) ");
        
        sql.append(" SELECT ").append(DataModelUtil.getDataFetchFieldStr(dataFetchInfo, null));
        sql.append(" FROM ").append(tempTable);
        sql.append(" WHERE fid in ("). append(placeholders(ids.size())).append(")");
        
        return sql.toString();
    }
    
    /**
     * Returns count question marks separated by commas. For example, 3 gives "?,?,?" and 0 gives
     * an empty string.
     */
    private static String placeholders(int count)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < count; i++)
        {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.toString();
    }
    
    /**
     * Returns the name unchanged when it is null or made only of word characters (letters, digits,
     * underscore). Anything else, such as "t1;x", throws IllegalArgumentException, because the
     * name is spliced directly into SQL text.
     */
    private static String checkTableName(String name)
    {
        if (name != null && !name.matches("\\w+"))
        {
            throw new IllegalArgumentException("Invalid table name: " + name);
        }
        return name;
    }
    
    /**
     * Supplies the risk-specific builder, whose getFieldSQL decides the expression for each
     * selected column.
     */
    @Override
    protected ISQLBuilder getSQLBuilder(Context ctx, DataFetchInfo dataFetchInfo, TakeDataContditionInfo conditionInfo,
            RptParams parasMap)
    {
        return new RiskScreeningAnalysisSQLBuilder(ctx, dataFetchInfo, conditionInfo, parasMap);
    }
    
    /**
     * 获取修改风险参数
     * @param parasMap
     * @return
     */
    protected Map getUpdateRiskParams(Map parasMap)
    {
        // Builds one UPDATE whose WHERE clause matches every dimension column null-safely, plus
        // one parameter array per id. Each array holds the six SET values followed by each
        // dimension value twice, once for "= ?" and once for "? IS NULL". For example, dims [A,B]
        // give 6+4 = 10 values per id.
        DataFetchInfo dataFetchInfo = (DataFetchInfo) parasMap.get("dataFetch");
        ArrayList ids = (ArrayList) parasMap.get("ids");
        Map dimMap = (Map) parasMap.get("dimMap");
        List<String> dim = (List) parasMap.get("dim");
        
        StringBuffer sql = new StringBuffer();
        sql.append(" UPDATE ").append(dataFetchInfo.getTblName());
        
        //FRiskLevel、FState、FHandlerID、FHandlerName、FPrompt、FHandlerTime
        sql.append(" SET FRiskLevel =? , FState = ?  , FHandlerID=? ,FHandlerName=?, FPrompt = ?, FHandlerTime=?");
        sql.append(" WHERE ");
        
        String dimName = null;
        int size = dim.size();
        for (int i = 0; i <size; i++)
        {
            if(i!=0)
            {
                sql.append(" AND ");
            }
            dimName = dim.get(i);
            // A null bind value makes "= ?" unknown but "? IS NULL" true, so a null dimension
            // value matches a stored null column.
            sql.append("(").append(dimName).append(" = ? OR (").append(dimName).append(" IS NULL AND ? IS NULL))");
        }
        
        Map valueMap = null;
        List paramList = new ArrayList();
        List paramElem = null;
        
        Iterator it = ids.iterator();
        while (it.hasNext())
        {
            String id = (String) it.next();
            valueMap = (Map) dimMap.get(id);
            
            paramElem = new ArrayList();
            // This order must follow the SET clause exactly: risk level, state, handler, handler
            // name, prompt, time.
            paramElem.add(parasMap.get("riskLevelValue"));
            paramElem.add(parasMap.get("stateValue"));
            paramElem.add(parasMap.get("handler"));
            paramElem.add(parasMap.get("handlerName"));
            paramElem.add(parasMap.get("prompt"));
            paramElem.add(parasMap.get("handlerTime"));
            
            
            Object value = null;
            int size1 = dim.size();
            
            for (int i = 0; i <size1; i++)
            {
                dimName = dim.get(i);
                value = valueMap.get(dimName);
                paramElem.add(value);
                paramElem.add(value);
            }
            
            // paramList holds one Object[] per id, which is the row form passed to
            // DbUtil.executeBatch.
            paramList.add(paramElem.toArray());
        }
        
        Map ret = new HashMap();
        ret.put("sql", sql.toString());
        ret.put("paramList", paramList);
        
        return ret;
    }
    
    /**
     * 初始化维度值的Map
     * @param ctx
     * @param parasMap
     * @return
     * @throws BOSException 
     */
    protected Map initDimMap(Context ctx, Map parasMap) throws BOSException
    {
        // Reads FID and the dimension columns for the selected ids, from tempTable when one is
        // given and from the data-fetch table otherwise. Each fid is mapped to its own map of
        // dimension name to column value.
        DataFetchInfo dataFetchInfo = (DataFetchInfo) parasMap.get("dataFetch");
        ArrayList ids = (ArrayList) parasMap.get("ids");
        String tempTable = (String) parasMap.get("tempTable");
        if(StringUtils.isEmpty(tempTable))
        {
            // An empty or absent tempTable falls back to the stored table, whose name comes from
            // DataFetchInfo and is not checked.
            tempTable = dataFetchInfo.getTblName();
        }
        else
        {
            checkTableName(tempTable);
        }
        
        StringBuffer sql = new StringBuffer();
        sql.append(" SELECT FID,");
        sql.append(DataModelUtil.getDataFetchDimFieldStr(dataFetchInfo ,null));
        sql.append(" FROM ").append(tempTable);
        sql.append(" WHERE FID in ("). append(placeholders(ids.size())).append(")");
        
        IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), ids.toArray());
        
        Map dimMap = new HashMap();
        Map valueMap = new HashMap();
        List dim = DataModelUtil.getDataFetchDimFields(dataFetchInfo);
        
        try
        {
            while (rs.next())
            {
                String id = rs.getString("fid");
                
                valueMap = new HashMap();
                int size = dim.size();
                for (int i = 0; i <size; i++)
                {
                    // Keys are the dim list entries, the same names that isRiskExists and
                    // getUpdateRiskParams look up.
                    valueMap.put(dim.get(i), rs.getObject(dim.get(i).toString()));
                }
                dimMap.put(id, valueMap);
            }
            return dimMap;
        }
        catch (SQLException e)
        {
            // SQLException is wrapped in BOSException to fit the declared throws clause.
            throw new BOSException(e);
        }
    }
    
    /**
     * 是否已存在相同维度的风险记录
     * @param ctx
     * @param id
     * @param parasMap
     * @return
     * @throws BOSException 
     */
    protected boolean isRiskExists(Context ctx, String id, Map parasMap) throws BOSException
    {
        // Checks for a stored row with the same dimension values as id. A null value becomes "IS
        // NULL" with no bind parameter, so paramList holds only the non-null values, in column
        // order. For example, dims [A,B] with A=5 and B=null give "A = ? AND B IS NULL" bound to
        // [5].
        DataFetchInfo dataFetchInfo = (DataFetchInfo) parasMap.get("dataFetch");
        Map dimMap = (Map) parasMap.get("dimMap");
        List<String> dim = (List) parasMap.get("dim");
        
        StringBuffer sql = new StringBuffer();
        sql.append(" SELECT 1 FROM ").append(dataFetchInfo.getTblName());
        sql.append(" WHERE  ");
        
        Map valueMap = (Map) dimMap.get(id);
        Object value = null;
        String dimName = null;
        List paramList = new ArrayList();
        
        int size = dim.size();
        for (int i = 0; i <size; i++)
        {
            dimName = dim.get(i);
            value = valueMap.get(dimName);
            
            if (i != 0)
            {
                sql.append(" AND ");
            }
            
            if (value == null)
            {
                sql.append(dimName).append(" IS NULL ");
            }
            else
            {
                sql.append(dimName).append(" = ?");
                paramList.add(value);
            }
        }
        
        IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(),paramList.toArray());
        try
        {
            // A single returned row is enough to count as existing.
            if (!rs.next())
            {
                return false;
            }
        }
        catch (SQLException e)
        {
            throw new BOSException(e);
        }
        return true;
    }

    /**
     * Fills the risk columns of each temp-table row from a stored risk record with the same
     * dimensions, with FRelatedID keeping that record's FID. It then deletes the stored records,
     * within the requested companies and period, that no temp row points to.
     */
    @Override
    protected void doService(Context ctx, RptParams parasMap)
            throws BOSException, EASBizException
    {
        String tempTable = checkTableName(parasMap.getString("tempTable"));
        DataFetchInfo dataFetchInfo = (DataFetchInfo) parasMap.getObject("dataFetch");
        List dim = (List) parasMap.getObject("dim");
        
        StringBuffer sql = new StringBuffer();
        sql.append(" UPDATE ").append(tempTable).append(" as t ");
        sql.append(" SET (FRiskLevel, FState, FHandlerID,FHandlerName, FPrompt, FHandlerTime,FRelatedID)=");
        // top 1 picks a single stored record when several share the dimensions. Under standard
        // SQL, a temp row with no match receives nulls in these columns, including FRelatedID.
        sql.append(" (SELECT top 1 tbl.FRiskLevel, tbl.FState, tbl.FHandlerID,tbl.FHandlerName, tbl.FPrompt,tbl.FHandlerTime,tbl.FID FROM ");
        sql.append(dataFetchInfo.getTblName()).append(" as tbl");
        sql.append(" INNER JOIN ").append(tempTable).append(" t1 ");
        sql.append(" ON ").append(this.getDimJoinOnSQL(dim, "tbl", "t1"));
        // t1 is the same row as t, joined so the dimension ON clause can compare it with tbl.
        sql.append(" WHERE t.fid = t1.fid)");
        
        DbUtil.execute(ctx, sql.toString());
        
        //确定需要清理风险记录的公司范围
        Object[] companys = (Object[]) parasMap.getObject("companys");
        
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        Set<String> companyIds = new HashSet();
        CompanyOrgUnitInfo company = null;
        
        //公司有值，则直接取公司的值
        if(companys!=null && companys.length>0)
        {
            int length = companys.length;
            for (int i = 0; i < length; i++)
            {
                company = (CompanyOrgUnitInfo) companys[i];
                companyIds.add(company.getId().toString());
            }
        }
        //否则，取组织分组（含下级）对应的公司
        else
        {
            Set<String> groupIncludeChildrenIds = (Set<String>) parasMap.getObject("groupIncludeChildrenIds");
            // The INCLUDE filter keeps org groups whose group id is in the given set, which covers
            // subordinate groups.
            filter.getFilterItems().add(new FilterItemInfo("group.id",groupIncludeChildrenIds,CompareType.INCLUDE));
            view.setFilter(filter);
            
            OrgGroupCollection orgGroupColl = OrgGroupFactory.getLocalInstance(ctx).getOrgGroupCollection(view);
            int size = orgGroupColl.size();
            for (int i = 0; i < size; i++)
            {
                // Each group contributes its company, and the HashSet drops duplicates.
                companyIds.add(orgGroupColl.get(i).getCompany().getId().toString());
            }
        }
        
        //查询时间段
        int yearFrom = parasMap.getInt("yearFrom");
        int monthFrom = parasMap.getInt("monthFrom");
        int yearTo = parasMap.getInt("yearTo");
        int monthTo = parasMap.getInt("monthTo");
        
        //删除本次结果中未关联到的风险记录
        sql.setLength(0);
        sql.append(" DELETE FROM ").append(dataFetchInfo.getTblName()).append(" as a");
        // A stored record is deleted only when no temp row has FRelatedID equal to its fid,
        // meaning it was not matched in this run.
        sql.append(" WHERE NOT EXISTS( select 1 from ").append(tempTable).append(" as b where a.fid = b.FRelatedID )");
        
        //只删除上述公司范围内、时间段内的风险，时间段外的不删除
        sql.append(" AND a.FCompany in ("). append(CollectionUtil.convertSet2String(companyIds,",",true)).append(")");
        sql.append(" AND (");
        // The period is compared as year*100+month. For example, year 10 with month 4 gives 1004,
        // which sorts below year 11 with month 1 (1101), so ranges that span years compare
        // correctly.
        sql.append(" a.FYear*100+a.FMonth >= ").append(yearFrom*100+monthFrom);
        sql.append(" and ").append(" a.FYear*100+a.FMonth <= ").append(yearTo*100+monthTo);
        sql.append(" ) ");
        
        DbUtil.execute(ctx, sql.toString());
    }
    
    /**
     * Builds an ON clause joining tbl and other on every dimension column, treating null as equal
     * to null. For example, dims [A] give (tbl.A=t1.A OR (tbl.A IS NULL and t1.A IS NULL)), with
     * AND between the dimensions.
     */
    protected String getDimJoinOnSQL(List dim ,String tbl, String other)
    {
        StringBuffer sql = new StringBuffer();
        
        String dimName = null;
        int size = dim.size();
        for (int i = 0; i < size; i++)
        {
            dimName =  (String) dim.get(i);
            if (i != 0)
            {
                sql.append(" AND ");
            }
            sql.append(" (").append(tbl).append(".").append(dimName).append("=").append(other).append(".").append(dimName);
            sql.append(" OR (").append(tbl).append(".").append(dimName).append(" IS NULL and ").append(other).append(".").append(dimName).append(" IS NULL)) ").append("\r\n");
        }
        
        return sql.toString();
    }
    
    

}
