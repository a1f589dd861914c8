/*
 * Prompt box whose selector is a CommonQuerySelector for the given parent; setQueryInfo passes the
 * query name on to that selector.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.swing.KDPromptBox;

import java.awt.Component;

public class CommonQueryPromptBox extends KDPromptBox {
	private Component parentComp = null;
	private CommonQuerySelector cqs = null;

	public CommonQueryPromptBox(Component parentComp) {// 必须要一个参数
		super();
		this.parentComp = parentComp;
		cqs = new CommonQuerySelector(parentComp);
		this.setSelector(cqs);//设置选择器
	}

	public void setQueryInfo(String query) {
		cqs.setQueryInfo(query);
	}
}
