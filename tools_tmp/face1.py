import sys; sys.path.insert(0,'.')
from gb import gen
RV='android.support.v7.widget.RecyclerView'; TV='android.widget.TextView'; IV='android.widget.ImageView'; LL='android.widget.LinearLayout'; FL='android.widget.FrameLayout'; CB='android.widget.CheckBox'
OI='android.databinding.ObservableField<java.lang.Integer>'; OB='android.databinding.ObservableField<java.lang.Boolean>'; OS='android.databinding.ObservableField<java.lang.String>'
P='com.dallatia.camviewplus.'
FIV=P+'customwidget.faceintelligence.faceintelligenceview.'
# view_faceintelligence
gen('ViewFaceintelligence','view_faceintelligence',[('viewmodel',FIV+'FaceIntelligenceViewModel',2)],
    [('faceintellgenceRecyclerToolbar',RV,1),('faceintelligenceClose',IV,2),('faceintelligenceRecycler',RV,3)],4,
    root=('mboundView0',LL),ids=[('faceintelligence_recycler',3)],tagged=['faceintellgenceRecyclerToolbar','faceintelligenceClose'],
    obs=[('viewmodelObserToolbarRecyclerVisibility','viewmodel',[('obserToolbarRecyclerVisibility',OI)],'java.lang.Integer')],
    binds=[('visibility','faceintellgenceRecyclerToolbar','viewmodelObserToolbarRecyclerVisibility')],
    clicks=[('faceintelligenceClose','viewmodel','onClose(callbackArg_0)')])
gen('LayoutFaceintelligenceToolbar','layout_faceintelligence_toolbar',[('data',FIV+'FaceIntelligenceToolbarItemViewModel',4)],
    [('faceintelligenceToolbarImage',IV,1)],2,root=('mboundView0',FL),tagged=['faceintelligenceToolbarImage'],
    obs=[('dataViewStatusObserImage','data',[('viewStatus',FIV+'FaceIntelligenceToolbarItemViewModel.ViewStatus'),('obserImage',OI)],'java.lang.Integer'),
         ('dataViewStatusObserSelected','data',[('viewStatus',FIV+'FaceIntelligenceToolbarItemViewModel.ViewStatus'),('obserSelected',OB)],'java.lang.Boolean')],
    binds=[('imageRes','faceintelligenceToolbarImage','dataViewStatusObserImage'),('selected','faceintelligenceToolbarImage','dataViewStatusObserSelected')])
FII=FIV+'FaceIntelligenceItemViewModel'
gen('LayoutFaceintelligence','layout_faceintelligence',[('data',FII,4)],
    [('faceintelligenceIvLeft',IV,1),('faceintelligenceIvRight',IV,3),('faceintelligenceTvCenter',TV,2)],4,root=('mboundView0',LL),
    tagged=['faceintelligenceIvLeft','faceintelligenceIvRight','faceintelligenceTvCenter'],
    binds=[('imageRes','faceintelligenceIvLeft',('plain','data',[('getLeftIconRes()','int')],'int')),
           ('textRes','faceintelligenceTvCenter',('plain','data',[('getTextId()','int')],'int')),
           ('imageRes','faceintelligenceIvRight',('plain','data',[('getRightIconRes()','int')],'int'))])
# activity_facegroups
gen('ActivityFacegroups','activity_facegroups',[('viewModel',P+'faceintelligence.editgroupinfo.FaceGroupsViewModel',13)],
    [('facegroupsRecycler',RV,2),('facegroupsToolbar',P+'customwidget.toolbar.RSToolbar',1)],3,root=('mboundView0',LL),
    ids=[('facegroups_toolbar',1),('facegroups_recycler',2)])
