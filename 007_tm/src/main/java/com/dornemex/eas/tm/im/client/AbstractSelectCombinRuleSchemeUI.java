/*
 * Defines the form for choosing combination rules. It holds a label container, a constant-quantity
 * check box, a number field and label, two rule combo boxes and a query panel, plus an OK action.
 * jbInit sets up the resource helper first, then creates the OK action and registers it with the
 * action manager under "actionOK", then creates the controls. When OK fires,
 * ActionOK.actionPerformed forwards to actionOK_actionPerformed and routes any exception to
 * handUIException. initUIContentLayout puts the label container, check box, both combo boxes and
 * number field into a three-column grid at the top.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.CtrlPlainDocument;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.base.commonquery.IQuerySolution;
import com.dornemex.eas.base.commonquery.QuerySolutionCollection;
import com.dornemex.eas.base.commonquery.QuerySolutionFactory;
import com.dornemex.eas.base.commonquery.QuerySolutionInfo;
import com.dornemex.eas.base.commonquery.client.CommonQueryPanel;
import com.dornemex.eas.base.commonquery.client.Util;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.client.CoreBillListUI;
import com.dornemex.eas.framework.report.client.CommRptBaseConditionUI;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.CombinRuleSettingCollection;
import com.dornemex.eas.tm.im.CombinRuleSettingFactory;
import com.dornemex.eas.tm.im.CombinRuleSettingInfo;
import com.dornemex.eas.tm.im.CombinRuleStatusEnum;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.NumConstantQtyDocumentFilter;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;

public abstract class AbstractSelectCombinRuleSchemeUI extends CommRptBaseConditionUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractSelectCombinRuleSchemeUI.class);
    protected KDCheckBox chkIsConstantQty;
    protected KDComboBox comboDestRule;
    protected KDComboBox comboSrcRule;
    protected KDLabelContainer contLabel;
    protected KDLabel kDLabelConstantQty;
    protected KDFormattedTextField numConstantQty;
    protected KDPanel queryPanel;
    /**
     * Stays null until jbInit creates it during construction.
     */
    protected ActionOK actionOK = null;

    public AbstractSelectCombinRuleSchemeUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Must be assigned before ActionOK is constructed on the next lines, because the action's
        // constructor reads its display name from resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractSelectCombinRuleSchemeUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Passing this UI as the uiObject ties the action to this form instance.
        this.actionOK = new ActionOK(this);
        // The string key is the name under which the action manager finds this action.
        getActionManager().registerAction("actionOK", actionOK);
        // Each control gets a name identical to its field name.
        this.chkIsConstantQty = new KDCheckBox();
        this.chkIsConstantQty.setName("chkIsConstantQty");
        this.comboDestRule = new KDComboBox();
        this.comboDestRule.setName("comboDestRule");
        this.comboSrcRule = new KDComboBox();
        this.comboSrcRule.setName("comboSrcRule");
        this.contLabel = new KDLabelContainer();
        this.contLabel.setName("contLabel");
        this.kDLabelConstantQty = new KDLabel();
        this.kDLabelConstantQty.setName("kDLabelConstantQty");
        this.numConstantQty = new KDFormattedTextField();
        this.numConstantQty.setName("numConstantQty");
        this.queryPanel = new KDPanel();
        this.queryPanel.setName("queryPanel");
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // A grid with no fixed row count and three columns: the five controls below make two rows,
        // three in the first row and two in the second, with 8-pixel horizontal and 4-pixel
        // vertical gaps.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        // contLabel, chkIsConstantQty and comboDestRule fill the first row in that order;
        // comboSrcRule and numConstantQty fill the second.
        head.add(contLabel);
        head.add(chkIsConstantQty);
        head.add(comboDestRule);
        head.add(comboSrcRule);
        head.add(numConstantQty);
        this.add(head, java.awt.BorderLayout.NORTH);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.app.SelectCombinRuleSchemeUIHandler";
    }

    /**
     * Receives the check box's ItemEvent; the body is empty here, so a subclass's override decides
     * what a state change does.
     */
    protected void chkIsConstantQty_change(ItemEvent e)
    {
        
    }

    /**
     * ActionOK.actionPerformed calls this method; with an empty body nothing happens on OK unless
     * a subclass overrides it, and anything it throws is caught by that wrapper.
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "SelectCombinRuleSchemeUI");
    }

    /**
     * A non-static inner class, so every ActionOK needs an enclosing form and reads that form's
     * resHelper and handUIException.
     */
    protected class ActionOK extends ItemAction
    {
        public ActionOK()
        {
            // Delegates with a null uiObject; the label is still read from the enclosing form's
            // resHelper.
            this(null);
        }

        public ActionOK(IUIObject uiObject)
        {
            super(uiObject);
            // The button or menu text comes from the bundle key "ActionOK.NAME".
            this.putValue(ItemAction.NAME, resHelper.getString("ActionOK.NAME"));
        }

        /**
         * This override declares no checked exceptions, so the Exception allowed by
         * actionOK_actionPerformed must be caught here and is passed to handUIException instead of
         * propagating.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractSelectCombinRuleSchemeUI.this.actionOK_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
