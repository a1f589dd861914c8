/*
 * Builds per-table WHERE clauses that select the rows of the given BOTP mappings together with
 * their dependent rule, segment and grouping rows. getInstance runs the private constructor, which
 * calls init. init calls getInfo, which walks the tables by SQL and gathers child ids into a
 * DEBotpInfo, then stores one clause per table in whereMap. Callers then ask getWhere for each
 * table name. The fid argument is spliced straight into IN clauses, so it must already be a quoted
 * comma list such as 'A','B'.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.util.StringUtils;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能：需要将BOTP表的附属表数据数据一起导出
 */
public class DEBotpQueryCondition {
    /**
     * Keys are lowercase table names and values are conditions without the where keyword. init
     * fills the map once and it is only read afterwards.
     */
    private Map whereMap = new HashMap();

    /**
     * 获取TABLE WHERE语句段
     * @param tableName
     * @return
     */
    public String getWhere(String tableName) {
        // A null or empty table name gives no clause, and so does a table missing from the map.
        // Because keys are lowercased, "T_BOT_Rule" and "t_bot_rule" find the same entry.
        if (StringUtils.isEmpty(tableName)) {
            return "";
        }
        String retStr = "";
        if (whereMap.containsKey(tableName.toLowerCase())) {
            retStr = " where "
                    + (String) whereMap.get(tableName.toLowerCase());
        }
        return retStr;
    }

    /**
     * 初始化
     * @param fid
     * @param con
     * @throws BOSException
     */
    private void init(String fid, Connection con) throws BOSException {
        DEBotpInfo itemInfo = getInfo(fid, con);
        // getInfo returns null only for an empty fid. The map is then left empty, so every
        // getWhere call returns "".
        if (itemInfo == null) {
            whereMap.clear();
            return;
        }
        /**
         * 需要导出的表*/
        whereMap.put("T_BOT_Mapping".toLowerCase(), " fid  in (" + fid + ")");

        whereMap.put("T_BOT_BOTAggregateInfo".toLowerCase(), " FMAPPINGID  in (" + fid + ")");

        whereMap.put("T_BOT_Rule".toLowerCase(), " FMAPPINGID  in (" + fid + ")");

        // Child-table clauses use the ids that getInfo collected. aryToStr turns an empty id list
        // into '', which gives fid in ('') and not an empty IN list.
        whereMap.put("T_BOT_DelRevRule".toLowerCase(), "  fid   in ("
                + DEDataExportImplHelper.aryToStr(itemInfo.getDelRevRuleList()) +  ")");

        whereMap.put("T_BOT_RevRule".toLowerCase(), " fid  in ("
                + DEDataExportImplHelper.aryToStr(itemInfo.getRevRuleList())
                + ")");

        whereMap.put("T_BOT_ExtMapping".toLowerCase(), " fid  in ("
                + DEDataExportImplHelper.aryToStr(itemInfo.getExtMappingList())
                + ")");

        whereMap.put("T_BOT_DelRevRuleSegment".toLowerCase(), " fid  in ("
                + DEDataExportImplHelper.aryToStr(itemInfo.getDelRevRuleSegmentList())
                + ")");

        whereMap.put("T_BOT_RevRuleSegment".toLowerCase(), " fid  in ("
                + DEDataExportImplHelper.aryToStr(itemInfo.getRevRuleSegmentList())
                + ")");

        whereMap.put("T_BOT_RuleSegment".toLowerCase(), " fid  in ("
                + DEDataExportImplHelper.aryToStr(itemInfo.getRuleSegmentList())
                + ")");

        whereMap.put("T_BOT_Grouping".toLowerCase(), " fid  in ("
                + DEDataExportImplHelper.aryToStr(itemInfo.getGroupingList())
                + ")");
    }

