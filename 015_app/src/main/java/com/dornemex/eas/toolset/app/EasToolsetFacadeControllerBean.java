/*
 * Answers the toolset facade calls on the server side. File operations go through serverFile, so
 * every client path stays inside the server root. The tool catalogue is rebuilt from the zip
 * packages in the cloud directory on each request. Download counts, comments and the entity index
 * live as serialized HashMaps in the data directory and are read and rewritten whole under the
 * class lock. Behaviour and feedback records are appended to text logs there. No state is kept in
 * fields between calls, so every request sees the files as they are on disk.
 */
package com.dornemex.eas.toolset.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.toolset.bean.ChangeLog;
import com.dornemex.eas.toolset.bean.Customer;
import com.dornemex.eas.toolset.bean.FileBean;
import com.dornemex.eas.toolset.bean.ServerPlugin;
import com.dornemex.eas.toolset.bean.ToolBean;
import com.dornemex.eas.toolset.bean.ToolFilterBean;
import com.dornemex.eas.toolset.bean.ToolList;
import com.dornemex.eas.toolset.bean.UserBehaviorLog;
import com.dornemex.eas.toolset.util.EncodeUtil;
import com.dornemex.eas.toolset.util.FileUtil;
import com.dornemex.launcher.ServerBoot;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import net.sf.json.JSONObject;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * 服务工具平台服务端门面：服务器目录的文件操作、服务端类调用，以及工具目录（"云端"）的代理。
 * 设置（系统属性）：eas.server.home 服务器根目录（ServerBoot 默认设为 EAS_HOME/easserver；未设时 当前目录/easserver）；eas.toolset.cloudDir 工具目录
 * （默认 服务器根/eastoolset/cloud，其中每个 编码.zip 为一个工具安装包，包内 tool.info 为工具信息）；
 * eas.toolset.instance 实例名（eas.toolset.* 无系统属性时取 eas.properties）。平台版本为服务器根/eastoolset/client/eastoolset.jar 的版本。
 */
public class EasToolsetFacadeControllerBean extends AbstractEasToolsetFacadeControllerBean
{
    /**
     * Tools per page in _getToolListFromCloud, regardless of any page size the client sends.
     */
    private static final int PAGE_SIZE = 12;

    static File serverHome()
    {
        // Read on every call and not normalized, unlike the client's home path.
        return new File(System.getProperty("eas.server.home", new File(System.getProperty("user.dir"), "easserver").getPath()));
    }

    private static File cloudDir()
    {
        String d = ServerBoot.setting("eas.toolset.cloudDir", null);
        // A configured directory is used as given; otherwise the cloud directory sits under the
        // server root.
        return d != null ? new File(d) : new File(serverHome(), "eastoolset/cloud");
    }

    private static File dataDir()
    {
        File d = new File(serverHome(), "eastoolset/data");
        // Created on every call, so the writers below never need their own mkdirs.
        d.mkdirs();
        return d;
    }

    /** 服务器根下的文件；路径落在根之外时拒绝。 */
    private static File serverFile(String path) throws BOSException
    {
        try
        {
            // Both sides are canonical, so ".." segments and links are resolved before comparing.
            File home = serverHome().getCanonicalFile();
            File f = new File(home, path == null ? "" : path).getCanonicalFile();
            // The root itself is allowed. The added separator keeps a sibling such as easserver2
            // from matching the prefix easserver, and "../x" resolves outside the root and is
            // refused.
            if (!f.equals(home) && !f.getPath().startsWith(home.getPath() + File.separator))
                throw new BOSException("路径不在服务器目录内:" + path);
            return f;
        }
        catch (IOException e)
        {
            throw new BOSException(e);
        }
    }

    protected byte[] _download(Context ctx, List srcFileList) throws BOSException
    {
        if (srcFileList == null || srcFileList.isEmpty())
            return null;
        try
        {
            // A single path returns the raw bytes without any zip wrapping, or null when the path
            // is not a regular file.
            if (srcFileList.size() == 1)
            {
                File f = serverFile((String) srcFileList.get(0));
                return f.isFile() ? FileUtil.fileToByte(f) : null;
            }
            // Several paths are zipped. A list whose files are all missing still yields the bytes
            // of an empty zip, not null.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes))
            {
                for (Object p : srcFileList)
                {
                    File f = serverFile((String) p);
                    // Missing paths and directories are skipped silently, while a path outside the
                    // root throws from serverFile.
                    if (!f.isFile())
                        continue;
                    // Entry names are the requested paths with backslashes turned to slashes and
                    // leading slashes removed, e.g. "\server\a.txt" becomes "server/a.txt". The
                    // same path given twice makes the zip stream throw, which surfaces as a
                    // BOSException.
                    zip.putNextEntry(new ZipEntry(((String) p).replace('\\', '/').replaceAll("^/+", "")));
                    zip.write(FileUtil.fileToByte(f));
                    zip.closeEntry();
                }
            }
            return bytes.toByteArray();
        }
        catch (IOException e)
        {
            throw new BOSException(e);
        }
    }

