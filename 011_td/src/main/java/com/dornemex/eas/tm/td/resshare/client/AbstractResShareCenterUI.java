/*
 * Builds the resource share center screen on top of ListUI: a type tree on the left, and on the
 * right a search box and button over a resource table that is split above a file pane, plus two
 * download buttons on the toolbar. jbInit creates and names the controls, registers four actions
 * and wires each control event to a protected hook that is empty here, so a subclass supplies the
 * behaviour. Every listener and action passes any exception from its hook to handUIException.
 * jbInit runs before initUIP, so every control and action exists by then.
 */
package com.dornemex.eas.tm.td.resshare.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDSplitPane;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDTree;
import com.dornemex.bos.ctrl.swing.KDTreeView;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.ListUI;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of ResShareCenterUI (list): the controls, actions and event hooks the screen uses,
 * on top of ListUI.
 */
public abstract class AbstractResShareCenterUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractResShareCenterUI.class);
    /**
     * initUIContentLayout gives this panel a null layout, so anything placed in it needs explicit
     * bounds.
     */
    protected KDPanel filePane;
    protected KDTextField kDTextFieldQuickSearch;
    protected KDTree kDTreeClass;
    protected KDTreeView kDTreeView;
    /**
     * It is created as a plain KDButton despite its name; it sits beside the search box and gets
     * no listener in this class.
     */
    protected KDButton kDWorkButton3;
    protected KDWorkButton kDWorkButtonDownLoad;
    protected KDWorkButton kDWorkButtonZipDownload;
    protected KDTable tblRes;
    /**
     * The four actions stay null until jbInit creates and registers them.
     */
    protected ActionDownloadChoose actionDownloadChoose = null;
    protected ActionDownloadZip actionDownloadZip = null;
    protected ActionDo actionDo = null;
    protected ActionPublishReport actionPublishReport = null;

    public AbstractResShareCenterUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper has to be created first, because setUITitle and each action constructor below
        // read their text through it.
        this.resHelper = new ResourceBundleHelper(AbstractResShareCenterUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionDownloadChoose = new ActionDownloadChoose(this);
        // Each action is registered under a string equal to its field name.
        getActionManager().registerAction("actionDownloadChoose", actionDownloadChoose);
        this.actionDownloadZip = new ActionDownloadZip(this);
        getActionManager().registerAction("actionDownloadZip", actionDownloadZip);
        this.actionDo = new ActionDo(this);
        getActionManager().registerAction("actionDo", actionDo);
        this.actionPublishReport = new ActionPublishReport(this);
        getActionManager().registerAction("actionPublishReport", actionPublishReport);
        this.filePane = new KDPanel();
        this.filePane.setName("filePane");
        this.kDTextFieldQuickSearch = new KDTextField();
        this.kDTextFieldQuickSearch.setName("kDTextFieldQuickSearch");
        this.kDTreeClass = new KDTree();
        this.kDTreeClass.setName("kDTreeClass");
        this.kDTreeView = new KDTreeView();
        this.kDTreeView.setName("kDTreeView");
        this.kDWorkButton3 = new KDButton();
        this.kDWorkButton3.setName("kDWorkButton3");
        this.kDWorkButtonDownLoad = new KDWorkButton();
        this.kDWorkButtonDownLoad.setName("kDWorkButtonDownLoad");
        this.kDWorkButtonZipDownload = new KDWorkButton();
        this.kDWorkButtonZipDownload.setName("kDWorkButtonZipDownload");
        this.tblRes = new KDTable();
        this.tblRes.setName("tblRes");
        // the resource table's columns as ResShareCenterUI fills them; it widens column 2 and sorts
        // the site's list by score (column 6) or update time (column 7)
        String[] tblResKeys = { "id", "name", "profile", "version", "tips", "user", "score", "time" };
        // addColumn is called in array order, so each key's position is its column index; "score"
        // is index 6 only because six keys come before it, and inserting a key would shift the
        // indexes ResShareCenterUI uses.
        for (int i = 0; i < tblResKeys.length; i++) {
            this.tblRes.addColumn(tblResKeys[i]);
        }
        this.kDWorkButton3.setText(resHelper.getString("kDWorkButton3.text"));
        this.kDWorkButtonDownLoad.setText(resHelper.getString("kDWorkButtonDownLoad.text"));
        this.kDWorkButtonZipDownload.setText(resHelper.getString("kDWorkButtonZipDownload.text"));
        // The inherited import menu item is wired to a local hook; like every listener below, it
        // catches any Exception from the hook and passes it to handUIException.
        this.menuItemImportData.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                try {
                    menuItemImportData_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // Enter in the search box runs the search
        this.kDTextFieldQuickSearch.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                try {
                    kDWorkButtonQuickSearch_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // This fires on every change of the tree's selection and hands the event to
        // kDTreeClass_valueChanged.
        this.kDTreeClass.addTreeSelectionListener(new javax.swing.event.TreeSelectionListener() {
            public void valueChanged(javax.swing.event.TreeSelectionEvent e) {
                try {
                    kDTreeClass_valueChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // Every click on the resource table goes to tblRes_tableClicked; no filter on row or click
        // count is applied here.
        this.tblRes.addKDTMouseListener(new com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener() {
            public void tableClicked(com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent e) {
                try {
                    tblRes_tableClicked(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // The toolbar buttons call their own hooks directly, not actionDownloadChoose or
        // actionDownloadZip, so the registered actions and these buttons run separate code.
        this.kDWorkButtonDownLoad.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                try {
                    kDWorkButtonDownLoad_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.kDWorkButtonZipDownload.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                try {
                    kDWorkButtonZipDownload_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // registerBindings is empty, so no control is bound to data here.
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        // the type tree on the left; on the right the search box over the resource table and, under
        // it, the chosen resource's page (ResShareCenterUI places the browser in filePane itself)
        kDTreeView.setTree(kDTreeClass);
        // FlowLayout LEFT keeps the search box and its button at their preferred 150 by 19 size,
        // packed to the left.
        KDPanel pnlExtra = new KDPanel();
        pnlExtra.setLayout(new FlowLayout(FlowLayout.LEFT));
        kDTextFieldQuickSearch.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(kDTextFieldQuickSearch);
        kDWorkButton3.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(kDWorkButton3);
        filePane.setLayout(null);
        // In this vertical split the scrolled table is on top and filePane below, with the divider
        // 250 pixels from the top.
        KDSplitPane resSplit = new KDSplitPane(KDSplitPane.VERTICAL_SPLIT, new KDScrollPane(tblRes), filePane);
        resSplit.setDividerLocation(250);
        KDPanel pnlRes = new KDPanel();
        pnlRes.setLayout(new BorderLayout(0, 0));
        pnlRes.add(pnlExtra, BorderLayout.NORTH);
        pnlRes.add(resSplit, BorderLayout.CENTER);
        // In this horizontal split the tree view gets the first 240 pixels of width and the
        // search-and-resource panel gets the rest.
        KDSplitPane pnlMainSplit = new KDSplitPane(KDSplitPane.HORIZONTAL_SPLIT, kDTreeView, pnlRes);
        pnlMainSplit.setDividerLocation(240);
        this.add(pnlMainSplit, BorderLayout.CENTER);
    }

    public void initUIToolBarLayout()
    {
        // super runs first, so the two download buttons are appended after whatever the inherited
        // layout puts on the toolbar.
        super.initUIToolBarLayout();
        this.toolBar.add(kDWorkButtonDownLoad);
        this.toolBar.add(kDWorkButtonZipDownload);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.resshare.app.ResShareCenterUIHandler";
    }

    /**
     * This is the empty default for a registered action; a subclass overrides it to give the
     * action its behaviour.
     */
    public void actionDownloadChoose_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionDownloadZip_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionDo_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionPublishReport_actionPerformed(ActionEvent e) throws Exception
    {
    }

    protected void tblMain_activeCellChanged(com.dornemex.bos.ctrl.kdf.table.event.KDTActiveCellEvent e) throws Exception
    {
    }

    /**
     * It is reached from the import menu item listener set up in jbInit.
     */
    protected void menuItemImportData_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    /**
     * It is reached when Enter is pressed in kDTextFieldQuickSearch; kDWorkButton3 is not wired to
     * it here.
     */
    protected void kDWorkButtonQuickSearch_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    protected void kDTreeClass_valueChanged(javax.swing.event.TreeSelectionEvent e) throws Exception
    {
    }

    protected void tblRes_tableClicked(com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent e) throws Exception
    {
    }

    /**
     * It is reached from the DownLoad toolbar button, and is empty here, so the button does
     * nothing until a subclass overrides it.
     */
    protected void kDWorkButtonDownLoad_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    protected void kDWorkButtonZipDownload_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    /**
     * Returns a new key on each call, naming this screen's package and ResShareCenterUI.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.resshare.client", "ResShareCenterUI");
    }

    /**
     * This is an inner, non-static action, so it reads the enclosing screen's resHelper and calls
     * its hook; it can only be created after resHelper is set.
     */
    protected class ActionDownloadChoose extends ItemAction
    {
        public ActionDownloadChoose()
        {
            // The no-argument form passes a null UI object to ItemAction.
            this(null);
        }

        public ActionDownloadChoose(IUIObject uiObject)
        {
            super(uiObject);
            // The action's display name comes from the resource bundle under
            // ActionDownloadChoose.NAME.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDownloadChoose.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Calls the enclosing screen's hook, so an override there decides what the action
                // does.
                AbstractResShareCenterUI.this.actionDownloadChoose_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * It has the same shape as ActionDownloadChoose and forwards to
     * actionDownloadZip_actionPerformed.
     */
    protected class ActionDownloadZip extends ItemAction
    {
        public ActionDownloadZip()
        {
            this(null);
        }

        public ActionDownloadZip(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDownloadZip.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractResShareCenterUI.this.actionDownloadZip_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * It has the same shape again: it forwards to actionDo_actionPerformed and takes its name from
     * ActionDo.NAME.
     */
    protected class ActionDo extends ItemAction
    {
        public ActionDo()
        {
            this(null);
        }

        public ActionDo(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDo.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractResShareCenterUI.this.actionDo_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * The last of the four actions forwards to actionPublishReport_actionPerformed and reports its
     * failures through handUIException.
     */
    protected class ActionPublishReport extends ItemAction
    {
        public ActionPublishReport()
        {
            this(null);
        }

        public ActionPublishReport(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionPublishReport.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractResShareCenterUI.this.actionPublishReport_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
