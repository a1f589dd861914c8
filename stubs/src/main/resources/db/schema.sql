-- Schema of the in-process database (H2, Oracle mode), run once at server boot.
-- Business objects' tables are also created and extended by the O/R mapping as objects are stored;
-- the tables below are those the project's own SQL reads before any object is stored.

-- tax-management common part (008/009_common): parameter tables, BOTP relations of the invoice pool
create table if not exists T_DT_DTTempParam (FID varchar(44), FKey varchar(255) primary key, FValue varchar(2000), FDescription varchar(2000));
create table if not exists T_IM_IMTempParam (FID varchar(44), FKey varchar(255) primary key, FValue varchar(2000), FDescription varchar(2000));
create table if not exists T_BOT_Relation (FID varchar(44) primary key, FSrcEntityID varchar(44), FSrcObjectID varchar(44), FDestEntityID varchar(44),
  FDestObjectID varchar(44), FOperatorID varchar(44), FisEffected int, FType int, FBOTMappingID varchar(44), FDate timestamp);
create table if not exists T_TM_BizBillType (FID varchar(44) primary key, FNumber varchar(80), FName_L2 varchar(255), FBillBosType varchar(44));
create table if not exists T_TAX_DBLOCK (FMutex varchar(255) primary key, FUSER varchar(80), FUSERALIAS varchar(255), FDATE varchar(30), FTHREADID varchar(255), FSERVER varchar(255));
-- tax classification codes that the invoice pool's Excel imports check by merge code
create table if not exists T_IM_TaxClassificationCode (FID varchar(44) primary key, FNumber varchar(80), FName_L2 varchar(255), FMergeCode varchar(80), FSumItem varchar(10));

-- HR upgrade (018/019): employee upgrade results and the pay-data migration mappings that the project's own SQL reads
create table if not exists T_HR_UpGradePerson (FID varchar(44) primary key, FPersonID varchar(44), FReason varchar(1000), FUpGradeState int, FIsInPosition int);
create table if not exists t_hr_scalschememapping (FID varchar(44) primary key, FNumber varchar(80), FName_L2 varchar(255), FDescription_L2 varchar(255), FOuterOrgID varchar(44), FOuterOrgName varchar(255), FOuterSchemeID varchar(44), FOuterSchemeNum varchar(80), FOuterSchemeName varchar(255), FCalScheme varchar(44), FCalSchemeNumber varchar(80), FCalSchemeName varchar(255), FSchemeOrgID varchar(44), FSchemeOrgName varchar(255));
create table if not exists t_hr_scalschememappinghis (FID varchar(44) primary key, FNumber varchar(80), FName_L2 varchar(255), FDescription_L2 varchar(255), FOuterOrgID varchar(44), FOuterOrgName varchar(255), FOuterSchemeID varchar(44), FOuterSchemeNum varchar(80), FOuterSchemeName varchar(255), FCalScheme varchar(44), FCalSchemeNumber varchar(80), FCalSchemeName varchar(255), FSchemeOrgID varchar(44), FSchemeOrgName varchar(255));
create table if not exists t_hr_scmpitemmapping (FID varchar(44) primary key, FNumber varchar(80), FName_L2 varchar(255), FDescription_L2 varchar(255), FOuterOrgID varchar(44), FOuterOrgName varchar(255), FOuterCmpItemID varchar(44), FOuterCmpItemNumber varchar(80), FOuterCmpItemName varchar(255), FOuterCmpItemType int, FCmpItemID varchar(44), FCmpItemNumber varchar(80), FCmpItemName varchar(255), FFieldSn varchar(80), FCmpItemOrgID varchar(44), FCmpItemOrgName varchar(255), FIsAssigned int, FMatchState int);
create table if not exists t_hr_scmpitemmappinghis (FID varchar(44) primary key, FNumber varchar(80), FName_L2 varchar(255), FDescription_L2 varchar(255), FOuterOrgID varchar(44), FOuterOrgName varchar(255), FOuterCmpItemID varchar(44), FOuterCmpItemNumber varchar(80), FOuterCmpItemName varchar(255), FOuterCmpItemType int, FCmpItemID varchar(44), FCmpItemNumber varchar(80), FCmpItemName varchar(255), FFieldSn varchar(80), FCmpItemOrgID varchar(44), FCmpItemOrgName varchar(255), FIsAssigned int, FMatchState int);
-- Tax declaration (tdmodel): columns the part's own SQL names beside those the O/R mapping adds
create table if not exists T_TD_TDParam (FID varchar(44), FKey varchar(255) primary key, FValue varchar(2000), FDescription varchar(2000));
create table if not exists T_TD_TaxDraftRecord (FID varchar(64) primary key, FNumber varchar(255), FOwnerMenu varchar(255), FDraftStatus int, FRecordType int, FDraftRecordType varchar(64), FCompanyOrgUnitID varchar(64), FRptPeriod varchar(64), FTaxTypeID varchar(64), FBuildingTaxesGroupID varchar(64), FRelateAccountID varchar(64), FAuditorID varchar(64), FAuditedTime timestamp);
create table if not exists T_TD_DetailItemData (FID varchar(64) primary key, FReportID varchar(64), FSheetID varchar(64), FRow int, FCol int, FHeadSize int, FRowCount int);
create table if not exists T_TD_DetailItemDataEntry (FID varchar(64) primary key, FParentID varchar(64), FColumnItemID varchar(64), FRow int, FCol int, FValue decimal(38,10), FTextValue varchar(4000), FValueType varchar(64));
create table if not exists T_TM_TMMsgURL (FID varchar(44) primary key, FNumber varchar(80), FDetailMsg varchar(2000), FURL varchar(1000), FModule varchar(255),
  FAddTime timestamp, FMsgSource varchar(255), FWindow varchar(255), FFunction varchar(255));
