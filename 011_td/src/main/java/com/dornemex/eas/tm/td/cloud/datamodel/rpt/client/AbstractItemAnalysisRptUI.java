/*
 * Builds the base screen of a report that shows a single table, tblMain, inside the inherited
 * report frame. The constructor runs jbInit, which loads the resource bundle, creates the table,
 * hides some inherited controls and attaches click and selection listeners to the table. Both
 * listeners call protected hooks that are empty here, and any exception a hook throws is passed to
 * handUIException. The init request names the handler class from getUIHandlerClassName.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener;
import com.dornemex.bos.ctrl.kdf.table.event.KDTSelectEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTSelectListener;
import com.dornemex.bos.ctrl.swing.KDLayout;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.report.client.CommRptBaseUI;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractItemAnalysisRptUI extends com.dornemex.eas.framework.report.client.CommRptBaseUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractItemAnalysisRptUI.class);
    /**
     * Created in jbInit; its click and selection events are forwarded to tblMain_tableClicked and
     * tblMain_tableSelectChanged.
     */
    protected KDTable tblMain;
    /**
     * output class constructor
     */
    public AbstractItemAnalysisRptUI() throws Exception
    {
        // super() must finish first, because jbInit hides inherited fields such as btnPageSetup
        // and needs them set.
        super();
        this.jbInit();
        this.initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // The title comes from the bundle named after this abstract class.
        this.resHelper = new ResourceBundleHelper(AbstractItemAnalysisRptUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.tblMain = new KDTable();
        this.tblMain.setName("tblMain");
        // CoreUI
        this.btnPageSetup.setVisible(false);
        this.btnCloud.setVisible(false);
        this.btnXunTong.setVisible(false);
        this.kDSeparatorCloud.setVisible(false);
        // CoreUI
        this.menuItemPageSetup.setVisible(false);
        this.menuItemCloudFeed.setVisible(false);
        // CoreUI
        this.menuItemCloudScreen.setEnabled(false);
        this.menuItemCloudScreen.setVisible(false);
        this.menuItemCloudShare.setVisible(false);
        // CoreUI
        this.kdSeparatorFWFile1.setVisible(false);


        // Catching Exception keeps a failing hook from escaping the listener; the error is handed
        // to handUIException instead.
        this.tblMain.addKDTMouseListener(new KDTMouseListener() {
            public void tableClicked(KDTMouseEvent e) {
                try {
                    tblMain_tableClicked(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });

        // Selection changes follow the same pattern as clicks.
        this.tblMain.addKDTSelectListener(new KDTSelectListener() {
            public void tableSelectChanged(KDTSelectEvent e) {
                try {
                    tblMain_tableSelectChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.registerBindings();
        this.registerUIState();

    }

    public KDToolBar[] getUIMultiToolBar() {
       List tbList = new ArrayList();
       // Copies the inherited toolbars into a new array. When super returns null, the result is an
       // empty array rather than null.
       KDToolBar[] tbs =  super.getUIMultiToolBar();
       if (tbs != null) {
          tbList.addAll(Arrays.asList(tbs)) ;
       }
        return (KDToolBar[]) tbList.toArray(new KDToolBar[tbList.size()]);
    }

    public void initUIContentLayout() {
        this.setBounds(new Rectangle(10, 10, 1016, 600));
        this.setLayout(new KDLayout());
        this.putClientProperty("OriginalBounds", new Rectangle(10, 10, 1016, 600));
        // The table sits at (10,10) and spans 996 by 581, so it ends at x 1006 and y 591 inside
        // the 1016 by 600 frame, leaving 10 pixels to the right and 9 below.
        tblMain.setBounds(new Rectangle(10, 10, 996, 581));
        this.add(tblMain, new KDLayout.Constraints(10, 10, 996, 581, 15));

    }
    public void initUIMenuBarLayout() {
        // Menus and items appear in the order they are added, including the hidden ones.
        this.menuBar.add(menuFile);
        this.menuBar.add(menuView);
        this.menuBar.add(menuTool);
        this.menuBar.add(MenuService);
        this.menuBar.add(menuHelp);
        //menuFile
        this.menuFile.add(this.menuItemPageSetup);
        this.menuFile.add(this.menuItemPrint);
        this.menuFile.add(this.menuItemCloudFeed);
        this.menuFile.add(this.menuItemPrintPreview);
        this.menuFile.add(kDSeparator1);
        this.menuFile.add(menuItemCloudScreen);
        this.menuFile.add(menuItemCloudShare);
        this.menuFile.add(menuItemExitCurrent);
        this.menuFile.add(kdSeparatorFWFile1);
        //menuView
        this.menuView.add(this.menuItemQuery);
        this.menuView.add(this.menuItemRefresh);
        this.menuView.add(kDSeparator2);
        this.menuView.add(this.menuItemChart);

        //menuTool
        this.menuTool.add(this.menuItemSendMessage);
        this.menuTool.add(this.menuItemCalculator);
        this.menuTool.add(this.menuItemToolBarCustom);

        //MenuService
        this.MenuService.add(this.MenuItemKnowStore);
        this.MenuService.add(this.MenuItemAnwser);
        this.MenuService.add(this.SepratorService);
        this.MenuService.add(this.MenuItemRemoteAssist);

        //menuHelp
        this.menuHelp.add(menuItemHelp);
        this.menuHelp.add(kDSeparator12);
        this.menuHelp.add(menuItemRegPro);
        this.menuHelp.add(menuItemPersonalSite);
        this.menuHelp.add(helpseparatorDiv);
        this.menuHelp.add(menuitemProductval);
        this.menuHelp.add(kDSeparatorProduct);
        this.menuHelp.add(menuItemAbout);

    }

    public void initUIToolBarLayout() {
        this.toolBar.add(btnPageSetup);
        this.toolBar.add(btnCloud);
        this.toolBar.add(btnRefresh);
        this.toolBar.add(btnXunTong);
        this.toolBar.add(btnQuery);
        this.toolBar.add(kDSeparatorCloud);
        this.toolBar.add(separator1);
        this.toolBar.add(btnPrint);
        this.toolBar.add(btnPrintPreview);
        this.toolBar.add(separator2);
        // Only inherited buttons are added, with the chart button last.
        this.toolBar.add(btnChart);

    }

    /**
     * output registerBindings method
     */
    private void registerBindings() {
    }

    /**
     * output registerUIState method
     */
    private void registerUIState() {
    }

    /**
     * output getUIHandlerClassName method
     */
    public String getUIHandlerClassName() {
        // This handler name is what prepareInit puts in its RequestContext.
        return "com.dornemex.eas.tm.td.cloud.datamodel.rpt.app.ItemAnalysisRptUIHandler";
    }

    /**
     * Points the init request at the UI handler class.
     */
    public IUIActionPostman prepareInit() {
        // When super yields no postman, null is returned as is. Otherwise the postman gets a
        // context naming the handler class.
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext prepareInitContext = new RequestContext();
            prepareInitContext.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(prepareInitContext);
        }
        return clientHanlder;
    }


    /**
     * output isPrepareInit method
     */
    public boolean isPrepareInit() {
        return false;
    }

    protected void initUIP() {
        super.initUIP();
    }

    public void setDataObject(IObjectValue dataObject) {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }

    public void loadFields() {
        dataBinder.loadFields();
    }

    public void storeFields() {
        dataBinder.storeFields();
    }

    protected void registerValidator() {
        // Installs whatever getValidator returns as the custom validator.
        getValidateHelper().setCustomValidator(getValidator());
    }

    public void setOprtState(String oprtType) {
        super.setOprtState(oprtType);
    }

    /**
     * An empty hook reached from the mouse listener set up in jbInit; a subclass overrides it to
     * react to clicks.
     */
    protected void tblMain_tableClicked(KDTMouseEvent e) throws Exception {
    }

    /**
     * An empty hook reached from the selection listener; a subclass overrides it to react to
     * selection changes.
     */
    protected void tblMain_tableSelectChanged(KDTSelectEvent e) throws Exception {
    }

    public IMetaDataPK getMetaDataPK() {
        // The metadata key uses the name ItemAnalysisRptUI, not this abstract class's name.
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.rpt.client", "ItemAnalysisRptUI");
    }

}
