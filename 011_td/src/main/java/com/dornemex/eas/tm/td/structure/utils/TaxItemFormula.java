/*
 * Holds one TaxItem formula cell as a map of string properties. formulaToObject parses a
 * four-argument call into keys "0" to "3" and keeps the raw text under "13". A value goes under
 * "14", and any extra keys go in through putExt. The map travels in two ways: as one delimited
 * string through Externalizable, or in the TaxUserObjectTrans encoding through toSerialString and
 * fromSerialString. clone copies the map. The cell and sheet are transient and only feed
 * getLocation.
 */
package com.dornemex.eas.tm.td.structure.utils;

import com.dornemex.bos.ctrl.excel.model.struct.Cell;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.eas.fi.rpt.excelformula.ExcelFormulaPaserHelper;
import com.dornemex.eas.fi.rpt.excelformula.expr.Expression;
import com.dornemex.eas.fi.rpt.excelformula.expr.FunctionExpr;
import com.dornemex.eas.fi.rpt.excelformula.expr.StringExpr;
import com.dornemex.eas.fi.rpt.util.IObjectIterator;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 微软EXCEL公式
 * 定义的格式：TaxItem("表名称","行项目","列项目","取值类型")
 */
public final class TaxItemFormula implements Externalizable,Cloneable {

	private static final long serialVersionUID = 4344917138837205860L;
	
	private static final Logger logger = Logger.getLogger(TaxItemFormula.class);
	
	public static final String KEY_ITEM = "TaxItem";
	
	private static final String FORMULA_KEY = "Formula_Key";
	
	/**
	 * 用于分隔key和value
	 */
	private static final String FLAG_KEY_VALUE = "\u0018";
	/**
	 * Cell之间的分隔符
	 */
	private static final String FLAG_CELL = "\u0012";
	
	public static final String ITEMDATA_INFO_FORMULASPLIT = ",";
	public static final String ITEMDATA_INFO_FORMULAHEAD = "=";
	public static final String ITEMDATA_INFO_REPORTSHEET = "0";
	public static final String ITEMDATA_INFO_ROWITEM = "1";
	public static final String ITEMDATA_INFO_COLUMNITEM = "2";
	public static final String ITEMDATA_INFO_VALUETYPE = "3";
	
	public static final String ITEMDATA_INFO_FORMULA = "13";
	public static final String ITEMDATA_INFO_VALUE = "14";
	
	transient Cell cell = null;
	
	transient Sheet sheet = null;
	
	//公式的各项属性
	private Map props = new HashMap();

	/**
	 * Public no-argument constructor, needed by Externalizable and by reflective creation followed
	 * by fromSerialString.
	 */
	public TaxItemFormula(){
	}

	public TaxItemFormula(String formulaString) {
		// The return value is ignored, so a malformed formula still gives an object that holds the
		// formula key and the raw text.
		formulaToObject(formulaString);
	}
	
	/**
	 * 
	 * 功能描述：公式转换为对象
	 * @param formulaString
	 * @return
	 *
	 */
	public TaxItemFormula formulaToObject(String formulaString) {
		// These are set before parsing, so they remain even when the method returns null.
		props.put(FORMULA_KEY, KEY_ITEM);
		props.put(ITEMDATA_INFO_FORMULA, formulaString);
		Expression exp;
		try {
			exp = ExcelFormulaPaserHelper.parse(formulaString);
		} catch (Exception e) {
			return null;
		}
		FunctionExpr function = null;
		if (exp instanceof FunctionExpr) {
			function = (FunctionExpr) exp;
			// A string literal argument gives its unquoted value; any other argument gives its
			// expression text.
			String params[] = new String[function.parameters.size()];
			for (int i = 0; i < function.parameters.size(); i++) {
				Expression e = (Expression) function.parameters.get(i);
				if (e instanceof StringExpr)
					params[i] = ((StringExpr) e).value;
				else
					params[i] = e.toString();
			}
			// Any function call with exactly four arguments is accepted, whatever its name. E.g.
			// TaxItem("S","R","C","V") stores S, R, C and V under "0" to "3".
			if (params.length != 4)
				return null;
			props.put(ITEMDATA_INFO_REPORTSHEET, params[0]);
			props.put(ITEMDATA_INFO_ROWITEM, params[1]);
			props.put(ITEMDATA_INFO_COLUMNITEM, params[2]);
			props.put(ITEMDATA_INFO_VALUETYPE, params[3]);
		} else {
			return null;
		}
		return this;
	}

	/**
	 * 转为String形式，返回公式
	 */
	public String toString() {
		return getFormula();
	}
	
	public String getReportSheet() {
		return (String) props.get(ITEMDATA_INFO_REPORTSHEET);
	}

	public String getRowItem() {
		return (String) props.get(ITEMDATA_INFO_ROWITEM);
	}

	public String getColumnItem() {
		return (String) props.get(ITEMDATA_INFO_COLUMNITEM);
	}
	
	public String getValueType() {
		return (String) props.get(ITEMDATA_INFO_VALUETYPE);
	}
	
	public String getFormulaKey()
	{
		if(props.containsKey(FORMULA_KEY))
			return props.get(FORMULA_KEY).toString();
		return null;
	}
	