create table if not exists T_TM_PlayWithTaxArticle (FID varchar(44) primary key, FArticleID varchar(255), FTitle varchar(1000), FURL varchar(1000), FPane varchar(255),
  FModule varchar(255), FUpdateTime timestamp, FIsNew varchar(10));
create table if not exists T_TM_ArticleReadStatus (FArticleID varchar(255), FUserID varchar(44));
-- contracts and SLA (002-005): workflow references of bills, read before any process has run
create table if not exists T_WFR_ProcInstRef (FID varchar(44) primary key, FProcInstID varchar(44), FRefID varchar(44));
-- the platform's organisation units that the parts' own SQL reads (the O/R mapping adds further columns), with the
-- session's default organisation (eas.client.org.* in SysContext) as a company
create table if not exists T_ORG_BaseUnit (FID varchar(44) primary key, FNumber varchar(80), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255),
  FLongNumber varchar(1000), FParentID varchar(44), FLevel int, FIsLeaf int, FIsCompanyOrgUnit int, FIsBizUnit int, FIsHROrgUnit int);
create table if not exists T_ORG_Company (FID varchar(44) primary key, FNumber varchar(80), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255),
  FLongNumber varchar(1000), FParentID varchar(44), FLevel int, FIsLeaf int, FIsBizUnit int, FTaxNumber varchar(80), FAccountPeriodID varchar(44), FPartFI varchar(44), FCUID varchar(44));
create table if not exists T_ORG_Admin (FID varchar(44) primary key, FNumber varchar(80), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255),
  FLongNumber varchar(1000), FParentID varchar(44), FLevel int, FIsLeaf int, FCompanyID varchar(44));
merge into T_ORG_BaseUnit (FID, FNumber, FName_L2, FLongNumber, FLevel, FIsLeaf, FIsCompanyOrgUnit, FIsBizUnit) key (FID)
  values ('AAAAAAAAAAAAAAAAAAAAAMznrtQ=', '01', 'Company', '01', 1, 1, 1, 1);
