/*
 * Drives the toolset client's install, favourite, launch and uninstall paths and its server-side
 * catalogue, file and version calls against folders under a temporary directory. Two system
 * properties point the client home and the server home there before each test and are cleared
 * afterwards. Tool packages are zips built here with an encrypted tool.info descriptor. Version
 * checks use empty jars whose manifests carry only a version. UI results are checked by polling
 * panels for a component named after the tool, because the panels may fill in asynchronously.
 */
package com.dornemex.eas.toolset.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.eas.toolset.EasToolsetFacadeFactory;
import com.dornemex.eas.toolset.IEasToolsetFacade;
import com.dornemex.eas.toolset.bean.FileBean;
import com.dornemex.eas.toolset.bean.ToolBean;
import com.dornemex.eas.toolset.bean.ToolFilterBean;
import com.dornemex.eas.toolset.bean.ToolList;
import com.dornemex.eas.toolset.util.ETSUtil;
import com.dornemex.eas.toolset.util.EncodeUtil;
import com.dornemex.eas.toolset.util.FileUtil;
import com.dornemex.eas.toolset.util.MapDBUtil;

import java.awt.Component;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JPanel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The server facade and catalogue, offline install of a tool zip, favourites, the licence-type gate, uninstall, update check, feedback. */
class ToolsetTest
{
    /**
     * JUnit creates a fresh temporary directory for each test, so installs, logs and server files
     * never carry over between tests.
     */
    @TempDir
    Path dir;

    @BeforeEach
    void settings()
    {
        // Client state goes under client and server state under server, so the paths asserted
        // below are relative to dir.
        System.setProperty("eas.toolset.home", dir.resolve("client").toString());
        System.setProperty("eas.server.home", dir.resolve("server").toString());
    }

    @AfterEach
    void clear()
    {
        System.clearProperty("eas.toolset.home");
        System.clearProperty("eas.server.home");
    }

