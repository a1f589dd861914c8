package com.dornemex.eas.tm.im.basedata.util;

/**
 * SelectEntityUI receives this under the key "selectBizType".
 */
public enum EntitySelectorType {
	Property, // 基础属性
	BaseData, // 基础资料
	BizBill, // 单据
	FullEntity, // 完整实体
	BizEnum, // 枚举
	BizUI, // UI
	BizQuery, // 查询
	BizFunction, // 功能
	BizFacade, // Facade 功能
	BizPermission, // 权限单元
	DataTable// 物理表
}