    /**
     * 获取BOTP表信息
     * @param fid BOTP fid
     * @param con
     * @return
     * @throws BOSException
     */
    public static DEBotpInfo getInfo(String fid, Connection con)
            throws BOSException {
        if (StringUtils.isEmpty(fid)) {
            return null;
        }
        /**
         * BOTP信息描述
         */
        DEBotpInfo itemInfo = new DEBotpInfo();

        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // This first query reads the mapping rows themselves. The three id columns found there
            // drive the later queries, so it must run first.
            String sql = "select * from T_BOT_Mapping where fid in (" + fid
                    + ");";
            ps = con.prepareStatement(sql);
            rs = ps.executeQuery();
            while (rs.next()) {
                itemInfo.addExtMappingId(rs.getString("FEXTMAPPINGID"));

                itemInfo.addRevRuleId(rs.getString("FREVRULEID"));

                itemInfo.addDelRevRuleId(rs.getString("FDELREVRULEID"));
            }
            SQLUtils.cleanup(rs, ps);

            ArrayList revRuleList = (ArrayList) itemInfo.getRevRuleList();
            String revRuleId = DEDataExportImplHelper
                    .aryToStr(revRuleList);
            // Segments are found through their parent id column. For example, revRuleList [R1, R2]
            // becomes FREVRULEID in ('R1','R2').
            sql = "select FID from T_BOT_RevRuleSegment where FREVRULEID in ("
                    + revRuleId + ");";
            ps = con.prepareStatement(sql);
            rs = ps.executeQuery();
            while (rs.next()) {
                itemInfo.addRevRuleSegmentId(rs.getString("FID"));
            }
            SQLUtils.cleanup(rs, ps);

            ArrayList delRevRuleList = (ArrayList) itemInfo
                    .getDelRevRuleList();
            String delRevRuleId = DEDataExportImplHelper
                    .aryToStr(delRevRuleList);
            sql = "select FID from T_BOT_DelRevRuleSegment where FDELREVRULEID in ("
                    + delRevRuleId + ");";
            ps = con.prepareStatement(sql);
            rs = ps.executeQuery();
            while (rs.next()) {
                itemInfo.addDelRevRuleSegmentId(rs.getString("FID"));
            }
            SQLUtils.cleanup(rs, ps);

            // Rules are linked to the mapping id directly. Their ids must be collected here,
            // before the segment and grouping queries below use ruleId.
            sql = "select FID from T_BOT_Rule where FMAPPINGID in (" + fid
                    + ");";
            ps = con.prepareStatement(sql);
            rs = ps.executeQuery();
            while (rs.next()) {
                itemInfo.addRuleId(rs.getString("FID"));
            }
            SQLUtils.cleanup(rs, ps);

            ArrayList ruleList = (ArrayList) itemInfo.getRuleList();
            String ruleId = DEDataExportImplHelper.aryToStr(ruleList);
            sql = "select FID from T_BOT_RuleSegment where FRULEID in (" + ruleId + ");";
            ps = con.prepareStatement(sql);
            rs = ps.executeQuery();
            while (rs.next()) {
                itemInfo.addRuleSegmentId(rs.getString("FID"));
            }
            SQLUtils.cleanup(rs, ps);

            // Reuses the ruleId string built above, so groupings and rule segments are filtered by
            // the same set of rules.
            sql = "select FID from T_BOT_Grouping where FRULEID in (" + ruleId + ");";
            ps = con.prepareStatement(sql);
            rs = ps.executeQuery();
            while (rs.next()) {
                itemInfo.addGroupingId(rs.getString("FID"));
            }
            SQLUtils.cleanup(rs, ps);

        } catch (SQLException se) {
            // Any SQL failure aborts the whole walk and is rethrown wrapped in BOSException, so a
            // partly filled DEBotpInfo is never returned.
            throw new BOSException(se);
        } finally {
            SQLUtils.cleanup(rs, ps);
        }

        return itemInfo;
    }

    private DEBotpQueryCondition(String fidStr, Connection con)
            throws BOSException {
        init(fidStr, con);
    }

    /**
     * Each call runs all the queries again. con is used only during construction and is not kept.
     */
    public static DEBotpQueryCondition getInstance(Connection con,
            String fidStr) throws BOSException {
        DEBotpQueryCondition botpQueryCondition = new DEBotpQueryCondition(
                fidStr, con);

        return botpQueryCondition;
    }
}
