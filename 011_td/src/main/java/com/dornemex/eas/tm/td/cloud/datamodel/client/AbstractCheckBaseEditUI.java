/*
 * Builds an edit form for CheckBaseInfo records on top of CoreBillEditUI. The constructor names
 * editData as the default object, creates labelled menus, menu items, separators and two buttons,
 * and places the two buttons at fixed positions. setDataObject keeps a typed editData reference in
 * step with whatever data object the form receives. Three formula and filter hooks do nothing at
 * this level, which leaves their behaviour to subclasses.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDMenu;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDSeparator;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.CoreBillEditUI;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckBaseInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of CheckBaseEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of CoreBillEditUI.
 */
public abstract class AbstractCheckBaseEditUI extends CoreBillEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCheckBaseEditUI.class);
    protected KDMenuItem MenuItemPCVoucher;
    protected KDMenuItem MenuItemVoucher;
    protected KDMenuItem MenuItemWFG;
    protected KDButton btnCopyFrom;
    protected KDButton btnWFViewSubmitProccess;
    protected KDMenuItem kDMenuItemSendMessage;
    protected KDMenuItem menuItemCopyFrom;
    protected KDMenuItem menuItemEnterToNextRow;
    protected KDMenuItem menuItemViewSubmitProccess;
    protected KDMenu menuTable1;
    protected KDMenu menuWorkflow;
    protected KDSeparator separator1;
    protected KDSeparator separator2;
    protected KDSeparator separator3;
    protected KDSeparator separatorWF1;
    protected KDSeparator separatorWF2;
    /**
     * Holds the same object last passed to setDataObject, typed as CheckBaseInfo, so subclasses
     * can read it without casting. It starts null.
     */
    protected CheckBaseInfo editData = null;

    public AbstractCheckBaseEditUI() throws Exception
    {
        super();
        // This is set before jbInit and initUIP, and the string equals the editData field's name.
        // Renaming the field means changing this string to match.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The bundle is keyed by this abstract class's name, so subclasses share these text keys.
        this.resHelper = new ResourceBundleHelper(AbstractCheckBaseEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // The menu items, menus and separators are only created and labelled here. No action is
        // attached to any of them in this class.
        this.MenuItemPCVoucher = new KDMenuItem();
        this.MenuItemPCVoucher.setName("MenuItemPCVoucher");
        this.MenuItemVoucher = new KDMenuItem();
        this.MenuItemVoucher.setName("MenuItemVoucher");
        this.MenuItemWFG = new KDMenuItem();
        this.MenuItemWFG.setName("MenuItemWFG");
        this.btnCopyFrom = new KDButton();
        this.btnCopyFrom.setName("btnCopyFrom");
        this.btnWFViewSubmitProccess = new KDButton();
        this.btnWFViewSubmitProccess.setName("btnWFViewSubmitProccess");
        this.kDMenuItemSendMessage = new KDMenuItem();
        this.kDMenuItemSendMessage.setName("kDMenuItemSendMessage");
        this.menuItemCopyFrom = new KDMenuItem();
        this.menuItemCopyFrom.setName("menuItemCopyFrom");
        this.menuItemEnterToNextRow = new KDMenuItem();
        this.menuItemEnterToNextRow.setName("menuItemEnterToNextRow");
        this.menuItemViewSubmitProccess = new KDMenuItem();
        this.menuItemViewSubmitProccess.setName("menuItemViewSubmitProccess");
        this.menuTable1 = new KDMenu();
        this.menuTable1.setName("menuTable1");
        this.menuWorkflow = new KDMenu();
        this.menuWorkflow.setName("menuWorkflow");
        this.separator1 = new KDSeparator();
        this.separator1.setName("separator1");
        this.separator2 = new KDSeparator();
        this.separator2.setName("separator2");
        this.separator3 = new KDSeparator();
        this.separator3.setName("separator3");
        this.separatorWF1 = new KDSeparator();
        this.separatorWF1.setName("separatorWF1");
        this.separatorWF2 = new KDSeparator();
        this.separatorWF2.setName("separatorWF2");
        this.MenuItemPCVoucher.setText(resHelper.getString("MenuItemPCVoucher.text"));
        this.MenuItemVoucher.setText(resHelper.getString("MenuItemVoucher.text"));
        this.MenuItemWFG.setText(resHelper.getString("MenuItemWFG.text"));
        this.btnCopyFrom.setText(resHelper.getString("btnCopyFrom.text"));
        this.btnWFViewSubmitProccess.setText(resHelper.getString("btnWFViewSubmitProccess.text"));
        this.kDMenuItemSendMessage.setText(resHelper.getString("kDMenuItemSendMessage.text"));
        this.menuItemCopyFrom.setText(resHelper.getString("menuItemCopyFrom.text"));
        this.menuItemEnterToNextRow.setText(resHelper.getString("menuItemEnterToNextRow.text"));
        this.menuItemViewSubmitProccess.setText(resHelper.getString("menuItemViewSubmitProccess.text"));
        this.menuTable1.setText(resHelper.getString("menuTable1.text"));
        this.menuWorkflow.setText(resHelper.getString("menuWorkflow.text"));
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // With a null layout, the two buttons sit side by side at x=10 and x=330. Each is 300
        // pixels wide with a 20 pixel gutter, inside a 640 by 420 form.
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        btnCopyFrom.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(btnCopyFrom, null);
        btnWFViewSubmitProccess.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(btnWFViewSubmitProccess, null);
        // The preferred size repeats the bounds, so a parent layout gives the form its full 640 by
        // 420.
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
    }

    /**
     * Calls super first, then casts. A null argument leaves editData null. An object that is not a
     * CheckBaseInfo throws ClassCastException after the superclass has already received it.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        this.editData = (CheckBaseInfo) dataObject;
    }

    public String getUIHandlerClassName()
    {
        // The handler is named by a string the compiler does not check, so it must match the
        // handler class's full name exactly.
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.CheckBaseEditUIHandler";
    }

    /**
     * Does nothing at this level. A subclass overrides it to give the action behaviour.
     */
    public void actionLFormula_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Does nothing at this level, like actionLFormula_actionPerformed.
     */
    public void actionRFormula_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Does nothing at this level. Filtering happens only where a subclass overrides this method.
     */
    public void actionSetFilter_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Names the concrete CheckBaseEditUI, so all subclasses share one metadata key.
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "CheckBaseEditUI");
    }
}
