package com.dornemex.eas.tm.td.basedata.util;

/**
 * EntitySelector passes this value to SelectEntityUI under the key selectBizType.
 */
public enum EntitySelectorType {
	/**
	 * 属性
	 */
	Property,
	/**
	 * 基础类物件
	 */
	BaseData,
	/**
	 * 单据转换ID
	 */
	BizBill,
	/**
	 * 实体
	 */
	FullEntity,
	/**
	 * 枚举
	 */
	BizEnum,
	/**
	 * 界面
	 */
	BizUI,
	/**
	 * 查询元素转换ID
	 */
	BizQuery,
	/**
	 * 功能转换ID
	 */
	BizFunction,
	/**
	 * 操作转换ID
	 */
	BizFacade,
	/**
	 * 权限项ID
	 */
	BizPermission,
	/**
	 * 数据交换表
	 */
	DataTable,
}
