import sys; sys.path.insert(0,'.')
from gb import gen
TV='android.widget.TextView'; IV='android.widget.ImageView'; LL='android.widget.LinearLayout'; RL='android.widget.RelativeLayout'; ET='android.widget.EditText'; SW='android.support.v7.widget.SwitchCompat'
OI='android.databinding.ObservableField<java.lang.Integer>'; OB='android.databinding.ObservableField<java.lang.Boolean>'; OS='android.databinding.ObservableField<java.lang.String>'
P='com.dallatia.camviewplus.faceintelligence.multiitemmodel.'
def mk(cls):
    VS=P+cls+'.ViewStatus'
    def vs(n,t): return ('dataViewStatus'+n[0].upper()+n[1:],'data',[('viewStatus',VS),(n,t)],t[t.index('<')+1:-1])
    return vs
vs=mk('EditTextType1ItemViewModel')
gen('LayoutEdittexttype1','layout_edittexttype1',[('data',P+'EditTextType1ItemViewModel',4)],
  [('contentview',LL,1),('item1EtRightContent',ET,3),('item1IvRight',IV,5),('item1TvLeftType',TV,2),('item1TvRight',TV,4),('rightMenu',RL,6),('swipDelete',IV,7)],8,
  root=('mboundView0',LL),tagged=['contentview','item1EtRightContent','item1IvRight','item1TvLeftType','item1TvRight','rightMenu','swipDelete'],
  obs=[vs('tvLeftVisibility',OI),vs('tvLeftTextContent',OS),vs('etCenterVisibility',OI),vs('etCenterTextContent',OS),vs('tvRightVisibility',OI),vs('tvRightTextContent',OS),vs('ivRightVisibility',OI),vs('ivRightImage',OI),vs('rightMenuViewVisibility',OI)],
  binds=[('visibility','item1TvLeftType','dataViewStatusTvLeftVisibility'),('text','item1TvLeftType','dataViewStatusTvLeftTextContent'),
         ('visibility','item1EtRightContent','dataViewStatusEtCenterVisibility'),('text','item1EtRightContent','dataViewStatusEtCenterTextContent'),
         ('visibility','item1TvRight','dataViewStatusTvRightVisibility'),('text','item1TvRight','dataViewStatusTvRightTextContent'),
         ('visibility','item1IvRight','dataViewStatusIvRightVisibility'),('imageRes','item1IvRight','dataViewStatusIvRightImage'),
         ('visibility','rightMenu','dataViewStatusRightMenuViewVisibility')],
  clicks=[('contentview','data','onItemClick()')],inverse=[('item1EtRightContent','dataViewStatusEtCenterTextContent')],only='impl')
vs=mk('EditTextType2ItemViewModel')
gen('LayoutEdittexttype2','layout_edittexttype2',[('data',P+'EditTextType2ItemViewModel',4)],
  [('contentview',LL,1),('item3EtContent',ET,3),('item3TvLeftType',TV,2),('rightMenu',RL,4)],5,
  root=('mboundView0',LL),tagged=['contentview','item3EtContent','item3TvLeftType','rightMenu'],
  obs=[vs('tvLeftVisibility',OI),vs('tvLeftTextContent',OS),vs('etCenterVisibility',OI),vs('etCenterTextContent',OS),vs('rightMenuViewVisibility',OI)],
  binds=[('visibility','item3TvLeftType','dataViewStatusTvLeftVisibility'),('text','item3TvLeftType','dataViewStatusTvLeftTextContent'),
         ('visibility','item3EtContent','dataViewStatusEtCenterVisibility'),('text','item3EtContent','dataViewStatusEtCenterTextContent'),
         ('visibility','rightMenu','dataViewStatusRightMenuViewVisibility')],
  clicks=[('contentview','data','onItemClick()')],inverse=[('item3EtContent','dataViewStatusEtCenterTextContent')])
vs=mk('SwitchType1ItemViewModel')
gen('LayoutSwitchtype1','layout_switchtype1',[('data',P+'SwitchType1ItemViewModel',4)],
  [('contentview',LL,1),('item4Switch',SW,3),('item4TvLeftType',TV,2),('rightMenu',RL,4)],5,
  root=('mboundView0',LL),tagged=['contentview','item4Switch','item4TvLeftType','rightMenu'],
  obs=[vs('tvLeftVisibility',OI),vs('tvLeftTextContent',OS),vs('switchRightVisibility',OI),vs('switchRighCheck',OB),vs('rightMenuViewVisibility',OI)],
  binds=[('visibility','item4TvLeftType','dataViewStatusTvLeftVisibility'),('text','item4TvLeftType','dataViewStatusTvLeftTextContent'),
         ('visibility','item4Switch','dataViewStatusSwitchRightVisibility'),('checked','item4Switch','dataViewStatusSwitchRighCheck'),
         ('visibility','rightMenu','dataViewStatusRightMenuViewVisibility')],
  clicks=[('contentview','data','onItemClick()'),('item4Switch','data','onSwitchCompatClick()')])
vs=mk('TextViewType1ItemViewModel')
gen('LayoutTextviewtype1','layout_textviewtype1',[('data',P+'TextViewType1ItemViewModel',4)],
  [('contentview',LL,1),('item2TvLeftType',TV,2),('item2TvRight',IV,4),('item2TvRightContent',TV,3),('rightMenu',RL,5),('swipDelete',IV,6)],7,only='binding')
