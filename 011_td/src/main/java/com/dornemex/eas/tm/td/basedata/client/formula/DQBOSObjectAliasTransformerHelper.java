/*
 * Rewrites a formula token list into alias form. Variable names become their aliases, entity
 * property and method names become transformed aliases, and constants are quoted. The constructor
 * runs analyse, which tags each token index in analyseList as variable, property, method, constant
 * or other. getAliasTokenList then walks the tokens again. For a property or method it uses those
 * tags to find the variable two positions earlier, gets that variable's DataSourceEntryInfo from
 * tableMap, and searches the entity's members for a match. The joined text is re-lexed into a new
 * token list, which DQBOSObjectTransformer.reverseTransform compares in size with its input.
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
import com.dornemex.eas.tm.td.basedata.DataSourceEntryInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DQBOSObjectAliasTransformerHelper {
	/**
	 * These tags are the values stored in analyseList, one per token index.
	 */
	public static String TYPE_VARINFO = "varinfo";
	public static String TYPE_PROPERTY = "property";
	public static String TYPE_METHOD = "method";
	public static String TYPE_OTHER = "other";
	public static String TYPE_CONSTANT = "constant";
	
	private TokenList tokenlist;
	/**
	 * When true, properties are matched by EntityTransformerHelper.getPropertyName; otherwise they
	 * are matched by PropertyInfo.getName(). It is assigned after analyse() runs, which does not
	 * read it.
	 */
	private Boolean isMappingField;
	private List<IVarInfo> varList;
	private Map<String,DataSourceEntryInfo> tableMap;
	private List analyseList = new ArrayList();
	
	public DQBOSObjectAliasTransformerHelper(Map<String,DataSourceEntryInfo> tableMap, List<IVarInfo> varList,TokenList tokens){
		// Defaults isMappingField to TRUE.
		this(tableMap,varList,tokens,Boolean.TRUE);
	}
	public DQBOSObjectAliasTransformerHelper(Map<String,DataSourceEntryInfo> tableMap, List<IVarInfo> varList,TokenList tokens,Boolean isMappingField){
		this.tableMap=tableMap;
		this.varList=varList;
		tokenlist = tokens;
		try {
			analyse();
		} catch (ParserException e) {
			e.printStackTrace();
		}
		this.isMappingField=isMappingField;
	}
	
	private void analyse() throws ParserException{
		if(tokenlist==null)return;
		analyseList.clear();
		int index=0;
		Token token=null;
		// Scanning stops at a null token or one of type 12. Each token gets the first tag that
		// matches, in the order variable, property, method, constant.
		while((token=tokenlist.lookup(index))!=null&&token.type!=12){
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
			index++;
		}
	}
	
	private boolean isVarinfo(Token token){
		// Matches the token value against variable names ignoring case. Tokens of type 6 are never
		// variables; isConstant tags those instead.
		if(varList!=null&&token!=null&&token.type!=6){
			for(Iterator iter=varList.iterator();iter.hasNext();){
				IVarInfo varinfo=(IVarInfo)iter.next();
				String name=varinfo.getVarName();
				if(name.equalsIgnoreCase(token.value)){
					return true;
				}
			}
		}
		return false;
	}
	
	private boolean isProperty(int index) throws ParserException{
		// Index 0 is never a property. The token itself must be type 1, and the next token must be
		// absent or of type 12, a period, type 4, ";", a type-5 token other than "(", or a
		// CASE-family keyword. For example, in "v . amount ;" the token "amount" at index 2 is a
		// property, while "(" after a name makes it a method candidate instead.
		if(tokenlist!=null&&index>0){
			Token self=tokenlist.lookup(index);
			if(self!=null&&self.type!=1){
				return false;
			}
			Token token=tokenlist.lookup(index+1);
			if(token==null||token.type==12||Token.PeriodToken.equals(token)
					||4==token.type||token.value.equals(";")
					||((5==token.type)&&!Token.OpenBraceToken.equals(token))
					||token.value.equalsIgnoreCase("CASE")||token.value.equalsIgnoreCase("WHEN")
					||token.value.equalsIgnoreCase("THEN")||token.value.equalsIgnoreCase("ELSE")
					||token.value.equalsIgnoreCase("END")||token.value.equalsIgnoreCase("NULL")){
				return true;
			}
		}
		return false;
	}
	private boolean isMethod(int index) throws ParserException{
		if(tokenlist!=null&&index>0){
			Token self=tokenlist.lookup(index);
			Token token=tokenlist.lookup(index+1);
			Token bToken=tokenlist.lookup(index-1);
			// A method is a type-1 token preceded by "." and followed by the "(" token, as with
			// "sum" in "v . sum (".
			if(1==self.type&&5==token.type
					&&Token.OpenBraceToken.equals(token)&&(bToken.value!=null&&bToken.value.equals("."))){
				return true;
			}
		}
		return false;
	}
	private boolean isConstant(int index) throws ParserException{
		if(index<0){
			return false;
		}
		Token token=tokenlist.lookup(index);
		if(6==token.type){
			return true;
		}
		return false;
	}
	/**
	 * Lists the same keywords that end a property in isProperty. getAliasTokenList checks this
	 * before isProperty, so these words are padded with spaces rather than looked up as fields.
	 */
	private boolean isCaseWord(int index) throws ParserException{
		if(index<0){
			return false;
		}
		Token token=tokenlist.lookup(index);
		if(1==token.type
				&&(token.value.equalsIgnoreCase("CASE")||token.value.equalsIgnoreCase("WHEN")
				||token.value.equalsIgnoreCase("THEN")||token.value.equalsIgnoreCase("ELSE")
				||token.value.equalsIgnoreCase("END")||token.value.equalsIgnoreCase("NULL"))){
			return true;
		}
		return false;
	}
	private DataSourceEntryInfo getPropertyOrMethodBO(int index) throws ParserException{
		if(index < 2){
			return null;
		}
		// Reads the tag two positions back, skipping the period, and steps back one position at a
		// time while that tag is the method tag.
		Token beforToken=tokenlist.lookup(index-2);
		String type=(String)analyseList.get(index-2);
		while(!TYPE_VARINFO.equals(type)&&!TYPE_PROPERTY.equals(type)&&
				TYPE_METHOD.equals(type)){
			if(--index<0){
				break;
			}
			beforToken=tokenlist.lookup(index);
			type=(String)analyseList.get(index);
		}
		// When the tag is a variable, the map is keyed by the variable's declared name rather than
		// the token text. A token "V" matching variable "v" therefore looks up "v".
		if(TYPE_VARINFO.equals(type)){
			IVarInfo var=getVarinfoByName(beforToken.value);
			return tableMap.get(var.getVarName());
		}
		return null;
	}
	/**
	 * Returns the first variable whose name matches ignoring case, or null when there is none or
	 * varList is null.
	 */
	private IVarInfo getVarinfoByName(String varName){
		if(varList!=null){
			for(Iterator iter=varList.iterator();iter.hasNext();){
				IVarInfo varinfo=(IVarInfo)iter.next();
				String name=varinfo.getVarName();
				if(name.equalsIgnoreCase(varName)){
					return varinfo;
				}
			}
		}
		return null;
	}
	
	public TokenList getAliasTokenList() throws ParserException{
		StringBuffer aliassb=new StringBuffer();
		int index=0;
		Token token=null;
		String fieldName=null;
		// Tags are recomputed here rather than read from analyseList, and case words are checked
		// before properties. Token texts are joined with no separator, so the final re-lexing
		// decides how the text splits.
		while((token=tokenlist.lookup(index))!=null&&token.type!=12){
			if(isVarinfo(token)){
				IVarInfo var=getVarinfoByName(token.value);
				aliassb.append(var.getVarAlias());
			}else if(isCaseWord(index)){
				aliassb.append(" ").append(token.value).append(" ");
			}else if(isProperty(index)){
				DataSourceEntryInfo table=getPropertyOrMethodBO(index);
				if(table!=null){
					EntityObjectInfo bo=table.getEntity();
					boolean find=false;
					if (bo != null) {
						// Only properties with a mapping field are compared. Names match ignoring
						// case, and the first match wins.
						PropertyCollection pc = bo.getInheritedNoDuplicatedProperties();
						for (int i = 0, j = pc.size(); i < j; i++) {
							PropertyInfo pro = pc.get(i);
							if (pro.getMappingField() != null) {
								if(isMappingField){
									fieldName=EntityTransformerHelper.getPropertyName(pro);
								}else{
									fieldName=pro.getName();
								}
								if ((fieldName!= null) && fieldName.equalsIgnoreCase(token.value)) {
									aliassb.append(AliasTransformer.propTransform(pro.getAlias()));
									find = true;
									break;
								}

							}
						}
					}
					// If the property is not found on the entity, or the entity is null, the token
					// text is kept as written.
					if(!find){
						aliassb.append(token.value);
					}
				}else{
					aliassb.append(token.value);
				}
			}else if(isMethod(index)){
				DataSourceEntryInfo table=getPropertyOrMethodBO(index);
				// A missing data source entry leaves the entity null, so the method name is kept
				// as written.
				EntityObjectInfo bo=table==null?null:table.getEntity();
				boolean find=false;
				if (bo != null) {
					MethodCollection mc = bo.getAllMethods();
					for(int i=0,j=mc.size();i<j;i++){
						MethodInfo method=mc.get(i);
						// Method names must match exactly, unlike property names.
						if ((method.getName() != null) && method.getName().equals(token.value)) {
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
				// Constant values are wrapped in double quotes before re-lexing.
				aliassb.append("\"").append(token.value).append("\"");
			}else{
				aliassb.append(token.value);
			}
			index++;
		}
		// The returned list comes from lexing the rebuilt text, so its size can differ from the
		// input list.
		Lexer _lexer = new Lexer(aliassb.toString());
		return new TokenList(_lexer);
	}
}
