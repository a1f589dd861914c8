/*
 * Declares the controls of the income invoice filter dialog: two date pickers, three combo boxes,
 * four text fields, a company prompt box and two radio buttons. The constructor runs jbInit, which
 * assigns the resource bundle and title and creates and names every control, then calls initUIP.
 * initUIContentLayout then adds all twelve controls to one header panel in a fixed order. The
 * handler and metadata for this screen are identified only by string values returned from
 * getUIHandlerClassName and getMetaDataPK.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDRadioButton;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemCollection;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.base.param.IParamControl;
import com.dornemex.eas.base.param.ParamControlFactory;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.basedata.org.client.f7.NewCompanyF7;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.scm.common.client.SCMBillFilterUI;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.scm.common.filter.ColConnFilterElement;
import com.dornemex.eas.scm.common.filter.CompositeFilterElement;
import com.dornemex.eas.scm.common.filter.RangeFilterElement;
import com.dornemex.eas.scm.common.filter.SingleFilterElement;
import com.dornemex.eas.scm.common.util.SCMQueryFormat;
import com.dornemex.eas.scm.common.verify.VerifyItem;
import com.dornemex.eas.scm.common.verify.VerifyType;
import com.dornemex.eas.tm.im.FilterCommonStatusEnum;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IncomeStatusEnum;
import com.dornemex.eas.tm.im.InvoiceCCStatusEnum;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.util.StringUtils;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashSet;
import java.util.Set;
import org.apache.log4j.Logger;

/**
 * Abstract subclass of SCMBillFilterUI, which supplies resHelper and setUITitle; a concrete
 * subclass is what gets instantiated.
 */
public abstract class AbstractIncomeInvoiceFilterUI extends SCMBillFilterUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractIncomeInvoiceFilterUI.class);
    /**
     * The two date pickers become the first two cells of the header grid, so they sit side by side
     * on the top row.
     */
    protected KDDatePicker bizDateFrom;
    protected KDDatePicker bizDateTo;
    protected KDComboBox kDComboAuthenticateStatus;
    protected KDComboBox kDComboInvoiceType;
    protected KDComboBox kDComboStatus;
    protected KDTextField kDTextBillingCompany;
    protected KDTextField kDTextInvoiceCode;
    protected KDTextField kDTextInvoiceNumber;
    protected KDTextField kDTextTaxNumber;
    protected KDBizPromptBox prmtCompany;
    protected KDRadioButton radioEntry;
    protected KDRadioButton radioHead;

    /**
     * jbInit runs before initUIP, so every control field is non-null by the time initUIP runs.
     */
    public AbstractIncomeInvoiceFilterUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Must come before setUITitle, which reads the "this.title" string from this bundle.
        this.resHelper = new ResourceBundleHelper(AbstractIncomeInvoiceFilterUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.bizDateFrom = new KDDatePicker();
        this.bizDateFrom.setName("bizDateFrom");
        this.bizDateTo = new KDDatePicker();
        this.bizDateTo.setName("bizDateTo");
        this.kDComboAuthenticateStatus = new KDComboBox();
        this.kDComboAuthenticateStatus.setName("kDComboAuthenticateStatus");
        this.kDComboInvoiceType = new KDComboBox();
        this.kDComboInvoiceType.setName("kDComboInvoiceType");
        this.kDComboStatus = new KDComboBox();
        this.kDComboStatus.setName("kDComboStatus");
        this.kDTextBillingCompany = new KDTextField();
        this.kDTextBillingCompany.setName("kDTextBillingCompany");
        this.kDTextInvoiceCode = new KDTextField();
        this.kDTextInvoiceCode.setName("kDTextInvoiceCode");
        this.kDTextInvoiceNumber = new KDTextField();
        this.kDTextInvoiceNumber.setName("kDTextInvoiceNumber");
        this.kDTextTaxNumber = new KDTextField();
        this.kDTextTaxNumber.setName("kDTextTaxNumber");
        // The prompt box only gets a name here; this class sets no query, selector or filter on
        // it.
        this.prmtCompany = new KDBizPromptBox();
        this.prmtCompany.setName("prmtCompany");
        // Both radio buttons are only created and named; this class adds no ButtonGroup and no
        // listener to them.
        this.radioEntry = new KDRadioButton();
        this.radioEntry.setName("radioEntry");
        this.radioHead = new KDRadioButton();
        this.radioHead.setName("radioHead");
        registerBindings();
    }

    public void initUIContentLayout()
    {
        // Replaces whatever layout manager the superclass set, so the components added below are
        // arranged only by BorderLayout.
        this.setLayout(new java.awt.BorderLayout());
        // Three columns with zero rows means rows grow as needed. The twelve controls fill exactly
        // four rows, read left to right. The first row holds bizDateFrom, bizDateTo and
        // kDComboAuthenticateStatus, and the last holds prmtCompany, radioEntry and radioHead.
        // Inserting or removing a control shifts every later control by one cell.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(bizDateFrom);
        head.add(bizDateTo);
        head.add(kDComboAuthenticateStatus);
        head.add(kDComboInvoiceType);
        head.add(kDComboStatus);
        head.add(kDTextBillingCompany);
        head.add(kDTextInvoiceCode);
        head.add(kDTextInvoiceNumber);
        head.add(kDTextTaxNumber);
        head.add(prmtCompany);
        head.add(radioEntry);
        head.add(radioHead);
        // Only the NORTH region is filled; no component is added to CENTER in this method.
        this.add(head, java.awt.BorderLayout.NORTH);
    }

    private void registerBindings()
    {
    }

    /**
     * The handler is named by a plain string that the compiler does not check; renaming the
     * handler class requires changing this literal.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.app.IncomeInvoiceFilterUIHandler";
    }

    /**
     * The package string plus the screen name form the metadata key this dialog reports; both must
     * match the metadata entry for the screen.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "IncomeInvoiceFilterUI");
    }
}
