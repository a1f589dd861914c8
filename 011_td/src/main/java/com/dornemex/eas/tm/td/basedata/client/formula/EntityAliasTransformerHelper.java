/*
 * Rewrites a script written with real names back into alias form. The constructor labels each
 * token into analyseList as variable, property, method, constant or other, until a type-12 token.
 * getAliasTokenList walks the tokens again and swaps variable names for aliases. For members it
 * uses the variable two positions back to pick an entity from tableMap, whose properties and
 * methods supply the aliases. The rebuilt text is re-lexed into a new TokenList.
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
import com.dornemex.bos.service.formula.api.IVarInfo;
import com.dornemex.bos.service.formula.engine.AliasTransformer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 将脚本中的变量名、字段名和方法名转换成别名
 *
 */
public class EntityAliasTransformerHelper{

	/**
	 * Labels stored in analyseList, one per token position, compared with equals.
	 */
	public static String TYPE_VARINFO = "varinfo";
	public static String TYPE_PROPERTY = "property";
	public static String TYPE_METHOD = "method";
	public static String TYPE_OTHER = "other";
	public static String TYPE_CONSTANT = "constant";
	
	private TokenList tokenlist;
	private List<IVarInfo> varList;
	/**
	 * Keyed by the variable's name as returned by getVarName, not by the text as spelled in the
	 * script.
	 */
	private Map<String,EntityObjectInfo> tableMap;
	private List analyseList = new ArrayList();
	
	public EntityAliasTransformerHelper(Map<String,EntityObjectInfo> tableMap,List<IVarInfo> varList,TokenList tokens){
		this.tableMap=tableMap;
		this.varList=varList;
		this.tokenlist=tokens;
		// A ParserException during labelling is printed and swallowed, so the helper is still
		// built with whatever labels were added before it.
		try {
			analyse();
		} catch (ParserException e1) {
			e1.printStackTrace();
		}
	}
	
