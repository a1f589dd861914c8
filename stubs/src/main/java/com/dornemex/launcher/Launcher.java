// Stand-in for the platform's client start: boots the in-process server side, then shows the screens.
package com.dornemex.launcher;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.ui.face.UIWindow;
import com.dornemex.eas.common.client.UIContext;

/**
 * The client start: boots the server side (ServerBoot), then shows a main window listing the screens
 * (concrete CoreUIObject classes named *UI) by part; a double click opens one. Given a screen's class
 * name as the first argument it opens that screen directly. Headless, it lists the screens (or runs the
 * given screen's lifecycle) on standard output.
 */
public class Launcher
{
    /** Package prefix to part name, in the order the main window shows them. */
    private static final String[][] GROUPS = {
        { "com.dornemex.eas.tools.datatask.", "datatask" }, { "com.dornemex.eas.tm.common.", "tm common" },
        { "com.dornemex.eas.tm.im.", "invoices" }, { "com.dornemex.eas.tm.td.", "tax declaration" },
        { "com.dornemex.eas.sem.mp.", "KPI" }, { "com.dornemex.eas.sscbusiness.", "contracts, SLA" },
        { "com.dornemex.eas.toolset.", "toolset" }, { "com.dornemex.eas.update.", "updater" },
        { "com.dornemex.shr.easupgrade.", "HR upgrade" } };

    public static void main(String[] args) throws Exception
    {
        ServerBoot.boot();
        if (args.length > 0) {
            if (GraphicsEnvironment.isHeadless()) open(args[0], null);
            else SwingUtilities.invokeLater(() -> {
                try {
                    open(args[0], null);
                } catch (Exception e) {
                    com.dornemex.eas.util.client.ExceptionHandler.handle(e);
                }
            });
            return;
        }
        Map<String, List<String>> screens = listScreens();
        if (GraphicsEnvironment.isHeadless()) {
            for (Map.Entry<String, List<String>> e : screens.entrySet()) System.out.println(e.getKey() + ": " + e.getValue());
            return;
        }
        SwingUtilities.invokeLater(() -> showMainWindow(screens));
    }

    /** The part a class belongs to, or null. */
    public static String groupOf(String className)
    {
        for (String[] g : GROUPS) if (className.startsWith(g[0])) return g[1];
        return null;
    }

    /** The screens on the class path by part: concrete subclasses of CoreUIObject whose name ends with UI. */
    public static Map<String, List<String>> listScreens() throws IOException
    {
        Map<String, List<String>> out = new LinkedHashMap<String, List<String>>();
        for (String[] g : GROUPS) out.put(g[1], new ArrayList<String>());
        TreeSet<String> names = new TreeSet<String>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File f = new File(entry);
            if (f.isDirectory()) {
                Path root = f.toPath();
                try (Stream<Path> s = Files.walk(root)) {
                    s.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/')).forEach(n -> addName(names, n));
                }
            } else if (f.isFile() && f.getName().endsWith(".jar")) {
                try (JarFile jar = new JarFile(f)) {
                    for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); ) addName(names, en.nextElement().getName());
                }
            }
        }
        for (String n : names) {
            String group = groupOf(n);
            if (group != null && isScreen(n)) out.get(group).add(n);
        }
        return out;
    }

    private static void addName(TreeSet<String> names, String path)
    {
        if (path.startsWith("com/dornemex/") && path.endsWith("UI.class") && path.indexOf('$') < 0)
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
    }

    private static boolean isScreen(String name)
    {
        try {
            Class<?> c = Class.forName(name, false, Launcher.class.getClassLoader());
            // a screen is created by its no-argument constructor (a panel built with arguments is part of another screen)
            return CoreUIObject.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers()) && Modifier.isPublic(c.getModifiers())
                && c.getConstructor() != null;
        } catch (Throwable e) {
            return false;
        }
    }

    /** Creates the screen, runs its lifecycle (constructor, onLoad, onShow) and shows it in its own window. */
    public static IUIWindow open(String className, Object owner) throws Exception
    {
        IUIWindow w = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UINewFrameFactory").create(className, new UIContext(owner));
        w.show();
        // headless nothing shows, so the lifecycle's onShow runs here, once the screen is made and loaded
        if (GraphicsEnvironment.isHeadless() && w instanceof UIWindow && ((UIWindow) w).isLoaded()) {
            CoreUIObject ui = (CoreUIObject) w.getUIObject();
            try {
                ui.onShow();
            } catch (Exception e) {
                ui.handUIException(e);
            }
        }
        return w;
    }

    private static void showMainWindow(Map<String, List<String>> screens)
    {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("EAS");
        for (Map.Entry<String, List<String>> e : screens.entrySet()) {
            DefaultMutableTreeNode g = new DefaultMutableTreeNode(e.getKey() + " (" + e.getValue().size() + ")");
            for (String n : e.getValue()) g.add(new DefaultMutableTreeNode(new Screen(n)));
            root.add(g);
        }
        final JFrame frame = new JFrame("EAS screens");
        final JTree tree = new JTree(root);
        tree.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent e)
            {
                if (e.getClickCount() != 2 || tree.getSelectionPath() == null) return;
                Object o = ((DefaultMutableTreeNode) tree.getSelectionPath().getLastPathComponent()).getUserObject();
                if (!(o instanceof Screen)) return;
                try {
                    open(((Screen) o).className, frame);
                } catch (Exception ex) {
                    com.dornemex.eas.util.client.ExceptionHandler.handle(frame, ex);
                }
            }
        });
        frame.getContentPane().add(new JScrollPane(tree), BorderLayout.CENTER);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(480, 700);
        frame.setVisible(true);
    }

    /** A screen in the main window's tree: shows its simple name. */
    private static final class Screen
    {
        final String className;
        Screen(String className) { this.className = className; }
        public String toString() { return className.substring(className.lastIndexOf('.') + 1); }
    }
}
