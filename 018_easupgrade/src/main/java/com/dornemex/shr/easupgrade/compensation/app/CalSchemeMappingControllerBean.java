/*
 * Maintains the CalSchemeMapping rows that pair EAS HR calculation schemes with s-HR schemes.
 * _getOutCalScheme rebuilds the table from the EAS HR database and carries over existing pairings
 * whose org name, scheme number and scheme name still match. _backUp copies the rows into
 * CalSchemeMappingHis under one shared name, and _synchMappingData applies delete and add lists
 * from an import. The three-part key from outerKey links the carry-over and the map returned by
 * _getOutSchemeMap.
 */
package com.dornemex.shr.easupgrade.compensation.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.shr.easupgrade.compensation.CalSchemeMappingCollection;
import com.dornemex.shr.easupgrade.compensation.CalSchemeMappingHisFactory;
import com.dornemex.shr.easupgrade.compensation.CalSchemeMappingHisInfo;
import com.dornemex.shr.easupgrade.compensation.CalSchemeMappingInfo;
import com.dornemex.shr.easupgrade.compensation.ICalSchemeMappingHis;
import com.dornemex.shr.easupgrade.compensation.util.UpGradeConstant;
import com.dornemex.shr.easupgrade.compensation.util.UpGradeUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 薪酬方案映射：从 EAS HR 库取方案、备份、与 s-HR 方案的对照，以及导入后的同步。
 */
public class CalSchemeMappingControllerBean extends AbstractCalSchemeMappingControllerBean
{
    /** synchMappingData 的 addList 每行的顺序 */
    static final String[] ADD_KEYS = { "outerOrgId", "outerOrgName", "outerSchemeId", "outerSchemeNum", "outerSchemeName", "calScheme",
            "calSchemeNumber", "calSchemeName", "schemeOrgId", "schemeOrgName" };
    /** synchMappingData 的 delList 每行的顺序 */
    static final String[] DEL_KEYS = { "outerSchemeNum", "outerSchemeName", "outerOrgName" };
    /**
     * These are the fields copied into each history row; only names and numbers are kept, so a
     * backup holds neither the outer IDs nor calScheme or schemeOrgId.
     */
    static final String[] COPY_KEYS = { "outerOrgName", "outerSchemeNum", "outerSchemeName", "calSchemeNumber", "calSchemeName", "schemeOrgName" };

    /**
     * Loads mapping rows with no service context and no view, and every method here treats the
     * result as the whole current table.
     */
    private CalSchemeMappingCollection current(Context ctx) throws BOSException
    {
        return (CalSchemeMappingCollection) _getCollection(ctx, null, (EntityViewInfo) null);
    }

    /**
     * Builds a key of the form orgName||schemeNumber||schemeName, with each part passed through
     * MappingSupport.s.
     */
    private static String outerKey(CalSchemeMappingInfo m)
    {
        return MappingSupport.s(m.getOuterOrgName()) + "||" + MappingSupport.s(m.getOuterSchemeNum()) + "||" + MappingSupport.s(m.getOuterSchemeName());
    }

    /** 当前映射整体复制为一份历史（名称为备份时间）。 */
    protected void _backUp(Context ctx) throws BOSException, EASBizException
    {
        CalSchemeMappingCollection col = current(ctx);
        // An empty table writes nothing, so no backup name ever exists without rows.
        if (col.size() == 0)
            return;
        // Every row of this run gets the same name, also used as its number, so the history groups
        // a backup by that name.
        String name = MappingSupport.backupName();
        ICalSchemeMappingHis his = CalSchemeMappingHisFactory.getLocalInstance(ctx);
        for (int i = 0; i < col.size(); i++)
        {
            CalSchemeMappingHisInfo h = new CalSchemeMappingHisInfo();
            h.setId(BOSUuid.create(h.getBOSType()));
            for (String k : COPY_KEYS)
                h.put(k, col.get(i).get(k));
            h.setName(name);
            h.setNumber(name);
            his.addnew(h);
        }
    }

