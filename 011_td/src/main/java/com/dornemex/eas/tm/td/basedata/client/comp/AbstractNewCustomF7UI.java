/*
 * Abstract F7 selection screen on CoreUI with a tree, a source table, a selected table and buttons
 * to move rows between them. jbInit creates every control, reads its texts from this class's
 * bundle, and connects each button, the tree and the checkbox to an overridable hook that does
 * nothing here. initUIContentLayout places every control at fixed pixel bounds under a null
 * layout. The hooks hold all behaviour, so a subclass that overrides none of them gets a screen
 * whose buttons do nothing.
 */
package com.dornemex.eas.tm.td.basedata.client.comp;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDSplitPane;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDTree;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.CoreUI;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of NewCustomF7UI (screen): the controls, actions and event hooks the screen uses,
 * on top of CoreUI.
 */
public abstract class AbstractNewCustomF7UI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractNewCustomF7UI.class);
    protected KDButton btnDownAll;
    protected KDButton btnDownSelect;
    protected KDButton btnOk;
    protected KDButton btnUpAll;
    protected KDButton btnUpSelect;
    protected KDCheckBox checkBlured;
    protected KDCheckBox chkContainSub;
    protected KDComboBox comboField;
    protected KDPanel kDPanel4;
    protected KDPanel kDPanel5;
    protected KDTree leftTree;
    /**
     * Created empty in jbInit; nothing in this class reads or fills it.
     */
    protected EntityViewInfo mainQuery;
    protected KDLabelContainer selectedContainer;
    protected KDSplitPane tableSplitPane;
    protected KDTable tblMain;
    protected KDTable tblMainSelected;
    protected KDTextField txtFieldValue;

    public AbstractNewCustomF7UI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper must be set before the title and every button text below are read from it.
        this.resHelper = new ResourceBundleHelper(AbstractNewCustomF7UI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.btnDownAll = new KDButton();
        this.btnDownAll.setName("btnDownAll");
        this.btnDownSelect = new KDButton();
        this.btnDownSelect.setName("btnDownSelect");
        this.btnOk = new KDButton();
        this.btnOk.setName("btnOk");
        this.btnUpAll = new KDButton();
        this.btnUpAll.setName("btnUpAll");
        this.btnUpSelect = new KDButton();
        this.btnUpSelect.setName("btnUpSelect");
        this.checkBlured = new KDCheckBox();
        this.checkBlured.setName("checkBlured");
        this.chkContainSub = new KDCheckBox();
        this.chkContainSub.setName("chkContainSub");
        this.comboField = new KDComboBox();
        this.comboField.setName("comboField");
        this.kDPanel4 = new KDPanel();
        this.kDPanel4.setName("kDPanel4");
        this.kDPanel5 = new KDPanel();
        this.kDPanel5.setName("kDPanel5");
        this.leftTree = new KDTree();
        this.leftTree.setName("leftTree");
        // mainQuery is data, not a Swing component, so it is the one object here that gets no
        // name.
        this.mainQuery = new EntityViewInfo();
        this.selectedContainer = new KDLabelContainer();
        this.selectedContainer.setName("selectedContainer");
        this.tableSplitPane = new KDSplitPane();
        this.tableSplitPane.setName("tableSplitPane");
        this.tblMain = new KDTable();
        this.tblMain.setName("tblMain");
        this.tblMainSelected = new KDTable();
        this.tblMainSelected.setName("tblMainSelected");
        this.txtFieldValue = new KDTextField();
        this.txtFieldValue.setName("txtFieldValue");
        // The label text comes from the bundle; the length of 100 sets the width given to the
        // bound label.
        this.selectedContainer.setBoundLabelText(resHelper.getString("selectedContainer.boundLabelText"));
        this.selectedContainer.setBoundLabelLength(100);
        this.selectedContainer.setBoundLabelUnderline(true);
        // Texts are set only after every control exists, so each setter call has a target.
        this.btnDownAll.setText(resHelper.getString("btnDownAll.text"));
        this.btnDownSelect.setText(resHelper.getString("btnDownSelect.text"));
        this.btnOk.setText(resHelper.getString("btnOk.text"));
        this.btnUpAll.setText(resHelper.getString("btnUpAll.text"));
        this.btnUpSelect.setText(resHelper.getString("btnUpSelect.text"));
        this.checkBlured.setText(resHelper.getString("checkBlured.text"));
        this.chkContainSub.setText(resHelper.getString("chkContainSub.text"));
        // Each listener forwards to a protected hook and hands any exception to handUIException,
        // so a failing hook does not propagate out of the Swing event callback.
        this.btnDownSelect.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                try {
                    btnDownSelect_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.btnDownAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                try {
                    btnDownAll_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.btnUpSelect.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                try {
                    btnUpSelect_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.btnUpAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                try {
                    btnUpAll_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.btnOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                try {
                    btnOk_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // btnCancel is not created in this class, so it must already exist from the superclass
        // when jbInit runs; otherwise this line throws NullPointerException.
        this.btnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                try {
                    btnCancel_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // Tree selection changes reach leftTree_valueChanged through the same try and catch
        // pattern.
        this.leftTree.addTreeSelectionListener(new javax.swing.event.TreeSelectionListener() {
            public void valueChanged(javax.swing.event.TreeSelectionEvent e) {
                try {
                    leftTree_valueChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // The checkbox is wired as an action listener, so its hook runs on every click, whether
        // checking or unchecking.
        this.chkContainSub.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                try {
                    chkContainSub_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // Called last, after all controls and listeners exist.
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // The height of 981 is the bottom of the last table (785 + 180 = 965) plus a 16-pixel
        // margin.
        this.setBounds(new Rectangle(10, 10, 640, 981));
        this.setLayout(null);
        // Small controls fill two 300-wide columns at x 10 and 330, with a new row every 25
        // pixels: y 10, 35, 60, 85, 110.
        btnDownAll.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(btnDownAll, null);
        btnDownSelect.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(btnDownSelect, null);
        btnOk.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(btnOk, null);
        btnUpAll.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(btnUpAll, null);
        btnUpSelect.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(btnUpSelect, null);
        checkBlured.setBounds(new Rectangle(330, 60, 300, 19));
        this.add(checkBlured, null);
        chkContainSub.setBounds(new Rectangle(10, 85, 300, 19));
        this.add(chkContainSub, null);
        comboField.setBounds(new Rectangle(330, 85, 300, 19));
        this.add(comboField, null);
        selectedContainer.setBounds(new Rectangle(10, 110, 300, 19));
        this.add(selectedContainer, null);
        txtFieldValue.setBounds(new Rectangle(330, 110, 300, 19));
        this.add(txtFieldValue, null);
        // Full-width blocks start below the last row, with 6 pixels between blocks: 135 + 40 + 6 =
        // 181, then 181 + 40 + 6 = 227.
        kDPanel4.setBounds(new Rectangle(10, 135, 620, 40));
        this.add(kDPanel4, null);
        kDPanel5.setBounds(new Rectangle(10, 181, 620, 40));
        this.add(kDPanel5, null);
        // The 180-tall blocks follow the same 6-pixel step: 227 + 186 = 413, 413 + 186 = 599, 599
        // + 186 = 785.
        leftTree.setBounds(new Rectangle(10, 227, 620, 180));
        this.add(leftTree, null);
        // The split pane and both tables are added as separate children of this screen; this class
        // puts nothing inside the split pane.
        tableSplitPane.setBounds(new Rectangle(10, 413, 620, 180));
        this.add(tableSplitPane, null);
        tblMain.setBounds(new Rectangle(10, 599, 620, 180));
        this.add(tblMain, null);
        tblMainSelected.setBounds(new Rectangle(10, 785, 620, 180));
        this.add(tblMainSelected, null);
        // Same size as the bounds set at the top, so a parent container asks for the full 640 by
        // 981.
        this.setPreferredSize(new Dimension(640, 981));
    }

    /**
     * Empty, because no field of this screen is bound to a record.
     */
    private void registerBindings()
    {
    }

    protected void tblMain_doRequestRowSet(com.dornemex.bos.ctrl.kdf.data.event.RequestRowSetEvent e)
    {
    }

    /**
     * This hook and the ones below are empty; a button does nothing unless a subclass overrides
     * its hook.
     */
    protected void btnDownSelect_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    protected void btnDownAll_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    protected void btnUpSelect_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    protected void btnUpAll_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    protected void btnOk_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    /**
     * Reached through the listener attached to the inherited btnCancel in jbInit.
     */
    protected void btnCancel_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    /**
     * Called on every tree selection change, including when the selection is cleared.
     */
    protected void leftTree_valueChanged(javax.swing.event.TreeSelectionEvent e) throws Exception
    {
    }

    /**
     * Called after each click, when the checkbox already shows its new state.
     */
    protected void chkContainSub_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Metadata key of the concrete NewCustomF7UI screen.
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client.comp", "NewCustomF7UI");
    }
}
