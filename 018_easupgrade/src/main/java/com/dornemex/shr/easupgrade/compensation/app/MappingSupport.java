/*
 * Static helpers shared by the scheme and item mapping beans: they build equality filters, fill
 * value objects from parallel key and value arrays, turn nulls into empty text, name backups and
 * load query rows into a string map.
 */
package com.dornemex.shr.easupgrade.compensation.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemCollection;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 方案映射与项目映射共用的小工具：按属性过滤、读 s-HR 库中的组织与方案/项目、备份名。
 */
final class MappingSupport
{
    private MappingSupport()
    {
    }

    /** 各属性相等（AND）的过滤条件。 */
    static FilterInfo filter(String[] keys, Object[] values)
    {
        // keys and values are parallel arrays. values must be at least as long as keys, or the
        // indexing throws.
        FilterItemCollection items = new FilterItemCollection();
        for (int i = 0; i < keys.length; i++)
            items.add(new FilterItemInfo(keys[i], values[i]));
        return new FilterInfo(items);
    }

    /** 把 values 依次放入 keys 对应的属性。 */
    static void fill(IObjectValue info, String[] keys, Object[] values)
    {
        // Stops at the shorter array, so extra keys or values are ignored.
        for (int i = 0; i < keys.length && i < values.length; i++)
            info.put(keys[i], values[i]);
    }

    static String s(Object o)
    {
        return o == null ? "" : o.toString();
    }

    /** 备份名：备份yyyyMMddHHmmss */
    static String backupName()
    {
        // Names have second precision, so two backups made in the same second get the same name.
        return "备份" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    /** 查询结果的每行按 keyCols 以 "||" 连成键、valueCols 连成值。 */
    static Map<String, String> map(Context ctx, String sql, String[] keyCols, String[] valueCols) throws BOSException
    {
        Map<String, String> m = new HashMap<String, String>();
        try
        {
            IRowSet rs = DbUtil.executeQuery(ctx, sql);
            while (rs.next())
            {
                StringBuilder k = new StringBuilder(), v = new StringBuilder();
                for (String c : keyCols)
                    k.append(k.length() > 0 ? "||" : "").append(s(rs.getString(c)));
                for (int i = 0; i < valueCols.length; i++)
                    v.append(i > 0 ? "||" : "").append(s(rs.getString(valueCols[i])));
                // A later row with the same key replaces the earlier one.
                m.put(k.toString(), v.toString());
            }
        }
        catch (SQLException e)
        {
            throw new BOSException(e);
        }
        return m;
    }
}
