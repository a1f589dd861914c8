/*
 * Builds the list screen for customer tax records. The constructor runs jbInit, which loads this
 * class's resource bundle, sets the title and adds one tblMain column for each key in
 * TBLMAIN_COLUMNS, and only then calls initUIP. initUIContentLayout then makes tblMain, in a
 * scroll pane, the whole screen. createNewData and getMetaDataPK tell the inherited ListUI logic
 * which value object a new record starts from and which UI metadata identifies this screen.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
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
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.basedata.framework.util.KDTableUtil;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.FrameWorkException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.framework.client.FrameWorkClientUtils;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.basedata.CustomerTaxStatusEnum;
import com.dornemex.eas.tm.im.common.IMCommonProcessor;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.client.DatataskCaller;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import org.apache.log4j.Logger;

public abstract class AbstractCustomerTaxListUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCustomerTaxListUI.class);

    /**
     * jbInit runs right after the superclass constructor, so resHelper, the title and tblMain's
     * columns all exist before initUIP is called.
     */
    public AbstractCustomerTaxListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The bundle is keyed by this abstract class's name, not a subclass's, so "this.title"
        // always comes from the same bundle whichever subclass is built.
        this.resHelper = new ResourceBundleHelper(AbstractCustomerTaxListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Columns are added in array order, so a key's position in TBLMAIN_COLUMNS is its column
        // index, for example "id" is column 0 and "limitAmt" is column 21. The static array is
        // filled when the class is initialised, before any constructor runs, so its place below
        // jbInit does not matter.
        for (String key : TBLMAIN_COLUMNS) this.tblMain.addColumn().setKey(key);
        // The column is found by its key, so this line relies on "id" being one of the keys added
        // above. The column stays in the table, so each row keeps its record id, but the user does
        // not see it.
        this.tblMain.getColumn("id").getStyleAttributes().setHided(true);
        registerBindings();
    }

    /** tblMain's columns: the fields of the customer tax query (header, then the entries' limit amount). */
    private static final String[] TBLMAIN_COLUMNS = {
        "id", "number", "company.number", "company", "currentAccountType", "customer.number", "customer.name", "status",
        "recCompanyName", "taxNumber", "addressTel", "bankAccount", "isValueAdded", "isDefault", "createTime",
        "lastUpdateTime", "cu", "sourceType", "isVehicle", "orgCode", "vehicleManage.name", "limitAmt" };

    public void initUIContentLayout()
    {
        // This replaces whatever layout the panel had with a BorderLayout, so the add call below
        // decides the whole screen.
        this.setLayout(new java.awt.BorderLayout());
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        // Putting tblMain in CENTER makes it take all the space, and the scroll pane lets a list
        // with many rows or all 22 columns scroll instead of being cut off.
        this.add(new javax.swing.JScrollPane(tblMain), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    /**
     * Each call returns a new, empty CustomerTaxInfo, so two records started from this list never
     * share one object.
     */
    protected IObjectValue createNewData()
    {
        return new com.dornemex.eas.tm.im.basedata.CustomerTaxInfo();
    }

    /**
     * The screen is identified by its package and the name CustomerTaxListUI, not by this abstract
     * class's own name.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "CustomerTaxListUI");
    }
}