    /** srcFiles：键为 "文件名@服务器目录"，值为文件内容。 */
    protected boolean _upload(Context ctx, Map srcFiles) throws BOSException
    {
        if (srcFiles == null)
            return false;
        for (Iterator it = srcFiles.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry e = (Map.Entry) it.next();
            String key = (String) e.getKey();
            int at = key.lastIndexOf('@');
            String name = at < 0 ? key : key.substring(0, at);
            String dir = at < 0 ? "" : key.substring(at + 1);
            // The joined path is checked against the root before anything is written.
            File f = serverFile(dir + "/" + name);
            // Stops at the first failed write; files written earlier in the loop remain.
            if (!FileUtil.byteToFile((byte[]) e.getValue(), f.getName(), f.getParent()))
                return false;
        }
        return true;
    }

    protected boolean _deletefile(Context ctx, List fileList) throws BOSException
    {
        // &= still deletes every path. A path that does not exist counts as a failure, and a null
        // list counts as success.
        boolean all = true;
        if (fileList != null)
            for (Object p : fileList)
                all &= FileUtil.deleteFile(serverFile((String) p));
        return all;
    }

    protected String _getInstance(Context ctx) throws BOSException
    {
        return ServerBoot.setting("eas.toolset.instance", "server1");
    }

    /** 以 fileList（服务器上的 jar）为类路径加载 className，调用 method；非静态方法先以无参构造创建实例。 */
    protected Object _invokeSrvClass(Context ctx, List fileList, String className, String method, Class[] paramClass, Object[] params) throws BOSException
    {
        try
        {
            List<URL> urls = new ArrayList<URL>();
            if (fileList != null)
                for (Object p : fileList)
                    urls.add(serverFile((String) p).toURI().toURL());
            // Builds a fresh loader on every call, over jars that must lie inside the server root,
            // with this bean's loader as parent.
            ClassLoader loader = new URLClassLoader(urls.toArray(new URL[urls.size()]), getClass().getClassLoader());
            Class c = Class.forName(className, true, loader);
            // getMethod sees only public methods, inherited ones included, and needs the exact
            // parameter types; null types and params mean a no-argument method.
            Method m = c.getMethod(method, paramClass == null ? new Class[0] : paramClass);
            // Static methods are invoked without a target; instance methods get a new object from
            // the no-argument constructor on every call.
            Object target = Modifier.isStatic(m.getModifiers()) ? null : c.getDeclaredConstructor().newInstance();
            return m.invoke(target, params == null ? new Object[0] : params);
        }
        catch (BOSException e)
        {
            // Path errors from serverFile pass through unchanged.
            throw e;
        }
        catch (java.lang.reflect.InvocationTargetException e)
        {
            // Unwrapped so the caller sees the invoked method's own exception rather than the
            // reflection wrapper.
            throw new BOSException(e.getTargetException());
        }
        catch (Exception e)
        {
            throw new BOSException(e);
        }
    }

    protected List _listDir(Context ctx, String path, boolean genMD5) throws BOSException
    {
        List list = new ArrayList();
        File[] fs = serverFile(path).listFiles();
        // A path that is a file, or does not exist, lists as empty.
        if (fs == null)
            return list;
        for (int i = 0; i < fs.length; i++)
        {
            FileBean fb = new FileBean();
            fb.setName(fs[i].getName());
            // The returned path is the request path plus the name, e.g. "server/lib" and a.jar
            // give "server/lib/a.jar", so the client can pass it straight back.
            fb.setPath((path.endsWith("/") ? path : path + "/") + fs[i].getName());
            fb.setDir(fs[i].isDirectory());
            fb.setSize(fs[i].length());
            fb.setLastModified(fs[i].lastModified());
            // Digests are computed for files only, and each one reads the whole file.
            if (genMD5 && fs[i].isFile())
                fb.setMd5(DigestUtils.md5Hex(FileUtil.fileToByte(fs[i])));
            list.add(fb);
        }
        return list;
    }

