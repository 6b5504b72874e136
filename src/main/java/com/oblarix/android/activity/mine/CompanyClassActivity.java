/*
 * Lets the user pick up to three industries for a company from a two-level category list and
 * returns them to the caller. Categories load from the server into the left list. Tapping a
 * category shows its child entries on the right, tapping a child toggles it in or out of the
 * selection, and the selection appears in a three-column grid at the bottom, where a tap removes
 * it. The callbacks keep three pieces of state in step: data (the category tree with isCheck
 * flags), index (the category shown on the right) and child (the selected entries). The caller
 * must supply a comma-separated id extra naming entries already chosen; submit returns the
 * selection as a list extra with result code 1000.
 */
package com.oblarix.android.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.oblarix.android.R;
import com.oblarix.android.adapter.mine.CompanyBottomAdapter;
import com.oblarix.android.adapter.mine.CompanyLeftAdapter;
import com.oblarix.android.adapter.mine.CompanyRightAdapter;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.mine.CompanyClassBean;
import com.oblarix.android.callback.BottomClickCallback;
import com.oblarix.android.callback.LeftClickCallback;
import com.oblarix.android.callback.RightClickCallback;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 公司行业
 */

public class CompanyClassActivity extends BaseActivity implements LeftClickCallback, RightClickCallback, BottomClickCallback {

	LinearLayout viewClose;
	TextView viewTitle;
	TextView viewDelete;
	ImageView viewSelectIcon;
	LinearLayout viewSelect;
	ImageView viewShareIcon;
	LinearLayout viewShape;
	TextView titleLine;
	RecyclerView classLeft;
	RecyclerView classRight;
	TextView classSubmit;
	RecyclerView classRecyclerBottom;

	private CompanyLeftAdapter leftAdapter;
	private CompanyRightAdapter rightAdapter;
	private CompanyBottomAdapter bottomAdapter;
	/**
	 * Filled by the first successful reply; every callback reads the category tree from here.
	 */
	private CompanyClassBean.DataBean data;
	/**
	 * Holds the same objects as the tree, not copies, so a flag changed through either path is
	 * seen by both.
	 */
	private List<CompanyClassBean.DataBean.ContactsCategoryBean.ChildBean> child = new ArrayList<>();

