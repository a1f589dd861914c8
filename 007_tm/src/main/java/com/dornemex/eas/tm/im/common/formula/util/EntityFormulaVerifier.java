/*
 * Checks formula strings with the KScript parser from KScriptFormulaParser and answers yes/no
 * questions about them. It can tell whether a string parses at all, and whether it is one
 * statement built only from accepted statement and expression kinds. It also checks whether a
 * top-level binary expression uses an operator from a fixed code table, and whether an
 * operator-code-2 expression with formula_result on the left appears anywhere. Each public method
 * parses the string afresh and keeps no state, so the calls can come in any order. A null string
 * or a parse failure gives false.
 */
package com.dornemex.eas.tm.im.common.formula.util;

import com.dornemex.bos.kscript.ParserException;
import com.dornemex.bos.kscript.dom.expr.BinaryOpExpr;
import com.dornemex.bos.kscript.dom.expr.BoolExpr;
import com.dornemex.bos.kscript.dom.expr.CodeExpr;
import com.dornemex.bos.kscript.dom.expr.DoubleExpr;
import com.dornemex.bos.kscript.dom.expr.FloatExpr;
import com.dornemex.bos.kscript.dom.expr.IdentifierExpr;
import com.dornemex.bos.kscript.dom.expr.IntExpr;
import com.dornemex.bos.kscript.dom.expr.LongExpr;
import com.dornemex.bos.kscript.dom.expr.MethodInvokeExpr;
import com.dornemex.bos.kscript.dom.expr.NullExpr;
import com.dornemex.bos.kscript.dom.expr.PropertyExpr;
import com.dornemex.bos.kscript.dom.expr.StringExpr;
import com.dornemex.bos.kscript.dom.stmt.BlockStmt;
import com.dornemex.bos.kscript.dom.stmt.CodeStmt;
import com.dornemex.bos.kscript.dom.stmt.ElseIfItem;
import com.dornemex.bos.kscript.dom.stmt.ExprStmt;
import com.dornemex.bos.kscript.dom.stmt.IfStmt;
import com.dornemex.bos.kscript.dom.stmt.ReturnStmt;
import com.dornemex.bos.kscript.dom.stmt.VarDeclStmt;
import com.dornemex.bos.kscript.parser.KScriptParser;
import com.dornemex.bos.service.formula.api.IFormulaGrammarVerifier;
import com.dornemex.bos.service.formula.api.KScriptFormulaParser;

import java.util.Arrays;
import java.util.List;

public class EntityFormulaVerifier implements IFormulaGrammarVerifier{

	/**拼字和运算符检查*/
	public boolean isCompatibleWithKScript(String formulaStr) {
		// Null is rejected before parsing; every other failure, including runtime exceptions from
		// the parser, is caught below and also yields false, so no exception escapes.
		if(null==formulaStr)
			return false;
		
		try {
			KScriptFormulaParser.parseFormulaStr(formulaStr);
		} catch (ParserException e) {
			return false;
		} catch (Exception ee) {
			return false;
		}
		return true;
	}

	/**检查算式表达式是否符合BOS公式语句规范检查*/
	public boolean isCompatibleWithBOSFormula(String formulaStr) {
		if(null==formulaStr)
			return false;
		
		try {
			// Unlike isCompatibleWithKScript, only ParserException is caught here; the parsed
			// result is then inspected statement by statement.
			KScriptParser parser = KScriptFormulaParser.parseFormulaStr(formulaStr);
			if(null==parser)
				return false;
			List stmtList = parser.stmtList;
			if(stmtList.size()!=1) //公式字符串只可以是一个语句
				return false;
			
			//对解析的公式语句进行无效语句判
			CodeStmt codeStmt = (CodeStmt)stmtList.get(0);
			// The single statement is walked recursively: declaration, expression, if, return and
			// block statements pass when all their nested parts pass, and any other statement kind
			// fails.
			if(isStmtInvalid(codeStmt))//判断是否包含无效语句
				return false;
			
			return true;
		} catch (ParserException e) {
			return false;
		}		
	}

	/**判断算式是否为布尔表达式*/
	public boolean isBooleanFormual(String formulaStr) {
		if(null==formulaStr)
			return false;
		
		try {
			KScriptParser parser = KScriptFormulaParser.parseFormulaStr(formulaStr);
			if(null==parser)
				return false;
			List stmtList = parser.stmtList;
			if(stmtList.size()!=1) //公式字符串只可以是一个语句
				return false;
			
			CodeStmt codeStmt = (CodeStmt)stmtList.get(0);
			// Only a top-level binary operation is tested, so a single statement that is not an
			// expression, or an expression that is not binary, is reported as boolean.
			if(!(codeStmt instanceof ExprStmt))//如果不是表达式不予考虑
				return true;
			
			CodeExpr codeExpr = ((ExprStmt)codeStmt).expr;			
			if(!(codeExpr instanceof BinaryOpExpr))//如果不是二元操作符表达式不予考虑
				return true;
			BinaryOpExpr bopExpr = (BinaryOpExpr)codeExpr;
			// Only the root operator decides; the operands are not examined, so operators nested
			// inside them have no effect.
			if(isOperatorIsBooleanOp(bopExpr.operator))
				return true;
			return false;			
		
		} catch (ParserException e) {
			return false;
		}
	}
	
