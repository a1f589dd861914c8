package com.dornemex.eas.tm.td.basedata.client.formula;

import com.dornemex.bos.kscript.ParserException;
import com.dornemex.bos.kscript.parser.Token;
import com.dornemex.bos.kscript.parser.TokenList;
import com.dornemex.bos.metadata.resource.BizEnumInfo;
import com.dornemex.bos.service.formula.api.IVarInfo;
import com.dornemex.bos.service.formula.engine.IKScriptTransformer;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryCollection;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Formula transformer whose lookups use the tables added through addTableObjects.
 */
public class DQBOSObjectTransformer implements IKScriptTransformer{
	private List<IVarInfo> varList;
	private Map<String,DataSourceEntryInfo> tableMap;
	private List<BizEnumInfo> enumList;
	private Boolean isMappingField;
	
	public DQBOSObjectTransformer(Vector varList,Vector enumList){
		this(varList,enumList,Boolean.TRUE);
	}
	public DQBOSObjectTransformer(Vector varList,Vector enumList,Boolean isMappingField){
		this.varList=varList;
		this.enumList=enumList;
		tableMap=new HashMap<String, DataSourceEntryInfo>();
		this.isMappingField=isMappingField;
	}
	
	/**
	 * Keyed by table alias. A later entry with the same alias replaces the earlier one.
	 */
	public void addTableObjects(DataSourceEntryCollection tableColl){
		for(int i=0;i<tableColl.size();i++){
			tableMap.put(tableColl.get(i).getTableAlias(), tableColl.get(i));
		}
	}
	/**
	 * Copies type and value into the caller's tokens position by position and returns that same
	 * list. When the helper yields another number of tokens than the input has, its own list is
	 * returned instead, since a copy by position would drop or leave over tokens.
	 */
	public TokenList transform(TokenList tokenList) throws ParserException {
		DQBOSObjectTransformerHelper helper= new DQBOSObjectTransformerHelper(tableMap,varList,enumList,tokenList,isMappingField);
		TokenList _tokenlist = helper.getScriptTokenList();
		if(_tokenlist.size()!=tokenList.size()) return _tokenlist;
		int index=0;
		Token token=null;
		while((token=_tokenlist.lookup(index))!=null&&token.type!=12){
			Token iToken=tokenList.lookup(index);
			if(iToken==null || token.type==12){
				break;
			}
			iToken.type=token.type;
			iToken.value=token.value;
			index++;
		}
		return tokenList;
	}

	/**
	 * Uses the same in-place copy as transform (or the helper's own list when the counts differ),
	 * but with alias tokens.
	 */
	public TokenList reverseTransform(TokenList tokenList) throws ParserException {
		DQBOSObjectAliasTransformerHelper helper=new DQBOSObjectAliasTransformerHelper(tableMap,varList,tokenList,isMappingField);
		TokenList _tokenlist = helper.getAliasTokenList();
		if(_tokenlist.size()!=tokenList.size()) return _tokenlist;
		int index=0;
		Token token=null;
		while((token=_tokenlist.lookup(index))!=null&&token.type!=12){
			Token iToken=tokenList.lookup(index);
			if(iToken==null || token.type==12){
				break;
			}
			iToken.type=token.type;
			iToken.value=token.value;
			index++;
		}
		return tokenList;
	}

}