merge into T_ORG_Company (FID, FNumber, FName_L2, FLongNumber, FLevel, FIsLeaf, FIsBizUnit, FAccountPeriodID, FCUID) key (FID)
  values ('AAAAAAAAAAAAAAAAAAAAAMznrtQ=', '01', 'Company', '01', 1, 1, 1, 'AAAAAAAAAAAAAAAAAAAAAG6Pr4w=', 'AAAAAAAAAAAAAAAAAAAAAMznrtQ=');
-- KPI (001_mp): references that the part's own SQL names without the ID suffix the O/R mapping gives them (same value)
create table if not exists T_MP_UpdateSchemaCompanyRela (FID varchar(44) primary key, FSchemaID varchar(44), FPartfi varchar(44) generated always as (FPartFIID), FPartFIID varchar(44));
create table if not exists T_MP_KPIWarnParam (FID varchar(44) primary key, FKpiValue varchar(44) generated always as (FKpiValueID), FKpiValueID varchar(44));
create table if not exists T_MP_KPIValueRefStandardValue (FID varchar(44) primary key, FKPIValueID varchar(44));
create table if not exists T_MP_RefGroup (FID varchar(44) primary key, FNumber varchar(80), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255),
  FPartfi varchar(44) generated always as (FPartFIID), FPartFIID varchar(44));
-- tax declaration (010/011): taxpayer base info, read by the part's own SQL before any is stored (the O/R mapping adds the other columns)
create table if not exists T_TM_TaxBase (FID varchar(44) primary key, FNumber varchar(80), FName_L2 varchar(255), FCompanyID varchar(44), FState varchar(20),
  FCreditRating varchar(80));
-- the logged-on user of the in-process client (the platform's administrator; Context's default caller), read by the controllers through IUser
create table if not exists T_PM_USER (FID varchar(64) primary key, FNumber varchar(80), FName_L2 varchar(255));
merge into T_PM_USER (FID, FNumber, FName_L2) key (FID) values ('256c221a-0106-1000-e000-10d7c0a813f413B7DE7F', 'administrator', 'administrator');
-- invoices (006/007): columns the part's own SQL names beside those the O/R mapping adds
alter table T_IM_TaxClassificationCode add column if not exists FSimpleName varchar(255);
-- the invoices a carry-over bill writes its transferred tax back to (TaxTransferControllerBean.writeSrcBill)
create table if not exists T_IM_IncomeInvoice (FID varchar(44) primary key, FTransferTaxAmt decimal(38,10));
create table if not exists T_TM_TollInvoice (FID varchar(44) primary key, FTransferTaxAmt decimal(38,10));
create table if not exists T_TM_VehicleInvoice (FID varchar(44) primary key, FTransferTaxAmt decimal(38,10));
create table if not exists T_TM_FullElectricInvoice (FID varchar(44) primary key, FTransferTaxAmt decimal(38,10));
-- tax declaration jobs (tdjobs): tables the part's own SQL reads before any object of theirs is stored (the O/R mapping adds the other columns)
create table if not exists T_TD_TaxReportItem (FID varchar(64) primary key, FNumber varchar(255), FName_L2 varchar(255), FReportSheetID varchar(64));
-- budget-organisation to company map (MP15): rows without an id of their own; the organisation trees and grouping flag it joins
create table if not exists T_MP_BgCompanyMap (FAreaID varchar(44), FUnitID varchar(44), FOrgUnitID varchar(44));
create table if not exists T_ORG_Tree (FID varchar(44) primary key, FNumber varchar(80), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255));
alter table T_ORG_BaseUnit add column if not exists FIsGrouping int;
-- invoice management (006/007_tm): system parameter values per organisation (ParamManager reads them; an organisation's
-- own row comes before the global one, FOrgUnitID null)
create table if not exists T_BAS_SysParam (FNumber varchar(80), FOrgUnitID varchar(44), FValue varchar(2000));
-- invoice management: the request-to-invoice relation and the invoices, read by the requests' checks before any is stored
create table if not exists T_IM_MakeInvoiceRelation (FID varchar(44) primary key, FSrcBosType varchar(44), FBizBillID varchar(44), FInvoiceBillID varchar(44),
  FQty decimal(28,10), FAmount decimal(28,10), FOperateTime timestamp, FGroupID varchar(44), FCombinID varchar(44));
