/*
 * Reads and maintains the links between companies and check items in T_TD_CheckView, where each
 * row ties one company to one ID. The ID sits in FItemID when the check type is TAXDECLARE and in
 * FIndexID otherwise. _getCheckIDList returns the IDs shared by all given companies, and
 * _assignCheck either inserts missing company-ID rows or deletes matching ones. A list of more
 * than 1000 IDs is batch-inserted into a one-column temporary table named by the table manager and
 * matched with a subquery. Smaller lists are bound as IN placeholders.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.ITableManagerFacade;
import com.dornemex.eas.common.TableManagerFacadeFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class CheckViewControllerBean extends AbstractCheckViewControllerBean {
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.datamodel.app.CheckViewControllerBean");

    /**
     * Returns the IDs set for every company in companyIds under checkType, sorted by ID, by
     * handing the work to one of the two query helpers below.
     */
    @Override
    protected List _getCheckIDList(Context ctx, Set companyIds, CheckTypeEnum checkType) throws BOSException, EASBizException {
        List checkIDList =new ArrayList();        
        // More than 1000 companies take the temp-table path, so the IN list never carries over
        // 1000 placeholders; a set of exactly 1000 still uses the IN path.
        if(companyIds.size()>1000){
            //临时表的形式取核报项目
            checkIDList=getBatchAssignCheckIDList(ctx,companyIds,checkType);
        }else{
            //直接用in的方式取核报项目
            checkIDList=getAssignCheckIDList(ctx,companyIds,checkType);
        }                
        return checkIDList;
    }

    /*
     *考虑到大数据量情况，采用临时表存储公司ID，应用高效的计算方法取出指定公司和核报类型所以的核报项目ID
     */
    private List getBatchAssignCheckIDList(Context ctx,Set companyIdList, CheckTypeEnum checkType) throws BOSException {
        // Temp-table variant of getAssignCheckIDList: it writes each company ID as a row of a new
        // temporary table and filters with a subquery on it, so the SQL text stays the same size
        // however many companies are passed.
        List checkIdList=new ArrayList();
        ITableManagerFacade instance=null;
        Connection cn=null;
        PreparedStatement stmt=null;
        String tbl=null;
        try {
            instance = TableManagerFacadeFactory.getLocalInstance(ctx);
            // The name is reserved before the table exists; the finally block hands it back to the
            // table manager after the query has run or failed.
            tbl = instance.getTableName("CHECKVIEW");

            StringBuffer createSql = new StringBuffer();
            createSql.append("create table ");
            createSql.append(tbl);
            createSql.append(" (fid varchar(44)");
            createSql.append(")");

            TableManagerFacadeFactory.getLocalInstance(ctx).createTempTable(createSql.toString());

            cn=EJBFactory.getConnection(ctx);
            stmt=cn.prepareStatement("insert into "+tbl+" values(?)");
            for(Object companyId : companyIdList){
                stmt.setString(1, companyId.toString());
                stmt.addBatch();
            }
            stmt.executeBatch();
            
            // Tax-declare rows keep the ID in FItemID and every other check type keeps it in
            // FIndexID, so the grouped column follows the type.
            String fieldName = CheckTypeEnum.TAXDECLARE.equals(checkType) ? "FItemID":"FIndexID";
            //查询本次确认的公司和所选核报表类型的设置情况，获到所有设置的核报项
            StringBuffer exeSql =new StringBuffer();
            exeSql.append(" select ").append(fieldName).append(" from T_TD_CheckView");
            exeSql.append(" where  fcompanyid in (select fid from ").append(tbl).append(") ");
            exeSql.append(" and fcheckType = '").append(checkType.getValue()).append("'");
            // An ID is kept only when its row count equals the number of companies: with 3
            // companies, an ID stored for all 3 counts 3 and is returned, while one stored for 2
            // counts 2 and is dropped. This relies on one row per company and ID, which
            // _assignCheck keeps by skipping pairs that already exist.
            exeSql.append(" group by ").append(fieldName).append(" having count(").append(fieldName).append(")=").append(companyIdList.size());
            exeSql.append(" order by ").append(fieldName);
            IRowSet row=DbUtil.executeQuery(ctx, exeSql.toString());
            while(row.next()){
                checkIdList.add(row.getString(1));
            }
        } catch (Exception e) {
            // Any failure, SQL or otherwise, reaches the caller wrapped in a BOSException.
            throw new BOSException(e);
        } finally{
            //清除临时表
            instance.releaseTableName(tbl);
            SQLUtils.cleanup(stmt, cn);           
        }
        return checkIdList;
    }


    /**
     * Same query as the temp-table variant, but every company ID and the check type are bound as
     * parameters of one prepared statement.
     */
    private List getAssignCheckIDList(Context ctx,Set companyIdList, CheckTypeEnum checkType) throws BOSException {
        List checkIdList=new ArrayList();
        String fieldName = CheckTypeEnum.TAXDECLARE.equals(checkType) ? "FItemID":"FIndexID";
        //查询本次确认的公司和所选核报表类型的设置情况，获到所有设置的核报项
        StringBuffer exeSql =new StringBuffer();
        exeSql.append(" select ").append(fieldName).append(" from T_TD_CheckView");
        exeSql.append(" where  fcompanyid in ( ").append(buildPlaceholders(companyIdList.size())).append(") ");
        exeSql.append(" and fchecktype = ?");                              
        exeSql.append(" group by ").append(fieldName).append(" having count(").append(fieldName).append(")=").append(companyIdList.size());
        exeSql.append(" order by ").append(fieldName);
        Connection cn=null;
        PreparedStatement stmt=null;
        try {
            cn=EJBFactory.getConnection(ctx);
            stmt=cn.prepareStatement(exeSql.toString());
            // Parameters follow their order in the SQL: with 3 companies the IDs take positions 1
            // to 3, and the check type takes 4, the final ? of the fchecktype clause.
            int idx=1;
            for(Object companyId : companyIdList){
                stmt.setString(idx++, companyId.toString());
            }
            stmt.setString(idx, checkType.getValue());
            ResultSet row = stmt.executeQuery();
            // The result set is closed in its own finally, before SQLUtils.cleanup closes the
            // statement and connection.
            try {
                while(row.next()){
                    checkIdList.add(row.getString(1));
                }
            } finally {
                row.close();
            }
        } catch (Exception e) {
           throw new BOSException(e);
        } finally {
            SQLUtils.cleanup(stmt, cn);
        }
        return checkIdList;
    }

    /**
     * With isAssign true, inserts a row for each company-ID pair from couCols and checkCols that
     * is not stored yet. With isAssign false, deletes the rows matching any given company and any
     * given ID. Both modes read each object's "id" value.
     */
    @Override
    protected List _assignCheck(Context ctx, IObjectCollection couCols, IObjectCollection checkCols,
            CheckTypeEnum checkType, boolean isAssign) throws BOSException, EASBizException {
        List errorList =new ArrayList();
        IObjectValue cou=null;
        IObjectValue check = null;
        if(isAssign){ //指定公司和核报项
            Connection conn =null;
            PreparedStatement pstmt = null;
            PreparedStatement existStmt = null;
            try {
                //采用批处理方式指定核报项，提升处理效率
                conn=EJBFactory.getConnection(ctx);
                pstmt = conn.prepareStatement("INSERT INTO T_TD_CheckView(FID,FCompanyID,FCheckType,FItemID,FIndexID) values(?,?,?,?,?)");
                String fieldName = CheckTypeEnum.TAXDECLARE.equals(checkType) ? "FItemID":"FIndexID";
                // The existence check filters on company and on the ID column chosen by check
                // type.
                existStmt = conn.prepareStatement("Select 1 from T_TD_CheckView where FCompanyID=? and "+fieldName+"=?");
                //循环指定公司
                int size=couCols.size();
                // Every company is paired with every check item: 2 companies and 3 items mean 6
                // lookups and up to 6 queued inserts.
                for(int i=0;i<size;i++){
                    cou = couCols.getObject(i);
                    //循环要指定的核报项
                    int checkSize=checkCols.size();
                    for(int j=0;j<checkSize;j++){
                        check = checkCols.getObject(j);
                        //判定已经存在该核报公司和核报项的关系，则跳过
                        existStmt.setString(1, cou.get("id").toString());
                        existStmt.setString(2, check.get("id").toString());
                        ResultSet rs = existStmt.executeQuery();
                        boolean exists;
                        try {
                            // Any returned row marks the pair as present; the result set is closed
                            // before the next lookup reuses existStmt.
                            exists = rs.next();
                        } finally {
                            rs.close();
                        }
                        if(!exists){
                            pstmt.setString(1, com.dornemex.bos.util.BOSUuid.create("9EC8B5EA").toString());
                            pstmt.setString(2, cou.get("id").toString());
                            pstmt.setString(3, checkType.getValue());
                            // Exactly one of FItemID and FIndexID receives the ID, in the column
                            // chosen by check type; the other is set to null.
                            pstmt.setString(4, CheckTypeEnum.TAXDECLARE.equals(checkType)?check.get("id").toString():null);
                            pstmt.setString(5, CheckTypeEnum.TAXDECLARE.equals(checkType)?null:check.get("id").toString());
                            pstmt.addBatch();
                        }
                    }
                }
                // Nothing is written until both loops finish; if every pair already existed, the
                // batch is empty and no row is inserted.
                pstmt.executeBatch();
            } catch (SQLException e) {
               throw new BOSException(e.getMessage());
            }finally{
                // existStmt is closed on its own because the cleanup call below receives only
                // pstmt and the connection; a failure to close it is logged, not thrown.
                if(existStmt!=null){
                    try {
                        existStmt.close();
                    } catch (SQLException e) {
                        logger.error(e.getMessage(), e);
                    }
                }
                SQLUtils.cleanup(pstmt, conn);
            }
        }else{//取消指定
            //取公司和核报项，用于组合公司ID 字符串/SQL
            List<String> couIdList=new ArrayList<String>();
            List<String> checkIdList=new ArrayList<String>();
            int size=couCols.size();
            for(int i=0;i<size;i++){
                cou = couCols.getObject(i);
                couIdList.add(cou.get("id").toString());
            }
            int size1=checkCols.size();
            for(int i=0;i<size1;i++){
                check=checkCols.getObject(i);
                checkIdList.add(check.get("id").toString());
            }

            String couTbl = null;
            String checkTbl =null;
            String companyIDStr = null;
            String checkIDStr = null;
            List<String> params = new ArrayList<String>();

            // Each ID list picks its form on its own, so one list can use a temp table while the
            // other uses placeholders.
            if(couIdList.size()>1000){
                //采用临时表的形式处理
                //把需要取消指定公司ID加入临时表
                couTbl = getIdTempTable(ctx,"CHECKCOU",couIdList);
                companyIDStr = "select fid from "+couTbl;
            }else{
                companyIDStr = buildPlaceholders(couIdList.size());
                // params collects bound values in SQL order, company IDs first and then check IDs.
                // A list sent to a temp table adds nothing, so the other list's placeholders start
                // at position 1.
                params.addAll(couIdList);
            }

            if(checkIdList.size()>1000){
                //把需要取消指定核报项ID加入临时表
                checkTbl = getIdTempTable(ctx,"CHECKITEM",checkIdList);
                checkIDStr = "select fid from "+checkTbl;
            }else{
                checkIDStr = buildPlaceholders(checkIdList.size());
                params.addAll(checkIdList);
            }                
            Connection conn = null;
            PreparedStatement pstmt = null;
            try{
                //删除对应公司和核报项的指定关系
                StringBuffer deleteSQL = new StringBuffer();
                deleteSQL.append(" delete from T_TD_CheckView ");
                deleteSQL.append(" where FCompanyID  in (").append(companyIDStr).append(")");
                // Example: 2 companies and 3 tax-declare items give FCompanyID in (?,?) and
                // FItemID in (?,?,?), with params [c1, c2, i1, i2, i3].
                deleteSQL.append(" and ").append(CheckTypeEnum.TAXDECLARE.equals(checkType)?"FItemID":"FIndexID").append(" in (").append(checkIDStr).append(")");
                conn = EJBFactory.getConnection(ctx);
                pstmt = conn.prepareStatement(deleteSQL.toString());
                for(int i=0;i<params.size();i++){
                    pstmt.setString(i+1, params.get(i));
                }
                pstmt.executeUpdate();                    
            } catch (SQLException e) {
                throw new BOSException(e);
            }finally{
                // The statement and connection are closed before the temp tables are released;
                // releaseTempTable skips the null name of a list that used placeholders.
                SQLUtils.cleanup(pstmt, conn);
                releaseTempTable(ctx,couTbl);
                releaseTempTable(ctx,checkTbl);
            }

        }
        return errorList;
    }

    /**
     * Creates a one-column temporary table named by the table manager, fills it with idList by
     * batch insert and returns its name. The caller must pass that name to releaseTempTable once
     * its own query is done, since only the statement and connection are closed here.
     */
    private String getIdTempTable(Context ctx,String tableName,List idList) throws BOSException{
        Connection cn=null;
        PreparedStatement stmt=null;
        String tbl=null;
        try {
            tbl = TableManagerFacadeFactory.getLocalInstance(ctx).getTableName(tableName);
            StringBuffer createSql = new StringBuffer();
            createSql.append(" create table ");
            createSql.append(tbl);
            createSql.append(" (fid varchar(44)");
            createSql.append(")");
            TableManagerFacadeFactory.getLocalInstance(ctx).createTempTable(createSql.toString());

            cn=EJBFactory.getConnection(ctx);
            stmt=cn.prepareStatement("insert into "+tbl+" values(?)");
            for(Object id : idList){
                stmt.setString(1, id.toString());
                stmt.addBatch();
            }
            stmt.executeBatch();
        } catch (Exception e) {
            throw new BOSException(e);
        } finally{
            SQLUtils.cleanup(stmt, cn);
        }
        return tbl;
    }

    /**
     * Joins count question marks with commas: 3 gives "?,?,?" and 0 gives an empty string.
     */
    private static String buildPlaceholders(int count){
        StringBuffer sb = new StringBuffer();
        for(int i=0;i<count;i++){
            if(i>0){
                sb.append(",");
            }
            sb.append("?");
        }
        return sb.toString();
    }

    private void releaseTempTable(Context ctx, String tableName) throws BOSException{
        //清除临时表
        if(tableName!=null)
            TableManagerFacadeFactory.getLocalInstance(ctx).releaseTableName(tableName);
    }
}
