// Stand-in for the platform's com.dornemex.bos.ui.face.UIWindow.
package com.dornemex.bos.ui.face;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToolBar;

public class UIWindow implements IUIWindow
{
/** A screen shown in a JDialog (modal) or a JFrame; headless, show() only runs the screen's lifecycle. */
    private final CoreUIObject ui;
    private final boolean modal;
    private Window window;
    /** The window's own screen, its content: the screen sits in a panel of its work area, so the screen's third
     *  parent is a CoreUI of this window, as DownLoadIncomeInvoiceUI takes its progress dialog's owner. */
    private final com.dornemex.eas.framework.client.CoreUI content;

    public UIWindow(CoreUIObject ui, boolean modal)
    {
        this.ui = ui;
        this.modal = modal;
        ui.setUIWindow(this);
        try {
            content = new com.dornemex.eas.framework.client.CoreUI();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        content.setLayout(new BorderLayout());
        content.setUIWindow(this);
        JPanel screenPane = new JPanel(new BorderLayout()), workArea = new JPanel(new BorderLayout());
        screenPane.add(ui, BorderLayout.CENTER);
        workArea.add(screenPane, BorderLayout.CENTER);
        content.add(workArea, BorderLayout.CENTER);
        if (modal && !GraphicsEnvironment.isHeadless()) {
            Object owner = ui.getUIContext().get("Owner");
            dialog = new com.dornemex.eas.base.uiframe.client.UIModelDialog(owner instanceof java.awt.Component ? javax.swing.SwingUtilities.getWindowAncestor((java.awt.Component) owner) : null, this);
            ui.setUIWindow(dialog);
            content.setUIWindow(dialog);
        }
    }
    /** The modal dialog the screen shows in, made with it: the screen's window, as the callers cast it (null headless or not modal). */
    private com.dornemex.eas.base.uiframe.client.UIModelDialog dialog;
    /** The window the factory hands out: the modal dialog where there is one, else this. */
    IUIWindow getUIWindow() { return dialog != null ? dialog : this; }

    public IUIObject getUIObject() { return ui; }
    public Window getWindow() { return window; }

    private boolean loaded, failed;
    /** Whether the screen's lifecycle ran without failing (a failed screen stays closed). */
    public boolean isLoaded() { return loaded && !failed; }
    /** Runs the screen's lifecycle (onLoad...) once: the factory does it when it creates the screen. */
    void load()
    {
        if (loaded) return;
        loaded = true;
        try {
            ui.loadUIObject();
        } catch (Exception e) {
            failed = true;
            // a screen that aborts its opening (SysUtil.abort, abort()) has told the user why: it just does not open
            if (isAbort(e)) org.apache.log4j.Logger.getLogger(UIWindow.class).info(ui.getClass().getName() + " aborted opening");
            else ui.handUIException(e);
        }
    }

    public void show()
    {
        load();
        if (failed || GraphicsEnvironment.isHeadless()) return;
        JToolBar bar = ui.getUIToolBar();
        if (bar != null && bar.getComponentCount() > 0) content.add(bar, BorderLayout.NORTH);
        String title = ui.getUITitle() == null ? ui.getClass().getSimpleName() : ui.getUITitle();
        java.awt.Dimension size = ui.getWidth() > 0 ? new java.awt.Dimension(ui.getWidth() + 30, ui.getHeight() + 90) : new java.awt.Dimension(800, 600);
        if (modal) {
            JDialog d = dialog;
            Window ow = d.getOwner();
            // a title or size the caller gave the dialog before showing it stays
            if (d.getTitle() == null || d.getTitle().isEmpty()) d.setTitle(title);
            d.setJMenuBar(ui.getUIMenuBar());
            d.setContentPane(content);
            d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            d.setSize(d.isPreferredSizeSet() ? d.getPreferredSize() : size);
            d.setLocationRelativeTo(ow);
            window = d;
            d.setVisible(true);
        } else {
            JFrame f = new com.dornemex.eas.base.uiframe.client.UINewFrame(title);
            f.setJMenuBar(ui.getUIMenuBar());
            f.setContentPane(content);
            f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            f.setSize(size);
            f.setLocationByPlatform(true);
            window = f;
            f.setVisible(true);
        }
    }

    /** An abort of the running action (no error to show): ForceExitException, or AbortException without a cause. */
    public static boolean isAbort(Throwable e)
    {
        return e instanceof ForceExitException || (e instanceof com.dornemex.eas.util.AbortException && e.getCause() == null);
    }

    public void hide() { if (window != null) window.setVisible(false); }

    public void close()
    {
        if (window != null) window.dispose();
    }
}