    /**
     * This builds a tool package in the layout the installer reads. The tool.info entry holds the
     * descriptor JSON encrypted with EncodeUtil and stored as UTF-8, and one lib file lets the
     * test check extraction.
     */
    private File makeZip(File f, String number, String name, String licenseType) throws Exception
    {
        f.getParentFile().mkdirs();
        // The JSON is built by concatenation with no escaping, so number, name and licence type
        // must not contain quotes or backslashes.
        String info = "{\"number\":\"" + number + "\",\"name\":\"" + name + "\",\"licenseType\":\"" + licenseType
                + "\",\"toolGroup\":\"1\",\"version\":\"1.0\",\"mainClass\":\"demo.DemoTool\"}";
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(f)))
        {
            zip.putNextEntry(new ZipEntry("tool.info"));
            zip.write(EncodeUtil.encrypt(info).getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("lib/readme.txt"));
            zip.write("demo".getBytes(StandardCharsets.UTF_8));
        }
        return f;
    }

    /**
     * This writes a jar with no entries whose manifest holds only the manifest version and an
     * Implementation-Version. The version checks below read that Implementation-Version.
     */
    private static void toolsetJar(File f, String version) throws Exception
    {
        f.getParentFile().mkdirs();
        Manifest m = new Manifest();
        m.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        m.getMainAttributes().put(Attributes.Name.IMPLEMENTATION_VERSION, version);
        new JarOutputStream(new FileOutputStream(f), m).close();
    }

    /**
     * The panel is polled up to 50 times at 100 ms intervals, about five seconds in all. The
     * method returns true once a child component's name equals the given name, and false if none
     * does.
     */
    private static boolean shows(JPanel panel, String name) throws InterruptedException
    {
        for (int i = 0; i < 50; i++)
        {
            for (Component c : panel.getComponents())
                if (name.equals(c.getName()))
                    return true;
            Thread.sleep(100);
        }
        return false;
    }

    @Test
    void offlineInstallFavouritesGateUninstall() throws Exception
    {
        ToolsetUI ui = new ToolsetUI();
        // The zip is written under dir and installed offline with licence type "1". That licence
        // type is what the launch attempt below depends on.
        UIHelper.installLocal(ui, makeZip(dir.resolve("T001.zip").toFile(), "T001", "Demo", "1"));
        ToolBean tool = MapDBUtil.getInstalledTool("T001");
        assertEquals("Demo", tool.getName());
        // The lib entry of the zip must have been extracted into the tool's own folder.
        assertTrue(new File(ETSUtil.getToolPath("T001"), "lib/readme.txt").isFile());
        assertTrue(shows(ui.getPanelDown(), "Demo"));

        assertTrue(MapDBUtil.addFavTool(tool));
        // Adding the same tool a second time returns false, so the favourites list holds no
        // duplicates.
        assertFalse(MapDBUtil.addFavTool(tool));
        ui.refreshFavTools();
        assertTrue(shows(ui.getPanelUp(), "Demo"));

        UIHelper.launchTool(ui, tool); // licence type 1 needs the service period, which is refused
        // A refused launch leaves no launched tool registered and does not raise the usage count.
        assertNull(ui.getLaunchedTool("T001"));
        assertEquals(0, MapDBUtil.getInstalledTool("T001").getUsageTimes());

        // Uninstalling removes the installed record, the favourite entry and the tool folder, and
        // the refreshed favourites panel ends up empty.
        UIHelper.uninstallTool("T001", "Demo");
        ui.refreshFavTools();
        assertNull(MapDBUtil.getInstalledTool("T001"));
        assertTrue(MapDBUtil.getFavTools().isEmpty());
        assertFalse(new File(ETSUtil.getToolPath("T001")).exists());
        assertEquals(0, ui.getPanelUp().getComponentCount());
        // The user behaviour log lives under the server home. It holds tab-separated lines of tool
        // number, tool name, action and, for the install, its result.
        String log = new String(Files.readAllBytes(dir.resolve("server/eastoolset/data/userbehavior.log")), StandardCharsets.UTF_8);
        assertTrue(log.contains("T001\tDemo\t离线安装\t成功"), log);
        assertTrue(log.contains("T001\tDemo\t卸载"), log);
    }

    @Test
    void facadeServesCatalogueAndServerFiles() throws Exception
    {
        // A zip placed in the server's cloud folder is all the catalogue needs to list a tool, and
        // its descriptor supplies the name.
        makeZip(dir.resolve("server/eastoolset/cloud/T002.zip").toFile(), "T002", "Cloud", "0");
        ToolFilterBean filter = new ToolFilterBean();
        ToolList list = ETSUtil.getToolListFromCloud(filter);
        assertEquals(1, list.getTotalCount());
        assertEquals("Cloud", ((ToolBean) list.get(0)).getName());
        // Installed numbers are given as a quoted, comma-style SQL literal list, and a listed
        // number is left out of the catalogue.
        filter.setInstalledNumbers("'T002'");
        assertEquals(0, ETSUtil.getToolListFromCloud(filter).size());

        ToolsetUI ui = new ToolsetUI();
        UIHelper.getToolList(ui, new ToolFilterBean()); // The market page lists the catalogue
        assertTrue(shows(ui.getPanelCloud(), "Cloud"));
        // The download passes the md5 the catalogue reported and saves the package as <number>.zip
        // in the target folder.
        ETSUtil.downloadTool("T002", ((ToolBean) list.get(0)).getMd5(), dir.resolve("packs").toString());
        assertTrue(dir.resolve("packs/T002.zip").toFile().isFile());
        assertFalse(ETSUtil.isOnService());

        File plugin = dir.resolve("plugin.jar").toFile();
        Files.write(plugin.toPath(), "x".getBytes(StandardCharsets.UTF_8));
        // The map key is the file name, an @ sign and the server folder, and the value is the
        // local file to send.
        assertTrue(ETSUtil.uploadToEASServer(Collections.singletonMap("plugin.jar@/server/eastoolset/lib/", plugin)));
        List files = ETSUtil.getFileInfoList("/server/eastoolset/lib/", true);
        assertEquals("plugin.jar", ((FileBean) files.get(0)).getName());
        // The md5 reported by the server is compared with a fixed value for the one-byte content
        // written above.
        assertEquals("9dd4e461268c8034f5c8564e155c67a6", ((FileBean) files.get(0)).getMd5());
        // The update check compares the client's toolset jar with the version of the one the server holds
        assertFalse(ETSUtil.checkServerMainVersion());
        toolsetJar(dir.resolve("server/eastoolset/client/eastoolset.jar").toFile(), "2.0");
        IEasToolsetFacade facade = EasToolsetFacadeFactory.getRemoteInstance();
        assertEquals("2.0", facade.getETSVersion());
        // checkClientMainVersion copies the server's jar into the client lib folder, as the next
        // assertion shows with version 2.0.
        assertTrue(ETSUtil.checkServerMainVersion() && ETSUtil.checkClientMainVersion());
        File client = dir.resolve("client/lib/eastoolset.jar").toFile();
        assertEquals("2.0", FileUtil.getJarVersion(client));
        // After the server jar is replaced with version 2.1, the next check copies it over the
        // client jar again.
        toolsetJar(dir.resolve("server/eastoolset/client/eastoolset.jar").toFile(), "2.1");
        assertTrue(ETSUtil.checkClientMainVersion());
        assertEquals("2.1", FileUtil.getJarVersion(client));
        assertTrue(ETSUtil.feedback(Collections.singletonMap("content", "works")));
        // deletefile takes server paths, and afterwards the folder listing is empty.
        assertTrue(facade.deletefile(Collections.singletonList("/server/eastoolset/lib/plugin.jar")));
        assertTrue(ETSUtil.getFileInfoList("/server/eastoolset/lib/", false).isEmpty());
    }
}