	private void analyse() throws ParserException {
		
		if(tokenlist==null) return;
		analyseList.clear();
		Token token;
		for (int index = 0;(token = tokenlist.lookup(index))!=null; index++) {
			if(token.type==12) break;
			if(isVarinfo(token)){
				analyseList.add(TYPE_VARINFO);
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
	
	private boolean isVarinfo(Token token) {
		// Variable names match case-insensitively, and any token except type 6 qualifies. A token
		// after "." is not excluded, so a member that shares a variable's name is treated as that
		// variable.
		if(varList!=null && token!=null && token.type!=6){
			for (Iterator iter = varList.iterator(); iter.hasNext();) {
				IVarInfo varinfo = (IVarInfo) iter.next();
				String name = varinfo.getVarName();
				if(name.equalsIgnoreCase(token.value)) return true;
			}
		}
		return false;
	}
	
	
	private boolean isProperty(int index) throws ParserException {
		if(tokenlist!=null && index>0){
			Token self = tokenlist.lookup(index);
			if(self!=null && self.type!=1) return false;
			
			Token token = tokenlist.lookup(index+1);
			// A type-1 token after position 0 is a property when the next token is missing, type
			// 12, a period, type 4, ";", a type-5 token other than "(", or a control word.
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
		if(tokenlist!=null && index>0){
			Token self = tokenlist.lookup(index);
			Token token = tokenlist.lookup(index+1);
			Token bToken = tokenlist.lookup(index-1);
			// A method is a type-1 token with "." before it and "(" after it.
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
		// Position 0 counts here, so a leading type-6 token is also quoted.
		if(index<0) return false;
		Token token = tokenlist.lookup(index);
		if(6==token.type) return true;
		return false;
	}
	
	/**
	 * 如果是一些控制语句，返回true
	 */
	private boolean isCaseWord(int index)throws ParserException{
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
	
	
	
	private EntityObjectInfo getPropertyOrMethodBO(int index) throws ParserException {
		// Resolves the entity for a member token from the label two positions back, the token
		// before the "."; e.g. for "order . amt" at index 2 it reads label 0. Only a variable
		// label yields an entity; otherwise the result is null and the token is copied unchanged.
		if(index<2) return null;
		Token beforToken = tokenlist.lookup(index-2);
		String type = (String) analyseList.get(index-2);
		while(!TYPE_VARINFO.equals(type)
				&& !TYPE_PROPERTY.equals(type)
				&& TYPE_METHOD.equals(type)){
			if(--index<0) break;
			beforToken = tokenlist.lookup(index);
			type = (String) analyseList.get(index);
		}
		if(TYPE_VARINFO.equals(type)){
			IVarInfo var = getVarinfoByName(beforToken.value);
			// The key is the variable's declared name, so a script spelling "ORDER" still finds
			// the entry stored under "order".
			return tableMap.get(var.getVarName());
		}
		return null;
	}
	
	private IVarInfo getVarinfoByName(String varName){
		if(varList!=null){
			for (Iterator iter = varList.iterator(); iter.hasNext();) {
				IVarInfo varinfo = (IVarInfo) iter.next();
				String name = varinfo.getVarName();
				// Case-insensitive; returns the first match, or null if none.
				if(name.equalsIgnoreCase(varName)) return varinfo;
			}
		}
		return null;
	}
	
	/**
	 * 将脚本转换成别名形式的TokenList
	 * @throws ParserException 
	 */
	public TokenList getAliasTokenList() throws ParserException{
		StringBuffer aliassb = new StringBuffer();
		Token token;
		String fieldName=null;
		// Tokens are appended without their original spacing; control words get a space on each
		// side so they stay separate when re-lexed.
		for (int index = 0;(token = tokenlist.lookup(index))!=null; index++) {
			if(token.type==12) break;
			// Variables are tested before control words, so a variable whose name matches a
			// control word is replaced by its alias.
			if(isVarinfo(token)){
				IVarInfo var = getVarinfoByName(token.value);
				aliassb.append(var.getVarAlias());
			}else if(isCaseWord(index)){
				aliassb.append(" ").append(token.value).append(" ");
			}else if(isProperty(index)){
				EntityObjectInfo bo = this.getPropertyOrMethodBO(index);
				
				boolean find = false;
				// Only properties with a mapping field are considered. Their
				// EntityTransformerHelper.getPropertyName is compared case-insensitively with the
				// token, and the first match is emitted as propTransform of its alias.
				if(bo!=null){
					PropertyCollection pc = bo.getInheritedNoDuplicatedProperties();
					int j=pc.size();
					PropertyInfo pro;
					for(int i=0;i<j;i++){
						pro=pc.get(i);
						if(pro.getMappingField()!=null){
							fieldName = EntityTransformerHelper.getPropertyName(pro);
							if(fieldName!=null && fieldName.equalsIgnoreCase(token.value)){
								aliassb.append(AliasTransformer.propTransform(pro.getAlias()));
								find = true;
								break;
							}
						}
					}
				}
				if(!find){
					aliassb.append(token.value);
				}
			}else if(isMethod(index)){
				EntityObjectInfo bo = this.getPropertyOrMethodBO(index);
				
				boolean find = false;
				// Methods match by exact, case-sensitive name and are emitted as methodTransform
				// of their alias.
				if(bo!=null){
					MethodCollection mc = bo.getAllMethods();
					int j=mc.size();
					MethodInfo method;
					for(int i=0;i<j;i++){
						method=mc.get(i);
						if(method.getName()!=null && method.getName().equals(token.value)){
							aliassb.append(AliasTransformer.methodTransform(method.getAlias()));
							find = true;
							break;
						}
					}
				}
				if(!find){
					aliassb.append(token.value);
				}
			}else if(isConstant(index)){
				// Type-6 values are re-wrapped in double quotes so they lex as strings again.
				aliassb.append("\"");
				aliassb.append(token.value);
				aliassb.append("\"");
			}else{
				aliassb.append(token.value);
			}
			
		}
		Lexer _lexer = new Lexer(aliassb.toString());
		return new TokenList(_lexer);
	}

	
	

}
