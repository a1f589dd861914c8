/*
 * Builds a file import screen: a button and a text field for the file path, a combo box of import
 * types, three mutually exclusive radio buttons and a toolbar OK button. jbInit loads the bundle,
 * creates and registers actionChooseFilePath and actionOK, builds the controls and groups the
 * radio buttons into importGroup. initUIContentLayout then places the controls, and
 * initUIToolBarLayout appends btnOK. Both actions forward to overridable hooks and report
 * exceptions through handUIException.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDButtonGroup;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDRadioButton;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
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
 * Generated base of TaxDraftImportUI (screen): the controls, actions and event hooks the screen uses,
 * on top of CoreUI.
 */
public abstract class AbstractTaxDraftImportUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxDraftImportUI.class);
    protected KDButton btnChooseFile;
    protected KDWorkButton btnOK;
    protected KDComboBox cbImportType;
    protected KDButtonGroup importGroup;
    protected KDRadioButton kDRadioButton1;
    protected KDRadioButton kDRadioButton2;
    protected KDRadioButton kDRadioButton3;
    protected KDTextField txtPath;
    protected ActionChooseFilePath actionChooseFilePath = null;
    protected ActionOK actionOK = null;

    public AbstractTaxDraftImportUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Set first because both action constructors read their names from resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractTaxDraftImportUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionChooseFilePath = new ActionChooseFilePath(this);
        getActionManager().registerAction("actionChooseFilePath", actionChooseFilePath);
        this.actionOK = new ActionOK(this);
        getActionManager().registerAction("actionOK", actionOK);
        this.btnChooseFile = new KDButton();
        this.btnChooseFile.setName("btnChooseFile");
        this.btnOK = new KDWorkButton();
        this.btnOK.setName("btnOK");
        this.cbImportType = new KDComboBox();
        this.cbImportType.setName("cbImportType");
        // Fills the combo box with the values of the enum named by this string; the name is a
        // plain string, so the compiler does not check it.
        this.cbImportType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.ReportImportType").toArray());
        this.importGroup = new KDButtonGroup();
        this.importGroup.setName("importGroup");
        this.kDRadioButton1 = new KDRadioButton();
        this.kDRadioButton1.setName("kDRadioButton1");
        this.kDRadioButton2 = new KDRadioButton();
        this.kDRadioButton2.setName("kDRadioButton2");
        this.kDRadioButton3 = new KDRadioButton();
        this.kDRadioButton3.setName("kDRadioButton3");
        // With all three buttons in one group, selecting one clears the others.
        this.importGroup.add(this.kDRadioButton1);
        this.importGroup.add(this.kDRadioButton2);
        this.importGroup.add(this.kDRadioButton3);
        this.kDRadioButton1.setText(resHelper.getString("kDRadioButton1.text"));
        // A Swing button group starts with nothing selected, so preselecting the first button
        // keeps exactly one option chosen from the start.
        this.kDRadioButton1.setSelected(true);
        this.kDRadioButton2.setText(resHelper.getString("kDRadioButton2.text"));
        this.kDRadioButton3.setText(resHelper.getString("kDRadioButton3.text"));
        this.txtPath = new KDTextField();
        this.txtPath.setName("txtPath");
        // btnOK takes its label and click handling from actionOK, while btnChooseFile gets only
        // its bundle text on the next line.
        this.btnOK.setAction(actionOK);
        this.btnChooseFile.setText(resHelper.getString("btnChooseFile.text"));
        this.registerBindings();
    }

    /**
     * No layout manager on a 640 by 420 panel: btnChooseFile and cbImportType share the first row
     * at x 10 and x 330, the radio buttons stack down the left at y 35, 60 and 85 with width 140,
     * and txtPath sits on the right of the second row; importGroup is not a component and is not
     * placed.
     */
    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        btnChooseFile.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(btnChooseFile, null);
        cbImportType.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(cbImportType, null);
        kDRadioButton1.setBounds(new Rectangle(10, 35, 140, 19));
        this.add(kDRadioButton1, null);
        kDRadioButton2.setBounds(new Rectangle(10, 60, 140, 19));
        this.add(kDRadioButton2, null);
        kDRadioButton3.setBounds(new Rectangle(10, 85, 140, 19));
        this.add(kDRadioButton3, null);
        txtPath.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(txtPath, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    /**
     * Calls the superclass first so btnOK is appended after the inherited toolbar items.
     */
    public void initUIToolBarLayout()
    {
        super.initUIToolBarLayout();
        this.toolBar.add(btnOK);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.app.TaxDraftImportUIHandler";
    }

    /**
     * Hook for actionChooseFilePath; empty unless a subclass overrides it.
     */
    public void actionChooseFilePath_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Hook for actionOK, reached from btnOK on the toolbar; empty unless overridden.
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.client", "TaxDraftImportUI");
    }

    /**
     * Registered under actionChooseFilePath; its display name comes from the bundle key
     * ActionChooseFilePath.NAME.
     */
    protected class ActionChooseFilePath extends ItemAction
    {
        public ActionChooseFilePath()
        {
            // Delegates with a null UI object but still reads resHelper from the enclosing screen.
            this(null);
        }

        public ActionChooseFilePath(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionChooseFilePath.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // Exceptions from the hook are shown through handUIException rather than escaping the
            // Swing event.
            try {
                AbstractTaxDraftImportUI.this.actionChooseFilePath_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern as ActionChooseFilePath, using the bundle key ActionOK.NAME and forwarding to
     * actionOK_actionPerformed.
     */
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
            // Any exception from actionOK_actionPerformed is caught and passed to handUIException.
            try {
                AbstractTaxDraftImportUI.this.actionOK_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
