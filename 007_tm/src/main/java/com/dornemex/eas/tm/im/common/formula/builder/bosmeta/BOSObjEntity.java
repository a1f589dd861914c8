/*
 * Wraps an entity's metadata as a node for the formula builder. The constructor registers the
 * entity as being processed, then turns each inherited property into a BOSObjProp kept in
 * bosProps. Own properties carry their Java type and an HTML tooltip. Link properties carry the
 * relationship info and this entity as client, so that BOSObjProp.dealLinkProp can later resolve
 * the supplier entity. The static helpers that compute method return types and parameter HTML are
 * also used by BOSObjFacade.
 */
package com.dornemex.eas.tm.im.common.formula.builder.bosmeta;

import com.dornemex.bos.metadata.bo.BusinessObjectInfo;
import com.dornemex.bos.metadata.bo.MethodInfo;
import com.dornemex.bos.metadata.bo.ParameterCollection;
import com.dornemex.bos.metadata.bo.ParameterInfo;
import com.dornemex.bos.metadata.entity.DataType;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.OwnPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyCollection;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.service.formula.api.BuilderResourceUtil;
import com.dornemex.bos.service.formula.builder.bosmeta.BOSObj;
import com.dornemex.bos.service.formula.engine.AliasTransformer;

import java.util.Vector;

import javax.swing.tree.MutableTreeNode;

public class BOSObjEntity extends BOSObj
{
	private static final long serialVersionUID = 1L;
	
	public BOSObjEntity(EntityObjectInfo eoi)
	{
		// A null entity leaves entityInfo null, so getObjClassName, getText and the other
		// accessors that dereference it would throw NullPointerException.
		if(eoi == null)
			return;

		// 设置本BOSObj对象对应的业务对象
		entityInfo = eoi;
		
		// 防止循环添加实体属性的设计
		BOSMetaTreeModelCreator.addDealingObj(eoi);

		// 处理续承属性
		PropertyCollection props = entityInfo.getInheritedNoDuplicatedProperties();
		dealProperty(props);
	}

	private void dealProperty(PropertyCollection props)
	{
		if(props == null)
			return;

		for(int i = 0 ; i < props.size() ; i++)
		{
			PropertyInfo propInfo = props.get(i);

			BOSObjProp bosProp = new BOSObjProp();
			bosProp.setName(propInfo.getName());
			bosProp.setAlias(propInfo.getAlias());

			if(propInfo instanceof OwnPropertyInfo)
			{
				String htmlDesc = "";
				htmlDesc  += "<html><body>";
				htmlDesc  += "<b>" + BuilderResourceUtil.getString("PropertyType") + "</b> " + ((OwnPropertyInfo)propInfo).getJavaType();
				htmlDesc  += "</body></html>";

				// Only own properties get a type here; link properties leave the type unset and
				// keep their LinkPropertyInfo instead.
				bosProp.setType(((OwnPropertyInfo)propInfo).getJavaType());
				bosProp.setDesc(htmlDesc);
			}

			if(propInfo instanceof LinkPropertyInfo)
			{
				LinkPropertyInfo linkProp = (LinkPropertyInfo)propInfo;

				String htmlDesc = "";
				htmlDesc  += "<html><body>";
				htmlDesc  += "<b>" + BuilderResourceUtil.getString("PropertyType") + "</b> " + BuilderResourceUtil.getString("linkProperty");

				// 设置BOSObjProp对应的LinkPropertyInfo对象
				bosProp.setLinkPropertyInfo(linkProp);

				// 设置BOSObjProp对应的LinkPropertyInfo对象的客户端(父)实体对象
				bosProp.setLinkPropertyClient(entityInfo);

				htmlDesc  += "</body></html>";
				bosProp.setDesc(htmlDesc);
			}

			// A property that is neither an own nor a link property is still added, with only its
			// name and alias set and no type or description.
			bosProps.add(bosProp);
		}
	}

	/**
	 * Class names come straight from the entity metadata: the business interface here and the
	 * object value class in getObjPropClassName.
	 */
	public String getObjClassName()
	{
		return entityInfo.getBusinessInterface();
	}

	public String getObjPropClassName()
	{
		return entityInfo.getObjectValueClass();
	}

	/**
	 * The result is chosen in three steps. A null method gives null, and a method with no metadata
	 * reference gives its declared return value type. A reference paired with the object-value or
	 * object-collection data type, compared case-insensitively, gives that data type, so callers
	 * can detect entity results. Any other reference gives the reference itself.
	 */
	protected static String getReturnType(MethodInfo method)
	{
		if(method == null)
			return null;

		String dataType = method.getDataType();
		String metaData = method.getMetaDataRef();

		if(metaData == null)
			return method.getReturnValueType().toString();

		if(DataType.OBJECTVALUE.toString().equalsIgnoreCase(dataType)
			|| DataType.OBJECTCOLLECTION.toString().equalsIgnoreCase(dataType))
			return dataType;
		else
			return metaData;
	}

	/**
	 * The HTML shows the return type from getReturnType, then one list item per parameter with its
	 * name and data type. A null method renders its return type as the text null, followed by an
	 * empty list.
	 */
	protected static String genParamsDescHtmlStr(BusinessObjectInfo boInfo
		, MethodInfo mthdInfo)
	{
		String htmlDesc = "";
		htmlDesc += "<html><body>";
		htmlDesc += "<b>Return type:</b> " +
				getReturnType(mthdInfo);
			htmlDesc += "<hr>";
			htmlDesc += "<b>Parameters: </b>";
			htmlDesc += "<ul>";
			if(mthdInfo != null)
			{
				ParameterCollection pc = mthdInfo.getParameters();
				for(int k = 0; k < pc.size(); k++)
				{
					ParameterInfo pi = pc.get(k);
					htmlDesc += "<li><b>" + pi.getName() + "</b>  " + pi.getDataType() + "</li>";
				}
			}
			htmlDesc += "</ul>";
		htmlDesc += "</body></html>";

		return htmlDesc;
	}

	public BusinessObjectInfo getBizObj()
	{
		return entityInfo;
	}

	/**
	 * The child is first detached from any previous parent, so it is not left listed under two
	 * parents. childIndex must lie between zero and the current child count, or insertElementAt
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public void insert(MutableTreeNode newChild, int childIndex)
	{
		if (!allowsChildren) {
		    throw new IllegalStateException("node does not allow children");
		} else if (newChild == null) {
		    throw new IllegalArgumentException("new child is null");
		}

		MutableTreeNode oldParent = (MutableTreeNode)newChild.getParent();

		if (oldParent != null)
		    oldParent.remove(newChild);

		newChild.setParent(this);

		if (children == null)
		    children = new Vector();

		children.insertElementAt(newChild, childIndex);
	}

	public Vector getBosProps()
	{
		return bosProps;
	}

	public String getText()
	{
		return entityInfo.getAlias();
	}

	/**
	 * The alias is passed through AliasTransformer.propTransform before it is stored, as in
	 * BOSObjFacade and BOSObjProp.
	 */
	public void setAlias(String alias)
	{
		super.setAlias(AliasTransformer.propTransform(alias));
	}

  EntityObjectInfo entityInfo;
  Vector bosProps = new Vector();
  Vector bosMthds = new Vector();
}
