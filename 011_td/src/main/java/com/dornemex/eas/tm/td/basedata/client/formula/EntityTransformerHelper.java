/*
 * Classifies each token of a lexed script and rewrites the script from alias form into internal
 * names. The constructor runs analyse, which stores one type tag per token, up to the end marker,
 * in analyseList; getPropertyOrMethodBO reads those tags to find the variable that owns a property
 * or method. getScriptTokenList walks the tokens again and rebuilds the text. It maps variables to
 * their names, enum items to their values, properties to mapped field names and methods to method
 * names, then lexes the text into a new TokenList. isEnum also fills enumItem2Enum, which the enum
 * branch of getScriptTokenList reads right afterwards.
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
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.util.LocaleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * IK脚本转义器 EntityTransformer 的辅助类。
 * 主要判断当前的语法元素 <br>
 * 是变量、枚举、属性、方法还是常量。
 */
public class EntityTransformerHelper {

	/**
	 * Tags that analyse writes into analyseList, one per token; getPropertyOrMethodBO compares
	 * against them with equals.
	 */
	public static String TYPE_VARINFO = "varinfo";

	public static String TYPE_PROPERTY = "property";

	public static String TYPE_METHOD = "method";

	public static String TYPE_OTHER = "other";

	public static String TYPE_CONSTANT = "constant";
	
	public static String TYPE_ENUM = "enum";

	private TokenList tokenlist;

	private List<IVarInfo> varList;

	private Map<String, EntityObjectInfo> tableMap;

	private List<BizEnumInfo> enumList;

	/**
	 * Holds one tag per token, at the same index as in tokenlist; the constructor fills it through
	 * analyse before getPropertyOrMethodBO can index into it.
	 */
	private List analyseList = new ArrayList();
	
	/**
	 * Maps an enum item alias to the BizEnumInfo it was found in; isEnum writes it as a side
	 * effect, and getScriptTokenList reads it right after isEnum returned true for the same token.
	 */
	private HashMap enumItem2Enum = new HashMap();

