/*
 * Exports coding rules. It resolves rule numbers to FIDs, builds WHERE clauses for the coding rule
 * table, its entry table and the bound-property table, and builds the matching delete statements.
 * Both getWhereStr and getDelStr call getBPid, which reads FBPID from the selected coding rules.
 * This way only the bound-property rows that are actually referenced are exported or deleted.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.StringUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 功能：编码规则
 */
public class DECodingRuleImpl implements IDEDataExport {
    Logger logger = org.apache.log4j.Logger.getLogger(DECodingRuleImpl.class
            .getName());

    public DECodingRuleImpl() {
    }

    public String getFidByNumber(DEBaseInfo dEBaseInfo, List tableList,
            String numberStr, Connection con) throws BOSException {
        // Answers only when the table list names T_BAS_CodingRule exactly. List.contains is
        // case-sensitive, so any other spelling gives null.
        if (tableList == null || !tableList.contains("T_BAS_CodingRule")) {
            return null;
        }

        return DEDataExportImplHelper.getFidFromTable("T_BAS_CodingRule", numberStr,
                con);
    }

    public String getWhereStr(DEBaseInfo dEBaseInfo, String tableName,
            String fidStr, Connection con) throws BOSException {
        /**
         * WHERE查询条件*/
        String whereSql = "";
        if (StringUtils.isEmpty(tableName) || StringUtils.isEmpty(fidStr)) {
            return "";
        }
        // Table names match case-insensitively here. Any other table gets "".
        if (tableName.equalsIgnoreCase("T_BAS_CodingRule")) {
            whereSql = " where  fid in (" + fidStr + ")";
        } else if (tableName.equalsIgnoreCase("T_BAS_CodingRuleEntry")) {
            whereSql = " where fcodingruleid  in(" + fidStr + ")";
        } else if (tableName.equalsIgnoreCase("T_BAS_BindingProperty")) {
            // If none of the selected rules has an FBPID, bpID is null and the clause stays "".
            String bpID = getBPid(fidStr, con);
            if (bpID != null) {
                whereSql = " where fid  in(" + bpID + ")";
                /**
                  * 没有绑定的不能从T_BAS_BindingProperty导出*/
            }
        }

        return whereSql;
    }

    /**
     * tableList 表名列表
     * fidStr 主表id集合
     * return SQL
     */
    public String[] getDelStr(DEBaseInfo dEBaseInfo, List tableList,
            String fidStr, Connection con) throws BOSException {
        if (tableList == null || tableList.isEmpty()) {
            return null;
        }
        String[] delSql = null;
        /**
         * 删除编码规则相关的表数据*/
        if (tableList.contains("T_BAS_CodingRule")) {
            // The array size depends on bpID. It holds three statements with the bound-property
            // delete first, or two when nothing is bound. In either case index places the entry
            // delete and the header delete in the slots that follow.
            String bpID = getBPid(fidStr, con);
            int index = 0;
            if (bpID != null) {
                delSql = new String[3];
                String delCondition = " where fid in (" + bpID
                        + ")" + dEBaseInfo.CUR_CHAR_SEPERATOR;
                if (StringUtils.isEmpty(fidStr)) {
                    delCondition = dEBaseInfo.CUR_CHAR_SEPERATOR;
                }
                delSql[index++] = "delete from T_BAS_BindingProperty "
                        + delCondition;
                /**
                 * 没有绑定的不能从T_BAS_BindingProperty中删除*/
            } else {
                // Removes the table from the caller's own list, so the caller also sees that no
                // bound-property rows take part.
                tableList.remove("T_BAS_BindingProperty");
                delSql = new String[2];
            }

            // Entries, keyed by fcodingruleid, are deleted before the coding rule rows they
            // reference. With an empty fidStr the condition is only the separator, so the
            // statement deletes every row of the table.
            String delCondition = " where fcodingruleid in (" + fidStr
                    + ")" + dEBaseInfo.CUR_CHAR_SEPERATOR;
            if (StringUtils.isEmpty(fidStr)) {
                delCondition = dEBaseInfo.CUR_CHAR_SEPERATOR;
            }
            delSql[index++] = "delete from T_BAS_CodingRuleEntry "
                    + delCondition;

            delCondition = " where fid in(" + fidStr + ")"
                    + dEBaseInfo.CUR_CHAR_SEPERATOR;
            if (StringUtils.isEmpty(fidStr)) {
                delCondition = dEBaseInfo.CUR_CHAR_SEPERATOR;
            }
            delSql[index++] = "delete from T_BAS_CodingRule  "
                    + delCondition;
        }
        return delSql;
    }

    /**
     * @param fid FID
     * @param con
     * @return String 绑定属性ID集合
     */
    private String getBPid(String fid, Connection con) {
        // Returns a quoted comma list of the non-null FBPID values; for example, rows B1, null, B2
        // give 'B1','B2'. It returns null when no row has a value, and also when the query fails,
        // in which case the failure is only logged.
        String strBPid = null;
        String sql = "select FBPID from T_BAS_CodingRule " + " where fid in ("
                + fid + ");";
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = con.prepareStatement(sql);
            rs = ps.executeQuery();
            while (rs.next()) {
                if (rs.getString("FBPID") == null) {
                    continue;
                }
                if (strBPid != null) {
                    strBPid += ",";
                } else {
                    strBPid = "";
                }
                strBPid += "'" + DEDataExportImplHelper.parseString(rs.getString("FBPID")) + "'";
            }
        } catch (SQLException e) {
            logger.error(EASResource
                    .getString(
                            "com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
                            "45_DECodingRuleImpl"));
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
            } catch (SQLException e) {
                logger.error(e.getMessage(), e);
            }
            try {
                if (ps != null) {
                    ps.close();
                }
            } catch (SQLException e) {
                logger.error(e.getMessage(), e);
            }
        }
        return strBPid;
    }
    public boolean isGenXml(){
        return false;
    }
}
