/*
 * Wraps a facade's metadata as a formula-builder node by collecting its methods into bosMthds as
 * BOSObjMthd entries. The constructor handles the facade's own methods first, then walks up the
 * base-facade chain, nearest base first, appending each level's methods. Return types and HTML
 * descriptions come from BOSObjEntity's static helpers. Methods that return entities also get a
 * MetaDataPK.
 */
package com.dornemex.eas.tm.im.common.formula.builder.bosmeta;

import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.bo.BusinessObjectInfo;
import com.dornemex.bos.metadata.bo.MethodCollection;
import com.dornemex.bos.metadata.bo.MethodInfo;
import com.dornemex.bos.metadata.entity.DataType;
import com.dornemex.bos.metadata.facade.FacadeInfo;
import com.dornemex.bos.service.formula.builder.bosmeta.BOSObj;
import com.dornemex.bos.service.formula.builder.bosmeta.BOSObjMthd;
import com.dornemex.bos.service.formula.engine.AliasTransformer;

import java.util.Vector;

public class BOSObjFacade extends BOSObj
{
	private static final long serialVersionUID = 1L;

	public BOSObjFacade(FacadeInfo info)
	{
		if(info == null)
			return;

		// 设置本BOSObjFacade对象对应的业务门面
		facadeInfo = info;

		// 处理本门面及其所有基门面的方法
		dealMethod(facadeInfo.getMethods());
		
		// The chain is followed until getBaseFacade returns null, so every ancestor's methods come
		// after the facade's own methods.
		FacadeInfo baseFacade = facadeInfo.getBaseFacade();
		while(baseFacade != null)
		{
			dealMethod(baseFacade.getMethods());
			baseFacade = baseFacade.getBaseFacade();
		}
	}

	private void dealMethod(MethodCollection mthds)
	{
		if(mthds == null)
			return;

		for(int i = 0 ; i < mthds.size() ; i++)
		{
			// The system-method check always asks this facade, even for methods taken from a base
			// facade.
			MethodInfo mthdInfo = mthds.get(i);

			// 过滤掉下层对象屏蔽的系统系方法
			if(facadeInfo.isSystemMethod(mthdInfo))
				continue;

			BOSObjMthd bosMthd = new BOSObjMthd();
			bosMthd.setName(mthdInfo.getName());
			bosMthd.setAlias(mthdInfo.getAlias());

			// 设置方法的描述字段, 字符串格式为htmlStr
			bosMthd.setDesc(BOSObjEntity.genParamsDescHtmlStr(facadeInfo, mthdInfo));

			// 设置本属性的返回类型
			String dataType = BOSObjEntity.getReturnType(mthdInfo);
			bosMthd.setType(dataType);

			// 如果本方法是返回实体对象或实体集合, 额外的获取MetaPK
			if(DataType.OBJECTVALUE.toString().equalsIgnoreCase(dataType)
				|| DataType.OBJECTCOLLECTION.toString().equalsIgnoreCase(dataType))
			{
				// Suppose a method has a metadata reference and the object-collection data type.
				// It gets that data type as its type, is flagged as an entity, and receives a key
				// built from its reference.
				bosMthd.setIsEntity(true);

				// 这是实体的元数据关键字
				String metaData = mthdInfo.getMetaDataRef();
				// 此字段为空时, 使用门面的全名
				if(metaData == null || "".equals(metaData))
					metaData = facadeInfo.getFullName();

				MetaDataPK pk = MetaDataPK.create(metaData);
				bosMthd.setMetaPK(pk);
			}

			bosMthds.add(bosMthd);
		}
	}

	public String getObjClassName()
	{
		return facadeInfo.getBusinessInterface();
	}

	public BusinessObjectInfo getBizObj()
	{
		return facadeInfo;
	}

	public void setAlias(String alias)
	{
		super.setAlias(AliasTransformer.propTransform(alias));
	}

  FacadeInfo facadeInfo;
  Vector bosMthds = new Vector();
}