	public void setFormulaKey(String v)
	{
		if(props.containsKey(FORMULA_KEY))
			props.remove(FORMULA_KEY);
		props.put(FORMULA_KEY,v);
	}
	
	public String getFormula()
	{
		if(props.containsKey(ITEMDATA_INFO_FORMULA))
			return props.get(ITEMDATA_INFO_FORMULA).toString();
		return null;
	}
	
	public void setFormula(String formula)
	{
		props.put(ITEMDATA_INFO_FORMULA, formula);
	}
	
	public Cell getCell()
	{
		return cell;
	}
	
	public void setCell(Cell v)
	{
		cell = v;
	}
	
	public Sheet getSheet()
	{
		return sheet;
	}
	
	public void setSheet(Sheet s)
	{
		sheet = s;
	}
	
	public String getLocation(){
		if(this.sheet!=null && this.cell!=null){
			return StructureUtils.getCellLocation(sheet,cell);
		}
		return "";
	}
	
	public Object getValue()
	{
		if(props.containsKey(ITEMDATA_INFO_VALUE))
			return props.get(ITEMDATA_INFO_VALUE).toString();
		return null;
	}
	
	public void setValue(Object v)
	{
		if(props.containsKey(ITEMDATA_INFO_VALUE))
			props.remove(ITEMDATA_INFO_VALUE);
		// The value is stored in its string form.
		props.put(ITEMDATA_INFO_VALUE,v.toString());
	}
	
	public String getExt(String key) {
		Object o = props.get(key);
		if (o != null)
			return o.toString();
		else
			return null;
	}

	public void putExt(String key, String value) {
		if (key == null)
			return;
		// A null value is stored as "", so getExt then returns "" rather than null.
		if (value == null)
			value = "";
		props.put(key, value);
	}

	public void removeExt(String key) {
		if (props.containsKey(key))
			props.remove(key);
	}

	public void fromSerialString(String s) throws Exception{
		IObjectIterator it=TaxUserObjectTrans.createObjectIterator(s);
        if(it.hasNext()){
        	// The first decoded object replaces the whole map; a string that yields no objects
        	// keeps the current map.
        	props=(HashMap)it.nextObject();
        }

		if(props==null)
			props=new HashMap();
	}

	public String toSerialString() throws Exception{
		StringBuffer sb=new StringBuffer();
        TaxUserObjectTrans.toString((HashMap)props, sb);
        return sb.toString();
	}

	public Map getExt() {
		Map map=new HashMap();
		Iterator it=props.keySet().iterator();
		while(it.hasNext()){
			Object key=it.next();
			map.put(key, props.get(key));
		}
		return map;
	}

	public Object clone()
	{
		try
		{
			TaxItemFormula o = (TaxItemFormula)super.clone();
			// Copies the map so the clone's properties are independent; the transient cell and
			// sheet references are shared.
			o.props = (HashMap)((HashMap)props).clone();
			return o;
		}
		catch(Exception e)
		{
			logger.debug("clone err:" + e.getLocalizedMessage());
			return null;
		}
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		StringBuffer buf=new StringBuffer();
		if(props != null && !props.isEmpty()){
			Set s =  props.keySet();
			Iterator iter = s.iterator();
			String temp;
			while(iter.hasNext())
			{
				temp = iter.next().toString();
				// Each entry is written as separator, key, key-value separator, value, so the text
				// starts with a separator.
				buf.append(FLAG_CELL+temp+FLAG_KEY_VALUE+props.get(temp));
			}
			out.writeObject(buf.toString());
		}else
			out.writeObject(null);
	}
	
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		Object o = null;
		String temp[];
		o=in.readObject();
		if(o==null){
			props=new HashMap(1);
		}else if(o instanceof java.lang.String){
			temp = o.toString().split(FLAG_CELL);
			if(temp != null)
			{
				int index; 
				// Starts at 1 because the text before the first separator is empty. The key ends
				// at the first key-value separator, and the value starts one character later
				// because that separator is a single character. Entries are added to the map the
				// field initialiser created.
				for(int i=1;i<temp.length;i++)
				{
					index = temp[i].indexOf(FLAG_KEY_VALUE);
					String key = temp[i].substring(0,index);
					String value = temp[i].substring(index+1,temp[i].length());
					props.put(key, value);
				}
			}
		}else if(o instanceof java.util.HashMap){
			// Legacy HashMap form: every key and value is turned into a string.
			HashMap m= (HashMap)o;
			Set s = m.keySet();
			Iterator iter = s.iterator();
			Object obj = null;
			while(iter.hasNext())
			{
				obj = iter.next();
				props.put(obj.toString(),m.get(obj).toString());
			}
			if(props.containsKey(ITEMDATA_INFO_FORMULA))
			{
				String f = props.get(ITEMDATA_INFO_FORMULA).toString();
				if(f != null && f.length()!= 0)
				{
					// A formula that contains no "=" gets one prefixed, e.g. "TaxItem(...)"
					// becomes "=TaxItem(...)".
					int index = f.indexOf(ITEMDATA_INFO_FORMULAHEAD);
					if(index==-1){
						props.put(ITEMDATA_INFO_FORMULA, "="+f);
					}
				}
			}
		}else{
			// Any other stored type is rejected.
			throw new ClassNotFoundException();
        }
	}

}
