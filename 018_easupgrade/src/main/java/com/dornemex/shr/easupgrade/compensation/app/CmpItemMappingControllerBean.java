/*
 * Maintains the CmpItemMapping table that pairs EAS HR compensation items with s-HR items and
 * records in matchState how each pairing arose. _getOutCmpItem rebuilds the table from the EAS HR
 * database, carrying over pairings and matchState by the org name, item number and item name key.
 * _autoMatch then fills or clears the pairings of rows not matched by hand, using the s-HR item
 * map. _synchMappingData applies imported delete and add lists as manual matches, and _backUp
 * copies the rows to CmpItemMappingHis.
 */
package com.dornemex.shr.easupgrade.compensation.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.shr.easupgrade.compensation.CmpItemMappingCollection;
import com.dornemex.shr.easupgrade.compensation.CmpItemMappingHisFactory;
import com.dornemex.shr.easupgrade.compensation.CmpItemMappingHisInfo;
import com.dornemex.shr.easupgrade.compensation.CmpItemMappingInfo;
import com.dornemex.shr.easupgrade.compensation.ICmpItemMappingHis;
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
 * 薪酬项目映射：从 EAS HR 库取项目、自动匹配、备份、与 s-HR 项目的对照，以及导入后的同步。
 * matchState：0 自动匹配，1 手工（导入）匹配，2 未匹配。
 */
public class CmpItemMappingControllerBean extends AbstractCmpItemMappingControllerBean
{
    /**
     * These values are stored in matchState: rebuilt rows start at NOT_MATCHED, _autoMatch sets
     * AUTO or NOT_MATCHED, and imported rows get MANUAL.
     */
    public static final int AUTO = 0;
    public static final int MANUAL = 1;
    public static final int NOT_MATCHED = 2;
    /** synchMappingData 的 addList 每行的顺序 */
    static final String[] ADD_KEYS = { "outerOrgId", "outerOrgName", "outerCmpItemId", "outerCmpItemNumber", "outerCmpItemName", "outerCmpItemType",
            "cmpItemId", "cmpItemNumber", "cmpItemName", "fieldSn", "cmpItemOrgId", "cmpItemOrgName", "isAssigned" };
    /** synchMappingData 的 delList 每行的顺序 */
    static final String[] DEL_KEYS = { "outerOrgName", "outerCmpItemNumber", "outerCmpItemName" };
    /**
     * History rows keep only names and numbers; IDs, fieldSn, type, isAssigned and matchState are
     * not backed up.
     */
    static final String[] COPY_KEYS = { "outerOrgName", "outerCmpItemNumber", "outerCmpItemName", "cmpItemNumber", "cmpItemName", "cmpItemOrgName" };

    /**
     * Returns every row, with no service context and no view, and the methods here treat it as the
     * whole current table.
     */
    private CmpItemMappingCollection current(Context ctx) throws BOSException
    {
        return (CmpItemMappingCollection) _getCollection(ctx, null, (EntityViewInfo) null);
    }

    /**
     * Builds the key orgName||itemNumber||itemName, which is used for the carry-over in
     * _getOutCmpItem, as the keys of _getOutCmpItemMap and as the values of _getMappingMap.
     */
    private static String outerKey(CmpItemMappingInfo m)
    {
        return MappingSupport.s(m.getOuterOrgName()) + "||" + MappingSupport.s(m.getOuterCmpItemNumber()) + "||" + MappingSupport.s(m.getOuterCmpItemName());
    }

    /**
     * Copies the current rows into history under one backup name shared by every row, and an empty
     * table writes nothing.
     */
    protected void _backUp(Context ctx) throws BOSException, EASBizException
    {
        CmpItemMappingCollection col = current(ctx);
        if (col.size() == 0)
            return;
        String name = MappingSupport.backupName();
        ICmpItemMappingHis his = CmpItemMappingHisFactory.getLocalInstance(ctx);
        for (int i = 0; i < col.size(); i++)
        {
            CmpItemMappingHisInfo h = new CmpItemMappingHisInfo();
            h.setId(BOSUuid.create(h.getBOSType()));
            for (String k : COPY_KEYS)
                h.put(k, col.get(i).get(k));
            h.setName(name);
            h.setNumber(name);
            his.addnew(h);
        }
    }