	/**判断是否是布尔运算符*/
	private boolean isOperatorIsBooleanOp(int operator){
		// 布尔运算符的记号编号，须保持升序以便二分查找
		final int[] booleanOp = new int[]{7, 8, 10, 11, 12, 14, 15, 23};
		
		// Arrays.binarySearch gives the index when the code is present and a negative value
		// otherwise, e.g. 10 gives index 2 and true, while 9 gives -3 (insertion point 2) and
		// false.
		int pos = Arrays.binarySearch(booleanOp, operator);
		
		
		if(pos>-1)
			return true;
		
		return false;	
	}

	
	/**
	 * Searches the whole statement tree, through if branches and blocks, for a formula_result
	 * expression; declarations and return statements are not searched.
	 */
	public boolean hasSetFormulaResult(String formulaStr) {
		if(null == formulaStr)
			return false;
		
		try {
			KScriptParser parser = KScriptFormulaParser.parseFormulaStr(formulaStr);
			if(null==parser)
				return false;
			List stmtList = parser.stmtList;
			//判断语句List是否包含赋值语句
			if(!isStmtListSetResult(stmtList))
				return false;
			return true;
		} catch (ParserException e) {
			return false;
		}
	}
	
	/**判断语句列表中是否包含赋值语句*/
	private boolean isStmtListSetResult(List stmtList){
		// A null list, which can come from a block or a branch, holds no assignment; an empty list
		// also gives false.
		if(null==stmtList)
			return false;
		// Returns at the first match; statements other than expressions, ifs and blocks are
		// skipped.
		for(int i=0;i<stmtList.size();i++){
			CodeStmt codeStmt = (CodeStmt)stmtList.get(i);
			if(codeStmt instanceof ExprStmt){
				if(isExprSetResult(((ExprStmt)codeStmt).expr))
					return true;
			} else if(codeStmt instanceof IfStmt){
				if(isIfStmtSetResult((IfStmt)codeStmt))
					return true;
			} else if(codeStmt instanceof BlockStmt){
				if(isStmtListSetResult(((BlockStmt)codeStmt).stmtList))
					return true;
			}
		}
		return false;
	}
	
	/**判断IF语句中是否包含赋值语句*/
	private boolean isIfStmtSetResult(IfStmt ifStmt){
		List elseStmtList = ifStmt.elseStmtList;
		List trueStmtList = ifStmt.trueStmtList;
		List elseIfList = ifStmt.elseIfList;
		// Checks the true branch, then the else branch, then each else-if branch; else-if test
		// expressions are not searched, only their statement lists.
		if(isStmtListSetResult(trueStmtList))
			return true;
		if(isStmtListSetResult(elseStmtList))
			return true;
		
		for(int i=0;i<elseIfList.size();i++){
			ElseIfItem elseIfItem = (ElseIfItem)elseIfList.get(i);
			if(isStmtListSetResult(elseIfItem.stmtList))
				return true;
		}
		
		return false;
	}
	
	/**判断表达式是否是赋值表达式*/
	private boolean isExprSetResult(CodeExpr codeExpr){
		if(null == codeExpr)
			return false;
		
		// Only a root binary expression qualifies, with both operands present, operator code 2 and
		// an identifier on the left; one nested inside a method argument or another operand is not
		// found.
		if(codeExpr instanceof BinaryOpExpr){
			BinaryOpExpr bopExpr = (BinaryOpExpr)codeExpr;						
			CodeExpr lExpr = bopExpr.left;			
			CodeExpr rExpr = bopExpr.right;	
			
			//赋值语句左边须为标识符formula_result
			if(lExpr!=null&&rExpr!=null&&
					bopExpr.operator == 2&&
					lExpr instanceof IdentifierExpr){
				// The identifier is matched through its toString text, exactly and
				// case-sensitively.
				IdentifierExpr idExpr = (IdentifierExpr)lExpr;
				if("formula_result".equals(idExpr.toString()))	//如果使用formula_result
					return true;
			}			
		}
		return false;
	}
	
