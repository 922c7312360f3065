/*
 * Renders the local-services screen as a multi-type list: each LocalServiceBean's item type
 * selects one of four layouts, and convert fills it in. Header rows show weather plus up to four
 * shortcut cells, icon rows show up to four tiles split two per row, search rows send the typed
 * text to a bus-route or parcel-tracking web page, and plate rows show number buttons 1 to 10.
 * Cell sizes are computed once in the constructor from the screen width, and every tap ends in
 * IntentUtils.openUrl. Child views are built by hand, so each bind clears its containers before
 * adding to them.
 */
package com.mivara.client.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.model.LocalServiceBean;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ImageLoader2;
import com.mivara.client.utils.IntentUtils;

import java.util.List;

/**
 * 本地服务列表adapter
 */
public class LocalServiceAdapter extends BaseMultiItemQuickAdapter<LocalServiceBean, BaseViewHolder> {

	/**
	 * 头部，网格排版
	 */
	public static final int TYPE_HEADER = 0;
	/**
	 * icon网格排版
	 */
	public static final int TYPE_ICON_GRID = 1;
	/**
	 * 搜索输入
	 */
	public static final int TYPE_SEARCH = 2;

	/**
	 * 号码按钮
	 */
	public static final int TYPE_PLATE_NUMBERS = 3;

	/**
	 * Inflates the header and icon cells that convert adds by hand; each is inflated with a null
	 * parent, so its LayoutParams are set explicitly afterwards.
	 */
	private final LayoutInflater inflater;

	/**
	 * Used as the left and right margin of each plate-number button in addPlateNumberView, not by
	 * the header cells.
	 */
	private int headerMargin;
	private int headerItemWidth;
	private int iconMargin;
	private int iconItemWidth;
	private int plateNumberWidth;

	public LocalServiceAdapter(List<LocalServiceBean> data, Context context) {
		super(data);
		addItemType(TYPE_HEADER, R.layout.item_bd_service1);
		addItemType(TYPE_ICON_GRID, R.layout.item_bd_service2);
		addItemType(TYPE_SEARCH, R.layout.item_bd_service3);
		addItemType(TYPE_PLATE_NUMBERS, R.layout.item_bd_service4);
		inflater = LayoutInflater.from(context);
		iconMargin = DensityUtils.dp2px(context, 3);
		headerMargin = DensityUtils.dp2px(context, 5);
		// Four header cells share the width left after 28 dp; e.g. a 1080 px screen where 28 dp is
		// 84 px gives (1080 - 84) / 4 = 249 px per cell.
		headerItemWidth = (DeyiApplication.screenWidth - DensityUtils.dp2px(context, 28)) / 4;
		// Two icon tiles per row share the width left after 127 dp; e.g. 1080 px with 127 dp = 381
		// px gives (1080 - 381) / 2 = 349 px, as integer division drops the half.
		iconItemWidth = (DeyiApplication.screenWidth - DensityUtils.dp2px(context, 127)) / 2;
		// Five plate buttons per row; e.g. 1080 px with 101 dp = 303 px gives 777 / 5 = 155 px,
		// used for both width and height.
		plateNumberWidth = (DeyiApplication.screenWidth - DensityUtils.dp2px(context, 101)) / 5;
	}

