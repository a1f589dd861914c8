/*
 * Serves the history rows written by mapping backups and lists the names of recent backups.
 */
package com.dornemex.shr.easupgrade.compensation.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * 方案映射的历史备份。
 */
public class CalSchemeMappingHisControllerBean extends AbstractCalSchemeMappingHisControllerBean
{
    /** 最近的备份名（新的在前），param 的 count 为个数（默认 5）。 */
    protected List _getLatestHisName(Context ctx, Map param) throws BOSException, EASBizException
    {
        // Reads all history rows with no view and hands them to latestNames.
        return latestNames(_getCollection(ctx, null, (EntityViewInfo) null), param);
    }

    /** 一次备份的各行都以备份名为名称和编码：历史不查编码重复。 */
    protected void _checkNumberDup(Context ctx, IObjectValue model)
    {
    }

    static List latestNames(IObjectCollection col, Map param)
    {
        // Reverse natural order removes duplicate names and sorts them descending as strings, so
        // all rows of one backup collapse to one entry; newest-first holds only while the names
        // sort the same way as their times.
        TreeSet<String> names = new TreeSet<String>(Collections.reverseOrder());
        for (int i = 0; i < col.size(); i++)
        {
            Object n = ((IObjectValue) col.getObject(i)).get("name");
            if (n != null)
                names.add(n.toString());
        }
        // count falls back to 5 when param is null or count is not a Number. For example, count 3
        // over 7 distinct names gives the 3 greatest, and a negative count makes subList throw.
        int count = param != null && param.get("count") instanceof Number ? ((Number) param.get("count")).intValue() : 5;
        List<String> list = new ArrayList<String>(names);
        // The subList view is copied so the returned list stands on its own.
        return new ArrayList<String>(list.subList(0, Math.min(count, list.size())));
    }
}
