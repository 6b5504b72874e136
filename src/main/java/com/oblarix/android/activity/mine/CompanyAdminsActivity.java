/*
 * Shows a company's super administrator and its list of administrators, loaded from the server
 * using the stored company and user ids. The user can revoke an administrator or open
 * AddAdminActivity to add one. Each request goes through HttpAPI with a Message aimed at the
 * activity's handler; arg2 tags the request (1000 for the list, 2000 for a revoke), and the
 * handler switches on that tag when the reply arrives. A successful revoke, or a return from
 * AddAdminActivity with result 1000, triggers a fresh list load, so the screen is rebuilt from the
 * server rather than edited locally.
 */
package com.oblarix.android.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.oblarix.android.R;
import com.oblarix.android.adapter.mine.DeleteAdminAdapter;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.mine.AdminsBean;
import com.oblarix.android.callback.OnDeleteAdminCallback;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.ImageUtils;
import com.oblarix.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司管理员
 */

public class CompanyAdminsActivity extends BaseActivity implements OnDeleteAdminCallback {

	LinearLayout viewClose;
	TextView viewTitle;
	TextView viewDelete;
	ImageView viewSelectIcon;
	LinearLayout viewSelect;
	ImageView viewShareIcon;
	LinearLayout viewShape;
	TextView titleLine;
	ImageView adminAvatar;
	TextView adminName;
	TextView adminJob;
	TextView adminPost;
	TextView adminNum;
	LuRecyclerView adminRecycler;
	TextView adminSubmit;


	/**
	 * listAdapter holds the rows; adapter wraps it for LuRecyclerView, and change notifications
	 * are sent through the wrapper.
	 */
	private DeleteAdminAdapter listAdapter;
	private LuRecyclerViewAdapter adapter;
	/**
	 * Mirrors the rows given to listAdapter in the same order, so a row position from the delete
	 * callback maps straight to an entry here.
	 */
	private List<AdminsBean.DataBean.AdminBean> admin = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_admins);
		// Must come after setContentView and before initView, which uses the bound views.
		ButterKnife.bind(this);
		initView();
		initHttp();
	}

	private void initHttp() {
		Message message = handler.obtainMessage();
		// Tags the reply so the handler treats it as the administrator list.
		message.arg2 = 1000;
		message.setTarget(handler);
		HttpAPI.getAdminsList(message, PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"));
	}

	private void initView() {
		viewTitle.setText("设置管理员");

		LinearLayoutManager mg = new LinearLayoutManager(this);
		mg.setOrientation(LinearLayoutManager.VERTICAL);
		adminRecycler.setLayoutManager(mg);
		listAdapter = new DeleteAdminAdapter(this);
		listAdapter.setCallback(this);
		adapter = new LuRecyclerViewAdapter(listAdapter);
		adminRecycler.setAdapter(adapter);

		// The whole list arrives in one reply, so paging is turned off.
		adminRecycler.setLoadMoreEnabled(false);
	}


	public void onViewClicked(View view) {
		switch (view.getId()) {

			case R.id.view_close:
				finish();
				break;

			case R.id.admin_submit:
				// Request code 1000 is the one onActivityResult checks before reloading.
				ActivityTools.goNextActivityForResult(this, AddAdminActivity.class, 1000);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Reloads only when both the request code and the result code are 1000; any other return
		// leaves the list unchanged.
		if (1000 == requestCode) {
			if (1000 == resultCode) {
				initHttp();
			}
		}
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only REQUEST_SUCCESS replies are handled. Others are dropped.
			if (msg.what == API.REQUEST_SUCCESS) {
				switch (msg.arg2) {
					case 1000:
						AdminsBean bean = (AdminsBean) msg.obj;

						AdminsBean.DataBean dataBean = bean.data;

						// When the avatar list is empty, no image is loaded and the view keeps
						// whatever it showed before.
						if (dataBean.super_admin.avatar.size() > 0) {
							ImageUtils.loadImageNormalRound(CompanyAdminsActivity.this, dataBean.super_admin.avatar.get(0).path, adminAvatar);
						}
						adminName.setText(dataBean.super_admin.name);
						adminJob.setText(dataBean.super_admin.job);
						// With three administrators, for example, this shows 管理员（3）.
						adminNum.setText("管理员（" + dataBean.admin.size() + "）");

						// Both lists are cleared before refilling, so a reload replaces the rows
						// instead of appending duplicates.
						admin.clear();
						listAdapter.clear();

						admin.addAll(dataBean.admin);
						listAdapter.addAll(admin);
						adapter.notifyDataSetChanged();

						break;

					case 2000:

						// A successful revoke reloads the full list rather than removing the row
						// locally.
						initHttp();

						break;
				}
			}
		}
	};

	@Override
	public void onDeleteItemClick(int position) {

		Message message = handler.obtainMessage();
		message.arg2 = 2000;
		message.setTarget(handler);
		// The user_id is sent as text; the reply comes back tagged 2000.
		HttpAPI.setRevokeAdmins(message, PreferencesUtils.getString("companyId"), admin.get(position).user_id + "", PreferencesUtils.getString("uid"));

	}
}