	/**
	 * @param tableMap
	 *            表名到BOS对象的映射
	 * @param vars
	 *            元素为IVarInfo
	 * @param enums
	 *            枚举列表
	 * @param tokens
	 *            待分析的脚本
	 */
	public EntityTransformerHelper(Map<String, EntityObjectInfo> tableMap, List<IVarInfo> vars, List<BizEnumInfo> enums,
			TokenList tokens) {
		this.tableMap = tableMap;
		this.varList = vars;
		this.enumList = enums;
		this.tokenlist = tokens;
		// A ParserException during analysis is printed and swallowed, so the constructor never
		// throws it, and analyseList may then hold tags for only the first tokens.
		try {
			analyse();
		} catch (ParserException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The first test that matches, in the order below, decides the tag, so a token that is both a
	 * variable alias and property-like is tagged as a variable.
	 */
	private void analyse() throws ParserException {
		if (tokenlist == null) {
			return;
		}
		analyseList.clear();
		int index = 0;
		while (true) {
			Token token = tokenlist.lookup(index);
			if (token == null || token.type == 12) {
				break;
			}
			if (isVarinfo(index)) {
				analyseList.add(TYPE_VARINFO);
			} else if (isEnum(index)) {
				analyseList.add(TYPE_ENUM);
			} else if (isProperty(index)) {
				analyseList.add(TYPE_PROPERTY);
			} else if (isMethod(index)) {
				analyseList.add(TYPE_METHOD);
			} else if (isConstant(index)) {
				analyseList.add(TYPE_CONSTANT);
			} else {
				analyseList.add(TYPE_OTHER);
			}
			index++;
		}
	}

	/**
	 * True only for a type 1 token that does not follow "." and whose value exactly equals the
	 * alias of some entry in varList.
	 */
	private boolean isVarinfo(int index) throws ParserException {
		if ((this.tokenlist == null) || (index < 0)) {
			return false;
		}
		Token self = this.tokenlist.lookup(index);
		if ((self != null) && (self.type != 1)) {
			return false;
		}

		if ((index > 0) && (this.tokenlist.lookup(index - 1)).value.equals(".")) {
			// 不是变量，可能是.前面是obj, 而后面方法，属性的name 有可能与变量的alias相同
			return false;
		}
		if(varList==null||self==null)return false;
		Iterator iter = varList.iterator();
		while (iter.hasNext()) {
			IVarInfo varinfo = (IVarInfo) iter.next();
			String alias = varinfo.getVarAlias();
			if (alias.equals(self.value)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 判断是属性
	 */
	private boolean isProperty(int index) throws ParserException {
		if ((this.tokenlist == null) || (index <= 0)) {
			return false;
		}

		Token self = this.tokenlist.lookup(index);

		if ((self != null) && (self.type != 1)) {
			return false;
		}

		// An identifier at index 1 or later counts as a property when the next token ends an
		// operand: nothing, the end marker, ".", a type 4 token, ";", a type 5 token other than
		// "(", or a CASE-style word; e.g. amount in "v.amount;".
		Token token = this.tokenlist.lookup(index + 1);
		if ((null == token) || (token.type == 12) || (Token.PeriodToken.equals(token))
				|| (4 == token.type) || (token.value.equals(";"))
				|| ((5 == token.type) && (!Token.OpenBraceToken.equals(token)))) {
			return true;
		}
        if(token.value.equalsIgnoreCase("CASE")||token.value.equalsIgnoreCase("WHEN")||token.value.equalsIgnoreCase("THEN")||token.value.equalsIgnoreCase("ELSE")||token.value.equalsIgnoreCase("END")||token.value.equalsIgnoreCase("NULL")){
        	return true;
        }
		return false;
	}

	/**
	 * 判断是方法
	 */
	private boolean isMethod(int index) throws ParserException {
		if ((this.tokenlist == null) || (index <= 0)) {
			return false;
		}
		Token self = this.tokenlist.lookup(index);
		Token token = this.tokenlist.lookup(index + 1);
		Token bToken = this.tokenlist.lookup(index - 1);

		// Matches the shape obj.name( : an identifier preceded by "." and followed by the open
		// brace token.
		if ((1 == self.type) && (5 == token.type) && (Token.OpenBraceToken.equals(token))
				&&(bToken.value != null)&&(bToken.value.equals(".")) ) {
			return true;
		}
		return false;
	}

	/**
	 * 判断是Token是否为常量
	 */
	private boolean isConstant(int index) throws ParserException {
		// A type 6 token at index 0 is not tagged as a constant here, but getScriptTokenList still
		// quotes it through its separate type 6 branch.
		if (index < 1) {
			return false;
		}
		Token token = this.tokenlist.lookup(index);
		if (6 == token.type) {// 字符串类型为6
			return true;
		}
		return false;
	}

	/**
	 * 判断是Token是否为枚举常量
	 */
	private boolean isEnum(int index) throws ParserException {
		if (index < 0) {
			return false;
		}
		if(enumList==null)return false;
		Token token = this.tokenlist.lookup(index);
		String ei = token.value;
		int size = enumList.size();
		// Scans every enum's values in list order and takes the first value whose alias equals the
		// token; that enum is remembered for the rewrite.
		for(int i=0;i<size;i++){
			BizEnumInfo enumInfo = enumList.get(i);
			BizEnumValueCollection evCol = enumInfo.getEnumValue();
			int esi = evCol.size();
			for(int j=0;j<esi;j++){
				BizEnumValueInfo ev = evCol.get(j);
				if(ev.getAlias()!=null)
					if(ev.getAlias().equals(ei)){
						enumItem2Enum.put(ei,enumInfo);
						return true;
					}
				
			}
		}
		return false;
	}
	
    private boolean isCaseWord(int index) throws ParserException {
        if (index < 0) {
            return false;
        }

        Token token = this.tokenlist.lookup(index);

        // The comparison ignores case, so "case" and "Case" both match; getScriptTokenList tests
        // this before isProperty, so these words are emitted unchanged instead of being looked up
        // as properties.
        if ((1==token.type)&&(token.value.equalsIgnoreCase("CASE")||token.value.equalsIgnoreCase("WHEN")||token.value.equalsIgnoreCase("THEN")
        		||token.value.equalsIgnoreCase("ELSE")||token.value.equalsIgnoreCase("END")||token.value.equalsIgnoreCase("NULL"))) {
            return true;
        }

        return false;
    }
	
	
	/**
	 * 返回index元素属性或者方法对应的BO
	 */
	private EntityObjectInfo getPropertyOrMethodBO(int index) throws ParserException {
		if (index < 2) {
			return null;
		}
		// The owner is searched from two tokens back, past the "." between them. Example: in
		// "v.amount", amount is at index 2, so index 0 (v) is read; if v is a variable whose
		// internal name is T1, the result is tableMap.get("T1").
		Token beforToken = this.tokenlist.lookup(index - 2);
		String type = (String) analyseList.get(index-2);
		// While the tag is not variable, property or method, the index steps back one token at a
		// time until such a tag is found or the index passes 0.
		while(!(TYPE_VARINFO.equals(type)||TYPE_PROPERTY.equals(type)||TYPE_METHOD.equals(type))){
			index--;
			if(index>=0){
				beforToken = this.tokenlist.lookup(index);
				type = (String) analyseList.get(index);
			}else{
				break;
			}
		}
		// Only a variable owner yields a BO; in "v.a.b" the owner of b is the property a, so null
		// is returned and b is written unchanged.
		if (TYPE_VARINFO.equals(type)) {//获得BOS对象属性对应的BOS对象
			IVarInfo var = getVarinfoByAlias(beforToken.value);
			return tableMap.get(var.getVarName());
		}
		return null;
	}

	private IVarInfo getVarinfoByAlias(String varAlias) {
		if(varList==null)return null;
		Iterator iter = varList.iterator();
		while (iter.hasNext()) {
			IVarInfo varinfo = (IVarInfo) iter.next();
			String alias = varinfo.getVarAlias();
			if (alias.equals(varAlias)) {
				return varinfo;
			}
		}
		return null;
	}

	/**
	 * 转义脚本：<br> 
	 * 1.   将BOS对象属性/方法别名转化为内部名称<br>
	 * 2.   将变量别名替换为内部变量名 <br>
	 * 3.   将枚举别名替换为枚举值 <br>
	 */
	public TokenList getScriptTokenList() throws ParserException {
		// Token spacing from the source is not carried over; values are concatenated, and only
		// enum values and CASE-style words get padding blanks that keep them separate when the
		// text is lexed again.
		StringBuffer scriptsb = new StringBuffer();
		int index = 0;
		while (true) {
			Token token = this.tokenlist.lookup(index);
			if (token == null || token.type == 12) {
				break;
			} else if (isVarinfo(index)) {
				// isVarinfo has just matched this alias, so getVarinfoByAlias finds an entry here.
				IVarInfo var = getVarinfoByAlias(token.value);
				scriptsb.append(var.getVarName());
			} else if (isEnum(index)) {
				// 替换枚举
				String value = token.value;
				BizEnumInfo enumInfo = (BizEnumInfo)enumItem2Enum.get(value);
				// Values of an enum whose data type is STRING are wrapped in double quotes; other
				// values are written with toString, so an integer value 2 becomes " 2 ".
				BizEnumValueType vt = enumInfo.getDataType();
				boolean isStr= false;
				if(vt.equals(BizEnumValueType.STRING))isStr=true;
				BizEnumValueCollection evCol = enumInfo.getEnumValue();
				int esi = evCol.size();
				for(int j=0;j<esi;j++){
					BizEnumValueInfo ev = evCol.get(j);
					if(ev.getAlias()!=null&&ev.getAlias().equals(value)){
						Object obj =  ev.getValue();						
						scriptsb.append(" ");
						if(isStr)scriptsb.append("\"");
						scriptsb.append(obj.toString());
						if(isStr)scriptsb.append("\"");
						scriptsb.append(" ");
						break;
					}
				}				
			}else if (isCaseWord(index)) {
				scriptsb.append(" ");
				scriptsb.append(token.value);
				scriptsb.append(" ");
			} else if (isProperty(index)) {
				EntityObjectInfo bo = getPropertyOrMethodBO(index);
				boolean find = false;
				if (bo != null) {
					// Each inherited property alias is passed through
					// AliasTransformer.propTransform, and the first one equal to the token is
					// replaced by the name of its mapped field; with no match, or with no owning
					// BO, the token is kept as written.
					PropertyCollection pc = bo.getInheritedNoDuplicatedProperties();
					for (int j = 0, i = pc.size(); j < i; j++) {
						PropertyInfo pro = pc.get(j);
						if (pro.getAlias() != null 
								&& AliasTransformer.propTransform(pro.getAlias()).equals(token.value)) {
							scriptsb.append(pro.getMappingField().getName());
							find = true;
							break;
						}
					}
				}
				if (!find) {				
					scriptsb.append(token.value);
				}
			} else if (isMethod(index)) {
				EntityObjectInfo bo = getPropertyOrMethodBO(index);
				boolean find = false;
				if (bo != null) {
					// Methods are matched the same way through methodTransform and replaced by the
					// method name.
					MethodCollection mc = bo.getAllMethods();
					for (int j = 0, i = mc.size(); j < i; j++) {
						MethodInfo method = mc.get(j);
						if (method.getAlias() != null 
								&& AliasTransformer.methodTransform(method.getAlias()).equals(token.value)) {
							scriptsb.append(method.getName());
							find = true;
							break;
						}
					}
				}
				if (!find) {
					scriptsb.append(token.value);
				}
			} else if (isConstant(index)) {
				// String tokens are wrapped in double quotes so the rebuilt text lexes them as
				// strings again.
				scriptsb.append("\"");//TODO 这个地方应该根据常量类型来
				scriptsb.append(token.value);
				scriptsb.append("\"");
			}else if(6 == token.type){
				scriptsb.append("\"").append(token.value).append("\"");
			}
			else{
				scriptsb.append(token.value);
			}
			index++;
		}
		// The rebuilt text is lexed afresh, so the returned list can have a different length than
		// tokenlist; EntityTransformer checks for this.
		Lexer lexer = new Lexer(scriptsb.toString());
		return new TokenList(lexer);
	}

	/**
	 * 获得PropertyInfo对应的字段名
	 * 多语言则在后面拼上后缀 _语言代码
	 */
	public  static String getPropertyName(PropertyInfo property){
		// The field name gets "_" plus the short code of the system context's origin locale when
		// the isMultilingual attribute is present and not the string "false"; e.g. field FName
		// with code xx gives FName_xx.
		if(property.get("isMultilingual")!=null&&!"false".equals(property.get("isMultilingual"))){
			return property.getMappingField().getName()+"_"+LocaleUtils.getShortCode(SysContext.getSysContext().getOriginLocale());
		}else{
			return property.getMappingField().getName();
		}		
	}
		
	
}