	/**
	 * Position of the category whose children are shown on the right; starts at 0.
	 */
	private int index = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class);
		ButterKnife.bind(this);
		// The adapters reach this activity through static setters, so these calls register it for
		// every instance of the three adapter classes.
		CompanyLeftAdapter.setClickCallback(this);
		CompanyRightAdapter.setCallback(this);
		CompanyBottomAdapter.setCallback(this);
		initView();
		initHttp();
	}

	private void initHttp() {
		Message message = handler.obtainMessage();
		message.arg2 = 1000;
		message.setTarget(handler);
		HttpAPI.getCompanyClass(message, PreferencesUtils.getString("uid"));
	}

	private void initView() {
		viewTitle.setText("选择行业");

		LinearLayoutManager mg = new LinearLayoutManager(this);
		mg.setOrientation(LinearLayoutManager.VERTICAL);
		classLeft.setLayoutManager(mg);
		leftAdapter = new CompanyLeftAdapter(this);
		classLeft.setAdapter(leftAdapter);

		LinearLayoutManager mgRight = new LinearLayoutManager(this);
		mgRight.setOrientation(LinearLayoutManager.VERTICAL);
		classRight.setLayoutManager(mgRight);
		rightAdapter = new CompanyRightAdapter(this);
		classRight.setAdapter(rightAdapter);

		GridLayoutManager mgBottom = new GridLayoutManager(this, 3);
		mgBottom.setOrientation(GridLayoutManager.VERTICAL);
		classRecyclerBottom.setLayoutManager(mgBottom);
		bottomAdapter = new CompanyBottomAdapter(this);
		classRecyclerBottom.setAdapter(bottomAdapter);
	}


	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.view_close:
				finish();
				break;
			case R.id.class_submit:
				Intent intent = getIntent();
				// Returns the caller's own intent, with its extras kept, plus the current
				// selection.
				intent.putExtra("list", (Serializable) child);
				setResult(1000, intent);
				finish();
				break;
		}
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == API.REQUEST_SUCCESS) {
				switch (msg.arg2) {
					case 1000:
						CompanyClassBean bean = (CompanyClassBean) msg.obj;
						data = bean.data;

						// Highlights the category at index, which is 0 on the first load, in the
						// left list.
						data.contacts_category.get(index).isCheck = true;

						// For an id extra of 12,35, each child whose id reads 12 or 35 is checked
						// and added. child then follows the tree's order, not the order of the
						// ids.
						String[] ids = getIntent().getStringExtra("id").split(",");
						for (int i = 0; i < data.contacts_category.size(); i++) {
							for (int j = 0; j < data.contacts_category.get(i)._child.size(); j++) {
								for (int h = 0; h < ids.length; h++) {
									if (ids[h].equals(data.contacts_category.get(i)._child.get(j).id + "")) {
										data.contacts_category.get(i)._child.get(j).isCheck = true;
										child.add(data.contacts_category.get(i)._child.get(j));
									}
								}
							}
						}

						leftAdapter.setData(data.contacts_category);
						leftAdapter.notifyDataSetChanged();

						// index is still 0 here, so the right list starts with the first
						// category's children.
						rightAdapter.setData(data.contacts_category.get(0)._child);
						rightAdapter.notifyDataSetChanged();

						bottomAdapter.setData(child);
						bottomAdapter.notifyDataSetChanged();
						break;
				}
			}
		}
	};

	@Override
	public void onLeftClick(int i) {
		// Leaves exactly one category flagged, the tapped one, and shows its children on the
		// right.
		index = i;
		for (int j = 0; j < data.contacts_category.size(); j++) {
			if (j == i) {
				data.contacts_category.get(j).isCheck = true;
			} else {
				data.contacts_category.get(j).isCheck = false;
			}
		}

		leftAdapter.setData(data.contacts_category);
		leftAdapter.notifyDataSetChanged();

		rightAdapter.setData(data.contacts_category.get(i)._child);
		rightAdapter.notifyDataSetChanged();
	}

	@Override
	public void onRightClick(int i) {
		// 如果当前点击的R高亮，取消高亮
		if (data.contacts_category.get(index)._child.get(i).isCheck) {
			// A checked entry can always be unchecked, even when three entries are already
			// selected.
			data.contacts_category.get(index)._child.get(i).isCheck = !data.contacts_category.get(index)._child.get(i).isCheck;
		} else {// 如果当前点击的R不高亮
			// 如果已经有三个，就不能高亮
			if (child.size() >= 3) {
				// With three entries selected, tapping an unchecked entry shows a toast and
				// returns with nothing changed.
				ToastUtil.show("最多选3条");
				return;
			}
			data.contacts_category.get(index)._child.get(i).isCheck = !data.contacts_category.get(index)._child.get(i).isCheck;
		}

		// 把高亮的加入容器
		if (data.contacts_category.get(index)._child.get(i).isCheck) {
			// The flag has just been toggled, so this adds a newly checked entry or removes the
			// same object that was added earlier.
			child.add(data.contacts_category.get(index)._child.get(i));
		} else {
			// 把不高亮的删除
			child.remove(data.contacts_category.get(index)._child.get(i));
		}

		rightAdapter.setData(data.contacts_category.get(index)._child);
		rightAdapter.notifyDataSetChanged();

		bottomAdapter.setData(child);
		bottomAdapter.notifyDataSetChanged();
	}

	@Override
	public void onBottomClick(int i) {


		// Must run before child.remove(i), which shifts the list. Every category is searched for
		// the entry to uncheck, since the selection may come from one not shown.
		for (int j = 0; j < data.contacts_category.size(); j++) {
			for (int h = 0; h < data.contacts_category.get(j)._child.size(); h++) {
				// Logs each pair of ids compared during the search.
				Log.e("点击",child.get(i).id + "," +data.contacts_category.get(j)._child.get(h).id);
				if (child.get(i).id == data.contacts_category.get(j)._child.get(h).id) {
					data.contacts_category.get(j)._child.get(h).isCheck = false;
					// Stops only the inner loop, so the remaining categories are still searched.
					break;
				}
			}
		}

		// Removes by position, which matches the tapped grid cell because the bottom adapter was
		// given this same list.
		child.remove(i);
		//删除同时，为不高亮

		rightAdapter.setData(data.contacts_category.get(index)._child);
		// Refreshes the right list so the entry shows as unchecked if it belongs to the category
		// now displayed.
		rightAdapter.notifyDataSetChanged();

		bottomAdapter.setData(child);
		bottomAdapter.notifyDataSetChanged();
	}
}
