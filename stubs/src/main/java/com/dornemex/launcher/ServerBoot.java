// Stand-in for the platform's application server start: settings, the one in-process database (H2) with its schema,
// the client's session context, and the lookup of business classes by their type code.
package com.dornemex.launcher;

import com.dornemex.bos.Context;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ServerBoot
{
    private static final Properties SETTINGS = new Properties();
    private static boolean booted;
    private static Context clientContext;
    private static Map<String, Set<String>> typeIndex;

    static {
        try (InputStream in = ServerBoot.class.getResourceAsStream("/eas.properties")) {
            if (in != null) SETTINGS.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        // The server's home folder (files, logs): a setting, by default a folder under the machine's temp directory.
        if (System.getProperty("EAS_HOME") == null)
            System.setProperty("EAS_HOME", setting("eas.home", new File(System.getProperty("java.io.tmpdir"), "eas-home").getPath()));
        // the toolset's install folder and the server folder it serves tools from: by default under the home folder
        for (String[] home : new String[][]{{"eas.toolset.home", "eastoolset"}, {"eas.server.home", "easserver"}})
            if (System.getProperty(home[0]) == null) System.setProperty(home[0], setting(home[0], new File(System.getProperty("EAS_HOME"), home[1]).getPath()));
        // The platform client's home folder (its template cache), which its start gives as easclient.root: a setting, by default under the server's home.
        if (System.getProperty("easclient.root") == null)
            System.setProperty("easclient.root", setting("eas.client.home", new File(System.getProperty("EAS_HOME"), "client").getPath()));
    }

    /** A setting: the system property of that name, else eas.properties. */
    public static String setting(String key, String def)
    {
        return System.getProperty(key, SETTINGS.getProperty(key, def));
    }

    /** The session company's base currency: the preset currency of db/schema.sql (setting eas.client.org.currency.id). */
    public static com.dornemex.eas.basedata.assistant.CurrencyInfo defaultCurrency()
    {
        com.dornemex.eas.basedata.assistant.CurrencyInfo c = new com.dornemex.eas.basedata.assistant.CurrencyInfo();
        c.put("id", com.dornemex.bos.util.BOSUuid.read(setting("eas.client.org.currency.id", "AAAAAAAAAAAAAAAAAAAAANtKagE=")));
        try {
            com.dornemex.bos.metadata.entity.FilterInfo f = new com.dornemex.bos.metadata.entity.FilterInfo();
            f.getFilterItems().add(new com.dornemex.bos.metadata.entity.FilterItemInfo("id", c.get("id").toString()));
            java.util.List<com.dornemex.bos.dao.IObjectValue> r = com.dornemex.bos.dao.ormapping.ObjectStore.find(c.getClass(), f);
            return r.isEmpty() ? c : (com.dornemex.eas.basedata.assistant.CurrencyInfo) r.get(0);
        } catch (Exception e) {
            return c;
        }
    }

    /** Starts the server side once: loads the H2 driver and runs the schema. */
    public static synchronized void boot()
    {
        if (booted) return;
        booted = true;
        try (Connection c = getConnection(); Statement st = c.createStatement();
             InputStream in = ServerBoot.class.getResourceAsStream("/db/schema.sql")) {
            if (in != null) {
                String sql = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?m)^--.*$", "");
                for (String s : sql.split(";\\s*(\\r?\\n|$)")) if (s.trim().length() > 0) st.execute(s);
            }
            // the shipped tables get the columns of the objects stored in them
            com.dornemex.bos.dao.ormapping.ObjectStore.prepareShipped(c);
            // the server's version file under its home (EAS_HOME/server/properties), read by the accounting-data export: the setting eas.version
            File version = new File(com.dornemex.eas.util.PropertiesUtil.getDefaultProFullName("eas_version.data"));
            if (!version.isFile()) {
                version.getParentFile().mkdirs();
                String v = setting("eas.version", "9.0");
                Files.write(version.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Version><Information><Name language=\"en_US\">" + v
                        + "</Name><Name language=\"zh_CN\">" + v + "</Name><Name language=\"zh_TW\">" + v + "</Name></Information></Version>\n").getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot boot the server side: " + e.getMessage(), e);
        }
    }

    public static Connection getConnection() throws SQLException
    {
        // within a business call: the connection of its transaction
        Connection tx = com.dornemex.bos.framework.AbstractBizCtrl.transaction();
        if (tx != null) return tx;
        return connect();
    }

    /** A connection of its own to the database, outside any business call's transaction. */
    public static Connection connect() throws SQLException
    {
        return DriverManager.getConnection(setting("eas.db.url", "jdbc:h2:mem:eas;MODE=Oracle;DB_CLOSE_DELAY=-1"), setting("eas.db.user", "sa"), setting("eas.db.password", ""));
    }

    /** The session of the in-process client; remote calls run with it. */
    public static synchronized Context getClientContext()
    {
        boot();
        if (clientContext == null) {
            clientContext = new Context();
            // the client is logged on as the configured user (default: the administrator)
            if (clientContext.getCaller() == null) clientContext.setCaller(new com.dornemex.bos.dao.ormapping.ObjectUuidPK(setting("eas.user.id", "AAAAAAAAAAAAAAAAAAAAAP8aDAs=")));
            if (clientContext.getUserName() == null) clientContext.setUserName(setting("eas.user", "administrator"));
            // the session's organisation unit (settings eas.client.org.*, the client's organisation too)
            com.dornemex.eas.basedata.org.FullOrgUnitInfo ou = new com.dornemex.eas.basedata.org.FullOrgUnitInfo();
            ou.setId(com.dornemex.bos.util.BOSUuid.read(setting("eas.client.org.id", "AAAAAAAAAAAAAAAAAAAAAMznrtQ=")));
            ou.setNumber(setting("eas.client.org.number", "01"));
            ou.setName(setting("eas.client.org.name", "Head Office"));
            clientContext.put("CurOU", ou);
        }
        return clientContext;
    }

    /** Names of the compiled project classes whose constant pool holds the 8-hex-digit type code. */
    public static synchronized Set<String> classesWithType(String type)
    {
        if (typeIndex == null) {
            typeIndex = new HashMap<String, Set<String>>();
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                File f = new File(entry);
                try {
                    if (f.isDirectory()) {
                        Path root = f.toPath();
                        List<Path> files = new ArrayList<Path>();
                        Path base = root.resolve("com/dornemex");
                        if (Files.isDirectory(base)) Files.walk(base).filter(p -> p.toString().endsWith(".class")).forEach(files::add);
                        for (Path p : files) index(root.relativize(p).toString().replace(File.separatorChar, '/'), Files.readAllBytes(p));
                    } else if (f.getName().endsWith(".jar") && f.isFile()) {
                        try (JarFile jar = new JarFile(f)) {
                            if (jar.getEntry("com/dornemex/") == null && jar.getJarEntry("com/dornemex/bos/Context.class") == null) continue;
                            for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); ) {
                                JarEntry je = en.nextElement();
                                if (je.getName().startsWith("com/dornemex/") && je.getName().endsWith(".class"))
                                    try (InputStream in = jar.getInputStream(je)) { index(je.getName(), in.readAllBytes()); }
                            }
                        }
                    }
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        Set<String> r = typeIndex.get(type == null ? null : type.toUpperCase());
        return r == null ? new LinkedHashSet<String>() : r;
    }

    /** The type codes of the index (each with the compiled project classes naming it, classesWithType). */
    public static synchronized Set<String> typeCodes()
    {
        classesWithType(null);
        return new java.util.TreeSet<String>(typeIndex.keySet());
    }

    /** The enum classes (com.dornemex.util.enums.Enum values) among the indexed classes. */
    public static synchronized Set<String> enumClasses()
    {
        classesWithType(null);
        Set<String> r = new java.util.TreeSet<String>();
        for (String n : enumCandidates) {
            try {
                Class c = Class.forName(n, false, ServerBoot.class.getClassLoader());
                if (com.dornemex.util.enums.Enum.class.isAssignableFrom(c) && !java.lang.reflect.Modifier.isAbstract(c.getModifiers())) r.add(n);
            } catch (Throwable t) { }
        }
        return r;
    }
    private static final Set<String> enumCandidates = new LinkedHashSet<String>();

    private static void index(String path, byte[] b)
    {
        String cls = path.substring(0, path.length() - 6).replace('/', '.');
        if (new String(b, StandardCharsets.ISO_8859_1).contains("com/dornemex/util/enums/")) enumCandidates.add(cls);
        for (int i = 0; i + 11 <= b.length; i++) {
            if (b[i] != 1 || b[i + 1] != 0 || b[i + 2] != 8) continue;
            boolean hex = true;
            for (int k = 3; k < 11 && hex; k++) {
                int ch = b[i + k];
                hex = (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'F') || (ch >= 'a' && ch <= 'f');
            }
            if (hex) {
                Set<String> s = typeIndex.computeIfAbsent(new String(b, i + 3, 8, StandardCharsets.US_ASCII).toUpperCase(), k -> new LinkedHashSet<String>());
                s.add(cls);
                // a generated AbstractXInfo carries the type code for its concrete XInfo, which inherits getBOSType
                int dot = cls.lastIndexOf('.');
                String simple = cls.substring(dot + 1);
                if (simple.startsWith("Abstract") && simple.endsWith("Info")) s.add(cls.substring(0, dot + 1) + simple.substring(8));
            }
        }
    }
}
