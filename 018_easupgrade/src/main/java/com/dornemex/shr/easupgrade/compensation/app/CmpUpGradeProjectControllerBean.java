/*
 * Migrates EAS HR compensation data into s-HR. Each run first rewrites its record table from the
 * current mappings, then opens the configured source connection. It queries the source rows of
 * each matched mapping, adds one s-HR object per row and updates a progress percentage after each
 * mapping. Progress lives in static fields shared by all calls on the server, so get*Per returns
 * the figure of whichever run is active. Migrated rows carry a description prefix, which lets
 * delUpGradeData remove exactly them and clear the records that block mapping edits.
 */
package com.dornemex.shr.easupgrade.compensation.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.shr.compensation.CmpCalTableFactory;
import com.dornemex.shr.compensation.CmpCalTableInfo;
import com.dornemex.shr.compensation.FixAdjustSalaryFactory;
import com.dornemex.shr.compensation.FixAdjustSalaryInfo;
import com.dornemex.shr.compensation.ICmpCalTable;
import com.dornemex.shr.compensation.IFixAdjustSalary;
import com.dornemex.shr.easupgrade.compensation.AdjRecordFactory;
import com.dornemex.shr.easupgrade.compensation.AdjRecordInfo;
import com.dornemex.shr.easupgrade.compensation.CalSchemeMappingCollection;
import com.dornemex.shr.easupgrade.compensation.CalSchemeMappingFactory;
import com.dornemex.shr.easupgrade.compensation.CalSchemeMappingInfo;
import com.dornemex.shr.easupgrade.compensation.CmpItemMappingCollection;
import com.dornemex.shr.easupgrade.compensation.CmpItemMappingFactory;
import com.dornemex.shr.easupgrade.compensation.CmpItemMappingInfo;
import com.dornemex.shr.easupgrade.compensation.IAdjRecord;
import com.dornemex.shr.easupgrade.compensation.ISchemeRecord;
import com.dornemex.shr.easupgrade.compensation.SchemeRecordFactory;
import com.dornemex.shr.easupgrade.compensation.SchemeRecordInfo;
import com.dornemex.shr.easupgrade.compensation.util.UpGradeConstant;
import com.dornemex.shr.easupgrade.compensation.util.UpGradeUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * 薪酬数据迁移的执行：init* 进度归零，cmpUpGrade/adjUpGrade 按已匹配的映射列出迁移的方案（SchemeRecord）或项目
 * （AdjRecord）并逐条迁移、记进度（记录与迁移结果同在一个事务：迁移失败时不留下记录），delUpGradeData 删除迁移结果。
 * 迁入 s-HR 的记录带描述标记（UpGradeConstant.CMP_DESCRIPTION / ADJ_DESCRIPTION），界面以此判断是否已迁移。
 */
public class CmpUpGradeProjectControllerBean extends AbstractCmpUpGradeProjectControllerBean
{
    /**
     * Static so that the polling call, served by another bean instance, sees the value set by the
     * running migration. volatile makes each write visible to other threads at once. The range is
     * 0 to 100.
     */
    private static volatile double cmpPer = 0;
    private static volatile double adjPer = 0;

    /**
     * Only resets progress; records and migrated data stay as they are until cmpUpGrade runs.
     */
    protected void _initCmpUpGrade(Context ctx, Map param) throws BOSException, EASBizException
    {
        cmpPer = 0;
    }

    /** 已匹配的方案各一条迁移记录（上次的删去）。 */
    private static void cmpRecords(Context ctx) throws BOSException, EASBizException
    {
        ISchemeRecord records = SchemeRecordFactory.getLocalInstance(ctx);
        // An empty filter deletes every record, so the records only ever reflect the latest run.
        records.delete("");
        CalSchemeMappingCollection col = CalSchemeMappingFactory.getLocalInstance(ctx).getCalSchemeMappingCollection();
        for (int i = 0; i < col.size(); i++)
        {
            // A null s-HR scheme number marks an unmatched mapping, which gets no record.
            if (col.get(i).getCalSchemeNumber() == null)
                continue;
            SchemeRecordInfo r = new SchemeRecordInfo();
            r.setId(BOSUuid.create(r.getBOSType()));
            r.setCalSchemeNumber(col.get(i).getCalSchemeNumber());
            // The period field holds the source scheme number.
            r.setPeriod(col.get(i).getOuterSchemeNum());
            // Once any record exists, UpGradeUtil.checkHasCmpUpGraded refuses further
            // scheme-mapping edits.
            records.addnew(r);
        }
    }

    protected void _initAdjUpGrade(Context ctx, Map param) throws BOSException, EASBizException
    {
        adjPer = 0;
    }

