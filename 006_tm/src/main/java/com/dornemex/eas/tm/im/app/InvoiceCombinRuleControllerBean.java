/*
 * Keeps one invoice-combining rule per user. Both save paths first look up the session user's
 * stored rule and copy its id into the incoming model before the inherited save runs, so that save
 * writes over the stored rule. The lookup filters on creator.id, loads type, isList and creator,
 * and takes the first match. When nothing matches, it builds an unsaved default with type NSM,
 * isList false and the creator's user record.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.permission.UserFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.InvoiceCombinRuleCollection;
import com.dornemex.eas.tm.im.InvoiceCombinRuleInfo;
import com.dornemex.eas.tm.im.InvoiceCombinRuleType;
import com.dornemex.eas.util.app.ContextUtil;

import org.apache.log4j.Logger;

public class InvoiceCombinRuleControllerBean extends AbstractInvoiceCombinRuleControllerBean
{
  /**
   * Used only to log a failed collection read in _getRuleByCreator before that error is rethrown.
   */
  private static Logger logger = 
    Logger.getLogger("com.dornemex.eas.tm.im.app.InvoiceCombinRuleControllerBean");

  @Override
  protected IObjectPK _save(Context ctx, IObjectValue model) throws BOSException, EASBizException
  {
    // Has to run before super._save so that the swapped id is what gets stored.
    dealBeforeSave(ctx, model);
    return super._save(ctx, model);
  }

  @Override
  protected void _save(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
  {
    // The model's id is replaced here, while the pk argument passes to super unchanged.
    dealBeforeSave(ctx, model);
    super._save(ctx, pk, model);
  }

  // Each user keeps a single rule: reuse the id of the current user's stored rule.
  private void dealBeforeSave(Context ctx, InvoiceCombinRuleInfo rule) throws EASBizException, BOSException {
    // The rule is looked up for the user in the session Context, not for whatever creator the
    // incoming model carries.
    UserInfo user = ContextUtil.getCurrentUserInfo(ctx);

    InvoiceCombinRuleInfo ruleDB = null;
    ruleDB = (InvoiceCombinRuleInfo)_getRuleByCreator(ctx, user.getId().toString());
    if (ruleDB != null) {
      rule.setId(ruleDB.getId());
      // The creator is reset to the session user, whatever the incoming model held.
      rule.setCreator(user);
    }
  }

  private void dealBeforeSave(Context ctx, IObjectValue model) throws EASBizException, BOSException {
    // Any value that is not an InvoiceCombinRuleInfo fails here with a ClassCastException.
    InvoiceCombinRuleInfo rule = (InvoiceCombinRuleInfo)model;

    dealBeforeSave(ctx, rule);
  }

  @Override
  protected IObjectValue _getRuleByCreator(Context ctx, String creatorId) throws BOSException, EASBizException
  {
    EntityViewInfo view = new EntityViewInfo();
    FilterInfo filter = new FilterInfo();
    // Matches only rules whose creator.id equals the given string.
    filter.getFilterItems().add(new FilterItemInfo("creator.id", creatorId, CompareType.EQUALS));

    SelectorItemCollection selectors = new SelectorItemCollection();
    selectors.add(new SelectorItemInfo("type"));
    selectors.add(new SelectorItemInfo("isList"));
    selectors.add(new SelectorItemInfo("creator.*"));

    view.setFilter(filter);
    view.setSelector(selectors);
    InvoiceCombinRuleInfo rule = null;
    try {
      InvoiceCombinRuleCollection ruleCol = getInvoiceCombinRuleCollection(ctx, view);
      // If several rules match, the first in collection order wins, and no sorter is set on the
      // view.
      if (ruleCol.size() > 0)
        rule = ruleCol.get(0);
    }
    catch (BOSException e) {
      logger.error(e.getMessage(), e);
      // The original exception is wrapped in a new BOSException, so callers see a BOSException
      // whose cause is the logged error.
      throw new BOSException(e);
    }

    // No stored rule: return a default one for this creator
    if (rule == null) {
      rule = new InvoiceCombinRuleInfo();
      rule.setType(InvoiceCombinRuleType.NSM);
      rule.setIsList(false);
      // The default is returned without being saved.
      rule.setCreator(UserFactory.getLocalInstance(ctx).getUserInfo(
        new ObjectUuidPK(creatorId)));
    }

    return rule;
  }
}
