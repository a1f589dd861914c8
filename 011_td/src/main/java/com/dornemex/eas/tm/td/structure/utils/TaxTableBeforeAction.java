/*
 * Checks a row insertion or deletion before the spreadsheet carries it out, and cancels it when
 * StructureUIHelper says so. The action name given to the constructor picks the check: Insert_Row
 * and Insert_MultiRow go to beforeAddRow, Delete_Row goes to beforeDeleteRow, and any other name
 * leaves the event untouched.
 */
package com.dornemex.eas.tm.td.structure.utils;

import com.dornemex.bos.ctrl.excel.impl.SpreadContext;
import com.dornemex.bos.ctrl.excel.impl.action.NotifyEvent;
import com.dornemex.bos.ctrl.excel.impl.action.NotifyListener;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.Range;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.fi.newrpt.client.designer.IBookProvider;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;

/** 
 * 插入行、删除行的预置事件处理
 */
public class TaxTableBeforeAction implements NotifyListener{	
    /**
     * 操作名称
     */
    private String Action_Name;
    private boolean isTemplate = false;
    private IBookProvider bookProvider;
	
	/**
	 * 构造函数
	 * @param action - 操作名称
	 */
	public TaxTableBeforeAction(String action,IBookProvider bProvider)
	{	
		Action_Name = action;
		this.bookProvider = bProvider;
		// Reads the provider's edit value once, so the provider must hold it before construction,
		// and later changes are not seen.
		initStatus();
	}
	
	/**
	 * 调整相关的状态
	 *
	 */
	private void initStatus()
	{	
		//根据不同的编辑元,调整自己的状态
		IObjectValue editData = this.bookProvider.getEditValue();
		if(editData instanceof TaxReportTemplateInfo)
		{	isTemplate = true;
		}
		else
		{	isTemplate = false;
		}
	}
	
	/**
	 * doNotify - 
	 * <p>描述:</p>
	 * 引用到 com.dornemex.bos.ctrl.excel.impl.action.NotifyListener.doNotify
	 * @param e
	 */
	public void doNotify(NotifyEvent e)
	{
		// The event source must be a SpreadContext or the cast fails.
		SpreadContext ctx = (SpreadContext)e.getSource();
		Book book = ctx.getSpread().getBook();
		boolean isCancel=false;
        Sheet activeSheet = book.getActiveSheet();
		Range range = book.getSelectionRange();
		range.isColBlocks();
		range.isCellBlocks();
		range.isRowBlocks();
		if("Insert_Row".equals(this.Action_Name)||"Insert_MultiRow".equals(this.Action_Name))//插入行
		{
			// Judges the whole active sheet, not the selected range; a true result cancels the
			// insertion.
			isCancel=StructureUIHelper.beforeAddRow(activeSheet);
			e.setCancel(isCancel);
		}else if("Delete_Row".equals(this.Action_Name))//删除行
		{   isCancel=StructureUIHelper.beforeDeleteRow(activeSheet);
            e.setCancel(isCancel );
		}
	}	
}
