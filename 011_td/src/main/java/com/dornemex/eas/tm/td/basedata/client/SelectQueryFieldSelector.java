/*
 * A prompt selector that opens SelectDataSourceFieldUI as a dialog and passes it the data source,
 * an org object and the property name through the UI context. After show, getData and isCanceled
 * delegate to that dialog. Before show, they return null and true. Each constructor sets at most
 * one of fieldModel and fullOrgUnitInfo, leaving the other null.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.eas.util.client.ExceptionHandler;

import java.util.Map;

/**
 * 选择资料库中字段的属性选择
 * 
 */
public class SelectQueryFieldSelector implements KDPromptSelector {
	/**
	 * Holds the dialog created by the latest show; null until show succeeds.
	 */
	private SelectDataSourceFieldUI selectUI;
	private DataSourceInfo dataQuery;   // 查询方案
	private CompanyOrgUnitInfo fieldModel;  // 字段信息
	private FullOrgUnitInfo fullOrgUnitInfo;
	private String propertyName;  //字段在编辑界面中的名称
	
	/**
	 * 根据给定查询方案生成Selector
	 * @param dataQuery 查询方案
	 */
	public SelectQueryFieldSelector(DataSourceInfo dataQuery) {
		this.dataQuery = dataQuery;
	}
	public SelectQueryFieldSelector(DataSourceInfo dataQuery,CompanyOrgUnitInfo fieldModel,String propertyName) {
		this.dataQuery = dataQuery;
		this.fieldModel = fieldModel;
		this.propertyName = propertyName;		
	}
	public SelectQueryFieldSelector(DataSourceInfo dataQuery,FullOrgUnitInfo fullOrgUnitInfo,String propertyName) {
		this.dataQuery = dataQuery;
		this.fullOrgUnitInfo = fullOrgUnitInfo;
		this.propertyName = propertyName;		
	}
	
	/**
	 * 设置查询方案
	 * @param dataQuery
	 */
	public void setDataQuery(DataSourceInfo dataQuery)	{
		this.dataQuery = dataQuery;
	}
	
	/**
	 * 返回字段选择器中选择的结果
	 * 
	 * @see com.dornemex.bos.ctrl.swing.KDPromptSelector#getData()
	 */
	public Object getData() {
		if(selectUI != null)	{
			return selectUI.getData();
		}
		return null;
	}

	/**
	 * 判断选择是否被取消，未打开选择界面时视为取消
	 */
	public boolean isCanceled() {
		if(selectUI != null)	{
			return selectUI.isCancel();
		}		
		return true;
	}

	/**
	 * 显示选择界面
	 *
	 */
	public void show() {
        // These keys match those read in SelectDataSourceFieldUI.onLoad.
        Map uiContext = new UIContext();
        uiContext.put("DataSource", this.dataQuery);
        uiContext.put("BalanceField", this.fieldModel);
        uiContext.put("getPropertyName", this.propertyName);
        uiContext.put("fullOrgUnitInfo", this.fullOrgUnitInfo);

        IUIWindow uiWindow = null;
        try {
            uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(SelectDataSourceFieldUI.class.getName(), uiContext);
            // Captured before showing so getData and isCanceled can read the dialog's result
            // afterward.
            selectUI = (SelectDataSourceFieldUI) uiWindow.getUIObject();
            uiWindow.show();
        } catch (Exception e) {
            // On failure the error is handled here; selectUI keeps its previous value, which on a
            // first call is null and so reads as cancelled.
            ExceptionHandler.handle(e);
        }
	}
}