    /** 从 EAS HR 库（连接 EasSysDB）取全部计算方案重建映射；已有的对照按 组织||编码||名称 保留。 */
    protected void _getOutCalScheme(Context ctx, Map param) throws BOSException, EASBizException
    {
        // Rows with equal keys overwrite one another here, so only the last one's pairing can be
        // carried over.
        Map<String, CalSchemeMappingInfo> old = new HashMap<String, CalSchemeMappingInfo>();
        CalSchemeMappingCollection col = current(ctx);
        for (int i = 0; i < col.size(); i++)
            old.put(outerKey(col.get(i)), col.get(i));
        // The left join keeps schemes that have no matching org, and their org ID and name are
        // then null.
        String sql = "select s.FID, s.FNumber, s.FName_L2, o.FID as FOrgID, o.FName_L2 as FOrgName from t_hr_cmpScheme s"
                + " left join t_org_baseunit o on s.FHROrgUnitID = o.FID order by o.FName_L2, s.FNumber";
        try (Connection c = UpGradeUtil.getOuterConnection(ctx, UpGradeConstant.CONNECTION_NUMBER);
             PreparedStatement ps = c.prepareStatement(sql); ResultSet rs = ps.executeQuery())
        {
            // The unconditional delete happens only after the outer query has returned, so a
            // failed connection or query leaves the table untouched.
            _delete(ctx, new FilterInfo());
            while (rs.next())
            {
                CalSchemeMappingInfo m = new CalSchemeMappingInfo();
                m.setOuterOrgId(rs.getString("FOrgID"));
                m.setOuterOrgName(rs.getString("FOrgName"));
                m.setOuterSchemeId(rs.getString("FID"));
                m.setOuterSchemeNum(rs.getString("FNumber"));
                m.setOuterSchemeName(rs.getString("FName_L2"));
                // The s-HR side is copied from the old row with the same key, so a scheme renamed
                // or renumbered in EAS HR comes back without a pairing.
                CalSchemeMappingInfo o = old.get(outerKey(m));
                if (o != null)
                    for (String k : new String[] { "calScheme", "calSchemeNumber", "calSchemeName", "schemeOrgId", "schemeOrgName" })
                        m.put(k, o.get(k));
                // IDs are regenerated on every rebuild, so earlier mapping IDs do not survive.
                m.setId(BOSUuid.create(m.getBOSType()));
                m.setNumber(m.getOuterSchemeNum());
                m.setName(m.getOuterSchemeName());
                _addnew(ctx, m);
            }
        }
        catch (SQLException e)
        {
            // SQL failures, including those raised while closing the resources, reach the caller
            // as BOSException.
            throw new BOSException(e);
        }
    }

    /** s-HR 方案：编码||名称 → 组织ID||组织名称||方案ID */
    protected Map _getCalSchemeMap(Context ctx) throws BOSException, EASBizException
    {
        return MappingSupport.map(ctx, "select s.FID, s.FNumber, s.FName_L2, s.FHROrgUnitID, o.FName_L2 as FOrgName from t_hr_scalScheme s"
                + " left join t_org_baseunit o on s.FHROrgUnitID = o.FID", new String[] { "FNumber", "FName_L2" },
                new String[] { "FHROrgUnitID", "FOrgName", "FID" });
    }

    /** 已取到的 EAS HR 方案：组织名称||编码||名称 → 方案ID */
    protected Map _getOutSchemeMap(Context ctx) throws BOSException, EASBizException
    {
        // Maps each key to outerSchemeId; when keys repeat, the last row's ID is kept.
        Map<String, String> m = new HashMap<String, String>();
        CalSchemeMappingCollection col = current(ctx);
        for (int i = 0; i < col.size(); i++)
            m.put(outerKey(col.get(i)), col.get(i).getOuterSchemeId());
        return m;
    }

    /** param：delList（每行 编码、名称、组织名称，删除这些 EAS 方案的映射）、addList（每行十个值，见 ADD_KEYS）。 */
    protected void _synchMappingData(Context ctx, Map param) throws BOSException, EASBizException
    {
        // Deletes run before adds, so a row present in both lists ends up as the added version; a
        // missing list skips its step.
        List del = (List) param.get("delList");
        if (del != null)
            for (Object row : del)
                _delete(ctx, MappingSupport.filter(DEL_KEYS, (Object[]) row));
        List add = (List) param.get("addList");
        if (add != null)
            for (Object row : add)
            {
                CalSchemeMappingInfo m = new CalSchemeMappingInfo();
                // Values are assigned by position in ADD_KEYS order, from row[0] as outerOrgId to
                // row[9] as schemeOrgName.
                MappingSupport.fill(m, ADD_KEYS, (Object[]) row);
                m.setId(BOSUuid.create(m.getBOSType()));
                m.setNumber(m.getOuterSchemeNum());
                m.setName(m.getOuterSchemeName());
                _addnew(ctx, m);
            }
    }
}
