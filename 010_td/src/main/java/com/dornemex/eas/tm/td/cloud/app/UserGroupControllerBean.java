/*
 * Maintains the link rows in T_TD_UserGroup between groups and users: it finds the users linked to
 * every group in a set, inserts or deletes links for every group-user pair, and keeps at most one
 * default link per user. Lists of up to 1000 IDs go straight into an IN clause. Larger lists are
 * written into a one-column temporary table named by the table manager facade, and that name must
 * be released after the statement runs. assign first clears the users' existing default flags when
 * any group being assigned is default, then flags or inserts links. SQL and other failures reach
 * callers as BOSException.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.ITableManagerFacade;
import com.dornemex.eas.common.TableManagerFacadeFactory;
import com.dornemex.eas.tm.td.cloud.GroupInfo;
import com.dornemex.eas.tm.td.cloud.UserGroupInfo;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class UserGroupControllerBean extends AbstractUserGroupControllerBean {

	/**
	 * Written to only by closeStatement, which logs close failures instead of rethrowing them.
	 */
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.UserGroupControllerBean");

	/**
	 * 获取分配用户ID
	 */
	@Override
	protected List _getUserIDList(Context ctx, Set groupIds) throws BOSException, EASBizException {
		List userIDList = new ArrayList();
		// 判断ID数量，超过1000个使用临时表
		if (groupIds.size() > 1000) {
			userIDList = getBatchAssignUserIDList(ctx, groupIds);
		} else {
			userIDList = getAssignUserIDList(ctx, groupIds);
		}

		return userIDList;
	}

	/**
	 * 获取分配用户集合
	 * 
	 * @param ctx
	 * @param groupIds
	 * @return
	 * @throws BOSException
	 */
	private List getAssignUserIDList(Context ctx, Set groupIds) throws BOSException {
		// Returns each user whose link count over the given groups equals the number of groups,
		// that is, users linked to all of them. For groups {A,B}, user U linked to A and B counts
		// 2 and is kept, while V linked only to A counts 1 and is dropped. This holds because
		// assign checks before inserting, so there is at most one row per group-user pair.
		List idList = new ArrayList();
		String fieldName = "FUserID";
		StringBuffer exeSql = new StringBuffer();
		exeSql.append(" select ").append(fieldName).append(" from T_TD_UserGroup");
		exeSql.append(" where  FGroupID in ( ").append(CollectionUtil.convertSet2String(groupIds, ",", true)).append(") ");
		exeSql.append(" group by ").append(fieldName).append(" having count(").append(fieldName).append(")=").append(groupIds.size());
		exeSql.append(" order by ").append(fieldName);
		try {
			IRowSet row = DbUtil.executeQuery(ctx, exeSql.toString());

			while (row.next()) {
				idList.add(row.getString(1));
			}
		} catch (Exception e) {
			throw new BOSException(e);
		}
		return idList;
	}

	/**
	 * 通过临时表获取分配用户集合
	 * 
	 * @param ctx
	 * @return
	 * @throws BOSException
	 */
	private List getBatchAssignUserIDList(Context ctx, Set groupIds) throws BOSException {
		// Same all-groups query as getAssignUserIDList, but the group IDs are read from a
		// temporary table, so the IN clause does not carry more than 1000 literals.
		List userIdList = new ArrayList();
		ITableManagerFacade instance = null;
		Connection cn = null;
		PreparedStatement stmt = null;
		String tbl = null;
		try {
			instance = TableManagerFacadeFactory.getLocalInstance(ctx);
			tbl = instance.getTableName("USERGROUP");

			StringBuffer createSql = new StringBuffer();
			createSql.append("create table ");
			createSql.append(tbl);
			createSql.append(" (fid varchar(44)");
			createSql.append(")");
			// The table name is only reserved by getTableName; the table must exist before the
			// batch insert below can fill it.
			TableManagerFacadeFactory.getLocalInstance(ctx).createTempTable(createSql.toString());

			cn = EJBFactory.getConnection(ctx);
			stmt = cn.prepareStatement("insert into " + tbl + " values(?)");
			for (Iterator it = groupIds.iterator(); it.hasNext();) {
				Object companyId = it.next();
				stmt.setString(1, companyId.toString());
				stmt.addBatch();
			}
			stmt.executeBatch();

			String fieldName = "FUserID";
			StringBuffer exeSql = new StringBuffer();
			exeSql.append(" select ").append(fieldName).append(" from T_TD_UserGroup");
			exeSql.append(" where  FGroupID in (select fid from ").append(tbl).append(") ");
			// The count is still compared with groupIds.size(), so a user qualifies only when
			// linked to every ID loaded into the temporary table.
			exeSql.append(" group by ").append(fieldName).append(" having count(").append(fieldName).append(")=").append(groupIds.size());
			exeSql.append(" order by ").append(fieldName);

			IRowSet row = DbUtil.executeQuery(ctx, exeSql.toString());
			while (row.next()) {
				userIdList.add(row.getString(1));
			}
		} catch (Exception e) {
			throw new BOSException(e);
		} finally {
			// Releases the reserved table name even when the query fails, so the name can be
			// handed out again.
			instance.releaseTableName(tbl);
			SQLUtils.cleanup(stmt, cn);
		}
		return userIdList;
	}

	@Override
	protected List _assignUser(Context ctx, IObjectCollection groupCols, IObjectCollection userCols, boolean isAssign) throws BOSException, EASBizException {
		// isAssign chooses between adding and removing links for every group-user pair. Failures
		// are thrown as BOSException, so the list returned here is always empty.
		if (isAssign) {
			assign(ctx, groupCols, userCols);
		} else {
			cancelAssign(ctx, groupCols, userCols);
		}
		List errorList = new ArrayList();// 返回错误列表
		return errorList;
	}

	/**
	 * 取消分配
	 * 
	 * @param ctx
	 * @param groupCols
	 * @param userCols
	 * @throws BOSException
	 */
	private void cancelAssign(Context ctx, IObjectCollection groupCols, IObjectCollection userCols) throws BOSException {
		// Deletes the whole cross product: every link whose group is in groupCols and whose user
		// is in userCols.
		GroupInfo group = null;
		IObjectValue user = null;
		List<String> groupIdList = new ArrayList<String>();
		List<String> userIdList = new ArrayList<String>();
		int size = groupCols.size();
		for (int i = 0; i < size; i++) {
			group = (GroupInfo) groupCols.getObject(i);
			groupIdList.add(group.get("id").toString());
		}
		int size1 = userCols.size();
		for (int i = 0; i < size1; i++) {
			user = userCols.getObject(i);
			userIdList.add(user.get("id").toString());
		}
		String groupTbl = null;
		String groupIDStr = null;
		String userTbl = null;
		String userIDStr = null;
		// Each list is checked on its own. With 1500 groups and 20 users, the group side becomes a
		// sub-select on a temporary table and the user side stays an inline list.
		if (groupIdList.size() > 1000) {
			groupTbl = getIdTempTable(ctx, "USERGROUP", groupIdList);
			groupIDStr = "select fid from " + groupTbl;
		} else {
			groupIDStr = CollectionUtil.convertList2String(groupIdList);
		}
		if (userIdList.size() > 1000) {
			userTbl = getIdTempTable(ctx, "USERGROUP", userIdList);
			userIDStr = "select fid from " + userTbl;
		} else {
			userIDStr = CollectionUtil.convertList2String(userIdList);
		}
		try {
			StringBuffer deleteSQL = new StringBuffer();
			deleteSQL.append(" delete from T_TD_UserGroup ");
			deleteSQL.append(" where FGroupID  in (").append(groupIDStr).append(")");
			deleteSQL.append(" and FUserID in (").append(userIDStr).append(")");
			DbUtil.execute(ctx, deleteSQL.toString());
		} finally {
			// Both releases run even if the delete fails. releaseTempTable skips null, so a side
			// that stayed inline needs no guard.
			releaseTempTable(ctx, groupTbl);
			releaseTempTable(ctx, userTbl);
		}
	}

	/**
	 * 分配
	 * 
	 * @param ctx
	 * @param groupCols
	 * @param userCols
	 * @throws BOSException
	 */
	private void assign(Context ctx, IObjectCollection groupCols, IObjectCollection userCols) throws BOSException {
		GroupInfo group = null;
		IObjectValue user = null;
		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement queryStmt = null;
		PreparedStatement updateStmt = null;
		try {
			// 如果是默认组，则把之前的默认取消掉。
			// 先执行取消默认标记
			clearIsDefaultFlag(ctx, groupCols, userCols);
			// 再进行分配
			conn = EJBFactory.getConnection(ctx);
			// Inserts are only batched inside the loop and run once, after every pair has been
			// checked.
			pstmt = conn.prepareStatement("INSERT INTO T_TD_UserGroup(FID,FGroupID,FUserID,FIsDefault) values(?,?,?,?)");
			queryStmt = conn.prepareStatement("Select 1 from T_TD_UserGroup where FGroupID=? and FUserID=?");
			StringBuffer sb = new StringBuffer();
			sb.append(" update T_TD_UserGroup  set FIsDefault = 1");
			sb.append(" where FGroupID=? and FUserID=?");
			updateStmt = conn.prepareStatement(sb.toString());
			int size = groupCols.size();
			for (int i = 0; i < size; i++) {
				group = (GroupInfo) groupCols.getObject(i);
				int checkSize = userCols.size();
				for (int j = 0; j < checkSize; j++) {
					user = userCols.getObject(j);
					queryStmt.setString(1, group.get("id").toString());
					queryStmt.setString(2, user.get("id").toString());
					// Each group-user pair costs one lookup query to decide between update and
					// insert.
					ResultSet rs = queryStmt.executeQuery();
					boolean found;
					try {
						found = rs.next();
					} finally {
						rs.close();
					}
					// An existing link is changed only to raise it to default. An existing link
					// under a non-default group is left as it is.
					if (found) {
						if (group.getBoolean("isDefault")) {
							updateStmt.setString(1, group.get("id").toString());
							updateStmt.setString(2, user.get("id").toString());
							updateStmt.executeUpdate();
						}
					} else {
						// Each new link row gets a freshly generated BOSUuid as its FID.
						pstmt.setString(1, BOSUuid.create("9EC8B5EA").toString());
						pstmt.setString(2, group.get("id").toString());
						pstmt.setString(3, user.get("id").toString());
						// The group's isDefault flag is stored as 1 or 0 on the new link.
						pstmt.setInt(4, group.getBoolean("isDefault") ? 1 : 0);
						pstmt.addBatch();
					}
				}
			}
			pstmt.executeBatch();
		} catch (SQLException e) {
			// Only SQLException is caught here, and only its message goes into the BOSException.
			// Errors from clearIsDefaultFlag propagate as thrown.
			throw new BOSException(e.getMessage());
		} finally {
			closeStatement(queryStmt);
			closeStatement(updateStmt);
			SQLUtils.cleanup(pstmt, conn);
		}
	}

	/**
	 * A null-tolerant close that logs a failure instead of throwing, so the finally block in
	 * assign can still close the remaining statements and the connection.
	 */
	private void closeStatement(PreparedStatement stmt) {
		if (stmt != null) {
			try {
				stmt.close();
			} catch (SQLException e) {
				logger.error(e.getMessage(), e);
			}
		}
	}

	/**
	 * 清除现有的默认标记矫正 清除依据，同一个用户只能有一个角色默认（扩展）
	 */
	private void clearIsDefaultFlag(Context ctx, IObjectCollection groupCols, IObjectCollection userCols) throws BOSException {
		// 判断分配角色组里是否有默认标记，有的话才继续做，减少数据库处理。
		boolean hasDefault = false;
		// If no group in the batch is default, nothing needs clearing and the method returns
		// before any database work.
		int size = groupCols.size();
		for (int i = 0; i < size; i++) {
			GroupInfo group = (GroupInfo) groupCols.getObject(i);
			if (group.getBoolean("isDefault")) {
				hasDefault = true;
				break;
			}
		}
		if (!hasDefault) {
			return;
		}

		String userTbl = null;
		String userIDStr = null;
		List<String> userIdList = new ArrayList<String>();
		int size1 = userCols.size();
		for (int i = 0; i < size1; i++) {
			IObjectValue user = userCols.getObject(i);
			userIdList.add(user.get("id").toString());
		}
		if (userIdList.size() > 1000) {
			userTbl = getIdTempTable(ctx, "USERGROUP", userIdList);
			userIDStr = "select fid from " + userTbl;
		} else {
			userIDStr = CollectionUtil.convertList2String(userIdList);
		}
		try {
			StringBuffer sql = new StringBuffer();
			// Clears every default link these users have, in all groups, not only the groups being
			// assigned. For example, if user U is default in A and is assigned to default group B,
			// A's row becomes 0 and assign then writes B's link with 1.
			sql.append(" update T_TD_UserGroup  set FIsDefault = 0");
			sql.append(" where FUserID in (").append(userIDStr).append(")");
			sql.append(" and FIsDefault = 1");
			DbUtil.execute(ctx, sql.toString());
		} finally {
			releaseTempTable(ctx, userTbl);
		}
	}

	/**
	 * 设置默认角色
	 */
	@Override
	protected void _setDefaultGroup(Context ctx, String billID) throws BOSException, EASBizException {
		// Loads the link row named by billID to find its user. It then clears that user's defaults
		// and flags this row. Clearing must come first, or the second update would be undone.
		UserGroupInfo userGroupInfo = (UserGroupInfo) _getValue(ctx, new ObjectUuidPK(billID));
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = EJBFactory.getConnection(ctx);
			StringBuffer sql = new StringBuffer();
			sql.append(" update T_TD_UserGroup  set FIsDefault = 0");
			sql.append(" where FUserID = ?");
			sql.append(" and FIsDefault = 1");
			pstmt = conn.prepareStatement(sql.toString());
			pstmt.setString(1, userGroupInfo.getUser().getId().toString());
			pstmt.executeUpdate();
			// The first statement is closed and nulled before reuse, so the finally cleanup only
			// has to close the second one.
			closeStatement(pstmt);
			pstmt = null;
			sql.setLength(0);
			sql.append(" update T_TD_UserGroup  set FIsDefault = 1");
			sql.append(" where FID = ?");
			pstmt = conn.prepareStatement(sql.toString());
			pstmt.setString(1, billID);
			pstmt.executeUpdate();
		} catch (SQLException e) {
			throw new BOSException(e.getMessage());
		} finally {
			SQLUtils.cleanup(pstmt, conn);
		}
	}

	/**
	 * 获取ID的临时表
	 * 
	 * @param ctx
	 * @param idList
	 * @return
	 * @throws BOSException
	 */
	private String getIdTempTable(Context ctx, String tableName, List idList) throws BOSException {
		// Creates a varchar(44) single-column table under a name reserved for the logical key
		// tableName, batch-inserts idList into it and returns the name. The connection closes
		// here, but the caller must pass the name to releaseTempTable once done.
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
			for (Iterator it = idList.iterator(); it.hasNext();) {
				Object id = it.next();
				stmt.setString(1, id.toString());
				stmt.addBatch();
			}
			stmt.executeBatch();
		} catch (Exception ex) {
			throw new BOSException(ex);
		} finally {
			SQLUtils.cleanup(stmt, cn);
		}
		return tbl;

	}

	/**
	 * 释放临时表名
	 * 
	 * @param ctx
	 * @param tableName
	 * @throws BOSException
	 */
	private void releaseTempTable(Context ctx, String tableName) throws BOSException {
		// Accepts null so callers can release unconditionally, whether or not a temporary table
		// was created.
		if (tableName != null)
			TableManagerFacadeFactory.getLocalInstance(ctx).releaseTableName(tableName);
	}

}
