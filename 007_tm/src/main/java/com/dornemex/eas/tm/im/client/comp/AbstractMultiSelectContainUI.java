/*
 * Base window for the multi-select container screen, built on CoreUI with no controls of its own.
 * The constructor runs jbInit and then initUIP. jbInit loads the resource bundle, sets the title,
 * and hides the page setup, cloud and XunTong controls. The layout methods then arrange the
 * inherited menus and toolbar. prepareInit attaches a request context naming the
 * MultiSelectContainUIHandler class to the client postman, and field loading and storing go
 * through the inherited dataBinder. Unlike AbstractFpzsInvoicesUI, it sets no preferred size and
 * lays out content with a BorderLayout.
 */
package com.dornemex.eas.tm.im.client.comp;

import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.CoreUI;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractMultiSelectContainUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractMultiSelectContainUI.class);
    
    /**
     * output class constructor
     */
    public AbstractMultiSelectContainUI() throws Exception
    {
        super();
        // jbInit must finish before initUIP, because it creates resHelper and sets the title and
        // visibility flags first.
        this.jbInit();
        this.initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // The bundle name is fixed to this abstract class, so every subclass reads this.title from
        // the same bundle.
        this.resHelper = new ResourceBundleHelper(AbstractMultiSelectContainUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));

        //actionPageSetup
        this.btnPageSetup.setVisible(false);
        //actionCloud
        this.btnCloud.setVisible(false);
        //btnXunTong
        this.btnXunTong.setVisible(false);
        this.kDSeparatorCloud.setVisible(false);
        //menuItemPageSetup
        this.menuItemPageSetup.setVisible(false);
        //menuitemCloudFeed
        this.menuItemCloudFeed.setVisible(false);
        //menuItemCloudScreen
        this.menuItemCloudScreen.setEnabled(false);
        // Disabling the cloud screen item as well as hiding it keeps it inert even if it is made
        // visible again.
        this.menuItemCloudScreen.setVisible(false);
        //menuItemCloudShare
        this.menuItemCloudShare.setVisible(false);
        this.kdSeparatorFWFile1.setVisible(false);

        this.registerBindings();
        this.registerUIState();

    }

    public KDToolBar[] getUIMultiToolBar(){
        List list = new ArrayList();
        // The parent's toolbars are copied into a new list. A null from the parent yields a
        // zero-length array, so callers never receive null here.
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(Arrays.asList(bars));
        }
                return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }



    /**
     * output initUIContentLayout method
     */
    public void initUIContentLayout()
    {
        // The window is placed at 10,10 and sized 1013x629. BorderLayout with zero gaps lets added
        // content fill regions with no spacing between them.
        this.setBounds(new Rectangle(10,10,1013,629));
        this.setLayout(new BorderLayout(0,0));

    }

    /**
     * output initUIMenuBarLayout method
     */
    public void initUIMenuBarLayout()
    {
        // Menu order on the bar follows add order: File, Tool, Service, Help. The hidden page
        // setup and cloud items are still added to File and keep their positions.
        this.menuBar.add(menuFile);
        this.menuBar.add(menuTool);
        this.menuBar.add(MenuService);
        this.menuBar.add(menuHelp);

        //menuFile
        menuFile.add(menuItemPageSetup);
        menuFile.add(kDSeparator1);
        menuFile.add(menuItemCloudFeed);
        menuFile.add(menuItemCloudScreen);
        menuFile.add(menuItemCloudShare);
        menuFile.add(kdSeparatorFWFile1);
        menuFile.add(menuItemExitCurrent);
        //menuTool
        menuTool.add(menuItemSendMessage);
        menuTool.add(menuItemCalculator);
        menuTool.add(menuItemToolBarCustom);
        //MenuService
        MenuService.add(MenuItemKnowStore);
        MenuService.add(MenuItemAnwser);
        MenuService.add(SepratorService);
        MenuService.add(MenuItemRemoteAssist);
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
        // The buttons hidden in jbInit are still added, so showing one later puts it back in this
        // order with no further layout work.
        this.toolBar.add(btnPageSetup);
        this.toolBar.add(btnCloud);
        this.toolBar.add(btnXunTong);
        this.toolBar.add(kDSeparatorCloud);
    }

    /**
     * output registerBindings method
     */
    private void registerBindings(){

    }

    /**
     * output registerUIState method
     */
    private void registerUIState(){
    }
    /**
     * output getUIHandlerClassName method
     */
    public String getUIHandlerClassName() {
        // This string must match the handler's fully qualified class name; moving or renaming that
        // class is not caught by the compiler.
        return "com.dornemex.eas.tm.im.app.comp.MultiSelectContainUIHandler";
    }

    /**
     * output prepareInit method
     */
    public IUIActionPostman prepareInit() {
        // A request context naming the handler class is attached only when the parent supplies a
        // postman. A null postman is returned unchanged.
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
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
        return false;
    }

    protected void initUIP() {
        super.initUIP();
    }


    /**
     * output setDataObject method
     */
    public void setDataObject(IObjectValue dataObject) {
        IObjectValue ov=dataObject;
        super.setDataObject(ov);
    }






    /**
     * output loadFields method
     */
    public void loadFields()
    {
                // Delegates loading to the inherited dataBinder; storeFields is the matching call
                // back the other way.
                this.dataBinder.loadFields();
    }

    /**
     * output storeFields method
     */
    public void storeFields()
    {
        this.dataBinder.storeFields();
    }

    /**
     * 初始化界面的内置校验规则
     */
    protected void registerValidator() {
		// Sets the result of getValidator as the custom validator on the inherited validate
		// helper.
		getValidateHelper().setCustomValidator(this.getValidator());
    }
    /**
     * 设置当前面的操作状态 ，如增加， 删除，修改，查看
     */
    public void setOprtState(String oprtType) {
        super.setOprtState(oprtType);
        
    }

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK() {
        // The key names MultiSelectContainUI in the comp package, the concrete screen rather than
        // this abstract base.
        return new MetaDataPK("com.dornemex.eas.tm.im.client.comp", "MultiSelectContainUI");
    }

}