    /** 从 EAS HR 库（连接 EasSysDB）取全部薪酬项目重建映射；已有的对照按 组织||编码||名称 保留，其余为未匹配。 */
    protected void _getOutCmpItem(Context ctx, Map param) throws BOSException, EASBizException
    {
        // Later rows with the same key replace earlier ones in this map.
        Map<String, CmpItemMappingInfo> old = new HashMap<String, CmpItemMappingInfo>();
        CmpItemMappingCollection col = current(ctx);
        for (int i = 0; i < col.size(); i++)
            old.put(outerKey(col.get(i)), col.get(i));
        // Reads every EAS HR item with its data type and assigned flag; the left join keeps items
        // that have no org and gives them null org fields.
        String sql = "select i.FID, i.FNumber, i.FName_L2, i.FDataType, i.FIsAssigned, o.FID as FOrgID, o.FName_L2 as FOrgName from t_hr_cmpItem i"
                + " left join t_org_baseunit o on i.FHROrgUnitID = o.FID order by o.FName_L2, i.FNumber";
        try (Connection c = UpGradeUtil.getOuterConnection(ctx, UpGradeConstant.CONNECTION_NUMBER);
             PreparedStatement ps = c.prepareStatement(sql); ResultSet rs = ps.executeQuery())
        {
            // All mappings are removed only once the query has returned, so a failed connection or
            // query keeps the table as it was.
            _delete(ctx, new FilterInfo());
            while (rs.next())
            {
                CmpItemMappingInfo m = new CmpItemMappingInfo();
                m.setOuterOrgId(rs.getString("FOrgID"));
                m.setOuterOrgName(rs.getString("FOrgName"));
                m.setOuterCmpItemId(rs.getString("FID"));
                m.setOuterCmpItemNumber(rs.getString("FNumber"));
                m.setOuterCmpItemName(rs.getString("FName_L2"));
                // getInt yields 0 for SQL NULL, so a missing type or flag is stored as 0.
                m.setOuterCmpItemType(rs.getInt("FDataType"));
                m.setIsAssigned(rs.getInt("FIsAssigned"));
                m.setMatchState(NOT_MATCHED);
                // matchState is copied along with the pairing, so AUTO or MANUAL survives
                // rebuilds; an item whose number, name or org name changed comes back as
                // NOT_MATCHED.
                CmpItemMappingInfo o = old.get(outerKey(m));
                if (o != null)
                    for (String k : new String[] { "cmpItemId", "cmpItemNumber", "cmpItemName", "fieldSn", "cmpItemOrgId", "cmpItemOrgName", "matchState" })
                        m.put(k, o.get(k));
                m.setId(BOSUuid.create(m.getBOSType()));
                m.setNumber(m.getOuterCmpItemNumber());
                m.setName(m.getOuterCmpItemName());
                _addnew(ctx, m);
            }
        }
        catch (SQLException e)
        {
            throw new BOSException(e);
        }
    }

    /** 未手工匹配的项目按 编码与名称相同、类型相同 匹配到 s-HR 项目；找不到的为未匹配。 */
    protected void _autoMatch(Context ctx) throws BOSException, EASBizException
    {
        // The s-HR item map is read once for the whole pass.
        Map items = _getCmpItemMap(ctx);
        CmpItemMappingCollection col = current(ctx);
        for (int i = 0; i < col.size(); i++)
        {
            CmpItemMappingInfo m = col.get(i);
            // Rows matched by hand keep their pairing, while a MANUAL row with no s-HR number is
            // matched again like the others.
            if (m.getMatchState() == MANUAL && m.getCmpItemNumber() != null)
                continue;
            Object v = items.get(MappingSupport.s(m.getOuterCmpItemNumber()) + "||" + MappingSupport.s(m.getOuterCmpItemName()));
            // A split limit of -1 keeps empty fields so positions stay fixed; for example,
            // 'O1||HQ||I9||||3' gives O1, HQ, I9, an empty fieldSn and 3.
            String[] p = v == null ? null : v.toString().split("\\|\\|", -1);
            // A match needs five parts and the same type as text. With type 3 and the value
            // 'O1||HQ||I9||7||3', the row becomes AUTO with item I9 and fieldSn 7; a p[4] of 2
            // would clear it instead.
            if (p != null && p.length >= 5 && String.valueOf(m.getOuterCmpItemType()).equals(p[4]))
            {
                m.setCmpItemOrgId(p[0]);
                m.setCmpItemOrgName(p[1]);
                m.setCmpItemId(p[2]);
                m.setFieldSn(p[3]);
                // The s-HR number and name are taken from the outer item because the lookup key
                // required them to be equal.
                m.setCmpItemNumber(m.getOuterCmpItemNumber());
                m.setCmpItemName(m.getOuterCmpItemName());
                m.setMatchState(AUTO);
            }
            else
            {
                // A failed match clears any earlier automatic pairing, so stale s-HR values are
                // not left behind.
                for (String k : new String[] { "cmpItemId", "cmpItemNumber", "cmpItemName", "fieldSn", "cmpItemOrgId", "cmpItemOrgName" })
                    m.put(k, null);
                m.setMatchState(NOT_MATCHED);
            }
            // Every row that reaches this point is written back, even when nothing changed.
            _update(ctx, new ObjectUuidPK(m.getId()), m);
        }
    }

