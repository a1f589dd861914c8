/*
 * Adds duplicate checks before the base class saves DIETemplateInfo records. New records are
 * checked by name against both the template entity and the template folder entity, so a name used
 * in either blocks the save. Updates instead run one SQL count on t_die_template that matches the
 * localized name column or the number while excluding the record's own id. User values are
 * embedded in query text with single quotes doubled, so a quote inside a name stays part of the
 * literal.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tools.datatask.DIETemplateInfo;
import com.dornemex.eas.tools.datatask.DatataskException;
import com.dornemex.eas.tools.datatask.ITemplateFolder;
import com.dornemex.eas.tools.datatask.TemplateFolderFactory;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;

import org.apache.log4j.Logger;

public class DIETemplateControllerBean extends AbstractDIETemplateControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tools.datatask.app.DIETemplateControllerBean"); 
    /**
     * Throws CHECKNUMDUP with the number when it already exists among templates or template
     * folders, using one OQL filter for both; the add methods below call only the name check.
     */
    protected void _checkNumberDup(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        DIETemplateInfo info =(DIETemplateInfo) model;
        String oql = " where number = '" + escapeQuote(info.getNumber()) + "'";
        boolean existInTemplate = this._exists(ctx,oql);
        ITemplateFolder templateFolder=TemplateFolderFactory.getLocalInstance(ctx);
        boolean existInTF = templateFolder.exists(oql);
        if (existInTF|| existInTemplate){
        	String name = info.getNumber();
            throw new EASBizException(EASBizException.CHECKNUMDUP, new Object[]{name});
        }
    }
    
    /**
     * Throws CHECKNAMEDUP with the name if either source reports a match.
     */
    protected void _checkNameDup(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        DIETemplateInfo info =(DIETemplateInfo) model;
        String oql = " where name = '" + escapeQuote(info.getName()) + "'";
        boolean existInTemplate = this._exists(ctx,oql);
        ITemplateFolder template=TemplateFolderFactory.getLocalInstance(ctx);
        boolean existInTF = template.exists(oql);
        if (existInTF|| existInTemplate){
        	String name = info.getName();
            throw new EASBizException(EASBizException.CHECKNAMEDUP, new Object[]{name});
        }
    }
    
    /**
     * The name check runs first, so a duplicate stops the add before anything is written.
     */
    protected void _addnew(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {        
        _checkNameDup(ctx,model);
    	super._addnew(ctx, pk, model);
    }
    protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {  
        _checkNameDup(ctx,model);
        return super._addnew(ctx, model);
    }    
       
    /**
     * Updates use the count query instead of the add checks because the stored record itself would
     * otherwise match.
     */
    protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException    {
        checkNameNumberDupForUpdate(ctx, model);
        super._update(ctx, pk, model);
    }
    protected void _updatePartial(Context ctx, IObjectValue model, SelectorItemCollection selector) throws BOSException, EASBizException    {
        checkNameNumberDupForUpdate(ctx, model);
        super._updatePartial(ctx, model, selector);
    }

	/**
	 * Counts other rows whose name column for the session locale, or whose number, matches. With
	 * locale zh_CN, name Foo, number 01 and id abc, it tests fname_zh_CN = 'Foo' or fnumber = '01'
	 * with fid <> 'abc'. Any count above zero throws NUMBERORNAMEDUP. The id is a bound parameter,
	 * and template folders are not consulted here.
	 */
	private void checkNameNumberDupForUpdate(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		String locale = ctx.getLocale().toString();
		
		DIETemplateInfo info =(DIETemplateInfo) model;
		StringBuffer  oql = new StringBuffer("select count(fid) as fidcount from t_die_template where (fname_")
		.append(locale).append(" = '").append(escapeQuote(info.getName()))
		.append("' or fnumber = '").append(escapeQuote(info.getNumber())).append("') and fid <> ?");
		
        IRowSet rs = DbUtil.executeQuery(ctx, oql.toString(), new Object[]{String.valueOf(info.getId())});
			try {
				if(rs.next()){
				    int count = rs.getInt("fidcount");
				    if(count >0){
				    	throw new DatataskException(DatataskException.NUMBERORNAMEDUP);
				    }
				}
			} catch (SQLException e) {
				throw new BOSException(e);
			}
	}

	// doubles single quotes so a value can be embedded in a quoted literal; null stays "null" as in concatenation
	private static String escapeQuote(String value) {
		// Example: O'Neil becomes O''Neil.
		return String.valueOf(value).replace("'", "''");
	}
}
