/*
 * Keeps entity metadata per BOS type string in one static map and loads it through SCMMDUtil on a
 * miss. clear empties the map, so later lookups load again.
 */
package com.dornemex.eas.tm.td.app.util;

import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.eas.tm.td.basedata.util.SCMMDUtil;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

/**
 * Server-side cache of entity metadata by BOS type, shared by all contexts.
 */
public class TDServerCache
{
    private static final Map<String, EntityObjectInfo> ENTITIES = new ConcurrentHashMap<String, EntityObjectInfo>();

    private TDServerCache()
    {
    }

    public static EntityObjectInfo getEntity(Context ctx, String bosType)
    {
        // The guard is needed because ConcurrentHashMap rejects null keys; a null type returns
        // null without any lookup.
        if (bosType == null) {
            return null;
        }
        EntityObjectInfo entity = ENTITIES.get(bosType);
        if (entity == null) {
            entity = SCMMDUtil.getEntityByBosType(bosType);
            // A null lookup result is not stored, so an unknown type is looked up again on every
            // call. Two threads that miss at the same time may both load, and the later put
            // replaces the earlier one.
            if (entity != null) {
                ENTITIES.put(bosType, entity);
            }
        }
        return entity;
    }

    public static void clear()
    {
        ENTITIES.clear();
    }
}
