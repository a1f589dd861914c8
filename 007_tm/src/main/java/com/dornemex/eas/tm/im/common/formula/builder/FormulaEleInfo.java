/*
 * Models one element of a formula being built, such as an operator, bracket, constant, function
 * name, variable, object member, property or entity value, or HR object, told apart by the int
 * eleType. Static factories build single elements or whole groups (a function with its brackets, a
 * path of members) whose elements share a groupId from a static counter and mostly have needAddGap
 * cleared except at the end. Each element renders two ways: getDispStr for display (aliases, word
 * logic operators) and genFormulaStr for formula text (names, symbolic operators, uuids). One
 * static selectedEle holds the current selection, which getSelectedEleDispStr and cloneMultiEles
 * read.
 */
package com.dornemex.eas.tm.im.common.formula.builder;

import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.view.MetaDataBriefInfo;
import com.dornemex.bos.service.formula.api.BuilderResourceUtil;
import com.dornemex.bos.service.formula.builder.TableVarInfo;
import com.dornemex.bos.service.formula.builder.bosmeta.BOSObj;
import com.dornemex.bos.service.formula.builder.bosmeta.BOSObjMember;
import com.dornemex.bos.service.formula.builder.bosmeta.BOSObjMthd;
import com.dornemex.bos.service.formula.builder.hr.IHRObject;
import com.dornemex.bos.service.formula.engine.FormulaException;
import com.dornemex.eas.scm.framework.condition.ConditionFieldInfo;
import com.dornemex.eas.scm.framework.condition.model.ProcedureItemTreeInfo;
import com.dornemex.eas.scm.util.string.StringUtil;
import com.dornemex.eas.tm.im.common.formula.builder.bosmeta.BOSObjEntity;
import com.dornemex.eas.tm.im.common.formula.builder.bosmeta.BOSObjProp;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class FormulaEleInfo {

	/**
	 * Stays -1 until a factory or setEleType assigns a code; -1 matches no branch, so getDispStr
	 * returns simpleStr and genFormulaStr throws FormulaException.
	 */
	private int eleType = -1;

	/**
	 * Static, so one selection is shared by every caller; setSelectedEle only stores a
	 * FormulaEleInfo, a Vector or an ArrayList.
	 */
	private static Object selectedEle = null;// FormulaEleInfo(click), Vector of
												// FormulaEleInfo(multi select), ArrayList (bos prop)

	private EntityObjectInfo entyInfo;
	private PropertyInfo propInfo;
	/**
	 * Set only by createPropValEles, where only the last element of the list gets true; cloneMe
	 * copies it.
	 */
	boolean isLeafProp;
	/**
	 * Used when eleType is OBJM_TYPE: display shows its alias and formula text its name, each
	 * after a dot.
	 */
	private BOSObjMember objMemberRef;
	
	/**
	 * Used when eleType is VAR_TYPE; getDispStr and genFormulaStr read it with no null check, so a
	 * VAR_TYPE element must have one.
	 */
	private TableVarInfo varInfo;

	/**
	 * Holds the operator or function text for base and FUNC_TYPE elements; createBaseEle stores
	 * the input string here even when no type matches.
	 */
	private String simpleStr;
	/**
	 * Set only by createConstantEle and read back through getConstantStr; simpleStr stays null on
	 * such elements.
	 */
	private String constantStr;
	
	/**
	 * Codes 11 to 20 are the base elements that createBaseEle picks by looking up the string in
	 * the matching table below.
	 */
	public static final int BAS_MATHOP_TYPE = 11;
	public static final int BAS_COMPOP_TYPE = 12;
	public static final int BAS_LOGICOP_TYPE = 13;
	public static final int BAS_LOGICEXP_TYPE = 14;
	public static final int BAS_ASSIGN_TYPE = 15;
	public static final int BAS_SBRACKET_TYPE = 16;
	public static final int BAS_BBRACKET_TYPE = 17;
	public static final int BAS_CONSTANT_TYPE = 18;
	public static final int BAS_COMMA_TYPE = 19;
	public static final int BAS_NULL_TYPE = 20;

	/**
	 * Codes 2 to 4 cover function names, object members and variables, built by createFuncEle,
	 * createObjEles and createVarEle.
	 */
	public static final int FUNC_TYPE = 2;
	public static final int OBJM_TYPE = 3;
	public static final int VAR_TYPE = 4;
	// element backed by a property
	public static final int PropValProp_TYPE = 5;
	// element backed by an entity object
	public static final int PropValEntity_TYPE = 6;

	private IHRObject hrEnumObject;
	private IHRObject hrObject;
	// hr
	public static final int HR_ENUMTYPE = 30;
	public static final int HR_HROBJECTTYPE = 31;

	/**
	 * Lookup tables for createBaseEle, matched with Vector.contains, so the whole string must
	 * equal an entry.
	 */
	public static Vector BAS_MATHOP_TYPES_STRS = convertArrayToVector(new String[] { "+", "-", "*", "/" });
	public static Vector BAS_COMPOP_TYPES_STRS = convertArrayToVector(new String[] { "==", "!=", ">", ">=", "<", "<=" });
	/**
	 * The two logic tables are parallel: the word at index i matches the symbol at the same index,
	 * for example "and" at 0 with "&&" at 0. getDispStr and genFormulaStr translate through this
	 * shared index, so both must keep the same length and order.
	 */
	public static Vector BAS_LOGICOP_TYPES_STRS = convertArrayToVector(new String[] { "and", "or", "not" });
	public static Vector BAS_LOGICOP_TYPES_STRS_2 = convertArrayToVector(new String[] { "&&", "||", "!" });
	public static Vector BAS_LOGICEXP_TYPES_STRS = convertArrayToVector(new String[] { "if", "else if", "else" });
	public static Vector BAS_ASSIGN_TYPES_STRS = convertArrayToVector(new String[] { "=" });
	public static Vector BAS_SBRACKET_TYPES_STRS = convertArrayToVector(new String[] { "(", ")" });
	public static Vector BAS_BBRACKET_TYPES_STRS = convertArrayToVector(new String[] { "{", "}" });
	/**
	 * The only entry is a localized string from BuilderResourceUtil, so the text that maps to
	 * BAS_CONSTANT_TYPE depends on the resource.
	 */
	public static Vector BAS_CONSTANT_TYPES_STRS = convertArrayToVector(new String[] { BuilderResourceUtil.getString("constant") });
	public static Vector BAS_COMMA_TYPES_STRS = convertArrayToVector(new String[] { "," });
	/**
	 * An empty string maps to BAS_NULL_TYPE.
	 */
	public static Vector BAS_NULL_TYPES_STRS = convertArrayToVector(new String[] { "" });

	/**
	 * Returns null for a null array, else a Vector with the items in array order.
	 */
	private static Vector convertArrayToVector(Object[] objs) {
		Vector result = null;
		if (objs != null) {
			result = new Vector();
			for (int i = 0; i < objs.length; i++) {
				result.add(objs[i]);
			}
		}
		return result;
	}

	public static FormulaEleInfo createConstantEle(String constantStr) {
		FormulaEleInfo newEle = new FormulaEleInfo();
		newEle.eleType = BAS_CONSTANT_TYPE;
		newEle.constantStr = constantStr;
		return newEle;
	}

	public static FormulaEleInfo createPropValEle(EntityObjectInfo entityInfo) {
		FormulaEleInfo newEle = new FormulaEleInfo();
		newEle.eleType = PropValEntity_TYPE;
		newEle.entyInfo = entityInfo;
		return newEle;
	}
	public static FormulaEleInfo createPropValEle(PropertyInfo propInfo) {
		FormulaEleInfo newEle = new FormulaEleInfo();
		newEle.eleType = PropValProp_TYPE;
		newEle.propInfo = propInfo;
		return newEle;
	}
	
	/**
	 * Turns a path list into one element per MetaDataBriefInfo, PropertyInfo or EntityObjectInfo,
	 * in list order, all sharing one new groupId; items of other types are skipped. Returns null
	 * for a null list and an empty list for an empty one. The gap check uses the index in the
	 * input list, so an element keeps needAddGap true only when its input item is the last one.
	 */
	public static ArrayList createPropValEles(List objs) {
		if (objs == null) {
			return null;
		} else {
			ArrayList objEles = new ArrayList();
			long ourGroupId = genGroupId();
			for (int i = 0; i < objs.size(); i++) {
				if (objs.get(i) instanceof MetaDataBriefInfo) {
					MetaDataBriefInfo userObject = (MetaDataBriefInfo) objs.get(i);
					String clsName = userObject.getFullName();
					// Keeps the part after the last dot, for example "a.b.Order" gives "Order";
					// with no dot, lastIndexOf is -1 and the whole name is kept.
					String varName = clsName.substring(clsName.lastIndexOf(".") + 1);
					TableVarInfo varInfo = new TableVarInfo(varName, userObject.getAlias(), clsName, "", "in", "", 4);
					FormulaEleInfo newEle = createVarEle(varInfo);
					newEle.groupId = ourGroupId;
					if (i != objs.size() - 1) {
						newEle.setNeedAddGap(false);
					}
					objEles.add(newEle);
				} else if (objs.get(i) instanceof PropertyInfo) {
					PropertyInfo propInfo = (PropertyInfo) objs.get(i);
					
					FormulaEleInfo propEle = new FormulaEleInfo();
					propEle.eleType = PropValProp_TYPE;
					propEle.propInfo = propInfo;
					propEle.groupId = ourGroupId;
					if (i < objs.size() - 1) {
						propEle.setNeedAddGap(false);
					}
					objEles.add(propEle);
				} else if (objs.get(i) instanceof EntityObjectInfo) {
					EntityObjectInfo entyInfo = (EntityObjectInfo) objs.get(i);

					FormulaEleInfo entyEle = new FormulaEleInfo();
					entyEle.eleType = PropValEntity_TYPE;
					entyEle.entyInfo = entyInfo;
					entyEle.groupId = ourGroupId;
					if (i < objs.size() - 1) {
						entyEle.setNeedAddGap(false);
					}
					objEles.add(entyEle);
				}
			}
			// A second pass marks leaves, so only the final element in the output gets isLeafProp
			// true, for example three elements give false, false, true.
			for (int i = 0; i < objEles.size(); i++) {
				FormulaEleInfo eleInfo = (FormulaEleInfo)objEles.get(i);
				eleInfo.isLeafProp = false;
				if(i == objEles.size()-1){
					eleInfo.isLeafProp = true;
				}
			}
			return objEles;
		}
	}
	// BOSObj, BOSobjProp, BOSObjMthd
	public static Vector createObjEles(Vector paths) {
		if (paths == null) {
			return null;
		} else {
			Vector objEles = new Vector();
			long ourGroupId = genGroupId();
			for (int i = 0; i < paths.size(); i++) {
				if (paths.get(i) instanceof BOSObj) {
					BOSObj bosObj = (BOSObj) paths.get(i);
					String clsName = bosObj.getObjClassName();
					// When a property follows, the class name comes from getObjPropClassName,
					// which needs the BOSObj to be a BOSObjEntity or the cast throws
					// ClassCastException.
					if(i < paths.size() - 1 && paths.get(i+1) instanceof BOSObjProp){
						clsName = ((BOSObjEntity)bosObj).getObjPropClassName();
					}
					String varName = clsName.substring(clsName.lastIndexOf(".") + 1);
					TableVarInfo varInfo = new TableVarInfo(varName, bosObj.getAlias(), clsName, "", "in", "", 4);
					FormulaEleInfo newEle = createVarEle(varInfo);
					newEle.groupId = ourGroupId;
					if (i != paths.size() - 1) {
						newEle.setNeedAddGap(false);
					}
					objEles.add(newEle);
				} else if (paths.get(i) instanceof BOSObjProp) {
					BOSObjProp bosProp = (BOSObjProp) paths.get(i);
					FormulaEleInfo newEle = new FormulaEleInfo();
					newEle.eleType = OBJM_TYPE;
					newEle.objMemberRef = bosProp;
					newEle.groupId = ourGroupId;
					if (i < paths.size() - 1) {
						newEle.setNeedAddGap(false);
					}
					objEles.add(newEle);
				} else if (paths.get(i) instanceof BOSObjMthd) {
					BOSObjMthd bosMthd = (BOSObjMthd) paths.get(i);
					FormulaEleInfo newEle = new FormulaEleInfo();
					newEle.eleType = OBJM_TYPE;
					newEle.objMemberRef = bosMthd;
					newEle.groupId = ourGroupId;
					// The method element always has its gap cleared so the "(" that follows
					// attaches to it.
					newEle.setNeedAddGap(false);
					objEles.add(newEle);

					// (
					newEle = FormulaEleInfo.createBaseEle((String) BAS_SBRACKET_TYPES_STRS.get(0));
					newEle.groupId = ourGroupId;
					objEles.add(newEle);
					// )
					newEle = FormulaEleInfo.createBaseEle((String) BAS_SBRACKET_TYPES_STRS.get(1));
					newEle.groupId = ourGroupId;
					if (i < paths.size() - 1) {
						newEle.setNeedAddGap(false);
					}
					objEles.add(newEle);
				}  else if (paths.get(i) instanceof ConditionFieldInfo) {
					ConditionFieldInfo conditionField = (ConditionFieldInfo) paths.get(i);
					String clsName = conditionField.getNumber();
					// The class name comes from the field metadata and is shortened to the part
					// after the last dot when non-empty; the variable name is the field number and
					// the alias its name.
					clsName = conditionField.getMetaData();
					String varName = null;
					if(!StringUtil.isEmpty(clsName)){
						clsName = clsName.substring(clsName.lastIndexOf(".")+1);
					}
					TableVarInfo varInfo = new TableVarInfo(conditionField.getNumber(), conditionField.getName(), clsName, "", "in", "", 4);
					FormulaEleInfo newEle = createVarEle(varInfo);
					newEle.groupId = ourGroupId;
					if (i != paths.size() - 1) {
						newEle.setNeedAddGap(false);
					}
					objEles.add(newEle);
				} else if (paths.get(i) instanceof ProcedureItemTreeInfo) {
					ProcedureItemTreeInfo procedureItemTree = (ProcedureItemTreeInfo) paths.get(i);
					// The tree item's text is the variable name and, shortened after its last dot,
					// the class name; its value is the alias.
					String clsName = procedureItemTree.getText();
					String varName = null;
					if(!StringUtil.isEmpty(clsName)){
						clsName = clsName.substring(clsName.lastIndexOf(".")+1);
					}
					TableVarInfo varInfo = new TableVarInfo(procedureItemTree.getText(), procedureItemTree.getValue(), clsName, "", "in", "", 4);
					FormulaEleInfo newEle = createVarEle(varInfo);
					newEle.groupId = ourGroupId;
					if (i != paths.size() - 1) {
						newEle.setNeedAddGap(false);
					}
					objEles.add(newEle);
				}
			}
			if(paths.size() >= 2 && paths.get(1) instanceof BOSObjProp){
			}
			
			return objEles;
		}
	}
	
	/**
	 * Works only when the selection is a Vector of FormulaEleInfo, else returns null. Copies each
	 * element into a new object under one fresh groupId, so a pasted group is kept apart from the
	 * original group. varInfo and objMemberRef are shared by reference, unlike cloneMe, and
	 * constantStr, propInfo, entyInfo and the HR objects are not copied.
	 */
	public static Vector cloneMultiEles(){
		if(selectedEle == null || !(selectedEle instanceof Vector)){
			return null;
		}
		
		Vector multiEles = new Vector();
		long newGroupId = genGroupId();
		for(int i=0;i<((Vector)selectedEle).size();i++){
			FormulaEleInfo currEle = (FormulaEleInfo)(((Vector)selectedEle).get(i));
			FormulaEleInfo newEle = new FormulaEleInfo();
			newEle.groupId = newGroupId;
			newEle.varInfo = currEle.varInfo;
			newEle.eleType = currEle.eleType;
			
			newEle.needAddGap = currEle.needAddGap;
			newEle.simpleStr = currEle.simpleStr;
			newEle.objMemberRef = currEle.objMemberRef;
			
			multiEles.add(newEle);
		}
		return multiEles;
	}

	/**
	 * Starts at 1, so generated ids never equal the default -1 of an element with no group.
	 */
	private static long groupIdSeed = 1;
	private long groupId = -1;

	public static FormulaEleInfo createVarEle(TableVarInfo varInfo) {
		FormulaEleInfo newEle = new FormulaEleInfo();
		newEle.eleType = VAR_TYPE;
		newEle.varInfo = varInfo;
		return newEle;
	}

	/**
	 * Tries the tables in a fixed order and the first match sets the type; for example "!" gives
	 * BAS_LOGICOP_TYPE and "!=" gives BAS_COMPOP_TYPE. A string in no table leaves eleType at -1
	 * while simpleStr still holds it.
	 */
	public static FormulaEleInfo createBaseEle(String baseStr) {
		FormulaEleInfo newEle = new FormulaEleInfo();
		newEle.simpleStr = baseStr;

		if (BAS_MATHOP_TYPES_STRS.contains(baseStr)) {
			newEle.eleType = BAS_MATHOP_TYPE;
		} else if (BAS_COMPOP_TYPES_STRS.contains(baseStr)) {
			newEle.eleType = BAS_COMPOP_TYPE;
		} else if (BAS_LOGICOP_TYPES_STRS_2.contains(baseStr) || BAS_LOGICOP_TYPES_STRS.contains(baseStr)) {
			newEle.eleType = BAS_LOGICOP_TYPE;
		} else if (BAS_LOGICEXP_TYPES_STRS.contains(baseStr)) {
			newEle.eleType = BAS_LOGICEXP_TYPE;
		} else if (BAS_ASSIGN_TYPES_STRS.contains(baseStr)) {
			newEle.eleType = BAS_ASSIGN_TYPE;
		} else if (BAS_SBRACKET_TYPES_STRS.contains(baseStr)) {
			newEle.eleType = BAS_SBRACKET_TYPE;
		} else if (BAS_BBRACKET_TYPES_STRS.contains(baseStr)) {
			newEle.eleType = BAS_BBRACKET_TYPE;
		} else if (BAS_CONSTANT_TYPES_STRS.contains(baseStr)) {
			newEle.eleType = BAS_CONSTANT_TYPE;
		} else if (BAS_COMMA_TYPES_STRS.contains(baseStr)) {
			newEle.eleType = BAS_COMMA_TYPE;
		} else if (BAS_NULL_TYPES_STRS.contains(baseStr)) {
			newEle.eleType = BAS_NULL_TYPE;
		}
		return newEle;
	}

	/**
	 * Returns three elements in one new group: the name with its gap cleared, then "(" and ")"
	 * with the default gap.
	 */
	public static Vector createFuncEle(String funcName) {
		Vector funcEles = new Vector();
		long ourGroupId = genGroupId();

		FormulaEleInfo funcEle = new FormulaEleInfo();
		funcEle.simpleStr = funcName;
		funcEle.eleType = FUNC_TYPE;
		funcEle.setNeedAddGap(false);
		funcEle.setGroupId(ourGroupId);
		funcEles.add(funcEle);

		Vector bracketStrs = FormulaEleInfo.BAS_SBRACKET_TYPES_STRS;
		FormulaEleInfo lBracketEle = createBaseEle((String) bracketStrs.get(0));
		lBracketEle.setGroupId(ourGroupId);
		funcEles.add(lBracketEle);

		FormulaEleInfo rBracketEle = createBaseEle((String) bracketStrs.get(1));
		rBracketEle.setGroupId(ourGroupId);
		funcEles.add(rBracketEle);

		return funcEles;
	}

	public static FormulaEleInfo createHREnumEle(IHRObject enumObject) {
		FormulaEleInfo hrEnumEle = new FormulaEleInfo();
		hrEnumEle.eleType = HR_ENUMTYPE;
		hrEnumEle.hrEnumObject = enumObject;
		return hrEnumEle;
	}

	public static FormulaEleInfo createHRObjEle(IHRObject hrObj) {
		FormulaEleInfo hrObjEle = new FormulaEleInfo();
		hrObjEle.eleType = HR_HROBJECTTYPE;
		hrObjEle.hrObject = hrObj;
		return hrObjEle;
	}

	public void setEleType(int type) {
		eleType = type;
	}

	public int getEleType() {
		return eleType;
	}

	/**
	 * Any other type of object is ignored, so the previous selection stays in place.
	 */
	public static void setSelectedEle(Object obj) {
		if (obj == null) {
			selectedEle = null;
		} else if (obj instanceof FormulaEleInfo) {
			selectedEle = obj;
		} else if (obj instanceof Vector) { // Vector
			selectedEle = obj;
		} else if (obj instanceof ArrayList) {// for bos prop
			selectedEle = obj;
		}
	}

	public static Object getSelectedEle() {
		return selectedEle;
	}

	/**
	 * A Vector selection shows its elements' display strings joined with no separator; an
	 * ArrayList selection is joined the same way and wrapped in double quotes.
	 */
	public static String getSelectedEleDispStr() {
		if (selectedEle == null) {
			return null;
		} else if (selectedEle instanceof FormulaEleInfo) {
			return ((FormulaEleInfo) selectedEle).getDispStr();
		} else if (selectedEle instanceof Vector) { // Vector
			String dispStr = "";
			for (int i = 0; i < ((Vector) selectedEle).size(); i++) {
				dispStr += (((FormulaEleInfo) (((Vector) selectedEle).get(i))).getDispStr());
			}
			return dispStr;
		} else if (selectedEle instanceof ArrayList) {// for bos prop
			StringBuffer dispBuff = new StringBuffer();
			dispBuff.append("\"");
			for (int i = 0; i < ((List) selectedEle).size(); i++) {
				dispBuff.append(((FormulaEleInfo) (((List) selectedEle).get(i))).getDispStr());
			}
			dispBuff.append("\"");
			return dispBuff.toString();
		} else {
			return null;
		}
	}

	/**
	 * An OBJM_TYPE element with a null member reference falls through and returns the empty
	 * string. Logic operators always show the word form: "||" is found at index 1 in the symbol
	 * table and shown as "or".
	 */
	public String getDispStr() {

		String dispStr = "";
		if (eleType == OBJM_TYPE) {
			if (objMemberRef != null) {
				return "." + objMemberRef.getAlias();
			}
		} else if (eleType == VAR_TYPE) {
			dispStr = varInfo.getVarAlias();
			if (dispStr == null || dispStr.trim().equals("")) {
				dispStr = varInfo.getVarName();
			}
		} else if (eleType == FUNC_TYPE) {
			dispStr = simpleStr;
		} else if (this.getEleType() == BAS_LOGICOP_TYPE) {
			if (BAS_LOGICOP_TYPES_STRS.indexOf(getSimpleStr()) > -1) {
				return getSimpleStr();
			} else {
				int idx = FormulaEleInfo.BAS_LOGICOP_TYPES_STRS_2.indexOf(getSimpleStr());
				return (String) FormulaEleInfo.BAS_LOGICOP_TYPES_STRS.get(idx);
			}
		} else if (eleType == HR_ENUMTYPE) {
			dispStr = hrEnumObject.getAlias();
		} else if (eleType == HR_HROBJECTTYPE) {
			dispStr = hrObject.getAlias();
		} else if (eleType == PropValProp_TYPE) {
			// A property shows its alias after a dot, or its name when the alias is null.
			if (propInfo.getAlias() != null) {
				dispStr = "." + propInfo.getAlias();
			} else {
				dispStr = "." + propInfo.getName();
			}
		} else if (eleType == PropValEntity_TYPE) {
			// Shows an opening quote followed by the entity alias.
			dispStr = "\"" + entyInfo.getAlias();
		} else {
			dispStr = simpleStr;
		}
		return dispStr;
	}

	public void setVarInfo(TableVarInfo varInfo) {
		this.varInfo = varInfo;
	}

	public TableVarInfo getVarInfo() {
		return varInfo;
	}

	public String getSimpleStr() {
		return simpleStr;
	}

	/**
	 * Logic operators always come out in symbol form, the reverse of getDispStr: "or" at index 1
	 * becomes "||". Any eleType not handled here, including -1, throws FormulaException. An
	 * OBJM_TYPE element with a null member or an HR element with a null object falls through to
	 * return simpleStr.
	 */
	public String genFormulaStr() {
		if (getEleType() == FormulaEleInfo.BAS_MATHOP_TYPE || getEleType() == FormulaEleInfo.BAS_COMPOP_TYPE || getEleType() == FormulaEleInfo.BAS_LOGICEXP_TYPE || getEleType() == FormulaEleInfo.BAS_ASSIGN_TYPE
				|| getEleType() == FormulaEleInfo.BAS_SBRACKET_TYPE || getEleType() == FormulaEleInfo.BAS_BBRACKET_TYPE
				|| getEleType() == FormulaEleInfo.BAS_COMMA_TYPE) {
			return getSimpleStr();
		} else if (getEleType() == FormulaEleInfo.BAS_LOGICOP_TYPE) {
			if (BAS_LOGICOP_TYPES_STRS_2.indexOf(getSimpleStr()) > -1) {
				return getSimpleStr();
			} else {
				int idx = BAS_LOGICOP_TYPES_STRS.indexOf(getSimpleStr());
				return (String) FormulaEleInfo.BAS_LOGICOP_TYPES_STRS_2.get(idx);
			}
		} else if (getEleType() == OBJM_TYPE) {
			if (objMemberRef != null) {
				return "." + objMemberRef.getName();
			}
		} else if (getEleType() == VAR_TYPE) {
			return varInfo.getVarName();
		} else if (getEleType() == FUNC_TYPE) {
			return simpleStr;
		} else if (getEleType() == HR_ENUMTYPE) {
			if (hrEnumObject != null) {
				// An enum's uuid is quoted, while an HR object's uuid is returned bare.
				return "\"" + hrEnumObject.getUuid() + "\"";
			}
		} else if (getEleType() == HR_HROBJECTTYPE) {
			if (hrObject != null) {
				return hrObject.getUuid();
			}
		} else if (getEleType() == PropValProp_TYPE) {
			return "." + propInfo.getName();
		} else if (getEleType() == PropValEntity_TYPE) {
			// Gives an opening quote, then "#", the package, "#" and the entity name.
			return "\"#" + entyInfo.getPackage() + "#" + entyInfo.getName();
		} else {
			throw new FormulaException("not support eleType " + getEleType());
		}

		return simpleStr;
	}

	public String getConstantStr() {
		return constantStr;
	}

	public void setObjMemberRef(BOSObjMember objMember) {
		objMemberRef = objMember;
	}

	public long getGroupId() {
		return groupId;
	}

	public void setGroupId(long id) {
		groupId = id;
	}

	/**
	 * Post-increment returns the current seed, then advances it: the first call gives 1 and the
	 * next gives 2.
	 */
	public static long genGroupId() {
		return groupIdSeed++;
	}

	/**
	 * Defaults to true; the group factories clear it on most elements of a group.
	 */
	private boolean needAddGap = true;

	public void setNeedAddGap(boolean need) {
		needAddGap = need;
	}

	public boolean isNeedAddGap() {
		return needAddGap;
	}

	/**
	 * The copy keeps the same groupId, so it stays in its original group. varInfo is rebuilt as a
	 * new TableVarInfo from the old one, with createdWay set explicitly; every other reference is
	 * shared with the original.
	 */
	public FormulaEleInfo cloneMe() {
		FormulaEleInfo newEle = new FormulaEleInfo();

		newEle.eleType = eleType;
		newEle.simpleStr = simpleStr;
		newEle.constantStr = constantStr;
		newEle.groupId = groupId;
		newEle.needAddGap = needAddGap;

		newEle.hrEnumObject = hrEnumObject;
		newEle.hrObject = hrObject;
		newEle.entyInfo = entyInfo;
		newEle.propInfo = propInfo;
		newEle.isLeafProp = isLeafProp;
		
		if (varInfo != null) {
			TableVarInfo newVarInfo = new TableVarInfo(varInfo);
			newVarInfo.setCreatedWay(varInfo.getCreatedWay());
			newEle.varInfo = newVarInfo;
		}

		newEle.objMemberRef = objMemberRef;
		return newEle;
	}

}
