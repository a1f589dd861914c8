/*
 * Builds a pick-list dialog with a search bar at the top, a tree on the left, and a vertical split
 * of found rows over chosen rows, with OK and Cancel below. The constructor creates and names
 * every control in jbInit. It then wires each button, the tree and the include-subnodes check box
 * to a protected handler, and only after that calls initUIP. initUIContentLayout later places the
 * controls. Every wired handler is empty here, so the dialog's behaviour comes from the class that
 * extends this one and overrides those handlers.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.extendcontrols.util.BosHelper;
import com.dornemex.bos.ctrl.kdf.data.event.RequestRowSetEvent;
import com.dornemex.bos.ctrl.kdf.table.IBlock;
import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataFillListener;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDSplitPane;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDTree;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.ctrl.swing.util.CtrlSwingUtilities;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.dao.query.QueryExecutorFactory;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.query.QueryInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.base.permission.client.longtime.ILongTimeTask;
import com.dornemex.eas.base.permission.client.longtime.LongTimeDialog;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.basedata.NewCustomF7FieldsEnum;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import org.apache.log4j.Logger;

/**
 * Owns control creation, event wiring and layout. The protected handler methods are the only
 * points where a subclass plugs in behaviour, and each receives the raw Swing or table event.
 */
public abstract class AbstractNewCustomF7UI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractNewCustomF7UI.class);
    /**
     * The four transfer buttons are each wired in jbInit to the handler of the same name. Unlike
     * btnOk and btnCancel they get no text from the resource bundle here.
     */
    protected KDButton btnDownAll;
    protected KDButton btnDownSelect;
    protected KDWorkButton btnOk;
    protected KDWorkButton btnCancel;
    protected KDButton btnUpAll;
    protected KDButton btnUpSelect;
    protected KDCheckBox chkContainSub;
    /** Whether the search matches parts of values (fuzzy search). */
    protected KDCheckBox checkBlured;
    /** The view of the list query. */
    protected com.dornemex.bos.metadata.entity.EntityViewInfo mainQuery;
    protected KDComboBox comboField;
    protected KDPanel kDPanel4;
    protected KDPanel kDPanel5;
    /**
     * This is the tree that initUIContentLayout places, in a scroll pane on the left of the
     * horizontal split. Its selection changes go to leftTree_valueChanged.
     */
    protected KDTree leftTree;
    protected KDLabelContainer selectedContainer;
    protected KDSplitPane tableSplitPane;
    /**
     * This is the upper table of the vertical split. It asks for its rows through
     * tblMain_doRequestRowSet.
     */
    protected KDTable tblMain;
    /**
     * This is the lower table. It is shown through selectedContainer, which wraps it in a scroll
     * pane as its bound editor.
     */
    protected KDTable tblMainSelected;
    protected KDTree treeModel;
    protected KDTextField txtFieldValue;

    /**
     * jbInit runs before initUIP, so every control and listener already exists when initUIP is
     * called. The CoreUI constructor runs first, before any field here is assigned.
     */
    public AbstractNewCustomF7UI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    /**
     * resHelper is set first because the title and the OK and Cancel texts are read from it. The
     * controls are created next, and only then are the listeners attached, so no listener can fire
     * on a control that does not yet exist.
     */
    private void jbInit() throws Exception
    {
        // The bundle is keyed by this abstract class's name rather than the runtime subclass's. A
        // subclass therefore reads the same keys: this.title, btnOk.text and btnCancel.text.
        this.resHelper = new ResourceBundleHelper(AbstractNewCustomF7UI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.btnDownAll = new KDButton();
        this.btnDownAll.setName("btnDownAll");
        this.btnDownSelect = new KDButton();
        this.btnDownSelect.setName("btnDownSelect");
        this.btnOk = new KDWorkButton();
        this.btnOk.setName("btnOk");
        this.btnOk.setText(resHelper.getString("btnOk.text"));
        this.btnCancel = new KDWorkButton();
        this.btnCancel.setName("btnCancel");
        this.btnCancel.setText(resHelper.getString("btnCancel.text"));
        this.btnUpAll = new KDButton();
        this.btnUpAll.setName("btnUpAll");
        this.btnUpSelect = new KDButton();
        this.btnUpSelect.setName("btnUpSelect");
        this.chkContainSub = new KDCheckBox();
        this.checkBlured = new KDCheckBox();
        this.checkBlured.setName("checkBlured");
        this.chkContainSub.setName("chkContainSub");
        this.comboField = new KDComboBox();
        this.comboField.setName("comboField");
        this.kDPanel4 = new KDPanel();
        this.kDPanel4.setName("kDPanel4");
        this.kDPanel5 = new KDPanel();
        this.kDPanel5.setName("kDPanel5");
        this.leftTree = new KDTree();
        this.leftTree.setName("leftTree");
        this.selectedContainer = new KDLabelContainer();
        this.selectedContainer.setName("selectedContainer");
        this.tableSplitPane = new KDSplitPane();
        this.tableSplitPane.setName("tableSplitPane");
        this.tblMain = new KDTable();
        this.tblMain.setName("tblMain");
        this.tblMainSelected = new KDTable();
        this.tblMainSelected.setName("tblMainSelected");
        this.treeModel = new KDTree();
        this.treeModel.setName("treeModel");
        this.txtFieldValue = new KDTextField();
        this.txtFieldValue.setName("txtFieldValue");
        // The wrapper calls the protected handler by dynamic dispatch, so a subclass override
        // runs. Any exception it throws stops at handUIException instead of escaping the listener.
        this.btnDownSelect.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    btnDownSelect_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.btnDownAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    btnDownAll_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.btnUpSelect.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    btnUpSelect_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.btnUpAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    btnUpAll_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.btnOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    btnOk_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.btnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    btnCancel_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // This is the one listener without a try/catch. doRequestRowSet declares no checked
        // exception and neither does tblMain_doRequestRowSet, so a runtime exception from an
        // override propagates out of the listener.
        this.tblMain.addRequestRowSetListener(new com.dornemex.bos.ctrl.kdf.data.event.RequestRowSetListener() {
            public void doRequestRowSet(RequestRowSetEvent e) {
                tblMain_doRequestRowSet(e);
            }
        });
        // Fires on every change of the tree selection, including when the selection is cleared.
        // The handler receives the event unchanged.
        this.leftTree.addTreeSelectionListener(new javax.swing.event.TreeSelectionListener() {
            public void valueChanged(javax.swing.event.TreeSelectionEvent e) {
                try {
                    leftTree_valueChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // ActionListener on a check box fires once per user toggle. The handler has to read
        // chkContainSub itself to learn the new state.
        this.chkContainSub.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    chkContainSub_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // Binds nothing in this class. It is kept as the last step of jbInit, after all controls
        // exist.
        registerBindings();
    }

    public void initUIContentLayout()
    {
        // the quick search above; the tree at the left of the found rows, the selected rows below them (their
        // buttons are added to selectedContainer on load); OK and Cancel below (added to kDPanel5 on load)
        this.setLayout(new java.awt.BorderLayout());
        // Sets only the preferred width of the search text, 20 columns of its font, inside
        // kDPanel4.
        txtFieldValue.setColumns(20);
        kDPanel4.add(comboField);
        kDPanel4.add(txtFieldValue);
        kDPanel4.add(checkBlured);
        kDPanel4.add(chkContainSub);
        this.add(kDPanel4, java.awt.BorderLayout.NORTH);
        // The label container shows tblMainSelected through a new scroll pane, so the selected
        // rows scroll independently of the found rows.
        selectedContainer.setBoundEditor(new javax.swing.JScrollPane(tblMainSelected));
        tableSplitPane.setOrientation(KDSplitPane.VERTICAL_SPLIT);
        tableSplitPane.setTopComponent(new javax.swing.JScrollPane(tblMain));
        tableSplitPane.setBottomComponent(selectedContainer);
        // A weight of 0.7 gives the found-rows table 70% of any extra height when the pane
        // resizes. For example, 100 extra pixels go 70 to tblMain and 30 to the selected rows.
        tableSplitPane.setResizeWeight(0.7);
        // The horizontal split is a local variable and is never stored in a field, so code
        // elsewhere in this class cannot reach it later.
        KDSplitPane treeSplitPane = new KDSplitPane(KDSplitPane.HORIZONTAL_SPLIT, new javax.swing.JScrollPane(leftTree), tableSplitPane);
        // The integer form is in pixels. The tree therefore starts 240 pixels wide whatever the
        // window size.
        treeSplitPane.setDividerLocation(240);
        this.add(treeSplitPane, java.awt.BorderLayout.CENTER);
        this.add(kDPanel5, java.awt.BorderLayout.SOUTH);
    }

    private void registerBindings()
    {
    }

    /**
     * The handler class is named only as a string, so the compiler does not check it. Renaming or
     * moving that class means changing this literal.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.basedata.app.NewCustomF7UIHandler";
    }

    /**
     * Receives tblMain's row-set requests. It does nothing in this class, so any data loading for
     * the found-rows table lives in the override.
     */
    protected void tblMain_doRequestRowSet(RequestRowSetEvent e)
    {
        
    }

    protected void doubleClick_actionPerformed(KDTMouseEvent e) throws Exception
    {
        
    }

    /**
     * Called from the btnDownSelect listener. An exception thrown here is caught by that wrapper
     * and given to handUIException.
     */
    protected void btnDownSelect_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    protected void btnDownAll_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    protected void btnUpSelect_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    protected void btnUpAll_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called from the btnOk listener. Like every wired handler it does nothing here.
     */
    protected void btnOk_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    protected void btnCancel_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    protected void btnQuickQuery_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called for every selection change on leftTree, including clearing it. An override must allow
     * for an empty selection.
     */
    protected void leftTree_valueChanged(TreeSelectionEvent e) throws Exception
    {
        
    }

    protected void chkContainSub_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Builds a new key on every call from the package and the UI name NewCustomF7UI. A subclass
     * that does not override this method reports this same key.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "NewCustomF7UI");
    }
}