    /** 已匹配的项目各一条迁移记录（上次的删去）。 */
    private static void adjRecords(Context ctx) throws BOSException, EASBizException
    {
        IAdjRecord records = AdjRecordFactory.getLocalInstance(ctx);
        // Clears all previous adjustment records before recreating them from the current mappings.
        records.delete("");
        CmpItemMappingCollection col = CmpItemMappingFactory.getLocalInstance(ctx).getCmpItemMappingCollection();
        for (int i = 0; i < col.size(); i++)
        {
            if (col.get(i).getCmpItemNumber() == null)
                continue;
            AdjRecordInfo r = new AdjRecordInfo();
            r.setId(BOSUuid.create(r.getBOSType()));
            // For source item A01 mapped to B01, the description reads "A01->B01".
            r.setDescription(col.get(i).getOuterCmpItemNumber() + "->" + col.get(i).getCmpItemNumber());
            records.addnew(r);
        }
    }

    /**
     * 逐个已匹配的方案迁移：经已存的连接（EasSysDB）读源库该方案的计算结果行（T_HR_CmpCalTable），每行写成 s-HR 计算表的一行：
     * 人员、期间、s-HR 方案，已匹配项目的值（源库列为 EAS 项目的 FFieldSn）存于 s-HR 项目的 fieldSn 之下，带迁移标记。
     * 源库连不上时迁移失败。
     */
    protected void _cmpUpGrade(Context ctx, Map param) throws BOSException, EASBizException
    {
        // Progress restarts at 0 even if init was not called. The records are written before the
        // source connection is opened.
        cmpPer = 0;
        cmpRecords(ctx);
        CalSchemeMappingCollection col = CalSchemeMappingFactory.getLocalInstance(ctx).getCalSchemeMappingCollection();
        CmpItemMappingCollection items = CmpItemMappingFactory.getLocalInstance(ctx).getCmpItemMappingCollection();
        ICmpCalTable table = CmpCalTableFactory.getLocalInstance(ctx);
        // Try-with-resources closes the statement and the connection on every exit, including
        // errors.
        try (Connection c = UpGradeUtil.getOuterConnection(ctx, UpGradeConstant.CONNECTION_NUMBER);
             PreparedStatement ps = c.prepareStatement("select * from T_HR_CmpCalTable where FCalSchemeID = ?"))
        {
            // Built once per run over the same connection, so each row needs only a map lookup per
            // column.
            Map<String, String> fields = itemFields(c, items);
            for (int i = 0; i < col.size(); i++)
            {
                CalSchemeMappingInfo m = col.get(i);
                if (m.getCalSchemeNumber() != null)
                {
                    // The one statement is reused: each mapping rebinds its source scheme id and
                    // runs the query again.
                    ps.setString(1, m.getOuterSchemeId());
                    try (ResultSet rs = ps.executeQuery())
                    {
                        while (rs.next())
                        {
                            CmpCalTableInfo t = new CmpCalTableInfo();
                            t.setId(BOSUuid.create(t.getBOSType()));
                            set(t, "personId", rs.getString("FPersonID"));
                            set(t, "calSchemeId", m.getCalScheme());
                            set(t, "periodYear", rs.getObject("FPeriodYear"));
                            set(t, "periodMonth", rs.getObject("FPeriodMonth"));
                            // Columns are numbered from 1. Every column of the row is checked, and
                            // a column is copied only when it is the stored field of a matched
                            // item.
                            for (int k = 1; k <= rs.getMetaData().getColumnCount(); k++)
                            {
                                // Labels are upper-cased to match the upper-cased keys from
                                // itemFields, so a label "f12" or "F12" both find the item stored
                                // under F12.
                                String field = fields.get(rs.getMetaData().getColumnLabel(k).toUpperCase());
                                if (field != null)
                                    set(t, field, rs.getObject(k));
                            }
                            t.setDescription(UpGradeConstant.CMP_DESCRIPTION + ":" + m.getOuterSchemeNum() + "->" + m.getCalSchemeNumber());
                            table.addnew(t);
                        }
                    }
                }
                // Every mapping counts, matched or not: with 4 mappings, progress goes 25, 50, 75,
                // 100. On an empty collection the loop never runs, so there is no division by
                // zero.
                cmpPer = 100.0 * (i + 1) / col.size();
            }
        }
        catch (SQLException e)
        {
            // A SQL failure while reading the source ends the run, and progress stays at the last
            // completed mapping.
            throw new BOSException(e);
        }
        // Set explicitly so that an empty mapping list still ends at 100.
        cmpPer = 100.0;
    }

