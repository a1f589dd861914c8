/*
 * Builds the edit form for a draft item, typed as DraftItemInfo. The constructor sets the default
 * object name, then jbInit hides the cloud, save, print, reset and submit-variant controls, and
 * then initUIP runs. The layout methods place the name, number, state and description editors at
 * fixed pixel positions and fill the menu bar and tool bar in a fixed order. prepareInit attaches
 * a request context naming the server handler from getUIHandlerClassName, setDataObject keeps a
 * typed copy of the data object, and loadFields and storeFields hand field transfer to dataBinder.
 */
package com.dornemex.eas.tm.td.vat.client;

import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.StringUtils;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.tm.td.basedata.DraftItemInfo;

import java.awt.Rectangle;

import org.apache.log4j.Logger;

/**
 * Abstract base form whose code matches AbstractVatDraftItemTreeEditUI except for the handler
 * class name and the metadata name it returns.
 */
public abstract class AbstractVatDraftItemOrgTreeEditUI extends com.dornemex.eas.tm.td.basedata.client.DraftItemEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractVatDraftItemOrgTreeEditUI.class);
    /**
     * Typed view of the data object; it stays null until setDataObject runs and is replaced on
     * each later call.
     */
    protected DraftItemInfo editData = null;
    /**
     * output class constructor
     */
    public AbstractVatDraftItemOrgTreeEditUI() throws Exception
    {
        super();
        // Set right after super() so the name is in place before jbInit and initUIP run.
        this.defaultObjectName = "editData";
        // jbInit runs before initUIP, so controls are already hidden and titled when data
        // initialisation starts.
        jbInit();
        initUIP();
    }

    /**
     * 界面初始化
     */
    private void jbInit() throws Exception {
        // The bundle is keyed on this abstract class's name, so the title under "this.title" comes
        // from that bundle and not from the subclass's.
        this.resHelper = new ResourceBundleHelper(AbstractVatDraftItemOrgTreeEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //移除云平台相关按钮
        this.btnPageSetup.setVisible(false);
        this.btnCloud.setVisible(false);
        this.btnXunTong.setVisible(false);
        this.kDSeparatorCloud.setVisible(false);
        this.menuItemPageSetup.setVisible(false);
        this.menuItemCloudFeed.setVisible(false);
        // Unlike the other cloud items, this one is disabled as well as hidden.
        this.menuItemCloudScreen.setEnabled(false);
        this.menuItemCloudScreen.setVisible(false);
        this.menuItemCloudShare.setVisible(false);
        this.kdSeparatorFWFile1.setVisible(false);
        //隐藏保存
        this.btnSave.setVisible(false);
        // In Swing a disabled button fires no action, so save stays inert even if something later
        // makes it visible again.
        this.btnSave.setEnabled(false);
        this.kDSeparator2.setVisible(false);
        //隐藏提交、提交并新增、提交并打印
        this.menuItemPrint.setVisible(false);
        this.menuItemPrintPreview.setVisible(false);
        this.kDSeparator4.setVisible(false);
        this.kDSeparator4.setEnabled(false);
        // Only the radio submit variants and the submit-and-print check item are turned off;
        // menuItemSubmit and btnSubmit are left untouched, so plain submit stays available.
        this.rMenuItemSubmit.setVisible(false);
        this.rMenuItemSubmit.setEnabled(false);
        this.rMenuItemSubmitAndAddNew.setVisible(false);
        this.rMenuItemSubmitAndAddNew.setEnabled(false);
        this.rMenuItemSubmitAndPrint.setVisible(false);
        this.rMenuItemSubmitAndPrint.setEnabled(false);
        this.chkMenuItemSubmitAndPrint.setVisible(false);
        this.chkMenuItemSubmitAndPrint.setEnabled(false); 
        this.btnReset.setEnabled(false);
        this.btnReset.setVisible(false);
        this.menuItemReset.setEnabled(false);
        this.menuItemReset.setVisible(false);
        //注册Bindings
        this.registerBindings();
        //注册IUIState
        this.registerUIState();			
    }

    /*
     * 多工具条
     */
    public KDToolBar[] getUIMultiToolBar() {
        // Copies the superclass bars and adds none of its own. If super returns null, the list
        // stays empty and the method returns a zero-length array rather than null.
        java.util.List list = new java.util.ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(java.util.Arrays.asList(bars));
        }
        return (KDToolBar[]) list.toArray(new KDToolBar[list.size()]);
    }
    /**
     * 界面界面布局 encoding UTF-8
     */
    public void initUIContentLayout() {
        // Absolute positioning on a 600x180 panel. Name sits in the right column at x=315 and
        // number in the left at x=14. The state container is below them at y=41. The 45-pixel
        // description label at (14,73) is followed by a scroll pane from x=84 to 588, whose bottom
        // edge at y=169 stays inside the 180 height.
        this.setBounds(new Rectangle(10, 10, 600, 180));
        this.setLayout(null);
        //contName
        this.contName .setBounds(new Rectangle(315, 9, 270, 19));
        this.add(this.contName , null);
        //contNumber
        this.contNumber .setBounds(new Rectangle(14, 10, 270, 19));
        this.add(this.contNumber , null);
        //contDescription
        this.contDescription .setBounds(new Rectangle(14, 73, 45, 19));
        this.add(this.contDescription , null);
        //kDLabelContainer1
        this.kDLabelContainer1 .setBounds(new Rectangle(14, 41, 270, 19));
        this.add(this.kDLabelContainer1 , null);
        //kDScrollPane1
        this.kDScrollPane1.setBounds(new Rectangle(84, 73, 504, 96));
        this.add(this.kDScrollPane1, null);


        // Each label container gets its editor control. The description text goes into the scroll
        // pane's viewport instead, so long text scrolls.
        this.contName.setBoundEditor(this.txtName);
        //contNumber		
        this.contNumber.setBoundEditor(this.txtNumber);
        //kDLabelContainer1		
        this.kDLabelContainer1.setBoundEditor(this.cbState);
        //kDScrollPane1
        this.kDScrollPane1.getViewport().add(this.txtDescription, null);

    }
    /**
     * 界面菜单布局
     */
    public void initUIMenuBarLayout() {
        // Menus appear left to right in this order. Items hidden in jbInit are still added below,
        // so they keep their menu slots but are not shown.
        this.menuBar.add(this.menuFile);
        this.menuBar.add(this.menuEdit);
        this.menuBar.add(MenuService);
        this.menuBar.add(menuView);
        this.menuBar.add(menuBiz);
        this.menuBar.add(menuTool);
        this.menuBar.add(menuHelp);

        //menuFile
        this.menuFile.add(this.menuItemAddNew);
        this.menuFile.add(kDSeparator1);
        this.menuFile.add(this.menuItemCloudFeed);
        this.menuFile.add(this.menuItemSave);
        this.menuFile.add(this.menuItemCloudScreen);
        this.menuFile.add(this.menuItemSubmit);
        this.menuFile.add(this.menuItemCloudShare);
        this.menuFile.add(menuSubmitOption);
        this.menuFile.add(kdSeparatorFWFile1);
        this.menuFile.add(this.rMenuItemSubmit);
        this.menuFile.add(this.rMenuItemSubmitAndAddNew);
        this.menuFile.add(this.rMenuItemSubmitAndPrint);
        this.menuFile.add(this.separatorFile1);
        this.menuFile.add(this.MenuItemAttachment);
        this.menuFile.add(kDSeparator2);
        this.menuFile.add(menuItemPageSetup);
        this.menuFile.add(this.menuItemPrint);
        this.menuFile.add(this.menuItemPrintPreview);
        this.menuFile.add(kDSeparator3);
        this.menuFile.add(menuItemExitCurrent);
        //menuSubmitOption
        this.menuSubmitOption.add(this.chkMenuItemSubmitAndAddNew);
        this.menuSubmitOption.add(this.chkMenuItemSubmitAndPrint);
        //menuEdit
        this.menuEdit.add(this.menuItemCopy);
        this.menuEdit.add(this.menuItemEdit);
        this.menuEdit.add(this.menuItemRemove);
        this.menuEdit.add(this.kDSeparator4);
        this.menuEdit.add(this.menuItemReset);
        //MenuService
        this.MenuService.add(this.MenuItemKnowStore);
        this.MenuService.add(this.MenuItemAnwser);
        this.MenuService.add(this.SepratorService);
        this.MenuService.add(this.MenuItemRemoteAssist);
        //menuView
        this.menuView.add(this.menuItemFirst);
        this.menuView.add(this.menuItemPre);
        this.menuView.add(this.menuItemNext);
        this.menuView.add(this.menuItemLast);
        //menuBiz
        this.menuBiz.add(this.menuItemCancelCancel);
        this.menuBiz.add(this.menuItemCancel);
        //menuTool
        this.menuTool.add(this.menuItemMsgFormat);
        this.menuTool.add(this.menuItemSendMessage);
        this.menuTool.add(this.menuItemCalculator);
        this.menuTool.add(this.menuItemToolBarCustom);
        //menuHelp
        this.menuHelp.add(this.menuItemHelp);
        this.menuHelp.add(kDSeparator12);
        this.menuHelp.add(menuItemRegPro);
        this.menuHelp.add(menuItemPersonalSite);
        this.menuHelp.add(helpseparatorDiv);
        this.menuHelp.add(menuitemProductval);
        this.menuHelp.add(kDSeparatorProduct);
        this.menuHelp.add(menuItemAbout);

    }

    /**
     * 界面工具条布局
     */
    public void initUIToolBarLayout() {
        // Tool bar order follows these calls. Hidden buttons such as btnCloud, btnXunTong,
        // btnReset, btnSave and btnPageSetup are still added, but jbInit has made them invisible.
        this.toolBar.add(this.btnAddNew);
        this.toolBar.add(this.btnCloud);
        this.toolBar.add(this.btnEdit);
        this.toolBar.add(this.btnXunTong);
        this.toolBar.add(this.btnReset);
        this.toolBar.add(this.kDSeparatorCloud);
        this.toolBar.add(this.btnSave);
        this.toolBar.add(this.btnSubmit);
        this.toolBar.add(this.btnCopy);
        this.toolBar.add(this.btnRemove);
        this.toolBar.add(this.btnAttachment);
        this.toolBar.add(this.separatorFW1);
        this.toolBar.add(this.btnPageSetup);
        this.toolBar.add(this.btnPrint);
        this.toolBar.add(this.btnPrintPreview);
        this.toolBar.add(this.separatorFW2);
        this.toolBar.add(this.btnFirst);
        this.toolBar.add(this.btnPre);
        this.toolBar.add(this.btnNext);
        this.toolBar.add(this.btnLast);
        this.toolBar.add(this.separatorFW3);
        this.toolBar.add(this.btnCancelCancel);
        this.toolBar.add(this.btnCancel);


    }

    /**
     *绑定事件
     */
    private void registerBindings() {}

    /**
     * UI状态注册
     */
    private void registerUIState() {}

    /**
     * 远程对象接口绑定方法
     */
    public String getUIHandlerClassName() {
        // Fully qualified server-side handler class, read by prepareInit to fill the request
        // context.
        return "com.dornemex.eas.tm.td.vat.app.VatDraftItemOrgTreeEditUIHandler";
    }

    /**
     * 远程服务实例化
     *
     * @return IUIActionPostman
     */
    public IUIActionPostman prepareInit() {
        // When super returns null, no request context is built and null is passed back to the
        // caller.
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext request = new RequestContext();
            request.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(request);
        }
        return clientHanlder;
    }     

    /* 是否处理该事件，用于根据参数加载不同的服务器端类
	*/     
	public boolean isPrepareInit() {
	    return false;
	}

    /**
     * 数据初始化装载方法
     */
    protected void initUIP() {
    	// Only delegates to the superclass; it is reached from the constructor after jbInit.
    	super.initUIP();
    	
    	
    }	
	
	/**
	 * 构造函数后设置非控件属性
	 */
	public void setDataObject(IObjectValue dataObject) {
		IObjectValue ov=dataObject;
		// The superclass receives the object before the cast below. A value of another type
		// therefore updates the superclass and then throws ClassCastException, while null passes
		// the cast and leaves editData null.
		super.setDataObject(ov);
		this.editData=(DraftItemInfo)ov;
	}

    /**
     * 根据BOS端的Data对界面进行加载。
     */
	public void loadFields() {
		// The binder copies data-object values into the bound controls; storeFields below runs the
		// opposite direction.
		this.dataBinder.loadFields();
	}
    /**
     * 将界面的数据存储到Data中。
     */
    public void storeFields()	{
        this.dataBinder.storeFields();
    }
	
	/**
	 * 设置校验控件 
	 */
	protected void registerValidator() {
		// Installs the custom validator, then ties name, number and description to the "Save"
		// check. The state combo is not registered.
		this.getValidateHelper().setCustomValidator(this.getValidator());				
		this.getValidateHelper().registerBindProperty("name", "Save");
		this.getValidateHelper().registerBindProperty("number", "Save");
		this.getValidateHelper().registerBindProperty("description", "Save");

	}	
	
	/**
	 * 设置控件状态
	 */
	public void setOprtState(String oprtType) {
		   super.setOprtState(oprtType);
	    	// Compares this.oprtState, which super has just set, rather than the oprtType
	    	// argument.
	    	if("ADDNEW".equals(this.oprtState) || "EDIT".equals(this.oprtState) || "VIEW".equals(this.oprtState)){
	    		

			}

	}

	/**
	 * 获取数据对象 为提供序列化
	 */
	public SelectorItemCollection getSelectors(){
		// The collection returned here never has items added to it, so callers get an empty
		// selector set.
		SelectorItemCollection sic = new SelectorItemCollection();
        String selectorAll=System.getProperty("selector.all");
        if(StringUtils.isEmpty(selectorAll)){
	        selectorAll="true";
        }		
        return sic;
	}
	
	public com.dornemex.bos.metadata.IMetaDataPK getMetaDataPK() {
        // Metadata key is the client package plus the form name VatDraftItemOrgTreeEditUI.
        return new com.dornemex.bos.metadata.MetaDataPK("com.dornemex.eas.tm.td.vat.client", "VatDraftItemOrgTreeEditUI");
    }




}