	@Override
	protected void convert(final BaseViewHolder holder, final LocalServiceBean bean) {
		switch (holder.getItemViewType()) {
			case TYPE_HEADER:
				// Weather is optional; when it is null the four weather texts are not set on this
				// bind.
				if (bean.weather != null) {
					holder.setText(R.id.tv_wd, bean.weather.temperature);
					holder.setText(R.id.tv_address, bean.weather.location);
					holder.setText(R.id.tv_zl, bean.weather.desc);
					holder.setText(R.id.tv_zl_status, bean.weather.pm25);
				}
				// setGone with false hides the shortcut block, so a header with no list shows only
				// the weather.
				if (CollectionUtils.isListEmpty(bean.list)) {
					holder.setGone(R.id.ll, false);
				} else {
					holder.setGone(R.id.ll, true);
					holder.setText(R.id.tv_title, bean.module);
					LinearLayout llAddView = holder.getView(R.id.ll_add_view);
					// The holder is recycled, so cells from an earlier bind must be removed or
					// they would pile up.
					llAddView.removeAllViews();

					// Shows at most four shortcuts: a list of 6 yields 4 cells, a list of 3 yields
					// 3.
					for (int i = 0; i < (bean.list.size() > 4 ? 4 : bean
							.list.size()); i++) {
						final LocalServiceBean localHeader = bean.list.get(i);
						View item_local_service_header_layout = inflater
								.inflate(R.layout.item_local_service_header_layout, null);
						item_local_service_header_layout.setLayoutParams(new LinearLayout.LayoutParams(headerItemWidth, LinearLayout.LayoutParams.MATCH_PARENT));
						ImageView img = item_local_service_header_layout
								.findViewById(R.id.img);
						BrandTextView tv_name = item_local_service_header_layout
								.findViewById(R.id.tv_name);
						ImageLoader2.loadImage(img, localHeader.img);
						tv_name.setText(localHeader.name);
						item_local_service_header_layout.setOnClickListener(v -> onHeaderItemClick(localHeader, v));
						llAddView.addView(item_local_service_header_layout);
					}
				}
				break;
			case TYPE_ICON_GRID:
				LinearLayout llAdView1 = holder.getView(R.id.ll_ad_view1);
				LinearLayout llAdView2 = holder.getView(R.id.ll_ad_view2);
				llAdView1.removeAllViews();
				llAdView2.removeAllViews();
				// The module field is loaded here as the left image, with an 8 px corner radius.
				ImageLoader2.loadCornerImage(holder.getView(R.id.img_left), bean.module, 8);
				for (int i = 0; i < (bean.list.size() > 4 ? 4 : bean.list
						.size()); i++) {
					final LocalServiceBean localServiceBean = bean.list.get(i);
					View item_local_service_icon_layout = inflater
							.inflate(R.layout.item_local_service_icon_layout, null);
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconItemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
					layoutParams.setMargins(iconMargin, 0, iconMargin, 0);
					item_local_service_icon_layout.setLayoutParams(layoutParams);
					ImageView img = item_local_service_icon_layout
							.findViewById(R.id.img);
					BrandTextView tv_title = item_local_service_icon_layout
							.findViewById(R.id.tv_title);
					ImageLoader2.loadImage(img, localServiceBean.img);
					tv_title.setText(localServiceBean.name);
					item_local_service_icon_layout.setOnClickListener(v -> onIconItemClick(localServiceBean, v));
					// Items 0 and 1 go to the first row, 2 and 3 to the second; three items give
					// rows of 2 and 1.
					if (i < 2) {
						llAdView1.addView(item_local_service_icon_layout);
					} else {
						llAdView2.addView(item_local_service_icon_layout);
					}
				}
				break;
			case TYPE_SEARCH:
				holder.setText(R.id.tv_title, bean.module);
				final EditText search = holder.getView(R.id.search);
				// isBus decides both the hint text and, in the click handler below, which web page
				// the query goes to.
				if (bean.isBus) {
					search.setHint("请输入您要查询的交通路线");
				} else {
					search.setHint("请输入单号,智能识别快递公司");
				}
				holder.getView(R.id.btn_ok).setOnClickListener(v -> {
					// The input is passed through Uri.encode so spaces and non-ASCII text survive
					// in the query string; the bus URL is built first and replaced when the row is
					// not a bus search.
					String url = "http://www.wbus.cn/online/detail2.jsp?lineNo=" + Uri.encode(search.getText().toString()) + "&direction=0";
					if (!bean.isBus) {
						url = "https://m.kuaidi100.com/result.jsp?nu=" + Uri.encode(search.getText().toString());
					}
					IntentUtils.openUrl(LocalServiceAdapter.this.mContext, url);
					// Clears the field after opening the page so the next search starts empty.
					search.setText("");
				});
				break;
			case TYPE_PLATE_NUMBERS:
				holder.setText(R.id.tv_title, bean.module);
				LinearLayout ll1 = holder.getView(R.id.ll_1);
				LinearLayout ll2 = holder.getView(R.id.ll_2);
				// Both rows are cleared before the ten buttons are re-added, otherwise every
				// rebind would append ten more.
				ll1.removeAllViews();
				ll2.removeAllViews();

				//加入号码按钮 1-5 与 6-10
				for (int i = 1; i < 6; i++) {
					addPlateNumberView(i + "", ll1);
				}
				for (int i = 6; i < 11; i++) {
					addPlateNumberView(i + "", ll2);
				}
				break;
		}
	}

	/**
	 * Opens the shortcut's jumpto URL; the lambda captured the specific list entry, so each cell
	 * opens its own link.
	 */
	private void onHeaderItemClick(LocalServiceBean data, View view) {
		IntentUtils.openUrl(mContext, data.jumpto.getUrl());
	}

	private void onIconItemClick(LocalServiceBean data, View view) {
		IntentUtils.openUrl(mContext, data.jumpto.getUrl());
	}

	/**
	 * Adds one square button of side plateNumberWidth. The label `plateNumber` is also the value sent when
	 * it is tapped.
	 */
	private void addPlateNumberView(final String plateNumber, LinearLayout linearLayout) {
		TextView tv = new BrandTextView(mContext);
		tv.setText(plateNumber);
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(ContextCompat.getColor(mContext, R.color.a222222));
		tv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.f5f7f8));
		tv.setTextSize(16);
		// Each button is plateNumberWidth square with headerMargin on both sides, so a row of five
		// takes 5 × width + 10 × margin.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(plateNumberWidth, plateNumberWidth);
		layoutParams.setMargins(headerMargin, 0, headerMargin, 0);
		tv.setLayoutParams(layoutParams);
		linearLayout.addView(tv);
		// Centers the row of buttons inside its container.
		linearLayout.setGravity(Gravity.CENTER);
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The label is appended unencoded; it is always one of the digit strings 1 to 10
				// built in convert.
				String url = "http://newapi.portal.example/bdt/front/showcar?num=" + plateNumber;
				IntentUtils.openUrl(mContext, url);
			}
		});
	}
}
