/*
 * Lays out a screen that pairs products with tax classification codes: filter and strategy
 * controls at the top and a result table below. jbInit sets resHelper, then builds three actions
 * (save and continue, match, reset) and registers them by name with the action manager. It then
 * creates the controls, fills the strategy combo from MatchTccStrategyEnum, keys the table's
 * columns and forwards table clicks to tblMain_tableClicked. Each action forwards to a protected
 * handler and passes exceptions to handUIException. The handlers are empty here, so matching and
 * saving come from the subclass.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.common.util.ControlUtilities;
import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.KDTableHelper;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.base.core.util.PrecisionUtil;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.im.PreferentialPoliciesEnum;
import com.dornemex.eas.tm.im.ProductCodeCollection;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.basedata.MatchTccStrategyEnum;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.TCCUtil;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.SwingConstants;
import org.apache.log4j.Logger;

public abstract class AbstractProductGeneticMatchTccUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractProductGeneticMatchTccUI.class);
    protected KDCheckBox cbFilterByTcc;
    protected KDCheckBox cbIgnoreMatched;
    protected KDComboBox cbxMatchTccStrategy;
    protected KDComboBox comboPreferentialPolicies;
    protected KDBizPromptBox prmtTccF7;
    protected KDBizPromptBox productF7;
    protected KDTable tblMain;
    /**
     * These stay null until jbInit assigns them. Each is registered under a string equal to its
     * field name, so a lookup by that name finds the same object.
     */
    protected ActionSaveContinue actionSaveContinue = null;
    protected ActionMatch actionMatch = null;
    protected ActionResetData actionResetData = null;

    public AbstractProductGeneticMatchTccUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractProductGeneticMatchTccUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // The action constructors read their NAME labels from resHelper, so the actions can only
        // be built after resHelper is assigned on the line above.
        this.actionSaveContinue = new ActionSaveContinue(this);
        getActionManager().registerAction("actionSaveContinue", actionSaveContinue);
        this.actionMatch = new ActionMatch(this);
        getActionManager().registerAction("actionMatch", actionMatch);
        this.actionResetData = new ActionResetData(this);
        getActionManager().registerAction("actionResetData", actionResetData);
        this.cbFilterByTcc = new KDCheckBox();
        this.cbFilterByTcc.setName("cbFilterByTcc");
        this.cbIgnoreMatched = new KDCheckBox();
        this.cbIgnoreMatched.setName("cbIgnoreMatched");
        this.cbxMatchTccStrategy = new KDComboBox();
        this.cbxMatchTccStrategy.setName("cbxMatchTccStrategy");
        // The combo holds the enum values themselves, in the order getEnumList returns them, so
        // its selected item is a MatchTccStrategyEnum.
        this.cbxMatchTccStrategy.addItems(com.dornemex.eas.tm.im.basedata.MatchTccStrategyEnum.getEnumList().toArray());
        this.comboPreferentialPolicies = new KDComboBox();
        this.comboPreferentialPolicies.setName("comboPreferentialPolicies");
        this.prmtTccF7 = new KDBizPromptBox();
        this.prmtTccF7.setName("prmtTccF7");
        this.productF7 = new KDBizPromptBox();
        this.productF7.setName("productF7");
        this.tblMain = new KDTable();
        this.tblMain.setName("tblMain");
        // TBLMAIN_COLUMNS is declared below but, as a static field, it is initialized when the
        // class loads, before any constructor runs. Columns get the array's order, so index 0 is
        // productNumber and index 7 is matchResult.
        for (String key : TBLMAIN_COLUMNS) this.tblMain.addColumn().setKey(key);
        // Each click on tblMain reaches tblMain_tableClicked. Any exception, which can only be a
        // runtime one, goes to handUIException.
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

    /** tblMain's columns: a product and the code matched to it (the keys the screen reads). */
    private static final String[] TBLMAIN_COLUMNS = {
        "productNumber", "productName", "tccNumber", "tccName", "taxRate", "hasPreferential", "preferentialPolicies", "matchResult" };

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // The six controls fill two full rows of the three-column grid in the order added: the two
        // check boxes and the strategy combo first, then the policy combo and the two prompts.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(cbFilterByTcc);
        head.add(cbIgnoreMatched);
        head.add(cbxMatchTccStrategy);
        head.add(comboPreferentialPolicies);
        head.add(prmtTccF7);
        head.add(productF7);
        this.add(head, java.awt.BorderLayout.NORTH);
        // The table takes the centre region, so it gets all the space the header grid leaves.
        this.add(new javax.swing.JScrollPane(tblMain), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        // The handler class is named only as a string, so renaming that class needs this literal
        // changed.
        return "com.dornemex.eas.tm.im.basedata.app.ProductGeneticMatchTccUIHandler";
    }

    /**
     * Receives every mouse event that the table's listener reports as a click. It does nothing in
     * this class.
     */
    protected void tblMain_tableClicked(KDTMouseEvent e)
    {
        
    }

    protected void kdtEntries_ChangedStopped(KDTEditEvent e) throws Exception
    {
        
    }

    /**
     * This is the target of actionMatch. It is reached only through ActionMatch.actionPerformed,
     * which catches whatever it throws.
     */
    public void actionMatch_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionResetData_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionSaveContinue_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Builds a new key from the package and the UI name ProductGeneticMatchTccUI on every call.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "ProductGeneticMatchTccUI");
    }

    /**
     * This inner class needs an enclosing instance because it reads resHelper and calls the
     * enclosing UI's handler. The no-argument constructor passes a null owner to ItemAction.
     */
    protected class ActionSaveContinue extends ItemAction
    {
        public ActionSaveContinue()
        {
            this(null);
        }

        public ActionSaveContinue(IUIObject uiObject)
        {
            super(uiObject);
            // The label key is ActionSaveContinue.NAME in this class's bundle. If resHelper were
            // still null at this point, building the action would fail.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionSaveContinue.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // The qualified this calls the enclosing UI's method by dynamic dispatch, so the
                // subclass override runs.
                AbstractProductGeneticMatchTccUI.this.actionSaveContinue_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Follows the same pattern as ActionSaveContinue: it takes its label from ActionMatch.NAME and
     * forwards to actionMatch_actionPerformed, catching any exception.
     */
    protected class ActionMatch extends ItemAction
    {
        public ActionMatch()
        {
            this(null);
        }

        public ActionMatch(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionMatch.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractProductGeneticMatchTccUI.this.actionMatch_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Takes its label from ActionResetData.NAME and forwards to actionResetData_actionPerformed,
     * so the reset logic comes from the override.
     */
    protected class ActionResetData extends ItemAction
    {
        public ActionResetData()
        {
            this(null);
        }

        public ActionResetData(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionResetData.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractProductGeneticMatchTccUI.this.actionResetData_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
