/*
 * Reads and writes account-to-data-source links with plain SQL on T_TM_DataSourceToAccount. Both
 * operations build their WHERE text through one helper, so lookup and duplicate detection match
 * rows the same way.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class DataSourceToAccountControllerBean extends AbstractDataSourceToAccountControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.basedata.app.DataSourceToAccountControllerBean");
    
    /**
     * Collects each row's FDataSourceID into a HashSet, so repeated ids collapse to one entry.
     * When no rows match, the result is an empty set. A SQLException during iteration is rethrown
     * wrapped in a BOSException.
     */
    protected Set _getDataSourceByAccount(Context ctx, String accountId, String orgUnitId, String companyOrgUnitID)
			throws BOSException, EASBizException {
    	Set idSet = new HashSet();
		StringBuffer sb = new StringBuffer();
		sb.append(" select FDataSourceID as dataSourceID from T_TM_DataSourceToAccount");
		sb.append(this.getWhereSQL(accountId, orgUnitId,companyOrgUnitID, null));
		IRowSet rs = DbUtil.executeQuery(ctx, sb.toString());
		try {
			while (rs.next()) {
				idSet.add(rs.getString("dataSourceID"));
			}
			return idSet;
		} catch (SQLException e) {
			throw new BOSException(e);
		}
    }
	/**
	 * The account condition is always present; each other argument adds an equality condition only
	 * when it is non-null. For example, accountId A and orgUnitId O with the rest null give where
	 * FAccountConfigID = 'A' and forgUnitID ='O'.
	 */
	private String getWhereSQL(String accountId, String orgUnitId,String companyOrgUnitID, String dataSourceId) {
		StringBuffer sb = new StringBuffer();
		sb.append(" where FAccountConfigID = '" + escapeSql(accountId) + "' ");
		if (dataSourceId != null) {
			sb.append(" and FDataSourceID ='" + escapeSql(dataSourceId) + "' ");
		}
		if (orgUnitId != null) {
			sb.append(" and forgUnitID ='" + escapeSql(orgUnitId) + "' ");
		}
		if (companyOrgUnitID != null ) {
			sb.append(" and FCompanyOrgUnitID='"+escapeSql(companyOrgUnitID) +"'");
		}
		return sb.toString();
	}
	// doubles single quotes so the value stays inside its SQL string literal; null stays null
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}
    /**
     * Inserts only when the same WHERE used for reading finds no row, so a repeat call with the
     * same arguments returns early. The check and the insert are separate statements.
     */
    protected void _addAccountDataSource(Context ctx, String accountId, String dataSourceId, String orgUnitId, String companyOrgUnitID)
    		throws BOSException, EASBizException {
    	StringBuffer sb = new StringBuffer();
    	sb.append(" select FID FROM T_TM_DataSourceToAccount");
    	sb.append(this.getWhereSQL(accountId, orgUnitId,companyOrgUnitID,dataSourceId));
    	IRowSet rs = DbUtil.executeQuery(ctx, sb.toString());
    	try {
			if(rs.next())
				return ;
			// FIsCompanyAdd is 1 when a company unit id was given and 0 otherwise.
			int isCompanyAdd =companyOrgUnitID!= null ? 1 : 0;
			StringBuffer insertStr = new StringBuffer();
			insertStr.append("insert into T_TM_DataSourceToAccount (fid,FAccountConfigID,FDataSourceID,FOrgUnitID,FCompanyOrgUnitID,FIsCompanyAdd) ");
			// The fid comes from newBosid inside the SQL text, so the key is produced by the
			// database when the row is written.
			insertStr.append("values (newBosid('8201EC3B'),'"+escapeSql(accountId)+"','"+escapeSql(dataSourceId)+"','"+escapeSql(orgUnitId)+"','"+escapeSql(companyOrgUnitID)+"',"+isCompanyAdd+")");
			DbUtil.execute(ctx, insertStr.toString());
		} catch (SQLException e) {
			throw new BOSException(e);
		}
    }
}
