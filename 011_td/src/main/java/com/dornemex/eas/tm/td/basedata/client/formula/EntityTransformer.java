package com.dornemex.eas.tm.td.basedata.client.formula;

import com.dornemex.bos.kscript.ParserException;
import com.dornemex.bos.kscript.parser.Token;
import com.dornemex.bos.kscript.parser.TokenList;
import com.dornemex.bos.metadata.entity.EntityObjectCollection;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.resource.BizEnumInfo;
import com.dornemex.bos.service.formula.api.IVarInfo;
import com.dornemex.bos.service.formula.engine.IKScriptTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * IK脚本转义器实现的功能，实现了如下功能 <br>
 * 1.   将BOS对象属性/方法别名转化为内部名称<br>
 * 2.   将变量别名替换为内部变量名 <br>
 */
public class EntityTransformer implements IKScriptTransformer {

	private List<IVarInfo> varList;
	private Map<String, EntityObjectInfo> tableMap;
	private List<BizEnumInfo> enumList;

	public EntityTransformer(Vector varList, Vector enumList) {
		this.varList = varList;
		this.enumList = enumList;
		this.tableMap = new HashMap<String, EntityObjectInfo>();
	}

	/**
	 * Entries are keyed by entity name, and a later entity with the same name replaces the earlier
	 * one. getPropertyOrMethodBO looks entities up here by variable name.
	 */
	public void addTableObjects(EntityObjectCollection tableColl) {
		for (int i = 0; i < tableColl.size(); i++) {
			tableMap.put(tableColl.get(i).getName(), tableColl.get(i));
		}
	}

	/**
	 * The rewritten script is lexed again, so its tokens are copied back into the caller's list by
	 * position. The list passed in is changed in place and returned. Copying stops at the end
	 * marker or when either list runs out. When the lexed script has another number of tokens than
	 * the caller's list, the lexed list itself is returned, as a copy by position would corrupt it.
	 */
	public TokenList transform(TokenList tokenList) throws ParserException {
		EntityTransformerHelper helper = new EntityTransformerHelper(tableMap, varList, enumList, tokenList);

		TokenList scriptTokenList = helper.getScriptTokenList();
		if (scriptTokenList.size() != tokenList.size()) {
			return scriptTokenList;
		}

		// 12 为结束标记
		int index = 0;
		while (true) {
			Token token = scriptTokenList.lookup(index);
			if (token == null || token.type == 12) {
				break;
			}
			Token iToken = tokenList.lookup(index);
			if (iToken == null || token.type == 12) {
				break;
			}
			iToken.type = token.type;
			iToken.value = token.value;
			index++;
		}
		return tokenList;
	}

	/**
	 * This is the same positional copy, using the alias token list built by
	 * EntityAliasTransformerHelper.
	 */
	public TokenList reverseTransform(TokenList tokenList) throws ParserException {
		EntityAliasTransformerHelper helper = new EntityAliasTransformerHelper(tableMap, varList, tokenList);
		TokenList scriptTokenList = helper.getAliasTokenList();
		if (scriptTokenList.size() != tokenList.size()) {
			return scriptTokenList;
		}
		int index = 0;
		while (true) {
			Token token = scriptTokenList.lookup(index);
			if (token == null || token.type == 12) {
				break;
			}
			Token iToken = tokenList.lookup(index);
			if (iToken == null || token.type == 12) {
				break;
			}
			iToken.type = token.type;
			iToken.value = token.value;
			index++;
		}
		return tokenList;
	}
}