# layout_selectionitem
SIV=P+'faceintelligence.addnewmembers.SelectionItemViewModel'
VS=SIV+'.ViewStatus'
def vs(n,t): return ('dataViewStatus'+n[0].upper()+n[1:],'data',[('viewStatus',VS),(n,t)],t[t.index('<')+1:-1])
gen('LayoutSelectionitem','layout_selectionitem',[('data',SIV,4)],
    [('checkboxRightIcon',CB,4),('contentview',LL,6),('selectionitemIvLeft',IV,1),('selectionitemIvRight',IV,3),('selectionitemTvCenter',TV,2),('swipDelete',TV,5)],7,
    root=('mboundView0',LL),ids=[('contentview',6)],tagged=['checkboxRightIcon','selectionitemIvLeft','selectionitemIvRight','selectionitemTvCenter','swipDelete'],
    obs=[vs('obserIvLeftIconVisiblity',OI),vs('obserTvCenterContentVisiblity',OI),vs('obserIvRightIconVisiblity',OI),vs('obserCheckboxRightIconVisiblity',OI),vs('obserCheckboxRightChecked',OB),vs('obserCanLeftSwip',OB),
         ('dataObserIvLeftIconRes','data',[('obserIvLeftIconRes',OI)],'java.lang.Integer'),
         ('dataObserTvCenterContent','data',[('obserTvCenterContent','android.databinding.ObservableField<android.text.SpannableStringBuilder>')],'android.text.SpannableStringBuilder'),
         ('dataObserIvRightIconRes','data',[('obserIvRightIconRes',OI)],'java.lang.Integer')],
    binds=[('visibility','selectionitemIvLeft','dataViewStatusObserIvLeftIconVisiblity'),('imageRes','selectionitemIvLeft','dataObserIvLeftIconRes'),
           ('visibility','selectionitemTvCenter','dataViewStatusObserTvCenterContentVisiblity'),('text','selectionitemTvCenter','dataObserTvCenterContent'),
           ('visibility','selectionitemIvRight','dataViewStatusObserIvRightIconVisiblity'),('imageRes','selectionitemIvRight','dataObserIvRightIconRes'),
           ('visibility','checkboxRightIcon','dataViewStatusObserCheckboxRightIconVisiblity'),('checked','checkboxRightIcon','dataViewStatusObserCheckboxRightChecked'),
           ('visibleIf','swipDelete','dataViewStatusObserCanLeftSwip')])
# activity_facegroupmodify_content
gen('ActivityFacegroupmodifyContent','activity_facegroupmodify_content',[],[('groupmodifyContainer',FL,1)],2,root=('mboundView0',LL),ids=[('groupmodify_container',1)])
# activity_facelist: Binding only (Impl present)
gen('ActivityFacelist','activity_facelist',[('viewModel',P+'faceintelligence.editgroupinfo.FaceListViewModel',13)],
    [('facelistAdd',TV,3),('facelistContainer',FL,5),('facelistDelete',TV,1),('facelistMove',TV,4),('facelistRecycler',RV,7),('facelistSelect',TV,2),('facelistToolbar',P+'customwidget.toolbar.RSToolbar',6)],8,only='binding')
# layout_facelistitem
FLI=P+'faceintelligence.search.FaceListItemViewModel'
FVS=FLI+'.ViewStatus'
gen('LayoutFacelistitem','layout_facelistitem',[('data',FLI,4)],
    [('facelistitemCheckbox',CB,2),('facelistitemImage',IV,1),('facelistitemText',TV,3)],4,root=('mboundView0',LL),
    tagged=['facelistitemCheckbox','facelistitemImage','facelistitemText'],
    obs=[('dataObserBitmap','data',[('obserBitmap','android.databinding.ObservableField<android.graphics.Bitmap>')],'android.graphics.Bitmap'),
         ('dataObserCheck','data',[('obserCheck',OB)],'java.lang.Boolean'),
         ('dataObserText','data',[('obserText',OS)],'java.lang.String'),
         ('dataViewStatusObserVisiblityCheckBox','data',[('viewStatus',FVS),('obserVisiblityCheckBox',OI)],'java.lang.Integer'),
         ('dataViewStatusObserVisiblityTextView','data',[('viewStatus',FVS),('obserVisiblityTextView',OI)],'java.lang.Integer')],
    binds=[('bitmap','facelistitemImage','dataObserBitmap'),('checked','facelistitemCheckbox','dataObserCheck'),('visibility','facelistitemCheckbox','dataViewStatusObserVisiblityCheckBox'),
           ('text','facelistitemText','dataObserText'),('visibility','facelistitemText','dataViewStatusObserVisiblityTextView')],
    clicks=[('mboundView0','data','onItemClick()'),('facelistitemCheckbox','data','onCheckBoxClick()')])
