/*
 * Common query hook that, when the field being edited is taxType.id and its editor is a
 * KDBizPromptBox, hands that box to StructureUtils.setTaxTypeFilter to restrict its choices.
 */
package com.dornemex.eas.tm.td.structure.utils;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.eas.base.commonquery.client.CommonQueryProcessor;

/**
 * 共通辅助 处理器。
 * 
 * <p>
 * 对税种字段的F7编辑器设置过滤。
 * </p>
 * 
 */
public class StructureCommonProcessor extends CommonQueryProcessor
{
	private IUIObject ui = null;

	public StructureCommonProcessor()
	{
		super();
	}

	public StructureCommonProcessor(IUIObject ui)
	{
		super();
		this.ui = ui;

	}

	public void process() throws Exception
	{
		// The field property and editor come from this processor's own key-value store under
		// CURRENT_FIELD_PROP and CURRENT_EDITOR; a null or blank property ends processing before
		// the editor is read.
		String fieldProperty = (String) this.get("CURRENT_FIELD_PROP");
		if (fieldProperty == null || fieldProperty.trim().length() == 0)
		{
			return;
		}

		// 得到当前Editor
		Object editor = this.get("CURRENT_EDITOR");

		
		// Any other field, or the same field with another editor type, passes through unchanged.
		if (fieldProperty.equals("taxType.id") && editor instanceof KDBizPromptBox) {
			KDBizPromptBox bizBox = (KDBizPromptBox)editor;
			StructureUtils.setTaxTypeFilter(bizBox);
		}

	}

}
