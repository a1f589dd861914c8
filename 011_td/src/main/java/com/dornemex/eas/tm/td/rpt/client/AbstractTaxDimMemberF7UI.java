/*
 * Builds a two-table member picker. The left table has number and name columns; the right table
 * also has orgViewType. There are four add and remove buttons, a dimension combo box, and a
 * quick-query button and text field for each side. jbInit creates and names every control, sets
 * button texts from the resource bundle and wires each listener to a protected hook. The hooks are
 * empty here, so a subclass supplies all behaviour. initUIContentLayout then places everything at
 * fixed pixel positions. Each listener catches any exception from its hook and hands it to
 * handUIException, so the exception does not propagate out of the listener.
 */
package com.dornemex.eas.tm.td.rpt.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.CoreUI;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxDimMemberF7UI (screen): the controls, actions and event hooks the screen uses,
 * on top of CoreUI.
 */
public abstract class AbstractTaxDimMemberF7UI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxDimMemberF7UI.class);
    /**
     * The controls are protected so that subclass hooks can read and change them, for example by
     * filling the tables or reading the selected dimension.
     */
    protected KDButton btnAdd;
    protected KDButton btnAddAll;
    protected KDButton btnRemove;
    protected KDButton btnRemoveAll;
    protected KDComboBox cbxDimension;
    protected KDButton quickQueryButtonLeft;
    protected KDButton quickQueryButtonRight;
    protected KDTable tblLeft;
    protected KDTable tblRight;
    protected KDTextField txtQuickQueryInputLeft;
    protected KDTextField txtQuickQueryInputRight;

    public AbstractTaxDimMemberF7UI() throws Exception
    {
        super();
        jbInit();
        // The order is the same as in the list screen: jbInit creates resHelper and every control
        // field before initUIP runs.
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper is keyed by this class's name, and every text key used below ("this.title",
        // "btnAdd.text" and so on) is looked up in that bundle.
        this.resHelper = new ResourceBundleHelper(AbstractTaxDimMemberF7UI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.btnAdd = new KDButton();
        // Each control's name equals its field name; keep the two in step if a field is renamed.
        this.btnAdd.setName("btnAdd");
        this.btnAddAll = new KDButton();
        this.btnAddAll.setName("btnAddAll");
        this.btnRemove = new KDButton();
        this.btnRemove.setName("btnRemove");
        this.btnRemoveAll = new KDButton();
        this.btnRemoveAll.setName("btnRemoveAll");
        this.cbxDimension = new KDComboBox();
        this.cbxDimension.setName("cbxDimension");
        this.quickQueryButtonLeft = new KDButton();
        this.quickQueryButtonLeft.setName("quickQueryButtonLeft");
        this.quickQueryButtonRight = new KDButton();
        this.quickQueryButtonRight.setName("quickQueryButtonRight");
        this.tblLeft = new KDTable();
        this.tblLeft.setName("tblLeft");
        // the table's columns (keys the screen reads and writes)
        for (String key : "number|name".split("\\|")) this.tblLeft.addColumn().setKey(key);
        this.tblRight = new KDTable();
        this.tblRight.setName("tblRight");
        // the table's columns (keys the screen reads and writes)
        for (String key : "number|name|orgViewType".split("\\|")) this.tblRight.addColumn().setKey(key);
        this.txtQuickQueryInputLeft = new KDTextField();
        this.txtQuickQueryInputLeft.setName("txtQuickQueryInputLeft");
        this.txtQuickQueryInputRight = new KDTextField();
        this.txtQuickQueryInputRight.setName("txtQuickQueryInputRight");
        this.btnAdd.setText(resHelper.getString("btnAdd.text"));
        this.btnAddAll.setText(resHelper.getString("btnAddAll.text"));
        this.btnRemove.setText(resHelper.getString("btnRemove.text"));
        this.btnRemoveAll.setText(resHelper.getString("btnRemoveAll.text"));
        this.quickQueryButtonLeft.setText(resHelper.getString("quickQueryButtonLeft.text"));
        this.quickQueryButtonRight.setText(resHelper.getString("quickQueryButtonRight.text"));
        // btnCancel is not created in jbInit; it comes from the superclass and must be non-null by
        // now, or this line throws NullPointerException.
        this.btnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                try {
                    btnCancel_actionPerformed(e);
                } catch (Exception exc) {
                    // The exception goes to handUIException instead of out of actionPerformed, so
                    // the hook's failure is handled by the screen.
                    handUIException(exc);
                }
            }
        });
        // Only tblLeft gets a mouse listener; clicks on tblRight reach no hook.
        this.tblLeft.addKDTMouseListener(new com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener() {
            public void tableClicked(com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent e) {
                try {
                    tblLeft_tableClicked(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // The four add and remove buttons follow the same pattern: each forwards to its own hook
        // and routes any exception to handUIException.
        this.btnAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                try {
                    btnAdd_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.btnAddAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                try {
                    btnAddAll_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.btnRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                try {
                    btnRemove_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.btnRemoveAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                try {
                    btnRemoveAll_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // registerBindings is empty, so no data bindings are set up.
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // With a null layout every control sits exactly at its setBounds rectangle. The two
        // 300-pixel columns at x 10 and x 330 leave a 20-pixel gap and span 10 to 630. Rows step
        // down 25 pixels: 10, 35, 60, 85.
        this.setBounds(new Rectangle(10, 10, 640, 492));
        this.setLayout(null);
        btnAdd.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(btnAdd, null);
        btnAddAll.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(btnAddAll, null);
        // btnRemove and btnRemoveAll share the left column: 145, a 10-pixel gap, then 145 again,
        // covering x 10 to 310.
        btnRemove.setBounds(new Rectangle(10, 35, 145, 19));
        this.add(btnRemove, null);
        btnRemoveAll.setBounds(new Rectangle(165, 35, 145, 19));
        this.add(btnRemoveAll, null);
        cbxDimension.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(cbxDimension, null);
        quickQueryButtonLeft.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(quickQueryButtonLeft, null);
        quickQueryButtonRight.setBounds(new Rectangle(330, 60, 300, 19));
        this.add(quickQueryButtonRight, null);
        txtQuickQueryInputLeft.setBounds(new Rectangle(10, 85, 300, 19));
        this.add(txtQuickQueryInputLeft, null);
        txtQuickQueryInputRight.setBounds(new Rectangle(330, 85, 300, 19));
        this.add(txtQuickQueryInputRight, null);
        // Both tables span the full 620 width and are stacked: the left table covers y 110 to 290
        // and the right covers 296 to 476, leaving 16 pixels at the bottom of 492.
        tblLeft.setBounds(new Rectangle(10, 110, 620, 180));
        this.add(tblLeft, null);
        tblRight.setBounds(new Rectangle(10, 296, 620, 180));
        this.add(tblRight, null);
        // The preferred size matches the bounds, so a container that honours it shows the whole
        // fixed layout without clipping.
        this.setPreferredSize(new Dimension(640, 492));
    }

    private void registerBindings()
    {
    }

    /**
     * The hooks below do nothing here; a subclass overrides the ones it needs.
     */
    protected void btnCancel_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    protected void tblLeft_tableClicked(com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent e) throws Exception
    {
    }

    protected void btnAdd_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    protected void btnAddAll_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    protected void btnRemove_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    protected void btnRemoveAll_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    /**
     * No listener in jbInit calls btnOk_actionPerformed, so it runs only if other code invokes it.
     */
    protected void btnOk_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.rpt.client", "TaxDimMemberF7UI");
    }
}
