/*
 * Rewrites a formula token list written with aliases into script text that uses real names, then
 * re-lexes that text. The constructor labels every token once into analyseList as variable, enum,
 * property, method, constant or other, and stops at the first type-12 token. getScriptTokenList
 * then walks the same tokens again and re-runs the predicates. It uses analyseList only for
 * property and method tokens: it finds the variable two positions back, and that variable's entity
 * in tableMap supplies the alias-to-name mapping. isEnum also fills enumItem2Enum, which the
 * conversion reads.
 */
package com.dornemex.eas.tm.td.basedata.client.formula;

import com.dornemex.bos.kscript.ParserException;
import com.dornemex.bos.kscript.parser.Lexer;
import com.dornemex.bos.kscript.parser.Token;
import com.dornemex.bos.kscript.parser.TokenList;
import com.dornemex.bos.metadata.bo.MethodCollection;
import com.dornemex.bos.metadata.bo.MethodInfo;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.PropertyCollection;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.resource.BizEnumInfo;
import com.dornemex.bos.metadata.resource.BizEnumValueCollection;
import com.dornemex.bos.metadata.resource.BizEnumValueInfo;
import com.dornemex.bos.metadata.resource.BizEnumValueType;
import com.dornemex.bos.service.formula.api.IVarInfo;
import com.dornemex.bos.service.formula.engine.AliasTransformer;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DQBOSObjectTransformerHelper{

	/**
	 * Labels stored in analyseList, one per token position; they are compared with equals.
	 */
	public static String TYPE_VARINFO = "varinfo";
	public static String TYPE_PROPERTY = "property";
	public static String TYPE_METHOD = "method";
	public static String TYPE_OTHER = "other";
	public static String TYPE_CONSTANT = "constant";
	public static String TYPE_ENUM="enum";
	
	private TokenList tokenlist;
	private List<IVarInfo> varList;
	private Map<String,DataSourceEntryInfo> tableMap;
	private List<BizEnumInfo> enumList; 
	/**
	 * Parallel to the token list: entry i labels token i, up to the first type-12 token; only
	 * analyse fills it.
	 */
	private List analyseList = new ArrayList();
	/**
	 * Maps an enum value alias to the first BizEnumInfo in enumList that holds it; isEnum writes
	 * it and the enum branch of the conversion reads it.
	 */
	private HashMap enumItem2Enum = new HashMap();
	/**
	 * When true, a matched property becomes EntityTransformerHelper.getPropertyName of the
	 * property; otherwise it becomes its getName.
	 */
	private Boolean isMappingField=Boolean.TRUE;
	
	
	/**
	 * @param isMappingField 为true时属性转换成映射的字段名，否则转换成属性名
	 */
	public DQBOSObjectTransformerHelper(Map<String,DataSourceEntryInfo> tableMap,List<IVarInfo> vars,List<BizEnumInfo> enums,TokenList tokens,Boolean isMappingField){
		this.tableMap=tableMap;
		this.varList=vars;
		this.enumList=enums;
		this.tokenlist=tokens;
		this.isMappingField=isMappingField;
		// analyse runs once here. A ParserException is printed and swallowed, so analyseList keeps
		// only the labels added before the failure and the object is still built.
		try {
			analyse();
		} catch (ParserException e1) {
			e1.printStackTrace();
		}
	}
	
	
	/**
	 * 缺省为转换时替换成字段名称
	 */
	public DQBOSObjectTransformerHelper(Map<String,DataSourceEntryInfo> tableMap,List<IVarInfo> vars,List<BizEnumInfo> enums,TokenList tokens){
		this(tableMap,vars,enums,tokens,Boolean.TRUE);
	}
	
	
	
	private void analyse() throws ParserException {
		
		if(tokenlist==null) return;
		analyseList.clear();
		Token token;
		for (int index = 0;(token = tokenlist.lookup(index))!=null; index++) {
			if(token.type==12) break;
			// The order of the checks sets precedence: a token that is both a variable alias and
			// an enum alias is labelled a variable. Only tokens that are neither can be labelled
			// properties.
			if(isVarinfo(index)){
				analyseList.add(TYPE_VARINFO);
			}else if(isEnum(index)){
				analyseList.add(TYPE_ENUM);
			}else if(isProperty(index)){
				analyseList.add(TYPE_PROPERTY);
			}else if(isMethod(index)){
				analyseList.add(TYPE_METHOD);
			}else if(isConstant(index)){
				analyseList.add(TYPE_CONSTANT);
			}else{
				analyseList.add(TYPE_OTHER);
			}
		}
		
	}
	
	
	private boolean isVarinfo(int index) throws ParserException {
		if(tokenlist!=null && index>=0){
			Token self = tokenlist.lookup(index);
			// Only type-1 tokens can be variables. A token preceded by "." is a member, never a
			// variable, so in "v . v" only the first v matches.
			if(self!=null && self.type!=1) return false;
			if(index>0){
				Token token = tokenlist.lookup(index-1);
				if(token.value.equals(".")) return false;
			}
			// Matching is exact and case-sensitive against getVarAlias.
			if(varList!=null && self!=null){
				for (Iterator iter = varList.iterator(); iter.hasNext();) {
					IVarInfo varinfo = (IVarInfo) iter.next();
					String alias = varinfo.getVarAlias();
					if(alias.equals(self.value)) return true;
				}
			}
		}
		return false;
	}
	
	private boolean isProperty(int index) throws ParserException {
		// index>0 because a property needs something before it, so the token at position 0 is
		// never a property.
		if(tokenlist!=null && index>0){
			Token self = tokenlist.lookup(index);
			if(self!=null && self.type!=1) return false;
			
			Token token = tokenlist.lookup(index+1);
			// The token counts as a property when the next token is missing, type 12, a period,
			// type 4, ";", a type-5 token other than "(", or a control word. E.g. in "v . amount
			// ;" the ";" after amount makes it a property, while "v . sum (" is left for isMethod.
			if(token==null 
					|| token.type==12 
					|| Token.PeriodToken.equals(token)
					|| 4==token.type
					|| token.value.equals(";") 
					|| (5==token.type && !Token.OpenBraceToken.equals(token))
					|| token.value.equalsIgnoreCase("CASE")
					|| token.value.equalsIgnoreCase("WHEN")
					|| token.value.equalsIgnoreCase("THEN")
					|| token.value.equalsIgnoreCase("ELSE")
					|| token.value.equalsIgnoreCase("END")
					|| token.value.equalsIgnoreCase("NULL")){ 
					return true;
						
			}
		}
		return false;
	}
	
	private boolean isMethod(int index) throws ParserException{
		// A method is a type-1 token preceded by "." and followed by "("; e.g. in "v . sum (" the
		// token sum at index 2 matches.
		if(tokenlist!=null && index>0){
			Token self = tokenlist.lookup(index);
			Token token = tokenlist.lookup(index+1);
			Token bToken = tokenlist.lookup(index-1);
			if(1==self.type 
					&& 5==token.type
					&& Token.OpenBraceToken.equals(token)
					&& bToken.value!=null  
					&& bToken.value.equals(".")) return true;
		}
		return false;
	}
	
	/**
	 * 只判断字符串
	 * @throws ParserException
	 */
	private boolean isConstant(int index) throws ParserException{
		// Position 0 is excluded, so a leading type-6 token is labelled other here; the conversion
		// still quotes it through its own type-6 branch.
		if(index<1) return false;
		Token token = tokenlist.lookup(index);
		if(6==token.type) return true;
		return false;
	}
	private boolean isEnum(int index) throws ParserException{
		// Scans every enum's values for an alias equal to the token text; the enum found first is
		// recorded in enumItem2Enum for the conversion.
		if(index<0 || enumList==null) return false;
		Token token = tokenlist.lookup(index);
		String ei=token.value;
		int size = enumList.size();
		for(int i=0;i<size;i++){
			BizEnumInfo enumInfo = enumList.get(i);
			BizEnumValueCollection evCol = enumInfo.getEnumValue();
			int esi=evCol.size();
			for(int j=0;j<esi;j++){
				BizEnumValueInfo ev = evCol.get(j);
				if(ev.getAlias()!=null && ev.getAlias().equals(ei)){
					enumItem2Enum.put(ei, enumInfo);
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * 如果是一些控制语句，返回true
	 */
	private boolean isCaseWord(int index)throws ParserException{
		// Control words match case-insensitively and only on type-1 tokens, so "when" and "WHEN"
		// both qualify.
		if(index<0) return false;
		Token token = tokenlist.lookup(index);
		if(1==token.type 
				&& (token.value.equalsIgnoreCase("CASE")
					|| token.value.equalsIgnoreCase("WHEN")
					|| token.value.equalsIgnoreCase("THEN")
					|| token.value.equalsIgnoreCase("ELSE")
					|| token.value.equalsIgnoreCase("END")
					|| token.value.equalsIgnoreCase("NULL"))){
				return true;
			}
		return false;
	}
	
	
	
	private DataSourceEntryInfo getPropertyOrMethodBO(int index) throws ParserException {
		// Finds the entity behind a member token. It first reads the label two positions back, the
		// token before the "."; e.g. for "v . amount" at index 2 it reads label 0. If that label
		// is not variable, property or method, it steps backwards from the token just before this
		// one until it finds such a label or passes the start.
		if(index<2) return null;
		Token beforToken = tokenlist.lookup(index-2);
		String type = (String) analyseList.get(index-2);
		while(!TYPE_VARINFO.equals(type)
				&& !TYPE_PROPERTY.equals(type)
				&& !TYPE_METHOD.equals(type)){
			if(--index<0) {
				break;
			}
			beforToken = tokenlist.lookup(index);
			type = (String) analyseList.get(index);
		}
		// Only a variable owner yields an entity, looked up in tableMap by the variable's real
		// name. A property or method owner gives null, and the token is then emitted unchanged.
		if(TYPE_VARINFO.equals(type)){
			IVarInfo var = getVarinfoByAlias(beforToken.value);
			return tableMap.get(var.getVarName());
		}
		return null;
	}
	
	private IVarInfo getVarinfoByAlias(String varAlias){
		// Linear, exact-match search by alias; returns the first match or null.
		if(varList!=null){
			for (Iterator iter = varList.iterator(); iter.hasNext();) {
				IVarInfo varinfo = (IVarInfo) iter.next();
				String alias = varinfo.getVarAlias();
				if(alias.equals(varAlias)) return varinfo;
			}
		}
		return null;
	}
	
	/**
	 * 获取别名的script,转成数据库的
	 * @throws ParserException 
	 */
	public TokenList getScriptTokenList() throws ParserException{
		// Tokens are appended without their own spacing, and only enum values and control words
		// get padding. The text is re-lexed into a new TokenList at the end.
		StringBuffer scriptsb = new StringBuffer();
		Token token;
		for (int index = 0;(token = tokenlist.lookup(index))!=null; index++) {
			if(token.type==12) break;
			if(isVarinfo(index)){
				IVarInfo var = getVarinfoByAlias(token.value);
				scriptsb.append(var.getVarName());
			}else if(isEnum(index)){
				String value = token.value;
				BizEnumInfo enumInfo = (BizEnumInfo) enumItem2Enum.get(value);
				
				BizEnumValueType  vt = enumInfo.getDataType();
				boolean isStr = false;
				// A STRING-typed enum emits its value in double quotes; any other type emits the
				// value's toString bare. E.g. alias Open with STRING value 1 becomes "1" with a
				// space on each side.
				if(vt.equals(BizEnumValueType.STRING)) isStr=true;
				BizEnumValueCollection evCol = enumInfo.getEnumValue();
				int esi=evCol.size();
				for(int j=0;j<esi;j++){
					BizEnumValueInfo ev = evCol.get(j);
					if(ev.getAlias()!=null && ev.getAlias().equals(value)){
						Object obj = ev.getValue();
						scriptsb.append(" ");
						if(isStr) scriptsb.append("\"");
						scriptsb.append(obj.toString());
						if(isStr) scriptsb.append("\"");
						scriptsb.append(" ");
						break;
					}
				}
			}else if(isCaseWord(index)){
				// Control words are emitted as written, padded by a space on each side so they
				// stay separate tokens when the text is re-lexed.
				scriptsb.append(" ").append(token.value).append(" ");
			}else if(isProperty(index)){
				DataSourceEntryInfo table = this.getPropertyOrMethodBO(index);
				EntityObjectInfo bo = table == null ? null : table.getEntity();
				
				boolean find = false;
				// Each inherited, de-duplicated property's alias is passed through
				// AliasTransformer.propTransform and compared with the token text. The first match
				// is emitted, and an unmatched token is copied as is.
				if(bo!=null){
					PropertyCollection pc = bo.getInheritedNoDuplicatedProperties();
					int j=pc.size();
					PropertyInfo pro;
					for(int i=0;i<j;i++){
						pro=pc.get(i);
						if(pro.getAlias()!=null && AliasTransformer.propTransform(pro.getAlias()).equals(token.value)){
							if(isMappingField){
								scriptsb.append(EntityTransformerHelper.getPropertyName(pro));
							}else{
								scriptsb.append(pro.getName());
							}
							find = true;
							break;
						}
					}
				}
				if(!find){
					scriptsb.append(token.value);
				}
			}else if(isMethod(index)){
				DataSourceEntryInfo table = this.getPropertyOrMethodBO(index);
				EntityObjectInfo bo = table == null ? null : table.getEntity();
				
				boolean find = false;
				// Same scheme for methods over getAllMethods, using methodTransform and emitting
				// the method's name; isMappingField does not apply here.
				if(bo!=null){
					MethodCollection mc = bo.getAllMethods();
					int j=mc.size();
					MethodInfo method;
					for(int i=0;i<j;i++){
						method= mc.get(i);
						if(method.getAlias()!=null && AliasTransformer.methodTransform(method.getAlias()).equals(token.value)){
							scriptsb.append(method.getName());
							find = true;
							break;
						}
					}
				}
				if(!find){
					scriptsb.append(token.value);
				}
			}else if(isConstant(index)){
				// Constant tokens (type 6 past position 0) are re-wrapped in double quotes so the
				// re-lexed text keeps them as strings.
				scriptsb.append("\"");
				scriptsb.append(token.value);
				scriptsb.append("\"");
			}else if(6==token.type){
				scriptsb.append("\"").append(token.value).append("\"");
			}else{
				scriptsb.append(token.value);
			}
			
		}
		Lexer _lexer = new Lexer(scriptsb.toString());
		return new TokenList(_lexer);
	}

	
	

}
