/*
 * Represents one entity property as a tree member. For a link property it holds the relationship
 * info and the client entity, and it resolves the supplier entity lazily. dealLinkProp looks the
 * supplier up in a static cache keyed by relationship and client, computes it from the
 * relationship on a miss, then adds it to the metadata tree. It keeps the resulting BOSObjEntity.
 * When the child already has a parent, insert places a clone rather than the node itself.
 */
package com.dornemex.eas.tm.im.common.formula.builder.bosmeta;

import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.service.formula.builder.bosmeta.BOSObj;
import com.dornemex.bos.service.formula.builder.bosmeta.BOSObjMember;
import com.dornemex.bos.service.formula.engine.AliasTransformer;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.tree.MutableTreeNode;

public class BOSObjProp extends BOSObjMember implements Cloneable
{
	private static final long serialVersionUID = 1L;

	public BOSObjProp()
	{
		super();
	}

	public boolean isLinkProperty()
	{
		if(linkProp == null)
			return false;

		return true;
	}

	public void setLinkPropertyInfo(LinkPropertyInfo linkProp)
	{
		this.linkProp = linkProp;
	}

	public void setLinkSupplier(EntityObjectInfo linkSupplier)
	{
		this.linkSupplier = linkSupplier;
	}

	public void setLinkPropertyClient(EntityObjectInfo linkClient)
	{
		this.linkClient = linkClient;
	}

	/**
	 * 处理关联属性: 取得关联的供应方实体(按关系和客户方实体缓存), 并将其加入元数据树
	 */
	public BOSObj dealLinkProp()
	{
		// This flag is cleared before the null check, so isFirstDealing reports false after any
		// call, even one that resolves nothing.
		this.isFirstDeal = false;

		if(linkProp == null)
			return null;
		
		if(linkSupplier == null)
		{
			// Arrays.asList gives a key whose equals and hashCode follow its elements. Two
			// properties with the same relationship and client therefore share one cache entry.
			Object relationName = Arrays.asList(new Object[]{linkProp.getRelationship(), linkClient});
			// The cache is keyed by relationship and linkClient and shared by all instances.
			linkSupplier = (EntityObjectInfo)LINKPROP_NAME_SUPPLIER.get(relationName);
			
			if(linkSupplier== null)
			{
				EntityObjectInfo childEntityInfo = (EntityObjectInfo)linkProp.getRelationship().getChildObject(linkClient);
				linkSupplier = childEntityInfo;
				
				// Only non-null suppliers are cached, so a miss is looked up again on the next
				// call.
				if(linkSupplier != null)
					LINKPROP_NAME_SUPPLIER.put(relationName, linkSupplier);
			}
		}

		if(linkSupplier != null)
		{
			// A non-null result is cast to BOSObjEntity; any other node type here would throw
			// ClassCastException.
			BOSObj bosObj = BOSMetaTreeModelCreator.addBOSObj(linkSupplier);
			if(bosObj != null){
				this.bosObjEntity = (BOSObjEntity)bosObj; 
			}
			return bosObj;
		}

		return null;
	}

	public void setAlias(String alias)
	{
		super.setAlias(AliasTransformer.propTransform(alias));
	}
	
	public EntityObjectInfo getLinkClientBySupplier(){
		// This computes the child object from the relationship directly, bypassing both the cache
		// and the stored supplier. linkProp must be set, or this throws NullPointerException.
		return (EntityObjectInfo)linkProp.getRelationship().getChildObject(linkClient);
	}
	
	public EntityObjectInfo getLinkSupplier(){
		return this.linkSupplier;
	}
	public EntityObjectInfo getLinkClient(){
		return this.linkClient;
	}
	
	public LinkPropertyInfo getLinkProp(){
		return this.linkProp;
	}
	
	public BOSObjEntity getBOSObjEntity() {
		return this.bosObjEntity;
	}

	public boolean isFirstDealing() {
		return isFirstDeal;
	}

	public void insert(MutableTreeNode newChild, int childIndex)
	{
		try
		{
			if (!allowsChildren) {
			    throw new IllegalStateException("node does not allow children");
			} else if (newChild == null) {
			    throw new IllegalArgumentException("new child is null");
			}

			MutableTreeNode oldParent = (MutableTreeNode)newChild.getParent();

			// 已有父节点的子节点以副本插入
			BOSObjProp newChildCopy = ((BOSObjProp)newChild);
			if (oldParent != null)
				newChildCopy = (BOSObjProp)( (BOSObjProp ) newChild).clone();

			newChildCopy.setParent(this);

			if (children == null)
			    children = new Vector();

			children.insertElementAt(newChildCopy, childIndex);
		}
		catch (Throwable t)
		{
			// Catching Throwable and rethrowing it unchanged lets the checked
			// CloneNotSupportedException from clone escape a method that declares none.
			throw sneakyThrow(t);
		}
	}

	// 不声明受检异常而原样抛出
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is erased at runtime, so the original throwable is thrown as is. The
		// RuntimeException return type only lets callers write throw in front of the call.
		throw (T) thrown;
	}

  private LinkPropertyInfo linkProp = null;
  private EntityObjectInfo linkClient = null;
  private EntityObjectInfo linkSupplier = null;
  public static final Hashtable LINKPROP_NAME_SUPPLIER = new Hashtable();
  private BOSObjEntity bosObjEntity = null;//保存关联属性的实体对象
  private boolean isFirstDeal = true;//是否第一次deal
  
}
