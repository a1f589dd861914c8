/*
 * Maintains and queries the T_TD_CheckAccountView link table, which pairs company IDs with check
 * account IDs. Finding the checks shared by a set of companies uses a grouped count query.
 * Assigning inserts any missing pairs in one JDBC batch, and unassigning runs a single delete.
 * Whenever a list has more than 1000 IDs, the IDs are written into a temporary table and the query
 * uses a subselect instead of bind placeholders. Each temporary table name comes from the
 * table-manager facade and is released in a finally block after use.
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
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class CheckAccountViewControllerBean extends AbstractCheckAccountViewControllerBean
{
  private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.datamodel.app.CheckAccountViewControllerBean");

  /**
   * The threshold of 1000 picks between the two queries. At 1000 IDs or fewer they become bind
   * parameters; at 1001 or more they go through a temporary table. Both paths return the same
   * result.
   */
  protected List _getCheckIDList(Context ctx, Set companyIds)
    throws BOSException, EASBizException
  {
    List checkIDList = new ArrayList();
    if (companyIds.size() > 1000)
      checkIDList = getBatchAssignCheckIDList(ctx, companyIds);
    else
      checkIDList = getAssignCheckIDList(ctx, companyIds);

    return checkIDList;
  }

  /**
   * Finds the check IDs linked to every given company. Example: companies {A,B} with rows
   * (A,X),(B,X),(A,Y) give X a count of 2, equal to the set size, so it is kept; Y has a count of
   * 1 and is dropped. The result is [X], sorted by FCheckAcctID. The count test assumes that each
   * company and check pair appears at most once.
   */
  private List getAssignCheckIDList(Context ctx, Set companyIdList)
    throws BOSException
  {
    List checkIdList = new ArrayList();
    String fieldName = "FCheckAcctID";

    StringBuffer exeSql = new StringBuffer();
    exeSql.append(" select ").append(fieldName).append(" from T_TD_CheckAccountView");
    exeSql.append(" where  fcompanyid in ( ").append(getPlaceholders(companyIdList.size())).append(") ");
    exeSql.append(" group by ").append(fieldName).append(" having count(").append(fieldName).append(")=").append(companyIdList.size());
    exeSql.append(" order by ").append(fieldName);
    // The parameters are filled in the set's iteration order, one for each "?" built by
    // getPlaceholders. Any order works, because IN does not depend on position.
    Object[] params = new Object[companyIdList.size()];
    int idx = 0;
    for (Iterator iter = companyIdList.iterator(); iter.hasNext(); ) {
      params[idx++] = iter.next().toString();
    }
    try {
      IRowSet row = DbUtil.executeQuery(ctx, exeSql.toString(), params);
      while (row.next()) {
        checkIdList.add(row.getString(1));
      }
    }
    catch (Exception e) {
      throw new BOSException(e);
    }
    return checkIdList;
  }

  /**
   * Does the same as getAssignCheckIDList, but the company IDs go into a temporary one-column
   * table that the IN subselect reads.
   */
  private List getBatchAssignCheckIDList(Context ctx, Set companyIdList)
    throws BOSException
  {
    List checkIdList = new ArrayList();
    ITableManagerFacade instance = null;
    Connection cn = null;
    PreparedStatement stmt = null;
    String tbl = null;
    try {
      instance = TableManagerFacadeFactory.getLocalInstance(ctx);
      // The name is reserved through the facade and must be released, which the finally block
      // does.
      tbl = instance.getTableName("CHECKVIEW");
      StringBuffer createSql = new StringBuffer();
      createSql.append("create table ");
      createSql.append(tbl);
      createSql.append(" (fid varchar(44)");
      createSql.append(")");
      TableManagerFacadeFactory.getLocalInstance(ctx).createTempTable(createSql.toString());

      cn = EJBFactory.getConnection(ctx);
      stmt = cn.prepareStatement("insert into " + tbl + " values(?)");
      for (Iterator iter = companyIdList.iterator(); iter.hasNext(); ) {
        Object companyId = iter.next();
        stmt.setString(1, companyId.toString());
        stmt.addBatch();
      }
      // The whole batch runs before the select, so the subselect reads the rows just inserted. The
      // HAVING count still uses the set size, so the IDs must be distinct.
      stmt.executeBatch();
      String fieldName = "FCheckAcctID";

      StringBuffer exeSql = new StringBuffer();
      exeSql.append(" select ").append(fieldName).append(" from T_TD_CheckAccountView");
      exeSql.append(" where  fcompanyid in (select fid from ").append(tbl).append(") ");
      exeSql.append(" group by ").append(fieldName).append(" having count(").append(fieldName).append(")=").append(companyIdList.size());
      exeSql.append(" order by ").append(fieldName);
      IRowSet row = DbUtil.executeQuery(ctx, exeSql.toString());
      while (row.next())
        checkIdList.add(row.getString(1));
    }
    catch (Exception e) {
      throw new BOSException(e);
    } finally {
      instance.releaseTableName(tbl);
      SQLUtils.cleanup(stmt, cn);
    }
    return checkIdList;
  }

  /**
   * This method has two branches. With isAssign true, it checks every company and check pair and
   * batches an insert for each pair that has no row. Example: 2 companies and 3 checks give 6
   * lookups and up to 6 inserts. With isAssign false, it deletes every row whose company is in
   * couCols and whose check is in checkCols.
   */
  protected List _assign(Context ctx, IObjectCollection couCols, IObjectCollection checkCols, boolean isAssign)
    throws BOSException, EASBizException
  {
    List errorList = new ArrayList();
    IObjectValue cou = null;
    IObjectValue check = null;

    if (isAssign) {
      java.sql.Connection conn = null;
      java.sql.PreparedStatement pstmt = null;
      try {
        conn = EJBFactory.getConnection(ctx);
        pstmt = conn.prepareStatement("INSERT INTO T_TD_CheckAccountView(FID,FCompanyID,FCheckAcctID) values(?,?,?)");
        int size = couCols.size();
        for (int i = 0; i < size; i++) {
          cou = couCols.getObject(i);
          int checkSize = checkCols.size();
          for (int j = 0; j < checkSize; j++) {
            check = checkCols.getObject(j);

            String fieldName = "FCheckAcctID";
            String sql = "Select 1 from T_TD_CheckAccountView where FCompanyID=? and " + fieldName + "=?";
            // This existence lookup runs through DbUtil, separately from the pending batch. Pairs
            // added to the batch earlier in this call are therefore not seen by it.
            IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[] { cou.get("id").toString(), check.get("id").toString() });
            if (!rs.next()) {
              pstmt.setString(1, BOSUuid.create("9EC8B5EA").toString());
              pstmt.setString(2, cou.get("id").toString());
              pstmt.setString(3, check.get("id").toString());
              pstmt.addBatch();
            }
          }
        }
        // All collected inserts reach the database in this one call, after both loops finish.
        pstmt.executeBatch();
      }
      catch (SQLException e)
      {
        throw new BOSException(e.getMessage());
      } finally {
        SQLUtils.cleanup(pstmt, conn);
      }
    } else {
      List couIdList = new ArrayList();
      List checkIdList = new ArrayList();
      String couTbl = null; String checkTbl = null;
      String companyIDStr = null; String checkIDStr = null;
      int size = couCols.size();
      for (int i = 0; i < size; i++) {
        cou = couCols.getObject(i);
        couIdList.add(cou.get("id").toString());
      }

      int size1 = checkCols.size();
      for (int i = 0; i < size1; i++) {
        check = checkCols.getObject(i);
        checkIdList.add(check.get("id").toString());
      }

      // The params are appended in the same order as the IN clauses in the delete: company IDs
      // first, then check IDs. Each list is added only if it uses placeholders. Example: 2
      // companies and 1500 checks give params [c1,c2] and a check subselect.
      List params = new ArrayList();
      // Each list chooses between a temporary table and placeholders on its own, so one IN clause
      // can be a subselect while the other uses bind variables.
      if (couIdList.size() > 1000) {
        couTbl = getIdTempTable(ctx, "CHECKCOU", couIdList);
        companyIDStr = "select fid from " + couTbl;
      } else {
        companyIDStr = getPlaceholders(couIdList.size());
        params.addAll(couIdList);
      }
      if (checkIdList.size() > 1000) {
        checkTbl = getIdTempTable(ctx, "CHECKITEM", checkIdList);
        checkIDStr = "select fid from " + checkTbl;
      } else {
        checkIDStr = getPlaceholders(checkIdList.size());
        params.addAll(checkIdList);
      }

      java.sql.Connection conn = null;
      java.sql.PreparedStatement pstmt = null;
      try
      {
        StringBuffer deleteSQL = new StringBuffer();
        deleteSQL.append(" delete from T_TD_CheckAccountView ");
        deleteSQL.append(" where FCompanyID  in (").append(companyIDStr).append(")");
        deleteSQL.append(" and ").append("FCheckAcctID").append(" in (").append(checkIDStr).append(")");
        conn = EJBFactory.getConnection(ctx);
        pstmt = conn.prepareStatement(deleteSQL.toString());
        // The JDBC parameter indexes start at 1. The loop fills exactly the placeholders produced
        // above, in the order they appear in the SQL.
        for (int i = 0; i < params.size(); i++) {
          pstmt.setString(i + 1, (String) params.get(i));
        }
        pstmt.executeUpdate();
      }
      catch (SQLException e)
      {
        throw new BOSException(e.getMessage());
      }
      finally
      {
        SQLUtils.cleanup(pstmt, conn);
        // The temporary tables are released after the delete, whether it succeeded or failed. A
        // name that was never allocated stays null and is skipped.
        releaseTempTable(ctx, couTbl);
        releaseTempTable(ctx, checkTbl);
      }
    }

    return errorList;
  }

  /**
   * Creates a temporary table with one fid varchar(44) column under a name reserved from the
   * facade, batch-inserts each ID, and returns the name. The caller owns the name and must pass it
   * to releaseTempTable. The insert connection is closed here, before the caller uses the table.
   */
  private String getIdTempTable(Context ctx, String tableName, List idList)
    throws BOSException
  {
    Connection cn = null;
    PreparedStatement stmt = null;
    String tbl = null;
    try {
      tbl = TableManagerFacadeFactory.getLocalInstance(ctx).getTableName(tableName);
      StringBuffer createSql = new StringBuffer();
      createSql.append(" create table ");
      createSql.append(tbl);
      createSql.append(" (fid varchar(44)");
      createSql.append(")");
      TableManagerFacadeFactory.getLocalInstance(ctx).createTempTable(createSql.toString());

      cn = EJBFactory.getConnection(ctx);
      stmt = cn.prepareStatement("insert into " + tbl + " values(?)");
      for (Iterator iter = idList.iterator(); iter.hasNext(); ) {
        Object id = iter.next();
        stmt.setString(1, id.toString());
        stmt.addBatch();
      }
      stmt.executeBatch();
    } catch (Exception e) {
      throw new BOSException(e);
    } finally {
      SQLUtils.cleanup(stmt, cn);
    }
    return tbl;
  }

  /**
   * Builds a comma-separated list of bind markers, for example count 3 gives "?,?,?". A count of 0
   * gives an empty string.
   */
  private String getPlaceholders(int count)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < count; i++) {
      if (i > 0)
        sb.append(",");
      sb.append("?");
    }
    return sb.toString();
  }

  /**
   * The null check lets callers release table names they never allocated.
   */
  private void releaseTempTable(Context ctx, String tableName)
    throws BOSException
  {
    if (tableName != null)
      TableManagerFacadeFactory.getLocalInstance(ctx).releaseTableName(tableName);
  }
}