    /** 已有对照：s-HR 编码||名称 → EAS 组织名称||编码||名称 */
    protected Map _getMappingMap(Context ctx) throws BOSException, EASBizException
    {
        Map<String, String> map = new HashMap<String, String>();
        CmpItemMappingCollection col = current(ctx);
        // Only paired rows count, and the key combines the raw s-HR number with s() of the name;
        // when two rows pair to the same s-HR item, only the last one remains.
        for (int i = 0; i < col.size(); i++)
            if (col.get(i).getCmpItemNumber() != null)
                map.put(col.get(i).getCmpItemNumber() + "||" + MappingSupport.s(col.get(i).getCmpItemName()), outerKey(col.get(i)));
        return map;
    }

    /** s-HR 项目：编码||名称 → 组织ID||组织名称||项目ID||fieldSn||类型 */
    protected Map _getCmpItemMap(Context ctx) throws BOSException, EASBizException
    {
        return MappingSupport.map(ctx, "select i.FID, i.FNumber, i.FName_L2, i.FHROrgUnitID, i.FFieldSn, i.FDataType, o.FName_L2 as FOrgName from t_hr_scmpItem i"
                + " left join t_org_baseunit o on i.FHROrgUnitID = o.FID", new String[] { "FNumber", "FName_L2" },
                new String[] { "FHROrgUnitID", "FOrgName", "FID", "FFieldSn", "FDataType" });
    }

    /** 已取到的 EAS HR 项目：组织名称||编码||名称 → 项目ID||类型 */
    protected Map _getOutCmpItemMap(Context ctx) throws BOSException, EASBizException
    {
        Map<String, String> map = new HashMap<String, String>();
        CmpItemMappingCollection col = current(ctx);
        // The value is the outer item ID, then '||', then the type, and a null ID becomes the text
        // null through string concatenation.
        for (int i = 0; i < col.size(); i++)
            map.put(outerKey(col.get(i)), col.get(i).getOuterCmpItemId() + "||" + col.get(i).getOuterCmpItemType());
        return map;
    }

    /** HR 组织：名称 → ID */
    protected Map _getAdminMap(Context ctx) throws BOSException, EASBizException
    {
        // Only org units flagged as HR orgs are included, keyed by name with the ID as value.
        return MappingSupport.map(ctx, "select FID, FName_L2 from t_org_baseunit where FIsHROrgUnit = 1", new String[] { "FName_L2" }, new String[] { "FID" });
    }

    /** param：delList（每行 组织名称、编码、名称）、addList（每行十三个值，见 ADD_KEYS）；导入的为手工匹配。 */
    protected void _synchMappingData(Context ctx, Map param) throws BOSException, EASBizException
    {
        // Deletes come first, so a row present in both lists ends up as the added one; a missing
        // list is skipped, but param itself must not be null.
        List del = (List) param.get("delList");
        if (del != null)
            for (Object row : del)
                _delete(ctx, MappingSupport.filter(DEL_KEYS, (Object[]) row));
        List add = (List) param.get("addList");
        if (add != null)
            for (Object row : add)
            {
                CmpItemMappingInfo m = new CmpItemMappingInfo();
                // Values are assigned by position in ADD_KEYS, from row[0] as outerOrgId to
                // row[12] as isAssigned.
                MappingSupport.fill(m, ADD_KEYS, (Object[]) row);
                // This is set after fill, so imported rows are always MANUAL, and _autoMatch
                // leaves them alone as long as they carry an s-HR number.
                m.setMatchState(MANUAL);
                m.setId(BOSUuid.create(m.getBOSType()));
                m.setNumber(m.getOuterCmpItemNumber());
                m.setName(m.getOuterCmpItemName());
                _addnew(ctx, m);
            }
    }
}
