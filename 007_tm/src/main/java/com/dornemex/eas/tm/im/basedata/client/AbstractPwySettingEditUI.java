/*
 * Provides the abstract edit form for a PwySettingInfo record: company, client id and secret, an
 * HTTP address, bill and match-field settings, status, operation type, drawer, auditor, payee,
 * passwords, secret key, bank account, address and phone, and a checkbox flag. The constructor
 * builds every control, reads label texts from the class's resource bundle, binds each control to
 * a record property through dataBinder, and registers two permission-checked actions. The
 * framework then calls the layout methods to place the controls, setDataObject to hand over the
 * record, and loadFields or storeFields to copy values between record and controls. The checkbox
 * and both actions route into empty protected or public hooks, and requests name one server-side
 * handler class.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDPanel;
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
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

/**
 * Abstract base for the concrete edit form; subclasses fill in the empty hook methods and may
 * override the layout and selector methods while keeping the bindings and action wiring set up
 * here.
 */
public abstract class AbstractPwySettingEditUI extends EditUI
{
    /**
     * Class-level logger obtained through CoreUIObject, shared by every instance of this form.
     */
    private static final Logger logger = CoreUIObject.getLogger(AbstractPwySettingEditUI.class);
    protected KDLabelContainer contCompany;
    protected KDLabelContainer contClientId;
    protected KDLabelContainer contClientSecret;
    protected KDLabelContainer contHttpAddress;
    protected KDLabelContainer contBillName;
    protected KDLabelContainer contMatchField;
    protected KDLabelContainer contMatchFieldValue;
    protected KDLabelContainer contStatus;
    protected KDLabelContainer contDrawer;
    protected KDLabelContainer contAuditor;
    protected KDLabelContainer contPayee;
    protected KDLabelContainer contOpType;
    protected KDLabelContainer contCaPassword;
    /**
     * Hidden text field bound to the billBosType property, so the value travels with the record
     * without being shown.
     */
    protected KDTextField txtBillBosType;
    /**
     * Hidden text field bound to matchField; it sits beside prmtMatchField, which is bound to no
     * property in registerBindings.
     */
    protected KDTextField txtMatchField;
    protected KDLabelContainer descriptionContainer;
    protected KDLabelContainer kDLabelContainer1;
    protected KDLabelContainer contBankAccount;
    protected KDLabelContainer contAddressPhone;
    /**
     * These three hidden text fields are bound to pwyeetxt, checkertxt and drawertxt, the same
     * properties also bound to prmtPayee, prmtAuditor and prmtDrawer.
     */
    protected KDTextField txtPwyeeTxt;
    protected KDTextField txtCheckerTxt;
    protected KDTextField txtDrawerTxt;
    /**
     * Titled panel at the bottom of the form; it holds the checkbox and the confirm-password row
     * in its own coordinate space.
     */
    protected KDPanel kdpfKDLayout;
    protected KDBizPromptBox prmtCompany;
    protected KDTextField txtClientId;
    protected KDTextField txtClientSecret;
    protected KDTextField txtHttpAddress;
    protected KDBizPromptBox prmtBillName;
    protected KDBizPromptBox prmtMatchField;
    protected KDTextField txtMatchFieldValue;
    protected KDComboBox comboStatus;
    protected KDBizPromptBox prmtDrawer;
    protected KDBizPromptBox prmtAuditor;
    protected KDBizPromptBox prmtPayee;
    protected KDComboBox comboOpType;
    protected KDTextField txtCaPassword;
    protected KDScrollPane kDScrollPane1;
    protected KDTextArea description;
    protected KDTextField txtSecretKey;
    protected KDTextField txtBankAccount;
    protected KDTextField txtAddressPhone;
    protected KDCheckBox kDFpdkType;
    protected KDLabelContainer contConfirmPassword;
    protected KDTextField txtConfirmPassword;
    /**
     * Typed view of the current data object, assigned in setDataObject after the superclass has
     * stored it.
     */
    protected PwySettingInfo editData = null;
    /**
     * Both action fields stay null until jbInit creates and registers them.
     */
    protected ActionCAPwdShow actionCAPwdShow = null;
    protected ActionConfirmPwdShow actionConfirmPwdShow = null;
    /**
     * output class constructor
     */
    public AbstractPwySettingEditUI() throws Exception
    {
        // The superclass constructor runs first, so inherited members such as dataBinder, the
        // toolbar buttons and the menus exist before jbInit touches them.
        super();
        // Names the field that holds the bound object; it matches the editData field declared
        // above.
        this.defaultObjectName = "editData";
        // jbInit must run before initUIP because it creates the controls and bindings the rest of
        // initialisation works on.
        jbInit();
        initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // resHelper has to be created before anything else here: every label text and both action
        // constructors read strings through it, and calling getString earlier would use an unset
        // helper.
        this.resHelper = new ResourceBundleHelper(AbstractPwySettingEditUI.class.getName());
        // The window title comes from the bundle key this.title.
        this.setUITitle(resHelper.getString("this.title"));
        //actionCAPwdShow
        this.actionCAPwdShow = new ActionCAPwdShow(this);
        getActionManager().registerAction("actionCAPwdShow", actionCAPwdShow);
         this.actionCAPwdShow.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        //actionConfirmPwdShow
        this.actionConfirmPwdShow = new ActionConfirmPwdShow(this);
        getActionManager().registerAction("actionConfirmPwdShow", actionConfirmPwdShow);
         this.actionConfirmPwdShow.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        // All controls are instantiated before any is configured, because later steps such as
        // setBoundEditor and registerBindings refer to several controls at once.
        this.contCompany = new KDLabelContainer();
        this.contClientId = new KDLabelContainer();
        this.contClientSecret = new KDLabelContainer();
        this.contHttpAddress = new KDLabelContainer();
        this.contBillName = new KDLabelContainer();
        this.contMatchField = new KDLabelContainer();
        this.contMatchFieldValue = new KDLabelContainer();
        this.contStatus = new KDLabelContainer();
        this.contDrawer = new KDLabelContainer();
        this.contAuditor = new KDLabelContainer();
        this.contPayee = new KDLabelContainer();
        this.contOpType = new KDLabelContainer();
        this.contCaPassword = new KDLabelContainer();
        this.txtBillBosType = new KDTextField();
        this.txtMatchField = new KDTextField();
        this.descriptionContainer = new KDLabelContainer();
        this.kDLabelContainer1 = new KDLabelContainer();
        this.contBankAccount = new KDLabelContainer();
        this.contAddressPhone = new KDLabelContainer();
        this.txtPwyeeTxt = new KDTextField();
        this.txtCheckerTxt = new KDTextField();
        this.txtDrawerTxt = new KDTextField();
        this.kdpfKDLayout = new KDPanel();
        this.prmtCompany = new KDBizPromptBox();
        this.txtClientId = new KDTextField();
        this.txtClientSecret = new KDTextField();
        this.txtHttpAddress = new KDTextField();
        this.prmtBillName = new KDBizPromptBox();
        this.prmtMatchField = new KDBizPromptBox();
        this.txtMatchFieldValue = new KDTextField();
        this.comboStatus = new KDComboBox();
        this.prmtDrawer = new KDBizPromptBox();
        this.prmtAuditor = new KDBizPromptBox();
        this.prmtPayee = new KDBizPromptBox();
        this.comboOpType = new KDComboBox();
        this.txtCaPassword = new KDTextField();
        this.kDScrollPane1 = new KDScrollPane();
        this.description = new KDTextArea();
        this.txtSecretKey = new KDTextField();
        this.txtBankAccount = new KDTextField();
        this.txtAddressPhone = new KDTextField();
        this.kDFpdkType = new KDCheckBox();
        this.contConfirmPassword = new KDLabelContainer();
        this.txtConfirmPassword = new KDTextField();
        // Each control gets a component name equal to its field name, which gives every component
        // a stable name for lookup.
        this.contCompany.setName("contCompany");
        this.contClientId.setName("contClientId");
        this.contClientSecret.setName("contClientSecret");
        this.contHttpAddress.setName("contHttpAddress");
        this.contBillName.setName("contBillName");
        this.contMatchField.setName("contMatchField");
        this.contMatchFieldValue.setName("contMatchFieldValue");
        this.contStatus.setName("contStatus");
        this.contDrawer.setName("contDrawer");
        this.contAuditor.setName("contAuditor");
        this.contPayee.setName("contPayee");
        this.contOpType.setName("contOpType");
        this.contCaPassword.setName("contCaPassword");
        this.txtBillBosType.setName("txtBillBosType");
        this.txtMatchField.setName("txtMatchField");
        this.descriptionContainer.setName("descriptionContainer");
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.contBankAccount.setName("contBankAccount");
        this.contAddressPhone.setName("contAddressPhone");
        this.txtPwyeeTxt.setName("txtPwyeeTxt");
        this.txtCheckerTxt.setName("txtCheckerTxt");
        this.txtDrawerTxt.setName("txtDrawerTxt");
        this.kdpfKDLayout.setName("kdpfKDLayout");
        this.prmtCompany.setName("prmtCompany");
        this.txtClientId.setName("txtClientId");
        this.txtClientSecret.setName("txtClientSecret");
        this.txtHttpAddress.setName("txtHttpAddress");
        this.prmtBillName.setName("prmtBillName");
        this.prmtMatchField.setName("prmtMatchField");
        this.txtMatchFieldValue.setName("txtMatchFieldValue");
        this.comboStatus.setName("comboStatus");
        this.prmtDrawer.setName("prmtDrawer");
        this.prmtAuditor.setName("prmtAuditor");
        this.prmtPayee.setName("prmtPayee");
        this.comboOpType.setName("comboOpType");
        this.txtCaPassword.setName("txtCaPassword");
        this.kDScrollPane1.setName("kDScrollPane1");
        this.description.setName("description");
        this.txtSecretKey.setName("txtSecretKey");
        this.txtBankAccount.setName("txtBankAccount");
        this.txtAddressPhone.setName("txtAddressPhone");
        this.kDFpdkType.setName("kDFpdkType");
        this.contConfirmPassword.setName("contConfirmPassword");
        this.txtConfirmPassword.setName("txtConfirmPassword");
        // CoreUI		
        this.btnPageSetup.setVisible(false);		
        // Page setup, save, print and print preview, their separators, the three radio submit menu
        // items and the reset button are all hidden, and some also disabled, so the form offers
        // none of these commands even though the layout methods still add them to the menus and
        // toolbar.
        this.menuItemPageSetup.setVisible(false);		
        this.btnSave.setVisible(false);		
        this.btnPrint.setVisible(false);		
        this.btnPrintPreview.setVisible(false);		
        this.kDSeparator2.setVisible(false);		
        this.menuItemPrint.setVisible(false);		
        this.menuItemPrintPreview.setVisible(false);		
        this.kDSeparator4.setVisible(false);		
        this.kDSeparator4.setEnabled(false);		
        this.rMenuItemSubmit.setVisible(false);
        this.rMenuItemSubmit.setEnabled(false);
        this.rMenuItemSubmitAndAddNew.setVisible(false);
        this.rMenuItemSubmitAndAddNew.setEnabled(false);
        this.rMenuItemSubmitAndPrint.setVisible(false);
        this.rMenuItemSubmitAndPrint.setEnabled(false);
        this.btnReset.setEnabled(false);
        this.btnReset.setVisible(false);
        // contCompany		
        this.contCompany.setBoundLabelText(resHelper.getString("contCompany.boundLabelText"));		
        this.contCompany.setBoundLabelLength(100);		
        this.contCompany.setBoundLabelUnderline(true);
        // contClientId		
        this.contClientId.setBoundLabelText(resHelper.getString("contClientId.boundLabelText"));		
        this.contClientId.setBoundLabelLength(100);		
        this.contClientId.setBoundLabelUnderline(true);
        // contClientSecret		
        this.contClientSecret.setBoundLabelText(resHelper.getString("contClientSecret.boundLabelText"));		
        this.contClientSecret.setBoundLabelLength(100);		
        this.contClientSecret.setBoundLabelUnderline(true);
        // contHttpAddress		
        this.contHttpAddress.setBoundLabelText(resHelper.getString("contHttpAddress.boundLabelText"));		
        this.contHttpAddress.setBoundLabelLength(100);		
        this.contHttpAddress.setBoundLabelUnderline(true);
        // contBillName		
        this.contBillName.setBoundLabelText(resHelper.getString("contBillName.boundLabelText"));		
        this.contBillName.setBoundLabelLength(100);		
        this.contBillName.setBoundLabelUnderline(true);
        // contMatchField		
        this.contMatchField.setBoundLabelText(resHelper.getString("contMatchField.boundLabelText"));		
        this.contMatchField.setBoundLabelLength(100);		
        this.contMatchField.setBoundLabelUnderline(true);
        // contMatchFieldValue		
        this.contMatchFieldValue.setBoundLabelText(resHelper.getString("contMatchFieldValue.boundLabelText"));		
        this.contMatchFieldValue.setBoundLabelLength(100);		
        this.contMatchFieldValue.setBoundLabelUnderline(true);
        // contStatus		
        this.contStatus.setBoundLabelText(resHelper.getString("contStatus.boundLabelText"));		
        this.contStatus.setBoundLabelLength(100);		
        this.contStatus.setBoundLabelUnderline(true);
        // contDrawer		
        this.contDrawer.setBoundLabelText(resHelper.getString("contDrawer.boundLabelText"));		
        this.contDrawer.setBoundLabelLength(100);		
        this.contDrawer.setBoundLabelUnderline(true);
        // contAuditor		
        this.contAuditor.setBoundLabelText(resHelper.getString("contAuditor.boundLabelText"));		
        this.contAuditor.setBoundLabelLength(100);		
        this.contAuditor.setBoundLabelUnderline(true);
        // contPayee		
        this.contPayee.setBoundLabelText(resHelper.getString("contPayee.boundLabelText"));		
        this.contPayee.setBoundLabelLength(100);		
        this.contPayee.setBoundLabelUnderline(true);
        // contOpType		
        this.contOpType.setBoundLabelText(resHelper.getString("contOpType.boundLabelText"));		
        this.contOpType.setBoundLabelLength(100);		
        this.contOpType.setBoundLabelUnderline(true);
        // contCaPassword		
        this.contCaPassword.setBoundLabelText(resHelper.getString("contCaPassword.boundLabelText"));		
        this.contCaPassword.setBoundLabelLength(100);		
        this.contCaPassword.setBoundLabelUnderline(true);
        // txtBillBosType		
        this.txtBillBosType.setVisible(false);
        // txtMatchField		
        this.txtMatchField.setVisible(false);
        // descriptionContainer		
        this.descriptionContainer.setBoundLabelText(resHelper.getString("descriptionContainer.boundLabelText"));		
        // The description label is 98 pixels wide instead of 100, one of the few sizes that
        // departs from the common pattern.
        this.descriptionContainer.setBoundLabelLength(98);		
        this.descriptionContainer.setBoundLabelUnderline(true);
        // kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));		
        this.kDLabelContainer1.setBoundLabelLength(100);		
        this.kDLabelContainer1.setBoundLabelUnderline(true);
        // contBankAccount		
        this.contBankAccount.setBoundLabelText(resHelper.getString("contBankAccount.boundLabelText"));		
        this.contBankAccount.setBoundLabelUnderline(true);		
        this.contBankAccount.setBoundLabelLength(100);
        // contAddressPhone		
        this.contAddressPhone.setBoundLabelText(resHelper.getString("contAddressPhone.boundLabelText"));		
        this.contAddressPhone.setBoundLabelUnderline(true);		
        this.contAddressPhone.setBoundLabelLength(100);
        // txtPwyeeTxt		
        this.txtPwyeeTxt.setVisible(false);
        // txtCheckerTxt		
        this.txtCheckerTxt.setVisible(false);
        // txtDrawerTxt		
        this.txtDrawerTxt.setVisible(false);
        // kdpfKDLayout
        this.kdpfKDLayout.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(new Color(0xFF, 0xFF, 0xFF),new Color(0x94, 0x91, 0x8C)),resHelper.getString("kdpfKDLayout.border.title")));
        // prmtCompany		
        this.prmtCompany.setDisplayFormat("$name$");		
        // The company prompt shows the organisation name but edits and commits by number, so
        // typing a number selects the unit while the name is what appears.
        this.prmtCompany.setEditFormat("$number$");		
        this.prmtCompany.setQueryInfo("com.dornemex.eas.qm.common.app.F7FullOrgUnitQuery");		
        this.prmtCompany.setCommitFormat("$number$");		
        // Company, client id, client secret and HTTP address are the controls marked required
        // here; the three text fields are also capped at 200 characters.
        this.prmtCompany.setRequired(true);
        // txtClientId		
        this.txtClientId.setMaxLength(200);		
        this.txtClientId.setRequired(true);
        // txtClientSecret		
        this.txtClientSecret.setMaxLength(200);		
        this.txtClientSecret.setRequired(true);
        // txtHttpAddress		
        this.txtHttpAddress.setMaxLength(200);		
        this.txtHttpAddress.setRequired(true);
        // txtMatchFieldValue		
        this.txtMatchFieldValue.setMaxLength(255);
        // comboStatus		
        this.comboStatus.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.im.PwySettingStatusEnum").toArray());		
        this.comboStatus.setEnabled(false);
        // prmtDrawer		
        this.prmtDrawer.setDisplayFormat("$name$");		
        // Drawer and auditor prompts query users, show the name and edit and commit by number.
        this.prmtDrawer.setEditFormat("$number$");		
        this.prmtDrawer.setQueryInfo("com.dornemex.eas.base.permission.app.UserSimpleQuery");		
        this.prmtDrawer.setCommitFormat("$number$");
        // prmtAuditor		
        this.prmtAuditor.setEditFormat("$number$");		
        this.prmtAuditor.setCommitFormat("$number$");		
        this.prmtAuditor.setDisplayFormat("$name$");		
        this.prmtAuditor.setQueryInfo("com.dornemex.eas.base.permission.app.UserSimpleQuery");
        // prmtPayee		
        this.prmtPayee.setEditFormat("$name$");		
        this.prmtPayee.setCommitFormat("$name$");		
        this.prmtPayee.setDisplayFormat("$name$");		
        this.prmtPayee.setQueryInfo("com.dornemex.eas.basedata.person.app.PersonQuery");
        // comboOpType		
        this.comboOpType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.im.OPTypeEnum").toArray());
        // description		
        this.description.setMaxLength(255);
        // txtSecretKey		
        this.txtSecretKey.setMaxLength(88);
        // txtBankAccount		
        this.txtBankAccount.setMaxLength(300);
        // txtAddressPhone		
        this.txtAddressPhone.setMaxLength(300);
        // kDFpdkType		
        this.kDFpdkType.setText(resHelper.getString("kDFpdkType.text"));
        // The checkbox listener always brackets the hook: beforeActionPerformed first, then
        // kDFpdkType_actionPerformed, any exception passed to handUIException instead of escaping,
        // and afterActionPerformed in finally so it runs even when the hook fails.
        this.kDFpdkType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                beforeActionPerformed(e);
                try {
                    kDFpdkType_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                } finally {
                    afterActionPerformed(e);
                }
            }
        });

        // contConfirmPassword		
        this.contConfirmPassword.setBoundLabelText(resHelper.getString("contConfirmPassword.boundLabelText"));		
        this.contConfirmPassword.setBoundLabelLength(100);		
        this.contConfirmPassword.setBoundLabelUnderline(true);

		// Bindings are registered only after every control exists, because each binding holds a
		// reference to its control; registering earlier would bind null fields.
		registerBindings();		
        // registerUIState is called last and currently registers nothing.
        registerUIState();
	}

	/**
	 * output getUIMultiToolBar method
	 */
	public KDToolBar[] getUIMultiToolBar() {
		// Builds the result from the superclass toolbars only, so this form adds no toolbar of its
		// own.
		java.util.List list = new ArrayList();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null) {
			// A null array from the superclass is skipped, giving an empty result array instead of
			// a NullPointerException.
			list.addAll(Arrays.asList(bars));
		}
		// The target array is sized to the list, so toArray fills it directly; with two parent
		// toolbars the result has length 2.
		return (KDToolBar[]) list.toArray(new KDToolBar[list.size()]);
	}

	/**
	 * output initUIContentLayout method
	 */
	public void initUIContentLayout()
	{
		// Null layout means every child is placed by the absolute rectangles below; the form is
		// 600 by 305 pixels.
		this.setBounds(new Rectangle(10, 10, 600, 305));
		this.setLayout(null);
		// Label rows use two columns, x 15 and x 318, each 270 wide and 19 high, stacked every 24
		// pixels: y 8, 32, 56, 80, 104, 128 and 152, for example company at (15, 8) and operation
		// type at (318, 8).
		contCompany.setBounds(new Rectangle(15, 8, 270, 19));
		this.add(contCompany, null);
		contClientId.setBounds(new Rectangle(15, 80, 270, 19));
		this.add(contClientId, null);
		contClientSecret.setBounds(new Rectangle(318, 80, 270, 19));
		this.add(contClientSecret, null);
		contHttpAddress.setBounds(new Rectangle(318, 56, 270, 19));
		this.add(contHttpAddress, null);
		contBillName.setBounds(new Rectangle(15, 32, 270, 19));
		this.add(contBillName, null);
		contMatchField.setBounds(new Rectangle(318, 32, 270, 19));
		this.add(contMatchField, null);
		contMatchFieldValue.setBounds(new Rectangle(15, 56, 270, 19));
		this.add(contMatchFieldValue, null);
		contStatus.setBounds(new Rectangle(15, 128, 270, 19));
		this.add(contStatus, null);
		contDrawer.setBounds(new Rectangle(318, 128, 270, 19));
		this.add(contDrawer, null);
		contAuditor.setBounds(new Rectangle(15, 152, 270, 19));
		this.add(contAuditor, null);
		contPayee.setBounds(new Rectangle(318, 152, 270, 19));
		this.add(contPayee, null);
		contOpType.setBounds(new Rectangle(318, 8, 270, 19));
		this.add(contOpType, null);
		contCaPassword.setBounds(new Rectangle(15, 104, 270, 19));
		this.add(contCaPassword, null);
		// The hidden text fields get bounds that overlap visible rows; since they are invisible,
		// the overlap does not show.
		txtBillBosType.setBounds(new Rectangle(162, 77, 170, 19));
		this.add(txtBillBosType, null);
		txtMatchField.setBounds(new Rectangle(362, 38, 170, 19));
		this.add(txtMatchField, null);
		// Description spans the full width at y 224 and is 23 high, four pixels taller than the
		// single-line rows.
		descriptionContainer.setBounds(new Rectangle(15, 224, 576, 23));
		this.add(descriptionContainer, null);
		kDLabelContainer1.setBounds(new Rectangle(318, 104, 270, 19));
		this.add(kDLabelContainer1, null);
		// Bank account and address-phone are full-width rows, 574 wide, at y 176 and y 200, below
		// the two-column block.
		contBankAccount.setBounds(new Rectangle(15, 176, 574, 19));
		this.add(contBankAccount, null);
		contAddressPhone.setBounds(new Rectangle(15, 200, 574, 19));
		this.add(contAddressPhone, null);
		txtPwyeeTxt.setBounds(new Rectangle(162, 53, 170, 19));
		this.add(txtPwyeeTxt, null);
		txtCheckerTxt.setBounds(new Rectangle(162, 9, 170, 19));
		this.add(txtCheckerTxt, null);
		txtDrawerTxt.setBounds(new Rectangle(162, 31, 170, 19));
		this.add(txtDrawerTxt, null);
		// The bottom panel starts at x 1 and is 598 wide by 53 high; its border draws the bundle
		// title.
		kdpfKDLayout.setBounds(new Rectangle(1, 253, 598, 53));
		this.add(kdpfKDLayout, null);
		//contCompany
		contCompany.setBoundEditor(prmtCompany);
		//contClientId
		contClientId.setBoundEditor(txtClientId);
		//contClientSecret
		contClientSecret.setBoundEditor(txtClientSecret);
		//contHttpAddress
		contHttpAddress.setBoundEditor(txtHttpAddress);
		//contBillName
		contBillName.setBoundEditor(prmtBillName);
		//contMatchField
		contMatchField.setBoundEditor(prmtMatchField);
		//contMatchFieldValue
		contMatchFieldValue.setBoundEditor(txtMatchFieldValue);
		//contStatus
		contStatus.setBoundEditor(comboStatus);
		//contDrawer
		contDrawer.setBoundEditor(prmtDrawer);
		//contAuditor
		contAuditor.setBoundEditor(prmtAuditor);
		//contPayee
		contPayee.setBoundEditor(prmtPayee);
		//contOpType
		contOpType.setBoundEditor(comboOpType);
		//contCaPassword
		contCaPassword.setBoundEditor(txtCaPassword);
		//descriptionContainer
		descriptionContainer.setBoundEditor(kDScrollPane1);
		//kDScrollPane1
		kDScrollPane1.getViewport().add(description, null);
		//kDLabelContainer1
		kDLabelContainer1.setBoundEditor(txtSecretKey);
		//contBankAccount
		contBankAccount.setBoundEditor(txtBankAccount);
		//contAddressPhone
		contAddressPhone.setBoundEditor(txtAddressPhone);
		//kdpfKDLayout
		kdpfKDLayout.setLayout(null);		kDFpdkType.setBounds(new Rectangle(15, 18, 140, 19));
		kdpfKDLayout.add(kDFpdkType, null);
		// Confirm password is placed at x 318 inside the panel, lining up with the form's right
		// column, and is 263 wide instead of 270.
		contConfirmPassword.setBounds(new Rectangle(318, 16, 263, 19));
		kdpfKDLayout.add(contConfirmPassword, null);
		//contConfirmPassword
		contConfirmPassword.setBoundEditor(txtConfirmPassword);

	}

	/**
	 * output initUIMenuBarLayout method
	 */
	public void initUIMenuBarLayout()
	{
		// Menus appear left to right in the order they are added.
		this.menuBar.add(menuFile);
		this.menuBar.add(menuEdit);
		this.menuBar.add(MenuService);
		this.menuBar.add(menuView);
		this.menuBar.add(menuBiz);
		this.menuBar.add(menuTool);
		this.menuBar.add(menuHelp);
		//menuFile
		menuFile.add(menuItemAddNew);
		menuFile.add(kDSeparator1);
		menuFile.add(menuItemCloudFeed);
		menuFile.add(menuItemSave);
		menuFile.add(menuItemCloudScreen);
		menuFile.add(menuItemSubmit);
		menuFile.add(menuItemCloudShare);
		menuFile.add(menuSubmitOption);
		menuFile.add(kdSeparatorFWFile1);
		// The three radio submit items are added here even though jbInit hides and disables them,
		// so they hold menu positions without being shown.
		menuFile.add(rMenuItemSubmit);
		menuFile.add(rMenuItemSubmitAndAddNew);
		menuFile.add(rMenuItemSubmitAndPrint);
		menuFile.add(separatorFile1);
		menuFile.add(MenuItemAttachment);
		menuFile.add(kDSeparator2);
		menuFile.add(menuItemPageSetup);
		menuFile.add(menuItemPrint);
		menuFile.add(menuItemPrintPreview);
		menuFile.add(kDSeparator3);
		menuFile.add(menuItemExitCurrent);
		//menuSubmitOption
		menuSubmitOption.add(chkMenuItemSubmitAndAddNew);
		menuSubmitOption.add(chkMenuItemSubmitAndPrint);
		//menuEdit
		menuEdit.add(menuItemCopy);
		menuEdit.add(menuItemEdit);
		menuEdit.add(menuItemRemove);
		menuEdit.add(kDSeparator4);
		menuEdit.add(menuItemReset);
		//MenuService
		MenuService.add(MenuItemKnowStore);
		MenuService.add(MenuItemAnwser);
		MenuService.add(SepratorService);
		MenuService.add(MenuItemRemoteAssist);
		//menuView
		menuView.add(menuItemFirst);
		menuView.add(menuItemPre);
		menuView.add(menuItemNext);
		menuView.add(menuItemLast);
		//menuBiz
		menuBiz.add(menuItemCancelCancel);
		menuBiz.add(menuItemCancel);
		//menuTool
		menuTool.add(menuItemMsgFormat);
		menuTool.add(menuItemSendMessage);
		menuTool.add(menuItemCalculator);
		menuTool.add(menuItemToolBarCustom);
		//menuHelp
		menuHelp.add(menuItemHelp);
		menuHelp.add(kDSeparator12);
		menuHelp.add(menuItemRegPro);
		menuHelp.add(menuItemPersonalSite);
		menuHelp.add(helpseparatorDiv);
		menuHelp.add(menuitemProductval);
		menuHelp.add(kDSeparatorProduct);
		menuHelp.add(menuItemAbout);

	}

	/**
	 * output initUIToolBarLayout method
	 */
	public void initUIToolBarLayout()
	{
		// Toolbar buttons appear in add order; reset, save, page setup, print and print preview
		// are added but were hidden in jbInit.
		this.toolBar.add(btnAddNew);
		this.toolBar.add(btnCloud);
		this.toolBar.add(btnXunTong);
		this.toolBar.add(btnEdit);
		this.toolBar.add(kDSeparatorCloud);
		this.toolBar.add(btnReset);
		this.toolBar.add(btnSave);
		this.toolBar.add(btnSubmit);
		this.toolBar.add(btnCancelCancel);
		this.toolBar.add(btnCancel);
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


	}

	/**
	 * output registerBindings method
	 */
	private void registerBindings(){
		// Each binding ties a record property to a control property: text for text fields, data
		// for prompts, selectedItem for combos and selected for the checkbox. drawertxt,
		// checkertxt and pwyeetxt are each bound twice, once to a hidden text field and once to a
		// prompt, so loadFields and storeFields handle both controls for the same property.
		dataBinder.registerBinding("billBosType", String.class, this.txtBillBosType, "text");		dataBinder.registerBinding("matchField", String.class, this.txtMatchField, "text");		dataBinder.registerBinding("pwyeetxt", String.class, this.txtPwyeeTxt, "text");		dataBinder.registerBinding("checkertxt", String.class, this.txtCheckerTxt, "text");		dataBinder.registerBinding("drawertxt", String.class, this.txtDrawerTxt, "text");		dataBinder.registerBinding("company", com.dornemex.eas.basedata.org.FullOrgUnitInfo.class, this.prmtCompany, "data");		dataBinder.registerBinding("clientId", String.class, this.txtClientId, "text");		dataBinder.registerBinding("clientSecret", String.class, this.txtClientSecret, "text");		dataBinder.registerBinding("httpAddress", String.class, this.txtHttpAddress, "text");		dataBinder.registerBinding("billName", String.class, this.prmtBillName, "data");		dataBinder.registerBinding("matchFieldValue", String.class, this.txtMatchFieldValue, "text");		dataBinder.registerBinding("status", com.dornemex.eas.tm.im.PwySettingStatusEnum.class, this.comboStatus, "selectedItem");		dataBinder.registerBinding("drawertxt", String.class, this.prmtDrawer, "data");		dataBinder.registerBinding("checkertxt", String.class, this.prmtAuditor, "data");		dataBinder.registerBinding("pwyeetxt", String.class, this.prmtPayee, "data");		dataBinder.registerBinding("opType", com.dornemex.eas.tm.im.OPTypeEnum.class, this.comboOpType, "selectedItem");		dataBinder.registerBinding("caPassword", String.class, this.txtCaPassword, "text");		dataBinder.registerBinding("description", String.class, this.description, "text");		dataBinder.registerBinding("secretKey", String.class, this.txtSecretKey, "text");		dataBinder.registerBinding("bankAccount", String.class, this.txtBankAccount, "text");		dataBinder.registerBinding("addressPhone", String.class, this.txtAddressPhone, "text");		dataBinder.registerBinding("fpdkType", boolean.class, this.kDFpdkType, "selected");		dataBinder.registerBinding("confirmPassword", String.class, this.txtConfirmPassword, "text");	}
	protected void initUIP() {
		// Only delegates to the superclass; it is called from the constructor after jbInit.
		super.initUIP();
	}
	/**
	 * Lists the record properties to load for this form; it names the same properties as the
	 * bindings plus the company sub-fields.
	 */
	public SelectorItemCollection getSelectors() {
		SelectorItemCollection sic = new SelectorItemCollection();
        // The selector.all system property is read on every call; when it is unset or empty the
        // value defaults to true.
        String selectorAll = System.getProperty("selector.all");
        if(StringUtils.isEmpty(selectorAll)) {
        	selectorAll = "true";
        }
        sic.add(new SelectorItemInfo("billBosType"));
        sic.add(new SelectorItemInfo("matchField"));
        sic.add(new SelectorItemInfo("pwyeetxt"));
        sic.add(new SelectorItemInfo("checkertxt"));
        sic.add(new SelectorItemInfo("drawertxt"));
        // The comparison ignores case, so TRUE or True also load every company field; any other
        // value, such as false or yes, loads only company id, number and name.
        if(selectorAll.equalsIgnoreCase("true")) {
            sic.add(new SelectorItemInfo("company.*"));
        } else {
		sic.add(new SelectorItemInfo("company.id"));
		sic.add(new SelectorItemInfo("company.number"));
		sic.add(new SelectorItemInfo("company.name"));
        }
        sic.add(new SelectorItemInfo("clientId"));
        sic.add(new SelectorItemInfo("clientSecret"));
        sic.add(new SelectorItemInfo("httpAddress"));
        sic.add(new SelectorItemInfo("billName"));
        sic.add(new SelectorItemInfo("matchFieldValue"));
        sic.add(new SelectorItemInfo("status"));
        sic.add(new SelectorItemInfo("opType"));
        sic.add(new SelectorItemInfo("caPassword"));
        sic.add(new SelectorItemInfo("description"));
        sic.add(new SelectorItemInfo("secretKey"));
        sic.add(new SelectorItemInfo("bankAccount"));
        sic.add(new SelectorItemInfo("addressPhone"));
        sic.add(new SelectorItemInfo("fpdkType"));
        sic.add(new SelectorItemInfo("confirmPassword"));
		return sic;
    }        

	/**
	 * output registerUIState method
	 */
	private void registerUIState(){
	}
	/**
	 * Server-side handler class name used by prepareInit and by both prepare methods for the
	 * actions.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.im.basedata.app.PwySettingEditUIHandler";
	}
	public IUIActionPostman prepareInit() {
		// The superclass may return null; in that case no request context is attached and null is
		// returned unchanged.
		IUIActionPostman clientHanlder = super.prepareInit();
		if (clientHanlder != null) {
			// A fresh RequestContext carrying the handler class name is attached to the postman on
			// every call.
			RequestContext request = new RequestContext();
			request.setClassName(getUIHandlerClassName());
			clientHanlder.setRequestContext(request);
		}
		return clientHanlder;
		}
	/**
	 * output isPrepareInit method
	 */
	public boolean isPrepareInit() {
	    // Reports false regardless of state.
	    return false;
	}
	/**
	 * output setDataObject method
	 */
	public void setDataObject(IObjectValue dataObject) {
		// The object is passed to the superclass before being cast, so the superclass stores it
		// first; a value that is not a PwySettingInfo makes the cast throw ClassCastException
		// after that store.
		IObjectValue ov = dataObject;
		super.setDataObject(ov);
			this.editData = (PwySettingInfo)ov;


	}
	/**
	 * output loadFields method
	 */
	public void loadFields() {
		// Copies values from the bound record into the controls using the bindings from
		// registerBindings.
		dataBinder.loadFields();
	}
		

	/**
	 * output storeFields method
	 */
	public void storeFields(){
		// Copies control values back into the bound record through the same bindings, the reverse
		// of loadFields.
		dataBinder.storeFields();
	}
		

	/**
	 * output registerValidator method
	 */
	protected void registerValidator() {
		// Installs the subclass-supplied validator, then registers every bound property for the
		// Save operation; drawertxt, checkertxt and pwyeetxt are each registered twice, matching
		// their double binding.
		this.getValidateHelper().setCustomValidator(this.getValidator());
		//billBosType
		getValidateHelper().registerBindProperty("billBosType", "Save");
        //matchField
		getValidateHelper().registerBindProperty("matchField", "Save");
        //pwyeetxt
		getValidateHelper().registerBindProperty("pwyeetxt", "Save");
        //checkertxt
		getValidateHelper().registerBindProperty("checkertxt", "Save");
        //drawertxt
		getValidateHelper().registerBindProperty("drawertxt", "Save");
        //company
		getValidateHelper().registerBindProperty("company", "Save");
        //clientId
		getValidateHelper().registerBindProperty("clientId", "Save");
        //clientSecret
		getValidateHelper().registerBindProperty("clientSecret", "Save");
        //httpAddress
		getValidateHelper().registerBindProperty("httpAddress", "Save");
        //billName
		getValidateHelper().registerBindProperty("billName", "Save");
        //matchFieldValue
		getValidateHelper().registerBindProperty("matchFieldValue", "Save");
        //status
		getValidateHelper().registerBindProperty("status", "Save");
        //drawertxt
		getValidateHelper().registerBindProperty("drawertxt", "Save");
        //checkertxt
		getValidateHelper().registerBindProperty("checkertxt", "Save");
        //pwyeetxt
		getValidateHelper().registerBindProperty("pwyeetxt", "Save");
        //opType
		getValidateHelper().registerBindProperty("opType", "Save");
        //caPassword
		getValidateHelper().registerBindProperty("caPassword", "Save");
        //description
		getValidateHelper().registerBindProperty("description", "Save");
        //secretKey
		getValidateHelper().registerBindProperty("secretKey", "Save");
        //bankAccount
		getValidateHelper().registerBindProperty("bankAccount", "Save");
        //addressPhone
		getValidateHelper().registerBindProperty("addressPhone", "Save");
        //fpdkType
		getValidateHelper().registerBindProperty("fpdkType", "Save");
        //confirmPassword
		getValidateHelper().registerBindProperty("confirmPassword", "Save");
        

	}
	/**
	 * output setOprtState method
	 */
	 public void setOprtState(String oprtType) {
		// The superclass call comes first, so any state it records is in place before the check
		// below.
		super.setOprtState(oprtType);
		// Each comparison puts the constant on the left, so a null oprtState gives false instead
		// of throwing.
		if ("ADDNEW".equals(oprtState)|| "EDIT".equals(oprtState)|| "VIEW".equals(oprtState)) 
		{ 
		} 
	 }
	/**
	 * output kDFpdkType_actionPerformed method
	 */
	protected void kDFpdkType_actionPerformed(ActionEvent e) throws Exception
	{
	}

	/**
	 * output actionCAPwdShow_actionPerformed method
	 */
	public void actionCAPwdShow_actionPerformed(ActionEvent e) throws Exception
	{
	}

	/**
	 * output actionConfirmPwdShow_actionPerformed method
	 */
	public void actionConfirmPwdShow_actionPerformed(ActionEvent e) throws Exception
	{
	}

	/**
	 * output prepareActionCAPwdShow method
	 */
	public RequestContext prepareActionCAPwdShow(IItemAction itemAction)throws Exception
	{
		// Builds a request naming the handler class for the CA-password action; the itemAction
		// argument is not read.
		RequestContext request = new RequestContext();
		if(request!=null)request.setClassName(getUIHandlerClassName());
		return request;
	}
		    /**
		     * Returns false in every case.
		     */
		    public boolean isPrepareActionCAPwdShow() {
	   		    return false;
	    }
    

	/**
	 * output prepareActionConfirmPwdShow method
	 */
	public RequestContext prepareActionConfirmPwdShow(IItemAction itemAction)throws Exception
	{
		// Same construction as prepareActionCAPwdShow, for the confirm-password action.
		RequestContext request = new RequestContext();
		if(request!=null)request.setClassName(getUIHandlerClassName());
		return request;
	}
		    /**
		     * Returns false in every case.
		     */
		    public boolean isPrepareActionConfirmPwdShow() {
	   		    return false;
	    }
    

	/**
	 * output ActionCAPwdShow class
	 */
	protected class ActionCAPwdShow extends ItemAction {

		/**
		 * The no-argument form delegates with a null UI object.
		 */
		public ActionCAPwdShow()
		{
			this(null);
		}

		/**
		 * Name and both descriptions come from bundle keys prefixed with the class name, read
		 * through the outer form's resHelper, which is why jbInit sets resHelper before creating
		 * this action.
		 */
		public ActionCAPwdShow(IUIObject uiObject)
		{
			super(uiObject);
			String tmp;
			tmp = resHelper.getString("ActionCAPwdShow.SHORT_DESCRIPTION");
			this.putValue(ItemAction.SHORT_DESCRIPTION, tmp);
			tmp = resHelper.getString("ActionCAPwdShow.LONG_DESCRIPTION");
			this.putValue(ItemAction.LONG_DESCRIPTION, tmp);
			tmp = resHelper.getString("ActionCAPwdShow.NAME");
			this.putValue(ItemAction.NAME, tmp);
		}

        /**
         * Runs when the action fires and hands the work back to the outer form.
         */
        public void actionPerformed(ActionEvent e)
        {
            // The organisation key is put into the UI context under ORG.PK before dispatch, so the
            // handler call below can read it from there.
            getUIContext().put("ORG.PK",AbstractPwySettingEditUI.this.getOrgPK(this));
            // Dispatch names the target method as a string, so renaming
            // actionCAPwdShow_actionPerformed requires changing this string too.
            innerActionPerformed("eas", AbstractPwySettingEditUI.this, "ActionCAPwdShow", "actionCAPwdShow_actionPerformed", e);
        }
	}

	/**
	 * output ActionConfirmPwdShow class
	 */
	protected class ActionConfirmPwdShow extends ItemAction {

		/**
		 * The no-argument form delegates with a null UI object.
		 */
		public ActionConfirmPwdShow()
		{
			this(null);
		}

		/**
		 * Reads its three texts from bundle keys prefixed with ActionConfirmPwdShow, through the
		 * outer form's resHelper.
		 */
		public ActionConfirmPwdShow(IUIObject uiObject)
		{
			super(uiObject);
			String tmp;
			tmp = resHelper.getString("ActionConfirmPwdShow.SHORT_DESCRIPTION");
			this.putValue(ItemAction.SHORT_DESCRIPTION, tmp);
			tmp = resHelper.getString("ActionConfirmPwdShow.LONG_DESCRIPTION");
			this.putValue(ItemAction.LONG_DESCRIPTION, tmp);
			tmp = resHelper.getString("ActionConfirmPwdShow.NAME");
			this.putValue(ItemAction.NAME, tmp);
		}

        /**
         * Mirrors ActionCAPwdShow.actionPerformed for the confirm-password action.
         */
        public void actionPerformed(ActionEvent e)
        {
            // ORG.PK is put into the UI context first, as in the other action, so the handler sees
            // the current organisation key.
            getUIContext().put("ORG.PK",AbstractPwySettingEditUI.this.getOrgPK(this));
            // The target method name is passed as a string and must match
            // actionConfirmPwdShow_actionPerformed exactly.
            innerActionPerformed("eas", AbstractPwySettingEditUI.this, "ActionConfirmPwdShow", "actionConfirmPwdShow_actionPerformed", e);
        }
	}

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK() {
        // The metadata key combines this package with the name PwySettingEditUI, not with the
        // abstract class's own name.
        return new MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "PwySettingEditUI");
    }

}