create table if not exists T_IM_MakeInvoice (FID varchar(44) primary key, FNumber varchar(80), FStatus varchar(10));
-- columns the copy of a ledger configuration down to a company (DataImportFacade, AccountDataImport) names beside the objects' own
create table if not exists T_TM_OrgToAccount (FID varchar(64) primary key, FOrgUnitID varchar(64), FConditionID varchar(64));
create table if not exists T_TM_FieldsMapping (FID varchar(64) primary key, FConditionID varchar(64), FAccountConfigEntryID varchar(64), FValueExpression varchar(4000),
  FExpressionAlias varchar(4000), FSeq int);
create table if not exists T_TM_DataSource (FID varchar(64) primary key, FControlUnitID varchar(64));
create table if not exists T_TM_TakeDataContdition (FID varchar(64) primary key, FDataFilterType varchar(64), FName_L1 varchar(255), FName_L3 varchar(255),
  FDescription_L1 varchar(255), FDescription_L3 varchar(255), FSimpleName varchar(255), FControlUnitID varchar(64));
-- tax declaration jobs (tdjobs2): tables the part's own SQL reads before any object of theirs is stored
create table if not exists T_TD_orggroup (FID varchar(64) primary key, FGroupID varchar(64), FCompanyID varchar(64));
create table if not exists T_TD_EstCalculateRecord (FID varchar(64) primary key, FTaxPeriodID varchar(64), FRealEstateID varchar(64), FLandDataID varchar(64));
create table if not exists T_TD_RentalEstate (FID varchar(64) primary key, FNumber varchar(255), FRealEstateID varchar(64), FState varchar(64), FRentalArea decimal(28,10));
create table if not exists T_TD_ContractEntry (FID varchar(64) primary key, FRentalEstateID varchar(64), FState varchar(64), FirstDate timestamp, FLastDate timestamp);
create table if not exists T_TD_TaxReliefRules (FID varchar(64) primary key, FNumber varchar(255), FTaxReliefName varchar(255), FName_L2 varchar(255));
-- the platform's root control unit (preset data), which the tax relief import makes the owner of what it adds
create table if not exists T_ORG_CtrlUnit (FID varchar(64) primary key, FNumber varchar(80), FName_L2 varchar(255));
merge into T_ORG_CtrlUnit (FID, FNumber, FName_L2) key (FID) values ('00000000-0000-0000-0000-000000000000CCE7AED4', 'root', 'Root');
create table if not exists T_TD_CheckItem (FID varchar(64) primary key, FNumber varchar(255), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255),
  FIfClause varchar(4000), FLFormula varchar(4000), FOperateSymbol int, FRFormula varchar(4000), FRange decimal(28,10), FCheckResult int, FPrompt varchar(4000),
  FRiskLevel varchar(64), FRangeType int, FDescription varchar(4000), FTaxTypeID varchar(64), FState int);
create table if not exists T_TD_CheckResult (FID varchar(64) primary key, FCompanyID varchar(64), FTaxTypeID varchar(64), FPeriodID varchar(64), FCheckType varchar(64),
  FItemID varchar(64), FIndexID varchar(64), FState int, FRiskLevel varchar(64), FLValue decimal(28,10), FRValue decimal(28,10), FRange decimal(28,10), FReportID varchar(64),
  FPrompt varchar(4000), FYear int, FMonth int, FCreateTime timestamp, FDescription varchar(4000), FContent varchar(4000), FRangeType int, FLValueDesc varchar(4000),
  FRValueDesc varchar(4000), FHandlerID varchar(64), FLastUpdateTime timestamp);
