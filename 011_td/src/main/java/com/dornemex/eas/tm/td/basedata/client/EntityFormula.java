/*
 * Converts a formula between its alias display form and its KSQL expression for one or more
 * entities together with their entry entities. Each conversion builds a fresh
 * EntityFormulaTransfer from the variables made by getEntityVarInfo, registers the same entities
 * and entries as BOS objects, then runs it forward or in reverse. The forward conversion also
 * stores its result in formulaExpr, which the reverse conversion and getFormulaExpr read back.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.kscript.ParserException;
import com.dornemex.bos.metadata.entity.EntityObjectCollection;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.service.formula.builder.TableVarInfo;
import com.dornemex.bos.sql.util.StringUtil;
import com.dornemex.eas.tm.td.basedata.client.formula.EntityFormulaTransfer;
import com.dornemex.eas.tm.td.basedata.util.EntityPropertyMetaUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class EntityFormula {
	/**
	 * Entities whose fields a formula may use; the list constructor replaces this with the
	 * caller's own list, so later changes to that list are seen here.
	 */
	private List<EntityObjectInfo> entityList = new ArrayList<EntityObjectInfo>();
	private String formulaExpr;

	/**
	 * Single-entity form with no expression yet, so getFormualAlias returns null until an
	 * expression is set or converted.
	 */
	public EntityFormula(EntityObjectInfo entity) {
		this(entity,null);
	}
	public EntityFormula(EntityObjectInfo entity,String formulaExpr) {
		entityList.add(entity);
		this.formulaExpr = formulaExpr;		
	}
	public EntityFormula(List<EntityObjectInfo> entityList,String formulaExpr){
		this.entityList = entityList;
		this.formulaExpr = formulaExpr;	
	}	
	
	/**
	 * 根据别名方式显示的说明描述, 转换为KSQL查询sql语句
	 */
	public String getFormualExprByAlias(String formulaAlias) throws ParserException{
		// The variables come from the same entityList and getEntryName lookups as the BOS objects
		// gathered below, so each registered object has a matching table variable.
		EntityFormulaTransfer transfrmer = new EntityFormulaTransfer(getEntityVarInfo());
		EntityObjectCollection coll = new EntityObjectCollection();
		for(int i=0;i<entityList.size();i++){
			coll.add(entityList.get(i));
			// Entry entities are taken from the map's values, so their order follows that map's
			// iteration order.
			Map<String,EntityObjectInfo> entryName = EntityPropertyMetaUtil.getEntryName(entityList.get(i));
			for (EntityObjectInfo info : entryName.values()) {
				coll.add(info);
			}	
		}
		transfrmer.addBOSObjects(coll);
		// Overwrites formulaExpr with the converted text; the editor's confirm action relies on
		// this stored value rather than on the return value.
		formulaExpr = transfrmer.transforme(formulaAlias);
		return formulaExpr;
	}
	/**
	 * 通过Expression转化为显示描述
	 */
	public String getFormualAlias() throws ParserException {
		// A null or empty expression yields null rather than an empty alias.
		if (StringUtil.isEmpty(formulaExpr)) {
			return null;
		}
		EntityFormulaTransfer transfrmer = new EntityFormulaTransfer(getEntityVarInfo());
		EntityObjectCollection coll = new EntityObjectCollection();
		for(int i=0;i<entityList.size();i++){
			coll.add(entityList.get(i));
			Map<String,EntityObjectInfo> entryName = EntityPropertyMetaUtil.getEntryName(entityList.get(i));
			for (EntityObjectInfo info : entryName.values()) {
				coll.add(info);
			}	
		}
		transfrmer.addBOSObjects(coll);
		String formulaAlias = transfrmer.reverseTransform(formulaExpr);
		return formulaAlias;
	}

	/**
	 * 将传入的每个实体EntityObject对应的变量(TableVarInfo)放到Vector集合中
	 */
	private Vector getEntityVarInfo(){
		Vector result = new Vector();
		for(int i=0;i<entityList.size();i++){
			EntityObjectInfo entity = entityList.get(i);
			// One variable per entity followed by one per entry, e.g. an entity with two entries
			// adds three variables.
			TableVarInfo entityVar = new TableVarInfo(entity.getName(), entity.getAlias(), entity.getBOSType().toString(), null, null,null,-1);
			result.add(entityVar);
			Map<String,EntityObjectInfo> entryName = EntityPropertyMetaUtil.getEntryName(entity);
			for (EntityObjectInfo info : entryName.values()) {
				TableVarInfo entryVar = new TableVarInfo(info.getName(), info.getAlias(), info.getBOSType().toString(), null, null,null,-1);
				result.add(entryVar);
			}		
		}
		return result;
	}

	/**
	 * Returns the held list itself, not a copy.
	 */
	public List<EntityObjectInfo> getEntityList() {
		return entityList;
	}

	public String getFormulaExpr() {
		return formulaExpr;
	}

	public void setFormulaExpr(String formulaExpr) {
		this.formulaExpr = formulaExpr;
	}

}