    protected byte[] _downloadTool(Context ctx, String toolNumber) throws BOSException
    {
        File f = new File(cloudDir(), toolNumber + ".zip");
        // A number containing a slash or backslash is refused, so it cannot name a file in another
        // directory; unknown numbers give null.
        if (toolNumber == null || toolNumber.indexOf('/') >= 0 || toolNumber.indexOf('\\') >= 0 || !f.isFile())
            return null;
        return FileUtil.fileToByte(f);
    }

    /** 工具目录中的全部工具（按编码排序）。 */
    private static List<ToolBean> catalogue()
    {
        List<ToolBean> tools = new ArrayList<ToolBean>();
        File[] fs = cloudDir().listFiles();
        if (fs == null)
            return tools;
        // Sorting the File array orders packages by file name, which keeps the listing stable
        // between requests.
        java.util.Arrays.sort(fs);
        for (int i = 0; i < fs.length; i++)
        {
            if (!fs[i].getName().toLowerCase().endsWith(".zip"))
                continue;
            try (ZipFile zip = new ZipFile(fs[i]))
            {
                // tool.info must sit at the root of the archive; packages without it are skipped.
                ZipEntry e = zip.getEntry("tool.info");
                if (e == null)
                    continue;
                String s;
                try (InputStream in = zip.getInputStream(e))
                {
                    s = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                // The class map tells the JSON conversion to build serverPlugins elements as
                // ServerPlugin beans rather than untyped objects.
                Map<String, Class> classMap = new HashMap<String, Class>();
                classMap.put("serverPlugins", ServerPlugin.class);
                ToolBean t = (ToolBean) JSONObject.toBean(JSONObject.fromObject(EncodeUtil.decrypt(s)), ToolBean.class, classMap);
                // The digest covers the whole zip file; it is the value _checkNeedUpdate compares
                // with the client's.
                t.setMd5(DigestUtils.md5Hex(FileUtil.fileToByte(fs[i])));
                t.setDownloadTimes(downloadTimes(t.getNumber()));
                tools.add(t);
            }
            catch (Exception ex)
            {
                // A package that fails to open, decode or convert is logged and left out, instead
                // of breaking the whole listing.
                System.out.println("无效的安装包:" + fs[i] + " " + ex.getMessage());
            }
        }
        return tools;
    }

    protected List _getToolListFromCloud(Context ctx, ToolFilterBean filter) throws BOSException
    {
        List<ToolBean> hits = new ArrayList<ToolBean>();
        for (ToolBean t : catalogue())
        {
            if (filter != null)
            {
                // Installed numbers arrive as one string of quoted numbers, and packages already
                // installed are hidden. Searching for 'A0' with its quotes keeps A0 from matching
                // A01.
                if (filter.getInstalledNumbers() != null && filter.getInstalledNumbers().indexOf("'" + t.getNumber() + "'") >= 0)
                    continue;
                // Each criterion is a wildcard when empty or "-1", and otherwise an exact match.
                if (!matches(filter.getToolType(), t.getToolGroup()) || !matches(filter.getLicenseType(), t.getLicenseType())
                        || !matches(filter.getEasTerritory(), t.getEasTerritory()) || !matches(filter.getNumber(), t.getNumber()))
                    continue;
                String key = filter.getName();
                // The name search is a case-sensitive substring match on the name only, unlike
                // MapDBUtil's local filter.
                if (key != null && key.trim().length() > 0 && (t.getName() == null || t.getName().indexOf(key.trim()) < 0))
                    continue;
            }
            hits.add(t);
        }
        if (filter != null && "1".equals(filter.getSortType()))
            hits.sort((a, b) -> b.getDownloadTimes() - a.getDownloadTimes());
        ToolList page = new ToolList();
        // Ceiling division with at least one page: 25 hits give (25 + 11) / 12 = 3 pages, and no
        // hits still give 1.
        int totalPage = Math.max(1, (hits.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        // The requested page is clamped into 1..totalPage, so page 5 of 3 shows page 3 and page 0
        // shows page 1.
        int cur = Math.min(Math.max(filter == null ? 1 : filter.getCurPage(), 1), totalPage);
        // With 25 hits, page 3 takes subList(24, 25), one tool; the min calls keep both bounds
        // within the list.
        page.addAll(hits.subList(Math.min((cur - 1) * PAGE_SIZE, hits.size()), Math.min(cur * PAGE_SIZE, hits.size())));
        page.setCurPage(cur);
        page.setTotalPage(totalPage);
        page.setPageSize(PAGE_SIZE);
        page.setTotalCount(hits.size());
        return page;
    }

    private static boolean matches(String want, String value)
    {
        // Null, empty and "-1" accept any value; otherwise the strings must be equal.
        return want == null || want.length() == 0 || "-1".equals(want) || want.equals(value);
    }

    protected void _userBehaviorLog(Context ctx, UserBehaviorLog log) throws BOSException
    {
        // A user name sent by the client is kept; the context's user fills it in only when it is
        // missing.
        if (log.getUserName() == null && ctx != null)
            log.setUserName(ctx.getUserName());
        appendLine("userbehavior.log", log.toString());
    }

    private static synchronized void appendLine(String file, String line) throws BOSException
    {
        // Appends in UTF-8 under the class lock. Newlines in the text become spaces, so each
        // record stays on one line.
        try (Writer w = new OutputStreamWriter(new FileOutputStream(new File(dataDir(), file), true), StandardCharsets.UTF_8))
        {
            w.write(line.replace('\n', ' ') + "\n");
        }
        catch (IOException e)
        {
            throw new BOSException(e);
        }
    }

    /** toolMDFive：编码 → 本地安装包MD5；返回有新安装包的 编码 → ToolBean。 */
    protected Map _checkNeedUpdate(Context ctx, Map toolMDFive) throws BOSException
    {
        Map res = new HashMap();
        if (toolMDFive == null)
            return res;
        // Only numbers the client sent are checked. A tool counts as changed when its package
        // digest differs, ignoring case, from the client's, e.g. client "abc" against catalogue
        // "abd". A null client value becomes the text "null", never matches, and so is reported.
        for (ToolBean t : catalogue())
            if (toolMDFive.containsKey(t.getNumber()) && !t.getMd5().equalsIgnoreCase(String.valueOf(toolMDFive.get(t.getNumber()))))
                res.put(t.getNumber(), t);
        return res;
    }

    protected ToolBean _getToolInfo(Context ctx, String number) throws BOSException
    {
        // Scans the full catalogue and returns the first package with that number, or null.
        for (ToolBean t : catalogue())
            if (t.getNumber().equals(number))
                return t;
        return null;
    }

    /** 服务期只能由厂商的客户服务确认；此处无从确认，按不在服务期答复。 */
    protected Customer _getCustomerInfo(Context ctx, String productNumber) throws BOSException
    {
        Customer c = new Customer();
        c.setNumber(productNumber);
        c.setOnService(false);
        return c;
    }

    protected List _getToolComments(Context ctx, String toolId) throws BOSException
    {
        List l = (List) readData("comments").get(toolId);
        // An unknown tool gives a new empty list, which is not stored.
        return l == null ? new ArrayList() : l;
    }

    /** params：toolId、content 及评分等。 */
    protected boolean _comment(Context ctx, Map params) throws BOSException
    {
        String toolId = (String) params.get("toolId");
        if (toolId == null || params.get("content") == null)
            return false;
        // Read, change and write happen under one class lock, the same monitor that readData and
        // writeData use, so concurrent comments are not lost.
        synchronized (EasToolsetFacadeControllerBean.class)
        {
            Map all = readData("comments");
            List l = (List) all.get(toolId);
            if (l == null)
                all.put(toolId, l = new ArrayList());
            // Works on a copy of the request, so the stored entry gains time and user without
            // changing the caller's map.
            HashMap c = new HashMap(params);
            c.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            if (ctx != null)
                c.put("user", ctx.getUserName());
            l.add(c);
            writeData("comments", all);
        }
        return true;
    }

    protected void _addDownloadTime(Context ctx, String number) throws BOSException
    {
        synchronized (EasToolsetFacadeControllerBean.class)
        {
            Map all = readData("downloads");
            // Read-modify-write under the class lock: a stored 4 becomes 5, and an unknown number
            // starts at 1.
            all.put(number, Integer.valueOf(downloadTimes(number) + 1));
            writeData("downloads", all);
        }
    }

    private static int downloadTimes(String number)
    {
        try
        {
            Integer n = (Integer) readData("downloads").get(number);
            return n == null ? 0 : n.intValue();
        }
        catch (BOSException e)
        {
            // An unreadable counts file reads as zero, so the catalogue listing never fails
            // because of it.
            return 0;
        }
    }

    private static synchronized HashMap readData(String name) throws BOSException
    {
        File f = new File(dataDir(), name + ".ser");
        // No file yet gives an empty map.
        if (!f.isFile())
            return new HashMap();
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f)))
        {
            // Any read failure, including a class mismatch, becomes a BOSException.
            return (HashMap) in.readObject();
        }
        catch (Exception e)
        {
            throw new BOSException(e);
        }
    }

