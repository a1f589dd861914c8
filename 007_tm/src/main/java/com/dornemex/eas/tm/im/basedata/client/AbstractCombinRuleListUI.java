/*
 * Sets up a list screen for CombinRuleSettingInfo records, with a work-flow-list button above the
 * inherited tblMain table. jbInit reads the title, creates the button and attaches a mouse
 * listener to tblMain. That listener forwards every click to tblMain_tableClicked and hands any
 * exception to handUIException. The layout puts the button in a three-column header at the top and
 * the table, in a scroll pane, in the center.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreBillListUI;
import com.dornemex.eas.tm.im.CombinRuleSettingFactory;
import com.dornemex.eas.tm.im.CombinRuleSettingInfo;
import com.dornemex.eas.tm.im.CombinRuleStatusEnum;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import org.apache.log4j.Logger;

public abstract class AbstractCombinRuleListUI extends CoreBillListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCombinRuleListUI.class);
    protected KDWorkButton btnWorkFlowList;

    /**
     * The constructor chains super(), jbInit and initUIP in that order, so the mouse listener is
     * in place before initUIP runs.
     */
    public AbstractCombinRuleListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractCombinRuleListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.btnWorkFlowList = new KDWorkButton();
        this.btnWorkFlowList.setName("btnWorkFlowList");
        // jbInit runs once per instance, so each click on tblMain reaches tblMain_tableClicked
        // once. Exceptions thrown there stop at handUIException and do not propagate into the
        // table's event code.
        this.tblMain.addKDTMouseListener(new com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener() {
            public void tableClicked(com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent e) {
                try {
                    tblMain_tableClicked(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        // With three columns and a single component, the header is one row with btnWorkFlowList in
        // its first cell.
        head.add(btnWorkFlowList);
        this.add(head, java.awt.BorderLayout.NORTH);
        this.add(new javax.swing.JScrollPane(tblMain), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    /**
     * Does nothing here. It is the single point that every tblMain click reaches through the
     * listener added in jbInit.
     */
    protected void tblMain_tableClicked(KDTMouseEvent e) throws Exception
    {
        
    }

    protected IObjectValue createNewData()
    {
        // Returns a new, empty CombinRuleSettingInfo on each call.
        return new com.dornemex.eas.tm.im.CombinRuleSettingInfo();
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Builds a new key on each call from this package and the name "CombinRuleListUI".
        return new MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "CombinRuleListUI");
    }
}
