/*
 * Keeps the client's record of installed and favourite tools as one serialized map on disk. Every
 * public method loads the whole file, reads or changes it and saves it back, all under the class
 * lock, so no state lives in memory between calls. Installed tools map each number to a ToolBean
 * in insertion order. Favourites are a list of numbers that only count while the number is still
 * installed.
 */
package com.dornemex.eas.toolset.util;

import com.dornemex.eas.toolset.bean.ToolBean;
import com.dornemex.eas.toolset.bean.ToolFilterBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户端本地库：已安装工具（按编码）与常用工具，存于 平台目录/data/toolset.db。
 */
public final class MapDBUtil
{
    /**
     * Keys of the top-level map; load builds a fresh map with these two entries when there is no
     * readable file.
     */
    private static final String INSTALLED = "installed";
    private static final String FAV = "fav";

    private MapDBUtil()
    {
    }

    private static File dbFile()
    {
        return new File(ETSContext.getETSHome() + "/data/toolset.db");
    }

    private static synchronized Map load()
    {
        File f = dbFile();
        if (f.isFile())
        {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f)))
            {
                return (Map) in.readObject();
            }
            catch (Exception e)
            {
                // A file that cannot be read is treated as an empty library, and the next save
                // overwrites it.
                e.printStackTrace();
            }
        }
        Map db = new LinkedHashMap();
        db.put(INSTALLED, new LinkedHashMap());
        db.put(FAV, new ArrayList());
        return db;
    }

    private static synchronized boolean save(Map db)
    {
        File f = dbFile();
        // Creates the data directory on the first save.
        f.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f)))
        {
            out.writeObject(db);
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    private static Map installed(Map db)
    {
        return (Map) db.get(INSTALLED);
    }

    private static List fav(Map db)
    {
        return (List) db.get(FAV);
    }

    /** 已安装工具，按过滤条件（名称或编码包含、工具类型）筛选；sortType 为 "1" 时按使用次数降序。 */
    public static synchronized ArrayList getInstalledTools(ToolFilterBean filter)
    {
        ArrayList list = new ArrayList();
        for (Object o : installed(load()).values())
        {
            ToolBean t = (ToolBean) o;
            if (filter != null)
            {
                String key = filter.getName();
                // The name filter matches case-insensitively against either the name or the
                // number.
                if (key != null && key.trim().length() > 0 && !contains(t.getName(), key) && !contains(t.getNumber(), key))
                    continue;
                String type = filter.getToolType();
                // An empty type or "-1" means every group.
                if (type != null && type.length() > 0 && !"-1".equals(type) && !type.equals(t.getToolGroup()))
                    continue;
            }
            list.add(t);
        }
        // Sort type "1" orders by usage count, highest first. The sort is stable, so ties keep
        // installation order.
        if (filter != null && "1".equals(filter.getSortType()))
            Collections.sort(list, new Comparator()
            {
                public int compare(Object a, Object b)
                {
                    return ((ToolBean) b).getUsageTimes() - ((ToolBean) a).getUsageTimes();
                }
            });
        return list;
    }

    private static boolean contains(String s, String key)
    {
        return s != null && s.toLowerCase().indexOf(key.trim().toLowerCase()) >= 0;
    }

    public static synchronized Object[] getInstalledToolNumbers()
    {
        return installed(load()).keySet().toArray();
    }

    public static synchronized ToolBean getInstalledTool(String number)
    {
        return (ToolBean) installed(load()).get(number);
    }

    /** 登记（或覆盖）一个已安装工具，保留原使用次数。 */
    public static synchronized boolean addInstalledTool(ToolBean tool)
    {
        if (tool == null || tool.getNumber() == null)
            return false;
        Map db = load();
        // Re-registering keeps the old usage count, so reinstalling a tool does not reset its
        // statistics.
        ToolBean old = (ToolBean) installed(db).get(tool.getNumber());
        if (old != null)
            tool.setUsageTimes(old.getUsageTimes());
        // The install time is stamped on the passed bean itself, which is also the object stored.
        tool.setInstallTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        installed(db).put(tool.getNumber(), tool);
        return save(db);
    }

    public static synchronized boolean uninstallTool(String number)
    {
        Map db = load();
        installed(db).remove(number);
        // Uninstalling also drops the number from favourites. An unknown number still saves and
        // reports the save result.
        fav(db).remove(number);
        return save(db);
    }

    public static synchronized boolean updateToolUsageTimes(String number)
    {
        Map db = load();
        ToolBean t = (ToolBean) installed(db).get(number);
        if (t == null)
            return false;
        t.setUsageTimes(t.getUsageTimes() + 1);
        return save(db);
    }

    /** 加入常用；已在常用中或未安装时返回 false。 */
    public static synchronized boolean addFavTool(ToolBean tool)
    {
        Map db = load();
        // Refuses null, tools that are not installed and numbers already in the list, so each
        // favourite appears once.
        if (tool == null || !installed(db).containsKey(tool.getNumber()) || fav(db).contains(tool.getNumber()))
            return false;
        fav(db).add(tool.getNumber());
        return save(db);
    }

    public static synchronized boolean removeFavTool(String number)
    {
        Map db = load();
        boolean b = fav(db).remove(number);
        // True only if the save worked and the number was actually present; the file is saved
        // either way.
        return save(db) && b;
    }

    public static synchronized ArrayList getFavTools()
    {
        Map db = load();
        ArrayList list = new ArrayList();
        for (Object n : fav(db))
        {
            Object t = installed(db).get(n);
            // Favourites whose tool is no longer in the installed map are skipped; the result
            // keeps favourite order.
            if (t != null)
                list.add(t);
        }
        return list;
    }
}
