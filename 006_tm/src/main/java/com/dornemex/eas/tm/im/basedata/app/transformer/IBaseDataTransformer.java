package com.dornemex.eas.tm.im.basedata.app.transformer;

import com.dornemex.bos.dao.IObjectCollection;

import java.util.Map;
import java.util.Set;

/**
 * <p>
 * This is a Base Data Transformer interface, it's the key to realize BD Sync
 * func.
 * </p>
 * <p>
 * Base data sync func is used to realize data transform form one to another.
 * designer first configure Sync Rule(type and exp), then the transform will
 * excute automaticlly
 * </p>
 * 
 * @description 基础资料同步转换接口
 *
 */
public interface IBaseDataTransformer {

	/**
	 * 根据同步规则，传入源数据集合创建目标数据
	 *
	 * @param srcIds
	 *            几个源dataId
	 * @param paramMap
	 *            {"map":Map<BOSUuid, IObjectValue>}, orgNumber, orgType
	 * @return
	 * @throws Exception
	 */
	IObjectCollection transform(Set srcIds,Map paramMap) throws Exception;
}