	/**判断语句是否非法语句*/
	private boolean isStmtInvalid(CodeStmt codeStmt){
		// Declarations are accepted without inspecting their contents; this empty branch falls
		// through to the final return false.
		if(codeStmt instanceof VarDeclStmt){ //过滤掉VarDeclStmt
		}else if(codeStmt instanceof ExprStmt){ //过滤表达式
			ExprStmt exprStmt = (ExprStmt)codeStmt;			
			return isExprInvalid(exprStmt.expr);
		}else if(codeStmt instanceof IfStmt){ //过滤if语句
			IfStmt ifStmt = (IfStmt)codeStmt;

			// The test expression and every statement in the true, else-if and else parts are
			// validated in that order, and the first failure returns true.
			CodeExpr testExpr = ifStmt.testExpr;
			List elseStmtList = ifStmt.elseStmtList;
			List trueStmtList = ifStmt.trueStmtList;
			List elseIfList = ifStmt.elseIfList;
			
			//判断表达式是否合法
			if(isExprInvalid(testExpr))
				return true;
			//对Ture语句块进行判断
			for(int i=0;i<trueStmtList.size();i++){
				CodeStmt trueStmt = (CodeStmt)trueStmtList.get(i);
				if(isStmtInvalid(trueStmt))
					return true;
			}
			//对Else If语句块进行判断
			for(int i=0;i<elseIfList.size();i++){
				ElseIfItem elseIfItem = (ElseIfItem)elseIfList.get(i);
				if(isExprInvalid(elseIfItem.testExpr))
					return true;
				for(int k=0;k<elseIfItem.stmtList.size();k++){
					CodeStmt elseIfStmt = (CodeStmt)elseIfItem.stmtList.get(k);
					if(isStmtInvalid(elseIfStmt))
						return true;
				}
			}
			//对Else语句块进行判断
			for(int i=0;i<elseStmtList.size();i++){
				CodeStmt elseStmt = (CodeStmt)elseStmtList.get(i);
				if(isStmtInvalid(elseStmt))
					return true;
			}			
		} else if(codeStmt instanceof ReturnStmt){
			ReturnStmt returnStmt = (ReturnStmt)codeStmt;
			return isExprInvalid(returnStmt.expr);	
		} else if(codeStmt instanceof BlockStmt){
			BlockStmt blockStmt = (BlockStmt)codeStmt;
			List stmtList = blockStmt.stmtList;
			// A block with no statement list is accepted, as is an empty one.
			if(null==stmtList)
				return false;
			for(int i=0;i<stmtList.size();i++){
				CodeStmt currStmt = (CodeStmt)stmtList.get(i);
				if(isStmtInvalid(currStmt))
					return true;				
			}			
		} else {
			return true; //其他类型语句过滤
		}
		return false;
	}
		
	/**判断表达式是否是有效，是否可以接受基本类型，属性，方法集合，四则运算和字符串操作（+）*/
	private boolean isExprInvalid(CodeExpr codeExpr){
		if(codeExpr instanceof BinaryOpExpr){//二元运算表达式
			BinaryOpExpr bopExpr = (BinaryOpExpr)codeExpr;			
			CodeExpr lExpr = bopExpr.left;
			CodeExpr rExpr = bopExpr.right;
			
			// Both operands must be present and valid, left first; any operator code is accepted.
			if(null==lExpr)
				return true;
			if(isExprInvalid(lExpr))//判断左边
				return true;
			
			if(null==rExpr)
				return true;
			if(isExprInvalid(rExpr))//判断右边
				return true;
			
			//暂不对操作符做限制
			
		}else if(codeExpr instanceof PropertyExpr){ //属性表达式
			// A property access is accepted with no further checks.
			return false;
		}else if(codeExpr instanceof MethodInvokeExpr){ //方法集合表达式
			MethodInvokeExpr mthdExpr = (MethodInvokeExpr)codeExpr;
			
			// A method call is valid when each argument is; only the argument list is checked.
			for(int i=0;i<mthdExpr.paramList.size();i++){
				CodeExpr paramExpr = (CodeExpr)mthdExpr.paramList.get(i);
				if(isExprInvalid(paramExpr))
					return true;
			}
		}else if(codeExpr instanceof IdentifierExpr){ //标识符表达式
			return false;
		}else if(codeExpr instanceof IntExpr){ //Int表达式
			return false;
		}else if(codeExpr instanceof DoubleExpr){//Double表达式
			return false;
		}else if(codeExpr instanceof LongExpr){//Long表达式
			return false;
		}else if(codeExpr instanceof FloatExpr){//float表达式
			return false;
		}else if(codeExpr instanceof StringExpr){//String表达式
			return false;
		}else if(codeExpr instanceof NullExpr){//Null表达式
			return false;
		}else if(codeExpr instanceof BoolExpr){//bool表达式
			return false;
		}else {
			return true;
		}
		// Reached by a binary or method-call expression whose parts all passed.
		return false;
	}

}
