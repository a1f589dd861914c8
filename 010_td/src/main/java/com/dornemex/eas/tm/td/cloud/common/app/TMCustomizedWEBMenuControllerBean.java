/*
 * Replaces the current user's customized menu rows in two steps: one filtered delete, then one
 * insert per menu, using the base class's _delete and _addnew.
 */
package com.dornemex.eas.tm.td.cloud.common.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.cloud.common.TMCustomizedWEBMenuInfo;
import com.dornemex.eas.tm.td.cloud.common.TMWEBMenuCollection;
import com.dornemex.eas.util.app.ContextUtil;

/**
 * Server side of the users' customized web menus: the generic CRUD of its base, and replacing a
 * user's whole menu list at once.
 */
public class TMCustomizedWEBMenuControllerBean extends AbstractTMCustomizedWEBMenuControllerBean
{
    /**
     * The delete always runs before any insert, so the stored result is exactly the passed list
     * rather than a merge. A null or empty list leaves the user with no rows.
     */
    protected void _batchSaveForCurrentUser(Context ctx, TMWEBMenuCollection menus) throws BOSException, EASBizException
    {
        UserInfo user = ContextUtil.getCurrentUserInfo(ctx);
        // A null user or a null id gives a null userId. The delete is then skipped, but the loop
        // below still inserts rows carrying user as returned.
        String userId = user == null || user.getId() == null ? null : user.getId().toString();
        if (userId != null) {
            FilterInfo filter = new FilterInfo();
            // Matches rows on the user.id path with EQUALS, so only this user's entries are
            // removed.
            filter.getFilterItems().add(new FilterItemInfo("user.id", userId, CompareType.EQUALS));
            _delete(ctx, filter);
        }
        for (int i = 0; menus != null && i < menus.size(); i++) {
            TMCustomizedWEBMenuInfo item = new TMCustomizedWEBMenuInfo();
            item.setWebMenu(menus.get(i));
            item.setUser(user);
            // Seq is 1-based and follows list order: menus [A, B, C] become rows with seq 1, 2 and
            // 3.
            item.setSeq(i + 1);
            _addnew(ctx, item);
        }
    }
}
