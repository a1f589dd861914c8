/*
 * Abstract screen base with a data-type combo box, row and column item prompt boxes, a
 * report-sheet prompt box and one OK action. The constructor runs jbInit, which registers the
 * action and builds the controls, and then calls initUIP. initUIContentLayout places the four
 * controls in a fixed two-column grid. The OK action forwards to the empty
 * actionOK_actionPerformed hook, so a subclass supplies what OK does.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.util.enums.EnumUtils;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of ItemFormulaWizardUI (screen): the controls, actions and event hooks the screen uses,
 * on top of CoreUI.
 */
public abstract class AbstractItemFormulaWizardUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractItemFormulaWizardUI.class);
    protected KDComboBox cbDataType;
    protected KDBizPromptBox prmtReportColumnItem;
    protected KDBizPromptBox prmtReportRowItem;
    protected KDBizPromptBox prmtReportSheet;
    protected ActionOK actionOK = null;

    public AbstractItemFormulaWizardUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractItemFormulaWizardUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Created after resHelper is set, because the ActionOK constructor reads its name from
        // that bundle.
        this.actionOK = new ActionOK(this);
        getActionManager().registerAction("actionOK", actionOK);
        this.cbDataType = new KDComboBox();
        this.cbDataType.setName("cbDataType");
        // The combo items are the values of the enum class named by this string; the name is
        // resolved at run time, so the compiler does not check it.
        this.cbDataType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.structure.TaxValueTypeEnum").toArray());
        this.prmtReportColumnItem = new KDBizPromptBox();
        this.prmtReportColumnItem.setName("prmtReportColumnItem");
        this.prmtReportRowItem = new KDBizPromptBox();
        this.prmtReportRowItem.setName("prmtReportRowItem");
        this.prmtReportSheet = new KDBizPromptBox();
        this.prmtReportSheet.setName("prmtReportSheet");
        // Only the sheet prompt gets a query in this class; the row and column item prompts are
        // left without one.
        this.prmtReportSheet.setQueryInfo("com.dornemex.eas.tm.td.structure.app.TaxReportSheetQuery");
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // Grid of 300 px fields at x=10 and x=330, rows at y=10 and 35, inside a 640x420 area.
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        cbDataType.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(cbDataType, null);
        prmtReportColumnItem.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(prmtReportColumnItem, null);
        prmtReportRowItem.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(prmtReportRowItem, null);
        prmtReportSheet.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(prmtReportSheet, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
    }

    /**
     * Empty hook run by ActionOK; a subclass overrides it, and any exception it throws is routed
     * to handUIException.
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.structure.client", "ItemFormulaWizardUI");
    }

    protected class ActionOK extends ItemAction
    {
        public ActionOK()
        {
            this(null);
        }

        public ActionOK(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionOK.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Catches checked exceptions that actionPerformed cannot declare and reports them
                // through handUIException.
                AbstractItemFormulaWizardUI.this.actionOK_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
