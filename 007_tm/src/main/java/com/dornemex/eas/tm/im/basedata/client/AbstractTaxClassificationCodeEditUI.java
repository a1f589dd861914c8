/*
 * Abstract edit form for a tax classification code record. It creates the form's controls, lays
 * them out and binds each editor to a property of the record. The constructor fixes the order:
 * `jbInit` creates, names, labels and limits the controls, hides many inherited actions, and
 * registers the data bindings. Then `initUIP` runs. Later, `setDataObject` stores the record in
 * `editData`, and `loadFields` and `storeFields` copy values between that record and the controls
 * through `dataBinder`. `getSelectors` lists the record properties to fetch, and the
 * `selector.all` system property decides how much of `parent` is included.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.StringUtils;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.TaxClassificationCodeSourceType;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractTaxClassificationCodeEditUI extends EditUI
{
    /**
     * Class-level logger, obtained through the framework's `CoreUIObject` helper rather than
     * directly from log4j.
     */
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxClassificationCodeEditUI.class);
    protected KDLabelContainer contName;
    protected KDLabelContainer contNumber;
    protected KDLabelContainer contDescription;
    protected KDLabelContainer contSimpleName;
    protected KDLabelContainer contLevel;
    protected KDLabelContainer contMergeCode;
    protected KDLabelContainer contTaxRate;
    protected KDLabelContainer contKey;
    protected KDLabelContainer contSumItem;
    protected KDLabelContainer contOfficeCode;
    protected KDLabelContainer contVersion;
    protected KDLabelContainer contParent;
    protected KDCheckBox chkIsHidden;
    protected KDLabelContainer contSourceType;
    protected KDLabelContainer contVATSpecialManagement;
    protected KDLabelContainer contVATSpecialContent;
    protected KDLabelContainer contVATSpecialNum;
    protected KDLabelContainer contExciseManagement;
    protected KDLabelContainer contExciseSpecialContentNum;
    protected KDLabelContainer contExcisePolicy;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    protected KDScrollPane kDScrollPane2;
    protected KDTextArea txtDescription;
    protected KDTextField txtSimpleName;
    protected KDFormattedTextField txtLevel;
    protected KDTextField txtMergeCode;
    protected KDFormattedTextField txtTaxRate;
    protected KDScrollPane kDScrollPane1;
    protected KDTextArea txtKey;
    protected KDTextField txtSumItem;
    protected KDTextField txtOfficeCode;
    protected KDTextField txtVersion;
    protected KDBizPromptBox prmtParent;
    protected KDComboBox comboSourceType;
    protected KDTextField txtVATSpecialManagement;
    protected KDScrollPane kDScrollPane3;
    protected KDTextArea txtVATSpecialContent;
    protected KDTextField txtVATSpecialNum;
    protected KDTextField txtExciseManagement;
    protected KDScrollPane kDScrollPane4;
    protected KDTextArea kDTextArea1;
    protected KDTextField txtExcisePolicy;
    /**
     * The record being edited, typed as `TaxClassificationCodeInfo`; it stays null until
     * `setDataObject` is called and is replaced on every later call.
     */
    protected TaxClassificationCodeInfo editData = null;
    /**
     * output class constructor
     */
    public AbstractTaxClassificationCodeEditUI() throws Exception
    {
        // The superclass constructor runs first, so the inherited toolbar, menus, `dataBinder` and
        // `resHelper` field exist before `jbInit` configures or assigns them.
        super();
        // Names the field that holds the bound data object; the string matches the `editData`
        // field declared above.
        this.defaultObjectName = "editData";
        // `jbInit` runs before `initUIP`, so every control and every data binding already exists
        // when the `initUIP` step runs.
        jbInit();
        initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // The resource bundle is keyed by this abstract class's name, and every title, label and
        // checkbox text below is read from it by keys such as `contName.boundLabelText`; it must
        // be created before the first `getString` call.
        this.resHelper = new ResourceBundleHelper(AbstractTaxClassificationCodeEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // All controls are allocated before any is configured, so the later naming, labelling and
        // binding statements never meet a null field.
        this.contName = new KDLabelContainer();
        this.contNumber = new KDLabelContainer();
        this.contDescription = new KDLabelContainer();
        this.contSimpleName = new KDLabelContainer();
        this.contLevel = new KDLabelContainer();
        this.contMergeCode = new KDLabelContainer();
        this.contTaxRate = new KDLabelContainer();
        this.contKey = new KDLabelContainer();
        this.contSumItem = new KDLabelContainer();
        this.contOfficeCode = new KDLabelContainer();
        this.contVersion = new KDLabelContainer();
        this.contParent = new KDLabelContainer();
        this.chkIsHidden = new KDCheckBox();
        this.contSourceType = new KDLabelContainer();
        this.contVATSpecialManagement = new KDLabelContainer();
        this.contVATSpecialContent = new KDLabelContainer();
        this.contVATSpecialNum = new KDLabelContainer();
        this.contExciseManagement = new KDLabelContainer();
        this.contExciseSpecialContentNum = new KDLabelContainer();
        this.contExcisePolicy = new KDLabelContainer();
        this.txtName = new KDTextField();
        this.txtNumber = new KDTextField();
        this.kDScrollPane2 = new KDScrollPane();
        this.txtDescription = new KDTextArea();
        this.txtSimpleName = new KDTextField();
        this.txtLevel = new KDFormattedTextField();
        this.txtMergeCode = new KDTextField();
        this.txtTaxRate = new KDFormattedTextField();
        this.kDScrollPane1 = new KDScrollPane();
        this.txtKey = new KDTextArea();
        this.txtSumItem = new KDTextField();
        this.txtOfficeCode = new KDTextField();
        this.txtVersion = new KDTextField();
        this.prmtParent = new KDBizPromptBox();
        this.comboSourceType = new KDComboBox();
        this.txtVATSpecialManagement = new KDTextField();
        this.kDScrollPane3 = new KDScrollPane();
        this.txtVATSpecialContent = new KDTextArea();
        this.txtVATSpecialNum = new KDTextField();
        this.txtExciseManagement = new KDTextField();
        this.kDScrollPane4 = new KDScrollPane();
        this.kDTextArea1 = new KDTextArea();
        this.txtExcisePolicy = new KDTextField();
        // Each component's name is set to the same text as its Java field, so a component can be
        // matched to its field by name.
        this.contName.setName("contName");
        this.contNumber.setName("contNumber");
        this.contDescription.setName("contDescription");
        this.contSimpleName.setName("contSimpleName");
        this.contLevel.setName("contLevel");
        this.contMergeCode.setName("contMergeCode");
        this.contTaxRate.setName("contTaxRate");
        this.contKey.setName("contKey");
        this.contSumItem.setName("contSumItem");
        this.contOfficeCode.setName("contOfficeCode");
        this.contVersion.setName("contVersion");
        this.contParent.setName("contParent");
        this.chkIsHidden.setName("chkIsHidden");
        this.contSourceType.setName("contSourceType");
        this.contVATSpecialManagement.setName("contVATSpecialManagement");
        this.contVATSpecialContent.setName("contVATSpecialContent");
        this.contVATSpecialNum.setName("contVATSpecialNum");
        this.contExciseManagement.setName("contExciseManagement");
        this.contExciseSpecialContentNum.setName("contExciseSpecialContentNum");
        this.contExcisePolicy.setName("contExcisePolicy");
        this.txtName.setName("txtName");
        this.txtNumber.setName("txtNumber");
        this.kDScrollPane2.setName("kDScrollPane2");
        this.txtDescription.setName("txtDescription");
        this.txtSimpleName.setName("txtSimpleName");
        this.txtLevel.setName("txtLevel");
        this.txtMergeCode.setName("txtMergeCode");
        this.txtTaxRate.setName("txtTaxRate");
        this.kDScrollPane1.setName("kDScrollPane1");
        this.txtKey.setName("txtKey");
        this.txtSumItem.setName("txtSumItem");
        this.txtOfficeCode.setName("txtOfficeCode");
        this.txtVersion.setName("txtVersion");
        this.prmtParent.setName("prmtParent");
        this.comboSourceType.setName("comboSourceType");
        this.txtVATSpecialManagement.setName("txtVATSpecialManagement");
        this.kDScrollPane3.setName("kDScrollPane3");
        this.txtVATSpecialContent.setName("txtVATSpecialContent");
        this.txtVATSpecialNum.setName("txtVATSpecialNum");
        this.txtExciseManagement.setName("txtExciseManagement");
        this.kDScrollPane4.setName("kDScrollPane4");
        this.kDTextArea1.setName("kDTextArea1");
        this.txtExcisePolicy.setName("txtExcisePolicy");
        // CoreUI		
        this.setMaximumSize(new Dimension(10, 10));		
        // From here on, inherited actions are only hidden or disabled, not removed:
        // `initUIToolBarLayout` and `initUIMenuBarLayout` still add these buttons and items, and
        // they just stay invisible. Remove, attachment, print, print preview and the
        // first/previous/next/last navigation buttons are left visible.
        this.btnPageSetup.setVisible(false);		
        this.btnCloud.setVisible(false);		
        this.btnXunTong.setVisible(false);		
        this.kDSeparatorCloud.setVisible(false);		
        this.menuItemPageSetup.setVisible(false);		
        this.menuItemCloudFeed.setVisible(false);		
        // The cloud screen item is both disabled and hidden, so it stays inert even if later code
        // makes it visible again.
        this.menuItemCloudScreen.setEnabled(false);		
        this.menuItemCloudScreen.setVisible(false);		
        this.menuItemCloudShare.setVisible(false);		
        this.kdSeparatorFWFile1.setVisible(false);		
        this.btnAddNew.setVisible(false);		
        this.btnEdit.setVisible(false);		
        this.btnSave.setVisible(false);		
        this.btnSubmit.setVisible(false);		
        this.btnCopy.setVisible(false);		
        this.btnCancelCancel.setVisible(false);		
        this.btnCancel.setVisible(false);		
        this.menuItemAddNew.setVisible(false);		
        this.menuItemSave.setVisible(false);		
        this.menuItemSubmit.setVisible(false);		
        this.kDSeparator2.setVisible(false);		
        this.menuItemPrint.setVisible(false);		
        this.menuItemPrintPreview.setVisible(false);		
        // Hiding `menuEdit` hides the whole Edit menu, including copy, edit, remove and reset,
        // even though those items are still added to it in `initUIMenuBarLayout`.
        this.menuEdit.setVisible(false);		
        this.kDSeparator4.setVisible(false);		
        this.kDSeparator4.setEnabled(false);		
        this.rMenuItemSubmit.setVisible(false);		
        this.rMenuItemSubmit.setEnabled(false);		
        this.rMenuItemSubmitAndAddNew.setVisible(false);		
        this.rMenuItemSubmitAndAddNew.setEnabled(false);		
        this.rMenuItemSubmitAndPrint.setVisible(false);		
        this.rMenuItemSubmitAndPrint.setEnabled(false);		
        this.menuSubmitOption.setVisible(false);		
        this.MenuItemAttachment.setVisible(false);		
        this.menuBiz.setVisible(false);		
        // Reset is both disabled and hidden on the toolbar and in the menu, so showing it again
        // alone would still leave it unusable.
        this.btnReset.setEnabled(false);		
        this.btnReset.setVisible(false);		
        this.menuItemReset.setEnabled(false);		
        this.menuItemReset.setVisible(false);
        // contName		
        this.contName.setBoundLabelText(resHelper.getString("contName.boundLabelText"));		
        this.contName.setBoundLabelLength(100);		
        this.contName.setBoundLabelUnderline(true);
        // contNumber		
        this.contNumber.setBoundLabelText(resHelper.getString("contNumber.boundLabelText"));		
        this.contNumber.setBoundLabelLength(100);		
        this.contNumber.setBoundLabelUnderline(true);
        // contDescription		
        this.contDescription.setBoundLabelText(resHelper.getString("contDescription.boundLabelText"));		
        this.contDescription.setBoundLabelLength(100);		
        this.contDescription.setBoundLabelUnderline(true);
        // contSimpleName		
        this.contSimpleName.setBoundLabelText(resHelper.getString("contSimpleName.boundLabelText"));		
        this.contSimpleName.setBoundLabelLength(100);		
        this.contSimpleName.setBoundLabelUnderline(true);
        // contLevel		
        this.contLevel.setBoundLabelText(resHelper.getString("contLevel.boundLabelText"));		
        this.contLevel.setBoundLabelLength(100);		
        this.contLevel.setBoundLabelUnderline(true);
        // contMergeCode		
        this.contMergeCode.setBoundLabelText(resHelper.getString("contMergeCode.boundLabelText"));		
        this.contMergeCode.setBoundLabelLength(100);		
        this.contMergeCode.setBoundLabelUnderline(true);
        // contTaxRate		
        this.contTaxRate.setBoundLabelText(resHelper.getString("contTaxRate.boundLabelText"));		
        this.contTaxRate.setBoundLabelLength(100);		
        this.contTaxRate.setBoundLabelUnderline(true);
        // contKey		
        this.contKey.setBoundLabelText(resHelper.getString("contKey.boundLabelText"));		
        this.contKey.setBoundLabelLength(100);		
        this.contKey.setBoundLabelUnderline(true);
        // contSumItem		
        this.contSumItem.setBoundLabelText(resHelper.getString("contSumItem.boundLabelText"));		
        this.contSumItem.setBoundLabelLength(100);		
        this.contSumItem.setBoundLabelUnderline(true);
        // contOfficeCode		
        this.contOfficeCode.setBoundLabelText(resHelper.getString("contOfficeCode.boundLabelText"));		
        this.contOfficeCode.setBoundLabelLength(100);		
        this.contOfficeCode.setBoundLabelUnderline(true);
        // contVersion		
        this.contVersion.setBoundLabelText(resHelper.getString("contVersion.boundLabelText"));		
        this.contVersion.setBoundLabelLength(100);		
        this.contVersion.setBoundLabelUnderline(true);
        // contParent		
        this.contParent.setBoundLabelText(resHelper.getString("contParent.boundLabelText"));		
        this.contParent.setBoundLabelLength(100);		
        this.contParent.setBoundLabelUnderline(true);
        // chkIsHidden		
        this.chkIsHidden.setText(resHelper.getString("chkIsHidden.text"));
        this.chkIsHidden.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // `beforeActionPerformed` runs before the hook, and the finally block ensures
                // `afterActionPerformed` runs even when the hook throws. Any exception is passed
                // to `handUIException` instead of propagating out of the Swing listener.
                AbstractTaxClassificationCodeEditUI.this.beforeActionPerformed(e);
                try {
                    // Delegates to an overridable hook that is empty in this class, so toggling
                    // the checkbox changes only the bound `isHidden` value until a subclass
                    // overrides it.
                    chkIsHidden_actionPerformed(e);
                }
                catch (Exception exc) {
                    handUIException(exc);
                }
                finally {
                    AbstractTaxClassificationCodeEditUI.this.afterActionPerformed(e);
                }
            }
        });

        // contSourceType		
        this.contSourceType.setBoundLabelText(resHelper.getString("contSourceType.boundLabelText"));		
        this.contSourceType.setBoundLabelLength(100);		
        this.contSourceType.setBoundLabelUnderline(true);
        // contVATSpecialManagement		
        this.contVATSpecialManagement.setBoundLabelText(resHelper.getString("contVATSpecialManagement.boundLabelText"));		
        this.contVATSpecialManagement.setBoundLabelLength(100);		
        this.contVATSpecialManagement.setBoundLabelUnderline(true);
        // contVATSpecialContent		
        this.contVATSpecialContent.setBoundLabelText(resHelper.getString("contVATSpecialContent.boundLabelText"));		
        this.contVATSpecialContent.setBoundLabelLength(100);		
        this.contVATSpecialContent.setBoundLabelUnderline(true);
        // contVATSpecialNum		
        this.contVATSpecialNum.setBoundLabelText(resHelper.getString("contVATSpecialNum.boundLabelText"));		
        this.contVATSpecialNum.setBoundLabelLength(100);		
        this.contVATSpecialNum.setBoundLabelUnderline(true);
        // contExciseManagement		
        this.contExciseManagement.setBoundLabelText(resHelper.getString("contExciseManagement.boundLabelText"));		
        this.contExciseManagement.setBoundLabelLength(100);		
        this.contExciseManagement.setBoundLabelUnderline(true);
        // contExciseSpecialContentNum		
        this.contExciseSpecialContentNum.setBoundLabelText(resHelper.getString("contExciseSpecialContentNum.boundLabelText"));		
        this.contExciseSpecialContentNum.setBoundLabelLength(100);		
        this.contExciseSpecialContentNum.setBoundLabelUnderline(true);
        // contExcisePolicy		
        this.contExcisePolicy.setBoundLabelText(resHelper.getString("contExcisePolicy.boundLabelText"));		
        this.contExcisePolicy.setBoundLabelLength(100);		
        this.contExcisePolicy.setBoundLabelUnderline(true);
        // txtName		
        this.txtName.setMaxLength(255);
        // txtNumber		
        this.txtNumber.setMaxLength(80);
        // txtSimpleName		
        this.txtSimpleName.setMaxLength(80);
        // txtMergeCode		
        this.txtMergeCode.setMaxLength(20);
        // txtTaxRate		
        this.txtTaxRate.setDataType(5);
        // txtSumItem		
        this.txtSumItem.setMaxLength(4);
        // txtOfficeCode		
        this.txtOfficeCode.setMaxLength(128);
        // txtVersion		
        this.txtVersion.setMaxLength(40);
        // comboSourceType
        this.comboSourceType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.im.TaxClassificationCodeSourceType").toArray());
        // txtVATSpecialManagement		
        this.txtVATSpecialManagement.setMaxLength(32);
        // txtVATSpecialNum		
        this.txtVATSpecialNum.setMaxLength(64);
        // txtExciseManagement		
        this.txtExciseManagement.setMaxLength(32);
        // txtExcisePolicy		
        this.txtExcisePolicy.setMaxLength(255);

        // registerBindings		
        this.registerBindings();
        // registerUIState		
        this.registerUIState();

    }

	/**
     * 用户所在组织所对应的多版本应用工具条.
     * 
     * @return KDToolBar[]
     */
    public KDToolBar[] getUIMultiToolBar(){
    	// Copies the superclass's toolbars into a list and returns them as a new array. When the
    	// superclass returns null, the list stays empty and the result is a zero-length array
    	// rather than null.
    	List list = new ArrayList();
    	KDToolBar[] bars =  super.getUIMultiToolBar();    	
    	if (bars != null)
    		list.addAll(Arrays.asList(bars));
    	return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }

    /**
     * output initUIContentLayout method
     */
    public void initUIContentLayout()
    {
        // The panel uses a null layout, so every control needs explicit bounds. The form is two
        // columns 330 wide, at x=15 and x=372. The left column ends at 15+330=345, leaving a
        // 27-unit gap, and the right column ends at 702 inside the 720 width. Single-line rows are
        // 19 high and multi-line rows 70.
        this.setBounds(new Rectangle(10, 10, 720, 500));
        this.setLayout(null);
        contName.setBounds(new Rectangle(372, 8, 330, 19));
        this.add(contName, null);
        contNumber.setBounds(new Rectangle(15, 8, 330, 19));
        this.add(contNumber, null);
        // Description sits in the right column on the same row (y=221) as Key on the left; both
        // are the 70-high multi-line rows.
        contDescription.setBounds(new Rectangle(372, 221, 330, 70));
        this.add(contDescription, null);
        contSimpleName.setBounds(new Rectangle(15, 71, 330, 19));
        this.add(contSimpleName, null);
        contLevel.setBounds(new Rectangle(372, 152, 330, 19));
        this.add(contLevel, null);
        contMergeCode.setBounds(new Rectangle(15, 38, 330, 19));
        this.add(contMergeCode, null);
        contTaxRate.setBounds(new Rectangle(372, 71, 330, 19));
        this.add(contTaxRate, null);
        contKey.setBounds(new Rectangle(15, 221, 330, 70));
        this.add(contKey, null);
        contSumItem.setBounds(new Rectangle(15, 112, 330, 19));
        this.add(contSumItem, null);
        contOfficeCode.setBounds(new Rectangle(372, 38, 330, 19));
        this.add(contOfficeCode, null);
        contVersion.setBounds(new Rectangle(372, 112, 330, 19));
        this.add(contVersion, null);
        contParent.setBounds(new Rectangle(15, 152, 330, 19));
        this.add(contParent, null);
        // The checkbox has no label container, so it takes only 140 of width at x=370, beside the
        // source type row at y=190.
        chkIsHidden.setBounds(new Rectangle(370, 190, 140, 19));
        this.add(chkIsHidden, null);
        contSourceType.setBounds(new Rectangle(15, 190, 330, 19));
        this.add(contSourceType, null);
        // VAT fields fill the left column and excise fields the right column, from y=324 to the
        // 70-high rows at y=418. The lowest row ends at 418+70=488, just inside the 500 height.
        contVATSpecialManagement.setBounds(new Rectangle(15, 324, 330, 19));
        this.add(contVATSpecialManagement, null);
        contVATSpecialContent.setBounds(new Rectangle(15, 418, 330, 70));
        this.add(contVATSpecialContent, null);
        contVATSpecialNum.setBounds(new Rectangle(15, 377, 330, 19));
        this.add(contVATSpecialNum, null);
        contExciseManagement.setBounds(new Rectangle(372, 324, 330, 19));
        this.add(contExciseManagement, null);
        contExciseSpecialContentNum.setBounds(new Rectangle(372, 418, 330, 70));
        this.add(contExciseSpecialContentNum, null);
        contExcisePolicy.setBounds(new Rectangle(372, 377, 330, 19));
        this.add(contExcisePolicy, null);
        //contName
        contName.setBoundEditor(txtName);
        //contNumber
        contNumber.setBoundEditor(txtNumber);
        //contDescription
        contDescription.setBoundEditor(kDScrollPane2);
        //kDScrollPane2
        kDScrollPane2.getViewport().add(txtDescription, null);
        //contSimpleName
        contSimpleName.setBoundEditor(txtSimpleName);
        //contLevel
        contLevel.setBoundEditor(txtLevel);
        //contMergeCode
        contMergeCode.setBoundEditor(txtMergeCode);
        //contTaxRate
        contTaxRate.setBoundEditor(txtTaxRate);
        //contKey
        contKey.setBoundEditor(kDScrollPane1);
        //kDScrollPane1
        kDScrollPane1.getViewport().add(txtKey, null);
        //contSumItem
        contSumItem.setBoundEditor(txtSumItem);
        //contOfficeCode
        contOfficeCode.setBoundEditor(txtOfficeCode);
        //contVersion
        contVersion.setBoundEditor(txtVersion);
        //contParent
        contParent.setBoundEditor(prmtParent);
        //contSourceType
        contSourceType.setBoundEditor(comboSourceType);
        //contVATSpecialManagement
        contVATSpecialManagement.setBoundEditor(txtVATSpecialManagement);
        //contVATSpecialContent
        contVATSpecialContent.setBoundEditor(kDScrollPane3);
        //kDScrollPane3
        kDScrollPane3.getViewport().add(txtVATSpecialContent, null);
        //contVATSpecialNum
        contVATSpecialNum.setBoundEditor(txtVATSpecialNum);
        //contExciseManagement
        contExciseManagement.setBoundEditor(txtExciseManagement);
        //contExciseSpecialContentNum
        contExciseSpecialContentNum.setBoundEditor(kDScrollPane4);
        //kDScrollPane4
        kDScrollPane4.getViewport().add(kDTextArea1, null);
        //contExcisePolicy
        contExcisePolicy.setBoundEditor(txtExcisePolicy);

    }

    /**
     * output initUIMenuBarLayout method
     */
    public void initUIMenuBarLayout()
    {
        // The menu bar order here is the order users see. Menus hidden in `jbInit`, such as Edit
        // and Biz, are still added and simply not shown.
        this.menuBar.add(menuFile);
        this.menuBar.add(menuEdit);
        this.menuBar.add(MenuService);
        this.menuBar.add(menuView);
        this.menuBar.add(menuBiz);
        this.menuBar.add(menuTool);
        this.menuBar.add(menuHelp);
        this.menuFile.add(menuItemAddNew);
        this.menuFile.add(kDSeparator1);
        this.menuFile.add(menuItemCloudFeed);
        this.menuFile.add(menuItemSave);
        this.menuFile.add(menuItemCloudScreen);
        this.menuFile.add(menuItemSubmit);
        this.menuFile.add(menuItemCloudShare);
        this.menuFile.add(menuSubmitOption);
        this.menuFile.add(kdSeparatorFWFile1);
        this.menuFile.add(rMenuItemSubmit);
        this.menuFile.add(rMenuItemSubmitAndAddNew);
        this.menuFile.add(rMenuItemSubmitAndPrint);
        this.menuFile.add(separatorFile1);
        this.menuFile.add(MenuItemAttachment);
        this.menuFile.add(kDSeparator2);
        this.menuFile.add(menuItemPageSetup);
        this.menuFile.add(menuItemPrint);
        this.menuFile.add(menuItemPrintPreview);
        this.menuFile.add(kDSeparator3);
        this.menuFile.add(menuItemExitCurrent);
        // The submit-option submenu holds the two checkbox items, while the submenu itself was
        // hidden in `jbInit`.
        this.menuSubmitOption.add(chkMenuItemSubmitAndAddNew);
        this.menuSubmitOption.add(chkMenuItemSubmitAndPrint);
        this.menuEdit.add(menuItemCopy);
        this.menuEdit.add(menuItemEdit);
        this.menuEdit.add(menuItemRemove);
        this.menuEdit.add(kDSeparator4);
        this.menuEdit.add(menuItemReset);
        this.MenuService.add(MenuItemKnowStore);
        this.MenuService.add(MenuItemAnwser);
        this.MenuService.add(SepratorService);
        this.MenuService.add(MenuItemRemoteAssist);
        this.menuView.add(menuItemFirst);
        this.menuView.add(menuItemPre);
        this.menuView.add(menuItemNext);
        this.menuView.add(menuItemLast);
        this.menuBiz.add(menuItemCancelCancel);
        this.menuBiz.add(menuItemCancel);
        this.menuTool.add(menuItemMsgFormat);
        this.menuTool.add(menuItemSendMessage);
        this.menuTool.add(menuItemCalculator);
        this.menuTool.add(menuItemToolBarCustom);
        this.menuHelp.add(menuItemHelp);
        this.menuHelp.add(kDSeparator12);
        this.menuHelp.add(menuItemRegPro);
        this.menuHelp.add(menuItemPersonalSite);
        this.menuHelp.add(helpseparatorDiv);
        this.menuHelp.add(menuitemProductval);
        this.menuHelp.add(kDSeparatorProduct);
        this.menuHelp.add(menuItemAbout);

    }

    /**
     * output initUIToolBarLayout method
     */
    public void initUIToolBarLayout()
    {
        // Toolbar buttons are added in display order, with separators grouping edit, print,
        // navigation and cancel actions. The buttons hidden in `jbInit` still occupy their places
        // in this order.
        this.toolBar.add(btnAddNew);
        this.toolBar.add(btnCloud);
        this.toolBar.add(btnEdit);
        this.toolBar.add(btnXunTong);
        this.toolBar.add(btnReset);
        this.toolBar.add(kDSeparatorCloud);
        this.toolBar.add(btnSave);
        this.toolBar.add(btnSubmit);
        this.toolBar.add(btnCopy);
        this.toolBar.add(btnRemove);
        this.toolBar.add(btnAttachment);
        this.toolBar.add(separatorFW1);
        this.toolBar.add(btnPageSetup);
        this.toolBar.add(btnPrint);
        this.toolBar.add(btnPrintPreview);
        this.toolBar.add(separatorFW2);
        this.toolBar.add(btnFirst);
        this.toolBar.add(btnPre);
        this.toolBar.add(btnNext);
        this.toolBar.add(btnLast);
        this.toolBar.add(separatorFW3);
        this.toolBar.add(btnCancelCancel);
        this.toolBar.add(btnCancel);

    }

	/**
	 * 生成数据绑定的注册信息
	 * 
	 */
	private void registerBindings()
	{
		// Each call links a property path on the data object to a named property of a control:
		// `selected` for the checkbox, `text` for text fields and areas, `value` for the int level
		// and BigDecimal tax rate, `data` for the prompt box, and `selectedItem` for the combo.
		// The same 19 property names appear in `registerValidator` and `getSelectors`.
		dataBinder.registerBinding("isHidden", boolean.class, this.chkIsHidden, "selected");
		dataBinder.registerBinding("name", String.class, this.txtName, "text");
		dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
		dataBinder.registerBinding("description", String.class, this.txtDescription, "text");
		dataBinder.registerBinding("simpleName", String.class, this.txtSimpleName, "text");
		dataBinder.registerBinding("level", int.class, this.txtLevel, "value");
		dataBinder.registerBinding("mergeCode", String.class, this.txtMergeCode, "text");
		dataBinder.registerBinding("taxRate", BigDecimal.class, this.txtTaxRate, "value");
		dataBinder.registerBinding("key", String.class, this.txtKey, "text");
		dataBinder.registerBinding("sumItem", String.class, this.txtSumItem, "text");
		dataBinder.registerBinding("officeCode", String.class, this.txtOfficeCode, "text");
		dataBinder.registerBinding("version", String.class, this.txtVersion, "text");
		// The parent is bound as the same record type as the edited record, so a code's parent is
		// itself a tax classification code chosen through the prompt box.
		dataBinder.registerBinding("parent", TaxClassificationCodeInfo.class, this.prmtParent, "data");
		dataBinder.registerBinding("sourceType", TaxClassificationCodeSourceType.class, this.comboSourceType, "selectedItem");
		dataBinder.registerBinding("VATSpecialManagement", String.class, this.txtVATSpecialManagement, "text");
		dataBinder.registerBinding("VATSpecialContent", String.class, this.txtVATSpecialContent, "text");
		dataBinder.registerBinding("VATSpecialNum", String.class, this.txtVATSpecialNum, "text");
		dataBinder.registerBinding("exciseManagement", String.class, this.txtExciseManagement, "text");
		dataBinder.registerBinding("excisePolicy", String.class, this.txtExcisePolicy, "text");		
	}


	/**
	 * 界面状态的注册
	 * 
	 */
	private void registerUIState()
	{		
	}

	/**
	 * Returns the server-side handler class name as a plain string; `prepareInit` places it in the
	 * request context.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.im.basedata.app.TaxClassificationCodeEditUIHandler";
	}

	public IUIActionPostman prepareInit() {
		// When the superclass supplies a postman, it gets a fresh `RequestContext` naming this
		// form's handler class. A null postman is returned unchanged, with no context attached.
		IUIActionPostman clientHanlder = super.prepareInit();
		if (clientHanlder != null) {
			RequestContext request = new RequestContext();
			request.setClassName(getUIHandlerClassName());
			clientHanlder.setRequestContext(request);
		}
		return clientHanlder;
	}

	public boolean isPrepareInit()
	{
    // Returns the constant false; whether any caller consults it is decided outside this class.
    return false;
	}

	protected void initUIP() {
		// Only delegates to the superclass; subclasses can override this step, which the
		// constructor calls after `jbInit`.
		super.initUIP();
	}

	/**
	 * 设置数据对象
	 * 
	 * @param dataObject
	 */
	public void setDataObject(IObjectValue dataObject)
	{
		IObjectValue ov = dataObject;
		// The superclass receives the object before the cast, and then the same reference is kept
		// in `editData`. A null argument leaves `editData` null, and an object of another type
		// makes the cast throw `ClassCastException` after the superclass call has already run.
		super.setDataObject(ov);
		this.editData = (TaxClassificationCodeInfo)ov;
		
	}
	/**
	 * 装载字段，自动绑定
	 * 
	 */
	public void loadFields()
	{
		// Copies values from the current data object into the controls, using the bindings
		// registered in `registerBindings`.
		dataBinder.loadFields();
	}
	/**
	 * 存储字段，用于缓存操作或提交操作
	 * 
	 */
	public void storeFields()
	{
		// Copies control values back into the data object through the same bindings, the reverse
		// direction of `loadFields`.
		dataBinder.storeFields();
	}
	/**
	 * 注册校验方案，需要重载
	 */
	protected void registerValidator()
	{
		// Installs the validator returned by `getValidator`, then registers each of the 19 bound
		// properties for the `Save` operation, matching the list in `registerBindings` one for
		// one.
		this.getValidateHelper().setCustomValidator(getValidator());
		this.getValidateHelper().registerBindProperty("isHidden", "Save");
		this.getValidateHelper().registerBindProperty("name", "Save");
		this.getValidateHelper().registerBindProperty("number", "Save");
		this.getValidateHelper().registerBindProperty("description", "Save");
		this.getValidateHelper().registerBindProperty("simpleName", "Save");
		this.getValidateHelper().registerBindProperty("level", "Save");
		this.getValidateHelper().registerBindProperty("mergeCode", "Save");
		this.getValidateHelper().registerBindProperty("taxRate", "Save");
		this.getValidateHelper().registerBindProperty("key", "Save");
		this.getValidateHelper().registerBindProperty("sumItem", "Save");
		this.getValidateHelper().registerBindProperty("officeCode", "Save");
		this.getValidateHelper().registerBindProperty("version", "Save");
		this.getValidateHelper().registerBindProperty("parent", "Save");
		this.getValidateHelper().registerBindProperty("sourceType", "Save");
		this.getValidateHelper().registerBindProperty("VATSpecialManagement", "Save");
		this.getValidateHelper().registerBindProperty("VATSpecialContent", "Save");
		this.getValidateHelper().registerBindProperty("VATSpecialNum", "Save");
		this.getValidateHelper().registerBindProperty("exciseManagement", "Save");
		this.getValidateHelper().registerBindProperty("excisePolicy", "Save");
	}
	/**
	 * 设置操作状态，需要时重载
	 *  
	 */
	public void setOprtState(String oprtType)
	{
		// The superclass call runs first, so the check below reads the updated `oprtState`. Its
		// branch for `ADDNEW`, `EDIT` and `VIEW` is empty, so no state-specific behavior is added
		// here.
		super.setOprtState(oprtType);
		if ("ADDNEW".equals(this.oprtState)||"EDIT".equals(this.oprtState)||"VIEW".equals(this.oprtState))
		{
		}
	}

    /**
     * output chkIsHidden_actionPerformed method
     */
    protected void chkIsHidden_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * output getSelectors method
     */
    public SelectorItemCollection getSelectors()
    {
        SelectorItemCollection sic = new SelectorItemCollection();
       // Reads the `selector.all` system property. When `StringUtils.isEmpty` reports it empty, it
       // defaults to "true", so the full parent record is selected unless the property is set to
       // something else.
       String selectorAll = System.getProperty("selector.all");
        if (StringUtils.isEmpty(selectorAll))
        {
           selectorAll = "true";
        }
        sic.add(new SelectorItemInfo("isHidden"));
        sic.add(new SelectorItemInfo("name"));
        sic.add(new SelectorItemInfo("number"));
        sic.add(new SelectorItemInfo("description"));
        sic.add(new SelectorItemInfo("simpleName"));
        sic.add(new SelectorItemInfo("level"));
        sic.add(new SelectorItemInfo("mergeCode"));
        sic.add(new SelectorItemInfo("taxRate"));
        sic.add(new SelectorItemInfo("key"));
        sic.add(new SelectorItemInfo("sumItem"));
        sic.add(new SelectorItemInfo("officeCode"));
        sic.add(new SelectorItemInfo("version"));
        // The comparison ignores case. For example, "TRUE" selects `parent.*`, while "false" or
        // any other non-empty text selects only the parent's id, number and name. The other 18
        // properties are selected either way.
        if(selectorAll.equalsIgnoreCase("true"))
		{
            sic.add(new SelectorItemInfo("parent.*"));
		}else{
        	sic.add(new SelectorItemInfo("parent.id"));
        	sic.add(new SelectorItemInfo("parent.number"));
        	sic.add(new SelectorItemInfo("parent.name"));
		}
        sic.add(new SelectorItemInfo("sourceType"));
        sic.add(new SelectorItemInfo("VATSpecialManagement"));
        sic.add(new SelectorItemInfo("VATSpecialContent"));
        sic.add(new SelectorItemInfo("VATSpecialNum"));
        sic.add(new SelectorItemInfo("exciseManagement"));
        sic.add(new SelectorItemInfo("excisePolicy"));
        return sic;
    }        
        


    /**
     * 返回meta数据对象标识
     * 
     */
    public IMetaDataPK getMetaDataPK() {
	    // Identifies the form's metadata by package and the UI name `TaxClassificationCodeEditUI`,
	    // not by this abstract class's own name.
	    return new MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "TaxClassificationCodeEditUI");
    }

}
