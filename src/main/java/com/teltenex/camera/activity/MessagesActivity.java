/*
 * Shows the current user's messages in a pull-to-refresh list, starting from a cached list and
 * appending pages fetched from the server. loadMessages requests one page tagged 501 at pageNumber
 * with pageSize items. onHttpResponse appends a non-empty page, saves the whole list and advances
 * pageNumber. Requests and the automatic refresh on creation happen only for a logged-in user
 * whose id differs from the default id.
 */
package com.teltenex.camera.activity;

import app.devicelist.MessagesAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltenex.trailcam.mobile.R;

import app.city.AppDataManager;
import app.city.ListLayoutHelper;
import app.city.DeviceApi;

import http.HttpResponseListener;

import java.util.ArrayList;
import java.util.List;

import listener.MessagesLoadMoreListener;
import ui.MessagesRefreshListener;

import refresh.PullRefreshView;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.base.BaseModel;
import zuo.biao.library.model.Messages;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public class MessagesActivity extends BaseActivity implements HttpResponseListener, View.OnClickListener {

	//主要布局
	public PullRefreshView refreshLayout;
	public ListView messageList;
	public MessagesAdapter messageAdapter;

	public TextView noMessagesView;

	public List<Messages> messages = new ArrayList<>();
	/**
	 * Zero-based page to request next; it advances only when a page returns items, so after an
	 * empty page the same page is asked for on the next load.
	 */
	public int pageNumber = 0;
	public int pageSize = 30;

	/**
	 * For user 42 at page 0 the path ends in /user/messages/42/0/30. Without a real logged-in user
	 * no request is made, so the dialog and both refresh indicators are ended here instead.
	 */
	public static void loadMessages(MessagesActivity activity) {
		BaseModel user = AppDataManager.getInstance().getCurrentUser();
		if( user.getId()  != AppDataManager.defaultUserId && AppDataManager.getInstance().isLoggedIn() ){
			DeviceApi.getRequest(String.format(DeviceApi.getBaseUrl() + "/user/messages/%1$s/%2$s/%3$s",
					user.getId(), activity.pageNumber, activity.pageSize), 501, activity);
		}else{
			activity.dismissProgressDialog();
			if (activity.refreshLayout != null) {
				activity.refreshLayout.finishRefresh(true);
				activity.refreshLayout.finishLoadMore(true);
			}
		}

	}

	@Override
	public final void finish() {
		super.finish();
	}

	@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.messages_activity);

		refreshLayout = (PullRefreshView) findViewById(R.id.srlMessages);
        messageList=(ListView) findViewById(R.id.lv_messages);
        noMessagesView=(TextView) findViewById(R.id.tv_no_messages);


        // The cached list is keyed by user id; a null result becomes an empty list so the adapter
        // and later addAll always have a list.
        messages = ListLayoutHelper.getInstance().getList(Messages.class, "Messages_List=" + AppDataManager.getInstance().getCurrentUserId());
		if(messages == null){
			messages = new ArrayList<Messages>();

		}
		messageAdapter = new MessagesAdapter(context, messages);
		messageList.setAdapter(messageAdapter);

		refreshLayout.setOnRefreshListener(new MessagesRefreshListener(this));
		refreshLayout.setup();
		refreshLayout.setOnLoadMoreListener(new MessagesLoadMoreListener(this));

		// Auto refresh starts only under the same login condition that loadMessages checks.
		if( AppDataManager.getInstance().getCurrentUser().getId()  != AppDataManager.defaultUserId && AppDataManager.getInstance().isLoggedIn() ){
			refreshLayout.autoRefresh();
		}
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
       
    }
	
    @Override  
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {  
        super.onActivityResult(requestCode, resultCode, data);  
    }  

    
    @Override
    public void onClick(View v) {

        if (ToolUtil.avoidRepeatClick(v)) {//防止快速重复点击
            return;
        }

        switch (v.getId()){

            default:
                break;
        }
        
    }

	/**
	 * 结果回调
	 */
	@Override
	public final void onHttpResponse(int requestCode, String resultJson, Exception e) {
		String data;
		int code;
		try {
			// The reply is an envelope with an integer code and a data string; any parse failure,
			// including a missing code, ends both indicators as failed.
			JSONObject sonObject = JSON.parseObject(resultJson);
			code = sonObject.getInteger("code");
			data = sonObject.getString("data");

		}catch(Exception e1) {
			ZLog.e( "MessagesActivity","onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e1);
			refreshLayout.finishRefresh(false);
			refreshLayout.finishLoadMore(false);
			return ;
		}

		if(requestCode == 501) {
			try {
				if (code == 1) {

					List<Messages> newMessages = JSON.parseArray(data, Messages.class);
					noMessagesView.setVisibility(View.GONE);
					// A page with items is appended to earlier ones, not swapped in; an empty page
					// shows the no-messages text only while the list is still empty.
					if (newMessages != null && newMessages.size() > 0) {
						messages.addAll(newMessages);
						messageAdapter.notifyDataSetChanged();
						AppDataManager.getInstance().saveMessages(messages);
						pageNumber++;
					} else if (messages.size() == 0) {
						noMessagesView.setVisibility(View.VISIBLE);
					}

					refreshLayout.finishRefresh();
					refreshLayout.finishLoadMore();
				} else {
					refreshLayout.finishRefresh(false);
					refreshLayout.finishLoadMore(false);
				}
			} catch (Exception e2) {
				dismissProgressDialog();
				refreshLayout.finishRefresh(false);
				refreshLayout.finishLoadMore(false);
				e2.printStackTrace();
				ZLog.e("MessagesActivity", "parseData error!");
			}
		}
	}

}
