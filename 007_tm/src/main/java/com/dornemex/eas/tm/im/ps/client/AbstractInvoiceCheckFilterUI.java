/*
 * Builds a filter panel on top of SCMBillFilterUI. The constructor lets the base class finish
 * first. jbInit then creates and names a table, a text field, a company prompt box and ten radio
 * buttons, and initUIP runs once every field holds a control. initUIContentLayout places all
 * thirteen controls in a three-column grid at the top of the panel. The title comes from a
 * resource bundle keyed by this class's name, and getUIHandlerClassName and getMetaDataPK link the
 * screen to a handler class named by a string and to its metadata entry.
 */
package com.dornemex.eas.tm.im.ps.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.appframework.syncUI.MonitorInfo;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDRadioButton;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemCollection;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.bos.util.backport.Arrays;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.scm.common.client.SCMBillFilterUI;
import com.dornemex.eas.tm.common.invoicePool.TjbbStatusEnum;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.client.MySwingWork;
import com.dornemex.eas.tm.im.client.MyThreadPool;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.pool.PoolDiskPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.ps.CheckQueryDataInfo;
import com.dornemex.eas.tm.im.ps.CheckQueryInfo;
import com.dornemex.eas.tm.im.ps.CheckServiceFacadeFactory;
import com.dornemex.eas.tm.im.util.IMPermissionUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.eas.util.client.MsgBox;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.JComponent;
import org.apache.log4j.Logger;

public abstract class AbstractInvoiceCheckFilterUI extends SCMBillFilterUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractInvoiceCheckFilterUI.class);
    /**
     * These control fields stay null until jbInit assigns them, so nothing may read them before
     * the constructor has called jbInit.
     */
    protected com.dornemex.bos.ctrl.kdf.table.KDTable kDTable;
    protected KDTextField kDTextPane1;
    protected KDBizPromptBox prmtCompanyOrgUnit;
    protected KDRadioButton rdAll;
    protected KDRadioButton rdButton;
    protected KDRadioButton rdButtons;
    protected KDRadioButton rdChecked;
    protected KDRadioButton rdElecSpecial;
    protected KDRadioButton rdFullElecSpecial;
    protected KDRadioButton rdSpecial;
    protected KDRadioButton rdToll;
    protected KDRadioButton rdUnChecked;
    protected KDRadioButton rdVehicle;

    /**
     * Order matters: super() completes the base screen, jbInit fills every control field, and
     * initUIP comes last so that it finds all controls already created.
     */
    public AbstractInvoiceCheckFilterUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The bundle is looked up by this class's fully qualified name, and the next line reads
        // the title from it, so the helper must be replaced before any getString call.
        this.resHelper = new ResourceBundleHelper(AbstractInvoiceCheckFilterUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Every control gets a component name equal to its field name; this method only creates
        // the controls, and placing them is left to initUIContentLayout.
        this.kDTable = new com.dornemex.bos.ctrl.kdf.table.KDTable();
        this.kDTable.setName("kDTable");
        this.kDTextPane1 = new KDTextField();
        this.kDTextPane1.setName("kDTextPane1");
        this.prmtCompanyOrgUnit = new KDBizPromptBox();
        this.prmtCompanyOrgUnit.setName("prmtCompanyOrgUnit");
        this.rdAll = new KDRadioButton();
        this.rdAll.setName("rdAll");
        this.rdButton = new KDRadioButton();
        this.rdButton.setName("rdButton");
        this.rdButtons = new KDRadioButton();
        this.rdButtons.setName("rdButtons");
        this.rdChecked = new KDRadioButton();
        this.rdChecked.setName("rdChecked");
        this.rdElecSpecial = new KDRadioButton();
        this.rdElecSpecial.setName("rdElecSpecial");
        this.rdFullElecSpecial = new KDRadioButton();
        this.rdFullElecSpecial.setName("rdFullElecSpecial");
        this.rdSpecial = new KDRadioButton();
        this.rdSpecial.setName("rdSpecial");
        this.rdToll = new KDRadioButton();
        this.rdToll.setName("rdToll");
        this.rdUnChecked = new KDRadioButton();
        this.rdUnChecked.setName("rdUnChecked");
        this.rdVehicle = new KDRadioButton();
        this.rdVehicle.setName("rdVehicle");
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // GridLayout(0, 3, 8, 4) means as many rows as needed, three columns, 8 pixels between
        // columns and 4 between rows; thirteen controls give ceil(13 / 3) = 5 rows, and the last
        // row holds only rdVehicle.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        // GridLayout makes every cell the same size, so the table gets a cell no larger than a
        // radio button's, and it is added without a scroll pane.
        head.add(kDTable);
        head.add(kDTextPane1);
        head.add(prmtCompanyOrgUnit);
        head.add(rdAll);
        head.add(rdButton);
        head.add(rdButtons);
        head.add(rdChecked);
        head.add(rdElecSpecial);
        head.add(rdFullElecSpecial);
        head.add(rdSpecial);
        head.add(rdToll);
        head.add(rdUnChecked);
        head.add(rdVehicle);
        // In the NORTH region the panel keeps its preferred height and stretches across the full
        // width; no component is placed in CENTER.
        this.add(head, java.awt.BorderLayout.NORTH);
    }

    private void registerBindings()
    {
    }

    /**
     * The handler is known only through this string literal, so renaming or moving that class must
     * be mirrored here; the compiler does not check the link.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.ps.app.InvoiceCheckFilterUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        // The key combines the package with the screen name, not this abstract class's name, so
        // subclasses share the same metadata entry unless they override this method.
        return new MetaDataPK("com.dornemex.eas.tm.im.ps.client", "InvoiceCheckFilterUI");
    }
}
