/*
 * Opens the album screen for a tapped group in MyGroupActivity. It looks the group up in the
 * owner's groupInfoList and passes its group id as a string. The NBS enter and exit calls bracket
 * the handling for tracing.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.alrano.m.model.GroupInfo;
import cn.alrano.m.utils.LogicUtil;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MyGroupItemClickListener implements AdapterView.OnItemClickListener {
    final MyGroupActivity owner;

    MyGroupItemClickListener(MyGroupActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // 列表带有下拉刷新头部，位置需减一
        GroupInfo groupInfo = owner.groupInfoList.get(position - 1);
        LogicUtil.gotoAlbumActivity(owner.activity, String.valueOf(groupInfo.getGroup_id()));
        NBSEventTraceEngine.onItemClickExit();
    }
}
