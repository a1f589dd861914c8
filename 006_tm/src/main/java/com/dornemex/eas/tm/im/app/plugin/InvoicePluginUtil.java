/*
 * Static helpers for the invoice plugins. They decide whether a request supports plugins, gather
 * the material IDs of a request, load those materials' multi-measure-unit rows into a keyed map in
 * one query, and build selectors for the measure-unit fields of a bill's entry. The context class
 * calls getMaterialIDs and then betchFetchMutiMeasureUnit to fill its cache, while the selector
 * methods walk entity metadata.
 */
package com.dornemex.eas.tm.im.app.plugin;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyCollection;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.entity.RelationshipInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.MeasureUnitInfo;
import com.dornemex.eas.basedata.master.material.MaterialInfo;
import com.dornemex.eas.basedata.master.material.MultiMeasureUnitInfo;
import com.dornemex.eas.common.TableManagerFacadeFactory;
import com.dornemex.eas.scm.framework.util.SCMMDUtil;
import com.dornemex.eas.tm.im.BillEntryReqInfo;
import com.dornemex.eas.tm.im.BillReqInfo;
import com.dornemex.eas.tm.im.InvoiceReqInfo;
import com.dornemex.eas.tm.im.app.util.IMServiceCache;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InvoicePluginUtil {

    /**
     * Walks every entry of every bill and returns the distinct, non-empty material IDs. The set
     * removes duplicates, so two entries for the same material give one ID.
     */
    public static Set<String> getMaterialIDs(InvoiceReqInfo invoiceReq) {
        List<BillReqInfo> bills = invoiceReq.getBills();
        BillReqInfo billReqInfo = null;
        List<BillEntryReqInfo> entrys = null;
        BillEntryReqInfo entry = null;
        Set<String> materialIDs = new HashSet<String>();
        for (int i = 0, size = bills.size(); i < size; i++) {
            billReqInfo = bills.get(i);
            entrys = billReqInfo.getEntrys();
            for (Iterator it = entrys.iterator(); it.hasNext();) {
                entry = (BillEntryReqInfo) it.next();
                if (StringUtils.isEmpty(entry.getMaterialID())) {
                    continue;
                }
                materialIDs.add(entry.getMaterialID());
            }
        }

        return materialIDs;
    }

    /**
     * Only requests from the receivables source or the invoice-request source qualify. Any other
     * source system, or a null one, returns false.
     */
    public static boolean isSupportPlugin(InvoiceReqInfo invoiceReq) {
        String srcSystem = invoiceReq.getSrcSystem();
        if (IMConstant.SRCTYPE_FI_AR.equals(srcSystem) || IMConstant.SRCTYPE_IM_INVOICEREQ.equals(srcSystem)) {
            return true;
        }
        return false;
    }

    /**
     * Returns a map with two kinds of keys: materialID_unitID for every row, and the bare
     * materialID for the row marked as the basic unit. For material M with units U1 (basic) and
     * U2, the map holds "M_U1", "M_U2" and "M", where "M" points to the same object as "M_U1". An
     * empty ID set returns an empty map without querying.
     */
    public static Map<String, MultiMeasureUnitInfo> betchFetchMutiMeasureUnit(Context ctx, Set<String> materialIDs) throws BOSException {
        Map<String, MultiMeasureUnitInfo> mutiMeasureUnitCache = new HashMap<String, MultiMeasureUnitInfo>(); // key是物料ID，如果用物料ID获取基本单位；或者用物料ID_计量单位ID，获取对应的转换率；
        if (materialIDs.size() == 0) {
            return mutiMeasureUnitCache;
        }

        String materialIDStr = null;
        String materialIDTbl = null;
        Object[] params = null;
        IRowSet rs = null;
        try {
            // With more than 1000 IDs, the list is written to a temporary table and the IN clause
            // becomes a subquery. Otherwise the IDs are bound as parameters.
            if (materialIDs.size() > 1000) {
                // 物料数量大于1000，则通过临时表处理
                materialIDTbl = IMUtils.getIdTempTable(ctx, "MaterialIDsTemp", new ArrayList<String>(materialIDs));
                materialIDStr = "select fid from " + materialIDTbl;
            } else {
                params = materialIDs.toArray();
                StringBuffer placeholders = new StringBuffer();
                // Builds one placeholder per ID, e.g. three IDs give "?,?,?", in the same order as
                // params.
                for (int i = 0; i < params.length; i++) {
                    if (i > 0) {
                        placeholders.append(",");
                    }
                    placeholders.append("?");
                }
                materialIDStr = placeholders.toString();
            }

            StringBuffer sql = new StringBuffer();
            sql.append(" SELECT FID,FSeq,FMaterialID,FMeasureUnitID,FQtyPrecision,FBaseConvsRate,FConversionRate,FIsBasicUnit").append("\n");
            sql.append(" FROM T_BD_MultiMeasureUnit").append("\n");
            sql.append(" WHERE FMaterialID  in (").append(materialIDStr).append(")").append("\n");
            // Rows come back in ascending sequence, so if a key repeats, the row with the higher
            // sequence is the one left in the map.
            sql.append(" ORDER by FSeq asc").append("\n"); // 按序列号排序
            if (params != null) {
                rs = DbUtil.executeQuery(ctx, sql.toString(), params);
            } else {
                rs = DbUtil.executeQuery(ctx, sql.toString());
            }

            MultiMeasureUnitInfo multiMeasureUnitInfo = null;
            String materialID = null;
            String measureUnitID = null;
            String key = null;
            MaterialInfo materialInfo = null;
            MeasureUnitInfo measureUnitInfo = null;
            boolean isBasicUnit = false;
            while (rs.next()) {
                materialID = rs.getString("FMaterialID");
                measureUnitID = rs.getString("FMeasureUnitID");

                // Only ID fields are set on the material and measure-unit objects; other fields
                // such as names are not loaded here.
                multiMeasureUnitInfo = new MultiMeasureUnitInfo();
                multiMeasureUnitInfo.setId(BOSUuid.read(rs.getString("FID")));
                multiMeasureUnitInfo.setSeq(rs.getInt("FSeq"));
                multiMeasureUnitInfo.setQtyPrecision(rs.getInt("FQtyPrecision"));
                multiMeasureUnitInfo.setBaseConvsRate(rs.getBigDecimal("FBaseConvsRate"));
                multiMeasureUnitInfo.setConversionRate(rs.getBigDecimal("FConversionRate"));

                materialInfo = new MaterialInfo();
                materialInfo.setId(BOSUuid.read(rs.getString("FMaterialID")));
                multiMeasureUnitInfo.setMaterial(materialInfo);

                measureUnitInfo = new MeasureUnitInfo();
                measureUnitInfo.setId(BOSUuid.read(rs.getString("FMeasureUnitID")));
                multiMeasureUnitInfo.setMeasureUnit(measureUnitInfo);

                key = materialID + "_" + measureUnitID;
                mutiMeasureUnitCache.put(key, multiMeasureUnitInfo);
                isBasicUnit = rs.getBoolean("FIsBasicUnit");
                if (isBasicUnit) {
                    mutiMeasureUnitCache.put(materialID, multiMeasureUnitInfo);
                }

            }
            return mutiMeasureUnitCache;
        } catch (SQLException e) {
            throw new BOSException(e);
        } finally {
            // The temporary table name is released in finally, so it is freed whether the query
            // succeeds or throws. The name is set only on the temp-table path.
            if (!StringUtils.isEmpty(materialIDTbl)) {
                TableManagerFacadeFactory.getLocalInstance(ctx).releaseTableName(materialIDTbl);// 临时表清理
            }
        }
    }

    /**
     * Finds the first entry property of the entity for bosType. It then adds id and name selectors
     * for each link on the entry entity that points at a measure unit. For an entry property
     * entrys with a unit link named unit, the result is "entrys.unit.id" and "entrys.unit.name".
     * With no entry property, the selector comes back empty.
     */
    public static SelectorItemCollection getEntryMeasureUnitSelector(Context ctx, String bosType) {
        SelectorItemCollection sic = new SelectorItemCollection();
        EntityObjectInfo entity = IMServiceCache.getEntity(ctx, bosType);
        PropertyCollection entityProperties = entity.getEntityProperties();
        EntityObjectInfo entry = null;
        PropertyInfo property = null;
        for (int i = 0, size = entityProperties.size(); i < size; i++) {
            property = entityProperties.get(i);
            boolean isEntry = SCMMDUtil.isEntryProperty(entity, property);
            if (isEntry) {
                RelationshipInfo relation = ((LinkPropertyInfo) property).getRelationship();
                entry = relation.getSupplierObject();
                // Stops at the first entry property, so only one entry collection is considered
                // even if the entity has several.
                break;
            }
        }

        if (entry == null) {
            return sic;
        }

        // property still holds the entry property found above. The clone keeps its name before
        // property is reused in the next loop.
        PropertyInfo entryProperty = (PropertyInfo) property.clone();
        PropertyCollection entryProperties = entry.getEntityProperties();
        EntityObjectInfo linkEntity = null;
        for (int i = 0, size = entryProperties.size(); i < size; i++) {
            property = entryProperties.get(i);
            if (property instanceof LinkPropertyInfo) {
                linkEntity = ((LinkPropertyInfo) property).getRelationship().getSupplierObject();
                if (isMeasureUnit(linkEntity)) {
                    sic.add(entryProperty.getName() + "." + property.getName() + ".id");
                    sic.add(entryProperty.getName() + "." + property.getName() + ".name");
                }
            }
        }

        return sic;

    }

    /**
     * True when the linked entity's type, its base entity's type, or the type of that base's own
     * base matches measureUnitBosType, so subtypes up to two levels deep count. A null entity
     * gives false.
     */
    public static boolean isMeasureUnit(EntityObjectInfo linkEntity) {
        if (linkEntity == null) {
            return false;
        }
        String measureUnitBosType = "5B825C57";
        boolean isMeasureUnit = measureUnitBosType.equals(linkEntity.getType().toString()) || linkEntity.getBaseEntity() != null
                && measureUnitBosType.equals(linkEntity.getBaseEntity().getType().toString()) || linkEntity.getBaseEntity() != null
                && linkEntity.getBaseEntity().getBaseEntity() != null
                && measureUnitBosType.equals(linkEntity.getBaseEntity().getBaseEntity().getType().toString());
        return isMeasureUnit;
    }

}