    /**
     * 逐个已匹配的项目迁移：经已存的连接读源库该项目的定调薪记录（T_HR_FixAdjustSalary），每条写成 s-HR 定调薪的一条：
     * 人员、s-HR 项目、金额、生效与失效日期，带迁移标记。源库连不上时迁移失败。
     */
    protected void _adjUpGrade(Context ctx, Map param) throws BOSException, EASBizException
    {
        adjPer = 0;
        // Records are rewritten before any source data is read, as in _cmpUpGrade.
        adjRecords(ctx);
        CmpItemMappingCollection col = CmpItemMappingFactory.getLocalInstance(ctx).getCmpItemMappingCollection();
        IFixAdjustSalary adj = FixAdjustSalaryFactory.getLocalInstance(ctx);
        try (Connection c = UpGradeUtil.getOuterConnection(ctx, UpGradeConstant.CONNECTION_NUMBER);
             PreparedStatement ps = c.prepareStatement("select FPersonID, FMoney, FEffectDay, FLeffectDay from T_HR_FixAdjustSalary where FCmpItemID = ?"))
        {
            for (int i = 0; i < col.size(); i++)
            {
                CmpItemMappingInfo m = col.get(i);
                if (m.getCmpItemNumber() != null)
                {
                    // The query is filtered by the source item id, while the description uses the
                    // item numbers.
                    ps.setString(1, m.getOuterCmpItemId());
                    try (ResultSet rs = ps.executeQuery())
                    {
                        while (rs.next())
                        {
                            FixAdjustSalaryInfo a = new FixAdjustSalaryInfo();
                            a.setId(BOSUuid.create(a.getBOSType()));
                            set(a, "personId", rs.getString("FPersonID"));
                            set(a, "cmpItemId", m.getCmpItemId());
                            set(a, "money", rs.getBigDecimal("FMoney"));
                            set(a, "effectDay", rs.getTimestamp("FEffectDay"));
                            set(a, "leffectDay", rs.getTimestamp("FLeffectDay"));
                            a.setDescription(UpGradeConstant.ADJ_DESCRIPTION + ":" + m.getOuterCmpItemNumber() + "->" + m.getCmpItemNumber());
                            adj.addnew(a);
                        }
                    }
                }
                // Unmatched items still advance progress: 2 mappings give 50, then 100.
                adjPer = 100.0 * (i + 1) / col.size();
            }
        }
        catch (SQLException e)
        {
            throw new BOSException(e);
        }
        adjPer = 100.0;
    }

    /** 已匹配项目：源库计算结果表中的列（EAS 项目的 FFieldSn，大写）→ s-HR 项目的 fieldSn */
    private static Map<String, String> itemFields(Connection c, CmpItemMappingCollection items) throws SQLException
    {
        // Maps each source item id to its FFieldSn, read from all source items.
        Map<String, String> outer = new HashMap<String, String>();
        try (PreparedStatement ps = c.prepareStatement("select FID, FFieldSn from t_hr_cmpItem"); ResultSet rs = ps.executeQuery())
        {
            while (rs.next())
                outer.put(rs.getString("FID"), rs.getString("FFieldSn"));
        }
        Map<String, String> fields = new HashMap<String, String>();
        for (int i = 0; i < items.size(); i++)
        {
            String column = outer.get(items.get(i).getOuterCmpItemId());
            // An item is used only if its source id exists in the source, it is matched and it has
            // an s-HR fieldSn. If two items share a source column, the later one wins.
            if (column != null && items.get(i).getCmpItemNumber() != null && items.get(i).getFieldSn() != null)
                fields.put(column.toUpperCase(), items.get(i).getFieldSn());
        }
        return fields;
    }

    /** 有值时才放入（空值不定列的类型） */
    private static void set(CoreBaseInfo info, String key, Object value)
    {
        // A null value leaves the key unset instead of storing null.
        if (value != null)
            info.put(key, value);
    }

    /** param：scheme、adj 为 "true" 时删除相应的迁移结果与记录。 */
    protected void _delUpGradeData(Context ctx, Map param) throws BOSException, EASBizException
    {
        // Only the string "true" triggers deletion; a Boolean true or a null param deletes
        // nothing.
        if (param != null && "true".equals(param.get("scheme")))
        {
            // The prefix match on the marker removes only migrated rows, not data entered directly
            // in s-HR.
            CmpCalTableFactory.getRemoteInstance().delete("where description like '" + UpGradeConstant.CMP_DESCRIPTION + "%'");
            // Removing all records lets the scheme mappings be edited again.
            SchemeRecordFactory.getLocalInstance(ctx).delete("");
            // Progress returns to 0, so the screen no longer shows a finished run.
            cmpPer = 0;
        }
        if (param != null && "true".equals(param.get("adj")))
        {
            FixAdjustSalaryFactory.getRemoteInstance().delete("where description like '" + UpGradeConstant.ADJ_DESCRIPTION + "%'");
            AdjRecordFactory.getLocalInstance(ctx).delete("");
            adjPer = 0;
        }
    }

    protected double _getCmpPer(Context ctx) throws BOSException, EASBizException
    {
        // Returns the shared static value, not one tied to this call.
        return cmpPer;
    }

    protected double _getAdjPer(Context ctx) throws BOSException, EASBizException
    {
        return adjPer;
    }
}