    private static synchronized void writeData(String name, Map data) throws BOSException
    {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dataDir(), name + ".ser"))))
        {
            // Copied into a HashMap so readData's cast always holds, whatever Map type the caller
            // passed.
            out.writeObject(new HashMap(data));
        }
        catch (IOException e)
        {
            throw new BOSException(e);
        }
    }

    /** 工具安装包内 changelog.txt 的每行 "版本|时间|说明" 为一条更新记录。 */
    protected List _getToolChangeLogs(Context ctx, String toolId) throws BOSException
    {
        List logs = new ArrayList();
        File f = new File(cloudDir(), toolId + ".zip");
        // A missing or unknown package gives an empty list rather than an error.
        if (toolId == null || toolId.indexOf('/') >= 0 || !f.isFile())
            return logs;
        try (ZipFile zip = new ZipFile(f))
        {
            ZipEntry e = zip.getEntry("changelog.txt");
            if (e == null)
                return logs;
            try (InputStream in = zip.getInputStream(e))
            {
                // Both \n and \r\n line ends are accepted.
                for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\r?\n"))
                {
                    // Splitting into at most three parts lets the description contain '|':
                    // "1.2|t|fix a|b" gives version 1.2, time t and description "fix a|b". Lines
                    // with fewer than two bars, blank ones included, are skipped.
                    String[] p = line.split("\\|", 3);
                    if (p.length < 3)
                        continue;
                    ChangeLog c = new ChangeLog();
                    c.setToolVersion(p[0].trim());
                    c.setUpdateTime(p[1].trim());
                    c.setUpdateDescript(p[2].trim());
                    logs.add(c);
                }
            }
        }
        catch (IOException ex)
        {
            throw new BOSException(ex);
        }
        return logs;
    }

    /** 服务器上的平台包：服务器根/eastoolset/client/eastoolset.jar */
    private static File toolsetJar()
    {
        return new File(serverHome(), "eastoolset/client/eastoolset.jar");
    }

    /** 平台包与客户端的 MD5 不同时返回其内容，否则返回 null。 */
    protected byte[] _updateClient(Context ctx, String md5) throws BOSException
    {
        File jar = toolsetJar();
        if (!jar.isFile())
            return null;
        byte[] data = FileUtil.fileToByte(jar);
        // The client's digest is compared ignoring case. A null or empty digest never matches, so
        // the whole jar is returned.
        return DigestUtils.md5Hex(data).equalsIgnoreCase(md5) ? null : data;
    }

    protected boolean _feedback(Context ctx, Map params) throws BOSException
    {
        // Feedback without content is refused; otherwise it is logged as a timestamp, a tab and
        // the parameters as JSON.
        if (params == null || params.get("content") == null)
            return false;
        appendLine("feedback.log", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "\t" + JSONObject.fromObject(params));
        return true;
    }

    /** 服务器所存平台包的版本（其清单的 Implementation-Version）；无平台包或未记版本时为 null。 */
    protected String _getETSVersion(Context ctx) throws BOSException
    {
        return FileUtil.getJarVersion(toolsetJar());
    }

    /** 重建实体索引：数据库中每张表 → 其列名，存于服务器数据目录（entityindex.ser），供工具按表查字段。 */
    protected void _initEntityIndex(Context ctx) throws BOSException
    {
        HashMap index = new HashMap();
        // Both the connection and the result set are closed by try-with-resources, the result set
        // first.
        try (java.sql.Connection conn = getConnection(ctx);
             java.sql.ResultSet rs = conn.getMetaData().getColumns(null, null, "%", "%"))
        {
            while (rs.next())
            {
                String table = rs.getString("TABLE_NAME");
                // Columns in INFORMATION_SCHEMA are skipped. Tables with the same name in several
                // other schemas share a single column list.
                if (!"INFORMATION_SCHEMA".equalsIgnoreCase(rs.getString("TABLE_SCHEM")))
                {
                    List cols = (List) index.get(table);
                    if (cols == null)
                        index.put(table, cols = new ArrayList());
                    cols.add(rs.getString("COLUMN_NAME"));
                }
            }
        }
        catch (java.sql.SQLException e)
        {
            throw new BOSException(e);
        }
        // Written after the connection is closed, replacing the previous index entirely.
        writeData("entityindex", index);
    }
}
